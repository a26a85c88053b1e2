// Stands in for Forge (a message channel; server and client are one machine, so a sent message is encoded, decoded and handled on the client).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final boolean accepted;
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> byType = new HashMap<>();
    private final Map<Integer, IndexedMessageCodec.MessageHandler<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name, boolean accepted) {
        this.name = name;
        this.accepted = accepted;
    }

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        return registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        if (byIndex.containsKey(index & 0xFF)) {
            throw new IllegalArgumentException("Message index " + index + " used twice on " + name);
        }
        IndexedMessageCodec.MessageHandler<M> h = new IndexedMessageCodec.MessageHandler<>(index & 0xFF, type, encoder, decoder, handler);
        byType.put(type, h);
        byIndex.put(h.index(), h);
        return h;
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        IndexedMessageCodec.MessageHandler<MSG> out = (IndexedMessageCodec.MessageHandler<MSG>) byType.get(message.getClass());
        if (out == null) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " not registered on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(out.index());
        out.encoder().accept(message, buf);
        // Unlike Forge, nothing crosses a network: the message is dropped unless the versions were
        // accepted and a client level exists that the target reaches, and otherwise it is decoded
        // and handled at once on the calling thread.
        if (!accepted || Minecraft.getInstance().f_91073_ == null || !target.reaches(Minecraft.getInstance().f_91073_)) {
            return;
        }
        IndexedMessageCodec.MessageHandler<Object> in = (IndexedMessageCodec.MessageHandler<Object>) byIndex.get((int) buf.readUnsignedByte());
        Object received = in.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        in.handler().accept(received, () -> context);
    }
}
