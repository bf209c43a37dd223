// Stands in for the host's GameRules (intermediary class_1928): a world's rule values, each rule at its default until set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1928;

public class GameRules {
    public static final class_1928.class_4313<Boolean> field_19389 = new class_1928.class_4313<>("keepInventory", false);
    public static final class_1928.class_4313<Boolean> field_19398 = new class_1928.class_4313<>("showDeathMessages", true);

    private final Map<Key<?>, Object> values = new HashMap<>();

    public boolean method_8355(Key<Boolean> key) {
        return (Boolean) values.getOrDefault(key, key.defaultValue);
    }

    // A rule's name and its value in a new world.
    public static class Key<T> {
        private final String id;
        private final T defaultValue;

        protected Key(String id, T defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }
}
