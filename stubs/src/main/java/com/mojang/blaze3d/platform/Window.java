// Stands in for the host's Window (intermediary class_1041): the window's size and GUI scale.
package com.mojang.blaze3d.platform;

public class Window {
    private final int guiScale;

    public Window(int width, int height, int guiScale) {
        this.guiScale = guiScale;
    }

    public int method_4495() {
        return guiScale;
    }
}
