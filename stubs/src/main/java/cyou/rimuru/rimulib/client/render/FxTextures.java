// Stands in for rimulib's FxTextures: effect textures by id. The stand-in has no graphics device, so a texture is
// known by its id and its OpenGL name is 0.
package cyou.rimuru.rimulib.client.render;

public final class FxTextures {
    private FxTextures() {
    }

    // The id of a texture file under a namespace.
    public static String qualify(String namespace, String file) {
        return namespace + ":" + file;
    }

    public static int get(String id) {
        return 0;
    }
}
