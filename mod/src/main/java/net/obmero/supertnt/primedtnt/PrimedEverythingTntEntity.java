/*
 * Defines a primed-TNT subclass whose overridden hook m_32103_ replaces a 40 by 10 by 40 block
 * region around the entity with randomly chosen block states, and fills any chest it places with
 * items. Each time the hook runs it first builds two local tables: a 500-slot block-state table,
 * mostly filler, and a 41-entry table of mod TNT items. It then plays the generic explode sound at
 * the floored entity position. After that it walks every position in the region and draws one
 * table slot for each. The constructor passes fixed values to two inherited methods before
 * anything else runs.
 */
package net.obmero.supertnt.primedtnt;

import java.util.Arrays;
import java.util.Random;

import net.obmero.supertnt.init.SuperTntModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PrimedEverythingTntEntity extends PrimedTnt {
    public LivingEntity owner;

    /**
     * Passes the type and level straight to PrimedTnt, then calls m_20334_ with (0.0, 0.2, 0.0)
     * and m_32085_ with 80, so every instance starts from these same values.
     */
    public PrimedEverythingTntEntity(EntityType<PrimedEverythingTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0.0, 0.2f, 0.0);
        this.m_32085_(80);
    }

    /**
     * Runs the whole effect in one call. The tables are rebuilt on every call and no state is
     * shared between calls, so an edit to an entry below applies to the next run.
     */
    @Override
    protected void m_32103_() {
        // Most slots stay air, so only a fraction of the area gets filled with blocks
        BlockState[] blockToSpawn = new BlockState[500];
        // Every slot starts as the Blocks.f_50016_ default state, and only slots 0 to 105 are
        // overwritten below, so 394 of the 500 slots keep it. A draw therefore picks a listed
        // block with chance 106/500, about 21 percent, and any single listed entry with chance
        // 1/500.
        Arrays.fill(blockToSpawn, Blocks.f_50016_.m_49966_());
        // Each listed slot holds the default state from m_49966_, so blocks that have properties
        // are always placed in that one form. Slot positions matter: the chest check below
        // compares the drawn index with 19, so inserting or removing an entry before slot 19
        // changes which block gets loot.
        blockToSpawn[0] = Blocks.f_220844_.m_49966_();
        blockToSpawn[1] = Blocks.f_50482_.m_49966_();
        blockToSpawn[2] = Blocks.f_50078_.m_49966_();
        blockToSpawn[3] = Blocks.f_50076_.m_49966_();
        blockToSpawn[4] = Blocks.f_50145_.m_49966_();
        blockToSpawn[5] = Blocks.f_220864_.m_49966_();
        blockToSpawn[6] = Blocks.f_50129_.m_49966_();
        blockToSpawn[7] = Blocks.f_49997_.m_49966_();
        blockToSpawn[8] = Blocks.f_50652_.m_49966_();
        blockToSpawn[9] = Blocks.f_152550_.m_49966_();
        blockToSpawn[10] = Blocks.f_50091_.m_49966_();
        blockToSpawn[11] = Blocks.f_50090_.m_49966_();
        blockToSpawn[12] = Blocks.f_50089_.m_49966_();
        blockToSpawn[13] = Blocks.f_50493_.m_49966_();
        blockToSpawn[14] = Blocks.f_50268_.m_49966_();
        blockToSpawn[15] = Blocks.f_50264_.m_49966_();
        blockToSpawn[16] = Blocks.f_50201_.m_49966_();
        blockToSpawn[17] = Blocks.f_50443_.m_49966_();
        blockToSpawn[18] = Blocks.f_50259_.m_49966_();
        // This entry must stay at index 19 and must leave a ChestBlockEntity at its position,
        // because the loot step casts whatever block entity it finds there.
        blockToSpawn[19] = Blocks.f_50087_.m_49966_();
        blockToSpawn[20] = Blocks.f_50093_.m_49966_();
        blockToSpawn[21] = Blocks.f_50379_.m_49966_();
        blockToSpawn[22] = Blocks.f_50377_.m_49966_();
        blockToSpawn[23] = Blocks.f_50449_.m_49966_();
        blockToSpawn[24] = Blocks.f_50094_.m_49966_();
        blockToSpawn[25] = Blocks.f_50058_.m_49966_();
        blockToSpawn[26] = Blocks.f_50185_.m_49966_();
        blockToSpawn[27] = Blocks.f_50141_.m_49966_();
        blockToSpawn[28] = Blocks.f_50074_.m_49966_();
        blockToSpawn[29] = Blocks.f_49995_.m_49966_();
        blockToSpawn[30] = Blocks.f_49994_.m_49966_();
        blockToSpawn[31] = Blocks.f_152505_.m_49966_();
        blockToSpawn[32] = Blocks.f_50335_.m_49966_();
        blockToSpawn[33] = Blocks.f_50126_.m_49966_();
        blockToSpawn[34] = Blocks.f_50075_.m_49966_();
        blockToSpawn[35] = Blocks.f_49996_.m_49966_();
        blockToSpawn[36] = Blocks.f_50131_.m_49966_();
        blockToSpawn[37] = Blocks.f_50060_.m_49966_();
        blockToSpawn[38] = Blocks.f_50059_.m_49966_();
        blockToSpawn[39] = Blocks.f_50164_.m_49966_();
        blockToSpawn[40] = Blocks.f_50186_.m_49966_();
        blockToSpawn[41] = Blocks.f_50386_.m_49966_();
        blockToSpawn[42] = Blocks.f_50706_.m_49966_();
        blockToSpawn[43] = Blocks.f_50079_.m_49966_();
        blockToSpawn[44] = Blocks.f_50197_.m_49966_();
        blockToSpawn[45] = Blocks.f_50198_.m_49966_();
        blockToSpawn[46] = Blocks.f_50199_.m_49966_();
        blockToSpawn[47] = Blocks.f_50134_.m_49966_();
        blockToSpawn[48] = Blocks.f_50132_.m_49966_();
        blockToSpawn[49] = Blocks.f_50080_.m_49966_();
        blockToSpawn[50] = Blocks.f_50137_.m_49966_();
        blockToSpawn[51] = Blocks.f_50730_.m_49966_();
        blockToSpawn[52] = Blocks.f_50721_.m_49966_();
        blockToSpawn[53] = Blocks.f_50354_.m_49966_();
        blockToSpawn[54] = Blocks.f_50705_.m_49966_();
        blockToSpawn[55] = Blocks.f_50250_.m_49966_();
        blockToSpawn[56] = Blocks.f_50133_.m_49966_();
        blockToSpawn[57] = Blocks.f_50333_.m_49966_();
        blockToSpawn[58] = Blocks.f_50331_.m_49966_();
        blockToSpawn[59] = Blocks.f_50284_.m_49966_();
        blockToSpawn[60] = Blocks.f_50181_.m_49966_();
        blockToSpawn[61] = Blocks.f_50452_.m_49966_();
        blockToSpawn[62] = Blocks.f_50492_.m_49966_();
        blockToSpawn[63] = Blocks.f_50394_.m_49966_();
        blockToSpawn[64] = Blocks.f_50397_.m_49966_();
        blockToSpawn[65] = Blocks.f_50330_.m_49966_();
        blockToSpawn[66] = Blocks.f_50173_.m_49966_();
        blockToSpawn[67] = Blocks.f_50174_.m_49966_();
        blockToSpawn[68] = Blocks.f_50062_.m_49966_();
        blockToSpawn[69] = Blocks.f_50263_.m_49966_();
        blockToSpawn[70] = Blocks.f_50746_.m_49966_();
        blockToSpawn[71] = Blocks.f_50287_.m_49966_();
        blockToSpawn[72] = Blocks.f_50269_.m_49966_();
        blockToSpawn[73] = Blocks.f_50374_.m_49966_();
        blockToSpawn[74] = Blocks.f_50125_.m_49966_();
        blockToSpawn[75] = Blocks.f_50719_.m_49966_();
        blockToSpawn[76] = Blocks.f_50135_.m_49966_();
        blockToSpawn[77] = Blocks.f_50056_.m_49966_();
        blockToSpawn[78] = Blocks.f_50722_.m_49966_();
        blockToSpawn[79] = Blocks.f_152490_.m_49966_();
        blockToSpawn[80] = Blocks.f_50450_.m_49966_();
        blockToSpawn[81] = Blocks.f_50723_.m_49966_();
        blockToSpawn[82] = Blocks.f_50453_.m_49966_();
        blockToSpawn[83] = Blocks.f_50136_.m_49966_();
        blockToSpawn[84] = Blocks.f_50720_.m_49966_();
        blockToSpawn[85] = Blocks.f_50069_.m_49966_();
        blockToSpawn[86] = Blocks.f_50194_.m_49966_();
        blockToSpawn[87] = Blocks.f_50635_.m_49966_();
        blockToSpawn[88] = Blocks.f_50222_.m_49966_();
        blockToSpawn[89] = Blocks.f_50077_.m_49966_();
        blockToSpawn[90] = Blocks.f_50033_.m_49966_();
        blockToSpawn[91] = Blocks.f_50092_.m_49966_();
        blockToSpawn[92] = Blocks.f_50041_.m_49966_();
        blockToSpawn[93] = Blocks.f_50128_.m_49966_();
        blockToSpawn[94] = Blocks.f_50083_.m_49966_();
        blockToSpawn[95] = Blocks.f_49991_.m_49966_();
        blockToSpawn[96] = Blocks.f_49990_.m_49966_();
        blockToSpawn[97] = Blocks.f_50034_.m_49966_();
        blockToSpawn[98] = Blocks.f_50050_.m_49966_();
        blockToSpawn[99] = Blocks.f_49999_.m_49966_();
        blockToSpawn[100] = Blocks.f_50618_.m_49966_();
        blockToSpawn[101] = Blocks.f_50716_.m_49966_();
        blockToSpawn[102] = Blocks.f_50261_.m_49966_();
        blockToSpawn[103] = Blocks.f_50065_.m_49966_();
        blockToSpawn[104] = Blocks.f_50147_.m_49966_();
        // Slots 106 to 499 stay filler. Each entry added past 105 raises the chance of a
        // non-filler draw by 1/500, unless the array size changes as well.
        blockToSpawn[105] = Blocks.f_49992_.m_49966_();

        // All 41 slots, 0 to 40, are filled, so rng.nextInt(41) below always lands on a set slot.
        // Growing this list means changing the array size too. Each entry comes from calling get()
        // on a SuperTntModItems holder while the hook runs.
        Item[] tntToPutInChest = new Item[41];
        tntToPutInChest[0] = SuperTntModItems.LARGE_TNT.get();
        tntToPutInChest[1] = SuperTntModItems.MASSIVE_TNT.get();
        tntToPutInChest[2] = SuperTntModItems.THE_SUPER_TNT.get();
        tntToPutInChest[3] = SuperTntModItems.DOOM_TNT.get();
        tntToPutInChest[4] = SuperTntModItems.THE_END_TNT.get();
        tntToPutInChest[5] = SuperTntModItems.OCEAN_TNT.get();
        tntToPutInChest[6] = SuperTntModItems.SPONGE_TNT.get();
        tntToPutInChest[7] = SuperTntModItems.WAVE_TNT.get();
        tntToPutInChest[8] = SuperTntModItems.SAVE_TNT.get();
        tntToPutInChest[9] = SuperTntModItems.CAVE_TNT.get();
        tntToPutInChest[10] = SuperTntModItems.LAVA_OCEAN_TNT.get();
        tntToPutInChest[11] = SuperTntModItems.MOB_TNT.get();
        tntToPutInChest[12] = SuperTntModItems.MOB_SWARM_TNT.get();
        tntToPutInChest[13] = SuperTntModItems.ATOMIC_MOB_SWARM_TNT.get();
        tntToPutInChest[14] = SuperTntModItems.ANTI_MOB_TNT.get();
        tntToPutInChest[15] = SuperTntModItems.IS_IT_CHRISTMAS_TNT.get();
        tntToPutInChest[16] = SuperTntModItems.BIOME_BUSTER.get();
        tntToPutInChest[17] = SuperTntModItems.CLUSTER_TNT.get();
        tntToPutInChest[18] = SuperTntModItems.CRACK_TNT.get();
        tntToPutInChest[19] = SuperTntModItems.DIAMOND_TNT.get();
        tntToPutInChest[20] = SuperTntModItems.ATOMIC_DIAMOND_TNT.get();
        tntToPutInChest[21] = SuperTntModItems.FIRE_TNT.get();
        tntToPutInChest[22] = SuperTntModItems.FLAT_TNT.get();
        tntToPutInChest[23] = SuperTntModItems.FOREST_TNT.get();
        tntToPutInChest[24] = SuperTntModItems.HECK_TNT.get();
        tntToPutInChest[25] = SuperTntModItems.HOUSE_TNT.get();
        tntToPutInChest[26] = SuperTntModItems.ISLAND_TNT.get();
        tntToPutInChest[27] = SuperTntModItems.KIM_JONG_TNT.get();
        tntToPutInChest[28] = SuperTntModItems.RAINBOW_TNT.get();
        tntToPutInChest[29] = SuperTntModItems.MINING_TNT.get();
        tntToPutInChest[30] = SuperTntModItems.NOSTALGIA_TNT.get();
        tntToPutInChest[31] = SuperTntModItems.RAKE_TNT.get();
        tntToPutInChest[32] = SuperTntModItems.SNOW_TNT.get();
        tntToPutInChest[33] = SuperTntModItems.SUPER_CLUSTER_TNT.get();
        tntToPutInChest[34] = SuperTntModItems.LIGHTNING_TNT.get();
        tntToPutInChest[35] = SuperTntModItems.TIME_TNT.get();
        tntToPutInChest[36] = SuperTntModItems.TREE_TNT.get();
        tntToPutInChest[37] = SuperTntModItems.TRUMP_TNT.get();
        tntToPutInChest[38] = SuperTntModItems.WEATHER_TNT.get();
        tntToPutInChest[39] = SuperTntModItems.WEED_TNT.get();
        tntToPutInChest[40] = SuperTntModItems.ULTRA_CLUSTER_TNT.get();

        // Math.floor before the cast rounds negative coordinates down, so -0.5 becomes -1 rather
        // than the 0 that a plain int cast would give.
        int x = (int) Math.floor(m_20185_());
        int y = (int) Math.floor(m_20186_());
        int z = (int) Math.floor(m_20189_());
        Level world = m_9236_();
        // Both branches play entity.generic.explode with source NEUTRAL and the numbers 5 and 1.
        // The result of m_5776_ only chooses which of the two Level methods plays it, and the
        // region fill below runs after either branch.
        if (!world.m_5776_()) {
            world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
        } else {
            world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
        }
        // One generator for each call drives every choice below, both the block slots and the
        // chest contents.
        Random rng = new Random();
        // The bounds are half-open: i runs from x-20 to x+19 and k from z-20 to z+19, 40 values
        // each, while j runs down from y+2 to y-7, 10 values. That gives 40*10*40 = 16000
        // positions, so at 1/500 per position about 32 chests are expected when nothing is
        // skipped.
        for (int i = x - 20; i < x + 20; i++) {
            for (int j = y + 2; j > y - 8; j--) {
                for (int k = z - 20; k < z + 20; k++) {
                    BlockPos pos = BlockPos.m_274561_(i, j, k);
                    Block block = world.m_8055_(pos).m_60734_();
                    // Positions already holding Blocks.f_50752_ are skipped before any draw, so
                    // they keep their block and use no random number. Every other position is
                    // overwritten, including blocks placed by an earlier run.
                    if (block == Blocks.f_50752_) {
                        continue;
                    }
                    // nextInt(500) gives 0 to 499 with equal chance. For example, a draw of 250
                    // places filler, and a draw of 19 places the chest and leads into the loot
                    // step.
                    int blockIndex = rng.nextInt(blockToSpawn.length);
                    // The block is placed before the lookup below because the chest's block entity
                    // is read back from this same position.
                    world.m_7731_(pos, blockToSpawn[blockIndex], 3);
                    // Index 19 is the chest, which gets filled with loot
                    if (blockIndex == 19) {
                        // The block entity is cast directly, which relies on slot 19 placing a
                        // chest. A null result skips the filling instead of failing.
                        ChestBlockEntity chest = (ChestBlockEntity) world.m_7702_(pos);
                        if (chest != null) {
                            // Slots 0 to 8 always get the same mod items and counts, for example
                            // four FLOPPY_DISK in slot 5. Only slots 9 to 11 vary.
                            chest.m_6836_(0, new ItemStack(SuperTntModItems.RED_SOLO_CUP.get(), 2));
                            chest.m_6836_(1, new ItemStack(SuperTntModItems.SNES_CONTROLLER.get(), 2));
                            chest.m_6836_(2, new ItemStack(SuperTntModItems.ENERGY_SWORD.get()));
                            chest.m_6836_(3, new ItemStack(SuperTntModItems.LIGHTSABER.get()));
                            chest.m_6836_(4, new ItemStack(SuperTntModItems.PS_2_COMPATIBLE_KEYBOARD.get(), 3));
                            chest.m_6836_(5, new ItemStack(SuperTntModItems.FLOPPY_DISK.get(), 4));
                            chest.m_6836_(6, new ItemStack(SuperTntModItems.SONIC_THE_HEDGEHOG_2.get(), 2));
                            chest.m_6836_(7, new ItemStack(SuperTntModItems.MB_RAM.get(), 2));
                            chest.m_6836_(8, new ItemStack(SuperTntModItems.NOKIA_6600.get(), 2));
                            // Each of slots 9 to 11 draws its item and count on its own.
                            // nextInt(41) picks an index from 0 to 40, and nextInt(1, 10) gives a
                            // count from 1 to 9 because the upper bound is exclusive. Two or three
                            // slots can therefore hold the same item; draws of 3 and 4, for
                            // instance, put four DOOM_TNT in slot 9.
                            chest.m_6836_(9, new ItemStack(tntToPutInChest[rng.nextInt(tntToPutInChest.length)], rng.nextInt(1, 10)));
                            chest.m_6836_(10, new ItemStack(tntToPutInChest[rng.nextInt(tntToPutInChest.length)], rng.nextInt(1, 10)));
                            chest.m_6836_(11, new ItemStack(tntToPutInChest[rng.nextInt(tntToPutInChest.length)], rng.nextInt(1, 10)));
                        }
                    }
                }
            }
        }
    }
}
