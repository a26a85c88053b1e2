// Stands in for Minecraft (reads and writes a block state as "ns:block[prop=value,...]").
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateParser {
    /** NBT after the state ("{...}") is skipped when allowNbt. */
    public static BlockStateParser.BlockResult m_245437_(HolderLookup<Block> lookup, String text, boolean allowNbt) throws CommandSyntaxException {
        String s = text.trim();
        int brace = s.indexOf('{');
        if (brace >= 0) {
            if (!allowNbt) throw new CommandSyntaxException("Block NBT not allowed: " + text);
            s = s.substring(0, brace);
        }
        int open = s.indexOf('[');
        String id = open < 0 ? s : s.substring(0, open);
        BlockState state = lookup.get(ResourceKey.create(Registries.BLOCK, new ResourceLocation(id))).map(Holder.Reference::m_203334_)
                .orElseThrow(() -> new CommandSyntaxException("Unknown block type '" + id + "'")).m_49966_();
        if (open >= 0) {
            if (!s.endsWith("]")) throw new CommandSyntaxException("Expected ']' in " + text);
            String body = s.substring(open + 1, s.length() - 1).trim();
            for (String pair : body.isEmpty() ? new String[0] : body.split(",")) {
                String[] kv = pair.split("=", 2);
                state = kv.length == 2 ? state.setValue(kv[0].trim(), kv[1].trim()) : null;
                if (state == null) throw new CommandSyntaxException("Bad property '" + pair + "' for block " + id);
            }
        }
        return new BlockResult(state);
    }

    /** "minecraft:stone" or "super_tnt:x[axis=y]", the form m_245437_ reads. */
    public static String m_116769_(BlockState state) {
        return BuiltInRegistries.f_256975_.getKey(state.m_60734_()) + state.valuesString();
    }

    /**
     * Holds only the state; Minecraft's result also carries the properties given and the NBT.
     */
    public record BlockResult(BlockState f_234748_) {
    }
}
