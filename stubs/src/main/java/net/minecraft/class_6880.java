// Stands in for the host's class_6880 (Holder).
package net.minecraft;

import net.minecraft.core.Holder;

public interface class_6880<T> extends Holder<T> {
}
