// Stands in for the host's class_1814 (Rarity).
package net.minecraft;

public enum class_1814 {
    field_8904
}
