/*
 * Binds a client-side renderer to the raycast entity and to each primed TNT entity type so the
 * client can draw them. Forge finds the class through its annotation and calls the single handler
 * during client startup. The handler reads each entity type from its registry holder and pairs it
 * with a renderer constructor reference. No state is kept between calls.
 */
package net.obmero.supertnt.init;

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
import net.obmero.supertnt.client.renderer.PrimedSuperFlatTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedSuperTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTeleportationTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTimeTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTinyIslandTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTreeTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTrueRulerTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedTrumpTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedUberTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedUltraClusterRenderer;
import net.obmero.supertnt.client.renderer.PrimedWarpTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedWaveTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedWeatherTntRenderer;
import net.obmero.supertnt.client.renderer.PrimedWeedTntRenderer;
import net.obmero.supertnt.client.renderer.RaycastEntityRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes on the mod bus because RegisterRenderers is a mod-bus event; on the Forge game bus
 * this handler would never be called. Limiting it to Dist.CLIENT keeps the class from being
 * registered on a dedicated server, where the client rendering classes it references are not
 * present.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CustomEntityRenderer {
    /**
     * Must stay static. With the class-level subscriber annotation, Forge registers the class
     * itself, so only its static annotated methods receive events. The event fires after the
     * entity-type registry has been filled, which is why each get() call below can resolve its
     * registered value here.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raycast entity comes from SuperTntModEntities, while every other type below comes
        // from CustomEntityRegistry. A new entity must be paired with the holder from whichever
        // registry actually registered it. Each Renderer::new reference works as an
        // EntityRendererProvider, a factory that takes the renderer context; the game calls it
        // later when it builds its renderers, not during this call.
        event.registerEntityRenderer(SuperTntModEntities.RAYCAST_ENTITY.get(), RaycastEntityRenderer::new);
        // The pairing is decided by the two arguments, not by matching names: here the
        // PRIMED_LARGE_TNT type gets PrimedLargeTntRenderer. The parentheses around each
        // constructor reference change nothing. The renderer's entity type parameter must accept
        // the registered type's entity class, or the call does not compile.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_LARGE_TNT.get(), (PrimedLargeTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_MASSIVE_TNT.get(), (PrimedMassiveTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SUPER_TNT.get(), (PrimedSuperTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_DOOM_TNT.get(), (PrimedDoomTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_END_TNT.get(), (PrimedEndTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TRUE_RULER_TNT.get(), (PrimedTrueRulerTntRenderer::new));
        // Each call names its own type and renderer, so reordering these lines does not change
        // which renderer any type receives.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_BLACK_HOLE_TNT.get(), (PrimedBlackHoleTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ANTI_TNT.get(), (PrimedAntiTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_NO_TNT.get(), (PrimedNoTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_NEVER_TNT.get(), (PrimedNeverTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_BIOME_BUSTER.get(), (PrimedBiomeBusterRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CLUSTER_TNT.get(), (PrimedClusterTntRenderer::new));
        // Renderer names do not always follow the type's name: PRIMED_SUPER_CLUSTER_TNT uses
        // PrimedSuperClusterRenderer without Tnt, and the ultra cluster on the next line does the
        // same. Find the class named in the call rather than deriving it from the constant.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SUPER_CLUSTER_TNT.get(), (PrimedSuperClusterRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ULTRA_CLUSTER_TNT.get(), (PrimedUltraClusterRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_HECK_TNT.get(), (PrimedHeckTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_FIRE_TNT.get(), (PrimedFireTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SNOW_TNT.get(), (PrimedSnowTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_OCEAN_TNT.get(), (PrimedOceanTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SPONGE_TNT.get(), (PrimedSpongeTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_LAVA_OCEAN_TNT.get(), (PrimedLavaOceanTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_DIAMOND_TNT.get(), (PrimedDiamondTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_HOUSE_TNT.get(), (PrimedHouseTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_BUNKER_TNT.get(), (PrimedBunkerTntRenderer::new));
        // A new primed TNT entity needs its own line here as well; a type registered in the entity
        // registry but left out of this method has no renderer for the client to look up when
        // drawing it.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_MOB_TNT.get(), (PrimedMobTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_MOB_SWARM_TNT.get(), (PrimedMobSwarmTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ATOMIC_MOB_TNT.get(), (PrimedAtomicMobTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ANTI_MOB_TNT.get(), (PrimedAntiMobTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ARROW_TNT.get(), (PrimedArrowTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TREE_TNT.get(), (PrimedTreeTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_FOREST_TNT.get(), (PrimedForestTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TINY_ISLAND_TNT.get(), (PrimedTinyIslandTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ISLAND_TNT.get(), (PrimedIslandTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_NOSTALGIA_TNT.get(), (PrimedNostalgiaTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_EVERYTHING_TNT.get(), (PrimedEverythingTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_RAINBOW_TNT.get(), (PrimedRainbowTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TRUMP_TNT.get(), (PrimedTrumpTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_KIM_JONG_TNT.get(), (PrimedKimJongTntRenderer::new));
        // Another pair whose names differ: the PRIMED_IS_IT_CHRISTMAS_TNT type is drawn by
        // PrimedChristmasTntRenderer.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_IS_IT_CHRISTMAS_TNT.get(), (PrimedChristmasTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CACA_TNT.get(), (PrimedCacaTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_REALLY_CACA_TNT.get(), (PrimedReallyCacaTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CHEESY_TNT.get(), (PrimedCheesyTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_FLAT_TNT.get(), (PrimedFlatTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SUPER_FLAT_TNT.get(), (PrimedSuperFlatTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_MINING_TNT.get(), (PrimedMiningTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_RAKE_TNT.get(), (PrimedRakeTntRenderer::new));
        // Each get() returns the EntityType instance held by its registry object, the same one the
        // server side spawns. That is how the client matches a spawned entity to the renderer
        // registered here.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TIME_TNT.get(), (PrimedTimeTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_WEATHER_TNT.get(), (PrimedWeatherTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_LIGHTNING_TNT.get(), (PrimedLightningTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CRACK_TNT.get(), (PrimedCrackTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_WEED_TNT.get(), (PrimedWeedTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_FACT_TNT.get(), (PrimedFactTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_CAVE_TNT.get(), (PrimedCaveTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SAVE_TNT.get(), (PrimedSaveTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_WAVE_TNT.get(), (PrimedWaveTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_AIRBORNE_TNT.get(), (PrimedAirborneTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_JAIL_TNT.get(), (PrimedJailTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_TELEPORTATION_TNT.get(), (PrimedTeleportationTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_WARP_TNT.get(), (PrimedWarpTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ATOMIC_DIAMOND_TNT.get(), (PrimedAtomicDiamondTntRenderer::new));
        // PRIMED_ATOMIC_LAVA_NUKE_TNT pairs with PrimedAtomicLavaTntRenderer, which drops Nuke
        // from its name. Renaming either side must keep this call pointing at the matching pair.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_ATOMIC_LAVA_NUKE_TNT.get(), (PrimedAtomicLavaTntRenderer::new));
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_UBER_TNT.get(), (PrimedUberTntRenderer::new));
        // Last entry. The handler keeps no reference to the event after it returns, so every
        // registration has to happen inside this one call.
        event.registerEntityRenderer(CustomEntityRegistry.PRIMED_SO_BIG.get(), (PrimedSoBigRenderer::new));
    }
}
