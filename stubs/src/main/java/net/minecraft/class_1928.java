// Stands in for the host's class_1928 (GameRules).
package net.minecraft;

import net.minecraft.world.level.GameRules;

public class class_1928 extends GameRules {
    public class_1928() {
    }

    public static class class_4313<T> extends GameRules.Key<T> {
        public class_4313(String id, T defaultValue) {
            super(id, defaultValue);
        }
    }
}
