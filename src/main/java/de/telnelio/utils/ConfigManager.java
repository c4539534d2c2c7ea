/*
 * Holds the single shared YAML config for the plugin at plugins/SimpleSpawn/config.yml, writing
 * defaults on first run and exposing getters for messages, flags and permission nodes. The public
 * cfg field is read and replaced by other classes; save writes it and reloads it from disk, so
 * later reads see what was persisted. Message getters prepend the prefix and turn ampersand codes
 * into section-sign colour codes.
 */
package de.telnelio.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    /**
     * Created eagerly at class load, so cfg is first loaded before create runs; a missing file
     * then yields an empty configuration.
     */
    private static ConfigManager instance = new ConfigManager();

    public File file = new File("plugins/SimpleSpawn");
    public File config = new File("plugins/SimpleSpawn/config.yml");
    public FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

    public void create(){
        if(!file.exists()){
            file.mkdirs();
        }

        // Defaults are written only when the file did not exist, so an existing file that lacks a
        // key is not filled in.
        if(!config.exists()){
            try{
                config.createNewFile();

                cfg.set("Messages.prefix", "§2Spawn §8| §7");
                cfg.set("Messages.noPerms", "§cKeine Rechte");
                cfg.set("Messages.teleportToSpawn", "§aErfolgreich zum Spawn teleportiert");
                cfg.set("Messages.spawnAlreadySet", "§cSpawn wurde bereits gesetzt");
                cfg.set("Messages.spawnNotSet", "§cSpawn wurde noch nicht gesetzt");
                cfg.set("Messages.spawnCreated", "§aErfolgreich den Spawn gesetzt");
                cfg.set("Messages.spawnDeleted", "§cErfolgreich den Spawn gelöscht");

                cfg.set("Settings.teleportOnJoin", true);
                cfg.set("Settings.teleportToSpawnMessage", true);

                cfg.set("Settings.setspawnPermission", "simplespawn.setspawn");
                cfg.set("Settings.delspawnPermission", "simplespawn.delspawn");


                save();
            }catch (IOException exception){
                exception.printStackTrace();
            }
        }
    }

    /**
     * Reloading after writing replaces cfg with a fresh object, so any reference to the old one
     * held elsewhere stops seeing later changes.
     */
    public void save(){
        try{
            cfg.save(config);
            cfg = YamlConfiguration.loadConfiguration(config);
        }catch (IOException exception){
            exception.printStackTrace();
        }
    }

    //@getter
    public String getPREFIX(){
        // Replaces every ampersand, so a stored prefix of &2Spawn becomes §2Spawn; the prefix
        // itself is not prefixed again.
        return this.cfg.get("Messages.prefix").toString().replaceAll("&", "§");
    }
    public String getNoPermsMSG(){
        return this.getPREFIX() + this.cfg.get("Messages.noPerms").toString().replaceAll("&", "§");
    }
    public String getTeleportToSpawnMSG(){
        return this.getPREFIX() + this.cfg.get("Messages.teleportToSpawn").toString().replaceAll("&", "§");
    }
    public String getSpawnAlreadySetMSG(){
        return this.getPREFIX() + this.cfg.get("Messages.spawnAlreadySet").toString().replaceAll("&", "§");
    }
    public String getSpawnNotSetMSG(){
        return this.getPREFIX() + this.cfg.get("Messages.spawnNotSet").toString().replaceAll("&", "§");
    }
    public String getSpawnCreatedMSG(){
        return this.getPREFIX() + this.cfg.get("Messages.spawnCreated").toString().replaceAll("&", "§");
    }
    public String getSpawnDeletedMSG(){
        return this.getPREFIX() + this.cfg.get("Messages.spawnDeleted").toString().replaceAll("&", "§");
    }
    public String getReloadMSG(){
        return this.getPREFIX() + this.cfg.get("Messages.reload").toString().replaceAll("&", "§");
    }

    /**
     * getBoolean yields false when the key is absent.
     */
    public boolean getTeleportOnJoinBoolean(){
        return this.cfg.getBoolean("Settings.teleportOnJoin");
    }
    public boolean getTeleportToSpawnMessageBoolean(){
        return this.cfg.getBoolean("Settings.teleportToSpawnMessage");
    }

    /**
     * Permission nodes are returned unchanged, without colour translation.
     */
    public String getSetSpawnPermission(){
        return this.cfg.get("Settings.setspawnPermission").toString();
    }
    public String getDelSpawnPermission(){
        return this.cfg.get("Settings.delspawnPermission").toString();
    }

    public static ConfigManager getInstance() {
        return instance;
    }
}
