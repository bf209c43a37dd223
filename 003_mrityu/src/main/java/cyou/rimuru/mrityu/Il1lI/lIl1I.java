package cyou.rimuru.mrityu.Il1lI;

import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.class_2960;
import net.minecraft.class_5944;

/**
 * A core shader the mod registers (002's lIl1l), written from its calls: its id, the vertex format
 * it is loaded with and the program the game hands back once loaded ({@link #do__5}). lIl1l also
 * gives it a second value (null in each call), two flags and the game's own program of that format;
 * what they mean no file shows, and nothing reads them. {@link IIIl} is a shader named only by its
 * name.
 */
public final class lIl1I {
    public final class_2960 if_;
    public final VertexFormat do__2;
    public class_5944 do__5;

    public lIl1I(class_2960 id, Object unknown, VertexFormat format, boolean first, boolean second, Supplier<class_5944> vanilla) {
        this.if_ = id;
        this.do__2 = format;
    }

    public record IIIl(String name) {
    }
}
