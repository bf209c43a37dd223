// Stands in for the host's class_9334 (DataComponents).
package net.minecraft;

import net.minecraft.core.component.DataComponents;

public class class_9334 extends DataComponents {
}
