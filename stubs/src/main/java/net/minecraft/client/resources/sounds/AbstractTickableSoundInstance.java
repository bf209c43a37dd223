// Stands in for the host's AbstractTickableSoundInstance (intermediary class_1101): a sound ticked until it stops itself.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.class_1102;
import net.minecraft.class_1117;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public abstract class AbstractTickableSoundInstance extends class_1102 implements class_1117 {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, class_3419 source, class_5819 random) {
        super(sound, source, random);
    }

    public boolean method_4793() {
        return stopped;
    }

    // A sound that overrides tick() rather than method_16896 ticks through tick().
    public void method_16896() {
    }

    protected final void method_24876() {
        stopped = true;
    }
}
