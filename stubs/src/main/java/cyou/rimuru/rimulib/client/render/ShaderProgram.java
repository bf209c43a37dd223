// Stands in for rimulib's ShaderProgram: a compiled shader program and its uniform locations. The stand-in has no
// graphics device: a program keeps its name and source, its id is 0 and every uniform is absent (-1).
package cyou.rimuru.rimulib.client.render;

public class ShaderProgram {
    public final int id;

    private ShaderProgram(String name, String source) {
        this.id = 0;
    }

    public static ShaderProgram compile(String name, String source) {
        return new ShaderProgram(name, source);
    }

    // The source of a named program, read from the class path's shaders; empty when there is none.
    public static String readSource(String name) {
        try (var in = ShaderProgram.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    public int location(String uniform) {
        return -1;
    }
}
