// Stands in for Minecraft (an entity with health, hands and pushing).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private int deathTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) DefaultAttributes.get(type).getValue(Attributes.f_22276_);
    }

    public static AttributeSupplier.Builder createLivingAttributes() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20); }

    public float m_21223_() { return health; }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    /**
     * Minecraft sends an entity event to clients here; this stub records a break sound on the
     * level instead.
     */
    public void m_21190_(InteractionHand hand) { f_19853_.recordSound("minecraft:entity.item.break"); }

    public MobType m_6336_() { return MobType.f_21640_; }

    public SoundEvent m_7975_(DamageSource source) { return sound("entity.generic.hurt"); }

    public SoundEvent m_5592_() { return sound("entity.generic.death"); }

    private static SoundEvent sound(String id) { return BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation(id)); }

    /**
     * Ignores armor, invulnerability time and knockback, unlike Minecraft; it only lowers health,
     * held at 0, and plays a sound.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || health <= 0) return false;
        health = Math.max(0, health - amount);
        SoundEvent s = health > 0 ? m_7975_(source) : m_5592_();
        if (s != null) f_19853_.m_5594_(null, blockPosition(), s, SoundSource.NEUTRAL, 1, 1);
        return true;
    }

    public boolean m_6094_() { return !m_213877_() && health > 0; }

    protected boolean isImmobile() { return health <= 0; }

    public void m_8119_() {
        super.m_8119_();
        if (health <= 0 && ++deathTime >= 20) m_146870_();
        if (isImmobile()) return;
        move(0.08, 0.98);
        m_6138_();
    }

    protected void m_6138_() {
        for (Entity e : f_19853_.m_45933_(this, getBoundingBox())) if (e.m_6094_()) m_7324_(e);
    }

    protected void m_7324_(Entity e) {
        double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_(), d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01) e.m_246865_(new Vec3(dx / d * 0.05, 0, dz / d * 0.05));
    }
}
