/*
 * Detonates in two stages. First, a custom Explosion centred on the exact position runs, and the
 * explode sound plays. Then a 61-block cube around the truncated position is scanned, and each
 * position has a one-in-1000 chance of spawning a plain vanilla primed TNT there.
 */
package net.obmero.supertnt.primedtnt;

import java.util.Random;

import net.obmero.supertnt.explosion.Explosion;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class PrimedClusterTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedClusterTntEntity(EntityType<PrimedClusterTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        ServerLevel sworld = (ServerLevel) this.m_9236_();

        // A plain cast truncates toward zero, so -2.5 becomes -2, one block away from what floor
        // would give for negative coordinates.
        int x = (int) this.m_20185_();
        int y = (int) this.m_20186_();
        int z = (int) this.m_20189_();
        Random rng = new Random();

        // BIG EXPLOSION START
        Explosion exp = new Explosion(sworld, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 21, 21, Explosion.Shape.SPHERE, 500, 1, 1, owner);
        exp.explode(); // EXPLODE
        // BIG EXPLOSION END

        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_5594_(
                    null, new BlockPos(x, y, z),
                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
                    SoundSource.BLOCKS, 1, 1);
        } else {
            this.m_9236_().m_7785_(
                    x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
                    SoundSource.BLOCKS, 1, 1, false);
        }

        // CLUSTER TNT CODE START
        for (int i = x - 30; i < x + 31; i++) {
            for (int j = y - 30; j < y + 31; j++) {
                for (int k = z - 30; k < z + 31; k++) {
                    if (rng.nextInt(1000) == 0) {
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            PrimedTnt entityToSpawn = new PrimedTnt(EntityType.f_20515_, serverLevel);
                            entityToSpawn.m_7678_(i, j, k, 0, 0);
                            this.m_9236_().m_7967_(entityToSpawn);
                            // Applied after the entity is added to the level; nextInt(70, 90)
                            // yields 70 to 89, so the spawned charges get staggered values.
                            entityToSpawn.m_32085_(rng.nextInt(70, 90));
                        }
                    }
                }
            }
        }
        // CLUSTER TNT CODE END
    }
}
