package net.obmero.supertnt.init;

import net.obmero.supertnt.block.AirborneTNTBlock;
import net.obmero.supertnt.block.AntiDimensionalSingularityBlock;
import net.obmero.supertnt.block.AntiMobTNTBlock;
import net.obmero.supertnt.block.ArrowTNTBlock;
import net.obmero.supertnt.block.AtomicDiamondTNTBlock;
import net.obmero.supertnt.block.AtomicLavaNukeTNTBlock;
import net.obmero.supertnt.block.AtomicMobSwarmTNTBlock;
import net.obmero.supertnt.block.BiomeBusterBlock;
import net.obmero.supertnt.block.BlackHoleTNTBlock;
import net.obmero.supertnt.block.BunkerTNTBlock;
import net.obmero.supertnt.block.CacaBlock;
import net.obmero.supertnt.block.CacaTNTBlock;
import net.obmero.supertnt.block.CaveTNTBlock;
import net.obmero.supertnt.block.CheesyTNTBlock;
import net.obmero.supertnt.block.ClusterTNTBlock;
import net.obmero.supertnt.block.CrackTNTBlock;
import net.obmero.supertnt.block.DiamondTNTBlock;
import net.obmero.supertnt.block.DoomTNTBlock;
import net.obmero.supertnt.block.EverythingTNTBlock;
import net.obmero.supertnt.block.FactTNTBlock;
import net.obmero.supertnt.block.FireTNTBlock;
import net.obmero.supertnt.block.FlatTNTBlock;
import net.obmero.supertnt.block.ForestTNTBlock;
import net.obmero.supertnt.block.HeckTNTBlock;
import net.obmero.supertnt.block.HouseTNTBlock;
import net.obmero.supertnt.block.IsItChristmasTNTBlock;
import net.obmero.supertnt.block.IslandTNTBlock;
import net.obmero.supertnt.block.JailTNTBlock;
import net.obmero.supertnt.block.KimJongTNTBlock;
import net.obmero.supertnt.block.LargeTNTBlock;
import net.obmero.supertnt.block.LavaOceanTNTBlock;
import net.obmero.supertnt.block.LightningTNTBlock;
import net.obmero.supertnt.block.MassiveTNTBlock;
import net.obmero.supertnt.block.MiningTNTBlock;
import net.obmero.supertnt.block.MobSwarmTNTBlock;
import net.obmero.supertnt.block.MobTNTBlock;
import net.obmero.supertnt.block.NeverTNTBlock;
import net.obmero.supertnt.block.NoTNTBlock;
import net.obmero.supertnt.block.NostalgiaTNTBlock;
import net.obmero.supertnt.block.OceanTNTBlock;
import net.obmero.supertnt.block.RainbowTNTBlock;
import net.obmero.supertnt.block.RakeTNTBlock;
import net.obmero.supertnt.block.ReallyCacaTNTBlock;
import net.obmero.supertnt.block.SaveTNTBlock;
import net.obmero.supertnt.block.SnowTNTBlock;
import net.obmero.supertnt.block.SoBigBlock;
import net.obmero.supertnt.block.SpongeTNTBlock;
import net.obmero.supertnt.block.SuperClusterTNTBlock;
import net.obmero.supertnt.block.TeleportationTNTBlock;
import net.obmero.supertnt.block.TheEndTNTBlock;
import net.obmero.supertnt.block.TheSuperTNTBlock;
import net.obmero.supertnt.block.TheTrueRulerTNTBlock;
import net.obmero.supertnt.block.TimeTNTBlock;
import net.obmero.supertnt.block.TinyIslandTNTBlock;
import net.obmero.supertnt.block.TreeTNTBlock;
import net.obmero.supertnt.block.TrumpTNTBlock;
import net.obmero.supertnt.block.UberTNTBlock;
import net.obmero.supertnt.block.UltraClusterTNTBlock;
import net.obmero.supertnt.block.VeryFlatTNTBlock;
import net.obmero.supertnt.block.WarpTNTBlock;
import net.obmero.supertnt.block.WaveTNTBlock;
import net.obmero.supertnt.block.WeatherTNTBlock;
import net.obmero.supertnt.block.WeedTNTBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every block of the mod. Each constant is registered under the "super_tnt" namespace with
 * the string given as its path.
 */
public class SuperTntModBlocks {
	/**
	 * This register only collects the entries. The blocks exist only after it is attached to the
	 * mod event bus.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "super_tnt");

	/**
	 * The string is the block's registry id, and saved worlds refer to blocks by this id. Renaming
	 * it changes which block those saved references resolve to, while renaming the Java constant
	 * does not.
	 */
	public static final RegistryObject<Block> LARGE_TNT = REGISTRY.register("large_tnt", LargeTNTBlock::new);

