/*
 * Declares the mod's primed explosive entity types and queues each one for creation in the Forge
 * entity-type registry under the namespace super_tnt. Each public static field holds a
 * RegistryObject handle. Its supplier builds an EntityType from a constructor reference,
 * MobCategory.MISC, the float pair 1f, 1f and a string equal to the entry's registry id. Nothing
 * is built while the class initializes. The suppliers run only after REGISTRY has been attached to
 * a mod event bus and that bus fires the registry event. Only then can the fields' values be read.
 * Fields are queued in their declaration order.
 */
package net.obmero.supertnt.init;

import net.obmero.supertnt.primedtnt.PrimedAirborneTntEntity;
import net.obmero.supertnt.primedtnt.PrimedAntiMobTntEntity;
import net.obmero.supertnt.primedtnt.PrimedAntiTntEntity;
import net.obmero.supertnt.primedtnt.PrimedArrowTntEntity;
import net.obmero.supertnt.primedtnt.PrimedAtomicDiamondTntEntity;
import net.obmero.supertnt.primedtnt.PrimedAtomicLavaTntEntity;
import net.obmero.supertnt.primedtnt.PrimedAtomicMobTntEntity;
import net.obmero.supertnt.primedtnt.PrimedBiomeBusterEntity;
import net.obmero.supertnt.primedtnt.PrimedBlackHoleTntEntity;
import net.obmero.supertnt.primedtnt.PrimedBunkerTntEntity;
import net.obmero.supertnt.primedtnt.PrimedCacaTntEntity;
import net.obmero.supertnt.primedtnt.PrimedCaveTntEntity;
import net.obmero.supertnt.primedtnt.PrimedCheesyTntEntity;
import net.obmero.supertnt.primedtnt.PrimedChristmasTntEntity;
import net.obmero.supertnt.primedtnt.PrimedClusterTntEntity;
import net.obmero.supertnt.primedtnt.PrimedCrackTntEntity;
import net.obmero.supertnt.primedtnt.PrimedDiamondTntEntity;
import net.obmero.supertnt.primedtnt.PrimedDoomTntEntity;
import net.obmero.supertnt.primedtnt.PrimedEndTntEntity;
import net.obmero.supertnt.primedtnt.PrimedEverythingTntEntity;
import net.obmero.supertnt.primedtnt.PrimedFactTntEntity;
import net.obmero.supertnt.primedtnt.PrimedFireTntEntity;
import net.obmero.supertnt.primedtnt.PrimedFlatTntEntity;
import net.obmero.supertnt.primedtnt.PrimedForestTntEntity;
import net.obmero.supertnt.primedtnt.PrimedHeckTntEntity;
import net.obmero.supertnt.primedtnt.PrimedHouseTntEntity;
import net.obmero.supertnt.primedtnt.PrimedIslandTntEntity;
import net.obmero.supertnt.primedtnt.PrimedJailTntEntity;
import net.obmero.supertnt.primedtnt.PrimedKimJongTntEntity;
import net.obmero.supertnt.primedtnt.PrimedLargeTntEntity;
import net.obmero.supertnt.primedtnt.PrimedLavaOceanTntEntity;
import net.obmero.supertnt.primedtnt.PrimedLightningTntEntity;
import net.obmero.supertnt.primedtnt.PrimedMassiveTntEntity;
import net.obmero.supertnt.primedtnt.PrimedMiningTntEntity;
import net.obmero.supertnt.primedtnt.PrimedMobSwarmTntEntity;
import net.obmero.supertnt.primedtnt.PrimedMobTntEntity;
import net.obmero.supertnt.primedtnt.PrimedNeverTntEntity;
import net.obmero.supertnt.primedtnt.PrimedNoTntEntity;
import net.obmero.supertnt.primedtnt.PrimedNostalgiaTntEntity;
import net.obmero.supertnt.primedtnt.PrimedOceanTntEntity;
import net.obmero.supertnt.primedtnt.PrimedRainbowTntEntity;
import net.obmero.supertnt.primedtnt.PrimedRakeTntEntity;
import net.obmero.supertnt.primedtnt.PrimedReallyCacaTntEntity;
import net.obmero.supertnt.primedtnt.PrimedSaveTntEntity;
import net.obmero.supertnt.primedtnt.PrimedSnowTntEntity;
import net.obmero.supertnt.primedtnt.PrimedSoBigEntity;
import net.obmero.supertnt.primedtnt.PrimedSpongeTntEntity;
import net.obmero.supertnt.primedtnt.PrimedSuperClusterEntity;
import net.obmero.supertnt.primedtnt.PrimedSuperFlatTNTEntity;
import net.obmero.supertnt.primedtnt.PrimedSuperTntEntity;
import net.obmero.supertnt.primedtnt.PrimedTeleportationTntEntity;
import net.obmero.supertnt.primedtnt.PrimedTimeTntEntity;
import net.obmero.supertnt.primedtnt.PrimedTinyIslandTntEntity;
import net.obmero.supertnt.primedtnt.PrimedTreeTntEntity;
import net.obmero.supertnt.primedtnt.PrimedTrueRulerTntEntity;
import net.obmero.supertnt.primedtnt.PrimedTrumpTntEntity;
import net.obmero.supertnt.primedtnt.PrimedUberTntEntity;
import net.obmero.supertnt.primedtnt.PrimedUltraClusterEntity;
import net.obmero.supertnt.primedtnt.PrimedWarpTntEntity;
import net.obmero.supertnt.primedtnt.PrimedWaveTntEntity;
import net.obmero.supertnt.primedtnt.PrimedWeatherTntEntity;
import net.obmero.supertnt.primedtnt.PrimedWeedTntEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The annotation subscribes the class's static event-handler methods to the mod bus. The entity
 * types do not depend on it, because they are created only through REGISTRY once that register is
 * attached to a bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CustomEntityRegistry {
    /**
     * Every entry below goes through this one DeferredRegister, so all ids share the super_tnt
     * namespace; for example, primed_large_tnt becomes super_tnt:primed_large_tnt. It must stay
     * declared above the entries, because their initializers use it by simple name, and reading a
     * later static field that way is a compile error. An id passed to register twice is rejected
     * at that call, which would stop this class from initializing.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "super_tnt");

    ////////////// PRIMED TNT //////////////

    public static final RegistryObject<EntityType<PrimedLargeTntEntity>> PRIMED_LARGE_TNT = REGISTRY.register("primed_large_tnt", () -> EntityType.Builder.<PrimedLargeTntEntity>m_20704_(PrimedLargeTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_large_tnt"));

    /**
     * The lambda is what gets registered, not the builder result. The builder chain inside it runs
     * only when the registry event invokes the supplier, so nothing is built while this class
     * loads. Reading PRIMED_MASSIVE_TNT.get() before that event has fired fails instead of
     * returning a type.
     */
    public static final RegistryObject<EntityType<PrimedMassiveTntEntity>> PRIMED_MASSIVE_TNT = REGISTRY.register("primed_massive_tnt", () -> EntityType.Builder.<PrimedMassiveTntEntity>m_20704_(PrimedMassiveTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_massive_tnt"));

    /**
     * The constructor reference serves as the entity factory, so PrimedSuperTntEntity needs a
     * constructor that accepts the entity type and the level. The explicit type argument on the
     * builder ties that factory to the field's generic type.
     */
    public static final RegistryObject<EntityType<PrimedSuperTntEntity>> PRIMED_SUPER_TNT = REGISTRY.register("primed_super_tnt", () -> EntityType.Builder.<PrimedSuperTntEntity>m_20704_(PrimedSuperTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_super_tnt"));

    /**
     * Every entry uses MobCategory.MISC, the category for entities that are not creatures. The
     * primed explosives therefore never count as spawnable mobs.
     */
    public static final RegistryObject<EntityType<PrimedDoomTntEntity>> PRIMED_DOOM_TNT = REGISTRY.register("primed_doom_tnt", () -> EntityType.Builder.<PrimedDoomTntEntity>m_20704_(PrimedDoomTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_doom_tnt"));

    /**
     * The two floats 1f, 1f are the same in every entry, but each entry passes its own copy.
     * Changing them here, for example to 2f, 2f, affects only this type.
     */
    public static final RegistryObject<EntityType<PrimedEndTntEntity>> PRIMED_END_TNT = REGISTRY.register("primed_end_tnt", () -> EntityType.Builder.<PrimedEndTntEntity>m_20704_(PrimedEndTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_end_tnt"));

    /**
     * The field name and the id differ in spacing: the field splits TRUE_RULER with an underscore,
     * while the id joins the words as trueruler. Text searches for the id must use the joined
     * form.
     */
    public static final RegistryObject<EntityType<PrimedTrueRulerTntEntity>> PRIMED_TRUE_RULER_TNT = REGISTRY.register("primed_trueruler_tnt", () -> EntityType.Builder.<PrimedTrueRulerTntEntity>m_20704_(PrimedTrueRulerTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_trueruler_tnt"));

    /**
     * The string given to the last builder call repeats the registry id. When an id is renamed,
     * both copies in the entry must change together, and entities already stored in saves under
     * the old id will no longer map to this type.
     */
    public static final RegistryObject<EntityType<PrimedBlackHoleTntEntity>> PRIMED_BLACK_HOLE_TNT = REGISTRY.register("primed_black_hole_tnt", () -> EntityType.Builder.<PrimedBlackHoleTntEntity>m_20704_(PrimedBlackHoleTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_black_hole_tnt"));

    /**
     * Ids may contain only lowercase path characters such as letters, digits and underscores. An
     * uppercase letter in the id would be rejected when the resource location is formed.
     */
    public static final RegistryObject<EntityType<PrimedAntiTntEntity>> PRIMED_ANTI_TNT = REGISTRY.register("primed_anti_tnt", () -> EntityType.Builder.<PrimedAntiTntEntity>m_20704_(PrimedAntiTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_anti_tnt"));

    public static final RegistryObject<EntityType<PrimedNoTntEntity>> PRIMED_NO_TNT = REGISTRY.register("primed_no_tnt", () -> EntityType.Builder.<PrimedNoTntEntity>m_20704_(PrimedNoTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_no_tnt"));

    public static final RegistryObject<EntityType<PrimedNeverTntEntity>> PRIMED_NEVER_TNT = REGISTRY.register("primed_never_tnt", () -> EntityType.Builder.<PrimedNeverTntEntity>m_20704_(PrimedNeverTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_never_tnt"));

    /**
     * This id ends in biome_buster with no tnt suffix, so the pattern primed_<name>_tnt does not
     * hold for every id here.
     */
    public static final RegistryObject<EntityType<PrimedBiomeBusterEntity>> PRIMED_BIOME_BUSTER = REGISTRY.register("primed_biome_buster", () -> EntityType.Builder.<PrimedBiomeBusterEntity>m_20704_(PrimedBiomeBusterEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_biome_buster"));

    public static final RegistryObject<EntityType<PrimedClusterTntEntity>> PRIMED_CLUSTER_TNT = REGISTRY.register("primed_cluster_tnt", () -> EntityType.Builder.<PrimedClusterTntEntity>m_20704_(PrimedClusterTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_cluster_tnt"));

    /**
     * The cluster entries share one shape and differ only in field name, id and entity class. The
     * super and ultra classes drop the Tnt word that their field names keep.
     */
    public static final RegistryObject<EntityType<PrimedSuperClusterEntity>> PRIMED_SUPER_CLUSTER_TNT = REGISTRY.register("primed_super_cluster_tnt", () -> EntityType.Builder.<PrimedSuperClusterEntity>m_20704_(PrimedSuperClusterEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_super_cluster_tnt"));

    public static final RegistryObject<EntityType<PrimedUltraClusterEntity>> PRIMED_ULTRA_CLUSTER_TNT = REGISTRY.register("primed_ultra_cluster_tnt", () -> EntityType.Builder.<PrimedUltraClusterEntity>m_20704_(PrimedUltraClusterEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_ultra_cluster_tnt"));

    public static final RegistryObject<EntityType<PrimedHeckTntEntity>> PRIMED_HECK_TNT = REGISTRY.register("primed_heck_tnt", () -> EntityType.Builder.<PrimedHeckTntEntity>m_20704_(PrimedHeckTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_heck_tnt"));

    public static final RegistryObject<EntityType<PrimedFireTntEntity>> PRIMED_FIRE_TNT = REGISTRY.register("primed_fire_tnt", () -> EntityType.Builder.<PrimedFireTntEntity>m_20704_(PrimedFireTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_fire_tnt"));

    /**
     * No entry refers to another, so each entry is independent. Deleting one removes only its type
     * and its field, and none needs another to be registered first.
     */
    public static final RegistryObject<EntityType<PrimedSnowTntEntity>> PRIMED_SNOW_TNT = REGISTRY.register("primed_snow_tnt", () -> EntityType.Builder.<PrimedSnowTntEntity>m_20704_(PrimedSnowTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_snow_tnt"));

    public static final RegistryObject<EntityType<PrimedOceanTntEntity>> PRIMED_OCEAN_TNT = REGISTRY.register("primed_ocean_tnt", () -> EntityType.Builder.<PrimedOceanTntEntity>m_20704_(PrimedOceanTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_ocean_tnt"));

    public static final RegistryObject<EntityType<PrimedSpongeTntEntity>> PRIMED_SPONGE_TNT = REGISTRY.register("primed_sponge_tnt", () -> EntityType.Builder.<PrimedSpongeTntEntity>m_20704_(PrimedSpongeTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_sponge_tnt"));

    public static final RegistryObject<EntityType<PrimedLavaOceanTntEntity>> PRIMED_LAVA_OCEAN_TNT = REGISTRY.register("primed_lava_ocean_tnt", () -> EntityType.Builder.<PrimedLavaOceanTntEntity>m_20704_(PrimedLavaOceanTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_lava_ocean_tnt"));

    public static final RegistryObject<EntityType<PrimedDiamondTntEntity>> PRIMED_DIAMOND_TNT = REGISTRY.register("primed_diamond_tnt", () -> EntityType.Builder.<PrimedDiamondTntEntity>m_20704_(PrimedDiamondTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_diamond_tnt"));

    /**
     * Holding or passing a RegistryObject field is fine before registration. Only reading its
     * value needs the registry event to have fired.
     */
    public static final RegistryObject<EntityType<PrimedHouseTntEntity>> PRIMED_HOUSE_TNT = REGISTRY.register("primed_house_tnt", () -> EntityType.Builder.<PrimedHouseTntEntity>m_20704_(PrimedHouseTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_house_tnt"));

    public static final RegistryObject<EntityType<PrimedBunkerTntEntity>> PRIMED_BUNKER_TNT = REGISTRY.register("primed_bunker_tnt", () -> EntityType.Builder.<PrimedBunkerTntEntity>m_20704_(PrimedBunkerTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_bunker_tnt"));

    public static final RegistryObject<EntityType<PrimedMobTntEntity>> PRIMED_MOB_TNT = REGISTRY.register("primed_mob_tnt", () -> EntityType.Builder.<PrimedMobTntEntity>m_20704_(PrimedMobTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_mob_tnt"));

    public static final RegistryObject<EntityType<PrimedMobSwarmTntEntity>> PRIMED_MOB_SWARM_TNT = REGISTRY.register("primed_mob_swarm_tnt", () -> EntityType.Builder.<PrimedMobSwarmTntEntity>m_20704_(PrimedMobSwarmTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_mob_swarm_tnt"));

    public static final RegistryObject<EntityType<PrimedAtomicMobTntEntity>> PRIMED_ATOMIC_MOB_TNT = REGISTRY.register("primed_atomic_mob_tnt", () -> EntityType.Builder.<PrimedAtomicMobTntEntity>m_20704_(PrimedAtomicMobTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_atomic_mob_tnt"));

    public static final RegistryObject<EntityType<PrimedAntiMobTntEntity>> PRIMED_ANTI_MOB_TNT = REGISTRY.register("primed_anti_mob_tnt", () -> EntityType.Builder.<PrimedAntiMobTntEntity>m_20704_(PrimedAntiMobTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_anti_mob_tnt"));

    public static final RegistryObject<EntityType<PrimedArrowTntEntity>> PRIMED_ARROW_TNT = REGISTRY.register("primed_arrow_tnt", () -> EntityType.Builder.<PrimedArrowTntEntity>m_20704_(PrimedArrowTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_arrow_tnt"));

    public static final RegistryObject<EntityType<PrimedTreeTntEntity>> PRIMED_TREE_TNT = REGISTRY.register("primed_tree_tnt", () -> EntityType.Builder.<PrimedTreeTntEntity>m_20704_(PrimedTreeTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_tree_tnt"));

    public static final RegistryObject<EntityType<PrimedForestTntEntity>> PRIMED_FOREST_TNT = REGISTRY.register("primed_forest_tnt", () -> EntityType.Builder.<PrimedForestTntEntity>m_20704_(PrimedForestTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_forest_tnt"));

    public static final RegistryObject<EntityType<PrimedTinyIslandTntEntity>> PRIMED_TINY_ISLAND_TNT = REGISTRY.register("primed_tiny_island_tnt", () -> EntityType.Builder.<PrimedTinyIslandTntEntity>m_20704_(PrimedTinyIslandTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_tiny_island_tnt"));

    public static final RegistryObject<EntityType<PrimedIslandTntEntity>> PRIMED_ISLAND_TNT = REGISTRY.register("primed_island_tnt", () -> EntityType.Builder.<PrimedIslandTntEntity>m_20704_(PrimedIslandTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_island_tnt"));

    public static final RegistryObject<EntityType<PrimedNostalgiaTntEntity>> PRIMED_NOSTALGIA_TNT = REGISTRY.register("primed_nostalgia_tnt", () -> EntityType.Builder.<PrimedNostalgiaTntEntity>m_20704_(PrimedNostalgiaTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_nostalgia_tnt"));

    public static final RegistryObject<EntityType<PrimedEverythingTntEntity>> PRIMED_EVERYTHING_TNT = REGISTRY.register("primed_everything_tnt", () -> EntityType.Builder.<PrimedEverythingTntEntity>m_20704_(PrimedEverythingTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_everything_tnt"));

    public static final RegistryObject<EntityType<PrimedRainbowTntEntity>> PRIMED_RAINBOW_TNT = REGISTRY.register("primed_rainbow_tnt", () -> EntityType.Builder.<PrimedRainbowTntEntity>m_20704_(PrimedRainbowTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_rainbow_tnt"));

    public static final RegistryObject<EntityType<PrimedTrumpTntEntity>> PRIMED_TRUMP_TNT = REGISTRY.register("primed_trump_tnt", () -> EntityType.Builder.<PrimedTrumpTntEntity>m_20704_(PrimedTrumpTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_trump_tnt"));

    /**
     * As in several entries, the id joins two words of the name that the field keeps apart with an
     * underscore.
     */
    public static final RegistryObject<EntityType<PrimedKimJongTntEntity>> PRIMED_KIM_JONG_TNT = REGISTRY.register("primed_kimjong_tnt", () -> EntityType.Builder.<PrimedKimJongTntEntity>m_20704_(PrimedKimJongTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_kimjong_tnt"));

    /**
     * The field name adds IS_IT, which appears neither in the id christmas nor in the class name.
     * Java code refers to this type by the field name, while saves and commands use the id
     * super_tnt:primed_christmas_tnt.
     */
    public static final RegistryObject<EntityType<PrimedChristmasTntEntity>> PRIMED_IS_IT_CHRISTMAS_TNT = REGISTRY.register("primed_christmas_tnt", () -> EntityType.Builder.<PrimedChristmasTntEntity>m_20704_(PrimedChristmasTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_christmas_tnt"));

    public static final RegistryObject<EntityType<PrimedCacaTntEntity>> PRIMED_CACA_TNT = REGISTRY.register("primed_caca_tnt", () -> EntityType.Builder.<PrimedCacaTntEntity>m_20704_(PrimedCacaTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_caca_tnt"));

    /**
     * The id joins really and caca into reallycaca, while the field separates them with an
     * underscore.
     */
    public static final RegistryObject<EntityType<PrimedReallyCacaTntEntity>> PRIMED_REALLY_CACA_TNT = REGISTRY.register("primed_reallycaca_tnt", () -> EntityType.Builder.<PrimedReallyCacaTntEntity>m_20704_(PrimedReallyCacaTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_reallycaca_tnt"));

    public static final RegistryObject<EntityType<PrimedCheesyTntEntity>> PRIMED_CHEESY_TNT = REGISTRY.register("primed_cheesy_tnt", () -> EntityType.Builder.<PrimedCheesyTntEntity>m_20704_(PrimedCheesyTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_cheesy_tnt"));

    public static final RegistryObject<EntityType<PrimedFlatTntEntity>> PRIMED_FLAT_TNT = REGISTRY.register("primed_flat_tnt", () -> EntityType.Builder.<PrimedFlatTntEntity>m_20704_(PrimedFlatTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_flat_tnt"));

    /**
     * Here the id says veryflat while the field and the class say super flat, and the class name
     * capitalizes TNT unlike its neighbours. Commands and saves see super_tnt:primed_veryflat_tnt.
     */
    public static final RegistryObject<EntityType<PrimedSuperFlatTNTEntity>> PRIMED_SUPER_FLAT_TNT = REGISTRY.register("primed_veryflat_tnt", () -> EntityType.Builder.<PrimedSuperFlatTNTEntity>m_20704_(PrimedSuperFlatTNTEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_veryflat_tnt"));

    public static final RegistryObject<EntityType<PrimedMiningTntEntity>> PRIMED_MINING_TNT = REGISTRY.register("primed_mining_tnt", () -> EntityType.Builder.<PrimedMiningTntEntity>m_20704_(PrimedMiningTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_mining_tnt"));

    public static final RegistryObject<EntityType<PrimedRakeTntEntity>> PRIMED_RAKE_TNT = REGISTRY.register("primed_rake_tnt", () -> EntityType.Builder.<PrimedRakeTntEntity>m_20704_(PrimedRakeTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_rake_tnt"));

    public static final RegistryObject<EntityType<PrimedTimeTntEntity>> PRIMED_TIME_TNT = REGISTRY.register("primed_time_tnt", () -> EntityType.Builder.<PrimedTimeTntEntity>m_20704_(PrimedTimeTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_time_tnt"));

    public static final RegistryObject<EntityType<PrimedWeatherTntEntity>> PRIMED_WEATHER_TNT = REGISTRY.register("primed_weather_tnt", () -> EntityType.Builder.<PrimedWeatherTntEntity>m_20704_(PrimedWeatherTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_weather_tnt"));

    public static final RegistryObject<EntityType<PrimedLightningTntEntity>> PRIMED_LIGHTNING_TNT = REGISTRY.register("primed_lightning_tnt", () -> EntityType.Builder.<PrimedLightningTntEntity>m_20704_(PrimedLightningTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_lightning_tnt"));

    public static final RegistryObject<EntityType<PrimedCrackTntEntity>> PRIMED_CRACK_TNT = REGISTRY.register("primed_crack_tnt", () -> EntityType.Builder.<PrimedCrackTntEntity>m_20704_(PrimedCrackTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_crack_tnt"));

    public static final RegistryObject<EntityType<PrimedWeedTntEntity>> PRIMED_WEED_TNT = REGISTRY.register("primed_weed_tnt", () -> EntityType.Builder.<PrimedWeedTntEntity>m_20704_(PrimedWeedTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_weed_tnt"));

    public static final RegistryObject<EntityType<PrimedFactTntEntity>> PRIMED_FACT_TNT = REGISTRY.register("primed_fact_tnt", () -> EntityType.Builder.<PrimedFactTntEntity>m_20704_(PrimedFactTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_fact_tnt"));

    public static final RegistryObject<EntityType<PrimedCaveTntEntity>> PRIMED_CAVE_TNT = REGISTRY.register("primed_cave_tnt", () -> EntityType.Builder.<PrimedCaveTntEntity>m_20704_(PrimedCaveTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_cave_tnt"));

    public static final RegistryObject<EntityType<PrimedSaveTntEntity>> PRIMED_SAVE_TNT = REGISTRY.register("primed_save_tnt", () -> EntityType.Builder.<PrimedSaveTntEntity>m_20704_(PrimedSaveTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_save_tnt"));

    public static final RegistryObject<EntityType<PrimedWaveTntEntity>> PRIMED_WAVE_TNT = REGISTRY.register("primed_wave_tnt", () -> EntityType.Builder.<PrimedWaveTntEntity>m_20704_(PrimedWaveTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_wave_tnt"));

    public static final RegistryObject<EntityType<PrimedAirborneTntEntity>> PRIMED_AIRBORNE_TNT = REGISTRY.register("primed_airborne_tnt", () -> EntityType.Builder.<PrimedAirborneTntEntity>m_20704_(PrimedAirborneTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_airborne_tnt"));

    public static final RegistryObject<EntityType<PrimedJailTntEntity>> PRIMED_JAIL_TNT = REGISTRY.register("primed_jail_tnt", () -> EntityType.Builder.<PrimedJailTntEntity>m_20704_(PrimedJailTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_jail_tnt"));

    /**
     * Apart from its names, this entry is identical to the others. Any difference in behaviour
     * between the types therefore lies in their entity classes, not in anything set here.
     */
    public static final RegistryObject<EntityType<PrimedTeleportationTntEntity>> PRIMED_TELEPORTATION_TNT = REGISTRY.register("primed_teleportation_tnt", () -> EntityType.Builder.<PrimedTeleportationTntEntity>m_20704_(PrimedTeleportationTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_teleportation_tnt"));

    public static final RegistryObject<EntityType<PrimedWarpTntEntity>> PRIMED_WARP_TNT = REGISTRY.register("primed_warp_tnt", () -> EntityType.Builder.<PrimedWarpTntEntity>m_20704_(PrimedWarpTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_warp_tnt"));

//////////////ADDITIONAL//////////////

    public static final RegistryObject<EntityType<PrimedAtomicDiamondTntEntity>> PRIMED_ATOMIC_DIAMOND_TNT = REGISTRY.register("primed_atomicdiamond_tnt", () -> EntityType.Builder.<PrimedAtomicDiamondTntEntity>m_20704_(PrimedAtomicDiamondTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_atomicdiamond_tnt"));

    /**
     * The field calls this type a lava nuke while the class is PrimedAtomicLavaTntEntity. The id
     * follows the field, giving super_tnt:primed_atomiclavanuke_tnt.
     */
    public static final RegistryObject<EntityType<PrimedAtomicLavaTntEntity>> PRIMED_ATOMIC_LAVA_NUKE_TNT = REGISTRY.register("primed_atomiclavanuke_tnt", () -> EntityType.Builder.<PrimedAtomicLavaTntEntity>m_20704_(PrimedAtomicLavaTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_atomiclavanuke_tnt"));

    public static final RegistryObject<EntityType<PrimedUberTntEntity>> PRIMED_UBER_TNT = REGISTRY.register("primed_uber_tnt", () -> EntityType.Builder.<PrimedUberTntEntity>m_20704_(PrimedUberTntEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_uber_tnt"));

    /**
     * The field and the class both omit the TNT word that the id primed_sobig_tnt includes.
     */
    public static final RegistryObject<EntityType<PrimedSoBigEntity>> PRIMED_SO_BIG = REGISTRY.register("primed_sobig_tnt", () -> EntityType.Builder.<PrimedSoBigEntity>m_20704_(PrimedSoBigEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20712_("primed_sobig_tnt"));

    /**
     * Builds the same kind of entry as the fields above, but from a builder the caller has already
     * configured. The string registryname serves both as the registry id and as the argument to
     * the builder's final call, so the two always match.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
        // Only the final builder call is deferred into the supplier. Any earlier configuration of
        // entityTypeBuilder has already run when the caller built it, and the supplier captures
        // that one builder instance.
        return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
    }
}
