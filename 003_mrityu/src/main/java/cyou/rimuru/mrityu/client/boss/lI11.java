package cyou.rimuru.mrityu.client.boss;

import net.minecraft.class_1657;
import net.minecraft.class_310;

/**
 * Holds the game's own music back while the boss's moment plays, written from its callers: the spell effect
 * (Il1lI.IIIII) holds it each tick of a time hold for the player it holds, the sun cutscene (001 BossSunCutscene)
 * while the player stands in the marked area ({@link #do_}), and both let it go ({@link #do__2}).
 * Guess: 001 calls this handing the music to the boss's theme; which sound that theme is can't be told from the
 * checkout, so while held the game's music is kept stopped and the boss's own sounds are what plays.
 */
public final class lI11 {
    private static boolean held;

    private lI11() {
    }

    public static void do_(class_1657 player) {
        if (player != null) {
            held = true;
            class_310.method_1551().getMusicManager().stopPlaying();
        }
    }

    public static void do__2() {
        held = false;
    }
}
