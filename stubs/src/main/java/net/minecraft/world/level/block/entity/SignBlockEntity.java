// Stands in for Minecraft (the texts on a sign's front and back).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    /**
     * Both start null here; Minecraft starts each face with a default SignText.
     */
    private SignText front, back;

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public boolean m_276956_(SignText text, boolean isFront) {
        boolean changed = text != getText(isFront);
        if (isFront) front = text;
        else back = text;
        return changed;
    }

    public SignText getText(boolean isFront) {
        return isFront ? front : back;
    }
}
