// Stands in for Minecraft (a player: holds items and may be in creative mode).
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final String name;
    private boolean creative;

    protected Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }

    public boolean m_7500_() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    /**
     * Creative blocks even void damage here, unlike Minecraft.
     */
    public boolean m_6469_(DamageSource source, float amount) { return !creative && super.m_6469_(source, amount); }
}
