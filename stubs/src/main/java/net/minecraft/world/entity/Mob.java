// Stands in for Minecraft (a mob; vanilla mobs here are plain ones without AI).
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public int f_21364_;
    private boolean noAi, persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_21552_() { return createLivingAttributes().m_22268_(Attributes.f_22277_, 16); }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public void m_21530_() { persistenceRequired = true; }

    /**
     * Minecraft's returns true and checks persistence elsewhere; this stub folds persistence in
     * here.
     */
    public boolean m_6785_(double distanceToClosestPlayer) { return !persistenceRequired; }

    protected boolean isImmobile() { return super.isImmobile() || noAi; }
}
