package cyou.rimuru.mrityu.client.boss;

import net.minecraft.class_1657;
import net.minecraft.class_310;

/**
 * Holds the game's own music back while the boss's moment plays, written from its callers: the spell effect
 * (Il1lI.IIIII) holds it each tick of a time hold for the player it holds, the sun cutscene (001 BossSunCutscene)
 * while the player stands in the marked area ({@link #do_}), and both let it go ({@link #do__2}).
 * Guess: 001 calls this handing the music to the boss's theme; which sound that theme is can't be told from the
 * checkout, so holding it stops the game's music and the boss's own sounds are what plays; letting it go has
 * nothing to undo.
 */
public final class lI11 {
    private lI11() {
    }

    public static void do_(class_1657 player) {
        if (player != null) {
            class_310.method_1551().getMusicManager().stopPlaying();
        }
    }

    public static void do__2() {
    }
}
