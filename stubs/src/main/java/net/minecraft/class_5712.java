// Stands in for the host's class_5712 (GameEvent).
package net.minecraft;

import net.minecraft.world.level.gameevent.GameEvent;

public class class_5712 extends GameEvent {
    public class_5712(int notificationRadius) {
        super(notificationRadius);
    }
}
