// Stands in for Minecraft (TntMinecartRenderer's block drawing, white while flashing).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.state.BlockState;

public class TntMinecartRenderer {
    /**
     * Ignores the dispatcher; Minecraft's draws through it, with a white overlay while flashing.
     */
    public static void m_234661_(BlockRenderDispatcher dispatcher, BlockState state, PoseStack pose, MultiBufferSource buffers, int light, boolean white) {
        buffers.drawBlock(state, pose.matrix(), light, white);
    }
}
