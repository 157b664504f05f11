// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.util;

/**
 * A mutable 3D vector whose add, subtract, multiply and setY change it in place and return it.
 * Unlike Bukkit's Vector, this stub overrides neither equals nor hashCode, so two distinct vectors
 * with equal coordinates are unequal.
 */
public class Vector implements Cloneable {
    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public Vector setY(double y) {
        this.y = y;
        return this;
    }

    public double length() { return Math.sqrt(x * x + y * y + z * z); }

    public Vector add(Vector v) {
        x += v.x;
        y += v.y;
        z += v.z;
        return this;
    }

    public Vector subtract(Vector v) { return add(new Vector(-v.x, -v.y, -v.z)); }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public Vector normalize() { return multiply(1 / length()); }

    @Override
    public Vector clone() {
        try {
            return (Vector) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Adding 0.0 turns -0.0 into 0.0 for the console.
    @Override
    public String toString() { return String.format(java.util.Locale.ROOT, "(%.2f, %.2f, %.2f)", x + 0.0, y + 0.0, z + 0.0); }
}
