/*
 * Primed TNT variant whose m_32103_ override runs a custom SPHERE Explosion at its exact position,
 * plays the generic explode sound, then scatters ten PrimedClusterTntEntity instances at random
 * points around itself. The leading cast means the override only gets past its first line when the
 * level is a ServerLevel; any other level type throws ClassCastException. The owner field has no
 * initializer, so it reaches the Explosion as null unless other code assigned it.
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

public class PrimedSuperClusterEntity extends PrimedTnt {
    public LivingEntity owner;

    /**
     * Starts with a small upward pop of 0.2 and an 80 tick fuse, the same as nearly every primed TNT in
     * this package.
     */
    public PrimedSuperClusterEntity(EntityType<PrimedSuperClusterEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        ServerLevel sworld = (ServerLevel) this.m_9236_();
        // The casts truncate toward zero rather than flooring, so 3.7 gives 3 but -3.7 gives -3.
        // These ints only place the sound and the spawn cube; the Explosion is given the unrounded
        // doubles.
        int x = (int)this.m_20185_();
        int y = (int)this.m_20186_();
        int z = (int)this.m_20189_();
        Random rng = new Random();

        // big explosion
        Explosion exp = new Explosion(sworld, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                1, 46, 46, Explosion.Shape.SPHERE, 500, 1.0f, 1.0f, owner);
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
            final int i = x - 70 + rng.nextInt(141);
            // nextInt(141) returns 0 to 140, so each axis lands between 70 below and 70 above the
            // truncated centre, inclusive; for x = 10 that is -60 to 80.
            final int j = y - 70 + rng.nextInt(141);
            final int k = z - 70 + rng.nextInt(141);

            // create tnt
            if (this.m_9236_() instanceof ServerLevel _level) {
                PrimedClusterTntEntity entityToSpawn = new PrimedClusterTntEntity(
                        CustomEntityRegistry.PRIMED_CLUSTER_TNT.get(), _level);
                entityToSpawn.m_7678_(i, j, k, 0, 0);
                // The random fuse is applied only after m_7967_ has received the child, so until
                // that call the child keeps the 80 set by its own constructor.
                _level.m_7967_(entityToSpawn);

                // random fuse of 190 to 209 ticks
                entityToSpawn.m_32085_(rng.nextInt(190, 210));
            }
        }
    }
}
