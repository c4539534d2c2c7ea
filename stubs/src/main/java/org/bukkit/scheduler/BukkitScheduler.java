// Stand-in for the Bukkit API: runs tasks after a number of server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private long now;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
        tasks.computeIfAbsent(now + ticks, tick -> new ArrayList<>()).add(task);
    }

    public void tick() {
        now++;
        while (!tasks.isEmpty() && tasks.firstKey() <= now) {
            tasks.pollFirstEntry().getValue().forEach(Runnable::run);
        }
    }
}
