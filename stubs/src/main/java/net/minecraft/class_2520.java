// Stands in for the host's class_2520 (Tag).
package net.minecraft;

import net.minecraft.nbt.Tag;

public interface class_2520 extends Tag {
}
