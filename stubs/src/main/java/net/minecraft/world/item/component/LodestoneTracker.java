// Stands in for the host's LodestoneTracker (intermediary class_9291): where a compass points, and whether a lodestone keeps it.
package net.minecraft.world.item.component;

import java.util.Optional;

import net.minecraft.class_4208;

public class LodestoneTracker {
    public LodestoneTracker(Optional<class_4208> target, boolean tracked) {
    }
}
