// Stands in for the host's class_3562 (LayerLightEventListener).
package net.minecraft;

import net.minecraft.world.level.lighting.LayerLightEventListener;

public interface class_3562 extends LayerLightEventListener {
}
