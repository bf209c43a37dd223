// Stands in for the host's class_2498 (SoundType).
package net.minecraft;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public class class_2498 extends SoundType {
    public class_2498(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound,
            SoundEvent hitSound, SoundEvent fallSound) {
        super(volume, pitch, breakSound, stepSound, placeSound, hitSound, fallSound);
    }
}
