// Stands in for rimulib's PostFxRenderer: runs a frame's post passes. The stand-in has no graphics device, so it
// warms and draws nothing.
package cyou.rimuru.rimulib.client.render;

import java.util.List;

import org.joml.Matrix4f;

public class PostFxRenderer {
    public PostFxRenderer(String name) {
    }

    public void warm(String program) {
    }

    public void render(List<PostPass> passes, ScreenFx fx, Matrix4f projection, Matrix4f modelView, float time) {
    }

    // The graphics state a renderer saves before it draws and puts back after; the stand-in has none to keep.
    public static final class GlState {
        private GlState() {
        }

        public static GlState capture() {
            return new GlState();
        }

        public void restore() {
        }
    }
}
