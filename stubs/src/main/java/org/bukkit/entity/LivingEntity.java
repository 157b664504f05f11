// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(this);
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private double health = 20;

    /**
     * Returns the max-health instance whatever attribute is asked for; Bukkit gives each attribute
     * its own instance.
     */
    public AttributeInstance getAttribute(Attribute a) { return maxHealth; }
    public double getHealth() { return health; }
    public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }

    public boolean addPotionEffect(PotionEffect e) {
        effects.put(e.type(), e);
        changed("effect", e);
        return true;
    }

    public void setHealth(double h) {
        health = h;
        changed("health", h);
    }

    public void damage(double amount, Entity source) {
        health = Math.max(0, health - amount);
        changed("damaged", amount + " by " + source);
    }
}
