// Stands in for Minecraft (an arrow: flies until it hits a block, which it tells).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Arrow extends Projectile {
    private boolean inGround;

    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

    public void m_8119_() {
        super.m_8119_();
        if (inGround) return;
        Vec3 d = getDeltaMovement();
        int steps = (int) Math.ceil(Math.max(Math.abs(d.x), Math.max(Math.abs(d.y), Math.abs(d.z))) * 4);
        // Minecraft ray-traces the path and can hit entities; this stub moves in steps of at most
        // a quarter block per axis and tests only blocks.
        for (int i = 0; i < steps && !inGround; i++) {
            BlockPos from = blockPosition();
            m_6034_(m_20185_() + d.x / steps, m_20186_() + d.y / steps, m_20189_() + d.z / steps);
            BlockPos to = blockPosition();
            BlockState state = f_19853_.m_8055_(to);
            if (state.isAir()) continue;
            inGround = true;
            Direction face = from.m_123342_() != to.m_123342_() ? (from.m_123342_() > to.m_123342_() ? Direction.UP : Direction.DOWN)
                : from.m_123341_() != to.m_123341_() ? (from.m_123341_() > to.m_123341_() ? Direction.EAST : Direction.WEST)
                : from.m_123343_() > to.m_123343_() ? Direction.SOUTH : Direction.NORTH;
            state.m_60734_().m_5581_(f_19853_, state, new BlockHitResult(new Vec3(m_20185_(), m_20186_(), m_20189_()), face, to), this);
        }
        m_20334_(d.x * 0.99, d.y * 0.99 - 0.05, d.z * 0.99);
    }
}
