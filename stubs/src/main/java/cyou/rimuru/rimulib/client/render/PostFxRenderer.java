// Stands in for rimulib's PostFxRenderer: runs a frame's post passes. The stand-in draws nothing: it keeps the
// programs asked to be warmed and the passes of the last frame, for a test to read.
package cyou.rimuru.rimulib.client.render;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.joml.Matrix4f;

public class PostFxRenderer {
    private final String name;
    private final Set<String> warmed = new LinkedHashSet<>();
    private final List<String> lastFrame = new ArrayList<>();

    public PostFxRenderer(String name) {
        this.name = name;
    }

    public void warm(String program) {
        warmed.add(program);
    }

    public void render(List<PostPass> passes, ScreenFx fx, Matrix4f projection, Matrix4f modelView, float time) {
        lastFrame.clear();
        for (PostPass pass : passes) {
            lastFrame.add(pass.program());
        }
    }

    public Set<String> warmed() {
        return Set.copyOf(warmed);
    }

    public List<String> lastFrame() {
        return List.copyOf(lastFrame);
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
