package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.ScreenFx;
import cyou.rimuru.rimulib.client.text.HudType;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side effect for a boss move: sounds, post-process passes,
 * screen effects and a HUD banner, each varying with the move type.
 */
public final class l11l extends IIlII {

    private final cyou.rimuru.mrityu.boss.lI1I type;
    private final int tier;
    private final Vec3 origin;

    /** Whether the player was near the anchor when the effect started;
     *  gates the alert sound and banner. */
    private boolean playerNearby;

    private static final int ALERT_TICK = 386;

    private static final float SCALE_MAX = 6.0F;

    l11l(final I1l11 move) {
        super(move);
        this.type = (cyou.rimuru.mrityu.boss.lI1I) this.do_;
        // Tier comes from the move's first argument, clamped to 1..4.
        this.tier = Mth.clamp(move.do__8().length > 0 ? move.do__8()[0] : 1, 1, 4);
        this.origin = this.if_;
        final Minecraft mc = Minecraft.getInstance();
        this.playerNearby = mc.field_1724 != null
                && cyou.rimuru.mrityu.boss.IlII.do__6(mc.field_1724.position(), this.do__3);
    }

    static void do__19(final I1l11 move) {
        IIIlI.do__2(new l11l(move));
    }

    /** The call-time anchor dropped to the motion-blocking ground height. */
    private Vec3 groundOrigin() {
        final Minecraft mc = Minecraft.getInstance();
        if (mc.field_1687 == null) return this.do__3;
        final int y = mc.field_1687.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mth.floor(this.do__3.x), Mth.floor(this.do__3.z));
        return new Vec3(this.do__3.x, y, this.do__3.z);
    }

    @Override
    protected int do__3() {
        return switch (this.type) {
            case for_ -> 70;
            case do_ -> 160;
            case if_ -> 620;
            default -> this.type.if__3 + 20;
        };
    }

    @Override
    public Vec3 do__5() {
        return this.do__3;
    }

    @Override
    public double do__7() {
        return 480.0;
    }

    /**
     * The live anchor derived from the boss's interpolated position and
     * rotation. Falls back to the call-time origin if the boss isn't found.
     */
    private Vec3 sampleAnchor(final ClientLevel level, final float partialTick) {
        final cyou.rimuru.mrityu.boss.II1l ii = do__18(level);
        if (ii == null) return this.origin;
        final float speed = Mth.rotLerp(partialTick, ii.enum_, ii.else_);
        return cyou.rimuru.mrityu.boss.II1l.do__57(ii.do__12(partialTick),
                speed, cyou.rimuru.mrityu.boss.II1l.do__14);
    }

    private void playSound(final SoundEvent sound, final Vec3 at,
                           final float volume, final float pitch) {
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(
                sound.location(), SoundSource.PLAYERS, volume, pitch,
                SoundInstance.createUnseededRandom(), false, 0,
                SoundInstance.Attenuation.LINEAR, at.x, at.y, at.z, false));
    }

    @Override
    protected void do__6(final class_310 mc, final class_638 level, final int age) {
        final Vec3 anchor = this.sampleAnchor(level,  1F);
        switch (this.type) {
            case for_ -> {
                if (age == 0) {
                    this.playSound(lIIIl.byte_, anchor, 8F, 1F);
                    IIIlI.do__9(anchor, 0.60F, 80.0);
                }
            }
            case do_ -> {
                if (age == 0) {
                    final SoundEvent voice = this.tier <= 2 ? lIIIl.case_
                            : this.tier == 3 ? lIIIl.char_ : lIIIl.else_;
                    this.playSound(voice, anchor, 10F, 1F);
                }
                if (age == 90) {
                    IIIlI.do__9(anchor, 1.20F, 90.0);
                }
            }
            case if_ -> {
                if (age == 0) {
                    this.playSound(lIIIl.abstract_, this.sampleAnchor(level, 1F), 8F, 1F);
                }
                // Alert sound at the player's position, only if they were near at the start.
                if (age == ALERT_TICK && this.playerNearby) {
                    final Vec3 at = mc.field_1724 != null ? mc.field_1724.position() : this.do__3;
                    this.playSound(lIIIl.enum_, at, 4F, 1F);
                }
                this.trackItems(level, age);
            }
            default -> {}
        }
    }

    @Override
    public void do__9(final IIII1 frame, final List<PostPass> out) {
        final float age = this.do__22(frame);
        final ClientLevel level = frame.do__2().field_1687;
        final cyou.rimuru.mrityu.boss.II1l ii = this.do__18(level);
        final float[] pos = new float[64];
        final float[] p1 = new float[4];
        final float[] p2 = new float[4];
        final float[] p3 = new float[4];

        p1[0] = age;
        final Vec3 anchor = this.sampleAnchor(level, frame.do__3());

        int mode;
        switch (this.type) {
            case for_ -> {
                mode = 17;
                setVec(pos, 0, frame.do_(anchor), 0F);
                setVec(pos, 1, frame.do_(this.groundOrigin()), 0F);
                p1[1] = 30F;
            }
            case do_ -> {
                mode = 7;
                setVec(pos, 0, frame.do_(anchor), 0F);
                setVec(pos, 1, frame.do_(ii != null
                        ? ii.do__12(frame.do__3()) : this.do__3), 0F);
                setVec(pos, 2, frame.do_(ii != null
                        ? ii.do__56(cyou.rimuru.mrityu.boss.II1l.if__7)
                        : this.do__3.add(0.0, 12.5, 0.0)), 0F);
            }
            case if_ -> {
                this.addSlotPasses(frame, out, age);
                return;
            }
            default -> { return; }
        }

        final float life = age / 20F;
        final float sfx = this.if__2;
        final float drama = this.type == cyou.rimuru.mrityu.boss.lI1I.if_ ? 4F : this.tier;
        out.add(new PostPass(
                constant$10(),
                uniforms -> {
                    uniforms.vec4s(
                            constant$11(), pos);
                    uniforms.f4(
                            constant$12(),
                            life, sfx, mode, drama);
                    uniforms.f4(constant$13(),
                            p1[0], p1[1], p1[2], p1[3]);
                    uniforms.f4(constant$14(),
                            p2[0], p2[1], p2[2], p2[3]);
                    uniforms.f4(constant$15(),
                            p3[0], p3[1], p3[2], p3[3]);
                }));
    }

    /** Packs a vec3 and a w component into a vec4 uniform slot. */
    private static void setVec(final float[] pos, final int slot, final Vec3 v, final float w) {
        pos[slot * 4] = (float) v.x;
        pos[slot * 4 + 1] = (float) v.y;
        pos[slot * 4 + 2] = (float) v.z;
        pos[slot * 4 + 3] = w;
    }

    /** Whether the stack is one of the watched items. */
    private static boolean isTracked(final ItemStack stack) {
        final Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return id.equals(BuiltInRegistries.ITEM.getKey(I111l.if__2))
                || id.equals(cyou.rimuru.mrityu.boss.l1Il.do__2);
    }

    /** From tick 234 on, records when floating watched items near the anchor are seen. */
    private void trackItems(final ClientLevel level, final int age) {
        if (age >= 234 && level != null) {
            final AABB box = new AABB(this.do__3, this.do__3).inflate(24.0, 40.0, 24.0);
            for (final ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, box,
                    e -> e.isNoGravity() && isTracked(e.getItem()))) {
                this.itemTicks.computeIfAbsent(item.getId(), id -> new int[]{age, age})[1] = age;
            }
        }
    }

    private static final String[] titles = {
            constant$0(), constant$1(), constant$2(), constant$3(), constant$4() };

    private static final String[] suffixes = {
            constant$5(), constant$6(), constant$7(), constant$8(), constant$9() };

    /**
     * Watched item entities: {entity id -> {first, last} tick seen}. An
     * item that stops being seen fades out in the pass instead of vanishing.
     */
    private final Map<Integer, int[]> itemTicks = new LinkedHashMap<>();

    private static final int[] colors = { 0xFFFAF0, 0xFFE3A0, 0xFFB347, 0xFF7A3C, 0xFF3B30 };

    private static float strength(final float age) {
        return cyou.rimuru.mrityu.client.boss.I1II.do__13(age);
    }

    private void addSlotPasses(final IIII1 frame, final List<PostPass> out, final float age) {
        final ClientLevel level = frame.do__2().field_1687;
        final cyou.rimuru.mrityu.boss.II1l ii = this.do__18(level);
        final float partialTick = frame.do__3();
        final Vec3 center = ii != null ? ii.do__12(partialTick) : this.do__3;
        final Vec3 anchor = this.sampleAnchor(level, partialTick);
        final float[] pos = new float[64];
        setVec(pos, 0, frame.do_(center), 0F);
        setVec(pos, 1, frame.do_(anchor), 0F);
        for (int i = 0; i < 4; i++) pos[(2 + i) * 4 + 3] = -1F;   // unused slots

        int n = 0;
        outer:
        for (final Map.Entry<Integer, int[]> entry : this.itemTicks.entrySet()) {
            if (n >= 4) break;
            if (level == null) break;
            final Entity e = level.getEntity(entry.getKey());
            if (e == null) continue;
            final int[] seen = entry.getValue();
            final boolean dead = seen[1] < (int) age - 1;
            final float factor = dead
            ? Math.max(0F, 1F - (age - seen[1]) / 30F) : 1F;
            if (factor <= 0F) continue outer;
            final Vec3 at = frame.do_(
                    e.getPosition(partialTick).add(0.0, 0.3, 0.0));
            setVec(pos, 2 + n, at, age - seen[0]);
            pos[(6 + n) * 4] = factor;
            n++;
        }

        final float converge = Mth.clamp((age - 30F) / 200F, 0F, 1.6F);
        final float resolve = this.do__23(age, 10F, 50F, 200F, 260F);
        final float life = age / 20F;
        final float sfx = this.if__2;
        final float str = strength(age);
        out.add(new PostPass(
                constant$16(),
                uniforms -> {
                    uniforms.vec4s(
                            constant$17(), pos);
                    uniforms.f4(
                            constant$18(),
                            life, sfx, age, str);
                    uniforms.f4(constant$19(),
                            converge, resolve, 24F, 6F);
                    uniforms.f4(constant$20(),
                            0F, 0F, 0F, 0F);
                    uniforms.f4(constant$21(),
                            0F, 0F, 0F, 0F);
                }));
    }

    @Override
    public void do__10(final IIII1 frame, final ScreenFx screen) {
        final float age = this.do__22(frame);
        final float near = (float) Mth.clamp(
                1.0 - frame.do__4().distanceTo(this.do__3) / 160.0, 0.0, 1.0);
        switch (this.type) {
            case for_ -> {
                final float signature = this.do__23(age, 0F, 4F, 24F, 34F);
                this.do__24(screen, signature * 0.55F * near, 0F);
            }
            case do_ -> {
                final float derezz = this.do__23(age, 18F, 20F, 26F, 34F);
                this.do__24(screen, derezz * 0.70F * near, 0F);
                final float blast = (age - 90F) / 20F;
                IIl11.do__4(blast + 0.5F, 0.50F, 1.2F, 0.7F * near);
                if (blast >= 0F && blast < 1.5F) {
                    screen.addFlash(colors[this.tier],
                            (float) Math.exp(-blast * 10.0) * 0.45F * near);
                    screen.shake = Math.max(screen.shake,
                            (float) Math.exp(-blast * 3.0) * 0.8F * near);
                }
                screen.bloom = Math.max(screen.bloom,
                        this.do__23(age, 66F, 70F, 100F, 130F) * 0.7F * near);
            }
            case if_ -> {
                final float approach = this.do__23(age, 0F, 30F, 190F, 250F);
                screen.bloom = Math.max(screen.bloom, 0.35F * approach * near);
                screen.addVignette(723984,
                        0.18F * approach * near);
            }
            default -> {}
        }
    }

    @Override
    public void do__11(final class_332 g, final IIII1 frame) {
        final float age = this.do__22(frame);
        final int W = g.guiWidth(), H = g.guiHeight();
        switch (this.type) {
            case for_ -> {
                final float in = this.do__23(age, 2F, 8F, 40F, 60F);
                drawLabel(g, W, H, constant$23()
                                + suffixes[this.tier] + constant$22(),
                        titles[this.tier]
                                + constant$24(),
                        colors[this.tier], 0.9F * in);
            }
            case do_ -> {
                final float in = this.do__23(age, 70F, 76F, 110F, 140F);
                drawLabel(g, W, H, spaced(titles[this.tier]),
                        constant$25() + suffixes[this.tier], colors[this.tier],
                        in);
            }
            case if_ -> {
                // The alert banner only shows for players who were near at the start.
                if (this.playerNearby) {
                    final float in = this.do__23(age,
                            ALERT_TICK, ALERT_TICK + 10, 560F, 600F);
                    drawLabel(g, W, H, constant$26()
             , constant$27(), colors[4], in);
                }
            }
            default -> {}
        }
    }

    private static String spaced(final String s) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i > 0) sb.append(' ');
            sb.append(s.charAt(i));
        }
        return sb.toString();
    }

    private static void drawLabel(final class_332 g, final int W, final int H,
                                  final String top, final String body,
                                  final int accent, final float in) {
        if (in <= 0.01F) return;
        final int chars = Math.min(top.length(), (int) (in * top.length() * 1.6F) + 1);
        final float cx = Math.round(W / 2F);
        // Title scaled to fit 90% of the screen width, capped at 2.4.
        final float scale = Math.min(2.4F,
                W * 0.90F / Math.max(1F, HudType.width(g, HudType.Face.DISPLAY, top, 1F, 0.8F)));
        final float total = HudType.width(g, HudType.Face.DISPLAY, top, scale, 0.8F * scale);
        final float baseline = Math.round(H * 0.36F + HudType.Face.DISPLAY.cap * scale);
        cyou.rimuru.mrityu.client.boss.Illl.do__13(g, HudType.Face.DISPLAY, top.substring(0, chars),
                Math.round(cx - total / 2F), baseline, 0F, scale,
                0.8F * scale, 0xFFFAF0, in);
        // Rule width follows the body text and grows in with the fade.
        final float want = Math.min(W - 16F,
                Math.max(140F, HudType.width(g, HudType.Face.LABEL, body, 1.05F, 1.2F) + 24F));
        final float grown = Math.round(want * easeOut(Mth.clamp(in * 1.4F, 0F, 1F)) / 2F);
        if (grown < 2F) return;
        final float top_ = baseline + 7F;
        cyou.rimuru.mrityu.client.boss.Illl.do__6(g, cx - grown, top_, grown * 2F, 16F,
                0, 8, 0F, 1F, in * 0.92F);
        // End caps on the rule.
        cyou.rimuru.mrityu.client.boss.Illl.do__11(g, cx - grown - 3F, top_ - 1F, 3F, 18F, in);
        cyou.rimuru.mrityu.client.boss.Illl.do__11(g, cx + grown, top_ - 1F, 3F, 18F, in);
        final float bIn = in * Mth.clamp((grown * 2F / want - 0.6F) / 0.4F, 0F, 1F);
        cyou.rimuru.mrityu.client.boss.Illl.do__13(g, HudType.Face.LABEL, body,
                cx, top_ + 13F, 0.5F, 1.05F, 1.2F, 0xF0C860, bIn);
        IIl11.do__2(g, cx - grown, top_, grown * 2F, 3F, accent, 0.2F * in);
        IIl11.do_(g, cx, top_ + 1F, 1.5F, 0.5F * in);
    }

    private static float easeOut(final float t) {
        final float u = t - 1F;
        return 1F + u * u * (2.2F * u + 1.2F);
    }

    private static Object fWm(MethodHandles.Lookup lookup, String s, Class c, String s1) {
        int i = lookup.lookupClass().getName().hashCode() * 31 + s.hashCode() ^ 0x80abaccd;
        char[] cs = s1.toCharArray();
        for (int i1 = 0; i1 < cs.length; i1++) {
            i = i * 1103515245 + 12345;
            cs[i1] ^= i >>> 16;
        }
        if (c == long.class) {
            return (long) cs[0] << 48 | (long) cs[1] << 32 | (long) cs[2] << 16 | cs[3];
        }
        if (c == int.class) {
            return cs[0] << 16 | cs[1];
        }
        return new String(cs).intern();
    }

    private static String constant$0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(l11l.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant$1() {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$2() {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$3() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$4() {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$5() {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6, Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$7() {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$8() {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$9() {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$10() {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$11() {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$12() {
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$13() {
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$14() {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$15() {
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$16() {
        Linkage$ linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage$.keep(17,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$17() {
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$18() {
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$19() {
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$20() {
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$21() {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$22() {
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$23() {
        Linkage$ linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(24, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$24() {
        Linkage$ linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(25, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$25() {
        Linkage$ linked = Linkage$.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage$.keep(26,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$26() {
        Linkage$ linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(27, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$27() {
        Linkage$ linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }
        return (String) linked.get();
    }

    /** Lazily resolved constants and handles, one cell each, with their link errors. */
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(29);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
