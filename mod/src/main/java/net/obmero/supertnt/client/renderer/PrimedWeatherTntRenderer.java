/*
 * Draws a primed weather TNT entity on the client as the mod's WEATHER_TNT block. The constructor
 * saves the block renderer given by the context. For each frame it reads the entity's fuse, works
 * out an alternating flag, and delegates drawing of the block's m_49966_ state to
 * TntMinecartRenderer.m_234661_ with the pose, the buffer and the light.
 */
package net.obmero.supertnt.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.primedtnt.PrimedWeatherTntEntity;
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
public class PrimedWeatherTntRenderer extends EntityRenderer<Entity> {
   /**
    * Set in the constructor and never reassigned, so all draws share it.
    */
   private BlockRenderDispatcher blockRenderer;

   public PrimedWeatherTntRenderer(EntityRendererProvider.Context context) {
      super(context);
      this.blockRenderer = context.m_234597_();
   }

   public void m_7392_(Entity entity, float yaw, float partialTicks, PoseStack posestack, MultiBufferSource buffer, int light) {
      // Only the matching entity type is drawn; anything else produces no output.
      if (entity instanceof PrimedWeatherTntEntity) {
    	  PrimedWeatherTntEntity ent = (PrimedWeatherTntEntity)entity;
         // Matched by m_85849_ after drawing; the transforms between the two calls do not carry
         // into later rendering.
         posestack.m_85836_();
         posestack.m_252880_(0.0F, 0.0F, 0.0F);
         posestack.m_85841_(1.0F, 1.0F, 1.0F);
         // Translates by -0.5 on x and z, with no y change.
         posestack.m_85837_(-0.5D, 0.0D, -0.5D);
         int fuse = ent.m_32100_();
         // True when fuse / 5 is even: fuse 30 gives 6, so true; fuse 35 gives 7, so false; fuse 4
         // gives 0, so true. The flag flips at each multiple of five.
         TntMinecartRenderer.m_234661_(this.blockRenderer, SuperTntModBlocks.WEATHER_TNT.get().m_49966_(), posestack, buffer, light, fuse / 5 % 2 == 0);
         posestack.m_85849_();
      }
   }

   /**
    * Returns a constant atlas location and ignores the entity.
    */
   public ResourceLocation m_5478_(Entity entity) {
      return TextureAtlas.f_118259_;
   }
}
