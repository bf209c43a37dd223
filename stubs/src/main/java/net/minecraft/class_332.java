// Stands in for the host's class_332 (GuiGraphics).
package net.minecraft;

import net.minecraft.client.gui.GuiGraphics;

public class class_332 extends GuiGraphics {
    public class_332(int width, int height) {
        super(width, height);
    }
}
