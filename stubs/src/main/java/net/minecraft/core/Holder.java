// Stands in for the host's Holder (intermediary class_6880): a reference to a registered value.
package net.minecraft.core;


import net.minecraft.class_6880;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T comp_349();

    default T value() {
        return comp_349();
    }

    static <T> class_6880<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T comp_349) implements class_6880<T> {
    }

    // A value held under its registry key. The stand-in binds no tags, so a value is in none.
    class Reference<T> implements class_6880<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        public boolean is(TagKey<?> tag) {
            return false;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Reference<?> reference && reference.key.equals(key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }
}
