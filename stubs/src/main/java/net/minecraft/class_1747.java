// Stands in for the host's class_1747 (BlockItem).
package net.minecraft;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class class_1747 extends BlockItem {
    public class_1747(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
