/*
 * Declares the mod's items as deferred entries in one item registry: block items for blocks from
 * SuperTntModBlocks, standalone items built from their own classes, three records that play sounds
 * from SuperTntModSounds, and one fluid bucket item. Each field only hands a supplier to REGISTRY,
 * so no Item object exists until Forge runs item registration; the RegistryObject fields are
 * handles that resolve after that. Block items go through block(), which takes the item's name
 * from the block's registry id, so an item and its block share one id. Block and sound lookups
 * happen inside the suppliers, so those entries must already be registered when the item suppliers
 * run.
 */
package net.obmero.supertnt.init;

import net.obmero.supertnt.item.EnergySwordItem;
import net.obmero.supertnt.item.FloppyDiskItem;
import net.obmero.supertnt.item.LightsaberItem;
import net.obmero.supertnt.item.MbRAMItem;
import net.obmero.supertnt.item.Nokia6600Item;
import net.obmero.supertnt.item.PS2CompatibleKeyboardItem;
import net.obmero.supertnt.item.PieceOfCheeseItem;
import net.obmero.supertnt.item.PieceOfPoopItem;
import net.obmero.supertnt.item.PoopWaterFluidItem;
import net.obmero.supertnt.item.RedSoloCupItem;
import net.obmero.supertnt.item.SNESControllerItem;
import net.obmero.supertnt.item.SegaSaturnItem;
import net.obmero.supertnt.item.SonicTheHedgehog2Item;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SuperTntModItems {
    /**
     * Declared before every other field because static fields initialize in textual order; each
     * later field calls REGISTRY.register during class initialization and would find REGISTRY
     * still null if it came first. The "super_tnt" namespace prefixes every item id made here.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "super_tnt");

    /**
     * Only a supplier is stored here; the BlockItem is created when item registration runs. The
     * item's name is the id path of SuperTntModBlocks.LARGE_TNT, not this field's name, so
     * renaming the block changes the item's id as well.
     */
    public static final RegistryObject<Item> LARGE_TNT = block(SuperTntModBlocks.LARGE_TNT);
	public static final RegistryObject<Item> MASSIVE_TNT = block(SuperTntModBlocks.MASSIVE_TNT);
	public static final RegistryObject<Item> THE_SUPER_TNT = block(SuperTntModBlocks.THE_SUPER_TNT);
	public static final RegistryObject<Item> DOOM_TNT = block(SuperTntModBlocks.DOOM_TNT);
	public static final RegistryObject<Item> THE_END_TNT = block(SuperTntModBlocks.THE_END_TNT);
	public static final RegistryObject<Item> THE_TRUE_RULER_TNT = block(SuperTntModBlocks.THE_TRUE_RULER_TNT);
	public static final RegistryObject<Item> BLACK_HOLE_TNT = block(SuperTntModBlocks.BLACK_HOLE_TNT);
	public static final RegistryObject<Item> ANTI_DIMENSIONAL_SINGULARITY = block(SuperTntModBlocks.ANTI_DIMENSIONAL_SINGULARITY);
    public static final RegistryObject<Item> NO_TNT = block(SuperTntModBlocks.NO_TNT);
    public static final RegistryObject<Item> NEVER_TNT = block(SuperTntModBlocks.NEVER_TNT);
    public static final RegistryObject<Item> BIOME_BUSTER = block(SuperTntModBlocks.BIOME_BUSTER);

    public static final RegistryObject<Item> CLUSTER_TNT = block(SuperTntModBlocks.CLUSTER_TNT);
	public static final RegistryObject<Item> SUPER_CLUSTER_TNT = block(SuperTntModBlocks.SUPER_CLUSTER_TNT);
	public static final RegistryObject<Item> ULTRA_CLUSTER_TNT = block(SuperTntModBlocks.ULTRA_CLUSTER_TNT);
    public static final RegistryObject<Item> HECK_TNT = block(SuperTntModBlocks.HECK_TNT);
    public static final RegistryObject<Item> FIRE_TNT = block(SuperTntModBlocks.FIRE_TNT);
    public static final RegistryObject<Item> SNOW_TNT = block(SuperTntModBlocks.SNOW_TNT);
    public static final RegistryObject<Item> OCEAN_TNT = block(SuperTntModBlocks.OCEAN_TNT);
    public static final RegistryObject<Item> SPONGE_TNT = block(SuperTntModBlocks.SPONGE_TNT);
	public static final RegistryObject<Item> LAVA_OCEAN_TNT = block(SuperTntModBlocks.LAVA_OCEAN_TNT);
	public static final RegistryObject<Item> DIAMOND_TNT = block(SuperTntModBlocks.DIAMOND_TNT);
    public static final RegistryObject<Item> HOUSE_TNT = block(SuperTntModBlocks.HOUSE_TNT);
    public static final RegistryObject<Item> BUNKER_TNT = block(SuperTntModBlocks.BUNKER_TNT);
    public static final RegistryObject<Item> MOB_TNT = block(SuperTntModBlocks.MOB_TNT);
    public static final RegistryObject<Item> MOB_SWARM_TNT = block(SuperTntModBlocks.MOB_SWARM_TNT);
    public static final RegistryObject<Item> ATOMIC_MOB_SWARM_TNT = block(SuperTntModBlocks.ATOMIC_MOB_SWARM_TNT);
    public static final RegistryObject<Item> ANTI_MOB_TNT = block(SuperTntModBlocks.ANTI_MOB_TNT);
    public static final RegistryObject<Item> ARROW_TNT = block(SuperTntModBlocks.ARROW_TNT);
    public static final RegistryObject<Item> TREE_TNT = block(SuperTntModBlocks.TREE_TNT);
    public static final RegistryObject<Item> FOREST_TNT = block(SuperTntModBlocks.FOREST_TNT);

    public static final RegistryObject<Item> TINY_ISLAND_TNT = block(SuperTntModBlocks.TINY_ISLAND_TNT);
    public static final RegistryObject<Item> ISLAND_TNT = block(SuperTntModBlocks.ISLAND_TNT);
    public static final RegistryObject<Item> NOSTALGIA_TNT = block(SuperTntModBlocks.NOSTALGIA_TNT);
    public static final RegistryObject<Item> EVERYTHING_TNT = block(SuperTntModBlocks.EVERYTHING_TNT);
    public static final RegistryObject<Item> RAINBOW_TNT = block(SuperTntModBlocks.RAINBOW_TNT);
    public static final RegistryObject<Item> TRUMP_TNT = block(SuperTntModBlocks.TRUMP_TNT);
    public static final RegistryObject<Item> KIM_JONG_TNT = block(SuperTntModBlocks.KIM_JONG_TNT);
    public static final RegistryObject<Item> IS_IT_CHRISTMAS_TNT = block(SuperTntModBlocks.IS_IT_CHRISTMAS_TNT);

    public static final RegistryObject<Item> CACA_TNT = block(SuperTntModBlocks.CACA_TNT);
    public static final RegistryObject<Item> REALLY_CACA_TNT = block(SuperTntModBlocks.REALLY_CACA_TNT);

    public static final RegistryObject<Item> CHEESY_TNT = block(SuperTntModBlocks.CHEESY_TNT);

    public static final RegistryObject<Item> FLAT_TNT = block(SuperTntModBlocks.FLAT_TNT);
    public static final RegistryObject<Item> SUPER_FLAT_TNT = block(SuperTntModBlocks.SUPER_FLAT_TNT);

    public static final RegistryObject<Item> MINING_TNT = block(SuperTntModBlocks.MINING_TNT);
    public static final RegistryObject<Item> RAKE_TNT = block(SuperTntModBlocks.RAKE_TNT);

    public static final RegistryObject<Item> TIME_TNT = block(SuperTntModBlocks.TIME_TNT);
    public static final RegistryObject<Item> WEATHER_TNT = block(SuperTntModBlocks.WEATHER_TNT);
    public static final RegistryObject<Item> LIGHTNING_TNT = block(SuperTntModBlocks.LIGHTNING_TNT);
    public static final RegistryObject<Item> CRACK_TNT = block(SuperTntModBlocks.CRACK_TNT);
    public static final RegistryObject<Item> WEED_TNT = block(SuperTntModBlocks.WEED_TNT);
    public static final RegistryObject<Item> FACT_TNT = block(SuperTntModBlocks.FACT_TNT);

    public static final RegistryObject<Item> CAVE_TNT = block(SuperTntModBlocks.CAVE_TNT);
    public static final RegistryObject<Item> SAVE_TNT = block(SuperTntModBlocks.SAVE_TNT);

    public static final RegistryObject<Item> WAVE_TNT = block(SuperTntModBlocks.WAVE_TNT);
    public static final RegistryObject<Item> AIRBORNE_TNT = block(SuperTntModBlocks.AIRBORNE_TNT);

    public static final RegistryObject<Item> JAIL_TNT = block(SuperTntModBlocks.JAIL_TNT);

    public static final RegistryObject<Item> TELEPORTATION_TNT = block(SuperTntModBlocks.TELEPORTATION_TNT);
    public static final RegistryObject<Item> WARP_TNT = block(SuperTntModBlocks.WARP_TNT);

    public static final RegistryObject<Item> ATOMIC_DIAMOND_TNT = block(SuperTntModBlocks.ATOMIC_DIAMOND_TNT);
    public static final RegistryObject<Item> ATOMIC_LAVA_NUKE_TNT = block(SuperTntModBlocks.ATOMIC_LAVA_NUKE_TNT);

    // Items
    public static final RegistryObject<Item> MB_RAM = REGISTRY.register("mb_ram", () -> new MbRAMItem());
	/**
	 * These standalone items take an explicit name string instead of a block id, and each name
	 * must differ from every other name in this register, including the id paths that block()
	 * passes in, or DeferredRegister rejects the duplicate.
	 */
	public static final RegistryObject<Item> SEGA_SATURN = REGISTRY.register("sega_saturn", () -> new SegaSaturnItem());
	public static final RegistryObject<Item> PIECE_OF_CHEESE = REGISTRY.register("piece_of_cheese", () -> new PieceOfCheeseItem());
	public static final RegistryObject<Item> ENERGY_SWORD = REGISTRY.register("energy_sword", () -> new EnergySwordItem());
	public static final RegistryObject<Item> FLOPPY_DISK = REGISTRY.register("floppy_disk", () -> new FloppyDiskItem());
	public static final RegistryObject<Item> LIGHTSABER = REGISTRY.register("lightsaber", () -> new LightsaberItem());
	public static final RegistryObject<Item> NOKIA_6600 = REGISTRY.register("nokia_6600", () -> new Nokia6600Item());
	public static final RegistryObject<Item> PS_2_COMPATIBLE_KEYBOARD = REGISTRY.register("ps_2_compatible_keyboard", () -> new PS2CompatibleKeyboardItem());
	public static final RegistryObject<Item> RED_SOLO_CUP = REGISTRY.register("red_solo_cup", () -> new RedSoloCupItem());
	public static final RegistryObject<Item> SNES_CONTROLLER = REGISTRY.register("snes_controller", () -> new SNESControllerItem());
	public static final RegistryObject<Item> SONIC_THE_HEDGEHOG_2 = REGISTRY.register("sonic_the_hedgehog_2", () -> new SonicTheHedgehog2Item());
	// Records
	public static final RegistryObject<Item> I_LOVE_CHEESE = REGISTRY.register("i_love_cheese",
			() -> new RecordItem(6, SuperTntModSounds.ILOVECHEESE.get(),
					new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 100));
	/**
	 * SuperTntModSounds.ACROSSTHESTARS.get() runs inside the supplier, so the sound event must be
	 * registered by the time items are created; calling it at field initialization would fail
	 * because the RegistryObject holds no value yet. Each record builds its own Item.Properties
	 * with m_41487_(1) and Rarity.RARE and passes the same 6 and 100 to RecordItem as the other
	 * two records.
	 */
	public static final RegistryObject<Item> ACROSS_THE_STARS = REGISTRY.register("across_the_stars",
			() -> new RecordItem(6, SuperTntModSounds.ACROSSTHESTARS.get(),
					new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 100));
	public static final RegistryObject<Item> NEVER_FORGET = REGISTRY.register("never_forget",
			() -> new RecordItem(6, SuperTntModSounds.NEVERFORGET.get(),
					new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 100));

	/**
	 * Registered by explicit name like the items above, so its id is "piece_of_poop" whatever
	 * blocks exist.
	 */
	public static final RegistryObject<Item> PIECE_OF_POOP = REGISTRY.register("piece_of_poop", () -> new PieceOfPoopItem());


	/**
	 * These later block items still go through block(), so their ids follow the blocks' ids and
	 * not the field names; the split from the TNT block items above changes nothing about how they
	 * register.
	 */
	public static final RegistryObject<Item> UBER_TNT = block(SuperTntModBlocks.UBER_TNT);
	public static final RegistryObject<Item> SO_BIG = block(SuperTntModBlocks.SO_BIG);
	public static final RegistryObject<Item> CACA = block(SuperTntModBlocks.CACA);
	/**
	 * Example of field and id differing: this field is CRAP_GRASS, but the item gets the id path
	 * of SuperTntModBlocks.POOP_GRASS, so code that looks the item up by name must use the block's
	 * name.
	 */
	public static final RegistryObject<Item> CRAP_GRASS = block(SuperTntModBlocks.POOP_GRASS);
	public static final RegistryObject<Item> POOP_LEAVES = block(SuperTntModBlocks.POOP_LEAVES);
	public static final RegistryObject<Item> POOP_PLANT = block(SuperTntModBlocks.POOP_PLANT);
	public static final RegistryObject<Item> CHEESE_BLOCK = block(SuperTntModBlocks.CHEESE_BLOCK);
	public static final RegistryObject<Item> CHEESE_GRASS = block(SuperTntModBlocks.CHEESE_GRASS);
	public static final RegistryObject<Item> CHEESE_BUSH = block(SuperTntModBlocks.CHEESE_BUSH);
	public static final RegistryObject<Item> CHEESE_LEAVES = block(SuperTntModBlocks.CHEESE_LEAVES);
	/**
	 * The bucket is registered by explicit name rather than through block(), so its id is
	 * "poop_water_fluid_bucket" and is not tied to any block's id.
	 */
	public static final RegistryObject<Item> POOP_WATER_FLUID_BUCKET = REGISTRY.register("poop_water_fluid_bucket",
			() -> new PoopWaterFluidItem());
	public static final RegistryObject<Item> RAINBOW_GRASS = block(SuperTntModBlocks.RAINBOW_GRASS);
	public static final RegistryObject<Item> RAINBOW_BUSH = block(SuperTntModBlocks.RAINBOW_BUSH);
	public static final RegistryObject<Item> RAINBOW_FLOWER = block(SuperTntModBlocks.RAINBOW_FLOWER);
	public static final RegistryObject<Item> RAINBOW_LEAVES = block(SuperTntModBlocks.RAINBOW_LEAVES);
	public static final RegistryObject<Item> WASTE = block(SuperTntModBlocks.WASTE);
	public static final RegistryObject<Item> NOANSWER = block(SuperTntModBlocks.NOANSWER);
	public static final RegistryObject<Item> YESANSWER = block(SuperTntModBlocks.YESANSWER);
	public static final RegistryObject<Item> EYE_BLOCK = block(SuperTntModBlocks.EYE_BLOCK);
	public static final RegistryObject<Item> EYE_BLOCK_HIGH = block(SuperTntModBlocks.EYE_BLOCK_HIGH);
	public static final RegistryObject<Item> MOUTH_BLOCK = block(SuperTntModBlocks.MOUTH_BLOCK);

    /**
     * Makes a plain BlockItem with default properties for the given block and registers it under
     * the block's own id path, read with m_135815_ on block.getId(). The id is read right away,
     * while block.get() waits inside the supplier until item registration, because the block
     * object does not exist before block registration has run.
     */
    private static RegistryObject<Item> block(RegistryObject<Block> block) {
        return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
