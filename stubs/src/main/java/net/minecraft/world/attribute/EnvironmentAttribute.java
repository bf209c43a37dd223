// Stands in for the host's EnvironmentAttribute: one value of a place's environment, with its default.
package net.minecraft.world.attribute;

public class EnvironmentAttribute<T> {
    private final T defaultValue;

    public EnvironmentAttribute(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T defaultValue() {
        return defaultValue;
    }
}
