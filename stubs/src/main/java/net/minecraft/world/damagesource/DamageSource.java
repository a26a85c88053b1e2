// Stands in for Minecraft (the cause of some damage).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public final String type;
    public final Entity direct, causing;

    public DamageSource(String type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }
}
