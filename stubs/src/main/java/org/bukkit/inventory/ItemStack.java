// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import standin.Server;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        meta = ItemMeta.of(type);
    }

    public Material getType() { return type; }

    // A copy, as on a server: changes count only once written back with setItemMeta.
    public ItemMeta getItemMeta() { return meta == null ? null : meta.clone(); }

    public boolean setItemMeta(ItemMeta m) {
        meta = m.clone();
        Server.log(type + " meta written: " + m);
        return true;
    }

    public void addUnsafeEnchantment(Enchantment e, int level) { enchantments.put(e, level); }

    @Override
    public String toString() { return amount + " x " + type + " " + (meta == null ? "" : meta) + " " + enchantments; }
}
