// Stands in for the host's class_9291 (LodestoneTracker).
package net.minecraft;

import java.util.Optional;

import net.minecraft.world.item.component.LodestoneTracker;

public class class_9291 extends LodestoneTracker {
    public class_9291(Optional<class_4208> target, boolean tracked) {
        super(target, tracked);
    }
}
