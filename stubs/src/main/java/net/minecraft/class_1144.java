// Stands in for the host's class_1144 (SoundManager).
package net.minecraft;

import net.minecraft.client.sounds.SoundManager;

public class class_1144 extends SoundManager {
}
