// Stands in for Fabric API's ServerPlayNetworking over the stand-in connection.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.StandInConnection;
import net.minecraft.class_3222;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return StandInConnection.SERVER_RECEIVERS.putIfAbsent(type, (payload, player) -> handler.receive((T) payload, new Context() {
            @Override
            public class_3222 player() {
                return (class_3222) player;
            }
        })) == null;
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        StandInConnection.toClient(player, payload);
    }

    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
        return StandInConnection.clientReceives(player, type);
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
