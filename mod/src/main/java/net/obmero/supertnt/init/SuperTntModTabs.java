/*
 * Sets up the mod's creative tab content in two ways. A deferred register holds one new tab, built
 * from a translation key, a stack supplier and a generator lambda that feeds sixty TNT blocks into
 * it. A static handler runs each time a tab's contents are built and appends the mod's decorative
 * blocks, plants and a bucket to three existing tabs, chosen by key. Every SuperTntModBlocks
 * lookup sits inside a lambda or the handler. So registry objects are resolved only when a tab is
 * built, not when the class loads.
 */
package net.obmero.supertnt.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribing on the MOD bus makes Forge register this class's static methods there, which is
 * where BuildCreativeModeTabContentsEvent is posted. An instance method would not be picked up.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SuperTntModTabs {
    /**
     * Entries registered below are only handles; nothing is built until this register fires and
     * runs their suppliers.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "super_tnt");

    /**
     * Registered under the path super_tnt in the super_tnt namespace. The supplier runs once when
     * the register fires, and SUPER_TNT.get() fails before then.
     */
    public static final RegistryObject<CreativeModeTab> SUPER_TNT = REGISTRY.register("super_tnt",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.super_tnt.super_tnt")).m_257737_(() -> new ItemStack((SuperTntModBlocks.THE_SUPER_TNT.get()))).m_257501_((parameters, tabData) -> {
                // Each call hands a block's m_5456_() result to tabData.m_246326_. The sixty calls
                // run in this fixed order on every run of the generator. A new TNT block appears
                // in this tab only if a line is added here.
                tabData.m_246326_((SuperTntModBlocks.LARGE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.MASSIVE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.THE_SUPER_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.DOOM_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.THE_END_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.THE_TRUE_RULER_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.BLACK_HOLE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.ANTI_DIMENSIONAL_SINGULARITY.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.NO_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.NEVER_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.BIOME_BUSTER.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.CLUSTER_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.SUPER_CLUSTER_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.ULTRA_CLUSTER_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.HECK_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.FIRE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.SNOW_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.OCEAN_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.SPONGE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.LAVA_OCEAN_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.DIAMOND_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.HOUSE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.BUNKER_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.MOB_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.MOB_SWARM_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.ATOMIC_MOB_SWARM_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.ANTI_MOB_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.ARROW_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.TREE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.FOREST_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.TINY_ISLAND_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.ISLAND_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.NOSTALGIA_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.EVERYTHING_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.RAINBOW_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.TRUMP_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.KIM_JONG_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.IS_IT_CHRISTMAS_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.CACA_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.REALLY_CACA_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.CHEESY_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.FLAT_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.SUPER_FLAT_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.MINING_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.RAKE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.TIME_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.WEATHER_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.LIGHTNING_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.CRACK_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.WEED_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.FACT_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.CAVE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.SAVE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.WAVE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.AIRBORNE_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.JAIL_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.TELEPORTATION_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.WARP_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.ATOMIC_DIAMOND_TNT.get()).m_5456_());
                tabData.m_246326_((SuperTntModBlocks.ATOMIC_LAVA_NUKE_TNT.get()).m_5456_());
            }).m_257652_());

    /**
     * Forge calls this once for each tab being built. The key checks send each group of blocks to
     * a single vanilla tab. Any other tab, SUPER_TNT included, gets nothing from this method.
     */
    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        // Keys are compared by reference with ==, so this relies on getTabKey returning the same
        // key instance that CreativeModeTabs holds.
        if (tabData.getTabKey() == CreativeModeTabs.f_256788_) {
            // Full blocks and leaves go to the first matched tab. Each is converted with m_5456_,
            // as in the generator above.
            tabData.m_246326_((SuperTntModBlocks.CACA.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.POOP_LEAVES.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.CHEESE_BLOCK.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.CHEESE_LEAVES.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.RAINBOW_LEAVES.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.NOANSWER.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.YESANSWER.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.EYE_BLOCK.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.EYE_BLOCK_HIGH.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.MOUTH_BLOCK.get()).m_5456_());
        } else if (tabData.getTabKey() == CreativeModeTabs.f_256776_) {
            // Grasses, bushes, the plant, the flower and WASTE go to the second key's tab.
            tabData.m_246326_((SuperTntModBlocks.POOP_GRASS.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.POOP_PLANT.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.CHEESE_GRASS.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.CHEESE_BUSH.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.RAINBOW_GRASS.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.RAINBOW_BUSH.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.RAINBOW_FLOWER.get()).m_5456_());
            tabData.m_246326_((SuperTntModBlocks.WASTE.get()).m_5456_());
        } else if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
            // The bucket is already an item handle from SuperTntModItems, so it is passed as is,
            // without the m_5456_ step used for blocks.
            tabData.m_246326_((SuperTntModItems.POOP_WATER_FLUID_BUCKET.get()));
        }
    }
}
