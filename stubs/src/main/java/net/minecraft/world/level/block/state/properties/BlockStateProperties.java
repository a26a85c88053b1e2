// Stands in for Minecraft (the shared block-state properties).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.create("axis", Direction.Axis.class);
}
