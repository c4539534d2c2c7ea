/*
 * Bootstraps the plugin: on enable it stores itself in a static field for scheduled tasks, writes
 * the default config if absent, then registers the join listener and the three spawn command
 * executors.
 */
package de.telnelio;

import de.telnelio.commands.SpawnCommands;
import de.telnelio.listener.PlayerJoinListener;
import de.telnelio.utils.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleSpawn extends JavaPlugin {
    private static SimpleSpawn instance;

    @Override
    public void onEnable() {
        instance = this;

        // Runs before registration so the config file exists before any handler reads it.
        ConfigManager.getInstance().create();
        registerALL();
    }

    public void registerALL(){
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);


        getCommand("spawn").setExecutor(new SpawnCommands());
        getCommand("setspawn").setExecutor(new SpawnCommands());
        getCommand("delspawn").setExecutor(new SpawnCommands());

    }

    public static SimpleSpawn getInstance() {
        return instance;
    }
}
