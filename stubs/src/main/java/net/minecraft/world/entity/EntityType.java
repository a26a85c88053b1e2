// Stands in for Minecraft (entity types and the vanilla ones the mod names).
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> {
    public static final EntityType<PrimedTnt> f_20515_ = register("tnt", Builder.<PrimedTnt>m_20704_(PrimedTnt::new, MobCategory.MISC).m_20699_(0.98F, 0.98F));
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0, 0));
    public static final EntityType<Arrow> ARROW = register("arrow", Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC));
    public static final EntityType<Mob> f_20453_ = mob("ghast"), f_20551_ = mob("blaze"), f_20531_ = mob("zombified_piglin");

    static {
        DefaultAttributes.put(PLAYER, LivingEntity.createLivingAttributes().m_22265_());
        for (String id : "warden cow sheep pig wither chicken cat ocelot wolf rabbit polar_bear fox zombie skeleton creeper enderman slime magma_cube piglin ender_dragon mooshroom".split(" ")) mob(id);
    }

    private final EntityFactory<T> factory;
    public final MobCategory category;
    public final float width, height;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory; this.category = category; this.width = width; this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation(id), type);
        return type;
    }

    /**
     * Every type made here is CREATURE, though Minecraft files ghast, blaze, zombie, creeper and
     * other monsters under MONSTER.
     */
    private static EntityType<Mob> mob(String id) {
        EntityType<Mob> type = register(id, Builder.<Mob>m_20704_(Mob::new, MobCategory.CREATURE));
        DefaultAttributes.put(type, Mob.m_21552_().m_22265_());
        return type;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    /**
     * Unlike Minecraft, a spawned mob gets no finalizeSpawn call here; the entity is only
     * positioned, turned and added.
     */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T e = m_20615_(level);
        if (e == null) return null;
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360, 0);
        level.m_7967_(e);
        return e;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        /**
         * The factory is dropped here, whereas Forge stores it for spawning on the client.
         */
        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) { return this; }

        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height); }
    }
}
