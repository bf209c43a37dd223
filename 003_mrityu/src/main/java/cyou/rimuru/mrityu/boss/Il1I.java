package cyou.rimuru.mrityu.boss;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

/**
 * The arena terrain watcher, written from its callers: {@code MrityuDemo} hands its three steps to
 * {@code CarveApi.watch} (whether a level is watched, a section the carve is about to change, each
 * block changed), and the fight manager runs its own block edits through {@link #do__7} so they
 * are not taken for changes.
 *
 * <p>It watches the overworld, the ritual's level, except while one of the mod's own edits runs,
 * and keeps which sections the carve changed and how many blocks in each. What the mod does with
 * that record no caller in any part shows (the class's other members are missing), so it is kept
 * and read by nothing yet.
 */
public final class Il1I {
    private Il1I() {}

    /** How many of the mod's own edits are running; the watcher is deaf while any is. */
    private static int ownEdits;

    /** Sections the carve told of, as packed section positions. */
    private static final Set<Long> sections = new HashSet<>();

    /** Blocks changed per section, by packed section position. */
    private static final Map<Long, Integer> changes = new HashMap<>();

    /** Whether changes in the level are to be told: the overworld, while none of the mod's own edits runs. */
    public static boolean do__5(class_3218 level) {
        return ownEdits == 0 && level.method_27983() == class_1937.field_25179;
    }

    /** Runs one of the mod's own block edits with the watcher deaf to it. */
    public static void do__7(Runnable edit) {
        ownEdits++;
        try {
            edit.run();
        } finally {
            ownEdits--;
        }
    }

    /** Notes a section the carve is about to change. */
    public static void do__8(class_2818 chunk, int sectionY) {
        sections.add(key(chunk.method_12004().field_9181, sectionY, chunk.method_12004().field_9180));
    }

    /** Counts a block changed in a section. */
    public static void do__10(class_3218 level, int chunkX, int sectionY, int chunkZ, class_2680 state) {
        changes.merge(key(chunkX, sectionY, chunkZ), 1, Integer::sum);
    }

    /** A section's position packed into one long, as the game packs it (x and z 22 bits, y 20). */
    private static long key(int chunkX, int sectionY, int chunkZ) {
        return ((long) chunkX & 0x3FFFFFL) << 42 | ((long) chunkZ & 0x3FFFFFL) << 20 | (long) sectionY & 0xFFFFFL;
    }
}
