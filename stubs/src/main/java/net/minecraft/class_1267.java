// Stands in for the host's class_1267 (Difficulty): peaceful, easy, normal and hard, in the host's order.
package net.minecraft;

public enum class_1267 {
    field_5801,
    field_5805,
    field_5802,
    field_5807
}
