// Stands in for the host's ServerGamePacketListenerImpl (intermediary class_3244): a player's connection, keeping what it was sent.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    private final List<Packet<?>> sent = new ArrayList<>();
    public class_3222 field_14140;

    public ServerGamePacketListenerImpl(class_3222 player) {
        this.field_14140 = player;
    }

    public void method_14364(Packet<?> packet) {
        sent.add(packet);
    }

    public void send(Packet<?> packet) {
        method_14364(packet);
    }

    // Where the host puts the client back at the player's position; the stand-in has no client.
    public void method_14372() {
    }

    public class_3222 method_32311() {
        return field_14140;
    }
}
