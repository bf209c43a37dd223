package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Client to server: the player's readiness and the dimension it was reported from. */
public record Il111(String dimension, boolean ready) implements class_8710 {
    public static final class_8710.class_9154<Il111> do__3 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "il111"));
    public static final class_9139<class_9129, Il111> do__4 = class_8710.method_56484((payload, buf) -> payload.write(buf), Il111::read);

    private static Il111 read(class_9129 buf) {
        return new Il111(buf.method_19772(), buf.readBoolean());
    }

    private void write(class_9129 buf) {
        buf.method_10814(this.dimension);
        buf.method_52964(this.ready);
    }

    public String do__3() {
        return this.dimension;
    }

    public boolean do__4() {
        return this.ready;
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__3;
    }
}
