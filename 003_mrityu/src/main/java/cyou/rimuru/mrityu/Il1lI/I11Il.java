package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Client to server: a trespass the client saw, as its detail text. */
public record I11Il(String detail) implements class_8710 {
    public static final class_8710.class_9154<I11Il> do__2 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "i11il"));
    public static final class_9139<class_9129, I11Il> do__3 = class_8710.method_56484((payload, buf) -> payload.write(buf), I11Il::read);

    private static I11Il read(class_9129 buf) {
        return new I11Il(buf.method_19772());
    }

    private void write(class_9129 buf) {
        buf.method_10814(this.detail);
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__2;
    }
}
