/*
 * Handles /spawn, /setspawn and /delspawn for players by reloading the YAML from disk, checking
 * the configured permission for the two editing commands, and delegating to SpawnManager;
 * non-player senders get no response.
 */
package de.telnelio.commands;

import de.telnelio.utils.ConfigManager;
import de.telnelio.utils.SpawnManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SpawnCommands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Rereads config.yml on each command so manual edits to messages, permissions or the
        // stored spawn take effect without a restart.
        ConfigManager.getInstance().cfg = YamlConfiguration.loadConfiguration(ConfigManager.getInstance().config);
        if(sender instanceof Player){
            Player p = (Player) sender;


            if (command.getName().equalsIgnoreCase("setspawn")){
                // A denied player gets the no-permission message, and returning true stops Bukkit
                // from printing the command's usage text.
                if(!p.hasPermission(ConfigManager.getInstance().getSetSpawnPermission())){
                    p.sendMessage(ConfigManager.getInstance().getNoPermsMSG());
                    return true;
                }
                SpawnManager.getInstance().create(p);
            }

            if (command.getName().equalsIgnoreCase("delspawn")){
                if(!p.hasPermission(ConfigManager.getInstance().getDelSpawnPermission())){
                    p.sendMessage(ConfigManager.getInstance().getNoPermsMSG());
                    return true;
                }
                SpawnManager.getInstance().delete(p);
            }
            if (command.getName().equalsIgnoreCase("spawn")){
                SpawnManager.getInstance().teleport(p);
            }


        }
        return true;
    }
}
