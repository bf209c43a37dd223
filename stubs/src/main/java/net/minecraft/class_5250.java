// Stands in for the host's class_5250 (MutableComponent).
package net.minecraft;

import net.minecraft.network.chat.MutableComponent;

public class class_5250 extends MutableComponent {
    public class_5250(String text) {
        super(text);
    }
}
