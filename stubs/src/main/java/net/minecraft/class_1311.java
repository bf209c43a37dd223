// Stands in for the host's class_1311 (MobCategory).
package net.minecraft;

public enum class_1311 {
    field_6302,
    field_17715
}
