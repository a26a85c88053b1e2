/*
 * Boots the host once, then reads the state the mod leaves behind. It checks counts of super_tnt
 * keys in eight registries, the helper entity's default attributes, the messages on the network
 * channel and the client render layers. No TNT is lit here, so the tests rely only on boot having
 * run first.
 */
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.HostExample;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.network.simple.IndexedMessageCodec;
import net.minecraftforge.network.simple.SimpleChannel;
import net.obmero.supertnt.init.SuperTntModBlocks;
import net.obmero.supertnt.init.SuperTntModEntities;
import net.obmero.supertnt.init.SuperTntModFluids;
import net.obmero.supertnt.network.ClearMarkedChunkPack;
import net.obmero.supertnt.network.ClearShapePack;

/** The mod start (SuperTntMod as the host loads it): registries, channel and client setup. */
class StartTest {
    @BeforeAll
    static void boot() {
        HostExample.boot();
    }

    /** J35: blocks, items, entity types, tab, sounds, fluids, fluid type, generator; J34: the helper's attributes. */
    @Test
    void registersContent() {
        // Counts the keys in the super_tnt namespace for each registry, in the order listed: 81
        // blocks, 96 items, 63 entity types and so on.
        assertEquals(List.of(81L, 96L, 63L, 1L, 6L, 2L, 1L, 1L), Stream.<MappedRegistry<?>>of(BuiltInRegistries.f_256975_, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE,
                BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.f_256894_, BuiltInRegistries.FLUID, BuiltInRegistries.FLUID_TYPE, BuiltInRegistries.CHUNK_GENERATOR)
                .map(r -> r.keySet().stream().filter(k -> k.getNamespace().equals("super_tnt")).count()).toList());
        AttributeSupplier a = DefaultAttributes.get(SuperTntModEntities.RAYCAST_ENTITY.get());
        // Five default attribute values of the helper entity, compared in the order the attributes
        // are listed.
        assertEquals(List.of(0.3, 10.0, 0.0, 3.0, 16.0), Stream.of(Attributes.f_22279_, Attributes.f_22276_, Attributes.f_22284_, Attributes.f_22281_, Attributes.f_22277_).map(a::getValue).toList());
    }

    /** J22: super_tnt:main carries the 4 messages under ids 0-3. */
    @Test
    void channelHasFourMessages() throws ReflectiveOperationException {
        // Both fields are private, so they are opened through reflection.
        Field name = SimpleChannel.class.getDeclaredField("name"), byIndex = SimpleChannel.class.getDeclaredField("byIndex");
        name.setAccessible(true);
        byIndex.setAccessible(true);
        Map<?, ?> messages = (Map<?, ?>) byIndex.get(SuperTNTPacketHandler.CHANNEL);
        assertEquals("super_tnt:main", name.get(SuperTNTPacketHandler.CHANNEL).toString());
        // Entry i of byIndex must hold the i-th type, so message ids 0..3 follow this order.
        assertEquals(List.of(ClearShapePack.class, ClearMarkedChunkPack.class, ClearChunkSectionPacket.class, BreakChunkSectionPacket.class),
                IntStream.range(0, messages.size()).mapToObj(i -> ((IndexedMessageCodec.MessageHandler<?>) messages.get(i)).type()).toList());
    }

    /** Client setup: super_flat_tnt drawn cutout, both poop-water fluids translucent. */
    @Test
    void clientSetupSetsLayers() {
        // super_flat_tnt must be in the first layer and not in the second, the layer both fluids
        // use below.
        assertTrue(ItemBlockRenderTypes.inLayer(SuperTntModBlocks.SUPER_FLAT_TNT.get(), RenderType.m_110463_()));
        assertFalse(ItemBlockRenderTypes.inLayer(SuperTntModBlocks.SUPER_FLAT_TNT.get(), RenderType.m_110466_()));
        // The still and flowing fluids are looked up separately and must map to that same layer.
        assertEquals(List.of(RenderType.m_110466_(), RenderType.m_110466_()),
                Stream.of(SuperTntModFluids.POOP_WATER_FLUID, SuperTntModFluids.FLOWING_POOP_WATER_FLUID).map(f -> ItemBlockRenderTypes.layerOf(f.get())).toList());
    }
}
