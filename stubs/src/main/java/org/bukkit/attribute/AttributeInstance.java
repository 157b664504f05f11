// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.attribute;

import org.bukkit.entity.Entity;
import standin.Server;

public class AttributeInstance {
    private final Entity owner;
    private double value = 20;

    public AttributeInstance(Entity owner) { this.owner = owner; }

    public double getValue() { return value; }

    public void setBaseValue(double value) {
        this.value = value;
        Server.log(owner + " max health " + value);
    }
}
