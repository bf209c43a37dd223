// Stands in for the host's CompoundTag (intermediary class_2487): named NBT values in order.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;

public class CompoundTag implements class_2520 {
    // A compound travels as the plain tree's map; the codec takes any compound and makes class_2487.
    @SuppressWarnings("unchecked")
    public static final Codec<class_2487> field_25128 = (Codec<class_2487>) (Codec<?>) Codec.<CompoundTag>of(NbtOps.INSTANCE::toTree,
            data -> (class_2487) NbtOps.INSTANCE.fromTree(data));
    @SuppressWarnings("unchecked")
    public static final Codec<CompoundTag> CODEC = (Codec<CompoundTag>) (Codec<?>) field_25128;

    // Each value is a Tag or a plain leaf.
    final Map<String, Object> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, Tag value) {
        Object old = entries.put(key, value);
        return old instanceof class_2520 tag ? tag : null;
    }

    public Tag put(String key, Tag value) {
        return method_10566(key, value);
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    // The tag under the key; a plain leaf is not a tag, so it gives none.
    public class_2520 method_10580(String key) {
        return entries.get(key) instanceof class_2520 tag ? tag : null;
    }

    public int method_68083(String key, int fallback) {
        return entries.get(key) instanceof Number number ? number.intValue() : fallback;
    }

    public void remove(String key) {
        entries.remove(key);
    }

    public Optional<Long> method_10537(String key) {
        return entries.get(key) instanceof Number number ? Optional.of(number.longValue()) : Optional.empty();
    }

    public boolean method_68566(String key, boolean fallback) {
        Object value = entries.get(key);
        if (value instanceof Boolean flag) {
            return flag;
        }
        return value instanceof Number number ? number.byteValue() != 0 : fallback;
    }

    public class_2499 method_68569(String key) {
        return entries.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public class_2487 method_10553() {
        return (class_2487) NbtOps.INSTANCE.fromTree(NbtOps.INSTANCE.toTree(this));
    }

    public CompoundTag copy() {
        return method_10553();
    }
}
