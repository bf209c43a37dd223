// Stands in for the host's MutableComponent (intermediary class_5250): a text that can be added to.
package net.minecraft.network.chat;

import net.minecraft.class_2561;

public class MutableComponent implements class_2561 {
    private final String text;

    public MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}
