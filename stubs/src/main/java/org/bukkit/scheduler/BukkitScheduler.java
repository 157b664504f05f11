// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long tick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.add(Map.entry(tick + delay, task)); }

    // Moves the server clock on, running the tasks that fall due in order; the server calls it.
    public void advance(long ticks) {
        long end = tick + ticks;
        tasks.sort(Map.Entry.comparingByKey());
        while (!tasks.isEmpty() && tasks.get(0).getKey() <= end) {
            tick = tasks.get(0).getKey();
            tasks.remove(0).getValue().run();
        }
        tick = end;
    }
}
