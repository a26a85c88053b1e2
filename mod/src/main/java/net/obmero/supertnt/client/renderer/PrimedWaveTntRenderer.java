/*
 * Renders a primed wave TNT entity on the client as the mod's WAVE_TNT block. The block renderer
 * is pulled from the provider context at construction. Each draw computes a flag from the entity's
 * fuse and passes it to TntMinecartRenderer.m_234661_ along with the block's m_49966_ state, the
 * pose, the buffer and the light.
 */
package net.obmero.supertnt.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.primedtnt.PrimedWaveTntEntity;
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
public class PrimedWaveTntRenderer extends EntityRenderer<Entity> {
   /**
    * Obtained once in the constructor; every draw uses this same instance.
    */
   private BlockRenderDispatcher blockRenderer;

   public PrimedWaveTntRenderer(EntityRendererProvider.Context context) {
      super(context);
      this.blockRenderer = context.m_234597_();
   }

   public void m_7392_(Entity entity, float yaw, float partialTicks, PoseStack posestack, MultiBufferSource buffer, int light) {
      // Skips drawing entirely for entities of any other class.
      if (entity instanceof PrimedWaveTntEntity) {
    	  PrimedWaveTntEntity ent = (PrimedWaveTntEntity)entity;
         // Everything up to the closing m_85849_ call stays local to this entity.
         posestack.m_85836_();
         posestack.m_252880_(0.0F, 0.0F, 0.0F);
         posestack.m_85841_(1.0F, 1.0F, 1.0F);
         // Offsets -0.5 on x and z and 0 on y.
         posestack.m_85837_(-0.5D, 0.0D, -0.5D);
         int fuse = ent.m_32100_();
         // With integer division, fuse 10 gives 2, so true; fuse 15 gives 3, so false; fuse 19
         // also gives 3, so false. Each run of five consecutive fuse values shares one flag.
         TntMinecartRenderer.m_234661_(this.blockRenderer, SuperTntModBlocks.WAVE_TNT.get().m_49966_(), posestack, buffer, light, fuse / 5 % 2 == 0);
         posestack.m_85849_();
      }
   }

   /**
    * Always returns the same atlas location; the entity is not consulted.
    */
   public ResourceLocation m_5478_(Entity entity) {
      return TextureAtlas.f_118259_;
   }
}
