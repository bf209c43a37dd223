// Stands in for the host's class_3244 (ServerGamePacketListenerImpl).
package net.minecraft;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class class_3244 extends ServerGamePacketListenerImpl {
    public class_3244(class_3222 player) {
        super(player);
    }
}
