/*
 * When teleport-on-join is enabled, each joining player is sent to the stored spawn without a
 * message, scheduled one tick later rather than inside the join event itself.
 */
package de.telnelio.listener;

import de.telnelio.SimpleSpawn;
import de.telnelio.utils.ConfigManager;
import de.telnelio.utils.SpawnManager;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        if(ConfigManager.getInstance().getTeleportOnJoinBoolean()){
            Bukkit.getScheduler().runTaskLater(SimpleSpawn.getInstance(), () -> SpawnManager.getInstance().silentTeleport(event.getPlayer()), 1L);
        }
    }
}
