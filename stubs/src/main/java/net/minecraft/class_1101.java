// Stands in for the host's class_1101 (AbstractTickableSoundInstance).
package net.minecraft;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;

public abstract class class_1101 extends AbstractTickableSoundInstance {
    protected class_1101(SoundEvent sound, class_3419 source, class_5819 random) {
        super(sound, source, random);
    }
}
