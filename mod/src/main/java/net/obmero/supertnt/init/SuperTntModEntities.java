/*
 * Registers the raycast_entity type under the super_tnt namespace through a DeferredRegister and,
 * on the mod event bus, gives it the attribute set RaycastEntityEntity.createAttributes builds.
 */
package net.obmero.supertnt.init;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SuperTntModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "super_tnt");
	/**
	 * The same constructor reference serves as the client factory, so clients build the entity the
	 * way the server does.
	 */
	public static final RegistryObject<EntityType<RaycastEntityEntity>> RAYCAST_ENTITY = REGISTRY.register("raycast_entity",
			() -> EntityType.Builder.<RaycastEntityEntity>m_20704_(RaycastEntityEntity::new, MobCategory.MISC)
					.setCustomClientFactory(RaycastEntityEntity::new).m_20699_(0.6f, 1.8f).m_20712_("raycast_entity"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// put accepts only living entity types, and RAYCAST_ENTITY.get() works here because this
		// event fires after registration.
		event.put(RAYCAST_ENTITY.get(), RaycastEntityEntity.createAttributes().m_22265_());
	}
}
