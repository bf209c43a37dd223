// Stands in for the host's class_2540 (FriendlyByteBuf).
package net.minecraft;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.FriendlyByteBuf;

public class class_2540 extends FriendlyByteBuf {
    public class_2540(ByteBuf source) {
        super(source);
    }
}
