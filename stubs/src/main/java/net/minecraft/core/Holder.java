// Stands in for the host's Holder (intermediary class_6880): a reference to a registered value.
package net.minecraft.core;

import net.minecraft.class_6880;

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
}
