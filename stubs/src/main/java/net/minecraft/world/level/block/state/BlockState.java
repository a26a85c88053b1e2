// Stands in for Minecraft (a block state: block plus property values).
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    /** "minecraft:stone" or "super_tnt:x[axis=y]"; BlockStateParser reads it back. */
    @Override
    public String toString() {
        return BuiltInRegistries.f_256975_.getKey(owner) + valuesString();
    }
}
