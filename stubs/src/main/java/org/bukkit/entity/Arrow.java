// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

public class Arrow extends Projectile {
    private double damage = 2;

    public double getDamage() { return damage; }

    public void setDamage(double d) {
        damage = d;
        changed("damage", d);
    }
}
