// Stands in for Minecraft (lit TNT: falls, burns its fuse, then explodes).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private int fuse = 80;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }

    public void m_32085_(int fuse) { this.fuse = fuse; }

    public int m_32100_() { return fuse; }

    public void m_8119_() {
        super.m_8119_();
        move(0.04, 0.98);
        if (--fuse > 0) return;
        m_146870_();
        if (!f_19853_.f_46443_) m_32103_();
    }

    /**
     * Minecraft raises the blast by 0.0625 of the entity height, not by 0.0625 blocks as here.
     */
    protected void m_32103_() { f_19853_.m_254849_(this, m_20185_(), m_20186_() + 0.0625, m_20189_(), 4, Level.ExplosionInteraction.TNT); }
}
