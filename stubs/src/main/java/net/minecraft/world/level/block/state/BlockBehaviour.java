// Stands in for Minecraft (what a block does and is made of; base of Block).
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private static final VoxelShape FULL = new VoxelShape(0, 0, 0, 1, 1, 1);
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return FULL;
    }

    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
    }

    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_280296_() ? 15 : 0;
    }

    /** 1.19 name of getDrops; callers use this one, and it reaches 1.20 overrides of getDrops. */
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        return getDrops(state, builder);
    }

    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        // Drops one stack of the block itself; Minecraft rolls the block's loot table instead and
        // gives nothing when the block has none.
        return state.isAir() ? List.of() : Collections.singletonList(new ItemStack(state.m_60734_()));
    }

    public static class Properties {
        public Material material = Material.f_76278_;
        public SoundType sound = SoundType.f_56742_;
        public float destroyTime, explosionResistance;
        public boolean air, solid = true, ignitedByLava;
        public NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        public int flammability;

        public static Properties m_60939_(Material material) {
            Properties p = new Properties();
            p.material = material;
            return p;
        }

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60918_(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties m_60966_() {
            return m_60978_(0);
        }

        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0, explosionResistance);
            return this;
        }

        public Properties m_278183_() {
            ignitedByLava = true;
            return this;
        }

        public Properties air() {
            air = true;
            return nonSolid();
        }

        public Properties nonSolid() {
            solid = false;
            return this;
        }

        public Properties instrument(NoteBlockInstrument instrument) {
            this.instrument = instrument;
            return this;
        }

        public Properties flammable(int flammability) {
            this.flammability = flammability;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        private BlockState self() {
            return (BlockState) this;
        }

        public Block m_60734_() {
            return owner;
        }

        public boolean m_60713_(Block block) {
            return owner == block;
        }

        public boolean m_60710_(LevelReader level, BlockPos pos) {
            return owner.canSurvive(self(), level, pos);
        }

        public Material m_60767_() {
            return owner.properties.material;
        }

        public FluidState m_60819_() {
            // Takes the default state of the block's fluid, or of the empty fluid, whatever the
            // state's values; in Minecraft the block's own getFluidState chooses it for each
            // state.
            return (owner instanceof LiquidBlock l ? l.getFluid() : Fluids.EMPTY).defaultFluidState();
        }

        public boolean m_280296_() {
            return owner.properties.solid;
        }

        public NoteBlockInstrument m_280603_() {
            return owner.properties.instrument;
        }

        public boolean isAir() {
            return owner.properties.air;
        }

        public float getExplosionResistance() {
            return owner.m_7325_();
        }

        public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.m_6227_(self(), level, hit.m_82425_(), player, hand, hit);
        }

        public void neighborChanged(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
            owner.m_6861_(self(), level, pos, from, fromPos, moving);
        }

        public void onPlace(Level level, BlockPos pos, BlockState old, boolean moving) {
            owner.m_6807_(self(), level, pos, old, moving);
        }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) {
            owner.onRemove(self(), level, pos, newState, moving);
        }

        public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.tick(self(), level, pos, random);
        }

        public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
            return owner.getSignal(self(), level, pos, direction);
        }

        public void onBlockExploded(Level level, BlockPos pos, Explosion explosion) {
            owner.onBlockExploded(self(), level, pos, explosion);
        }
    }
}
