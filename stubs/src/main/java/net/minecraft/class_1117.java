// Stands in for the host's class_1117 (TickableSoundInstance).
package net.minecraft;

import net.minecraft.client.resources.sounds.TickableSoundInstance;

public interface class_1117 extends TickableSoundInstance, class_1113 {
}
