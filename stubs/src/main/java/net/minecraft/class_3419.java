// Stands in for the host's class_3419 (SoundSource): the volume channels that the code names.
package net.minecraft;

public enum class_3419 {
    field_15245,
    field_15251
}
