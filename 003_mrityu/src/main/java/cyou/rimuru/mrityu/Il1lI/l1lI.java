package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.world.phys.Vec3;

/**
 * The ground an attack strikes, as 001's IlIIl draws it: debris thrown up there ({@link #do__3}) and the colour of a
 * ground's dust ({@link #do_}). Neither the debris nor the colours are in any part: it throws nothing, and every
 * dust is white.
 */
public final class l1lI {
    private l1lI() {
    }

    public static void do__3(IlIl context, Vec3 pos, IIl1 ground, float size, long seed) {
    }

    public static int do_(IIl1 ground) {
        return 0xFFFFFFFF;
    }
}
