// Stands in for Minecraft (a thrown or shot entity with an owner).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(Entity owner) { this.owner = owner; }

    public Entity m_19749_() { return owner; }

    /**
     * Minecraft defers to the owner's mayInteract or mob griefing; here only spectator players are
     * refused.
     */
    public boolean m_142265_(Level level, BlockPos pos) { return !(owner instanceof Player p) || !p.m_5833_(); }
}
