/*
 * Holds the mod's block registrations under the "super_tnt" namespace as static RegistryObject
 * handles, all fed into one DeferredRegister. Most entries pass a dedicated block class's
 * no-argument constructor as the supplier, while the last five build a plain Block inline from a
 * property chain. Nothing is constructed when this class loads: each supplier runs only when Forge
 * fires block registration for this register, and only after that do the handles' get() calls
 * return a block. The fluid classes reuse one of these registry names in their own registries, and
 * one field is an alias of another rather than a separate registration.
 */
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
import net.obmero.supertnt.block.CheeseBlockBlock;
import net.obmero.supertnt.block.CheeseBushBlock;
import net.obmero.supertnt.block.CheeseGrassBlock;
import net.obmero.supertnt.block.CheeseLeavesBlock;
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
import net.obmero.supertnt.block.PoopGrassBlock;
import net.obmero.supertnt.block.PoopLeavesBlock;
import net.obmero.supertnt.block.PoopPlantBlock;
import net.obmero.supertnt.block.PoopWaterFluidBlock;
import net.obmero.supertnt.block.RainbowBushBlock;
import net.obmero.supertnt.block.RainbowFlowerBlock;
import net.obmero.supertnt.block.RainbowGrassBlock;
import net.obmero.supertnt.block.RainbowLeavesBlock;
import net.obmero.supertnt.block.RainbowTNTBlock;
import net.obmero.supertnt.block.RakeTNTBlock;
import net.obmero.supertnt.block.ReallyCacaTNTBlock;
import net.obmero.supertnt.block.SaveTNTBlock;
import net.obmero.supertnt.block.SnowTNTBlock;
import net.obmero.supertnt.block.SoBigBlock;
import net.obmero.supertnt.block.SpongeTNTBlock;
import net.obmero.supertnt.block.SuperClusterTNTBlock;
import net.obmero.supertnt.block.SuperFlatTNTBlock;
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
import net.obmero.supertnt.block.WarpTNTBlock;
import net.obmero.supertnt.block.WasteBlock;
import net.obmero.supertnt.block.WaveTNTBlock;
import net.obmero.supertnt.block.WeatherTNTBlock;
import net.obmero.supertnt.block.WeedTNTBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only a holder of static fields, with no methods or constructor logic, so everything it does
 * happens during static initialization, in declaration order.
 */
