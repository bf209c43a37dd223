// Stands in for the host's SimpleSoundInstance (intermediary class_1109): a sound played once, at a place or to the listener.
package net.minecraft.client.resources.sounds;

import net.minecraft.class_1102;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.resources.Identifier;

public class SimpleSoundInstance extends class_1102 {
    public SimpleSoundInstance(class_3414 sound, class_3419 source, float volume, float pitch, class_5819 random,
            double x, double y, double z) {
        this(sound.comp_3319(), source, volume, pitch, random, false, 0, class_1113.class_1114.field_5476, x, y, z, false);
    }

    public SimpleSoundInstance(Identifier location, class_3419 source, float volume, float pitch, class_5819 random,
            boolean looping, int delay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
        super(location, source, random);
        this.field_5442 = volume;
        this.pitch = pitch;
        this.field_5446 = looping;
        this.field_5451 = delay;
        this.field_5440 = attenuation;
        this.field_5439 = x;
        this.field_5450 = y;
        this.field_5449 = z;
        this.field_18936 = relative;
    }

    // A sound heard the same everywhere, at the listener (a menu or interface sound).
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound.comp_3319(), class_3419.field_15250, volume, pitch, class_1113.method_43221(), false, 0,
                class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true);
    }
}
