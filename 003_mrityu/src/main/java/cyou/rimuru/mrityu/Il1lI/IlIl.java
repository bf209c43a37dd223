package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.rimulib.client.render.ScreenFx;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * One showing of an attack's visuals on the client, written from its callers: the registry of handlers (II11), the
 * handlers (lI1l, 001's IlIIl), the attacks' sound manager (II1l) and the uniform batch (Il11). The gathering spell
 * (IIIII) and a boss in state goto_ make one through BossOverlay, which packs the attack's id, a seed, the boss's
 * facing and place and its targets into an I1l11; Ill1 hands that to {@link #do__30}, and the effect runner (IIIlI) then ticks it and draws it each
 * frame through its handler, until the attack's tier is over and the handler's own ticks ({@code do__4}) after it.
 * It carries the attack ({@link #do_}, at the boss's stage), its handler ({@link #do__2}), the boss's frame
 * ({@link #do__5}, {@link #do__14}), the targets' places, its sound manager and emitter, and whether it ended.
 * Time ({@link #do__10}) counts from the strike: the windup runs at negative times.
 * Guesses: the run's side ({@link #do_()}) is the seed's low bit, as the server's choice is not sent; a seeded
 * number is a fixed function of the seed and its index, from 0 to 1, the same on every client; the sounds play at
 * full strength for the attack's target ({@link #new__3}), the only one the payload names by id.
 */
public final class IlIl {
    /** The attack, at the tier the boss's stage uses. */
    public final IlII do_;
    /** Its handler. */
    public final lII1 do__2;
    /** The boss's frame: from the attack's own places to the world's, and back. */
    public final I111 do__5;
    /** The boss's pose: its anchors in the world. */
    public final I111 do__14;
    /** Whether the showing has ended. */
    public boolean new__2;
    private final long startTick;
    private final long seed;
    private final int stage;
    private final class_243[] targets;
    private final boolean[] present;
    /** The first target's network id, -1 with none. */
    private final int targetId;
    private final II1l sounds = new II1l();
    private final IlI1 emitter = new IlI1();

    private IlIl(IlII attack, lII1 handler, I111 frame, long startTick, long seed, int stage, class_243[] targets,
            boolean[] present, int targetId) {
        this.do_ = attack;
        this.do__2 = handler;
        this.do__5 = frame;
        this.do__14 = frame;
        this.startTick = startTick;
        this.seed = seed;
        this.stage = stage;
        this.targets = targets;
        this.present = present;
        this.targetId = targetId;
        sounds.setOwner(this);
    }

    /**
     * Starts the showing an I1l11 of kind goto_ packs (BossOverlay.sendBossData): params are the attack's id, the
     * seed, the facing's bits, the boss's place (x8), the first target, the target count, then per target whether it
     * was found and its place (x8). It needs the attack in the registry and the boss on this client.
     */
    static void do__30(I1l11 spec) {
        class_310 client = class_310.method_1551();
        int[] params = spec.do__8();
        cyou.rimuru.mrityu.boss.II1l boss = II1lI.do__3(client, spec.if_());
        IlII listed = params.length < 8 ? null : cyou.rimuru.mrityu.boss.attack.IlIl.do__2(params[0]);
        IlII attack = listed == null || boss == null ? null : listed.do__6(boss.if__11());
        if (attack == null) {
            return;
        }
        int count = Math.min(params[7], (params.length - 8) / 4);
        class_243[] targets = new class_243[count];
        boolean[] present = new boolean[count];
        for (int i = 0; i < count; i++) {
            present[i] = params[8 + i * 4] != 0;
            targets[i] = new class_243(params[9 + i * 4] / 8.0, params[10 + i * 4] / 8.0, params[11 + i * 4] / 8.0);
        }
        I111 frame = new I111(new class_243(params[3] / 8.0, params[4] / 8.0, params[5] / 8.0), Float.intBitsToFloat(params[2]));
        IlIl context = new IlIl(attack, II11.find(attack.int_), frame, spec.startTick() + attack.new_, params[1],
                boss.if__11(), targets, present, count > 0 ? params[6] : -1);
        IIIlI.do__2(context.new IIII(spec));
    }

    /** The attack. */
    public IlII do__6() {
        return do_;
    }

    /** The side of the tier the run took (the tier's hits are given twice). */
    public boolean do_() {
        return (seed & 1L) != 0L;
    }

    /** The name the showing's sounds are kept under: the attack's. */
    public String do__8() {
        return do_ == null ? "" : do_.do__2;
    }

    /** Whether this client's player is the attack's target. */
    public boolean new__3() {
        class_310 client = class_310.method_1551();
        return client.field_1724 != null && client.field_1724.method_5628() == targetId;
    }

    /** Ticks since the strike, between ticks. */
    public float do__10() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return 0.0F;
        }
        return client.field_1687.method_8510() - startTick + client.method_60646().method_60637(false);
    }

    /** Whether the showing's time has reached a tick. */
    public boolean do__11(float tick) {
        return do__10() >= tick;
    }

    /** 1 on reaching a tick, falling to 0 over the given ticks, 0 outside. */
    public float if__4(float tick, float length) {
        float since = do__10() - tick;
        return since < 0.0F || since >= length ? 0.0F : 1.0F - since / length;
    }

    /** The showing's seeded number {@code index}, from 0 to 1. */
    public float if__5(int index) {
        long mixed = seed * 0x9E3779B97F4A7C15L + index * 0xBF58476D1CE4E5B9L;
        mixed ^= mixed >>> 31;
        mixed *= 0x94D049BB133111EBL;
        mixed ^= mixed >>> 29;
        return (mixed >>> 40) / (float) (1L << 24);
    }

    /** The seed. */
    public long do__15() {
        return seed;
    }

    /** The boss's stage. */
    public int for__2() {
        return stage;
    }

    /** How many targets the attack has. */
    public int byte_() {
        return targets.length;
    }

    /** Whether target {@code index} was found on this client when the showing started. */
    public boolean byte__2(int index) {
        return index < present.length && present[index];
    }

    /** Where target {@code index} stood; the boss's place for a target it does not have. */
    public class_243 do__19(int index) {
        return index < targets.length ? targets[index] : do__5.int_(class_243.field_1353);
    }

    /** The ground under target {@code index}. */
    public IIl1 do__2(int index) {
        class_638 level = class_310.method_1551().field_1687;
        return level == null ? IIl1.do_ : II1I.do_(level, do__19(index)).do__3();
    }

    /** What the showing draws with. */
    public IlI1 if__9() {
        return emitter;
    }

    public IlI1 do__26() {
        return emitter;
    }

    /** The showing's sounds. */
    public II1l do__27() {
        return sounds;
    }

    /** The boss's frame. */
    public I111 do__29() {
        return do__5;
    }

    /** The showing as an effect of the effect runner: its handler's tick, frame and passes. */
    final class IIII extends IIlII {
        IIII(I1l11 spec) {
            super(spec);
        }

        @Override
        protected int do__3() {
            return IlIl.this.do_.new_ + IlIl.this.do_.do__22() + II11.safeDelay(IlIl.this.do__2);
        }

        @Override
        protected void do__6(class_310 client, class_638 world, int tick) {
            II11.runFirst(IlIl.this);
        }

        @Override
        public void do__9(IIII1 view, List<cyou.rimuru.rimulib.client.render.PostPass> passes) {
            II11.runSecond(IlIl.this);
        }

        @Override
        public void do__10(IIII1 view, ScreenFx fx) {
            II11.runWithInput(IlIl.this, new I11I(fx));
        }

        @Override
        protected void do__8() {
            IlIl.this.new__2 = true;
            IlIl.this.sounds.stopAllTracked();
        }
    }
}
