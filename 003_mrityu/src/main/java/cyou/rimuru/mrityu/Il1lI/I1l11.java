package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: a boss spell or cutscene to play, with its origin, departure point and parameters. Its level is
 * a float: the client's own showing of an attack (BossOverlay) puts the boss's facing there; the servers' ints widen.
 */
public record I1l11(int kind, int entityId, double x, double y, double z, double fromX, double fromY, double fromZ,
        float level, long startTick, int[] params, int mode, float scale, float alpha) implements class_8710 {
    public static final class_8710.class_9154<I1l11> do__6 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "i1l11"));
    public static final class_9139<class_9129, I1l11> do__7 = class_8710.method_56484((payload, buf) -> payload.write(buf), I1l11::read);

    private static I1l11 read(class_9129 buf) {
        int kind = buf.method_10816();
        int entityId = buf.method_10816();
        double x = buf.readDouble(), y = buf.readDouble(), z = buf.readDouble();
        double fromX = buf.readDouble(), fromY = buf.readDouble(), fromZ = buf.readDouble();
        float level = buf.readFloat();
        long startTick = buf.readLong();
        int[] params = new int[buf.method_10816()];
        for (int index = 0; index < params.length; index++) {
            params[index] = buf.method_10816();
        }
        return new I1l11(kind, entityId, x, y, z, fromX, fromY, fromZ, level, startTick, params,
                buf.method_10816(), buf.readFloat(), buf.readFloat());
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.kind);
        buf.method_10804(this.entityId);
        buf.method_52940(this.x);
        buf.method_52940(this.y);
        buf.method_52940(this.z);
        buf.method_52940(this.fromX);
        buf.method_52940(this.fromY);
        buf.method_52940(this.fromZ);
        buf.method_52941(this.level);
        buf.method_52974(this.startTick);
        buf.method_10804(this.params.length);
        for (int param : this.params) {
            buf.method_10804(param);
        }
        buf.method_10804(this.mode);
        buf.method_52941(this.scale);
        buf.method_52941(this.alpha);
    }

    public int if_() {
        return this.entityId;
    }

    public int[] do__8() {
        return this.params;
    }

    public float do__6() {
        return this.level;
    }

    public long do__7() {
        return this.startTick;
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__6;
    }
}
