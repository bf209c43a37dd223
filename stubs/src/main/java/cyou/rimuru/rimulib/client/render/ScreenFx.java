// Stands in for rimulib's ScreenFx: the whole-screen effect amounts a frame asks for, reset each frame.
package cyou.rimuru.rimulib.client.render;

public class ScreenFx {
    public float desaturate;
    public float zoomBlur;

    public void reset() {
        desaturate = 0.0F;
        zoomBlur = 0.0F;
    }
}
