// Stands in for rimulib's ScreenFx: the whole-screen effect amounts a frame asks for, reset each frame. The stand-in
// draws nothing: it keeps the amounts the mod sets and reads back; the flashes and vignettes asked for are not drawn,
// so they are not kept.
package cyou.rimuru.rimulib.client.render;

public class ScreenFx {
    public float desaturate;
    public float zoomBlur;
    public float aberration;
    public float bloom;
    public float freeze;
    public float shake;
    public float synthetic;

    public void addFlash(int rgb, float strength) {
    }

    public void addVignette(int rgb, float strength) {
    }

    public void reset() {
        desaturate = 0.0F;
        zoomBlur = 0.0F;
        aberration = 0.0F;
        bloom = 0.0F;
        freeze = 0.0F;
        shake = 0.0F;
        synthetic = 0.0F;
    }
}
