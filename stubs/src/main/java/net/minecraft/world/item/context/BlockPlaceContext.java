// Stands in for the host's BlockPlaceContext (intermediary class_1750): where a block is being placed.
package net.minecraft.world.item.context;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class BlockPlaceContext {
    private final class_1937 level;
    private final class_2338 pos;

    public BlockPlaceContext(class_1937 level, class_2338 pos) {
        this.level = level;
        this.pos = pos;
    }

    public class_2338 method_8037() {
        return pos;
    }

    public class_1937 method_8045() {
        return level;
    }
}
