package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Client to server: a one-value request; the server acts on 1. */
public record I1ll1(int value) implements class_8710 {
    public static final class_8710.class_9154<I1ll1> do__4 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "i1ll1"));
    public static final class_9139<class_9129, I1ll1> do__5 = class_8710.method_56484((payload, buf) -> payload.write(buf), I1ll1::read);

    private static I1ll1 read(class_9129 buf) {
        return new I1ll1(buf.method_10816());
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.value);
    }

    public int do__3() {
        return this.value;
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__4;
    }
}
