// Stands in for the host's class_8710 (CustomPacketPayload).
package net.minecraft;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public interface class_8710 extends CustomPacketPayload {
    // A static interface method is not inherited, so the intermediary name is declared here.
    static <B, T extends CustomPacketPayload> class_9139<B, T> method_56484(class_9143<B, T> encoder, class_9141<B, T> decoder) {
        return StreamCodec.ofMember(encoder, decoder);
    }

    // Stands in for the host's class_8710.class_9154 (CustomPacketPayload.Type).
    class class_9154<T extends CustomPacketPayload> extends CustomPacketPayload.Type<T> {
        public class_9154(Identifier id) {
            super(id);
        }
    }
}
