// Stands in for the host's class_1109 (SimpleSoundInstance).
package net.minecraft;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;

public class class_1109 extends SimpleSoundInstance {
    public class_1109(class_3414 sound, class_3419 source, float volume, float pitch, class_5819 random,
            double x, double y, double z) {
        super(sound, source, volume, pitch, random, x, y, z);
    }

    public class_1109(Identifier location, class_3419 source, float volume, float pitch, class_5819 random,
            boolean looping, int delay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
        super(location, source, volume, pitch, random, looping, delay, attenuation, x, y, z, relative);
    }
}
