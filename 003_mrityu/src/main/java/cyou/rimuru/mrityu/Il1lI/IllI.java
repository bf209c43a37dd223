package cyou.rimuru.mrityu.Il1lI;

/**
 * The curves the attack visuals shape their times with, written from their calls (001's IlIIl, the attacks' sound
 * manager II1l): a clamp to 0..1, an ease-out of a power, and a rise-hold-fall.
 */
public final class IllI {
    private IllI() {
    }

    /** x held between 0 and 1. */
    public static float do_(float x) {
        return Math.max(0.0F, Math.min(1.0F, x));
    }

    /** 1 - (1 - x)^power, x held between 0 and 1. */
    public static float do__2(int power, float x) {
        return 1.0F - (float) Math.pow(1.0F - do_(x), power);
    }

    /** 0 before {@code from}, rising to 1 at {@code peak}, 1 until {@code hold}, then 0. */
    public static float do__5(float t, float from, float peak, float hold) {
        return t >= hold ? 0.0F : do_((t - from) / Math.max(peak - from, 1.0E-4F));
    }
}
