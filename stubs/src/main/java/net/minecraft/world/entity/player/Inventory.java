// Stands in for the host's Inventory (intermediary class_1661): the stacks a player carries.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    // The stand-in's world has no ground to drop onto: the stacks are gone.
    public void method_7388() {
        items.clear();
    }
}
