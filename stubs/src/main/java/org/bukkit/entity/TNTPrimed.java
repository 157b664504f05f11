// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
    private int fuseTicks = 80;
    private Entity source;

    public int getFuseTicks() { return fuseTicks; }
    public Entity getSource() { return source; }

    public void setFuseTicks(int t) {
        fuseTicks = t;
        changed("fuse", t);
    }

    public void setSource(Entity s) {
        source = s;
        changed("source", s);
    }
}
