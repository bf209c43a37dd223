package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.render.ScreenFx;
import cyou.rimuru.rimulib.client.render.Uniforms;

import java.util.function.Consumer;

/**
 * Where an attack's visuals put their post passes and screen amounts for a frame, written from its callers: the
 * uniform batch (Il11), which submits a batch as a pass ({@link #do__8}: its program, whether it runs late, after the
 * depth is composited, and how it sets its uniforms), and the handlers (lI1l, 001's IlIIl), which add passes keyed by
 * their attack ({@link #do__7}) and screen amounts ({@link #do__4}, {@link #enum_}) to the frame's ScreenFx. The passes
 * go to the frame's post-pass registry (IIllI), which checks their program names.
 * Guesses: do__4's two amounts are a shake and a zoom blur, enum_'s a greying; do__7's first flag reads the attack's
 * light as moving the sky (as Il11 reads it), its second puts the pass early, before the depth is composited.
 */
public final class I11I {
    private final ScreenFx fx;

    public I11I(ScreenFx fx) {
        this.fx = fx;
    }

    public void do__8(String program, boolean late, Consumer<Uniforms> setup) {
        IIllI.do__2(program, late, setup);
    }

    public void do__7(String program, cyou.rimuru.mrityu.boss.attack.III1.III1_2 attack, boolean moves, boolean early,
            Consumer<Uniforms> setup) {
        IIlll.do__3(attack, moves);
        IIllI.do__2(program, !early, setup);
    }

    public void do__4(float shake, float zoomBlur) {
        fx.shake = Math.max(fx.shake, shake);
        fx.zoomBlur = Math.max(fx.zoomBlur, zoomBlur);
    }

    public void enum_(float desaturate) {
        fx.desaturate = Math.max(fx.desaturate, desaturate);
    }
}
