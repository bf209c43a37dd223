// Stands in for the host's class_8043 (ClientboundHurtAnimationPacket).
package net.minecraft;

import net.minecraft.network.protocol.game.ClientboundHurtAnimationPacket;
import net.minecraft.world.entity.LivingEntity;

public class class_8043 extends ClientboundHurtAnimationPacket {
    public class_8043(LivingEntity entity) {
        super(entity);
    }
}
