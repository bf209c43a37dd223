// Stands in for the host's CreativeModeTab (intermediary class_1761): a tab's title, icon and the items it lists.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {

    protected CreativeModeTab(Component title, Supplier<class_1799> icon, DisplayItemsGenerator generator) {
    }

    public interface Output {
        void method_45421(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class ItemDisplayParameters {
    }

    public static class Builder {
        private Component title;
        private Supplier<class_1799> icon;
        private DisplayItemsGenerator generator = (parameters, output) -> { };

        public class_1761.class_7913 method_47321(Component title) {
            this.title = title;
            return self();
        }

        public class_1761.class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return self();
        }

        public class_1761.class_7913 method_47317(DisplayItemsGenerator generator) {
            this.generator = generator;
            return self();
        }

        public class_1761 method_47324() {
            return new class_1761(title, icon, generator);
        }

        private class_1761.class_7913 self() {
            return (class_1761.class_7913) this;
        }
    }
}
