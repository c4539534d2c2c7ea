// Stand-in for the Bukkit API: the main class of a plug-in.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
    /** Filled by the server from plugin.yml. */
    public final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }
}
