package cyou.rimuru.mrityu.Il1lI;

import java.util.ArrayList;
import java.util.List;

/**
 * The sun cutscenes running on this client, written from 001's BossSunCutscene: whether one already runs for an
 * occurrence (by its start tick, {@link #do__3}), adding one ({@link #do_}) and removing one ({@link #do__2}, which
 * answers whether none is left, when the pillars are cleared).
 */
final class Ill11 {
    private static final List<BossSunCutscene> running = new ArrayList<>();

    private Ill11() {
    }

    static boolean do__3(long startTick) {
        for (BossSunCutscene cutscene : running) {
            if (cutscene.do__4 == startTick) {
                return true;
            }
        }
        return false;
    }

    static void do_(BossSunCutscene cutscene) {
        running.add(cutscene);
    }

    static boolean do__2(BossSunCutscene cutscene) {
        running.remove(cutscene);
        return running.isEmpty();
    }
}
