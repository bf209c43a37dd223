// Stands in for the host's class_7172 (OptionInstance).
package net.minecraft;

import net.minecraft.client.OptionInstance;

public class class_7172<T> extends OptionInstance<T> {
    public class_7172(T value) {
        super(value);
    }
}
