// Stands in for the host's class_1799 (ItemStack).
package net.minecraft;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class class_1799 extends ItemStack {
    public class_1799(ItemLike item) {
        super(item);
    }

    public class_1799(class_1792 item, int count) {
        super(item, count);
    }
}
