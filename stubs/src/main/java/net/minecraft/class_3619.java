// Stands in for the host's class_3619 (PushReaction).
package net.minecraft;

public enum class_3619 {
    field_15972
}
