// Stands in for the host's DataComponentType (intermediary class_9331): the kind of a value an item carries.
package net.minecraft.core.component;

public class DataComponentType<T> {
}
