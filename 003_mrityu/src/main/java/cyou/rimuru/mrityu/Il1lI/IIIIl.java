package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.client.boss.I1l1;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * The base of a boss effect that follows one of its boss's timed states (client.boss.I1l1), written from its
 * subclass IIlIl (and 001's twin). Its ints ({@link #do__10}) are the payload's: the state's kind
 * ({@link #do__9}) and a light slot ({@link #if__3}) first, then the subclass's own. Each tick it runs the state's
 * events: {@link #do__34} for each tick the state reaches, {@link #if__6} for each tick since it was cut short,
 * then {@link #do__35} with the state's tick. It follows its boss ({@link #do__37}) and its listener, the
 * player ({@link #do__38}), and ends ({@link #int__2}) once its state, seen, is gone, or when it never comes.
 * Guesses: the order of the two leading ints, and the wait for a state that never comes (five seconds).
 */
public abstract class IIIIl extends IIlII {
    private static final int WAIT_TICKS = 100;
    /** The payload's ints. */
    protected final int[] do__10;
    /** The kind of the timed state followed, and the light slot the effect's beams take. */
    protected final int do__9;
    protected final int if__3;
    private int lastTick = -1;
    private int lastCut = -1;
    private boolean seen;
    private boolean gone;

    protected IIIIl(I1l11 spec) {
        super(spec);
        this.do__10 = spec.do__8();
        this.do__9 = do__10.length > 0 ? do__10[0] : 0;
        this.if__3 = do__10.length > 1 ? do__10[1] : 0;
    }

    /** A value clamped to 0..1. */
    protected static float int__3(float value) {
        return Math.max(0.0F, Math.min(1.0F, value));
    }

    /** The boss's timed state this effect follows, while it is the one the boss has. */
    protected I1l1.IIII do__32() {
        I1l1.IIII state = I1l1.do__3(if_());
        return state != null && state.if_ == do__9 ? state : null;
    }

    /** A point set by {@code offset} from the boss as it turns, between ticks; from the effect's point without it. */
    protected class_243 do__37(float partialTick, class_243 offset) {
        II1l boss = do__18(class_310.method_1551().field_1687);
        if (boss == null) {
            return do__3.method_1019(offset);
        }
        float yaw = boss.enum_ + (boss.else_ - boss.enum_) * partialTick;
        return II1l.do__57(boss.do__12(partialTick), yaw, offset);
    }

    /** Where the listener is: the player between ticks, the effect's point without one. */
    protected class_243 do__38(float partialTick) {
        class_310 client = class_310.method_1551();
        return client.field_1724 == null ? do__3 : client.field_1724.method_30950(partialTick);
    }

    /** Whether the effect is over. */
    protected boolean int__2() {
        return gone || do__2();
    }

    @Override
    protected int do__3() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected void do__6(class_310 client, class_638 world, int tick) {
        I1l1.IIII state = do__32();
        if (state == null) {
            if (seen || tick >= WAIT_TICKS) {
                gone = true;
                do__13();
            }
            return;
        }
        seen = true;
        int reached = (int) state.do_(0.0F);
        for (int event = Math.max(lastTick + 1, reached - 20); event <= reached; event++) {
            do__34(client, world, state, event);
        }
        lastTick = Math.max(lastTick, reached);
        float cut = state.if_(0.0F);
        if (!Float.isNaN(cut) && cut >= 0.0F) {
            for (int event = Math.max(lastCut + 1, (int) cut - 20); event <= (int) cut; event++) {
                if__6(client, world, state, event);
            }
            lastCut = Math.max(lastCut, (int) cut);
        }
        do__35(client, world, state, state.do_(0.0F));
    }

    /** An event of the state's clock: the state has reached this tick. */
    protected void do__34(class_310 client, class_638 world, I1l1.IIII state, int event) {
    }

    /** An event of the cut-short clock: this many ticks since the state was cut short. */
    protected void if__6(class_310 client, class_638 world, I1l1.IIII state, int event) {
    }

    /** Each tick, with the state's tick. */
    protected void do__35(class_310 client, class_638 world, I1l1.IIII state, float progress) {
    }
}
