/*
 * Primed TNT variant whose m_32103_ override fires a single CUBOID Explosion raised 15 above its
 * own position and passes the owner field along. The coordinates stay unrounded doubles. The
 * ServerLevel cast throws ClassCastException if the entity's level is of any other type.
 */
package net.obmero.supertnt.primedtnt;

import net.obmero.supertnt.explosion.Explosion;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedSuperFlatTNTEntity extends PrimedTnt {
    public LivingEntity owner;

    public PrimedSuperFlatTNTEntity(EntityType<PrimedSuperFlatTNTEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        ServerLevel world = (ServerLevel) this.m_9236_();

        // wide, flat cuboid explosion centred 15 blocks above the tnt
        Explosion exp = new Explosion(world, x, y + 15, z,
                0, 120, 30, Explosion.Shape.CUBOID, 100, 0, 0, owner);
        exp.explode();
    }
}
