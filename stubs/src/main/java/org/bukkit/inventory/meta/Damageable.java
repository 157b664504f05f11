// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory.meta;

public class Damageable extends ItemMeta {
    private int damage;

    public int getDamage() { return damage; }
    public void setDamage(int d) { damage = d; }

    @Override
    public String toString() { return super.toString() + " damage=" + damage; }
}