	public static final RegistryObject<Block> MASSIVE_TNT = REGISTRY.register("massive_tnt", MassiveTNTBlock::new);

	public static final RegistryObject<Block> THE_SUPER_TNT = REGISTRY.register("the_super_tnt", TheSuperTNTBlock::new);

	public static final RegistryObject<Block> DOOM_TNT = REGISTRY.register("doom_tnt", DoomTNTBlock::new);

	public static final RegistryObject<Block> THE_END_TNT = REGISTRY.register("the_end_tnt", TheEndTNTBlock::new);

	/**
	 * A registry id may contain only lowercase letters, digits, underscores, dots, slashes and
	 * hyphens. Longer names like this one must keep to that form.
	 */
	public static final RegistryObject<Block> THE_TRUE_RULER_TNT = REGISTRY.register("the_true_ruler_tnt",
			TheTrueRulerTNTBlock::new);

	public static final RegistryObject<Block> BLACK_HOLE_TNT = REGISTRY.register("black_hole_tnt",
			BlackHoleTNTBlock::new);

	/**
	 * Each id must be unique within this register, and a duplicate id fails at registration.
	 */
	public static final RegistryObject<Block> ANTI_DIMENSIONAL_SINGULARITY = REGISTRY
			.register("anti_dimensional_singularity", AntiDimensionalSingularityBlock::new);

	public static final RegistryObject<Block> NO_TNT = REGISTRY.register("no_tnt", NoTNTBlock::new);

	public static final RegistryObject<Block> NEVER_TNT = REGISTRY.register("never_tnt", NeverTNTBlock::new);

	/**
	 * The block is built through the supplier only when the register fires, not when this class
	 * loads. Code must not call get on these objects before registration is done.
	 */
	public static final RegistryObject<Block> BIOME_BUSTER = REGISTRY.register("biome_buster", BiomeBusterBlock::new);

	public static final RegistryObject<Block> CLUSTER_TNT = REGISTRY.register("cluster_tnt", ClusterTNTBlock::new);

	public static final RegistryObject<Block> SUPER_CLUSTER_TNT = REGISTRY.register("super_cluster_tnt",
			SuperClusterTNTBlock::new);

	public static final RegistryObject<Block> ULTRA_CLUSTER_TNT = REGISTRY.register("ultra_cluster_tnt",
			UltraClusterTNTBlock::new);

	public static final RegistryObject<Block> HECK_TNT = REGISTRY.register("heck_tnt", HeckTNTBlock::new);

	public static final RegistryObject<Block> FIRE_TNT = REGISTRY.register("fire_tnt", FireTNTBlock::new);

	public static final RegistryObject<Block> SNOW_TNT = REGISTRY.register("snow_tnt", SnowTNTBlock::new);

	public static final RegistryObject<Block> OCEAN_TNT = REGISTRY.register("ocean_tnt", OceanTNTBlock::new);

	public static final RegistryObject<Block> SPONGE_TNT = REGISTRY.register("sponge_tnt", SpongeTNTBlock::new);

	public static final RegistryObject<Block> LAVA_OCEAN_TNT = REGISTRY.register("lava_ocean_tnt",
			LavaOceanTNTBlock::new);

	public static final RegistryObject<Block> DIAMOND_TNT = REGISTRY.register("diamond_tnt", DiamondTNTBlock::new);

	public static final RegistryObject<Block> HOUSE_TNT = REGISTRY.register("house_tnt", HouseTNTBlock::new);

	public static final RegistryObject<Block> BUNKER_TNT = REGISTRY.register("bunker_tnt", BunkerTNTBlock::new);

	public static final RegistryObject<Block> MOB_TNT = REGISTRY.register("mob_tnt", MobTNTBlock::new);

	public static final RegistryObject<Block> MOB_SWARM_TNT = REGISTRY.register("mob_swarm_tnt", MobSwarmTNTBlock::new);

	public static final RegistryObject<Block> ATOMIC_MOB_SWARM_TNT = REGISTRY.register("atomic_mob_swarm_tnt",
			AtomicMobSwarmTNTBlock::new);

	public static final RegistryObject<Block> ANTI_MOB_TNT = REGISTRY.register("anti_mob_tnt", AntiMobTNTBlock::new);

	public static final RegistryObject<Block> ARROW_TNT = REGISTRY.register("arrow_tnt", ArrowTNTBlock::new);

	public static final RegistryObject<Block> TREE_TNT = REGISTRY.register("tree_tnt", TreeTNTBlock::new);

	public static final RegistryObject<Block> FOREST_TNT = REGISTRY.register("forest_tnt", ForestTNTBlock::new);

	public static final RegistryObject<Block> TINY_ISLAND_TNT = REGISTRY.register("tiny_island_tnt",
			TinyIslandTNTBlock::new);

