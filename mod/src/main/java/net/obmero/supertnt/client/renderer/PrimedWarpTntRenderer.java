/*
 * Draws a primed warp TNT entity on the client using the mod's WARP_TNT block. The constructor
 * caches the context's block renderer. Each render call takes the entity's fuse, derives an
 * even-or-odd flag from it and calls TntMinecartRenderer.m_234661_ with that renderer, the block's
 * m_49966_ state, the pose, the buffer and the light.
 */
package net.obmero.supertnt.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.primedtnt.PrimedWarpTntEntity;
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
public class PrimedWarpTntRenderer extends EntityRenderer<Entity> {
   /**
    * Filled in by the constructor and read by every render call afterwards.
    */
   private BlockRenderDispatcher blockRenderer;

   public PrimedWarpTntRenderer(EntityRendererProvider.Context context) {
      super(context);
      this.blockRenderer = context.m_234597_();
   }

   public void m_7392_(Entity entity, float yaw, float partialTicks, PoseStack posestack, MultiBufferSource buffer, int light) {
      // For any entity that is not this type, the method returns without drawing.
      if (entity instanceof PrimedWarpTntEntity) {
    	  PrimedWarpTntEntity ent = (PrimedWarpTntEntity)entity;
         // Must stay matched with the m_85849_ call below; removing either one would leave the
         // pose stack unbalanced.
         posestack.m_85836_();
         posestack.m_252880_(0.0F, 0.0F, 0.0F);
         posestack.m_85841_(1.0F, 1.0F, 1.0F);
         // Applies -0.5 on x and z and 0 on y.
         posestack.m_85837_(-0.5D, 0.0D, -0.5D);
         int fuse = ent.m_32100_();
         // The flag is fuse / 5 % 2 == 0. For fuse 20 that is 4, so true; for fuse 24 it is still
         // 4, so true; for fuse 25 it is 5, so false.
         TntMinecartRenderer.m_234661_(this.blockRenderer, SuperTntModBlocks.WARP_TNT.get().m_49966_(), posestack, buffer, light, fuse / 5 % 2 == 0);
         posestack.m_85849_();
      }
   }

   /**
    * The entity argument is unused; the same atlas location comes back every time.
    */
   public ResourceLocation m_5478_(Entity entity) {
      return TextureAtlas.f_118259_;
   }
}
