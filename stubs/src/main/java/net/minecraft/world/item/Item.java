// Stands in for the host's Item (intermediary class_1792) and its settings chain.
package net.minecraft.world.item;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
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

    // Used on a block: an item does nothing unless it says otherwise.
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    // How long the item can be held in use, in ticks.
    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    // Each tick the item is held in use.
    public void method_7852(class_1937 level, class_1309 user, class_1799 stack, int remainingUseTicks) {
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
