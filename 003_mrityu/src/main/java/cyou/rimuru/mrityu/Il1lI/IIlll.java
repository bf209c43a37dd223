package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.attack.III1;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_243;

/**
 * The light the attacks' beams cast on the sky pass in one frame, written from its callers: the sky pipeline takes
 * its colour ({@link #if_}, {@link #for_}, {@link #int_}) and how much it moves ({@link #do__6}), the post-pass
 * registry clears it each frame ({@link #do_}), which starts a new frame ({@link #do__2} counts them). The attacks'
 * effects add to it: an attack's strength this frame ({@link #do__4}), lights of a colour at points of the world
 * ({@link #do__5}), and they read their strength back for their passes ({@link #do__3}; the uniform batch Il11 and
 * the ring effect IIlIl).
 * Guesses: an attack that gave no strength this frame reads 1; a light tints the sky by its colour, its strength and
 * its nearness to the camera (none past 64 blocks); an attack read with the flag set moves the sky by its strength.
 */
public final class IIlll {
    private static float red;
    private static float green;
    private static float blue;
    private static float moving;
    private static long frame;
    private static final Map<III1.III1_2, Float> strengths = new EnumMap<>(III1.III1_2.class);

    private IIlll() {
    }

    public static void do_() {
        frame++;
        strengths.clear();
        red = 0.0F;
        green = 0.0F;
        blue = 0.0F;
        moving = 0.0F;
    }

    /** The frame now running. */
    public static long do__2() {
        return frame;
    }

    /** An attack's strength this frame; with the flag set, the sky moves by it. */
    public static float do__3(III1.III1_2 attack, boolean moves) {
        float strength = strengths.getOrDefault(attack, 1.0F);
        if (moves) {
            moving = Math.max(moving, strength);
        }
        return strength;
    }

    /** Sets an attack's strength this frame. */
    public static void do__4(III1.III1_2 attack, float strength, float weight) {
        strengths.put(attack, strength * weight);
    }

    /** Adds a light of a colour (0xRRGGBB) at a point of the world. */
    public static void do__5(III1.III1_2 attack, int rgb, class_243 pos, float strength) {
        double distance = Math.sqrt(IIIlI.do__15().method_1025(pos));
        float amount = strength * (float) Math.max(0.0, 1.0 - distance / 64.0);
        red += ((rgb >> 16) & 0xFF) / 255.0F * amount;
        green += ((rgb >> 8) & 0xFF) / 255.0F * amount;
        blue += (rgb & 0xFF) / 255.0F * amount;
    }

    public static float do__6() {
        return moving;
    }

    public static float if_() {
        return red;
    }

    public static float for_() {
        return green;
    }

    public static float int_() {
        return blue;
    }
}
