// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

/**
 * Only these eleven materials exist in this stub, unlike Bukkit's full list.
 */
public enum Material {
    AIR, STONE(true, 0), FIRE, NETHERITE_HELMET(false, 407), NETHERITE_CHESTPLATE(false, 592),
    NETHERITE_LEGGINGS(false, 555), NETHERITE_BOOTS(false, 481), NETHERITE_SWORD(false, 2031),
    ELYTRA(false, 432), FIREWORK_ROCKET, PLAYER_HEAD;

    private final boolean solid;
    private final int maxDurability;

    Material() { this(false, 0); }

    Material(boolean solid, int maxDurability) {
        this.solid = solid;
        this.maxDurability = maxDurability;
    }

    public boolean isSolid() { return solid; }

    public short getMaxDurability() { return (short) maxDurability; }
}
