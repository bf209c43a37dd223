// Stands in for the host's GlobalPos (intermediary class_4208): a block position in a dimension.
package net.minecraft.core;

import net.minecraft.class_1937;
import net.minecraft.class_4208;
import net.minecraft.resources.ResourceKey;

public class GlobalPos {
    public GlobalPos(ResourceKey<class_1937> dimension, BlockPos pos) {
    }

    public static class_4208 method_19443(ResourceKey<class_1937> dimension, BlockPos pos) {
        return new class_4208(dimension, pos);
    }
}
