// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;
import standin.Server;

public class World {
    public final Map<List<Integer>, Material> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    // Explosions, lightning and sounds, in the order they happened.
    public final List<Record> events = new ArrayList<>();

    public record Explosion(Location at, float power, boolean fire, boolean breakBlocks, Entity source) {}
    public record Lightning(Location at, boolean effectOnly) {}
    public record SoundPlayed(Location at, Sound sound, float volume, float pitch) {}

    private void happen(Record event) {
        events.add(event);
        Server.log(event.toString());
    }

    public <T extends Entity> T spawn(Location at, Class<T> type) {
        try {
            T e = type.getDeclaredConstructor().newInstance();
            e.place(at);
            Server.log("spawned " + e + " at " + at);
            return e;
        } catch (ReflectiveOperationException x) {
            throw new IllegalArgumentException(x);
        }
    }

    /**
     * The spread argument is ignored in this stub, so arrows fly exactly along direction; Bukkit
     * adds random spread.
     */
    public Arrow spawnArrow(Location at, Vector direction, float speed, float spread) {
        Arrow a = spawn(at, Arrow.class);
        a.setVelocity(direction.clone().normalize().multiply(speed));
        return a;
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) { happen(new SoundPlayed(at, sound, volume, pitch)); }

    public void strikeLightning(Location at) { happen(new Lightning(at, false)); }

    public void strikeLightningEffect(Location at) { happen(new Lightning(at, true)); }

    /**
     * Always returns true and changes no block or entity; Bukkit's returns false when the
     * explosion is cancelled.
     */
    public boolean createExplosion(Location at, float power, boolean fire, boolean breakBlocks, Entity source) {
        happen(new Explosion(at, power, fire, breakBlocks, source));
        return true;
    }

    public Collection<Entity> getNearbyEntities(Location c, double dx, double dy, double dz) {
        return entities.stream().filter(e -> {
            Location l = e.getLocation();
            return Math.abs(l.getX() - c.getX()) <= dx && Math.abs(l.getY() - c.getY()) <= dy && Math.abs(l.getZ() - c.getZ()) <= dz;
        }).toList();
    }
}
