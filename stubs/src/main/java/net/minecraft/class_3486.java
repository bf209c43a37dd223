// Stands in for the host's class_3486 (FluidTags).
package net.minecraft;

import net.minecraft.tags.FluidTags;

public class class_3486 extends FluidTags {
}
