/*
 * Gives the raycast entity type a renderer that overrides no drawing, supplying only the
 * constructor the provider needs and a texture location.
 */
package net.obmero.supertnt.client.renderer;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The raycast entity is invisible: its renderer draws nothing.
 */
@OnlyIn(Dist.CLIENT)
public class RaycastEntityRenderer extends EntityRenderer<RaycastEntityEntity> {
	public RaycastEntityRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	/**
	 * Same TextureAtlas constant the primed TNT renderers return, whatever the entity.
	 */
	public ResourceLocation m_5478_(RaycastEntityEntity entity) {
		return TextureAtlas.f_118259_;
	}
}
