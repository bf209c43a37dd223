// Stands in for rimulib's ScreenFx: the whole-screen effect amounts a frame asks for, reset each frame. The stand-in
// draws nothing: it keeps the amounts, and the flashes and vignettes asked for (colour and strength), for a test.
package cyou.rimuru.rimulib.client.render;

import java.util.ArrayList;
import java.util.List;

public class ScreenFx {
    public float desaturate;
    public float zoomBlur;
    public float aberration;
    public float bloom;
    public float freeze;
    public float shake;
    public float synthetic;
    public final List<float[]> flashes = new ArrayList<>();
    public final List<float[]> vignettes = new ArrayList<>();

    public void addFlash(int rgb, float strength) {
        flashes.add(new float[] {rgb, strength});
    }

    public void addVignette(int rgb, float strength) {
        vignettes.add(new float[] {rgb, strength});
    }

    public void reset() {
        desaturate = 0.0F;
        zoomBlur = 0.0F;
        aberration = 0.0F;
        bloom = 0.0F;
        freeze = 0.0F;
        shake = 0.0F;
        synthetic = 0.0F;
        flashes.clear();
        vignettes.clear();
    }
}
