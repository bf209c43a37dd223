package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Server to client: the boss screen effect's remaining ticks (0 ends it), the boss id, the effect centre and whether it is disabled. */
public record I11I1(int ticks, int bossId, double x, double y, double z, boolean disabled) implements class_8710 {
    public static final class_8710.class_9154<I11I1> do__4 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "i11i1"));
    public static final class_9139<class_9129, I11I1> do__5 = class_8710.method_56484((payload, buf) -> payload.write(buf), I11I1::read);

    private static I11I1 read(class_9129 buf) {
        return new I11I1(buf.method_10816(), buf.method_10816(), buf.readDouble(), buf.readDouble(), buf.readDouble(),
                buf.readBoolean());
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.ticks);
        buf.method_10804(this.bossId);
        buf.method_52940(this.x);
        buf.method_52940(this.y);
        buf.method_52940(this.z);
        buf.method_52964(this.disabled);
    }

    public int do__3() {
        return this.ticks;
    }

    public int if_() {
        return this.bossId;
    }

    public double do__4() {
        return this.x;
    }

    public double if__2() {
        return this.y;
    }

    public double for_() {
        return this.z;
    }

    public boolean do__5() {
        return this.disabled;
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__4;
    }
}
