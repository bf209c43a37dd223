// Stands in for the host's RandomSource (intermediary class_5819): random numbers.
package net.minecraft.util;

import java.util.Random;

import net.minecraft.class_5819;

public interface RandomSource {
    int method_43048(int bound);

    long method_43055();

    boolean method_43056();

    float method_43057();

    // The plain source the stand-in makes, over java.util.Random.
    final class Plain implements class_5819 {
        private final Random random = new Random();

        public int method_43048(int bound) {
            return random.nextInt(bound);
        }

        public long method_43055() {
            return random.nextLong();
        }

        public boolean method_43056() {
            return random.nextBoolean();
        }

        public float method_43057() {
            return random.nextFloat();
        }
    }
}
