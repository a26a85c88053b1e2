// Stands in for Minecraft (a point or motion in space).
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public static Vec3 m_82539_(Vec3i v) { return new Vec3(v.m_123341_() + 0.5, v.m_123342_(), v.m_123343_() + 0.5); }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }

    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
