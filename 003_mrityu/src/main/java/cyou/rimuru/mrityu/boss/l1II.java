package cyou.rimuru.mrityu.boss;

import java.util.UUID;

/**
 * Written from its calls: MrityuDemo registers it at start, and the shield tells it of a boss
 * whose fight has ended before it lets that boss's players go. What it keeps per boss no file
 * shows, so it does nothing.
 */
public final class l1II {
    private l1II() {
    }

    public static void do_() {
    }

    public static void do__20(UUID boss) {
    }
}
