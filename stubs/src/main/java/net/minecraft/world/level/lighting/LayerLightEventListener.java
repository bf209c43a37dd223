// Stands in for the host's LayerLightEventListener (intermediary class_3562): one layer of a level's light, by section.
package net.minecraft.world.level.lighting;

import net.minecraft.class_2804;
import net.minecraft.core.SectionPos;

public interface LayerLightEventListener {
    // The light values of a section, or null where none are kept.
    class_2804 method_15544(SectionPos section);
}
