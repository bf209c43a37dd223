// Stands in for the host's class_1761 (CreativeModeTab).
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;

public class class_1761 extends CreativeModeTab {
    public class_1761(Component title, Supplier<class_1799> icon, DisplayItemsGenerator generator) {
        super(title, icon, generator);
    }

    public static class class_7913 extends CreativeModeTab.Builder {
    }
}
