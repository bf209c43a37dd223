// Stands in for rimulib's HudType: the HUD's type faces and flat shapes. Faces have plain metrics (a cap height and
// an advance per character, in pixels at size 1); drawing goes to the GuiGraphics stand-in as plain calls.
package cyou.rimuru.rimulib.client.text;

import net.minecraft.class_332;

public final class HudType {
    private HudType() {
    }

    public enum Face {
        DISPLAY(9.0F, 7.0F),
        LABEL(6.0F, 5.0F),
        MONO(7.0F, 6.0F);

        public final float cap;
        public final float advance;

        Face(float cap, float advance) {
            this.cap = cap;
            this.advance = advance;
        }
    }

    // How text is filled: one colour, or a top and a bottom colour.
    public record Paint(int top, int bottom) {
        public static Paint flat(int argb) {
            return new Paint(argb, argb);
        }

        public static Paint gradient(int top, int bottom) {
            return new Paint(top, bottom);
        }
    }

    // Pixels per GUI unit for crisp text: the window's GUI scale.
    public static float density(class_332 g) {
        return net.minecraft.class_310.method_1551().method_22683().method_4495();
    }

    // The width of the text at the given size, with the given extra spacing between characters.
    public static float width(class_332 g, Face face, String text, float size, float tracking) {
        if (text.isEmpty()) {
            return 0.0F;
        }
        return text.length() * face.advance * size + (text.length() - 1) * tracking;
    }

    // Draws text with an edge, placed so that (x, y) is at the given share of its width; returns its width.
    public static float drawEdged(class_332 g, Face face, String text, float x, float y, float anchorX, float size,
            float tracking, Paint paint, float alpha, int edgeColor, float pixelScale) {
        float width = width(g, face, text, size, tracking);
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F) << 24;
        g.text(text, x - width * anchorX, y, a | paint.top() & 0xFFFFFF);
        return width;
    }

    public static void box(class_332 g, float x, float y, float w, float h, int argb) {
        g.fill(x, y, x + w, y + h, argb);
    }

    public static void hline(class_332 g, float x0, float x1, float y, float thickness, int argb) {
        box(g, x0, y, x1 - x0, thickness, argb);
    }

    // A small triangle centred on (cx, cy) pointing up (0), right (1), down (2) or left (3).
    public static void tri(class_332 g, float cx, float cy, float size, int direction, int argb) {
        g.fill(cx - size / 2.0F, cy - size / 2.0F, cx + size / 2.0F, cy + size / 2.0F, argb);
    }
}
