// Stand-in for the Bukkit API: a player; the server prints what they get.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    public Location location = new Location("world", 0, 64, 0, 0, 0);

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Bukkit's teleport returns a boolean; this one returns nothing and just prints.
     */
    public void teleport(Location location) {
        this.location = location;
        System.out.println(name + " teleported to " + location);
    }
}
