// Stands in for Fabric API's ClientPlayNetworking over the stand-in connection.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.impl.networking.StandInConnection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return StandInConnection.CLIENT_RECEIVERS.putIfAbsent(type, (payload, player) -> handler.receive((T) payload, new Context() {
        })) == null;
    }

    public static void send(CustomPacketPayload payload) {
        StandInConnection.toServer(payload);
    }

    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        return StandInConnection.serverReceives(type);
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public interface Context {
    }
}
