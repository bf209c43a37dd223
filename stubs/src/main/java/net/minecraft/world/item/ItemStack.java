// Stands in for the host's ItemStack (intermediary class_1799): an item and a count.
package net.minecraft.world.item;

import net.minecraft.class_1792;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final net.minecraft.class_1799 field_8037 = new net.minecraft.class_1799(null, 0);
    public static final ItemStack EMPTY = field_8037;
    private final class_1792 item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item.method_8389(), 1);
    }

    protected ItemStack(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() {
        return method_7909();
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    // The stand-in has no language files: the name reads as the item's registered id.
    public net.minecraft.class_2561 method_7964() {
        String id = item == null ? "air" : net.minecraft.core.registries.BuiltInRegistries.ITEM.getResourceKey(item).map(key -> key.location().toString()).orElse("item");
        return net.minecraft.class_2561.method_43471(id);
    }

    public void method_7934(int amount) {
        count = Math.max(0, count - amount);
    }

    // The host's postHurtEnemy: the item reacts to a hit its holder dealt (a weapon wears); the stand-in's items have
    // no wear, so nothing changes.
    public void method_59979(net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.LivingEntity attacker) {
    }
}
