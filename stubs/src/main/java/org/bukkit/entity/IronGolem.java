// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

public class IronGolem extends LivingEntity {
    private boolean playerCreated;

    public boolean isPlayerCreated() { return playerCreated; }

    public void setPlayerCreated(boolean b) {
        playerCreated = b;
        changed("player-created", b);
    }
}
