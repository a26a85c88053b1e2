// Stands in for Minecraft (a block state: block plus property values).
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    /** The debug form, "Block{minecraft:stone}" or "Block{super_tnt:x}[axis=y]"; BlockStateParser.m_116769_ gives the form it reads back. */
    @Override
    public String toString() {
        return owner + valuesString();
    }
}
