package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Server to client: the player's shield as shown, its maximum, what was gained, hit flags and where the hit landed. */
public record I1lIl(int shield, int max, int gained, int flags, float x, float y, float z) implements class_8710 {
    public static final class_8710.class_9154<I1lIl> do__3 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "i1lil"));
    public static final class_9139<class_9129, I1lIl> do__4 = class_8710.method_56484((payload, buf) -> payload.write(buf), I1lIl::read);

    private static I1lIl read(class_9129 buf) {
        return new I1lIl(buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.readFloat(),
                buf.readFloat(), buf.readFloat());
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.shield);
        buf.method_10804(this.max);
        buf.method_10804(this.gained);
        buf.method_10804(this.flags);
        buf.method_52941(this.x);
        buf.method_52941(this.y);
        buf.method_52941(this.z);
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__3;
    }
}
