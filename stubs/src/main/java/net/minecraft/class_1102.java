// Stands in for the host's class_1102 (AbstractSoundInstance).
package net.minecraft;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.resources.Identifier;

public abstract class class_1102 extends AbstractSoundInstance {
    protected class_1102(SoundEvent sound, class_3419 source, class_5819 random) {
        super(sound, source, random);
    }

    protected class_1102(Identifier location, class_3419 source, class_5819 random) {
        super(location, source, random);
    }
}
