/*
 * Serves as the mod's entry point: the constructor takes the mod event bus, registers each of the
 * mod's registries and its generators on it, and then calls SuperTNTPacketHandler.register(). A
 * second SimpleChannel, PACKET_HANDLER, is built when the class loads. addNetworkMessage registers
 * message types on that channel with consecutive ids.
 */
package net.obmero.supertnt;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.obmero.supertnt.init.SuperTntModFluidTypes;
import net.obmero.supertnt.init.SuperTntModFluids;
import net.obmero.supertnt.init.SuperTntModGenerators;
import net.obmero.supertnt.init.SuperTntModItems;
import net.obmero.supertnt.init.SuperTntModSounds;
import net.obmero.supertnt.init.SuperTntModTabs;
import net.obmero.supertnt.init.CustomEntityRegistry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("super_tnt")
public class SuperTntMod
{
	public static final Logger LOGGER = LogManager.getLogger(SuperTntMod.class);
	public static final String MODID = "super_tnt";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both acceptance predicates compare the peer's version string to "1" with equals. A
	 * connection is therefore accepted only when the other side reports exactly "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("super_tnt", "super_tnt"), () -> {
		return PROTOCOL_VERSION;
	}, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Shared id counter. Each addNetworkMessage call uses the current value and then increments
	 * it, so types get ids 0, 1, 2 in call order. The order of calls therefore fixes each type's
	 * id.
	 */
	private static int messageID = 0;
	public RaycastEntityEntity cuboidEntity;

	public SuperTntMod()
	{
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		SuperTntModBlocks.REGISTRY.register(bus);
		SuperTntModItems.REGISTRY.register(bus);
		SuperTntModEntities.REGISTRY.register(bus);

		CustomEntityRegistry.REGISTRY.register(bus);
		SuperTntModSounds.REGISTRY.register(bus);
		SuperTntModTabs.REGISTRY.register(bus);
		SuperTntModFluids.REGISTRY.register(bus);
		SuperTntModFluidTypes.REGISTRY.register(bus);
		SuperTntModGenerators.register(bus);

		// The explosion classes send their section packets through SuperTNTPacketHandler.INSTANCE,
		// not through PACKET_HANDLER.
		SuperTNTPacketHandler.register();
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer)
	{
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
