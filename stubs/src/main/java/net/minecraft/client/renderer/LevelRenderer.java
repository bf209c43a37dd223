// Stands in for the host's LevelRenderer (intermediary class_761): the world's drawing. The stand-in draws no chunks,
// so none is ever waiting to be drawn.
package net.minecraft.client.renderer;

public class LevelRenderer {
    // Whether every chunk in view has been built and drawn.
    public boolean method_3281() {
        return true;
    }
}
