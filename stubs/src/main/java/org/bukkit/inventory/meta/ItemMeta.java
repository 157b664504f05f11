// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory.meta;

import org.bukkit.Material;

public class ItemMeta implements Cloneable {
    private String displayName;
    private boolean unbreakable;

    // The meta an item of this material carries: none for AIR.
    public static ItemMeta of(Material type) {
        if (type == Material.AIR) return null;
        if (type == Material.PLAYER_HEAD) return new SkullMeta();
        return type.getMaxDurability() > 0 ? new Damageable() : new ItemMeta();
    }

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String n) { displayName = n; }
    public void setUnbreakable(boolean b) { unbreakable = b; }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() { return "name=" + displayName + " unbreakable=" + unbreakable; }
}
