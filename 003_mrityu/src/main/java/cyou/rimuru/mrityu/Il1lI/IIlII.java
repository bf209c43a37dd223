package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.ScreenFx;
import cyou.rimuru.rimulib.skill.SkillSet;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

/**
 * The base of a boss visual effect on the client, written from its subclasses (IIIII, IIIIl) and the effect list
 * (IIIlI) that runs it. An effect is made from the server's I1l11: its kind ({@link #do_}, the skill at the
 * payload's index, a boss.lI1I), its point ({@link #do__3}), the level tick it started at ({@link #do__4}), its fade
 * ({@link #if__2}) and its boss ({@link #if_()}). Each client tick runs {@link #do__6} with the effect's age until
 * it has lived {@link #do__3()} ticks or the camera is farther than {@link #do__7()} from {@link #do__5()}; then
 * {@link #do__8} runs once. Each frame it adds its post passes ({@link #do__9}), screen effects ({@link #do__10})
 * and HUD ({@link #do__11}). The boss emitters (l11I) play their sounds through {@link #do__26}.
 * Guesses: {@link #do__23} rises from 0 to 1 between its first two times and falls back between the last two,
 * smoothly, as 001's sun cutscene shapes its own window; the fade is the payload's alpha (its scale and second
 * point are not read by the effects in the build).
 */
public abstract class IIlII {
    /** The effect's kind: the skill at the payload's index (a boss.lI1I). */
    protected final Enum<?> do_;
    /** The effect's point, and its second point (the payload's departure point). */
    protected final class_243 do__3;
    protected final class_243 if_;
    /** The level tick the effect started at. */
    protected final long do__4;
    /** The effect's fade, as sent. */
    protected final float if__2;
    private final int bossId;
    private int age;
    private boolean ended;

    protected IIlII(I1l11 spec) {
        this.do_ = SkillSet.get(spec.kind());
        this.do__3 = new class_243(spec.x(), spec.y(), spec.z());
        this.if_ = new class_243(spec.fromX(), spec.fromY(), spec.fromZ());
        this.do__4 = spec.startTick();
        this.if__2 = spec.alpha();
        this.bossId = spec.if_();
    }

    /** The boss's network id. */
    public int if_() {
        return bossId;
    }

    /** How many ticks the effect lives. */
    protected abstract int do__3();

    /** The point the effect is seen around. */
    public Vec3 do__5() {
        return do__3;
    }

    /** How far from {@link #do__5()} the camera may be for the effect to run. */
    public double do__7() {
        return 128.0;
    }

    /** One tick of the effect; tick is its age, 0 on its first tick. */
    protected void do__6(class_310 client, class_638 world, int tick) {
    }

    /** Runs once when the effect ends. */
    protected void do__8() {
    }

    /** Adds the effect's post passes for a frame. */
    public void do__9(IIII1 view, List<PostPass> passes) {
    }

    /** Adds the effect's screen amounts for a frame. */
    public void do__10(IIII1 view, ScreenFx fx) {
    }

    /** Draws the effect's HUD for a frame. */
    public void do__11(class_332 graphics, IIII1 view) {
    }

    /** The effect's boss in a level, or null. */
    protected II1l do__18(ClientLevel world) {
        return world == null ? null : II1lI.do__3(class_310.method_1551(), bossId);
    }

    /** The effect's age between ticks. */
    protected float for__2(float partialTick) {
        return age + partialTick;
    }

    /** The id of the camera cutscene the effect plays: its kind and start tick. */
    protected String do__14() {
        return "mrityu:" + do_ + "@" + do__4;
    }

    /** A new array of {@code count} vec4 uniforms. */
    protected static float[] do__31(int count) {
        return new float[count * 4];
    }

    /** Adds to a frame's synthetic look and colour split. */
    protected static void do__24(ScreenFx fx, float synthetic, float aberration) {
        fx.synthetic = Math.max(fx.synthetic, synthetic);
        fx.aberration = Math.max(fx.aberration, aberration);
    }

    /** The effect's age in a frame. */
    protected float do__22(IIII1 view) {
        return age + view.do__3();
    }

    /** 0 before {@code in0}, rising to 1 at {@code in1}, 1 until {@code out0}, falling to 0 at {@code out1}. */
    protected static float do__23(float t, float in0, float in1, float out0, float out1) {
        return smooth((t - in0) / Math.max(in1 - in0, 1.0E-4F))
                * (1.0F - smooth((t - out0) / Math.max(out1 - out0, 1.0E-4F)));
    }

    private static float smooth(float x) {
        float clamped = Math.max(0.0F, Math.min(1.0F, x));
        return clamped * clamped * (3.0F - 2.0F * clamped);
    }

    /** Plays a sound at a point of a level, for this client only. */
    static void do__26(class_638 world, class_3414 sound, class_243 pos, float volume, float pitch) {
        if (world != null) {
            class_310.method_1551().method_1483().method_4873(new class_1109(sound, class_3419.field_15251, volume, pitch,
                    class_1113.method_43221(), pos.field_1352, pos.field_1351, pos.field_1350));
        }
    }

    /** One tick: runs the effect at its age, then ends it when it has lived its ticks. Returns whether it goes on. */
    boolean do__12(class_310 client, class_638 world) {
        if (ended) {
            return false;
        }
        if (age >= do__3()) {
            do__13();
            return false;
        }
        do__6(client, world, age);
        age++;
        return !ended;
    }

    /** Ends the effect, once. */
    void do__13() {
        if (!ended) {
            ended = true;
            do__8();
        }
    }

    /** Whether the effect has ended. */
    boolean do__2() {
        return ended;
    }
}
