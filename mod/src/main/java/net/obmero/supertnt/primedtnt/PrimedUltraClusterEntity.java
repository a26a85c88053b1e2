/*
 * Top stage of the cluster chain in these files. The m_32103_ override runs a SPHERE Explosion
 * with 81 where the super cluster uses 46, plays the generic explode sound and spawns ten
 * PrimedSuperClusterEntity instances. Each of those, when its own m_32103_ runs, spawns ten
 * PrimedClusterTntEntity, so one detonation can lead to up to a hundred cluster TNT. The leading
 * ServerLevel cast fails with ClassCastException on any other level type.
 */
package net.obmero.supertnt.primedtnt;

import java.util.Random;

import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class PrimedUltraClusterEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedUltraClusterEntity(EntityType<PrimedUltraClusterEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        ServerLevel sworld = (ServerLevel) this.m_9236_();
        // (int) truncates toward zero, so -0.5 becomes 0. These values only position the sound and
        // the spawn cube, not the Explosion.
        int x = (int)this.m_20185_();
        int y = (int)this.m_20186_();
        int z = (int)this.m_20189_();
        Random rng = new Random();

        // big explosion
        Explosion exp = new Explosion(sworld, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                1, 81, 81, Explosion.Shape.SPHERE, 500, 1.0f, 1.0f, owner);
        exp.explode();

        // explosion sound
        if (!this.m_9236_().m_5776_())
            this.m_9236_().m_5594_( null, new BlockPos(x, y, z),
                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
                    SoundSource.BLOCKS, 1, 1);
        else
            this.m_9236_().m_7785_( x, y, z,
                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
                    SoundSource.BLOCKS, 1, 1, false);


        // spawn some more tnt
        for (int c = 0; c < 10; ++c) {
            // random position inside a big cube
            final int i = x - 120 + rng.nextInt(241);
            // nextInt(241) gives 0 to 240, so each axis spans the centre minus 120 to plus 120,
            // inclusive; with y = 64 that is -56 to 184.
            final int j = y - 120 + rng.nextInt(241);
            final int k = z - 120 + rng.nextInt(241);
            // create tnt
            if (this.m_9236_() instanceof ServerLevel _level) {
                PrimedSuperClusterEntity entityToSpawn = new PrimedSuperClusterEntity(
                        CustomEntityRegistry.PRIMED_SUPER_CLUSTER_TNT.get(), _level);
                entityToSpawn.m_7678_(i, j, k, 0, 0);
                // The fuse is replaced only after m_7967_ has received the child, so until that
                // call it holds the 80 from its constructor.
                _level.m_7967_(entityToSpawn);

                // random fuse of 190 to 209 ticks
                entityToSpawn.m_32085_(rng.nextInt(190, 210));
            }
        }
    }
}
