// Stands in for the host's RegistryFriendlyByteBuf (intermediary class_9129): the buffer play
// payloads are written to.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.class_2540;

public class RegistryFriendlyByteBuf extends class_2540 {
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
