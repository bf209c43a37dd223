// Stands in for rimulib's server-side networking: payload types registered per direction with their
// codecs, sent and received through the stand-in of Fabric's play networking.
package cyou.rimuru.rimulib.net;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class RimuNet {
    private RimuNet() {
    }

    public static <T extends CustomPacketPayload> void s2c(CustomPacketPayload.Type<T> type, StreamCodec<? super class_9129, T> codec) {
        PayloadTypeRegistry.playS2C().register(type, codec);
    }

    public static <T extends CustomPacketPayload> void c2s(CustomPacketPayload.Type<T> type, StreamCodec<? super class_9129, T> codec) {
        PayloadTypeRegistry.playC2S().register(type, codec);
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        ServerPlayNetworking.send(player, payload);
    }

    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
        return ServerPlayNetworking.canSend(player, type);
    }

    // The handler gets each payload of the type that a client sends, with the sending player.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(CustomPacketPayload.Type<?> type, Handler handler) {
        ServerPlayNetworking.registerGlobalReceiver((CustomPacketPayload.Type) type,
                (payload, context) -> handler.receive((CustomPacketPayload) payload, context::player));
    }

    public interface Handler {
        void receive(CustomPacketPayload payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
