/*
 * Primed TNT variant that creates no Explosion. Its m_32103_ override plays the generic explode
 * sound at volume 5, then moves each Player returned by level.m_7654_().m_6846_().m_11314_() to a
 * random column within about 32000 blocks on X and Z of the detonation. Each player's landing
 * height is found by scanning down the column in that player's level. A player whose column has no
 * match is not moved.
 */
package net.obmero.supertnt.primedtnt;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class PrimedWarpTntEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedWarpTntEntity(EntityType<PrimedWarpTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        // Math.floor rounds toward negative infinity, unlike the plain int casts in the cluster
        // files, so -3.7 becomes -4. The sound therefore sits in the block that actually contains
        // the entity.
        int x = (int) Math.floor(this.m_20185_());
        int y = (int) Math.floor(this.m_20186_());
        int z = (int) Math.floor(this.m_20189_());
        Level world = this.m_9236_();
        ServerLevel level = (ServerLevel) world;
        Random rng = new Random();

        //play explosion sound
        if (!world.m_5776_())
            world.m_5594_( null, BlockPos.m_274561_(x, y, z),
                    BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")),
                    SoundSource.NEUTRAL, 5, 1);
        else
            world.m_7785_( x, y, z,
                    BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")),
                    SoundSource.NEUTRAL, 5, 1, false);

        // Teleport each player
        for (Player player : level.m_7654_().m_6846_().m_11314_()) {
            // nextInt(origin, bound) excludes the bound, so for x = 100 randomX falls between
            // -31900 and 32099. Each player gets an independent draw for X and Z.
            int randomX = rng.nextInt(x - 32000, x + 32000);
            int randomZ = rng.nextInt(z - 32000, z + 32000);

            // Teleport onto the highest non-air block of the player's own level, searched from its
            // top, so the spot has open air above it
            for (int checkGround = player.m_9236_().m_151558_() - 1; checkGround > player.m_9236_().m_141937_(); checkGround--) {
                // Only air counts as empty, so a spot holding water or a plant fails the test.
                if (player.m_9236_().m_8055_(new BlockPos(randomX, checkGround - 1, randomZ)).m_60734_() != Blocks.f_50016_ &&
                        player.m_9236_().m_8055_(new BlockPos(randomX, checkGround, randomZ)).m_60734_() == Blocks.f_50016_) {

                    // The scan stops while checkGround is still above m_141937_(), so the lower
                    // block read is never below that value. The first match from the top wins and
                    // break ends the search. For a column whose highest block that is not
                    // Blocks.f_50016_ sits at 70, the match comes at checkGround = 71, placing the
                    // player at y 71.
                    player.m_6021_(randomX, checkGround, randomZ);
                    break;
                }
            }
        }
    }
}
