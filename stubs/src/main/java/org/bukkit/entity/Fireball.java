// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Fireball extends Projectile {
    private Vector direction;
    private float yield = 1;

    public Vector getDirection() { return direction; }
    public float getYield() { return yield; }

    public void setDirection(Vector d) {
        direction = d.clone();
        changed("direction", d);
    }

    public void setYield(float y) {
        yield = y;
        changed("yield", y);
    }
}
