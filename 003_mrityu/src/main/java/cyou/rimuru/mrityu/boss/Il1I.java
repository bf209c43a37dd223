package cyou.rimuru.mrityu.boss;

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
 * and keeps every section. What the mod did with the sections and blocks the carve tells of no
 * part shows (the class's other members are missing, and the arena {@code Il1lI.lIIl1} keeps its
 * own record of what it swapped), so they are not kept.
 */
public final class Il1I {
    private Il1I() {}

    /** How many of the mod's own edits are running; the watcher is deaf while any is. */
    private static int ownEdits;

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

    /** A section the carve is about to change. */
    public static void do__8(class_2818 chunk, int sectionY) {
    }

    /** A block the carve changed. */
    public static void do__10(class_3218 level, int chunkX, int sectionY, int chunkZ, class_2680 state) {
    }
}
