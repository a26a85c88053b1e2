/*
 * Binds sixty-two entity types from CustomEntityRegistry to their client renderers. Forge finds
 * the class through its subscriber annotation and posts one RegisterRenderers event on the mod
 * bus. The single static handler answers that event by calling registerEntityRenderer once per
 * type. The entity types are owned and registered by CustomEntityRegistry, and this class only
 * reads them. Nothing is stored here; the game builds the renderers later from the factories
 * handed over.
 */
package net.obmero.supertnt.registry;

import net.obmero.supertnt.init.CustomEntityRegistry;
import net.obmero.supertnt.client.renderer.PrimedAirborneTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedAntiMobTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedAntiTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedArrowTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedAtomicDiamondTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedAtomicLavaTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedAtomicMobTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedBiomeBusterRenderer;
import net.obmero.supertnt.client.renderer.PrimedBlackHoleTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedBunkerTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedCacaTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedCaveTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedCheesyTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedChristmasTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedClusterTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedCrackTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedDiamondTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedDoomTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedEndTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedEverythingTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedFactTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedFireTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedFlatTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedForestTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedHeckTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedHouseTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedIslandTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedJailTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedKimJongTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedLargeTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedLavaOceanTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedLightningTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedMassiveTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedMiningTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedMobSwarmTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedMobTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedNeverTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedNoTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedNostalgiaTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedOceanTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedRainbowTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedRakeTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedReallyCacaTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedSaveTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedSnowTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedSoBigRenderer;
import net.obmero.supertnt.client.renderer.PrimedSpongeTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedSuperClusterRenderer;
import net.obmero.supertnt.client.renderer.PrimedSuperTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTeleportationTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTimeTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTinyIslandTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTreeTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTrueRulerTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTrumpTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedUberTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedUltraClusterRenderer;
import net.obmero.supertnt.client.renderer.PrimedSuperFlatTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedWarpTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedWaveTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedWeatherTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedWeedTntRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Bus.MOD puts the handler on the mod-loading bus, where RegisterRenderers is posted, rather than
 * the gameplay bus; on the wrong bus it would never run and no renderer would be bound.
 * Dist.CLIENT keeps Forge from loading the class on a dedicated server, which lacks the client
 * renderer classes imported above.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CustomEntityRenderer {

    /**
     * Must stay public and static, because the annotation registers the class itself rather than
     * an instance. Forge picks which event to deliver from the parameter type.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each call pairs a registry handle with a constructor reference that serves as the
        // EntityRendererProvider. get() unwraps the handle to its EntityType and throws if that
        // entry was never registered. The provider's generic type must agree with the entity class
        // of the type, so pairing a type with another entity's renderer fails to compile.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_LARGE_TNT.get(), PrimedLargeTntRenderer::new);
        // The handles are resolved inside the handler rather than in static fields. The annotation
        // loads this class during mod construction, before entity registration, so a static get()
        // could fail at class load.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_MASSIVE_TNT.get(), PrimedMassiveTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SUPER_TNT.get(), PrimedSuperTntRenderer::new);

        // The blank-line grouping is only visual: each call stands alone, so reordering these
        // lines does not change which renderer an entity gets.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_DOOM_TNT.get(), PrimedDoomTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_END_TNT.get(), PrimedEndTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TRUE_RULER_TNT.get(), PrimedTrueRulerTntRenderer::new);

        // The event keeps one provider per entity type, so registering the same type twice would
        // leave only the later provider in effect; keep one line per constant.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_BLACK_HOLE_TNT.get(), PrimedBlackHoleTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ANTI_TNT.get(), PrimedAntiTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_NO_TNT.get(), PrimedNoTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_NEVER_TNT.get(), PrimedNeverTntRenderer::new);
        // Constant and renderer names need not match word for word, as here and further down; only
        // the entity class carried by the type and the renderer's generic parameter have to agree.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_BIOME_BUSTER.get(), PrimedBiomeBusterRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CLUSTER_TNT.get(), PrimedClusterTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SUPER_CLUSTER_TNT.get(), PrimedSuperClusterRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ULTRA_CLUSTER_TNT.get(), PrimedUltraClusterRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_HECK_TNT.get(), PrimedHeckTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_FIRE_TNT.get(), PrimedFireTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SNOW_TNT.get(), PrimedSnowTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_OCEAN_TNT.get(), PrimedOceanTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SPONGE_TNT.get(), PrimedSpongeTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_LAVA_OCEAN_TNT.get(), PrimedLavaOceanTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_DIAMOND_TNT.get(), PrimedDiamondTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_HOUSE_TNT.get(), PrimedHouseTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_BUNKER_TNT.get(), PrimedBunkerTntRenderer::new);
        // A PrimedXRenderer::new reference compiles as a provider only if that renderer has a
        // constructor taking the EntityRendererProvider.Context the game passes in when it builds
        // renderers.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_MOB_TNT.get(), PrimedMobTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_MOB_SWARM_TNT.get(), PrimedMobSwarmTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ATOMIC_MOB_TNT.get(), PrimedAtomicMobTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ANTI_MOB_TNT.get(), PrimedAntiMobTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ARROW_TNT.get(), PrimedArrowTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TREE_TNT.get(), PrimedTreeTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_FOREST_TNT.get(), PrimedForestTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TINY_ISLAND_TNT.get(), PrimedTinyIslandTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ISLAND_TNT.get(), PrimedIslandTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_NOSTALGIA_TNT.get(), PrimedNostalgiaTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_EVERYTHING_TNT.get(), PrimedEverythingTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_RAINBOW_TNT.get(), PrimedRainbowTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TRUMP_TNT.get(), PrimedTrumpTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_KIM_JONG_TNT.get(), PrimedKimJongTntRenderer::new);
        // PRIMED_IS_IT_CHRISTMAS_TNT is drawn by PrimedChristmasTntRenderer. Renaming the constant
        // or the renderer class means updating this line to keep the pair together.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_IS_IT_CHRISTMAS_TNT.get(), PrimedChristmasTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CACA_TNT.get(), PrimedCacaTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_REALLY_CACA_TNT.get(), PrimedReallyCacaTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CHEESY_TNT.get(), PrimedCheesyTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_FLAT_TNT.get(), PrimedFlatTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SUPER_FLAT_TNT.get(), PrimedSuperFlatTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_MINING_TNT.get(), PrimedMiningTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_RAKE_TNT.get(), PrimedRakeTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TIME_TNT.get(), PrimedTimeTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_WEATHER_TNT.get(), PrimedWeatherTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_LIGHTNING_TNT.get(), PrimedLightningTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CRACK_TNT.get(), PrimedCrackTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_WEED_TNT.get(), PrimedWeedTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_FACT_TNT.get(), PrimedFactTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CAVE_TNT.get(), PrimedCaveTntRenderer::new);
        // A primed entity type added to CustomEntityRegistry needs its own line in this handler; a
        // type without one gets no renderer bound by this class.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SAVE_TNT.get(), PrimedSaveTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_WAVE_TNT.get(), PrimedWaveTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_AIRBORNE_TNT.get(), PrimedAirborneTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_JAIL_TNT.get(), PrimedJailTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TELEPORTATION_TNT.get(), PrimedTeleportationTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_WARP_TNT.get(), PrimedWarpTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ATOMIC_DIAMOND_TNT.get(), PrimedAtomicDiamondTntRenderer::new);
        // PRIMED_ATOMIC_LAVA_NUKE_TNT maps to PrimedAtomicLavaTntRenderer; the binding is by the
        // constant's value, so the shorter renderer name has no effect.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ATOMIC_LAVA_NUKE_TNT.get(), PrimedAtomicLavaTntRenderer::new);
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_UBER_TNT.get(), PrimedUberTntRenderer::new);
        // No renderer is constructed in this method. The game invokes the stored providers when it
        // builds its renderers on resource load, so an exception from a renderer constructor
        // surfaces then, not while this event is handled.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SO_BIG.get(), PrimedSoBigRenderer::new);
    }
}
