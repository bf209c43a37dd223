// Stands in for the host's class_5819 (RandomSource); static members of an interface are not inherited, so they stand here.
package net.minecraft;

import net.minecraft.util.RandomSource;

public interface class_5819 extends RandomSource {
    static class_5819 method_43047() {
        return new RandomSource.Plain();
    }
}
