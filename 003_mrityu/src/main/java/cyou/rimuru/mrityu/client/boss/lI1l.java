package cyou.rimuru.mrityu.client.boss;

/**
 * Whether the boss loop sound may play. Written from its callers: the loop sound (Il1lI.l1Il)
 * starts only when {@link #do__4} holds and fades out once it stops holding, even while it is still
 * refreshed. Which condition it stands for is a guess from the sound's job (a boss's loop): a boss is
 * being tracked on this client.
 */
public final class lI1l {
    private lI1l() {
    }

    public static boolean do__4() {
        return BossTracker.hasBosses();
    }
}
