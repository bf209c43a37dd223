// Stands in for the host's BlockItem (intermediary class_1747): the item of a block; the stand-in places nothing.
package net.minecraft.world.item;

import net.minecraft.class_1792;
import net.minecraft.world.level.block.Block;

public class BlockItem extends class_1792 {
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
    }
}
