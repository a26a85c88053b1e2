// Stands in for Minecraft (a jukebox's record and whether it plays).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxBlockEntity extends BlockEntity {
    private ItemStack record;
    private boolean playing;

    public JukeboxBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public void m_272139_(ItemStack stack) {
        record = stack;
    }

    public void m_271687_() {
        playing = record != null;
    }

    /**
     * Null before a record is set; Minecraft gives ItemStack.EMPTY.
     */
    public ItemStack getFirstItem() {
        return record;
    }

    public boolean isPlaying() {
        return playing;
    }
}
