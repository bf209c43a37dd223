package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Server to client: a hit on a boss, for the damage number drawn where it landed. */
public record I1Ill(int bossId, int attackerId, float amount, float x, float y, float z, int hitKind) implements class_8710 {
    public static final class_8710.class_9154<I1Ill> do__3 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "i1ill"));
    public static final class_9139<class_9129, I1Ill> do__4 = class_8710.method_56484((payload, buf) -> payload.write(buf), I1Ill::read);

    private static I1Ill read(class_9129 buf) {
        return new I1Ill(buf.method_10816(), buf.method_10816(), buf.readFloat(), buf.readFloat(), buf.readFloat(),
                buf.readFloat(), buf.method_10816());
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.bossId);
        buf.method_10804(this.attackerId);
        buf.method_52941(this.amount);
        buf.method_52941(this.x);
        buf.method_52941(this.y);
        buf.method_52941(this.z);
        buf.method_10804(this.hitKind);
    }

    public int do__3() {
        return this.bossId;
    }

    public int if_() {
        return this.attackerId;
    }

    public float do__4() {
        return this.amount;
    }

    public float if__2() {
        return this.x;
    }

    public float for_() {
        return this.y;
    }

    public float int_() {
        return this.z;
    }

    public int for__2() {
        return this.hitKind;
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__3;
    }
}
