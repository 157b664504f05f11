// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory(this);
    private int food = 20;
    private float saturation = 5;

    public Player(String name) { this.name = name; }

    /**
     * Eye height is fixed at 1.62 here; in Bukkit, sneaking or swimming lowers it.
     */
    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
    public PlayerInventory getInventory() { return inventory; }
    public int getFoodLevel() { return food; }
    public float getSaturation() { return saturation; }

    public void setFoodLevel(int f) {
        food = f;
        changed("food", f);
    }

    public void setSaturation(float s) {
        saturation = s;
        changed("saturation", s);
    }
}
