// Stands in for Minecraft (a chest's 27 slots).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    /** The stack in a slot, null when empty. */
    public ItemStack getItem(int slot) {
        // Minecraft returns ItemStack.EMPTY here, never null.
        return items[slot];
    }
}
