// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import standin.Server;

public final class Bukkit {
    private Bukkit() {}

    public static Player getPlayerExact(String name) { return Server.players.get(name); }

    public static BukkitScheduler getScheduler() { return Server.scheduler; }
}
