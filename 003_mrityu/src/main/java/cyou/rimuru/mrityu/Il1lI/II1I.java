package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The ground under a place, as the attack visuals read it (001's IlIIl, the showing IlIl): its material
 * ({@link #do__3}). No part names the materials, so every place's ground is IIl1.do_ and its block is not read.
 */
public final class II1I {
    private static final II1I ANY = new II1I();

    private II1I() {
    }

    public static II1I do_(Level level, Vec3 pos) {
        return ANY;
    }

    public IIl1 do__3() {
        return IIl1.do_;
    }
}
