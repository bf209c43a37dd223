// Stands in for the host's ClientboundHurtAnimationPacket (intermediary class_8043): which entity to show flinching, for a client.
package net.minecraft.network.protocol.game;

import net.minecraft.class_2596;
import net.minecraft.world.entity.LivingEntity;

public class ClientboundHurtAnimationPacket implements class_2596<ClientGamePacketListener> {
    public ClientboundHurtAnimationPacket(LivingEntity entity) {
    }
}
