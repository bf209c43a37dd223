package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.render.Uniforms;

import java.util.function.Consumer;

/**
 * Where an attack's visuals put their post passes for a frame, written from its caller in the build, the uniform
 * batch (Il11), which submits a batch as a pass ({@link #do__8}: its program, whether it runs late, after the depth
 * is composited, and how it sets its uniforms). The passes go to the frame's post-pass registry (IIllI), which
 * checks their program names.
 */
public final class I11I {
    public void do__8(String program, boolean late, Consumer<Uniforms> setup) {
        IIllI.do__2(program, late, setup);
    }
}
