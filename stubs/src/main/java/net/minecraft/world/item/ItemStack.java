// Stands in for the host's ItemStack (intermediary class_1799): an item and a count.
package net.minecraft.world.item;

import net.minecraft.class_1792;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final class_1792 item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item.method_8389(), 1);
    }

    private ItemStack(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public void method_7934(int amount) {
        count = Math.max(0, count - amount);
    }
}
