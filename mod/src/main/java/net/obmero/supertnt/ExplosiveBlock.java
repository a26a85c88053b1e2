/*
 * Base block for the mod's explosives. It carries an AXIS state property, has zero explosion
 * resistance, reports flammability 200 and always drops one of itself. Every trigger ends in the
 * six-argument explode: onCaughtFire for fire, for placement or neighbor updates while m_276867_
 * holds, for use with one of two items and for qualifying projectiles, and onBlockExploded for
 * another blast. Only onBlockExploded passes explode as true, and both skip the call when the
 * level's f_46443_ is set. The base explode methods do nothing, so subclasses override the
 * six-argument one.
 */
package net.obmero.supertnt;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ExplosiveBlock extends Block {

    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61365_;

    public ExplosiveBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56740_).m_60966_());
        // AXIS=Y is only the default; m_5573_ replaces it with an axis from the placement context.
        this.m_49959_(f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.Y));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(new Property[]{AXIS});
    }

    public boolean m_6903_(Explosion p_57251_) {
        return false;
    }

    /**
     * Passes explode as false, which subclasses treat as a fresh ignition that plays the fuse
     * sound and keeps the fuse as set. Coordinates arrive as whole-number doubles, and subclasses
     * add 0.5 to x and z.
     */
    public void onCaughtFire(BlockState pState, Level pLevel, BlockPos pPos, @Nullable Direction pDirection, @Nullable LivingEntity pIgniter) {
        if (!pLevel.f_46443_) {
            this.explode(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), false, pIgniter);
        }

    }

    /**
     * Runs when the block is placed; if it replaces a different block while the position is
     * powered, it primes first.
     */
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        // The old-state check means a state change on this same block never primes it; only
        // replacing a different block where m_276867_ holds does. onCaughtFire runs before
        // m_7471_, so the subclass's "still this block" check still finds the block.
        if (!pOldState.m_60713_(pState.m_60734_()) && pLevel.m_276867_(pPos)) {
            this.onCaughtFire(pState, pLevel, pPos, null, null);
            pLevel.m_7471_(pPos, false);
        }

    }

    public float getExplosionResistance(BlockState state, BlockGetter world, BlockPos pos, Explosion explosion) {
        return 0.0F;
    }

    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return true;
    }

    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return 200;
    }

    /**
     * Passes explode as true with no owner; subclasses use the flag to skip the fuse sound and
     * draw a shorter random fuse.
     */
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        if (!level.f_46443_) {
            this.explode(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), true, null);
        }

    }

    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        // Unlike placement there is no old-state check, so any neighbor update that finds
        // m_276867_ true primes the block and then removes it.
        if (pLevel.m_276867_(pPos)) {
            this.onCaughtFire(pState, pLevel, pPos, null, null);
            pLevel.m_7471_(pPos, false);
        }

    }

    /**
     * Only stacks matching Items.f_42409_ or Items.f_42613_ prime the block; any other stack falls
     * through to the parent's handling.
     */
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (!itemstack.m_150930_(Items.f_42409_) && !itemstack.m_150930_(Items.f_42613_)) {
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        } else {
            this.onCaughtFire(pState, pLevel, pPos, pHit.m_82434_(), pPlayer);
            // Runs after onCaughtFire, which spawns only when f_46443_ is false, while this
            // replacement with f_50016_'s default state, flag value 11, runs regardless.
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            itemstack.m_41720_();
            // Players for whom m_7500_ holds keep the item; otherwise an f_42409_ stack takes one
            // point of damage, with the callback passing the hand to m_21190_, and an f_42613_
            // stack shrinks by one.
            if (!pPlayer.m_7500_()) {
                if (itemstack.m_150930_(Items.f_42409_)) {
                    itemstack.m_41622_(1, pPlayer, (p_57253_) -> {
                        p_57253_.m_21190_(pHand);
                    });
                } else {
                    itemstack.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
    }

    public void m_5581_(Level pLevel, BlockState pState, BlockHitResult pHit, Projectile pProjectile) {
        if (!pLevel.f_46443_) {
            BlockPos blockpos = pHit.m_82425_();
            Entity entity = pProjectile.m_19749_();
            // Both m_6060_ on the projectile and m_142265_ at the hit position must hold, and only
            // a LivingEntity from m_19749_ becomes the owner; any other entity gives none.
            if (pProjectile.m_6060_() && pProjectile.m_142265_(pLevel, blockpos)) {
                this.onCaughtFire(pState, pLevel, blockpos, null, entity instanceof LivingEntity ? (LivingEntity)entity : null);
                pLevel.m_7471_(blockpos, false);
            }
        }

    }

    /**
     * Base version hands on to the 5-parameter one, which spawns nothing; subclasses fill one in.
     */
    public void explode(Level level, double x, double y, double z, boolean explode, @Nullable LivingEntity owner) {
        explode(level, x, y, z, explode);
    }

    public void explode(Level level, double x, double y, double z, boolean explode) {
    }



    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(this, 1));
    }


    /**
     * Starts from the default state and takes the axis of the direction m_43719_ returns, so a
     * direction along X gives AXIS=X.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(AXIS, context.m_43719_().m_122434_());
    }

    /**
     * Quarter turns swap X and Z, so AXIS=X under CLOCKWISE_90 becomes Z; Y, CLOCKWISE_180 and
     * NONE leave the state unchanged.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        if (rot == Rotation.CLOCKWISE_90 || rot == Rotation.COUNTERCLOCKWISE_90) {
            if (state.m_61143_(AXIS) == Direction.Axis.X) {
                return state.m_61124_(AXIS, Direction.Axis.Z);
            }

            if (state.m_61143_(AXIS) == Direction.Axis.Z) {
                return state.m_61124_(AXIS, Direction.Axis.X);
            }
        }

        return state;
    }
}
