// Stands in for Minecraft (a lightning strike: sets fire and hurts what it hits).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    private int life;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_8119_() {
        super.m_8119_();
        if (life++ > 2) m_146870_();
        if (life > 1 || f_19853_.f_46443_) return;
        BlockPos p = blockPosition();
        BlockState fire = Blocks.f_50083_.m_49966_();
        // One fire block is set regardless of game rules or difficulty, and none around it as
        // Minecraft may add.
        if (f_19853_.m_8055_(p).isAir() && fire.m_60710_(f_19853_, p)) f_19853_.m_7731_(p, fire, 3);
        double x = m_20185_(), y = m_20186_(), z = m_20189_();
        for (Entity e : f_19853_.m_45933_(this, new AABB(x - 3, y - 3, z - 3, x + 3, y + 9, z + 3))) {
            e.setSecondsOnFire(8);
            e.m_6469_(new DamageSource("lightningBolt", this, null), 5);
        }
    }
}
