// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;
import standin.Server;

public class Entity extends CommandSender {
    private static int spawned;
    private final UUID id = UUID.randomUUID();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private float fallDistance;
    private int fireTicks;
    private boolean invulnerable;
    private String customName;

    public Entity() { super(null); name = getClass().getSimpleName() + "#" + ++spawned; }

    // Puts the entity into the world of the location; the server and World.spawn call it.
    public void place(Location at) {
        location = at.clone();
        at.getWorld().entities.add(this);
    }

    // Prints one change that a plug-in call made.
    protected void changed(String what, Object value) { Server.log(this + " " + what + " " + value); }

    public UUID getUniqueId() { return id; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location.clone(); }
    public Vector getVelocity() { return velocity.clone(); }
    public float getFallDistance() { return fallDistance; }
    public int getFireTicks() { return fireTicks; }
    public boolean isInvulnerable() { return invulnerable; }
    public String getCustomName() { return customName; }

    /**
     * Always returns true in this stub; Bukkit's teleport can fail and return false.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        changed("teleported to", to);
        return true;
    }

    public void setVelocity(Vector v) {
        velocity = v.clone();
        changed("velocity", v);
    }

    public void setFallDistance(float d) {
        fallDistance = d;
        changed("fall distance", d);
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
        changed("fire ticks", ticks);
    }

    public void setInvulnerable(boolean b) {
        invulnerable = b;
        changed("invulnerable", b);
    }

    public void setCustomName(String n) {
        customName = n;
        changed("name", n);
    }

    /**
     * The flag is only logged, not stored, unlike Bukkit, where isCustomNameVisible reads it back.
     */
    public void setCustomNameVisible(boolean b) { changed("name visible", b); }
}
