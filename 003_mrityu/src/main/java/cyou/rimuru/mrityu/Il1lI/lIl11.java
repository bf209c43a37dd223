package cyou.rimuru.mrityu.Il1lI;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * The boss's arena area, written from its one caller (002 boss/IIII, which places the boss at the
 * centre of the area's origin block when the area lies in the arena's level). The area is kept per
 * server; nothing in the build records one yet, so the lookup finds none and the caller falls back
 * to the level's origin column.
 */
public final class lIl11 {
    private static final Map<MinecraftServer, IIII> areas = new WeakHashMap<>();

    private lIl11() {
    }

    /** An arena area: the level it lies in and its origin block. */
    public record IIII(class_5321<class_1937> do__3, class_2338 do__4) {
        /** The area of that server, or null when it has none. */
        public static IIII do__2(MinecraftServer server) {
            return areas.get(server);
        }
    }
}
