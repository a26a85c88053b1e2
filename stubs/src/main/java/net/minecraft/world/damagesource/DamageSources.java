// Stands in for Minecraft (a level's factory of damage sources).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269036_(Entity direct, Entity causing) { return new DamageSource("explosion", direct, causing); }
}
