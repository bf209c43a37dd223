// Stands in for the host's class_6880 (Holder).
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public interface class_6880<T> extends Holder<T> {
    class class_6883<T> extends Holder.Reference<T> {
        public class_6883(ResourceKey<T> key, T value) {
            super(key, value);
        }
    }
}
