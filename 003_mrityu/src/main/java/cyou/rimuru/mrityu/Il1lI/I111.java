package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_243;
import net.minecraft.world.phys.Vec3;

/**
 * A boss's frame for a showing of its attack (IlIl), written from its callers: the attacks' sound manager (II1l)
 * turns the attack's own places into the world's ({@link #int_}) and finds the boss's anchors ({@link #do__5}); 001's
 * IlIIl turns world places back ({@link #new_}). An attack's own places are the boss's: its place is the origin and
 * its facing the z axis. Guess: the anchors stand on the boss's axis at its feet, half its height and its top (the
 * rig's height is 24, as client.boss.I1I1 reads it).
 */
public final class I111 {
    private static final double HEIGHT = 24.0;
    private final class_243 place;
    private final double sin;
    private final double cos;

    public I111(class_243 place, float yaw) {
        this.place = place;
        double radians = Math.toRadians(yaw);
        this.sin = Math.sin(radians);
        this.cos = Math.cos(radians);
    }

    /** A place of the attack's frame in the world. */
    public class_243 int_(Vec3 local) {
        return new class_243(place.field_1352 + local.field_1352 * cos - local.field_1350 * sin,
                place.field_1351 + local.field_1351,
                place.field_1350 + local.field_1352 * sin + local.field_1350 * cos);
    }

    /** A place of the world in the attack's frame. */
    public class_243 new_(Vec3 world) {
        double dx = world.field_1352 - place.field_1352;
        double dz = world.field_1350 - place.field_1350;
        return new class_243(dx * cos + dz * sin, world.field_1351 - place.field_1351, -dx * sin + dz * cos);
    }

    /** An anchor of the boss in the world. */
    public class_243 do__5(IIII anchor) {
        return int_(new class_243(0.0, HEIGHT * anchor.ordinal() / 2.0, 0.0));
    }

    /** The boss's anchors: its feet, its middle, its top. */
    public enum IIII {
        do_, if_, for_
    }
}
