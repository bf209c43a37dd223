// Stands in for the host's Item (intermediary class_1792) and its settings chain.
package net.minecraft.world.item;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1935;
import net.minecraft.class_5321;
import net.minecraft.class_9331;
import net.minecraft.class_9793;

public class Item implements class_1935 {
    public Item(Properties properties) {
    }

    @Override
    public class_1792 method_8389() {
        return (class_1792) this;
    }

    // The settings an item is made with; the stand-in keeps none of them.
    public static class Properties {
        public class_1792.class_1793 method_63685() {
            return self();
        }

        public class_1792.class_1793 method_7889(int maxStackSize) {
            return self();
        }

        public class_1792.class_1793 method_7894(class_1814 rarity) {
            return self();
        }

        public class_1792.class_1793 method_60745(class_5321<class_9793> song) {
            return self();
        }

        public <T> class_1792.class_1793 method_57349(class_9331<T> component, T value) {
            return self();
        }

        private class_1792.class_1793 self() {
            return (class_1792.class_1793) this;
        }
    }
}
