// Stands in for the host's OptionInstance (intermediary class_7172): one setting's value.
package net.minecraft.client;

public class OptionInstance<T> {
    private final T value;

    public OptionInstance(T value) {
        this.value = value;
    }

    public T method_41753() {
        return value;
    }
}
