package cyou.rimuru.mrityu.boss.attack;

import java.util.function.BiPredicate;

import cyou.rimuru.mrityu.boss.Ill1;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

/**
 * What an attack's actions do to the ground, written from the moves' calls: each takes the
 * attack's level and an area (a disc, a line from a point along an angle, the block columns a
 * test picks) and breaks the blocks of that area's columns, the arena's carve (Il1lI/lIIl1) being
 * what puts the ground back. The ints are depths in blocks from the surface, or the level a line
 * is cut from; an angle is in radians, turned as the game turns a facing.
 *
 * <p>That the actions break the ground is a guess: the calls give only a level, places, sizes and
 * block columns. So is do__6's push of the living entities in its disc, and do__8 keeping to the
 * points within its range of the boss.
 */
public final class IIIl {
    private IIIl() {
    }

    /** A line from a point along an angle, length long and width wide, cut from level y up to the surface. */
    public static void do__2(class_3218 world, class_243 origin, double angle, double length, double width, int y) {
        do__3(world, origin, angle, length, width, y, true);
    }

    /** A line cut at level y, and up to the surface when toSurface. */
    public static void do__3(class_3218 world, class_243 origin, double angle, double length, double width, int y,
            boolean toSurface) {
        double dx = -Math.sin(angle);
        double dz = Math.cos(angle);
        double half = Math.max(0.5, width / 2.0);
        for (double along = 0.0; along <= length; along += 0.5) {
            for (double side = -half; side <= half; side += 0.5) {
                int x = class_3532.method_15357(origin.field_1352 + dx * along + dz * side);
                int z = class_3532.method_15357(origin.field_1350 + dz * along - dx * side);
                cut(world, x, z, y, toSurface ? surface(world, x, z) : y);
            }
        }
    }

    /** A crater: the columns within radius of a place, depth blocks down from the surface. */
    public static void do__5(class_3218 world, class_243 pos, double radius, int depth) {
        do__7(world, pos, radius, 0.0, depth, null);
    }

    /**
     * A crater, and the living entities in it pushed away from its middle by strength (its one
     * caller, 001's OrbitMove, gives the place under the Mojang name).
     */
    public static void do__6(class_3218 world, net.minecraft.world.phys.Vec3 at, double radius, double strength, int depth) {
        class_243 pos = new class_243(at.field_1352, at.field_1351, at.field_1350);
        do__5(world, pos, radius, depth);
        for (class_1309 living : world.method_18467(class_1309.class, new net.minecraft.class_238(
                pos.field_1352 - radius, pos.field_1351 - radius, pos.field_1350 - radius,
                pos.field_1352 + radius, pos.field_1351 + radius, pos.field_1350 + radius))) {
            class_243 away = new class_243(living.method_23317() - pos.field_1352, 0.0, living.method_23321() - pos.field_1350);
            if (away.method_1027() > radius * radius) {
                continue;
            }
            away = away.method_1027() < 1.0E-4 ? new class_243(1.0, 0.0, 0.0) : away.method_1029();
            living.method_18800(away.field_1352 * strength, Math.min(0.4, strength), away.field_1350 * strength);
            living.field_6037 = true;
            if (living instanceof class_3222 player) {
                player.field_13987.method_14364(new net.minecraft.class_2743(player));
            }
        }
    }

    /**
     * The columns within range (and half a width more) of a place that a test picks, or all when
     * the test is null, depth blocks down from the surface.
     */
    public static void do__7(class_3218 world, class_243 centre, double range, double halfWidth, int depth,
            BiPredicate<Integer, Integer> test) {
        double reach = range + halfWidth;
        int minX = class_3532.method_15357(centre.field_1352 - reach);
        int maxX = class_3532.method_15357(centre.field_1352 + reach);
        int minZ = class_3532.method_15357(centre.field_1350 - reach);
        int maxZ = class_3532.method_15357(centre.field_1350 + reach);
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (Math.hypot(x + 0.5 - centre.field_1352, z + 0.5 - centre.field_1350) > reach
                        || test != null && !test.test(x, z)) {
                    continue;
                }
                int top = surface(world, x, z);
                cut(world, x, z, top - Math.max(1, depth) + 1, top);
            }
        }
    }

    /**
     * Strikes at places: a crater of the settings' radius, as deep as their height, at each place
     * within range of the boss.
     */
    public static void do__8(class_3218 world, II1l.IlIl settings, Ill1 controller, class_243[] places, double range) {
        class_243 boss = controller.do__56().do__11();
        for (class_243 place : places) {
            if (place != null && place.method_1025(boss) <= range * range) {
                do__5(world, place, settings.do__3(), (int) Math.ceil(settings.do__4()));
            }
        }
    }

    /** The top block of the columns within range of a place that a test picks, or all when the test is null. */
    public static void do__9(class_3218 world, class_243 centre, double range, BiPredicate<Integer, Integer> test) {
        do__7(world, centre, range, 0.0, 1, test);
    }

    /** The top block's level of a column. */
    private static int surface(class_3218 world, int x, int z) {
        return world.method_8624(class_2902.class_2903.field_13203, x, z) - 1;
    }

    /** Breaks the blocks of a column from one level to another, where its chunk is loaded. */
    private static void cut(class_3218 world, int x, int z, int from, int to) {
        if (!world.method_8393(x >> 4, z >> 4)) {
            return;
        }
        for (int y = Math.max(from, world.method_31607()); y <= to; y++) {
            class_2338 pos = new class_2338(x, y, z);
            if (!world.method_8320(pos).method_26215()) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            }
        }
    }
}
