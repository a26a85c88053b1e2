/*
 * Registers the mod's sound events under the super_tnt namespace through one deferred register,
 * one entry per sound name.
 */
package net.obmero.supertnt.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SuperTntModSounds {
	/**
	 * Declared before the sound fields, since their static initializers call register on it.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"super_tnt");
	public static final RegistryObject<SoundEvent> ILOVECHEESE = registerSoundEvents("ilovecheese");
	public static final RegistryObject<SoundEvent> NEVERFORGET = registerSoundEvents("neverforget");
	public static final RegistryObject<SoundEvent> ACROSSTHESTARS = registerSoundEvents("acrossthestars");
	public static final RegistryObject<SoundEvent> WIN95 = registerSoundEvents("win95");
	public static final RegistryObject<SoundEvent> WIN98 = registerSoundEvents("win98");
	public static final RegistryObject<SoundEvent> DIALUP = registerSoundEvents("dialup");

	/**
	 * The same string serves as the registry name and as the path of the event's ResourceLocation,
	 * so "win95" yields super_tnt:win95 for both; the event is built only when the supplier runs.
	 */
	private static RegistryObject<SoundEvent> registerSoundEvents(String sound) {
		return REGISTRY.register(sound, () -> SoundEvent.m_262824_(new ResourceLocation("super_tnt", sound)));
	}

}
