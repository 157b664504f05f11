// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import standin.Server;

public class PlayerInventory {
    private final Player owner;
    private final ItemStack[] slots = new ItemStack[36];

    public PlayerInventory(Player owner) { this.owner = owner; }

    public ItemStack getItem(int slot) { return slots[slot]; }

    // Slot 0 is the main hand.
    public ItemStack getItemInMainHand() { return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }

    /**
     * Never merges into like stacks and returns no leftovers, unlike Bukkit's addItem.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < slots.length; i++)
            if (slots[i] == null) {
                slots[i] = item;
                Server.log(owner + " got " + item + " in slot " + i);
                return;
            }
    }
}
