// Stands in for the host's ClientboundSetEntityMotionPacket (intermediary class_2743): an entity's new motion, for a client.
package net.minecraft.network.protocol.game;

import net.minecraft.class_2596;
import net.minecraft.world.entity.Entity;

public class ClientboundSetEntityMotionPacket implements class_2596<ClientGamePacketListener> {
    public ClientboundSetEntityMotionPacket(Entity entity) {
    }
}
