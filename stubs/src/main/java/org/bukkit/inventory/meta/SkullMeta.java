// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {
    private Player owner;

    public Player getOwningPlayer() { return owner; }
    public void setOwningPlayer(Player p) { owner = p; }

    @Override
    public String toString() { return super.toString() + " owner=" + owner; }
}
