// Stands in for the host's class_9129 (RegistryFriendlyByteBuf).
package net.minecraft;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;

public class class_9129 extends RegistryFriendlyByteBuf {
    public class_9129(ByteBuf source) {
        super(source);
    }
}
