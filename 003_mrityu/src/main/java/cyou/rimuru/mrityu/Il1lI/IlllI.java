package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_638;

/**
 * The mesh effect's capture (IllII; 001's IlllI is that effect's own name), written from its calls: the level it
 * captures ({@link #do__3}) for a site, the mesh it holds (its vertices, records and strips, their counts, its origin
 * and height bounds, its strength), whether it is complete ({@link #do_}) or has failed ({@link #if_}), the steps the
 * effect drives it through (idle {@link #if__2}, at the render start {@link #do__2} and {@link #do__3}), its release
 * ({@link #for_}) once uploaded ({@link #int__2}) and the share of the site it covers ({@link #do__4}). What it
 * captures (the blocks of the site as a mesh) is in no part: it captures nothing, so it never completes and the
 * effect is never ready to draw.
 */
public final class IlllI {
    /** The level captured. */
    public final class_638 do__3;
    public final int goto__2 = 0;
    public final int long_ = 0;
    public final int null_ = 0;
    public final IIII do__5 = new IIII();
    public final double do__13 = 0.0;
    public final int else_ = 0;
    public final int enum_ = 0;
    public final float[] do__12 = new float[0];
    public final float[] if__6 = new float[0];
    public final int[] new__4 = new int[0];

    public IlllI(class_638 world, int siteFloor) {
        this.do__3 = world;
    }

    /** Whether the mesh is complete. */
    public boolean do_() {
        return false;
    }

    /** Whether the capture failed. */
    public boolean if_() {
        return false;
    }

    public void if__2() {
    }

    public void do__2() {
    }

    public void do__3(long delay) {
    }

    public void int__2() {
    }

    public void for_() {
    }

    /** The share of the site the mesh covers, 0 to 1. */
    public float do__4(class_638 world) {
        return 0.0F;
    }

    /** The mesh's origin block. */
    public static final class IIII {
        public final int if_ = 0;
        public final int for_ = 0;
        public final int int_ = 0;
    }
}
