package cyou.rimuru.mrityu.boss;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

/**
 * The base of the boss. It is not a Minecraft entity but the mod's own: a
 * level, an id, a network id, a position and a facing (and both as they were
 * at the last tick, to draw between ticks), its ticks, and what the boss says
 * of its size, its damage and its synced state.
 */
public abstract class Illl {
    private final UUID uuid;
    private final int networkId;
    private final class_5819 random = class_5819.method_43047();
    private double x;
    private double y;
    private double z;
    private boolean removed;
    /** The level the boss is in. */
    public class_1937 do__3;
    /** The position at the last tick. */
    public double for_;
    public double int_;
    public double new_;
    /** How often the position was set back to the recorded one. */
    public int false_;
    /** The facing, its value at the last tick, the body's and the head's facing. */
    public float else_;
    public float enum_;
    public float char__2;
    public float goto_;
    /** Ticks since the boss was defeated. */
    public int const_;
    /** Ticks lived. */
    public int catch_;
    /** Ticks left of the hurt flash. */
    public int class_;

    protected Illl(class_1937 world, UUID uuid, int networkId) {
        this.do__3 = world;
        this.uuid = uuid;
        this.networkId = networkId;
    }

    public UUID do__2() {
        return uuid;
    }

    public class_1937 do__8() {
        return do__3;
    }

    public class_5819 do__9() {
        return random;
    }

    public int else_() {
        return networkId;
    }

    /** Whether this boss lives in a client's level. */
    public boolean class_() {
        return do__3.method_8608();
    }

    public double do__10() {
        return x;
    }

    public double if_() {
        return y;
    }

    public double for_() {
        return z;
    }

    public class_243 do__11() {
        return new class_243(x, y, z);
    }

    /** The block the boss stands in. */
    public class_2338 do__13() {
        return class_2338.method_49637(x, y, z);
    }

    /** The position between the last tick and this one. */
    public class_243 do__12(float partialTick) {
        return new class_243(for_ + (x - for_) * partialTick, int_ + (y - int_) * partialTick, new_ + (z - new_) * partialTick);
    }

    public class_243 if__6() {
        return new class_243(x, y + for__2(), z);
    }

    public class_238 if__5() {
        double half = do__4() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + if__2(), z + half);
    }

    public float byte_() {
        return else_;
    }

    public double if__8(class_1657 player) {
        return Math.sqrt(do__17(player));
    }

    /** The squared distance to a player. */
    public double do__17(class_1657 player) {
        return player.method_19538().method_1025(do__11());
    }

    public void do__14(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves the boss, with no movement to draw between the ticks. */
    public void new_(class_243 position) {
        do__14(position.field_1352, position.field_1351, position.field_1350);
        for_ = x;
        int_ = y;
        new_ = z;
    }

    /** Moves the boss as a move within the tick. */
    public void int_(class_243 position) {
        do__14(position.field_1352, position.field_1351, position.field_1350);
    }

    public void if__3(float yaw) {
        else_ = yaw;
    }

    public boolean try_() {
        return removed;
    }

    public void if__9() {
        removed = true;
    }

    /** The server's tick. */
    public void case__2() {
    }

    /** The tick on both sides: the last tick's position and facing are kept, the hurt flash fades. */
    public void char__2() {
        for_ = x;
        int_ = y;
        new_ = z;
        enum_ = else_;
        catch_++;
        if (class_ > 0) {
            class_--;
        }
    }

    /** The client lets go of the boss: it is gone from the client's level. */
    public void else__2() {
        removed = true;
    }

    /** Reads a sync the server sent to this client. */
    public void new__3(class_2540 buf) {
        if__4(buf);
    }

    /**
     * Takes the server's position and facing from a sync: a boss new to this client is placed there with nothing
     * to draw between, any other moves there within the tick; a sync sent after a change of the boss's state (it
     * was hit) starts the hurt flash, which the server does not send.
     */
    public void do__18(double x, double y, double z, float yaw, boolean changed, boolean fresh) {
        class_243 position = new class_243(x, y, z);
        if (fresh) {
            new_(position);
            enum_ = yaw;
        } else {
            int_(position);
        }
        if__3(yaw);
        if (changed) {
            class_ = 10;
        }
    }

    /** The boss's kind. */
    public abstract int do__3();

    public abstract float do__4();

    public abstract float if__2();

    /** The eye height. */
    public abstract float for__2();

    public abstract boolean int__2();

    /** Whether the boss is in the fight. */
    public abstract boolean new__2();

    public abstract boolean break_();

    public abstract boolean do__5(class_3218 world, class_1282 source, float amount, class_243 from);

    public abstract boolean do__6(class_3218 world, class_1282 source, float amount, class_243 from, boolean direct);

    /** Writes the state clients are sent. */
    public abstract void do__7(class_2540 buf);

    /** Reads the state the server sent. */
    protected abstract void if__4(class_2540 buf);
}
