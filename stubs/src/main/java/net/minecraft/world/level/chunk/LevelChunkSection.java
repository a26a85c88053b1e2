// Stands in for Minecraft (a 16x16x16 cube of block states and 4x4x4 biomes, with its non-air count).
package net.minecraft.world.level.chunk;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    /**
     * Biomes are plain name strings with one entry here; Minecraft's sections hold biome holders
     * from the biome registry.
     */
    private static final List<String> BIOMES = List.of("minecraft:plains");
    private static final PalettedContainer.Strategy<BlockState> STATES = new PalettedContainer.Strategy<>(
            s -> Block.BLOCK_STATE_REGISTRY.getId(s), id -> Block.BLOCK_STATE_REGISTRY.byId(id), () -> Block.BLOCK_STATE_REGISTRY.size(), BlockState[]::new, 4, 4, 4, 8);
    private static final PalettedContainer.Strategy<String> BIOME_IDS = new PalettedContainer.Strategy<>(
            BIOMES::indexOf, BIOMES::get, BIOMES::size, String[]::new, 2, 1, 3, 3);

    public final PalettedContainer<BlockState> f_62972_ = new PalettedContainer<>(STATES, Blocks.f_50016_.m_49966_());
    private final PalettedContainer<String> biomes = new PalettedContainer<>(BIOME_IDS, BIOMES.get(0));
    private short nonEmptyBlockCount;

    public PalettedContainer<BlockState> m_63019_() { return f_62972_; }

    public BlockState m_62982_(int x, int y, int z) { return f_62972_.m_63087_(x, y, z); }

    /**
     * Only the non-air count is kept here; Minecraft also updates ticking block and ticking fluid
     * counts on each change.
     */
    public BlockState m_62991_(int x, int y, int z, BlockState state, boolean useLocks) {
        BlockState old = useLocks ? f_62972_.getAndSet(x, y, z, state) : f_62972_.m_156470_(x, y, z, state);
        if (!old.isAir()) nonEmptyBlockCount--;
        if (!state.isAir()) nonEmptyBlockCount++;
        return old;
    }

    public boolean m_188008_() { return nonEmptyBlockCount == 0; }

    public void m_63018_() {
        short count = 0;
        for (int i = 0; i < f_62972_.size(); i++) if (!f_62972_.get(i).isAir()) count++;
        nonEmptyBlockCount = count;
    }

    public void m_62981_() { f_62972_.acquire(); }

    public void m_63006_() { f_62972_.release(); }

    public void m_63011_(FriendlyByteBuf buf) {
        buf.writeShort(nonEmptyBlockCount);
        f_62972_.write(buf);
        biomes.write(buf);
    }

    public void m_63004_(FriendlyByteBuf buf) {
        nonEmptyBlockCount = buf.readShort();
        f_62972_.read(buf);
        biomes.read(buf);
    }
}
