package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_332;

/**
 * The HUD tint of an attack (002's BossOverlay registers it): while its showing runs it asks for a tint whose hue
 * turns once every two seconds, and BossOverlay draws it over the screen ({@link #do__6}). Guesses, as no part shows
 * the tint: its turn and its strength (a quarter).
 */
public final class II11l implements lII1 {
    @Override
    public void do__2(IlIl context) {
        l111.do__20(context.do__10() / 40.0F % 1.0F);
    }

    @Override
    public void do_(IlIl context, I11I out) {
    }

    @Override
    public void do__3(Il1I icon, int value) {
    }

    @Override
    public int do__4() {
        return 0;
    }

    /** Draws the tint of a hue (0 to 1) over the whole screen. */
    public static void do__6(class_332 graphics, float hue) {
        int rgb = java.awt.Color.HSBtoRGB(((hue % 1.0F) + 1.0F) % 1.0F, 0.6F, 1.0F) & 0xFFFFFF;
        graphics.method_25294(0, 0, graphics.method_51421(), graphics.method_51443(), 0x40000000 | rgb);
    }
}
