package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;

/**
 * What a showing (IlIl) draws its beams and bursts with, written from 001's IlIIl: a beam between two places with a
 * width and two colours ({@link #do__5}, drawn by {@link #do_}) and a burst of particles. The drawing is the game's
 * renderer, which no part holds: it draws nothing.
 */
public final class IlI1 {
    public IlI1 do__5(Vec3 from, Vec3 to, float width, int inner, int outer, int blend) {
        return this;
    }

    public void do_() {
    }

    public void do__5(Vec3 pos, Vector3f direction, int count, float speed, float size, float spread, int color, I1lI.IIIl kind,
            int blend) {
    }
}
