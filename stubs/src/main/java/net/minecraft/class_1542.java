// Stands in for the host's class_1542 (ItemEntity).
package net.minecraft;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class class_1542 extends ItemEntity {
    public class_1542(Level level, double x, double y, double z, ItemStack item) {
        super(level, x, y, z, item);
    }
}
