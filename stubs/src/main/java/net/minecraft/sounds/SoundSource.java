// Stands in for the host's SoundSource enum: its values are the intermediary enum class_3419's.
package net.minecraft.sounds;

import net.minecraft.class_3419;

public final class SoundSource {
    public static final class_3419 BLOCKS = class_3419.field_15245;
    public static final class_3419 PLAYERS = class_3419.field_15248;

    private SoundSource() {
    }
}
