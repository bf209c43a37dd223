// Stands in for the host's class_2338 (BlockPos).
package net.minecraft;

import net.minecraft.core.BlockPos;

public class class_2338 extends BlockPos {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    // Stands in for the host's class_2338.class_2339 (BlockPos.MutableBlockPos).
    public static class class_2339 extends BlockPos.MutableBlockPos {
        public class_2339() {
            super();
        }
    }
}
