// Stands in for the host's class_3414 (SoundEvent).
package net.minecraft;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class class_3414 extends SoundEvent {
    public class_3414(Identifier location, Optional<Float> fixedRange) {
        super(location, fixedRange);
    }
}
