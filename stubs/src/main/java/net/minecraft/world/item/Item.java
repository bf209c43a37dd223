// Stands in for the host's Item (intermediary class_1792) and its settings chain.
package net.minecraft.world.item;

import net.minecraft.class_1792;

public class Item {
    public Item(Properties properties) {
    }

    // The settings an item is made with; the stand-in keeps none of them.
    public static class Properties {
        public class_1792.class_1793 method_63685() {
            return self();
        }

        private class_1792.class_1793 self() {
            return (class_1792.class_1793) this;
        }
    }
}
