package cyou.rimuru.mrityu.Il1lI;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Server to client: hits on entities; per victim its id, position in eighths of a block (x, y, z), value, entity id and kind. */
public record I1lII(UUID[] victims, int[] positions, int[] values, int[] entityIds, int[] kinds) implements class_8710 {
    public static final class_8710.class_9154<I1lII> do__5 = new class_8710.class_9154<>(class_2960.method_60655("mrityu", "i1lii"));
    public static final class_9139<class_9129, I1lII> do__6 = class_8710.method_56484((payload, buf) -> payload.write(buf), I1lII::read);

    private static I1lII read(class_9129 buf) {
        int count = buf.method_10816();
        UUID[] victims = new UUID[count];
        int[] positions = new int[count * 3], values = new int[count], entityIds = new int[count], kinds = new int[count];
        for (int i = 0; i < count; i++) {
            victims[i] = buf.method_10790();
            positions[i * 3] = buf.method_10816();
            positions[i * 3 + 1] = buf.method_10816();
            positions[i * 3 + 2] = buf.method_10816();
            values[i] = buf.method_10816();
            entityIds[i] = buf.method_10816();
            kinds[i] = buf.method_10816();
        }
        return new I1lII(victims, positions, values, entityIds, kinds);
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.victims.length);
        for (int i = 0; i < this.victims.length; i++) {
            buf.method_10797(this.victims[i]);
            buf.method_10804(this.positions[i * 3]);
            buf.method_10804(this.positions[i * 3 + 1]);
            buf.method_10804(this.positions[i * 3 + 2]);
            buf.method_10804(this.values[i]);
            buf.method_10804(this.entityIds[i]);
            buf.method_10804(this.kinds[i]);
        }
    }

    public UUID[] do__4() {
        return this.victims;
    }

    public int[] if_() {
        return this.positions;
    }

    public int[] for_() {
        return this.values;
    }

    public int[] do__5() {
        return this.entityIds;
    }

    public int[] do__6() {
        return this.kinds;
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__5;
    }
}
