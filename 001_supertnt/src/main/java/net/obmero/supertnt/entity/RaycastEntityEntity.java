package net.obmero.supertnt.entity;

import net.obmero.supertnt.CuboidExplosion;
import net.obmero.supertnt.FastRaycastMain;
import net.obmero.supertnt.TheEndTntExplosion;
import net.obmero.supertnt.TrueRulerExplosion;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Server-side mob that drives one large explosion over a few ticks. The byte in tnt picks the
 * explosion kind and must be set before the timer reaches -1.
 */
public class RaycastEntityEntity extends PathfinderMob {
	/**
	 * Values 0 to 6 use the ray explosion with their own parameters, 7 and 8 use their own
	 * explosion classes, and 9 to 12 use the cuboid explosion with a chunk width. Values above 12
	 * also reach the cuboid explosion, with a chunk width of 0.
	 */
	public byte tnt;

	public RaycastEntityEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(SuperTntModEntities.RAYCAST_ENTITY.get(), world);
	}

	public RaycastEntityEntity(EntityType<RaycastEntityEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	public static void init() {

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

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public FastRaycastMain fr = new FastRaycastMain();
	public TheEndTntExplosion ete = new TheEndTntExplosion();
	public TrueRulerExplosion tre = new TrueRulerExplosion();
	public CuboidExplosion ce = new CuboidExplosion();
	/**
	 * Starts at -2 so the first server tick does nothing, which leaves room for tnt to be set
	 * after spawning. Parameters are picked at -1, initialization runs at 0 and the explosion at
	 * 1.
	 */
	private int timer = -2;
	public long mbd = 0;
	private int minradiusx = 0;
	private int maxradiusx = 0;
	private int minradiusy = 0;
	private int maxradiusy = 0;
	private int rayradiusx = 0;
	private int rayradiusy = 0;
	private int chunkswide = 0;
	private boolean chunksloaded = false;
	private boolean rayscalculated = false;
	private boolean text = true;
	private byte effect = 0;
	/**
	 * Defaults of step 1, powermltp 1, effect 0 and specificres 0 stay in place for any kind whose
	 * branch does not set them, such as tnt 0.
	 */
	private byte step = 1;
	private int powermltp = 1;
	private int dmgmltp = 1;
	private int specificres = 0;
	@Override
	public void m_6075_() {
		super.m_6075_();
		{
			// All explosion work runs only on the server side. This cast relies on that check.
			if (!this.f_19853_.m_5776_()) {
				ServerLevel serverWorld = (ServerLevel) this.f_19853_;
				// timer -1: pick parameters, 0: initialize, 1: explode, 2: remove non-raycast types
				if (timer == -1) {
					// Each branch fills every field it needs in the same tick, before
					// initialization reads them one tick later. Kinds 7 and 8 set nothing here
					// because their initializers take only the level, the entity and the position.
					if (tnt == 0) {
						minradiusx = 25;
						maxradiusx = 30;
						minradiusy = 25;
						maxradiusy = 30;
						rayradiusx = 45;
						rayradiusy = 45;
						powermltp = 1;
					} else if (tnt == 1) {
						minradiusx = 46;
						maxradiusx = 50;
						minradiusy = 46;
						maxradiusy = 50;
						rayradiusx = 70;
						rayradiusy = 70;
						powermltp = 4;
						step = 3;
					} else if (tnt == 2) {
						minradiusx = 75;
						maxradiusx = 80;
						minradiusy = 75;
						maxradiusy = 80;
						rayradiusx = 110;
						rayradiusy = 110;
						powermltp = 1000;
						step = 4;
						specificres = 50000;
					} else if (tnt == 3) {
						minradiusx = 76;
						maxradiusx = 80;
						minradiusy = 95;
						maxradiusy = 100;
						rayradiusx = 100;
						rayradiusy = 125;
						powermltp = 10000;
						effect = 3;
						step = 4;
					} else if (tnt == 4) {
						minradiusx = 120;
						maxradiusx = 130;
						minradiusy = 120;
						maxradiusy = 130;
						rayradiusx = 170;
						rayradiusy = 170;
						powermltp = 1000;
						step = 5;
						specificres = 50000;
					} else if (tnt == 5) {
						minradiusx = 130;
						maxradiusx = 140;
						minradiusy = 165;
						maxradiusy = 175;
						rayradiusx = 175;
						rayradiusy = 225;
						powermltp = 10000;
						effect = 2;
						step = 5;
					} else if (tnt == 6) {
						// Kind 6 is the only one with a wide gap between the minimum and maximum
						// radius (95 to 173), and its ray radius of 100 is smaller than that
						// maximum.
						minradiusx = 95;
						maxradiusx = 173;
						minradiusy = 95;
						maxradiusy = 173;
						rayradiusx = 100;
						rayradiusy = 100;
						powermltp = 5;
						effect = 1;
						step = 5;
						specificres = 40;
					} else if (tnt == 9) {
						chunkswide = 100;
					} else if (tnt == 10) {
						chunkswide = 256;
					} else if (tnt == 11) {
						chunkswide = 512;
					} else if (tnt == 12) {
						chunkswide = 2000;
					}
				}
				// Reads the fields chosen at -1, so parameter picking must stay at an earlier
				// timer value. A negative tnt also falls into the first branch and runs with all
				// radii at 0.
				if (timer == 0) {
					if (tnt < 7) {
						fr.initialize(this.f_19853_, this, this.m_20185_(), this.m_20186_(), this.m_20189_(), specificres, minradiusx,
								maxradiusx, minradiusy, maxradiusy, rayradiusx, rayradiusy, step, effect, powermltp,
								dmgmltp);
					} else if (tnt == 7) {
						ete.initialize(this.f_19853_, this, this.m_20185_(), this.m_20186_(), this.m_20189_());
					} else if (tnt == 8) {
						tre.initialize(this.f_19853_, this, this.m_20185_(), this.m_20186_(), this.m_20189_());
					} else if (tnt > 8) {
						ce.initialize(this.f_19853_, this, this.m_20185_(), this.m_20186_(), this.m_20189_(), chunkswide);
					}
				}
				// Runs one tick after initialization, so each explosion object is always
				// initialized before explode is called.
				if (timer == 1) {
					if (tnt < 7) {
						fr.explode();
					} else if (tnt == 7) {
						ete.explode();
					} else if (tnt == 8) {
						tre.explode();
					} else if (tnt > 8) {
						ce.explode();
					}
				}
				// Only kinds above 6 remove the entity here. The ray kinds keep it alive after
				// exploding.
				if (timer == 2) {
					if (tnt > 6) {
						this.m_146870_();
					}
				}
				// Counts up on every server tick with no upper bound. No stage matches after 2, so
				// later ticks only increment the counter.
				timer += 1;
			}
		}
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	@Override
	public SoundEvent m_5592_() {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	/**
	 * Left empty so this mob is not pushed by other entities.
	 */
	@Override
	protected void m_7324_(Entity entityIn) {
	}

	/**
	 * Left empty so this mob does not push other entities.
	 */
	@Override
	protected void m_6138_() {
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

}
