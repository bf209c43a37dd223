// Stands in for the host's Window (intermediary class_1041): the window's size and GUI scale.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width;
    private final int height;
    private final int guiScale;

    public Window(int width, int height, int guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public int method_4495() {
        return guiScale;
    }

    public int getGuiScale() {
        return method_4495();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
