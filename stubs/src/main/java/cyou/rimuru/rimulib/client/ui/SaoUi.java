// Stands in for rimulib's SaoUi: the shard-shaped HUD ornaments, drawn in the unit square of the current pose.
package cyou.rimuru.rimulib.client.ui;

import net.minecraft.class_332;

public final class SaoUi {
    private SaoUi() {
    }

    public static void shard(class_332 g, int rgb, float intensity, int style) {
        g.fill(0.0F, 0.0F, 64.0F, 64.0F, Math.round(Math.max(0.0F, Math.min(1.0F, intensity)) * 255.0F) << 24 | rgb & 0xFFFFFF);
    }

    // A shard that mirrors the screen behind it at the given screen share, shaded and faded.
    public static void mirrorShard(class_332 g, float screenX, float screenY, float shade, float alpha, float intensity, boolean bright) {
        int grey = Math.round(Math.max(0.0F, Math.min(1.0F, 0.5F + shade)) * 255.0F);
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha * intensity)) * 255.0F);
        g.fill(0.0F, 0.0F, 64.0F, 64.0F, a << 24 | grey << 16 | grey << 8 | grey);
    }
}
