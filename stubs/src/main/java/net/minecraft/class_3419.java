// Stands in for the host's class_3419 (SoundSource): the volume channels that the code names
// (master, blocks, hostile, players).
package net.minecraft;

public enum class_3419 {
    field_15250,
    field_15245,
    field_15251,
    field_15248
}
