/*
 * Stores, removes and teleports to a single spawn Location kept under the Spawn key of the shared
 * config, persisting each change immediately through save.
 */
package de.telnelio.utils;

import org.bukkit.entity.Player;

public class SpawnManager {

    private static SpawnManager instance = new SpawnManager();

    public void create(Player p){
        // An existing spawn blocks overwriting; it must be removed with delete first.
        if(ConfigManager.getInstance().cfg.isSet("Spawn")){
            p.sendMessage(ConfigManager.getInstance().getSpawnAlreadySetMSG());
            return;
        }

        ConfigManager.getInstance().cfg.set("Spawn", p.getLocation());
        ConfigManager.getInstance().save();
        p.sendMessage(ConfigManager.getInstance().getSpawnCreatedMSG());
    }

    public void delete(Player p){
        if(!ConfigManager.getInstance().cfg.isSet("Spawn")){
            p.sendMessage(ConfigManager.getInstance().getSpawnNotSetMSG());
            return;
        }

        // Setting the key to null removes it, so isSet reports false afterwards.
        ConfigManager.getInstance().cfg.set("Spawn", null);
        ConfigManager.getInstance().save();
        p.sendMessage(ConfigManager.getInstance().getSpawnDeletedMSG());
    }

    public void teleport(Player p){
        if(!ConfigManager.getInstance().cfg.isSet("Spawn")){
            p.sendMessage(ConfigManager.getInstance().getSpawnNotSetMSG());
            return;
        }

        p.teleport(ConfigManager.getInstance().cfg.getLocation("Spawn"));

        // The confirmation can be turned off in settings, but the not-set error above is always
        // sent.
        if(ConfigManager.getInstance().getTeleportToSpawnMessageBoolean()) {
            p.sendMessage(ConfigManager.getInstance().getTeleportToSpawnMSG());
        }
    }

    /**
     * Join-time variant: does nothing and sends no message when no spawn is stored.
     */
    public void silentTeleport(Player p){
        if(ConfigManager.getInstance().cfg.isSet("Spawn")){
            p.teleport(ConfigManager.getInstance().cfg.getLocation("Spawn"));
        }
    }

    public static SpawnManager getInstance() {
        return instance;
    }
}
