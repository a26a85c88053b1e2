/*
 * Renders a primed true ruler TNT entity on the client. It draws the default state of
 * THE_TRUE_RULER_TNT block with TntMinecartRenderer.m_234661_, passing a flag derived from
 * m_32100_. The block dispatcher is taken once from the construction context, and m_5478_ returns
 * one atlas location for all entities.
 */
package net.obmero.supertnt.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.primedtnt.PrimedTrueRulerTntEntity;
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
public class PrimedTrueRulerTntRenderer extends EntityRenderer<Entity> {
    /**
     * Assigned only by the constructor and read on every draw.
     */
    private BlockRenderDispatcher blockRenderer;

    public PrimedTrueRulerTntRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.blockRenderer = context.m_234597_();
    }

    public void m_7392_(Entity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,
                        MultiBufferSource bufferIn, int packedLightIn) {
        // This uses a plain instanceof test followed by a cast rather than a pattern variable.
        // Other entity types draw nothing.
        if (entityIn instanceof PrimedTrueRulerTntEntity) {
            // The preceding type check guarantees this cast cannot throw ClassCastException.
            PrimedTrueRulerTntEntity entity = (PrimedTrueRulerTntEntity) entityIn;
            matrixStackIn.m_85836_();
            matrixStackIn.m_252880_(0.0F, 0.0F, 0.0F);
            matrixStackIn.m_85841_(1.0F, 1.0F, 1.0F);
            matrixStackIn.m_85837_(-0.5D, 0.0D, -0.5D);
            // For i = 14: 14 / 5 = 2, which is even, so the flag is true. For i = 19: 19 / 5 = 3,
            // which is odd, so it is false.
            int i = entity.m_32100_();
            // flash white in five-tick intervals while the fuse runs
            TntMinecartRenderer
                    .m_234661_(this.blockRenderer, SuperTntModBlocks.THE_TRUE_RULER_TNT.get().m_49966_(),
                            matrixStackIn, bufferIn, packedLightIn, i / 5 % 2 == 0);
            matrixStackIn.m_85849_();
        }
    }

    public ResourceLocation m_5478_(Entity entity) {
        return TextureAtlas.f_118259_;
    }
}
