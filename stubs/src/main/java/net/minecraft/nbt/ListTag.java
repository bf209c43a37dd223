// Stands in for the host's ListTag (intermediary class_2499): NBT values in a row.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2520;

public class ListTag implements class_2520 {
    // Each item is a Tag or a plain leaf.
    final List<Object> items = new ArrayList<>();

    public boolean add(Tag tag) {
        return items.add(tag);
    }

    public int size() {
        return items.size();
    }

    // The compound at the index, or an empty one.
    public class_2487 method_68582(int index) {
        return index < items.size() && items.get(index) instanceof class_2487 compound ? compound : new class_2487();
    }

    public float method_68575(int index, float fallback) {
        return index < items.size() && items.get(index) instanceof Number number ? number.floatValue() : fallback;
    }
}
