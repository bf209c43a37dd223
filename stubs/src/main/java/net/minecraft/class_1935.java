// Stands in for the host's class_1935 (ItemLike).
package net.minecraft;

import net.minecraft.world.level.ItemLike;

public interface class_1935 extends ItemLike {
}
