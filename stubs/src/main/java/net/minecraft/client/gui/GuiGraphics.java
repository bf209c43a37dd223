// Stands in for the host's GuiGraphics (intermediary class_332): one frame's HUD drawing. It draws nothing: each
// call is recorded as a plain line (what, where under the current pose, and its values) for a test to read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.class_2960;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphics {
    private final int width;
    private final int height;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<String> calls = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int guiWidth() {
        return method_51421();
    }

    public int method_51443() {
        return height;
    }

    public int guiHeight() {
        return method_51443();
    }

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    // A textured quad through a render pipeline.
    public void method_25291(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight, int color) {
        record("blit " + pipeline + " " + texture + " u=" + u + " v=" + v + " color=" + Integer.toHexString(color), x, y, width, height);
    }

    public void method_51423(LivingEntity entity, ItemStack stack, int x, int y, int seed) {
        record("item " + stack, x, y, 16, 16);
    }

    public void method_51431(Font font, ItemStack stack, int x, int y) {
        record("decorations " + stack, x, y, 16, 16);
    }

    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
        record("sprite " + sprite, x, y, width, height);
    }

    public void method_25294(int x0, int y0, int x1, int y1, int color) {
        fill(x0, y0, x1, y1, color);
    }

    // A filled box in ARGB; text and flat shapes of the HUD type come here.
    public void fill(float x0, float y0, float x1, float y1, int color) {
        record("fill " + Integer.toHexString(color), x0, y0, x1 - x0, y1 - y0);
    }

    public void text(String text, float x, float y, int color) {
        record("text " + text + " " + Integer.toHexString(color), x, y, 0, 0);
    }

    private void record(String what, float x, float y, float w, float h) {
        Vector2f at = pose.transformPosition(new Vector2f(x, y));
        calls.add(what + " at " + at.x + "," + at.y + " size " + w + "x" + h);
    }

    public List<String> calls() {
        return calls;
    }
}
