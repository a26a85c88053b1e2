// Stands in for Minecraft (a block type).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.IdMapper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.extensions.IForgeBlock;

public class Block extends BlockBehaviour implements ItemLike, IForgeBlock {
    public static final IdMapper<BlockState> BLOCK_STATE_REGISTRY = new IdMapper<>();
    static {
        Block air = Blocks.f_50016_; // AIR is made first, so its state gets id 0
    }
    public final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        f_49792_.m_61056_().forEach(BLOCK_STATE_REGISTRY::add);
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public void m_49959_(BlockState state) {
        defaultState = state;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    public float m_7325_() {
        return properties.explosionResistance;
    }

    /** The item registered under the block's id. */
    @Override
    public Item m_5456_() {
        // Matches by id, whereas Minecraft maps each block to the item that places it, which can
        // have another id.
        return BuiltInRegistries.ITEM.m_7745_(BuiltInRegistries.f_256975_.getKey(this));
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    public boolean m_6903_(Explosion explosion) {
        return true;
    }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** The block entity a newly placed state of this block gets, or null. */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }

    /** A scheduled tick (Level.scheduleTick). */
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    /**
     * Empty here; Minecraft's default removes the block entity when the block changes, which this
     * stub's Level does in its own block setter instead.
     */
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.f_256975_.getKey(this) + "}";
    }
}
