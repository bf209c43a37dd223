// Stands in for the host's class_1944 (LightLayer): sky light and block light.
package net.minecraft;

public enum class_1944 {
    field_9284,
    field_9282
}
