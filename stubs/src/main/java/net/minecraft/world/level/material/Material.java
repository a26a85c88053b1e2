// Stands in for Minecraft 1.19 (what a block is made of).
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(), f_76273_ = new Material(), f_76274_ = new Material(), f_76278_ = new Material();
}
