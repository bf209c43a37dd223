// Stands in for the play connection between the server and the one local client: a payload is
// encoded with its registered codec, decoded on the other side and handed to that side's receiver.
package net.fabricmc.fabric.impl.networking;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_9129;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class StandInConnection {
    public static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, ServerPlayer>> SERVER_RECEIVERS = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, ServerPlayer>> CLIENT_RECEIVERS = new HashMap<>();
    private static ServerPlayer clientPlayer;

    private StandInConnection() {
    }

    // The local client joins as this player; null disconnects it.
    public static void connect(ServerPlayer player) {
        clientPlayer = player;
    }

    public static ServerPlayer clientPlayer() {
        return clientPlayer;
    }

    public static boolean clientReceives(ServerPlayer player, CustomPacketPayload.Type<?> type) {
        return player != null && player == clientPlayer && CLIENT_RECEIVERS.containsKey(type);
    }

    public static boolean serverReceives(CustomPacketPayload.Type<?> type) {
        return clientPlayer != null && SERVER_RECEIVERS.containsKey(type);
    }

    // A payload for a player who is not the local client leaves and is not seen again.
    public static void toClient(ServerPlayer player, CustomPacketPayload payload) {
        CustomPacketPayload received = carry(PayloadTypeRegistry.playS2C(), payload);
        BiConsumer<CustomPacketPayload, ServerPlayer> receiver = CLIENT_RECEIVERS.get(payload.type());
        if (player == clientPlayer && receiver != null) {
            receiver.accept(received, player);
        }
    }

    public static void toServer(CustomPacketPayload payload) {
        if (clientPlayer == null) {
            throw new IllegalStateException("Cannot send " + payload.type().id() + " while not connected");
        }
        CustomPacketPayload received = carry(PayloadTypeRegistry.playC2S(), payload);
        BiConsumer<CustomPacketPayload, ServerPlayer> receiver = SERVER_RECEIVERS.get(payload.type());
        if (receiver != null) {
            receiver.accept(received, clientPlayer);
        }
    }

    @SuppressWarnings("unchecked")
    private static CustomPacketPayload carry(PayloadTypeRegistry registry, CustomPacketPayload payload) {
        StreamCodec<? super class_9129, CustomPacketPayload> codec =
                (StreamCodec<? super class_9129, CustomPacketPayload>) (Object) registry.codec(payload.type());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered");
        }
        class_9129 buffer = new class_9129(Unpooled.buffer());
        try {
            codec.encode(buffer, payload);
            CustomPacketPayload decoded = codec.decode(buffer);
            if (buffer.readableBytes() > 0) {
                throw new IllegalStateException("Payload " + payload.type().id() + " left " + buffer.readableBytes() + " bytes unread");
            }
            return decoded;
        } finally {
            buffer.release();
        }
    }
}
