// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

public class Projectile extends Entity {
    private Entity shooter;

    public Entity getShooter() { return shooter; }

    public void setShooter(Entity s) {
        shooter = s;
        changed("shooter", s);
    }
}
