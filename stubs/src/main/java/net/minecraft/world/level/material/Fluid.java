// Stands in for Minecraft (a fluid type).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
    public final StateDefinition<Fluid, FluidState> stateDefinition = new StateDefinition.Builder<Fluid, FluidState>(this).create(FluidState::new);

    public FluidState defaultFluidState() {
        return stateDefinition.m_61090_();
    }
}
