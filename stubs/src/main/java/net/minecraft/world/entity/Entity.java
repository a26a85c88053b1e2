// Stands in for Minecraft (anything that moves in a level).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public Level f_19853_;
    public boolean f_19864_;
    private final EntityType<?> type;
    private double x, y, z;
    private float yRot;
    private Vec3 delta = Vec3.ZERO;
    private int fireTicks;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.f_19853_ = level; }

    public EntityType<?> getType() { return type; }

    public Level m_9236_() { return f_19853_; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20188_() { return y + type.height * 0.85; }

    public float getYRot() { return yRot; }

    public BlockPos blockPosition() { return BlockPos.m_274561_(x, y, z); }

    public AABB getBoundingBox() { double w = type.width / 2; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public Vec3 getDeltaMovement() { return delta; }

    public void m_20334_(double x, double y, double z) { delta = new Vec3(x, y, z); }

    public void m_246865_(Vec3 v) { delta = delta.add(v.x, v.y, v.z); }

    /**
     * The xRot argument is ignored here, whereas Minecraft's moveTo also sets the pitch.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; }

    public void m_20219_(Vec3 v) { m_6034_(v.x, v.y, v.z); }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public void m_146870_() { removed = true; }

    public boolean m_213877_() { return removed; }

    public void setSecondsOnFire(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }

    public boolean m_6060_() { return fireTicks > 0; }

    public boolean m_5833_() { return false; }

    public boolean m_6094_() { return false; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /**
     * Gives null, while in Minecraft each entity class must supply its own spawn packet.
     */
    public Packet<?> m_5654_() { return null; }

    public void m_8119_() { m_6075_(); }

    public void m_6075_() {
        if (fireTicks > 0) fireTicks--;
        if (y < f_19853_.m_141937_() - 64) m_146870_();
    }

    /** Falls by gravity, moves by its motion without entering solid blocks, then slows by drag. */
    protected void move(double gravity, double drag) {
        Vec3 d = delta.add(0, -gravity, 0);
        double nx = x + d.x, ny = y + d.y, nz = z + d.z;
        if (solid(nx, y, z)) { nx = x; d = d.multiply(0, 1, 1); }
        if (solid(nx, y, nz)) { nz = z; d = d.multiply(1, 1, 0); }
        for (int b = (int) Math.floor(y) - 1; d.y < 0 && b >= Math.floor(ny); b--) if (solid(nx, b, nz)) { ny = b + 1; d = d.multiply(0.7, 0, 0.7); }
        if (d.y > 0 && solid(nx, ny + type.height, nz)) { ny = y; d = d.multiply(1, 0, 1); }
        m_6034_(nx, ny, nz);
        delta = d.multiply(drag, drag, drag);
    }

    private boolean solid(double x, double y, double z) { return f_19853_.m_8055_(BlockPos.m_274561_(x, y, z)).m_280296_(); }
}
