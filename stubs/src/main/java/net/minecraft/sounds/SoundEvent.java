// Stands in for the host's SoundEvent (intermediary class_3414): a sound's id and, when fixed, its range.
package net.minecraft.sounds;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.resources.Identifier;

public class SoundEvent {
    private final Identifier location;
    private final Optional<Float> fixedRange;

    public SoundEvent(Identifier location, Optional<Float> fixedRange) {
        this.location = location;
        this.fixedRange = fixedRange;
    }

    // A sound whose range grows with its volume.
    public static class_3414 method_47908(Identifier location) {
        return new class_3414(location, Optional.empty());
    }

    public static class_3414 createVariableRangeEvent(Identifier location) {
        return method_47908(location);
    }

    // A sound heard up to a fixed range.
    public static class_3414 method_47909(Identifier location, float range) {
        return new class_3414(location, Optional.of(range));
    }

    public Identifier location() {
        return comp_3319();
    }

    public class_2960 comp_3319() {
        return (class_2960) location;
    }

    // The name older hosts gave the id.
    public class_2960 method_14833() {
        return comp_3319();
    }

    // How far the sound carries: its fixed range, or 16 blocks grown with a volume above 1.
    public float method_43044(float volume) {
        return fixedRange.orElse(volume > 1.0F ? 16.0F * volume : 16.0F);
    }
}
