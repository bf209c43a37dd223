package cyou.rimuru.mrityu.boss.attack;

import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3532;

/**
 * A point of an attack's tier (the builder's do__5), written from the moves' calls: the tick from
 * the strike at which it is taken (the moves give it as minus the windup or near it), and where:
 * the target's place, led along its motion by a number of seconds (do__2), moved by an offset in
 * the frame that faces from the boss to the target (if__2), or set on the ground (do__4).
 *
 * <p>Guesses: that the float of do__2 is a lead in seconds of the target's motion, that if__2's
 * numbers are right, up and forward in that frame, and, as do_(tick) is only ever finished with
 * do__4(), that do_ and if_ both take the target's place and do__4() sets the point on the ground.
 */
public final class IIII {
    private final int tick;
    private final float lead;
    private final class_243 offset;
    private final boolean ground;

    private IIII(int tick, float lead, class_243 offset, boolean ground) {
        this.tick = tick;
        this.lead = lead;
        this.offset = offset;
        this.ground = ground;
    }

    /** The target's place at a tick, to be finished with do__4(). */
    public static IIII do_(int tick) {
        return new IIII(tick, 0.0F, null, false);
    }

    /** The target's place at a tick. */
    public static IIII if_(int tick) {
        return new IIII(tick, 0.0F, null, false);
    }

    /** The target's place at a tick, led by lead seconds of its motion. */
    public static IIII do__2(int tick, float lead) {
        return new IIII(tick, lead, null, false);
    }

    /** The same point, moved by an offset (right, up, forward) in the frame from the boss to the target. */
    public IIII if__2(double right, double up, double forward) {
        return new IIII(tick, lead, new class_243(right, up, forward), ground);
    }

    /** The same point, set on the ground. */
    public IIII do__4() {
        return new IIII(tick, lead, offset, true);
    }

    /** The tick from the strike at which the point is taken. */
    public int do__6() {
        return tick;
    }

    /** Takes the point: the target's place now, its motion over the last tick. */
    class_243 take(IlII.II11 run, class_243 seen, class_243 motion) {
        class_243 point = seen.method_1019(motion.method_1021(20.0 * lead));
        if (offset != null) {
            class_243 from = run.do__2().do__56().do__11();
            class_243 ahead = new class_243(point.field_1352 - from.field_1352, 0.0, point.field_1350 - from.field_1350).method_1029();
            if (ahead.method_1027() == 0.0) {
                ahead = new class_243(0.0, 0.0, 1.0);
            }
            class_243 right = new class_243(-ahead.field_1350, 0.0, ahead.field_1352);
            point = point.method_1019(right.method_1021(offset.field_1352)).method_1031(0.0, offset.field_1351, 0.0)
                    .method_1019(ahead.method_1021(offset.field_1350));
        }
        if (ground) {
            int x = class_3532.method_15357(point.field_1352);
            int z = class_3532.method_15357(point.field_1350);
            point = new class_243(point.field_1352, run.do_().method_8624(class_2902.class_2903.field_13203, x, z), point.field_1350);
        }
        return point;
    }
}
