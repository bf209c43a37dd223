package cyou.rimuru.mrityu.Il1lI;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Where the ritual and its arena lie, written from its callers (the fight manager {@link lIlI1} and
 * the arena carve {@link lIIl1}); every place is worked out from the site's floor height, the
 * number the saved ritual state keeps.
 *
 * <p>Two places are known from the files beside it: the charge point's column is where the ritual
 * key points (x -32768, z 32767, y 64; 001's item class), and the arena's footprint is the light
 * grid of {@code Illll} (103 x 215 columns from x -32819, z 32634). The rest is a guess that keeps to
 * the callers' counts: the charge point stands {@link #RISE} above the floor (so a floor at the
 * level's bottom plus {@link #RISE} puts it at the key's y 64 in the overworld, and the carve's band
 * of held entities, 60 above the floor, meets the ground there); the floor is flat over the
 * footprint; the 24 light columns stand in 12 pairs along the two long sides, one pair per charge
 * level, each in two floors of 45 blocks; the 8 groups of tips crown three columns each; the charge
 * rises to 64 in 12 even levels; the boss is spawned as number 0, a number the registry's own count
 * (from 1) never gives; distances are measured flat from the middle of the footprint. For the light
 * grid (also guesses): its lights are the columns' tips, each of weight 1; its eight anchors are the
 * groups' middle tips; its mask marks the light columns' own blocks.
 */
final class lIll1 {
    private lIll1() {}

    /** The charge point's column: where the ritual key points. */
    private static final int POINT_X = -32768;
    private static final int POINT_Z = 32767;

    /** The arena footprint, inclusive. */
    private static final int MIN_X = -32819;
    private static final int MIN_Z = 32634;
    private static final int MAX_X = MIN_X + 103 - 1;
    private static final int MAX_Z = MIN_Z + 215 - 1;

    /** Height of the charge point above the arena floor. */
    private static final int RISE = 64;

    /** Light columns: 12 pairs, two floors of 45 blocks, set in from the footprint's edge. */
    private static final int PAIRS = 12;
    private static final int FLOOR_HEIGHT = 45;
    private static final int INSET = 8;
    private static final int PAIR_STEP = (MAX_Z - MIN_Z - 2 * INSET) / (PAIRS - 1);

    /** Full charge and the number of charge levels. */
    private static final int FULL_CHARGE = 64;
    private static final int LEVELS = 12;

    /** The number the ritual's boss is spawned with. */
    private static final int BOSS_NUMBER = 0;

    /** The floor height used when no site is recorded: {@link #RISE} above the level's bottom. */
    static int do_(int minY) {
        return minY + RISE;
    }

    /** The charge point for a floor height. */
    static class_2338 do__2(int floorY) {
        return new class_2338(POINT_X, floorY + RISE, POINT_Z);
    }

    /** Where the boss stands on the floor: the middle of the footprint. */
    static class_243 do__3(int floorY) {
        return new class_243((MIN_X + MAX_X + 1) / 2.0, floorY, (MIN_Z + MAX_Z + 1) / 2.0);
    }

    /** The number the ritual's boss is spawned with. */
    static int do__4() {
        return BOSS_NUMBER;
    }

    /** Whether a position lies within {@code range} of the middle of the footprint, measured flat. */
    static boolean do__5(class_243 pos, double range) {
        double dx = pos.field_1352 - (MIN_X + MAX_X + 1) / 2.0;
        double dz = pos.field_1350 - (MIN_Z + MAX_Z + 1) / 2.0;
        return dx * dx + dz * dz <= range * range;
    }

    /** The carve floor of a column: the site's floor inside the footprint, Integer.MIN_VALUE outside. */
    static int do__9(int x, int z, int floorY) {
        return do__10(x, z) ? floorY : Integer.MIN_VALUE;
    }

    /** Whether a column lies in the footprint. */
    static boolean do__10(int x, int z) {
        return x >= MIN_X && x <= MAX_X && z >= MIN_Z && z <= MAX_Z;
    }

    /** The footprint as {min x, min z, max x, max z}, inclusive. */
    static int[] do__11() {
        return new int[] {MIN_X, MIN_Z, MAX_X, MAX_Z};
    }

    /**
     * The lowest block of a light column's floor, raised by {@code offset}: columns {@code 2k} and
     * {@code 2k + 1} are charge level {@code k}'s pair, on the west and east side.
     */
    static class_2338 do__16(int column, int floor, int offset, int floorY) {
        int x = (column & 1) == 0 ? MIN_X + INSET : MAX_X - INSET;
        int z = MIN_Z + INSET + (column >> 1) * PAIR_STEP;
        return new class_2338(x, floorY + floor * FLOOR_HEIGHT + offset, z);
    }

    /** The tips of group {@code group}: the block above each of its three columns. */
    static List<class_2338> do__19(int group, int floorY) {
        List<class_2338> tips = new ArrayList<>();
        for (int column = group * 3; column < group * 3 + 3; column++) {
            tips.add(do__16(column, 1, FLOOR_HEIGHT, floorY));
        }
        return tips;
    }

    /** The charge at which level {@code level + 1} is reached. */
    static int if__3(int level) {
        return (level + 1) * FULL_CHARGE / LEVELS;
    }

    /** The charge level (0 to 12) a charge has reached. */
    static int int__2(int charge) {
        int level = 0;
        while (level < LEVELS && charge >= if__3(level)) {
            level++;
        }
        return level;
    }

    /** The light grid's base height: the site's floor. */
    static double do__7(int floorY) {
        return floorY;
    }

    /** The light grid's lights: the middle of each light column's tip, with its weight. */
    static List<IIII> do__14(int floorY) {
        List<IIII> lights = new ArrayList<>();
        for (int column = 0; column < 2 * PAIRS; column++) {
            lights.add(new IIII(class_243.method_24953(do__16(column, 1, FLOOR_HEIGHT, floorY)), 1.0));
        }
        return lights;
    }

    /** The light grid's anchor {@code index} of 8: the middle tip of that group. */
    static class_243 do__18(int index, int floorY) {
        return class_243.method_24953(do__19(index, floorY).get(1));
    }

    /** Whether a light column stands in the block column at x, z. */
    static boolean do__8(double x, double z) {
        int blockX = (int) Math.floor(x);
        int blockZ = (int) Math.floor(z);
        for (int column = 0; column < 2 * PAIRS; column++) {
            class_2338 base = do__16(column, 0, 0, 0);
            if (base.method_10263() == blockX && base.method_10260() == blockZ) {
                return true;
            }
        }
        return false;
    }

    /** A light of the grid: where it is and its weight. */
    record IIII(class_243 do_, double do__2) {
    }

    /** Where the sun cutscene's sounds are heard from: the middle of the charge point. */
    static class_243 for_(int floorY) {
        return class_243.method_24953(do__2(floorY));
    }

    /** Where the sun cutscene's sun stands with no pillar: high above the middle of the footprint (a guess). */
    static class_243 int_(int floorY) {
        return do__3(floorY).method_1031(0.0, 2 * RISE, 0.0);
    }

    /** The point the cutscene starts from: the middle of the charge point. */
    static class_243 if_(int floorY) {
        return class_243.method_24953(do__2(floorY));
    }
}
