// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

public class Wolf extends LivingEntity {
    private Entity owner;
    private boolean tamed;

    public Entity getOwner() { return owner; }
    public boolean isTamed() { return tamed; }

    public void setOwner(Entity o) {
        owner = o;
        changed("owner", o);
    }

    public void setTamed(boolean b) {
        tamed = b;
        changed("tamed", b);
    }
}
