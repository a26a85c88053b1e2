/*
 * Renders a primed weed TNT entity on the client by drawing the mod's WEED_TNT block. The
 * context's block renderer is cached in the constructor. Every draw takes the entity's fuse, turns
 * it into a parity flag, and passes it to TntMinecartRenderer.m_234661_ with the block's m_49966_
 * state, the pose, the buffer and the light.
 */
package net.obmero.supertnt.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.primedtnt.PrimedWeedTntEntity;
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
public class PrimedWeedTntRenderer extends EntityRenderer<Entity> {
   /**
    * Stored once at construction and used by each later draw.
    */
   private BlockRenderDispatcher blockRenderer;

   public PrimedWeedTntRenderer(EntityRendererProvider.Context context) {
      super(context);
      this.blockRenderer = context.m_234597_();
   }

   public void m_7392_(Entity entity, float yaw, float partialTicks, PoseStack posestack, MultiBufferSource buffer, int light) {
      // Any entity not of this type is ignored and nothing is drawn.
      if (entity instanceof PrimedWeedTntEntity) {
    	  PrimedWeedTntEntity ent = (PrimedWeedTntEntity)entity;
         // Starts a pose scope that m_85849_ ends, keeping these changes confined to this entity.
         posestack.m_85836_();
         posestack.m_252880_(0.0F, 0.0F, 0.0F);
         posestack.m_85841_(1.0F, 1.0F, 1.0F);
         // Uses an offset of -0.5 on x and z and 0 on y.
         posestack.m_85837_(-0.5D, 0.0D, -0.5D);
         int fuse = ent.m_32100_();
         // The flag is fuse / 5 % 2 == 0. Fuse 50 gives 10, so true; fuse 45 gives 9, so false;
         // fuse 49 also gives 9, so false.
         TntMinecartRenderer.m_234661_(this.blockRenderer, SuperTntModBlocks.WEED_TNT.get().m_49966_(), posestack, buffer, light, fuse / 5 % 2 == 0);
         posestack.m_85849_();
      }
   }

   /**
    * The same atlas location is returned no matter which entity is passed.
    */
   public ResourceLocation m_5478_(Entity entity) {
      return TextureAtlas.f_118259_;
   }
}