public class SuperTntModBlocks {
	/**
	 * Must stay the first field because static initializers run top to bottom and every field
	 * below calls REGISTRY.register. If it were moved lower, it would still be null at those
	 * calls, and class initialization would fail with a NullPointerException. The second argument
	 * is the namespace, so an entry named "large_tnt" gets the id "super_tnt:large_tnt".
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "super_tnt");
	/**
	 * LargeTNTBlock::new is used as a Supplier<Block>, so the class needs a no-argument
	 * constructor. The supplier is only stored here, and Forge calls it during block registration.
	 * The returned RegistryObject is a handle keyed by the name, which is why every field is typed
	 * as plain Block even though the concrete classes differ. Each name may be used only once per
	 * register: repeating one makes register throw, and this class would then fail to load.
	 */
	public static final RegistryObject<Block> LARGE_TNT = REGISTRY.register("large_tnt",LargeTNTBlock::new);
	public static final RegistryObject<Block> MASSIVE_TNT = REGISTRY.register("massive_tnt",MassiveTNTBlock::new);
	public static final RegistryObject<Block> THE_SUPER_TNT = REGISTRY.register("the_super_tnt",TheSuperTNTBlock::new);
	public static final RegistryObject<Block> DOOM_TNT = REGISTRY.register("doom_tnt",DoomTNTBlock::new);
	public static final RegistryObject<Block> THE_END_TNT = REGISTRY.register("the_end_tnt",TheEndTNTBlock::new);
	public static final RegistryObject<Block> THE_TRUE_RULER_TNT = REGISTRY.register("the_true_ruler_tnt",TheTrueRulerTNTBlock::new);
	public static final RegistryObject<Block> BLACK_HOLE_TNT = REGISTRY.register("black_hole_tnt",BlackHoleTNTBlock::new);
	public static final RegistryObject<Block> ANTI_DIMENSIONAL_SINGULARITY = REGISTRY.register("anti_dimensional_singularity",AntiDimensionalSingularityBlock::new);
	public static final RegistryObject<Block> NO_TNT = REGISTRY.register("no_tnt",NoTNTBlock::new);
	public static final RegistryObject<Block> NEVER_TNT = REGISTRY.register("never_tnt",NeverTNTBlock::new);
	public static final RegistryObject<Block> BIOME_BUSTER = REGISTRY.register("biome_buster",BiomeBusterBlock::new);
	public static final RegistryObject<Block> CLUSTER_TNT = REGISTRY.register("cluster_tnt",ClusterTNTBlock::new);
	public static final RegistryObject<Block> SUPER_CLUSTER_TNT = REGISTRY.register("super_cluster_tnt",SuperClusterTNTBlock::new);
	public static final RegistryObject<Block> ULTRA_CLUSTER_TNT = REGISTRY.register("ultra_cluster_tnt",UltraClusterTNTBlock::new);
	public static final RegistryObject<Block> HECK_TNT = REGISTRY.register("heck_tnt",HeckTNTBlock::new);
	public static final RegistryObject<Block> FIRE_TNT = REGISTRY.register("fire_tnt",FireTNTBlock::new);
	public static final RegistryObject<Block> SNOW_TNT = REGISTRY.register("snow_tnt",SnowTNTBlock::new);
	public static final RegistryObject<Block> OCEAN_TNT = REGISTRY.register("ocean_tnt",OceanTNTBlock::new);
	public static final RegistryObject<Block> SPONGE_TNT = REGISTRY.register("sponge_tnt",SpongeTNTBlock::new);
	public static final RegistryObject<Block> LAVA_OCEAN_TNT = REGISTRY.register("lava_ocean_tnt",LavaOceanTNTBlock::new);
	public static final RegistryObject<Block> DIAMOND_TNT = REGISTRY.register("diamond_tnt",DiamondTNTBlock::new);
	public static final RegistryObject<Block> HOUSE_TNT = REGISTRY.register("house_tnt",HouseTNTBlock::new);
	public static final RegistryObject<Block> BUNKER_TNT = REGISTRY.register("bunker_tnt",BunkerTNTBlock::new);
	public static final RegistryObject<Block> MOB_TNT = REGISTRY.register("mob_tnt",MobTNTBlock::new);
	public static final RegistryObject<Block> MOB_SWARM_TNT = REGISTRY.register("mob_swarm_tnt",MobSwarmTNTBlock::new);
	public static final RegistryObject<Block> ATOMIC_MOB_SWARM_TNT = REGISTRY.register("atomic_mob_swarm_tnt",AtomicMobSwarmTNTBlock::new);
	public static final RegistryObject<Block> ANTI_MOB_TNT = REGISTRY.register("anti_mob_tnt",AntiMobTNTBlock::new);
	public static final RegistryObject<Block> ARROW_TNT = REGISTRY.register("arrow_tnt",ArrowTNTBlock::new);
	public static final RegistryObject<Block> TREE_TNT = REGISTRY.register("tree_tnt",TreeTNTBlock::new);
	public static final RegistryObject<Block> FOREST_TNT = REGISTRY.register("forest_tnt",ForestTNTBlock::new);
	public static final RegistryObject<Block> TINY_ISLAND_TNT = REGISTRY.register("tiny_island_tnt",TinyIslandTNTBlock::new);
	public static final RegistryObject<Block> ISLAND_TNT = REGISTRY.register("island_tnt",IslandTNTBlock::new);
	public static final RegistryObject<Block> NOSTALGIA_TNT = REGISTRY.register("nostalgia_tnt",NostalgiaTNTBlock::new);
	public static final RegistryObject<Block> EVERYTHING_TNT = REGISTRY.register("everything_tnt",EverythingTNTBlock::new);
	public static final RegistryObject<Block> RAINBOW_TNT = REGISTRY.register("rainbow_tnt",RainbowTNTBlock::new);
	public static final RegistryObject<Block> TRUMP_TNT = REGISTRY.register("trump_tnt",TrumpTNTBlock::new);
	public static final RegistryObject<Block> KIM_JONG_TNT = REGISTRY.register("kim_jong_tnt",KimJongTNTBlock::new);
	public static final RegistryObject<Block> IS_IT_CHRISTMAS_TNT = REGISTRY.register("is_it_christmas_tnt",IsItChristmasTNTBlock::new);
	public static final RegistryObject<Block> CACA_TNT = REGISTRY.register("caca_tnt",CacaTNTBlock::new);
	public static final RegistryObject<Block> REALLY_CACA_TNT = REGISTRY.register("really_caca_tnt",ReallyCacaTNTBlock::new);
	public static final RegistryObject<Block> CHEESY_TNT = REGISTRY.register("cheesy_tnt",CheesyTNTBlock::new);
	public static final RegistryObject<Block> FLAT_TNT = REGISTRY.register("flat_tnt",FlatTNTBlock::new);
	public static final RegistryObject<Block> SUPER_FLAT_TNT = REGISTRY.register("super_flat_tnt",SuperFlatTNTBlock::new);
	/**
	 * Not a registration: VERY_FLAT_TNT is the same RegistryObject as SUPER_FLAT_TNT, so both
	 * fields resolve to one block with the id "super_tnt:super_flat_tnt". It must stay below
	 * SUPER_FLAT_TNT, because a static field read before its initializer has run yields null.
	 * Making it a separate block would need its own register call with a new name, since reusing
	 * "super_flat_tnt" would be rejected as a duplicate.
	 */
	public static final RegistryObject<Block> VERY_FLAT_TNT = SUPER_FLAT_TNT;
	public static final RegistryObject<Block> MINING_TNT = REGISTRY.register("mining_tnt",MiningTNTBlock::new);
	public static final RegistryObject<Block> RAKE_TNT = REGISTRY.register("rake_tnt",RakeTNTBlock::new);
	public static final RegistryObject<Block> TIME_TNT = REGISTRY.register("time_tnt",TimeTNTBlock::new);
	public static final RegistryObject<Block> WEATHER_TNT = REGISTRY.register("weather_tnt",WeatherTNTBlock::new);
	public static final RegistryObject<Block> LIGHTNING_TNT = REGISTRY.register("lightning_tnt",LightningTNTBlock::new);
	public static final RegistryObject<Block> CRACK_TNT = REGISTRY.register("crack_tnt",CrackTNTBlock::new);
	public static final RegistryObject<Block> WEED_TNT = REGISTRY.register("weed_tnt",WeedTNTBlock::new);
	public static final RegistryObject<Block> FACT_TNT = REGISTRY.register("fact_tnt",FactTNTBlock::new);
	public static final RegistryObject<Block> CAVE_TNT = REGISTRY.register("cave_tnt",CaveTNTBlock::new);
	public static final RegistryObject<Block> SAVE_TNT = REGISTRY.register("save_tnt",SaveTNTBlock::new);
	public static final RegistryObject<Block> WAVE_TNT = REGISTRY.register("wave_tnt",WaveTNTBlock::new);
	public static final RegistryObject<Block> AIRBORNE_TNT = REGISTRY.register("airborne_tnt",AirborneTNTBlock::new);
	public static final RegistryObject<Block> JAIL_TNT = REGISTRY.register("jail_tnt",JailTNTBlock::new);
	public static final RegistryObject<Block> TELEPORTATION_TNT = REGISTRY.register("teleportation_tnt",TeleportationTNTBlock::new);
	public static final RegistryObject<Block> WARP_TNT = REGISTRY.register("warp_tnt",WarpTNTBlock::new);
	public static final RegistryObject<Block> ATOMIC_DIAMOND_TNT = REGISTRY.register("atomic_diamond_tnt",AtomicDiamondTNTBlock::new);
	public static final RegistryObject<Block> ATOMIC_LAVA_NUKE_TNT = REGISTRY.register("atomic_lava_nuke_tnt",AtomicLavaNukeTNTBlock::new);
	public static final RegistryObject<Block> UBER_TNT = REGISTRY.register("uber_tnt",UberTNTBlock::new);
	public static final RegistryObject<Block> SO_BIG = REGISTRY.register("so_big",SoBigBlock::new);

