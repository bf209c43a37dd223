// Stands in for the host's class_8710 (CustomPacketPayload).
package net.minecraft;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public interface class_8710 extends CustomPacketPayload {
    // Stands in for the host's class_8710.class_9154 (CustomPacketPayload.Type).
    class class_9154<T extends CustomPacketPayload> extends CustomPacketPayload.Type<T> {
        public class_9154(Identifier id) {
            super(id);
        }
    }
}
