/*
 * A PathfinderMob that exists to set off one explosion at its own position. On its first
 * server-side call of m_6075_ it turns the tnt kind into radii, edge, power and damage
 * multipliers, effect and shape. On the next call it builds a VeryFastRaycast or an Explosion from
 * those fields, or from constants for some kinds, and runs explode. From the fourth call on it
 * calls m_146870_. The tnt field, and owner if wanted, must be set before the first call, because
 * tnt is read for configuration only once. Several other overrides return false or have empty
 * bodies.
 */
package net.obmero.supertnt.entity;

import net.obmero.supertnt.explosion.Explosion;
import net.obmero.supertnt.explosion.VeryFastRaycast;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class RaycastEntityEntity extends PathfinderMob {
	/**
	 * Ignores the spawn message and delegates with the type registered in SuperTntModEntities, so
	 * both constructors build the same type.
	 */
	public RaycastEntityEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(SuperTntModEntities.RAYCAST_ENTITY.get(), world);
	}

	public RaycastEntityEntity(EntityType<RaycastEntityEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}
	
	/**
	 * The first phase configures LARGE through BIOMEBUSTER and the four chunk-width kinds, while
	 * END and TRUERULER take constants when they explode.
	 */
	public enum Tnt {
    	LARGE,
    	MASSIVE,
    	SUPER,
    	UBER,
    	DOOM,
    	SOBIG,
    	END,
    	TRUERULER,
    	BLACKHOLE,
    	ANTIDIMENSIONAL,
    	NO,
    	NEVER,
    	BIOMEBUSTER,
    	MULTIBIOMEBUSTER
    }
	
	/**
	 * -1 means not yet configured. The explosion runs when timer is 0, nothing happens when it is
	 * 1, and m_146870_ runs on every call once it is above 1.
	 */
	private int timer = -1;
	/**
	 * If this is still null on the first call, no comparison matches, so nothing is configured and
	 * nothing explodes.
	 */
	public Tnt tnt;
	/**
	 * Passed unchanged to whichever explosion is built.
	 */
	public LivingEntity owner;
	public long mbd = 0;
	/**
	 * Zero means unset: after configuration, maxradiusy and rayradiusx fall back to maxradiusx.
	 */
	private int maxradiusx = 0;
	private int maxradiusy = 0;
	private int rayradiusx = 0;
	/**
	 * Set only for the four cuboid kinds and multiplied by 16 when the explosion is built.
	 */
	private int chunkswide = 0;
	private Explosion.Effect effect = Explosion.Effect.NONE;
	/**
	 * Defaults for kinds that don't override them; for example, LARGE keeps dmgmltp 1, effect NONE
	 * and shape SPHERE.
	 */
	private int edge = 1;
	private int powermltp = 1;
	private float dmgmltp = 1;
	private Explosion.Shape shape = Explosion.Shape.SPHERE;
	
	@Override
	public void m_6075_() {
		super.m_6075_();
		Level level = m_9236_();
		// The cast to ServerLevel depends on this check, and the client copy never advances timer
		// because the increment sits inside it.
		if (!level.m_5776_()) {
			ServerLevel serverWorld = (ServerLevel) level;
			if (timer == -1) {
				if (tnt == Tnt.LARGE) {
					maxradiusx = 30;
					edge = 5;
					powermltp = 2;
				} else if (tnt == Tnt.MASSIVE) {
					maxradiusx = 50;
					edge = 5;
					powermltp = 6;
				} else if (tnt == Tnt.SUPER) {
					maxradiusx = 80;
					edge = 5;
					powermltp = 1000;
				} else if (tnt == Tnt.UBER) {
					maxradiusx = 80;
                    maxradiusy = 100;
                    edge = 5;
                    powermltp = 10000;
                    dmgmltp = 2;
                    effect = Explosion.Effect.WASTE;
                    shape = Explosion.Shape.ELLIPSOID;
				} else if (tnt == Tnt.DOOM) {
					maxradiusx = 133;
                    edge = 10;
                    powermltp = 1000;
				} else if (tnt == Tnt.SOBIG) {
					maxradiusx = 140;
                    maxradiusy = 175;
                    edge = 5;
                    powermltp = 25000;
                    effect = Explosion.Effect.WASTE;
                    shape = Explosion.Shape.ELLIPSOID;
				} else if (tnt == Tnt.BIOMEBUSTER) {
					maxradiusx = 170;
                    edge = 60;
                    powermltp = 8;
                    effect = Explosion.Effect.FIRE;
				} else if (tnt == Tnt.BLACKHOLE) {
					chunkswide = 100;
				} else if (tnt == Tnt.ANTIDIMENSIONAL) {
					chunkswide = 256;
				} else if (tnt == Tnt.NO) {
					chunkswide = 512;
				} else if (tnt == Tnt.NEVER) {
					chunkswide = 2000;
				}
				
				// For example, LARGE ends with all three radii at 30, while UBER keeps maxradiusy
				// 100 and gets rayradiusx 80.
				if (maxradiusy == 0) {
                    maxradiusy = maxradiusx;
                }
                if (rayradiusx == 0) {
                    rayradiusx = maxradiusx;
                }
			} else if (timer == 0) {
                double x = this.m_20185_();
                double y = this.m_20186_();
                double z = this.m_20189_();
                
                // Both raycast branches pass the fields set in the first phase, with a constant 1
                // after shape.
                if (tnt == Tnt.SOBIG) {
                	VeryFastRaycast vfr = new VeryFastRaycast(
                			level,
                			x,
                			y,
                			z,
                			edge,
                			maxradiusx,
                			maxradiusy,
                	        rayradiusx,
                	        shape,
                	        1,
                	        powermltp,
                	        dmgmltp,
                	        effect,
                	        owner);
                	
                	vfr.explode();
                } else if (tnt == Tnt.LARGE || tnt == Tnt.MASSIVE || tnt == Tnt.SUPER || tnt == Tnt.UBER || tnt == Tnt.DOOM || tnt == Tnt.BIOMEBUSTER) {
                	VeryFastRaycast vfr = new VeryFastRaycast(
                			level,
                			x,
                			y,
                			z,
                			edge,
                			maxradiusx,
                			maxradiusy,
                	        rayradiusx,
                	        shape,
                	        1,
                	        powermltp,
                	        dmgmltp,
                	        effect,
                	        owner);
                	
                	vfr.explode();
                } else if (tnt == Tnt.END) {
                	// END ignores the configured fields and passes only constants and owner.
                	Explosion exp = new Explosion(
                			serverWorld,
                			x,
                			y,
                			z,
                			0,
                			310,
                			270,
                			Explosion.Shape.SPINNINGTOP,
                			50000,
                			1f,
                			1f,
                			owner);
                	
                	exp.explode();
                } else if (tnt == Tnt.TRUERULER) {
                	// When the span between m_151558_ and m_141937_ is at most 384, y is placed
                	// 192 above the lower value; bounds of -64 and 320 give a span of 384 and y =
                	// 128.
                	if (level.m_151558_() - level.m_141937_() <= 384) {
                		y = level.m_141937_() + 192;
                	}
                	
                	Explosion exp = new Explosion(
                			serverWorld,
                			x,
                			y,
                			z,
                			0,
                			425,
                			384,
                			Explosion.Shape.CYLINDER,
                			50000,
                			1f,
                			1f,
                			owner);
                	
                	exp.explode();
                	
                } else if (tnt == Tnt.BLACKHOLE || tnt == Tnt.ANTIDIMENSIONAL || tnt == Tnt.NO || tnt == Tnt.NEVER) {
                	if (level.m_151558_() - level.m_141937_() <= 384) {
                		y = level.m_141937_() + 192;
                	}
                	
                	// y is placed the same way as for TRUERULER; the size argument is chunkswide
                	// times 16, so BLACKHOLE gives 1600 and NEVER gives 32000.
                	Explosion exp = new Explosion(
                			serverWorld,
                			x,
                			y,
                			z,
                			0,
                			chunkswide * 16,
                			384,
                			Explosion.Shape.CUBOID,
                			50000,
                			1f,
                			1f,
                			owner);
                	
                	exp.explode();
                }
            } else if (timer > 1) {
                m_146870_();
            }
            // Runs after every branch, including configuration, which moves timer from -1 to 0 so
            // the explosion follows on the very next call.
            timer++;
		}
	}

	@NotNull
	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(@NotNull DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	public boolean m_6469_(@NotNull DamageSource source, float amount) {
		return false;
	}

	@Override
	protected void m_7324_(@NotNull Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}
	
	public static void init() {
	}

	@Override
	public Packet<?> m_5654_() {
		// Uses Forge's spawning packet rather than the vanilla one.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
