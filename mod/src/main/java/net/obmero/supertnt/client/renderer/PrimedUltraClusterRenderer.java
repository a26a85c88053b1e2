/*
 * Shows a primed ultra cluster entity on the client as the mod's ULTRA_CLUSTER_TNT block. The
 * block renderer comes from the provider context when the renderer is built. On each draw, the
 * entity's fuse decides a boolean that is passed to TntMinecartRenderer.m_234661_ together with
 * the block's m_49966_ state, the pose, the buffer and the light.
 */
package net.obmero.supertnt.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.primedtnt.PrimedUltraClusterEntity;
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
public class PrimedUltraClusterRenderer extends EntityRenderer<Entity> {
   /**
    * Taken from the context once and reused for every entity this renderer draws.
    */
   private BlockRenderDispatcher blockRenderer;

   public PrimedUltraClusterRenderer(EntityRendererProvider.Context context) {
      super(context);
      this.blockRenderer = context.m_234597_();
   }

   public void m_7392_(Entity entity, float yaw, float partialTicks, PoseStack posestack, MultiBufferSource buffer, int light) {
      // The check guards the cast below; an entity of another class is silently left undrawn.
      if (entity instanceof PrimedUltraClusterEntity) {
    	  PrimedUltraClusterEntity ent = (PrimedUltraClusterEntity)entity;
         // Balanced by m_85849_ after drawing, so every transform here is undone before the next
         // entity.
         posestack.m_85836_();
         posestack.m_252880_(0.0F, 0.0F, 0.0F);
         posestack.m_85841_(1.0F, 1.0F, 1.0F);
         // Moves the block by -0.5 on x and z; y stays at 0.
         posestack.m_85837_(-0.5D, 0.0D, -0.5D);
         int fuse = ent.m_32100_();
         // The last argument is true when fuse / 5 is even. Fuse 60 gives 12, so true; fuse 59
         // gives 11, so false; fuse 55 gives 11, so false as well. The value changes once per five
         // fuse units.
         TntMinecartRenderer.m_234661_(this.blockRenderer, SuperTntModBlocks.ULTRA_CLUSTER_TNT.get().m_49966_(), posestack, buffer, light, fuse / 5 % 2 == 0);
         posestack.m_85849_();
      }
   }

   /**
    * Gives the same atlas location regardless of the entity passed.
    */
   public ResourceLocation m_5478_(Entity entity) {
      return TextureAtlas.f_118259_;
   }
}
