// Stands in for Minecraft (a plain explosion: hurts and pushes entities near it, then blows up weak blocks in its radius).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean breakBlocks;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean breakBlocks) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.breakBlocks = breakBlocks;
    }

    /**
     * Blocks go by a plain sphere and resistance test, and entity damage falls linearly with
     * distance, with no rays, randomness or cover; Minecraft traces rays, so walls shield what
     * lies behind them.
     */
    public void explode() {
        BlockPos centre = BlockPos.m_274561_(x, y, z);
        List<BlockPos> blown = new ArrayList<>();
        int r = (int) Math.ceil(radius);
        for (int dx = -r; breakBlocks && dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
            BlockPos p = new BlockPos(centre.m_123341_() + dx, centre.m_123342_() + dy, centre.m_123343_() + dz);
            BlockState s = level.m_8055_(p);
            if (dx * dx + dy * dy + dz * dz <= radius * radius && !s.isAir() && s.m_60734_().getExplosionResistance(s, level, p, this) < radius) blown.add(p);
        }
        double reach = radius * 2;
        for (Entity e : level.m_45933_(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
            double dx = e.m_20185_() - x, dy = e.m_20188_() - y, dz = e.m_20189_() - z, d = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (d > reach) continue;
            double f = 1 - d / reach;
            e.m_6469_(level.m_269111_().m_269036_(source, null), (float) (1 + 7 * radius * f));
            if (d > 0) e.m_246865_(new Vec3(dx / d * f, dy / d * f, dz / d * f));
        }
        for (BlockPos p : blown) level.m_8055_(p).onBlockExploded(level, p, this);
        level.m_5594_(null, centre, SoundEvents.f_12512_, SoundSource.BLOCKS, 4, 1);
    }
}
