/*
 * Creates a primed TNT entity whose m_32103_ override first plays the generic explode sound at its
 * floored block position. It then runs a VeryFastRaycast sphere centred on its exact position and
 * credits the blast to owner.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.explosion.VeryFastRaycast;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedAirborneTntEntity extends PrimedTnt {
    /**
     * Stays null unless set from outside this class, and is passed unchanged to VeryFastRaycast.
     */
    public LivingEntity owner;
    public PrimedAirborneTntEntity(EntityType<PrimedAirborneTntEntity> type, Level world) {
        super(type, world);
        // Unlike the sibling TNT classes, this constructor makes no m_20334_ call first.
        this.m_32085_(80);
    }

    protected void m_32103_() {
        int x = (int) Math.floor(this.m_20185_());
        int y = (int) Math.floor(this.m_20186_());
        int z = (int) Math.floor(this.m_20189_());
        Level world = this.m_9236_();
        // Both branches play the entity.generic.explode sound with the arguments 5 and 1, and
        // m_5776_ picks which of the two level sound methods is used.
        if (!world.m_5776_()) {
            world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
        } else {
            world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
        }

        // This takes the unfloored coordinates, so the blast centre can sit up to just under one
        // block from the sound's position on each axis.
        VeryFastRaycast raycast = new VeryFastRaycast(m_9236_(), m_20185_(), m_20186_(), m_20189_(), 5, 20, Explosion.Shape.SPHERE, 1.0F, 3, 1.0F, Explosion.Effect.NONE, owner);
        raycast.explode();
    }
}
