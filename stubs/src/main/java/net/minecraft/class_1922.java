// Stands in for the host's class_1922 (BlockGetter).
package net.minecraft;

import net.minecraft.world.level.BlockGetter;

public interface class_1922 extends BlockGetter {
}
