// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.block;

import java.util.List;
import org.bukkit.Material;
import org.bukkit.World;
import standin.Server;

public class Block {
    private final World world;
    private final List<Integer> at;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        at = List.of(x, y, z);
    }

    // The flat world: stone below y = 64, air from 64 up, unless a block was set.
    public Material getType() { return world.blocks.getOrDefault(at, at.get(1) < 64 ? Material.STONE : Material.AIR); }

    public void setType(Material type) {
        world.blocks.put(at, type);
        Server.log("block " + at + " set to " + type);
    }
}
