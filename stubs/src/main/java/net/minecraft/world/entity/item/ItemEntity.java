// Stands in for the host's ItemEntity (intermediary class_1542): a dropped stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.class_1299;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends net.minecraft.class_1297 {
    private static final class_1299<ItemEntity> TYPE = new class_1299<>((type, level) -> null, "entity.minecraft.item", 0.25F, 0.25F, 0.2125F);
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(TYPE, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack method_6983() {
        return item;
    }

    public ItemStack getItem() {
        return method_6983();
    }

    public void method_6988() {
    }
}
