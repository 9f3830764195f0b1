// Stand-in for Forge's SimpleChannel: messages are encoded into a buffer, decoded and handed to their handler in-process (client = the integrated client).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.ExampleHost;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Handler<M>(int discriminator, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private final ResourceLocation name;
    private final Map<Integer, Handler<?>> byDiscriminator = new HashMap<>();
    private final Map<Class<?>, Handler<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /** The index travels as one unsigned byte, so it is kept as index & 0xff. */
    public synchronized <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                                 Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        int discriminator = index & 0xff;
        if (byDiscriminator.containsKey(discriminator)) {
            throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
        }
        Handler<M> handler = new Handler<>(discriminator, encoder, decoder, messageConsumer);
        byDiscriminator.put(discriminator, handler);
        byType.put(messageType, handler);
    }

    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, ExampleHost.serverPlayer());
    }

    /**
     * The connection is ignored: Forge sends over it, while here the message goes straight to this
     * process's handler.
     */
    public <M> void sendTo(M message, Connection manager, NetworkDirection direction) {
        deliver(message, direction, direction.isToServer() ? ExampleHost.serverPlayer() : null);
    }

    /**
     * The target is ignored: Forge sends only to the players the target selects, while here the
     * message goes to the integrated client's handler.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    /**
     * Forge decodes and handles a message on the receiving side's network thread; here both run
     * synchronously on the sender's thread.
     */
    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Handler<M> handler;
        synchronized (this) {
            handler = (Handler<M>) byType.get(message.getClass());
        }
        if (handler == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        }
        // Without a connected client (no client level) or a joined server player, nothing receives it.
        if (direction.isToServer() ? sender == null : Minecraft.m_91087_().f_91073_ == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(handler.discriminator());
        handler.encoder().accept(message, buf);

        Handler<M> receiver;
        synchronized (this) {
            receiver = (Handler<M>) byDiscriminator.get(buf.readByte() & 0xff);
        }
        M decoded = receiver.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        receiver.consumer().accept(decoded, () -> context);
    }
}