	/**
	 * Field order here sets the order in which entries are added to REGISTRY. Each block is still
	 * identified by its name, so reordering fields changes no id.
	 */
	public static final RegistryObject<Block> CACA = REGISTRY.register("caca",CacaBlock::new);
	public static final RegistryObject<Block> POOP_GRASS = REGISTRY.register("poop_grass",PoopGrassBlock::new);
	public static final RegistryObject<Block> POOP_LEAVES = REGISTRY.register("poop_leaves",PoopLeavesBlock::new);
	public static final RegistryObject<Block> POOP_PLANT = REGISTRY.register("poop_plant",PoopPlantBlock::new);
	public static final RegistryObject<Block> CHEESE_BLOCK = REGISTRY.register("cheese_block",CheeseBlockBlock::new);
	public static final RegistryObject<Block> CHEESE_GRASS = REGISTRY.register("cheese_grass",CheeseGrassBlock::new);
	public static final RegistryObject<Block> CHEESE_BUSH = REGISTRY.register("cheese_bush",CheeseBushBlock::new);
	public static final RegistryObject<Block> CHEESE_LEAVES = REGISTRY.register("cheese_leaves",CheeseLeavesBlock::new);
	/**
	 * Shares the name "poop_water_fluid" with the source fluid in SuperTntModFluids and the fluid
	 * type in SuperTntModFluidTypes. Names only need to be unique within one registry, so the
	 * block, the fluid and the fluid type can each have the id "super_tnt:poop_water_fluid"
	 * without clashing. Renaming one of them does not rename the others.
	 */
	public static final RegistryObject<Block> POOP_WATER_FLUID = REGISTRY.register("poop_water_fluid",PoopWaterFluidBlock::new);
	public static final RegistryObject<Block> RAINBOW_GRASS = REGISTRY.register("rainbow_grass", RainbowGrassBlock::new);
	public static final RegistryObject<Block> RAINBOW_BUSH = REGISTRY.register("rainbow_bush", RainbowBushBlock::new);
	public static final RegistryObject<Block> RAINBOW_FLOWER = REGISTRY.register("rainbow_flower",
			RainbowFlowerBlock::new);
	public static final RegistryObject<Block> RAINBOW_LEAVES = REGISTRY.register("rainbow_leaves",
			RainbowLeavesBlock::new);
	public static final RegistryObject<Block> WASTE = REGISTRY.register("waste",WasteBlock::new);
	/**
	 * Built inline as a plain Block instead of a dedicated class, so it has no behaviour beyond
	 * what the property chain sets. The lambda creates a fresh Properties object on every call, so
	 * the five inline entries share only the written chain, not an object. Editing one entry's
	 * chain, including its 0.8f argument, affects that block alone.
	 */
	public static final RegistryObject<Block> NOANSWER =
			REGISTRY.register("noanswer", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(0.8f)));
	
	/**
	 * Uses the same chain as NOANSWER and is registered under "yesanswer". The two blocks differ
	 * only in id, so code that must tell them apart has to compare the block instances or their
	 * registry names.
	 */
	public static final RegistryObject<Block> YESANSWER =
			REGISTRY.register("yesanswer", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(0.8f)));

/**
 * Here the field name and the registry id differ. Code refers to EYE_BLOCK, while anything keyed
 * by id, such as data files, commands or saved worlds, uses "super_tnt:eyeblocklol". Changing the
 * string changes the id, so blocks already saved under the old id would not load as this block;
 * renaming the field changes nothing outside the code.
 */
public static final RegistryObject<Block> EYE_BLOCK =
REGISTRY.register("eyeblocklol", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(0.8f)));
public static final RegistryObject<Block> MOUTH_BLOCK =
REGISTRY.register("mouthblocklol", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(0.8f)));
/**
 * As with EYE_BLOCK, only the id "eyeblockhighlol" is stored and matched by name, and the field
 * name EYE_BLOCK_HIGH is seen only by code.
 */
public static final RegistryObject<Block> EYE_BLOCK_HIGH =
REGISTRY.register("eyeblockhighlol", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(0.8f)));

}
