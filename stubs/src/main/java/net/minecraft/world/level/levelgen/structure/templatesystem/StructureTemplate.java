// Stands in for Minecraft (a saved structure: block states at offsets).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final List<BlockPos> offsets = new ArrayList<>();
    private final List<BlockState> states = new ArrayList<>();

    StructureTemplate() {
    }

    /** "palette": compounds with a state string "Name" and optional string "Properties"; "blocks": "pos" (3 ints) and "state" (palette index). */
    StructureTemplate(CompoundTag tag) throws CommandSyntaxException {
        ListTag palette = tag.m_128437_("palette", 10), blocks = tag.m_128437_("blocks", 10);
        List<BlockState> paletteStates = new ArrayList<>();
        for (int i = 0; i < palette.size(); i++) {
            CompoundTag entry = palette.m_128728_(i);
            BlockState state = BlockStateParser.m_245437_(BuiltInRegistries.f_256975_, text(entry.m_128423_("Name")), false).f_234748_();
            if (entry.m_128423_("Properties") instanceof CompoundTag properties)
                for (String key : properties.m_128431_()) {
                    state = state.setValue(key, text(properties.m_128423_(key)));
                    // A bad property aborts the whole load here; Minecraft's state reader logs a
                    // warning and keeps the state without that property.
                    if (state == null) throw new CommandSyntaxException("Bad property " + key + " in " + entry);
                }
            paletteStates.add(state);
        }
        // A block's "nbt" compound is dropped here, so placed blocks get no block entity data;
        // Minecraft keeps and loads it.
        for (int i = 0; i < blocks.size(); i++) {
            CompoundTag block = blocks.m_128728_(i);
            ListTag pos = block.m_128437_("pos", 3);
            offsets.add(new BlockPos(((IntTag) pos.get(0)).value(), ((IntTag) pos.get(1)).value(), ((IntTag) pos.get(2)).value()));
            states.add(paletteStates.get(block.m_128451_("state")));
        }
    }

    private static String text(Tag tag) {
        return tag instanceof StringTag s ? s.value() : "";
    }

    /** Places every block at pos plus its offset, mirrored, then turned about pivot (in template coordinates). */
    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        for (int i = 0; i < offsets.size(); i++) {
            BlockPos o = offsets.get(i);
            int x = settings.mirror == Mirror.FRONT_BACK ? -o.m_123341_() : o.m_123341_(), z = settings.mirror == Mirror.LEFT_RIGHT ? -o.m_123343_() : o.m_123343_();
            int dx = x - pivot.m_123341_(), dz = z - pivot.m_123343_();
            for (int turns = settings.rotation.ordinal(); turns > 0; turns--) {
                int t = dx;
                dx = -dz;
                dz = t;
            }
            // The state is only rotated here; Minecraft also mirrors it first, so facing
            // properties follow the mirror.
            BlockState state = states.get(i).m_60734_().m_6843_(states.get(i), settings.rotation);
            level.m_7731_(pos.offset(pivot.m_123341_() + dx, o.m_123342_(), pivot.m_123343_() + dz), state, flags);
        }
        return !offsets.isEmpty();
    }
}
