// Stands in for Minecraft (the vanilla blocks the mod uses, with vanilla-like properties).
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.NoteBlockInstrument.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block f_50016_ = block("air", Properties.m_60939_(Material.f_76296_).air());
    public static final Block f_50069_ = block("stone", p(6).instrument(BASEDRUM));
    public static final Block f_50440_ = block("grass_block", p(0.6f));
    public static final Block f_50493_ = block("dirt", p(0.5f));
    public static final Block f_50546_ = block("coarse_dirt", p(0.5f));
    public static final Block f_50599_ = block("podzol", p(0.5f));
    public static final Block f_50652_ = block("cobblestone", p(6).instrument(BASEDRUM));
    public static final Block f_50705_ = block("oak_planks", p(3).instrument(BASS).flammable(20));
    public static final Block f_50746_ = reg("oak_sapling", new BushBlock(p(0).nonSolid()));
    public static final Block f_50752_ = block("bedrock", p(3600000).instrument(BASEDRUM));
    public static final Block f_49990_ = reg("water", new LiquidBlock(() -> Fluids.WATER, p(100)));
    public static final Block f_49991_ = reg("lava", new LiquidBlock(() -> Fluids.LAVA, p(100)));
    public static final Block f_49992_ = block("sand", p(0.5f).instrument(SNARE));
    public static final Block f_49994_ = block("gravel", p(0.6f).instrument(SNARE));
    public static final Block f_49995_ = ore("gold_ore");
    public static final Block f_49996_ = ore("iron_ore");
    public static final Block f_49997_ = ore("coal_ore");
    public static final Block f_49999_ = pillar("oak_log", p(2).instrument(BASS).flammable(5));
    public static final Block f_50050_ = reg("oak_leaves", new LeavesBlock(Properties.m_60939_(Material.f_76274_).m_60978_(0.2f).flammable(60)));
    public static final Block f_50056_ = block("sponge", p(0.6f));
    public static final Block f_50058_ = block("glass", p(0.3f).instrument(HAT));
    public static final Block f_50059_ = ore("lapis_ore");
    public static final Block f_50060_ = block("lapis_block", p(3));
    public static final Block f_50062_ = block("sandstone", p(0.8f).instrument(BASEDRUM));
    public static final Block f_50065_ = block("note_block", p(0.8f).instrument(BASS));
    public static final Block f_50033_ = block("cobweb", p(4).nonSolid());
    public static final Block f_50034_ = reg("grass", new BushBlock(p(0).nonSolid().flammable(100)));
    public static final Block f_50041_ = wool("white");
    public static final Block f_50042_ = wool("orange");
    public static final Block f_50096_ = wool("magenta");
    public static final Block f_50097_ = wool("light_blue");
    public static final Block f_50098_ = wool("yellow");
    public static final Block f_50099_ = wool("lime");
    public static final Block f_50100_ = wool("pink");
    public static final Block f_50103_ = wool("cyan");
    public static final Block f_50104_ = wool("purple");
    public static final Block f_50105_ = wool("blue");
    public static final Block f_50107_ = wool("green");
    public static final Block f_50108_ = wool("red");
    public static final Block f_50074_ = block("gold_block", p(6));
    public static final Block f_50075_ = block("iron_block", p(6));
    public static final Block f_50076_ = block("bricks", p(6).instrument(BASEDRUM));
    /**
     * A plain block, so neither fire nor redstone primes it as Minecraft's TNT does.
     */
    public static final Block f_50077_ = block("tnt", Properties.m_60939_(Material.f_76273_).m_60966_().m_278183_().flammable(100));
    public static final Block f_50078_ = block("bookshelf", p(1.5f).instrument(BASS).flammable(20));
    public static final Block f_50079_ = block("mossy_cobblestone", p(6).instrument(BASEDRUM));
    public static final Block f_50080_ = block("obsidian", p(1200).instrument(BASEDRUM));
    public static final Block f_50081_ = block("torch", p(0).nonSolid());
    public static final Block f_50083_ = reg("fire", new FireBlock(p(0).nonSolid()));
    public static final Block f_50084_ = block("soul_fire", p(0).nonSolid());
    public static final Block f_50087_ = reg("chest", new Block(p(2.5f).instrument(BASS)) {
        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new ChestBlockEntity(pos, state);
        }
    });
    public static final Block f_50089_ = ore("diamond_ore");
    public static final Block f_50090_ = block("diamond_block", p(6));
    public static final Block f_50091_ = block("crafting_table", p(2.5f).instrument(BASS));
    public static final Block f_50092_ = reg("wheat", new BushBlock(p(0).nonSolid()));
    public static final Block f_50093_ = block("farmland", p(0.6f));
    public static final Block f_50094_ = block("furnace", p(3.5f).instrument(BASEDRUM));
    public static final Block f_50095_ = reg("oak_sign", new StandingSignBlock(p(1).nonSolid().instrument(BASS)));
    public static final Block f_50125_ = reg("snow", new Block(p(0.1f).nonSolid()) {
        @Override
        public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
            // Tests only that the block below is solid and is not ice or packed ice; Minecraft
            // looks for a full top face and, by tag, lets snow rest on blocks such as honey blocks
            // and soul sand.
            BlockState below = level.m_8055_(pos.m_7495_());
            return below.m_280296_() && !below.m_60713_(f_50126_) && !below.m_60713_(f_50354_);
        }
    });
    public static final Block f_50126_ = block("ice", p(0.5f));
    public static final Block f_50128_ = block("cactus", p(0.4f));
    public static final Block f_50129_ = block("clay", p(0.6f));
    public static final Block f_50131_ = reg("jukebox", new Block(p(6).instrument(BASS)) {
        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new JukeboxBlockEntity(pos, state);
        }
    });
    public static final Block f_50132_ = block("oak_fence", p(3).instrument(BASS).flammable(20));
    public static final Block f_50133_ = block("pumpkin", p(1));
    public static final Block f_50134_ = block("netherrack", p(0.4f).instrument(BASEDRUM));
    public static final Block f_50135_ = block("soul_sand", p(0.5f));
    public static final Block f_50136_ = block("soul_soil", p(0.5f));
    public static final Block f_50137_ = pillar("basalt", p(4.2f).instrument(BASEDRUM));
    public static final Block f_50141_ = block("glowstone", p(0.3f));
    public static final Block f_50145_ = block("cake", p(0.5f));
    public static final Block f_50147_ = block("white_stained_glass", p(0.3f).instrument(HAT));
    public static final Block f_50164_ = block("lever", p(0.5f).nonSolid());
    public static final Block f_50173_ = block("redstone_ore", p(3).instrument(BASEDRUM));
    public static final Block f_50174_ = block("redstone_torch", p(0).nonSolid());
    public static final Block f_50181_ = block("red_mushroom_block", p(0.2f).instrument(BASS));
    public static final Block f_50185_ = block("glass_pane", p(0.3f).nonSolid().instrument(HAT));
    public static final Block f_50186_ = block("melon", p(1));
    public static final Block f_50194_ = block("stone_brick_stairs", p(6).instrument(BASEDRUM));
    public static final Block f_50197_ = block("nether_bricks", p(6).instrument(BASEDRUM));
    public static final Block f_50198_ = block("nether_brick_fence", p(6).instrument(BASEDRUM));
    public static final Block f_50199_ = block("nether_brick_stairs", p(6).instrument(BASEDRUM));
    public static final Block f_50201_ = block("enchanting_table", p(1200).instrument(BASEDRUM));
    public static final Block f_50222_ = block("stone_bricks", p(6).instrument(BASEDRUM));
    public static final Block f_50250_ = reg("potatoes", new BushBlock(p(0).nonSolid()));
    public static final Block f_50259_ = block("end_stone", p(9).instrument(BASEDRUM));
    public static final Block f_50261_ = block("redstone_lamp", p(0.3f));
    public static final Block f_50263_ = block("sandstone_stairs", p(0.8f).instrument(BASEDRUM));
    public static final Block f_50264_ = ore("emerald_ore");
    public static final Block f_50268_ = block("emerald_block", p(6));
    public static final Block f_50269_ = block("spruce_stairs", p(3).instrument(BASS).flammable(20));
    public static final Block f_50284_ = block("quartz_stairs", p(0.8f).instrument(BASEDRUM));
    public static final Block f_50287_ = block("white_terracotta", p(4.2f).instrument(BASEDRUM));
    public static final Block f_50330_ = reg("redstone_block", new Block(p(6)) {
        @Override
        public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return 15;
        }
    });
    public static final Block f_50331_ = ore("nether_quartz_ore");
    public static final Block f_50333_ = block("quartz_block", p(0.8f).instrument(BASEDRUM));
    public static final Block f_50335_ = pillar("hay_block", p(0.5f).flammable(20));
    public static final Block f_50354_ = block("packed_ice", p(0.5f));
    public static final Block f_50359_ = reg("tall_grass", new BushBlock(p(0).nonSolid().flammable(100)));
    public static final Block f_50374_ = block("slime_block", p(0));
    public static final Block f_50377_ = block("prismarine", p(6).instrument(BASEDRUM));
    public static final Block f_50379_ = block("dark_prismarine", p(6).instrument(BASEDRUM));
    public static final Block f_50386_ = block("sea_lantern", p(0.3f));
    public static final Block f_50394_ = block("red_sandstone", p(0.8f).instrument(BASEDRUM));
    public static final Block f_50397_ = block("red_sandstone_stairs", p(0.8f).instrument(BASEDRUM));
    public static final Block f_50443_ = block("end_stone_bricks", p(9).instrument(BASEDRUM));
    public static final Block f_50449_ = block("frosted_ice", p(0.5f));
    public static final Block f_50450_ = block("magma_block", p(0.5f).instrument(BASEDRUM));
    public static final Block f_50452_ = block("red_nether_bricks", p(6).instrument(BASEDRUM));
    public static final Block f_50453_ = pillar("bone_block", p(2));
    public static final Block f_50482_ = block("acacia_fence", p(3).instrument(BASS).flammable(20));
    public static final Block f_50492_ = block("purpur_block", p(6).instrument(BASEDRUM));
    public static final Block f_50618_ = block("barrel", p(2.5f).instrument(BASS));
    public static final Block f_50626_ = block("void_air", Properties.m_60939_(Material.f_76296_).air());
    public static final Block f_50627_ = block("cave_air", Properties.m_60939_(Material.f_76296_).air());
    public static final Block f_50628_ = block("bubble_column", p(0).nonSolid());
    public static final Block f_50635_ = block("stone_stairs", p(6).instrument(BASEDRUM));
    public static final Block f_50706_ = block("gilded_blackstone", p(6).instrument(BASEDRUM));
    public static final Block f_50716_ = block("target", p(0.5f).flammable(20));
    public static final Block f_50719_ = block("honey_block", p(0));
    public static final Block f_50720_ = block("honeycomb_block", p(0.6f));
    public static final Block f_50721_ = block("netherite_block", p(1200));
    public static final Block f_50722_ = block("ancient_debris", p(1200));
    public static final Block f_50723_ = block("crying_obsidian", p(1200).instrument(BASEDRUM));
    public static final Block f_50730_ = block("blackstone", p(6).instrument(BASEDRUM));
    public static final Block f_152490_ = block("amethyst_block", p(1.5f));
    public static final Block f_152505_ = ore("copper_ore");
    public static final Block f_152544_ = block("moss_block", p(0.1f).flammable(100));
    public static final Block f_152550_ = pillar("deepslate", p(6).instrument(BASEDRUM));
    public static final Block f_220844_ = block("mud_bricks", p(3).instrument(BASEDRUM));
    public static final Block f_220864_ = block("mud", p(0.5f));

    private static Properties p(float explosionResistance) {
        return Properties.m_284310_().m_60978_(explosionResistance);
    }

    private static Block reg(String id, Block block) {
        return BuiltInRegistries.f_256975_.register(new ResourceLocation(id), block);
    }

    private static Block block(String id, Properties properties) {
        return reg(id, new Block(properties));
    }

    private static Block ore(String id) {
        return reg(id, new DropExperienceBlock(p(3).instrument(BASEDRUM)));
    }

    private static Block wool(String color) {
        return block(color + "_wool", p(0.8f).instrument(GUITAR).flammable(60));
    }

    private static Block pillar(String id, Properties properties) {
        return reg(id, new Block(properties) {
            {
                m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
            }

            @Override
            protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
                builder.m_61104_(BlockStateProperties.f_61365_);
            }
        });
    }

    /** Fire: sets flammable neighbours alight at its scheduled tick, then goes out (not on netherrack). */
    private static class FireBlock extends Block {
        FireBlock(Properties properties) {
            super(properties);
        }

        private static boolean burns(BlockGetter level, BlockPos pos, Direction d) {
            BlockPos p = pos.relative(d);
            BlockState s = level.m_8055_(p);
            return s.m_60734_().isFlammable(s, level, p, d.getOpposite());
        }

        @Override
        public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
            // Accepts any solid block below, whereas Minecraft needs a sturdy top face.
            if (level.m_8055_(pos.m_7495_()).m_280296_()) return true;
            for (Direction d : Direction.values()) if (burns(level, pos, d)) return true;
            return false;
        }

        @Override
        public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {
            // Only schedules the tick; Minecraft's fire also tries to light a nether portal here
            // and removes itself if it cannot survive.
            if (!level.f_46443_) level.scheduleTick(pos, this, 30 + level.f_46441_.m_188503_(10));
        }

        @Override
        public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
            // Reschedules on each neighbour change; Minecraft's fire instead turns to air on a
            // shape update once it can no longer survive.
            m_6807_(state, level, pos, state, moving);
        }

        @Override
        public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            // Burns every flammable neighbour at once and then goes out; Minecraft ages fire over
            // many ticks, rolls chances from each block's flammability, spreads farther and is put
            // out by rain.
            for (Direction d : Direction.values())
                if (burns(level, pos, d)) {
                    BlockPos p = pos.relative(d);
                    BlockState s = level.m_8055_(p);
                    s.m_60734_().onCaughtFire(s, level, p, d.getOpposite(), null);
                    level.m_7471_(p, false);
                }
            // Only netherrack keeps the fire; Minecraft takes the blocks that burn forever from a
            // dimension tag, which also holds magma blocks.
            if (!level.m_8055_(pos.m_7495_()).m_60713_(f_50134_)) level.m_7471_(pos, false);
        }
    }
}
