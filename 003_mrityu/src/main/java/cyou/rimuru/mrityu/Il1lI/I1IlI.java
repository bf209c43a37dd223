package cyou.rimuru.mrityu.Il1lI;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Server to client: a boss's sync, keyed by its id; action 0 new, 2 flagged, 3 removed; state is the boss's own blob. */
public record I1IlI(int id, int kind, int action, UUID uuid, double x, double y, double z, float yaw, byte[] state)
        implements class_8710 {
    public static final class_8710.class_9154<I1IlI> do__6 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "i1ili"));
    public static final class_9139<class_9129, I1IlI> do__7 = class_8710.method_56484((payload, buf) -> payload.write(buf), I1IlI::read);

    private static I1IlI read(class_9129 buf) {
        return new I1IlI(buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10790(), buf.readDouble(),
                buf.readDouble(), buf.readDouble(), buf.readFloat(), buf.method_10795());
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.id);
        buf.method_10804(this.kind);
        buf.method_10804(this.action);
        buf.method_10797(this.uuid);
        buf.method_52940(this.x);
        buf.method_52940(this.y);
        buf.method_52940(this.z);
        buf.method_52941(this.yaw);
        buf.method_10813(this.state);
    }

    public int do__4() {
        return this.id;
    }

    public int if_() {
        return this.kind;
    }

    public int for_() {
        return this.action;
    }

    public UUID do__5() {
        return this.uuid;
    }

    public double do__6() {
        return this.x;
    }

    public double if__2() {
        return this.y;
    }

    public double for__2() {
        return this.z;
    }

    public float do__7() {
        return this.yaw;
    }

    public byte[] do__8() {
        return this.state;
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__6;
    }
}
