// Stands in for the host's class_1750 (BlockPlaceContext).
package net.minecraft;

import net.minecraft.world.item.context.BlockPlaceContext;

public class class_1750 extends BlockPlaceContext {
    public class_1750(class_1937 level, class_2338 pos) {
        super(level, pos);
    }
}
