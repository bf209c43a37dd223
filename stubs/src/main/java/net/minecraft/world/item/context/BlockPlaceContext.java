// Stands in for the host's BlockPlaceContext (intermediary class_1750): where a block is being placed.
package net.minecraft.world.item.context;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(class_1937 level, class_2338 pos) {
        super(level, null, null, pos);
    }
}
