// Stands in for the host's class_1268 (InteractionHand): the hand an item is held in.
package net.minecraft;

public enum class_1268 {
    field_5808,
    field_5810
}