	public static final RegistryObject<Block> ISLAND_TNT = REGISTRY.register("island_tnt", IslandTNTBlock::new);

	public static final RegistryObject<Block> NOSTALGIA_TNT = REGISTRY.register("nostalgia_tnt", NostalgiaTNTBlock::new);

	public static final RegistryObject<Block> EVERYTHING_TNT = REGISTRY.register("everything_tnt",
			EverythingTNTBlock::new);

	public static final RegistryObject<Block> RAINBOW_TNT = REGISTRY.register("rainbow_tnt", RainbowTNTBlock::new);

	public static final RegistryObject<Block> TRUMP_TNT = REGISTRY.register("trump_tnt", TrumpTNTBlock::new);

	public static final RegistryObject<Block> KIM_JONG_TNT = REGISTRY.register("kim_jong_tnt", KimJongTNTBlock::new);

	public static final RegistryObject<Block> IS_IT_CHRISTMAS_TNT = REGISTRY.register("is_it_christmas_tnt",
			IsItChristmasTNTBlock::new);

	/**
	 * Ids here and the similar plain id caca further down stay distinct. Only the full id string
	 * has to be unique, not its prefix.
	 */
	public static final RegistryObject<Block> CACA_TNT = REGISTRY.register("caca_tnt", CacaTNTBlock::new);

	public static final RegistryObject<Block> REALLY_CACA_TNT = REGISTRY.register("really_caca_tnt",
			ReallyCacaTNTBlock::new);

	public static final RegistryObject<Block> CHEESY_TNT = REGISTRY.register("cheesy_tnt", CheesyTNTBlock::new);

	public static final RegistryObject<Block> FLAT_TNT = REGISTRY.register("flat_tnt", FlatTNTBlock::new);

	public static final RegistryObject<Block> VERY_FLAT_TNT = REGISTRY.register("very_flat_tnt", VeryFlatTNTBlock::new);

	public static final RegistryObject<Block> MINING_TNT = REGISTRY.register("mining_tnt", MiningTNTBlock::new);

	public static final RegistryObject<Block> RAKE_TNT = REGISTRY.register("rake_tnt", RakeTNTBlock::new);

	public static final RegistryObject<Block> TIME_TNT = REGISTRY.register("time_tnt", TimeTNTBlock::new);

	public static final RegistryObject<Block> WEATHER_TNT = REGISTRY.register("weather_tnt", WeatherTNTBlock::new);

	public static final RegistryObject<Block> LIGHTNING_TNT = REGISTRY.register("lightning_tnt", LightningTNTBlock::new);

	public static final RegistryObject<Block> CRACK_TNT = REGISTRY.register("crack_tnt", CrackTNTBlock::new);

	public static final RegistryObject<Block> WEED_TNT = REGISTRY.register("weed_tnt", WeedTNTBlock::new);

	public static final RegistryObject<Block> FACT_TNT = REGISTRY.register("fact_tnt", FactTNTBlock::new);

	public static final RegistryObject<Block> CAVE_TNT = REGISTRY.register("cave_tnt", CaveTNTBlock::new);

	public static final RegistryObject<Block> SAVE_TNT = REGISTRY.register("save_tnt", SaveTNTBlock::new);

	public static final RegistryObject<Block> WAVE_TNT = REGISTRY.register("wave_tnt", WaveTNTBlock::new);

	public static final RegistryObject<Block> AIRBORNE_TNT = REGISTRY.register("airborne_tnt", AirborneTNTBlock::new);

	public static final RegistryObject<Block> JAIL_TNT = REGISTRY.register("jail_tnt", JailTNTBlock::new);

	public static final RegistryObject<Block> TELEPORTATION_TNT = REGISTRY.register("teleportation_tnt",
			TeleportationTNTBlock::new);

	public static final RegistryObject<Block> WARP_TNT = REGISTRY.register("warp_tnt", WarpTNTBlock::new);

	public static final RegistryObject<Block> ATOMIC_DIAMOND_TNT = REGISTRY.register("atomic_diamond_tnt",
			AtomicDiamondTNTBlock::new);

	public static final RegistryObject<Block> ATOMIC_LAVA_NUKE_TNT = REGISTRY.register("atomic_lava_nuke_tnt",
			AtomicLavaNukeTNTBlock::new);

	/**
	 * Entries are added in field order because static initializers run top to bottom.
	 */
	public static final RegistryObject<Block> UBER_TNT = REGISTRY.register("uber_tnt", UberTNTBlock::new);

	/**
	 * New blocks are added the same way, with a static final field calling register on this
	 * register. Any other reference to them must go through the returned object.
	 */
	public static final RegistryObject<Block> SO_BIG = REGISTRY.register("so_big", SoBigBlock::new);

	public static final RegistryObject<Block> CACA = REGISTRY.register("caca", CacaBlock::new);
}
