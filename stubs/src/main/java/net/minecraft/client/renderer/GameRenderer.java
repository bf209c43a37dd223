// Stands in for the host's GameRenderer (intermediary class_757): it holds the main camera.
package net.minecraft.client.renderer;

import net.minecraft.class_4184;

public class GameRenderer {
    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() {
        return camera;
    }

    public class_4184 getMainCamera() {
        return method_19418();
    }
}
