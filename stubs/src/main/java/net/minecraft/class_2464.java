// Stands in for the host's class_2464 (RenderShape).
package net.minecraft;

public enum class_2464 {
    field_11455,
    field_11458
}
