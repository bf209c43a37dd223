// Stands in for the host's class_2577 (CarpetBlock).
package net.minecraft;

import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class class_2577 extends CarpetBlock {
    public class_2577(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
