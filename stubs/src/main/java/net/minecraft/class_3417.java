// Stands in for the host's class_3417 (SoundEvents).
package net.minecraft;

import net.minecraft.sounds.SoundEvents;

public class class_3417 extends SoundEvents {
}
