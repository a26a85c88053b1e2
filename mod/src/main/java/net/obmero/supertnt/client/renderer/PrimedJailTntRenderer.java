/*
 * Renders PrimedJailTntEntity instances by passing the value m_49966_() gives for the JAIL_TNT
 * block, the pose stack, buffer source and packed light to TntMinecartRenderer.m_234661_. It uses
 * the block renderer fetched once from the provider context in the constructor.
 */
package net.obmero.supertnt.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.primedtnt.PrimedJailTntEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TntMinecartRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PrimedJailTntRenderer extends EntityRenderer<Entity> {
	private BlockRenderDispatcher blockRenderer;

	public PrimedJailTntRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.blockRenderer = context.m_234597_();
	}

	public void m_7392_(Entity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,
			MultiBufferSource bufferIn, int packedLightIn) {
		// The renderer is declared for any Entity, so this pattern match filters; any other entity
		// type is skipped and nothing is drawn.
		if (entityIn instanceof PrimedJailTntEntity entity) {
			matrixStackIn.m_85836_();
			matrixStackIn.m_252880_(0.0F, 0.0F, 0.0F);
			matrixStackIn.m_85841_(1.0F, 1.0F, 1.0F);
			matrixStackIn.m_85837_(-0.5D, 0.0D, -0.5D);
			int i = entity.m_32100_();
			// The last argument flips every five units of i: 0 to 4 give true, 5 to 9 false, 10 to
			// 14 true; because integer division truncates toward zero, -4 to 4 all give true.
			TntMinecartRenderer.m_234661_(this.blockRenderer, SuperTntModBlocks.JAIL_TNT.get().m_49966_(),
					matrixStackIn, bufferIn, packedLightIn, i / 5 % 2 == 0);
			matrixStackIn.m_85849_();
		}
	}

	/**
	 * Returns one TextureAtlas constant whatever entity is passed.
	 */
	public ResourceLocation m_5478_(Entity entity) {
		return TextureAtlas.f_118259_;
	}
}
