package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_1923;
import net.minecraft.core.BlockPos;

/**
 * The chunk a block lies in.
 */
public final class I111I {
    private I111I() {
    }

    public static class_1923 do_(BlockPos pos) {
        return new class_1923(pos);
    }
}
