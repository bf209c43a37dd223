// Stands in for the host's GameRenderer (intermediary class_757): it holds the main camera.
package net.minecraft.client.renderer;

import net.minecraft.class_1309;
import net.minecraft.class_4184;
import net.minecraft.class_5944;
import net.minecraft.class_765;

public class GameRenderer {
    private final class_4184 camera = new class_4184();
    private final class_765 lightTexture = new class_765();
    // How far the world is drawn, in blocks: the host's default of twelve chunks.
    private final float renderDistance = 192.0F;

    public class_4184 method_19418() {
        return camera;
    }

    public class_765 method_22974() {
        return lightTexture;
    }

    public float method_3193() {
        return renderDistance;
    }

    // The night vision's strength: the stand-in's effects hold at full strength.
    public static float method_3174(class_1309 entity, float partialTick) {
        return 1.0F;
    }

    // The game's own position-texture-color and position-color programs: the stand-in loads none.
    public static class_5944 method_34543() {
        return null;
    }

    public static class_5944 method_34540() {
        return null;
    }
}
