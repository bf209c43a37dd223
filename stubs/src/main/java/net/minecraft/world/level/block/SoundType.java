// Stands in for the host's SoundType (intermediary class_2498): the sounds a block makes; the stand-in plays none.
package net.minecraft.world.level.block;

import net.minecraft.class_2498;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final class_2498 field_11544 = plain();
    public static final class_2498 field_11533 = plain();
    public static final class_2498 field_11537 = plain();
    public static final class_2498 field_11543 = plain();
    public static final class_2498 field_22150 = plain();
    public static final class_2498 field_24119 = plain();
    public static final class_2498 field_17734 = plain();
    public static final class_2498 field_29033 = plain();
    public static final class_2498 field_29034 = plain();
    public static final class_2498 field_29035 = plain();
    public static final class_2498 field_29036 = plain();

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound,
            SoundEvent hitSound, SoundEvent fallSound) {
    }

    private static class_2498 plain() {
        return new class_2498(1.0f, 1.0f, SoundEvents.field_42593, SoundEvents.field_42593, SoundEvents.field_42593,
                SoundEvents.field_42593, SoundEvents.field_42593);
    }
}
