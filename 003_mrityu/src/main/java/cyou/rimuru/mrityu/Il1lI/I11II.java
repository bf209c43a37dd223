package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Server to client: the ritual's target entity (-1 for none), its two light states and its charge. */
public record I11II(int targetEntityId, int stateA, int charge, int stateB) implements class_8710 {
    public static final class_8710.class_9154<I11II> do__2 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "i11ii"));
    public static final class_9139<class_9129, I11II> do__3 = class_8710.method_56484((payload, buf) -> payload.write(buf), I11II::read);

    private static I11II read(class_9129 buf) {
        return new I11II(buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816());
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.targetEntityId);
        buf.method_10804(this.stateA);
        buf.method_10804(this.charge);
        buf.method_10804(this.stateB);
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__2;
    }
}
