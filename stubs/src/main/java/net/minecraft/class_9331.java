// Stands in for the host's class_9331 (DataComponentType).
package net.minecraft;

import net.minecraft.core.component.DataComponentType;

public class class_9331<T> extends DataComponentType<T> {
}
