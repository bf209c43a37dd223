package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2680;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The block under a place, as the attack visuals read it (001's IlIIl, the showing IlIl): its ground ({@link #do__3}).
 */
public record II1I(class_2680 state) {
    public static II1I do_(Level level, Vec3 pos) {
        return new II1I(level.method_8320(net.minecraft.class_2338.containing(pos)));
    }

    /** The block's ground: every block is IIl1.do_, as no part names the materials. */
    public IIl1 do__3() {
        return IIl1.do_;
    }
}
