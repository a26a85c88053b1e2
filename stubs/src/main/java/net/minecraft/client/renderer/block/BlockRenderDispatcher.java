// Stands in for Minecraft (BlockRenderDispatcher, handed to renderers that draw blocks).
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
}
