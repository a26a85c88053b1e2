// Stands in for Minecraft (a player using an item on a block).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hit;

    public UseOnContext(Level level, Player player, InteractionHand hand, BlockHitResult hit) { this.level = level; this.player = player; this.hand = hand; this.hit = hit; }

    protected UseOnContext(UseOnContext c) { this(c.level, c.player, c.hand, c.hit); }

    public Level getLevel() { return level; }

    public Player getPlayer() { return player; }

    /**
     * Reads the hand afresh on each call, whereas Minecraft keeps the stack that was held when the
     * context was made.
     */
    public ItemStack getItemInHand() { return player.m_21120_(hand); }

    public BlockPos getClickedPos() { return hit.m_82425_(); }

    public Direction m_43719_() { return hit.m_82434_(); }

    public void setItemInHand(ItemStack stack) { player.setItemInHand(hand, stack); }
}
