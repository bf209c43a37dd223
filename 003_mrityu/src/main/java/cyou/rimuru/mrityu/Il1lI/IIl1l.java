package cyou.rimuru.mrityu.Il1lI;

import java.util.ArrayList;
import java.util.List;

/**
 * The instanced quad effects of a frame, written from its callers: the instanced renderer (InstancedQuadRenderer)
 * draws each batch in the list ({@link #do__13}) from its fields, the sky pipeline (IIll1) runs its overlay while
 * there are batches ({@link #do__12}) at the strongest batch's fade ({@link #do__14}), and the post-pass registry
 * empties the list each frame ({@link #if_}). A batch is its instance count and data (twelve floats each, uploaded
 * once to a texture whose name and height it keeps, marked dirty when the data changed), its centre, radius, scale,
 * offset, colour, fade and tint, and a flag. The code that fills batches (the mesh effects) is not in the build.
 */
public final class IIl1l {
    private static final List<IIl1l> batches = new ArrayList<>();
    /** Instance count and data. */
    public int new_;
    public float[] do__5 = new float[0];
    /** Whether the data changed since it was uploaded; the texture's name and height in texels. */
    public boolean if__3 = true;
    public int try__2;
    public int byte__2;
    /** Centre. */
    public double do__7;
    public double if__4;
    public double for__3;
    /** Radius, scale, offset. */
    public float goto_;
    public float long_;
    public float try_;
    public float byte_;
    /** Colour, fade, tint. */
    public float char_;
    public float else_;
    public float enum_;
    public float new__2;
    public float if__2;
    public float for__2;
    public float int__2;
    public boolean do__6;

    public static List<IIl1l> do__13() {
        return batches;
    }

    public static boolean do__12() {
        return !batches.isEmpty();
    }

    public static float do__14() {
        float strongest = 0.0F;
        for (IIl1l batch : batches) {
            strongest = Math.max(strongest, batch.new__2);
        }
        return strongest;
    }

    public static void if_() {
        batches.clear();
    }
}
