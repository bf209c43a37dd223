// Stands in for the host's class_9779 (DeltaTracker).
package net.minecraft;

import net.minecraft.client.DeltaTracker;

public class class_9779 extends DeltaTracker {
    public class_9779(float partialTick) {
        super(partialTick);
    }
}
