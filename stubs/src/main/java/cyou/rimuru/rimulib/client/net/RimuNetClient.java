// Stands in for rimulib's client-side networking: payloads sent to the server through the
// stand-in of Fabric's client play networking.
package cyou.rimuru.rimulib.client.net;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class RimuNetClient {
    private RimuNetClient() {
    }

    public static void sendToServer(CustomPacketPayload payload) {
        ClientPlayNetworking.send(payload);
    }

    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        return ClientPlayNetworking.canSend(type);
    }
}
