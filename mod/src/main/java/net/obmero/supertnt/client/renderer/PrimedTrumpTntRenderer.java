/*
 * Draws a primed Trump TNT entity on the client as the mod's TRUMP_TNT block rather than as a
 * separate model. The constructor keeps the context's block renderer. Each draw call reads the
 * entity's fuse and passes the block's m_49966_ state, the current pose and a parity flag to
 * TntMinecartRenderer.m_234661_.
 */
package net.obmero.supertnt.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.primedtnt.PrimedTrumpTntEntity;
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
public class PrimedTrumpTntRenderer extends EntityRenderer<Entity> {
   /**
    * Set once in the constructor and reused by every draw call.
    */
   private BlockRenderDispatcher blockRenderer;

   public PrimedTrumpTntRenderer(EntityRendererProvider.Context context) {
      super(context);
      this.blockRenderer = context.m_234597_();
   }

   public void m_7392_(Entity entity, float yaw, float partialTicks, PoseStack posestack, MultiBufferSource buffer, int light) {
      // Entities of any other type are skipped without drawing and without a cast error.
      if (entity instanceof PrimedTrumpTntEntity) {
    	  PrimedTrumpTntEntity ent = (PrimedTrumpTntEntity)entity;
         // This call is paired with the m_85849_ call at the end, so the changes in between stay
         // within this draw.
         posestack.m_85836_();
         posestack.m_252880_(0.0F, 0.0F, 0.0F);
         posestack.m_85841_(1.0F, 1.0F, 1.0F);
         // Offsets by -0.5 on x and z, leaving y unchanged, before the block is drawn.
         posestack.m_85837_(-0.5D, 0.0D, -0.5D);
         int fuse = ent.m_32100_();
         // The flag is true when fuse / 5 is even. Fuse 80 gives 16, so true; fuse 77 gives 15, so
         // false; fuse 0 to 4 gives 0, so true. The flag therefore flips every five fuse values.
         TntMinecartRenderer.m_234661_(this.blockRenderer, SuperTntModBlocks.TRUMP_TNT.get().m_49966_(), posestack, buffer, light, fuse / 5 % 2 == 0);
         posestack.m_85849_();
      }
   }

   /**
    * Ignores the entity and returns the same atlas location for every call.
    */
   public ResourceLocation m_5478_(Entity entity) {
      return TextureAtlas.f_118259_;
   }
}
