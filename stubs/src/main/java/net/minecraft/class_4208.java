// Stands in for the host's class_4208 (GlobalPos).
package net.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceKey;

public class class_4208 extends GlobalPos {
    public class_4208(ResourceKey<class_1937> dimension, BlockPos pos) {
        super(dimension, pos);
    }
}
