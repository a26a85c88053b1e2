// Stands in for Minecraft (a rotation pair).
package net.minecraft.world.phys;

public class Vec2 {
    public static final Vec2 f_82462_ = new Vec2(0, 0);
    public final float x, y;

    public Vec2(float x, float y) { this.x = x; this.y = y; }
}
