package net.obmero.supertnt;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ExplosiveBlock extends Block {
    /**
     * The block keeps an axis like a log does, starting at Y, and turns it with rotation.
     */
    public static final EnumProperty<Direction.Axis> AXIS;

    public ExplosiveBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76273_).m_60918_(SoundType.f_56740_).m_60966_());
        m_49959_((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(AXIS, Direction.Axis.Y));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{AXIS});
    }

    @Override
    public boolean m_6903_(Explosion explosion) {
        return false;
    }

    @Override
    public void onCaughtFire(BlockState state, Level level, net.minecraft.core.BlockPos pos, Direction face, LivingEntity igniter) {
        // Only the server, where the level is not client-side, sets off an explosion.
        if(!level.f_46443_)
            explode(level,pos.m_123341_(),pos.m_123342_(),pos.m_123343_(),false);
    }

    @Override
    public float getExplosionResistance(BlockState state, BlockGetter level, net.minecraft.core.BlockPos pos, Explosion explosion) {
        return 0F;
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, net.minecraft.core.BlockPos pos, Direction direction) {
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, net.minecraft.core.BlockPos pos, Direction direction) {
        return 200;
    }

    @Override
    public void onBlockExploded(BlockState state, Level level, net.minecraft.core.BlockPos pos, Explosion explosion) {
        if(!level.f_46443_)
            explode(level,pos.m_123341_(),pos.m_123342_(),pos.m_123343_(),true);
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, net.minecraft.core.BlockPos pPos, Block pBlock, net.minecraft.core.BlockPos pFromPos, boolean pIsMoving) {
        // Lights the block when a neighbour change leaves it receiving redstone power, then
        // removes it.
        if (pLevel.m_46753_(pPos)) {
            onCaughtFire(pState, pLevel, pPos, null, null);
            pLevel.m_7471_(pPos, false);
        }

    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, net.minecraft.core.BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Only the two igniting items light the block. Any other item falls through to the default
        // use.
        if (!itemstack.m_150930_(Items.f_42409_) && !itemstack.m_150930_(Items.f_42613_)) {
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        } else {
            onCaughtFire(pState, pLevel, pPos, pHit.m_82434_(), pPlayer);
            // Flag 11 combines block update, client sync and no re-render to the same value. The
            // block becomes air after lighting.
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            itemstack.m_41720_();
            // Creative players keep their item. Flint and steel takes damage and breaks in the
            // hand, and the other item loses one from the stack.
            if (!pPlayer.m_7500_()) {
                if (itemstack.m_150930_(Items.f_42409_)) {
                    itemstack.m_41622_(1, pPlayer, (player) -> {
                        player.m_21190_(pHand);
                    });
                } else {
                    itemstack.m_41774_(1);
                }
            }

            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
    }

    @Override
    public void m_5581_(Level pLevel, BlockState pState, BlockHitResult pHit, Projectile pProjectile) {
        if (!pLevel.f_46443_) {
            net.minecraft.core.BlockPos blockpos = pHit.m_82425_();
            Entity entity = pProjectile.m_37282_();
            // Only a burning projectile that is allowed to affect this position lights the block.
            if (pProjectile.m_6060_() && pProjectile.m_142265_(pLevel, blockpos)) {
                onCaughtFire(pState, pLevel, blockpos, null, entity instanceof LivingEntity ? (LivingEntity)entity : null);
                pLevel.m_7471_(blockpos, false);
            }
        }

    }

    /**
     * Has an empty body, so every trigger above only removes the block.
     */
    public void explode(Level level, double x, double y, double z, boolean explode)
    {

    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Placement aligns the axis with the face that was clicked.
        return this.m_49966_().m_61124_(AXIS, context.m_43719_().m_122434_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot)
    {
        // Support block rotation with non-vertical axis (logs, hay bales, etc.)
        if (rot == Rotation.CLOCKWISE_90 || rot == Rotation.COUNTERCLOCKWISE_90)
        {
            if (state.m_61143_(AXIS) == Direction.Axis.X)
            {
                return state.m_61124_(AXIS, Direction.Axis.Z);
            }
            else if (state.m_61143_(AXIS) == Direction.Axis.Z)
            {
                return state.m_61124_(AXIS, Direction.Axis.X);
            }
        }
        return state;
    }
    static {
        AXIS = BlockStateProperties.f_61365_;
    }
}
