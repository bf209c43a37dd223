package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.II1l;

/**
 * How present a boss is on this client: it fades in over its first second in the client's level.
 * Written from its callers: the boss's loop sound scales its volume by {@link #do__35} and the boss
 * bar leaves out a boss for which {@link #do__34} holds. What the presence rests on is a guess: the
 * callers show only a 0..1 factor and a hidden test, and the boss's ticks lived on this client
 * (counted by the client's own tick, never sent by the server) are the one client-side measure of
 * how long it has been there.
 */
public final class l1ll {
    /** Ticks the boss takes to fade in on this client. */
    private static final float FADE_TICKS = 20.0F;

    private l1ll() {
    }

    /** Whether the boss is not there yet on this client: it has not been ticked here. */
    public static boolean do__34(II1l boss) {
        return do__35(boss) <= 0.0F;
    }

    /** The boss's presence from 0 to 1. */
    public static float do__35(II1l boss) {
        return Math.max(0.0F, Math.min(1.0F, boss.catch_ / FADE_TICKS));
    }
}
