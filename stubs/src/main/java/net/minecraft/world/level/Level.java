// Stands in for Minecraft (a level: blocks through its chunks, entities, block entities, ticks and sounds).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor, SignalGetter {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<ScheduledTick> ticks = new ArrayList<>();
    private final List<String> sounds = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private final ProfilerFiller profiler = new ProfilerFiller() {};
    private long gameTime;

    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.f_46443_ = clientSide; }

    private static ResourceKey<Level> dimension(String id) { return ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation(id)); }

    public abstract ChunkSource m_7726_();

    public LevelChunk m_6325_(int x, int z) { return m_7726_().m_62227_(x, z, true); }

    /**
     * Fixed at 384 blocks high from -64, whereas Minecraft takes both from the dimension type.
     */
    public int m_141928_() { return 384; }

    public int m_141937_() { return -64; }

    public boolean m_5776_() { return f_46443_; }

    public MinecraftServer m_7654_() { return null; }

    public RandomSource m_213780_() { return f_46441_; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public ProfilerFiller m_46473_() { return profiler; }

    public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; }

    public DamageSources m_269111_() { return damageSources; }

    public long getGameTime() { return gameTime; }

    private boolean outside(BlockPos pos) { return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_(); }

    public BlockState m_8055_(BlockPos pos) {
        if (outside(pos)) return Blocks.f_50626_.m_49966_();
        LevelChunk chunk = m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        return chunk == null ? Blocks.f_50016_.m_49966_() : chunk.getBlockState(pos);
    }

    /**
     * Acts only on flags 1 and 64 and passes every change to the chunk source; Minecraft sends a
     * change to clients only when flag 2 is set.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        LevelChunk chunk = outside(pos) ? null : m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        BlockState old = chunk == null ? null : chunk.setBlockState(pos, state, (flags & 64) != 0);
        if (old == null) return false;
        pos = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            BlockEntity entity = state.m_60734_().newBlockEntity(pos, state);
            if (entity != null) blockEntities.put(pos, entity);
        }
        old.onRemove(this, pos, state, (flags & 64) != 0);
        state.onPlace(this, pos, old, (flags & 64) != 0);
        if (this instanceof ServerLevel server) server.m_7726_().m_8450_(pos);
        m_7726_().m_7827_().m_7174_(pos);
        if ((flags & 1) != 0) for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            m_8055_(n).neighborChanged(this, n, state.m_60734_(), pos, false);
        }
        return true;
    }

    /**
     * Always leaves air, whereas Minecraft leaves the position's fluid, so a waterlogged block
     * turns into water.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), moving ? 67 : 3); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }

    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }

    /**
     * Queues every call, whereas Minecraft ignores a tick for a position and block that already
     * has one pending.
     */
    public void scheduleTick(BlockPos pos, Block block, int delay) { ticks.add(new ScheduledTick(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), block, gameTime + delay)); }

    public boolean m_7967_(Entity entity) {
        return !entities.contains(entity) && entities.add(entity);
    }

    public List<Entity> allEntities() { return entities; }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) if (!e.m_213877_() && type.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /**
     * Any interaction but NONE breaks blocks, and no game rule is checked; Minecraft lets MOB
     * break blocks only under the mob-griefing rule.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
        explosion.explode();
        return explosion;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (!f_46443_) recordSound(sound.m_11660_().toString());
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        if (f_46443_) recordSound(sound.m_11660_().toString());
    }

    public void recordSound(String id) { sounds.add(id); }

    public List<String> playedSounds() { return sounds; }

    /** Advances one game tick: due block ticks (server only), then every live entity. */
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        ticks.removeIf(t -> t.due <= gameTime && due.add(t));
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos);
            if (this instanceof ServerLevel server && state.m_60734_() == t.block) state.tick(server, t.pos, f_46441_);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }
}
