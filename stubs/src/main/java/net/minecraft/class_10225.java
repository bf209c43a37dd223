// Stands in for the host's class_10225 (ScheduledTickAccess).
package net.minecraft;

import net.minecraft.world.level.ScheduledTickAccess;

public interface class_10225 extends ScheduledTickAccess {
}
