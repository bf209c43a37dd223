// Stands in for rimulib's MeshTarget: an offscreen target an effect draws a mesh into, with its colour and distance
// textures, and a guard that keeps the GL state around a draw. The stand-in has no graphics device: it keeps the
// target's size, its textures' names are 0, and a guard keeps nothing.
package cyou.rimuru.rimulib.client.render;

public final class MeshTarget implements AutoCloseable {
    private final String name;
    private int width;
    private int height;

    private MeshTarget(String name) {
        this.name = name;
    }

    // A target drawn with the world's depth.
    public static MeshTarget world(String name) {
        return new MeshTarget(name);
    }

    public void fit(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Binds the target, cleared to a colour, until the guard closes.
    public Guard bind(float red, float green, float blue, float alpha) {
        return Guard.capture();
    }

    public int colorId() {
        return 0;
    }

    public int distId() {
        return 0;
    }

    @Override
    public void close() {
        width = 0;
        height = 0;
    }

    @Override
    public String toString() {
        return name + " " + width + "x" + height;
    }

    public static final class Guard implements AutoCloseable {
        public static Guard capture() {
            return new Guard();
        }

        public void restore() {
        }

        @Override
        public void close() {
            restore();
        }
    }
}
