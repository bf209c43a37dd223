// Stands in for the host's class_2743 (ClientboundSetEntityMotionPacket).
package net.minecraft;

import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.world.entity.Entity;

public class class_2743 extends ClientboundSetEntityMotionPacket {
    public class_2743(Entity entity) {
        super(entity);
    }
}
