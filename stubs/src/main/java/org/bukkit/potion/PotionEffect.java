// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {}
