// Stands in for the host's class_1802 (Items).
package net.minecraft;

import net.minecraft.world.item.Items;

public class class_1802 extends Items {
}
