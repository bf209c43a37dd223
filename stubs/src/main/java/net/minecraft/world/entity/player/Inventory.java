// Stands in for the host's Inventory (intermediary class_1661): the stacks a player carries.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();
    private int selected;

    public int method_67532() {
        return selected;
    }

    public net.minecraft.class_1799 method_5438(int slot) {
        return slot >= 0 && slot < items.size() ? (net.minecraft.class_1799) items.get(slot) : net.minecraft.class_1799.field_8037;
    }

    // The stand-in's world has no ground to drop onto: the stacks are gone.
    public void method_7388() {
        items.clear();
    }
}
