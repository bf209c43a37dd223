// Stands in for the host's class_1041 (Window).
package net.minecraft;

import com.mojang.blaze3d.platform.Window;

public class class_1041 extends Window {
    public class_1041(int width, int height, int guiScale) {
        super(width, height, guiScale);
    }
}
