// Stands in for the host's AbstractSoundInstance (intermediary class_1102): a sound's id, channel, volume, pitch and place.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.class_1113;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.resources.Identifier;

public abstract class AbstractSoundInstance implements class_1113 {
    protected float field_5442 = 1.0F;
    protected float pitch = 1.0F;
    protected double field_5439;
    protected double field_5450;
    protected double field_5449;
    protected boolean field_5446;
    protected int field_5451;
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;
    protected boolean field_18936;

    protected AbstractSoundInstance(SoundEvent sound, class_3419 source, class_5819 random) {
        this(sound.comp_3319(), source, random);
    }

    protected AbstractSoundInstance(Identifier location, class_3419 source, class_5819 random) {
    }
}
