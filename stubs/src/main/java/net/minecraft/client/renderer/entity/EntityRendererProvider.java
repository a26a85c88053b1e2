// Stands in for Minecraft (EntityRendererProvider: makes an entity renderer from the client's render context).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final BlockRenderDispatcher blockRenderDispatcher;

        public Context(BlockRenderDispatcher blockRenderDispatcher) {
            this.blockRenderDispatcher = blockRenderDispatcher;
        }

        public BlockRenderDispatcher m_234597_() {
            return blockRenderDispatcher;
        }
    }
}
