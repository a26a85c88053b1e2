// Stands in for Minecraft (redstone signal queries).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public interface SignalGetter extends BlockGetter {
    default boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            BlockPos p = pos.relative(d);
            // Misses power carried through solid blocks, unlike Minecraft.
            if (m_8055_(p).getSignal(this, p, d) > 0) return true;
        }
        return false;
    }
}
