package cyou.rimuru.mrityu.boss.attack;

import java.util.List;

import cyou.rimuru.mrityu.boss.Ill1;
import net.minecraft.class_243;

/**
 * The shape of an attack's hit, written from the moves' calls: where a hit stands while it lives
 * (the run hurts the players inside it). Most shapes stand at one of the run's points, given by
 * index as their first number (0 in every call); distances are taken across the ground. Angles in
 * degrees are bearings from the boss's facing (do__16), wrapped by do__17; a beam's angle is in
 * radians, turned as the game turns a facing.
 *
 * <p>Guesses, as only the constructors' numbers are known: which numbers bound each shape (named
 * below). The others, such as the 256 most shapes end with, would serve the shape's drawing, which
 * is the client's; the server does not keep them.
 */
public abstract class II1l {
    private II1l() {
    }

    /** Whether a place is inside the shape during a run. */
    public abstract boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos);

    /** Where the shape stands, the place its knockback pushes from. */
    public abstract class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run);

    /** The bearing of an offset across the ground, in degrees from the facing of the controller's boss. */
    public static double do__16(class_243 offset, Ill1 controller) {
        double yaw = Math.toDegrees(Math.atan2(-offset.field_1352, offset.field_1350));
        return do__17(yaw - controller.do__56().byte_());
    }

    /** An angle in degrees wrapped into [-180, 180). */
    public static double do__17(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) {
            wrapped -= 360.0;
        }
        if (wrapped < -180.0) {
            wrapped += 360.0;
        }
        return wrapped;
    }

    private static double across(class_243 from, class_243 to) {
        return Math.hypot(to.field_1352 - from.field_1352, to.field_1350 - from.field_1350);
    }

    private static boolean near(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 centre, class_243 pos,
            double[] angles, double halfWidth) {
        double bearing = do__16(pos.method_1020(centre), run.do__2());
        for (double angle : angles) {
            if (Math.abs(do__17(bearing - angle)) <= halfWidth) {
                return true;
            }
        }
        return false;
    }

    /** A beam from a point along an angle: a width (the third number) and a length (the last). */
    public static final class II11 extends II1l {
        private final int point;
        private final double angle;
        private final double width;
        private final double length;

        public II11(int point, double angle, double width, double a, double b, double c, double d, int count, double length) {
            this.point = point;
            this.angle = angle;
            this.width = width;
            this.length = length;
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos) {
            class_243 from = run.point(point);
            double dx = pos.field_1352 - from.field_1352;
            double dz = pos.field_1350 - from.field_1350;
            double along = -Math.sin(angle) * dx + Math.cos(angle) * dz;
            double side = Math.cos(angle) * dx + Math.sin(angle) * dz;
            return along >= 0.0 && along <= length && Math.abs(side) <= width / 2.0;
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return run.point(point);
        }
    }

    /** Discs of a radius at offsets from a point. */
    public static final class II1I extends II1l {
        private final int point;
        private final class_243[] offsets;
        private final double radius;

        public II1I(int point, class_243[] offsets, double radius, boolean flag, double range) {
            this.point = point;
            this.offsets = offsets.clone();
            this.radius = radius;
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos) {
            class_243 centre = run.point(point);
            for (class_243 offset : offsets) {
                if (across(centre.method_1019(offset), pos) <= radius) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return run.point(point);
        }
    }

    /** Round a point: the disc within the inner radius (mode 0) or the ring out to the outer one. */
    public static final class III1 extends II1l {
        private final int point;
        private final double inner;
        private final double outer;
        private final int mode;

        public III1(int point, double inner, double outer, int mode, double range) {
            this.point = point;
            this.inner = inner;
            this.outer = outer;
            this.mode = mode;
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos) {
            double distance = across(run.point(point), pos);
            return mode == 0 ? distance <= inner : distance >= inner && distance <= outer;
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return run.point(point);
        }
    }

    /** A strike at a place, as wide as its settings' radius. */
    public static final class IIIl extends II1l {
        private final class_243 pos;
        private final IlIl settings;

        public IIIl(class_243 pos, IlIl settings) {
            this.pos = pos;
            this.settings = settings;
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 at) {
            return across(pos, at) <= settings.do__3();
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return pos;
        }
    }

    /** A disc of a radius at a point. */
    public static class IIl1 extends II1l {
        private final int point;
        final double radius;

        public IIl1(int point, double radius) {
            this.point = point;
            this.radius = radius;
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos) {
            return across(run.point(point), pos) <= radius;
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return run.point(point);
        }
    }

    /** A box of half sizes x, y, z at an offset from a point. */
    public static final class IIlI extends II1l {
        private final int point;
        private final class_243 offset;
        private final double x;
        private final double y;
        private final double z;

        public IIlI(int point, class_243 offset, double x, double y, double z, double turn, class_243 pivot) {
            this.point = point;
            this.offset = offset;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos) {
            class_243 d = pos.method_1020(do__2(run));
            return Math.abs(d.field_1352) <= x && Math.abs(d.field_1351) <= y && Math.abs(d.field_1350) <= z;
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return run.point(point).method_1019(offset);
        }
    }

    /** Ground cells with their heights: a place inside a cell, from below under to above over its height. */
    public static final class IIll extends II1l {
        private final List<cyou.rimuru.mrityu.Il1lI.IIII.IIII_2> cells;
        private final int[] heights;
        private final double below;
        private final double above;

        public IIll(List<cyou.rimuru.mrityu.Il1lI.IIII.IIII_2> cells, int[] heights, double below, double above) {
            this.cells = List.copyOf(cells);
            this.heights = heights.clone();
            this.below = below;
            this.above = above;
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos) {
            for (int i = 0; i < cells.size(); i++) {
                if (cells.get(i).do_(pos) && pos.field_1351 >= heights[i] - below && pos.field_1351 <= heights[i] + above) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return cells.isEmpty() ? run.point(0) : cells.get(cells.size() / 2).do__2(heights[cells.size() / 2]);
        }
    }

    /** Several shapes at once. */
    public static final class IlI1 extends II1l {
        private final II1l[] parts;

        public IlI1(II1l[] parts) {
            this.parts = parts.clone();
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos) {
            for (II1l part : parts) {
                if (part != null && part.do_(run, pos)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return parts.length == 0 || parts[0] == null ? run.point(0) : parts[0].do__2(run);
        }
    }

    /**
     * Wedges from a point: between an inner and an outer radius (the third and fourth numbers),
     * within a half width (the last number) of one of the bearings.
     */
    public static final class IlII extends II1l {
        private final int point;
        private final double inner;
        private final double outer;
        private final double[] angles;
        private final double halfWidth;

        public IlII(int point, double size, double inner, double outer, double a, double b, double c, double[] angles,
                double halfWidth) {
            this.point = point;
            this.inner = inner;
            this.outer = outer;
            this.angles = angles.clone();
            this.halfWidth = halfWidth;
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos) {
            class_243 centre = run.point(point);
            double distance = across(centre, pos);
            return distance >= inner && distance <= outer && near(run, centre, pos, angles, halfWidth);
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return run.point(point);
        }
    }

    /**
     * A strike's settings, also a shape: a disc of its radius (the third number) at a point; the
     * fourth number is its height (the second is the seed it was made with).
     */
    public static final class IlIl extends IIl1 {
        private final double height;

        public IlIl(int point, int seed, double radius, double height, double a, double b, double c, double d,
                boolean flag, double e, int count, double f, double g) {
            super(point, radius);
            this.height = height;
        }

        /** The radius. */
        public double do__3() {
            return radius;
        }

        /** The height. */
        public double do__4() {
            return height;
        }
    }

    /**
     * An arc of a ring at an offset from a point: between two radii, within half its width (the
     * fifth number) of its bearing (the fourth).
     */
    public static final class IIII extends II1l {
        private final class_243 offset;
        private final double inner;
        private final double outer;
        private final double angle;
        private final double width;
        private final int point;

        public IIII(class_243 offset, double inner, double outer, double angle, double width, double a, double b, int point) {
            this.offset = offset;
            this.inner = inner;
            this.outer = outer;
            this.angle = angle;
            this.width = width;
            this.point = point;
        }

        @Override
        public boolean do_(cyou.rimuru.mrityu.boss.attack.IlII.II11 run, class_243 pos) {
            class_243 centre = do__2(run);
            double distance = across(centre, pos);
            return distance >= inner && distance <= outer && near(run, centre, pos, new double[] {angle}, width / 2.0);
        }

        @Override
        public class_243 do__2(cyou.rimuru.mrityu.boss.attack.IlII.II11 run) {
            return run.point(point).method_1019(offset);
        }
    }
}
