// Stands in for the host's NbtOps (intermediary class_2509): turns codecs' plain trees into tags
// (maps into compounds, lists into lists, leaves kept as they are) and back.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.DynamicOps;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;

public class NbtOps implements DynamicOps<Tag> {
    public static final class_2509 field_11560 = new class_2509();
    public static final NbtOps INSTANCE = field_11560;

    public Tag fromTree(Object tree) {
        Object value = toNbt(tree);
        if (value instanceof Tag tag) {
            return tag;
        }
        throw new IllegalArgumentException("Not a compound or list: " + tree);
    }

    public Object toTree(Tag value) {
        return fromNbt(value);
    }

    private static Object toNbt(Object tree) {
        if (tree instanceof Map<?, ?> map) {
            CompoundTag tag = new class_2487();
            map.forEach((key, item) -> tag.entries.put((String) key, toNbt(item)));
            return tag;
        }
        if (tree instanceof List<?> list) {
            ListTag tag = new class_2499();
            list.forEach(item -> tag.items.add(toNbt(item)));
            return tag;
        }
        return tree;
    }

    private static Object fromNbt(Object value) {
        if (value instanceof CompoundTag compound) {
            Map<String, Object> map = new LinkedHashMap<>();
            compound.entries.forEach((key, item) -> map.put(key, fromNbt(item)));
            return map;
        }
        if (value instanceof ListTag list) {
            List<Object> out = new ArrayList<>();
            list.items.forEach(item -> out.add(fromNbt(item)));
            return out;
        }
        return value;
    }
}
