package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.lI1I;
import cyou.rimuru.mrityu.boss.rig.IIll;
import cyou.rimuru.mrityu.client.boss.FrameTimer;
import cyou.rimuru.mrityu.client.boss.I1I1;
import cyou.rimuru.mrityu.client.boss.II11;
import cyou.rimuru.mrityu.client.boss.IlI1;
import cyou.rimuru.mrityu.client.boss.IlII;
import cyou.rimuru.mrityu.client.boss.IlIl;
import cyou.rimuru.mrityu.client.boss.lI11;
import cyou.rimuru.rimulib.client.api.SoundApi;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.ScreenFx;
import cyou.rimuru.rimulib.client.text.HudType;
import cyou.rimuru.rimulib.terrain.TimeTurn;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_638;

/**
 * Client-side boss spell effect: depending on the spell kind it plays sounds, adds post passes,
 * screen effects and a subtitle overlay.
 */
public final class IIIII extends IIlII {
    private final lI1I kind;
    private final int[] params;
    private final int scale;

    IIIII(I1l11 spec) {
        super(spec);
        this.kind = (lI1I) do_;
        this.params = spec.do__8();

        II1l boss = II1lI.do__3(class_310.method_1551(), spec.if_());
        this.scale = boss != null ? boss.if__11() : 1;

        class_243 a = do__3, b = do__3;
        int ticks = 0, ticksB = 0;
        int target = -1, index = 0;
        int labelA = 0, labelB = 0;

        switch (kind) {
            case new_ -> { a = vec(0); b = vec(3); }
            case try_ -> {
                ticks = param(0);
                ticksB = param(1);
                for (int i = 2; i < params.length; i++) targets.add(params[i]);
            }
            case byte_ -> {
                target = param(0);
                index = param(1);
            }
            case char_ -> { labelA = param(0); labelB = param(1); ticks = param(2); ticksB = param(3); }
            default -> {}
        }

        int count = kind == lI1I.else_
            ? class_3532.method_15340(param(0), 0, Math.min(64, params.length - 1)) : 0;
        entityIds = new int[count];
        for (int i = 0; i < count; i++) entityIds[i] = params[i + 1];
        cachedPositions = new class_243[entityIds.length];
        this.labelIndexA = labelA;
        this.labelIndexB = labelB;
        this.posA = a;
        this.posB = b;
        this.durationTicks = ticks;
        this.durationB = ticksB;
        this.targetId = target;
        this.indexA = index;

        if (kind == lI1I.else_) {
            current = this;
            int[] naming = Arrays.copyOf(entityIds, Math.min(12, entityIds.length));
            BossOverlay.sendBossData(74, if_(), do__4, naming);
            if (isTracked(class_310.method_1551())) FrameTimer.start(kind.if__2, 74, do__4);
        }
    }

    private final Set<Integer> targets = new HashSet<>();
    private class_1113 pendingSound;
    private final List<class_1113> pendingSounds = new ArrayList<>();
    private final int targetId;
    private final int indexA;
    private final int labelIndexA;
    private final int labelIndexB;
    private final int[] entityIds;
    private final class_243[] cachedPositions;
    private static IIIII current;
    private static final double RANGE = 8.0;
    private static final String[] LABELS = { text0(), text1(), text2(), text3(), text4() };
    private final class_243 posA, posB;
    private final int durationTicks, durationB;
    private int param(int i) { return i < params.length ? params[i] : 0; }
    private class_243 vec(int i) {
        return new class_243(param(i) / 8.0, param(i + 1) / 8.0, param(i + 2) / 8.0);
    }

    @Override
    protected int do__3() {
        return switch (kind) {
            case new_ -> 30;
            case try_ -> 6 + durationB + 8 + 30;
            case byte_ -> indexA + 20;
            case char_ -> 218;
            case else_ -> 130;
            default -> 22;
        };
    }

    @Override public class_243 do__5() { return kind == lI1I.new_ ? posB : posA; }
    @Override public double do__7() { return 1200; }

    private boolean isOwner(class_310 client) {
        return client.field_1724 != null && client.field_1724.method_5628() == targetId;
    }

    private boolean isTracked(class_310 client) {
        if (client.field_1724 == null) return false;
        for (int id : entityIds) {
            if (id == client.field_1724.method_5628()) return true;
        }
        return false;
    }

    private void playAt(class_3414 sound, class_243 pos, float volume, float pitch) {
        class_310.method_1551().method_1483().method_4873(new class_1109(sound.comp_3319(), class_3419.field_15251, volume, pitch, class_1113.method_43221(), false, 0, class_1113.class_1114.field_5476, pos.field_1352, pos.field_1351, pos.field_1350, false));
    }

    private static class_1113 playSound(class_3414 event, float pitch) {
        class_1113 inst = SoundApi.effects(class_1109.method_4757(event, 1.0f, pitch));
        class_310.method_1551().method_1483().method_4873(inst);
        return inst;
    }

    @Override
    protected void do__6(class_310 client, class_638 world, int t) {
        switch (kind) {
            case new_ -> {
                if (t == 0) playAt(lIIIl.long_, posA.method_1031(0, 8, 0), 6.0f, 1.0f);
                if (t == 8) {
                    playAt(lIIIl.null_, posB.method_1031(0, 8, 0), 8.0f, 1.0f);
                    IIIlI.do__9(posB, 0.5f, 50);
                }
            }
            case try_ -> { boolean isTarget = client.field_1724 != null && targets.contains(client.field_1724.method_5628());
                if (t == 0) {
                    IlII.do__3(durationTicks / 20.0, 6, durationB, isTarget);
                    if (isTarget) II11.do__4(durationTicks / 20.0, durationB / 20.0, 0.3);
                    playSound(lIIIl.true_, 0.9f);
                }
                if (t == 6) pendingSound = playSound(lIIIl.void_, 0.8f);
                if (t == 6 + durationB - 1) playSound(lIIIl.break_, 1.0f);
                if (t == 6 + durationB + 1 && pendingSound != null) { client.method_1483().method_4870(pendingSound); pendingSound = null; }
            }
            case byte_ -> {
                if (t == 0) {
                    if (isOwner(client)) {
                        IlIl.do_(indexA, param(2) == 0,
                            param(3), param(4), param(5) / 1000.0);
                        playSound(lIIIl.final_, 1.0f);
                    } else if (world.method_8469(targetId) instanceof class_1297 e) {
                        playAt(lIIIl.final_, e.method_73189(), 2.0f, 1.0f);
                    }
                }
                if (t == indexA && isOwner(client)) playSound(lIIIl.float_, 1.0f);
                if (isOwner(client) && (t == 14 || t == 10 && IlIl.if__3()))
                    SoundUtil.play(text5(), 1, 1);
                if (isOwner(client) && (t == indexA - 2 || t == indexA - 6 && IlIl.if__3()))
                    SoundUtil.play(text6(), 1, 1);
            }
            case char_ -> {
                if (t < 188) IlII.do__5(true);
                if (t == 0) { playAt(lIIIl.byte_, labelPos(world), 10, 0.7f); playAt(lIIIl.true_, labelPos(world), 8, 0.6f); }
                if (t == 24 && durationB > 0) { boolean isTarget = client.field_1724 != null && !client.field_1724.method_7325();
                    IIIlI.do__4(i -> i != this);
                    TimeTurn.turnClient();
                    IlII.do__4(durationTicks / 20.0, 0, durationB, isTarget, false);
                    if (isTarget) II11.do__4(durationTicks / 20.0, durationB / 20.0, 0.3);
                    pendingSound = playSound(lIIIl.void_, 0.9f); pendingSounds.add(pendingSound); }
                if (durationB > 0 && t > 24 && t < 24 + durationB && (t - 24) % 30 == 0) { pendingSound = playSound(lIIIl.void_, 0.9f); pendingSounds.add(pendingSound); }
                if (durationB > 0 && t > 24 && t <= 24 + durationB && client.field_1724 != null && !client.field_1724.method_7325())
                    lI11.do_(client.field_1724); else lI11.do__2();
                if (durationB > 0 && t == 24 + durationB) { playSound(lIIIl.break_, 1.0f);
                    if (pendingSound != null) { client.method_1483().method_4870(pendingSound); pendingSound = null; }
                    for (class_1113 s : pendingSounds) client.method_1483().method_4870(s);
                    pendingSounds.clear(); }
                if (t == 168) { playAt(lIIIl.short_, labelPos(world), 10, 0.6f); IIIlI.do__9(labelPos(world), 1.0f, 120); }
            }
            case case_ -> { if (t == 0) { class_243 pos = posFor(world); playAt(lIIIl.native_, pos, 7, 1.0f); } }
            case class_ -> { if (t == 0) playSound(lIIIl.catch_, 1.0f); }
            case else_ -> {
                boolean tracked = isTracked(client);
                if (t == 0) { if (tracked) { IlI1.do_(12);
                        playSound(lIIIl.public_, 1.0f); }
                    List<class_1297> time = new ArrayList<>();
                    for (int id : entityIds)
                        if (world.method_8469(id) instanceof class_1297 e && (client.field_1724 == null || id != client.field_1724.method_5628())) time.add(e);
                    if (client.field_1724 != null) time.sort((a, b) -> Double.compare(
                        a.method_5858(client.field_1724), b.method_5858(client.field_1724)));
                    for (int i = 0; i < Math.min(6, time.size()); i++) playAt(lIIIl.public_, time.get(i).method_73189(), 3.0f, 1.0f); }
                if (t == 12) { for (int i = 0; i < entityIds.length; i++)
                        cachedPositions[i] = world.method_8469(entityIds[i]) instanceof class_1297 e ? e.method_73189() : null;
                    if (tracked) IlI1.if_(80); }
                if (t == 92) { if (tracked) IlI1.do__2();
                    for (class_243 pos : cachedPositions)
                        if (pos != null) { playAt(lIIIl.static_, pos, 8, 1.0f); IIIlI.do__9(pos, 0.8f, 40); }
                }
            }
            default -> {}
        }
    }

    private class_243 labelPos(class_638 world) {
        II1l b = world == null ? null : do__18(world);
        return b != null ? b.do__56(II1l.do__14).method_1031(0, 4, 0) : posA.method_1031(0, 9, 0);
    }

    private class_243 posFor(class_638 world) {
        II1l boss = world == null ? null : do__18(world);
        if (boss == null) return posA.method_1019(II1l.if__7);
        class_243 nedge = I1I1.do__5(if_(), IIll.IIII.int_);
        return boss.do__56(nedge != null ? nedge : II1l.if__7);
    }

    @Override
    protected void do__8() {
        if (kind == lI1I.char_) { IlII.do__5(false); lI11.do__2(); }
        if (kind == lI1I.else_) IlI1.do__2();
        if (pendingSound != null) { class_310.method_1551().method_1483().method_4870(pendingSound); pendingSound = null; }
        for (class_1113 sound : pendingSounds) class_310.method_1551().method_1483().method_4870(sound);
        pendingSounds.clear();
    }

    // ---- POST (world-bound treatments) ----

    @Override
    public void do__9(IIII1 view, List<PostPass> out) {
        float t = do__22(view);
        class_310 client = view.do__2();
        float[] spheres = new float[64];
        float[] pulses = { t, 0, 0, 0 };
        int kIdx;
        switch (kind) {
            case new_ -> {
                kIdx = 20;
                packPos(spheres, 0, view.do_(posA), 24);
                packPos(spheres, 1, view.do_(posB), 24);
                pulses[1] = 8; pulses[2] = 20;
            }
            case case_ -> {
                kIdx = 21;
                packPos(spheres, 0, view.do_(posFor(client.field_1687)), 0);
                pulses[1] = 7; pulses[2] = 16;
            }
            case char_ -> {
                kIdx = 23;
                packPos(spheres, 0, view.do_(labelPos(client.field_1687)), 16);
                pulses[1] = 24; pulses[2] = 168;
            }
            case byte_ -> {
                if (isOwner(client) || client.field_1687 == null) return;
                if (!(client.field_1687.method_8469(targetId) instanceof class_1297 e)) return;
                kIdx = 22;
                packPos(spheres, 0, view.do_(e.method_30950(view.do__3()).method_1031(0, e.method_17682() * 0.6, 0)), e.method_17682());
                pulses[1] = indexA;
            }
            case else_ -> { kIdx = 24;
                int n = Math.min(entityIds.length, spheres.length / 4);
                for (int i = 0; i < n; i++) { class_243 pos = cachedPositions[i];
                    // before tick 12 follow the live entity position
                    if (t < 12 && client.field_1687 != null && client.field_1687.method_8469(entityIds[i]) instanceof class_1297 e)
                        pos = e.method_30950(view.do__3());
                    if (pos != null) packPos(spheres, i, view.do_(pos), 4.5f); }
                pulses[1] = 12; pulses[2] = 92; pulses[3] = n;
            }
            default -> { return; }
        }
        float durS = t / 20.0f;
        float snapshot = if__2;
        out.add(new PostPass(text7(), u -> {
            u.vec4s(text8(), spheres);
            u.f4(text9(), durS, snapshot, kIdx, scale);
            u.f4(text10(), pulses[0], pulses[1], pulses[2], pulses[3]);
            u.f4(text11(), 0, 0, 0, 0);
            u.f4(text12(), 0, 0, 0, 0);
        }));
    }

    @Override
    public void do__10(IIII1 view, ScreenFx fx) {
        float t = do__22(view);
        class_243 cam = view.do__4();
        if (kind == lI1I.else_) {
            if (isTracked(view.do__2()) && IlI1.if__3()) fx.freeze = 1;
            float collapse = (t - 92) / 20.0f;
            if (collapse >= 0 && collapse < 0.6f) {
                float firstness = 0.0f;
                for (class_243 pos : cachedPositions)
                    if (pos != null) firstness = Math.max(firstness, (float) class_3532.method_15350(1 - cam.method_1022(pos) / 40, 0, 1));
                fx.aberration = Math.max(fx.aberration, (float) Math.exp(-collapse * 7) * 0.8f * firstness);
                fx.shake = Math.max(fx.shake, (float) Math.exp(-collapse * 5) * 0.5f * firstness);
            }
        }
        if (kind == lI1I.new_) {
            float proximity = (float) class_3532.method_15350(1 - cam.method_1022(posB) / 60, 0, 1);
            float arrival = (t - 8) / 20.0f;
            if (arrival >= 0 && arrival < 0.4f) {
                fx.aberration = Math.max(fx.aberration, (float) Math.exp(-arrival * 8) * 0.7f * proximity);
                fx.shake = Math.max(fx.shake, (float) Math.exp(-arrival * 6) * 0.4f * proximity);
            }
        }
    }

    // ---- SUBTITLE ----

    @Override
    public void do__11(class_332 ctx, IIII1 view) {
        if (kind != lI1I.char_) return;
        float t = do__22(view);
        IIl11.do__4((t - 2) / 20.0f, 0.15f, 0.8f, 0.5f);
        final float In = 2.0f, Im = 10.0f, hold = 178.0f, Out = 198.0f;
        float rise = do__23(t, In, Im, hold, Out);
        if (rise <= 0.02f) return;
        class_327 font = view.do__2().field_1772;
        float cx = Math.round(ctx.method_51421() / 2f);
        float cy = Math.round(ctx.method_51443() * 0.62f);
        float s = 2.04f;
        float cap = HudType.Face.DISPLAY.cap * s;
        float hw = HudType.width(ctx, HudType.Face.DISPLAY, text13(), s, s * 0.6f) / 2;
        cyou.rimuru.mrityu.client.boss.I1Il.drawText(ctx, font, text14(), cx, cy, 3, 0xFFFAF0, 0xFFF0B8, 0x0B0C10, (int)(rise * 255));
        IIl11.do__2(ctx, cx - hw, cy - cap / 2, hw * 2, cap, 0xFFE3A0, 0.2f * rise);
        // diamonds on both sides of the title
        float size = 10.0f, gap = 12.0f;
        float tt = t / 20.0f;
        float jx = -(tt) * 3.75f / size, jy = 1.0f - class_3532.method_15363((t - In) / 166, 0, 1);
        float edge = Math.round(hw + size + gap);
        cyou.rimuru.mrityu.client.boss.Illl.do__7(ctx, cx - edge, cy, size, jx, jy, 0, 0, rise);
        cyou.rimuru.mrityu.client.boss.Illl.do__7(ctx, cx + edge, cy, size, jx, jy, 0, 0, rise);
        // two labels below the title with a diamond between them
        String lblA = text15() + LABELS[class_3532.method_15340(labelIndexA, 0, LABELS.length - 1)];
        String lblB = text16() + LABELS[class_3532.method_15340(labelIndexB, 0, LABELS.length - 1)];
        float ls = 0.85f, label = 16;
        float aw = HudType.width(ctx, HudType.Face.LABEL, lblA, ls, 0.8f);
        float bw = HudType.width(ctx, HudType.Face.LABEL, lblB, ls, 0.8f);
        float start = Math.round(cx - (aw + label + bw) / 2);
        float ly = Math.round(cy + cap / 2 + 16);
        cyou.rimuru.mrityu.client.boss.Illl.do__13(ctx, HudType.Face.LABEL, lblA, start, ly, 0, ls, 0.8f, 0xF0C860, rise * 0.95f);
        cyou.rimuru.mrityu.client.boss.Illl.do__13(ctx, HudType.Face.LABEL, lblB, Math.round(start + aw + label), ly, 0, ls, 0.8f, 0xF0C860, rise * 0.95f);
        float dx = Math.round(start + aw + label / 2), dy = Math.round(ly - HudType.Face.LABEL.cap * ls / 2);
        HudType.tri(ctx, dx - 2.5f, dy, 7, 2, cyou.rimuru.mrityu.client.boss.Illl.do__23(0x0B0C10, rise));
        HudType.tri(ctx, dx + 2.5f, dy, 7, 2, cyou.rimuru.mrityu.client.boss.Illl.do__23(0x0B0C10, rise));
        HudType.tri(ctx, dx - 2.5f, dy, 5, 2, cyou.rimuru.mrityu.client.boss.Illl.do__23(0xF0C860, rise * 0.95f));
        HudType.tri(ctx, dx + 2.5f, dy, 5, 2, cyou.rimuru.mrityu.client.boss.Illl.do__23(0xF0C860, rise * 0.95f));
    }
    private static void packPos(float[] array, int index, class_243 pos, float radius) {
        array[index * 4] = (float) pos.field_1352;
        array[index * 4 + 1] = (float) pos.field_1351;
        array[index * 4 + 2] = (float) pos.field_1350;
        array[index * 4 + 3] = radius;
    }

    // Bootstrap that decodes the class's encrypted constants; the key depends on the class name.
    private static Object yk(MethodHandles.Lookup lookup, String name,
            Class type, String ciphertext) { int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x5E6B74B4; char[] data = ciphertext.toCharArray(); for (int i = 0; i < data.length; i++) { key = key * 1103515245 + 12345; data[i] ^= (char) (key >>> 16); } if (type == long.class) return ((long) data[0] << 48)
            | ((long) data[1] << 32) | ((long) data[2] << 16) | data[3]; if (type == int.class) return (int) data[0] << 16
            | data[1]; return new String(data).intern(); }

    // Decodes one constant through the bootstrap and caches the result in its cell.
    private static String text(int cell, String name, String ciphertext) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell, Linkage.constant(decoder(), MethodHandles.lookup(), name, String.class, ciphertext), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle decoder() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIIII.class, "", decoderType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType decoderType() {
        return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, Class.class, String.class);
    }

    private static String text0() { return text(0, "", ""); }
    private static String text1() { return text(2, "", ""); }
    private static String text2() { return text(3, "", ""); }
    private static String text3() { return text(4, "", ""); }
    private static String text4() { return text(5, "", ""); }
    private static String text5() { return text(6, "", ""); }
    private static String text6() { return text(7, "", ""); }
    private static String text7() { return text(8, "", ""); }
    private static String text8() { return text(9, "", ""); }
    private static String text9() { return text(10, "", ""); }
    private static String text10() { return text(11, "", ""); }
    private static String text11() { return text(12, "", ""); }
    private static String text12() { return text(13, "", ""); }
    private static String text13() { return text(14, "", ""); }
    private static String text14() { return text(15, "", ""); }
    private static String text15() { return text(16, "", ""); }
    private static String text16() { return text(17, "", ""); }

    private static final class Linkage { static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(18); final Object value; final LinkageError error; Linkage(Object value, LinkageError error) { this.value = value; this.error = error; } static Linkage keep(int slot, Object value, LinkageError error) { cells.compareAndSet(slot, null, new Linkage(value, error)); return cells.get(slot); } Object get() { if (error != null) throw error; return value; } static Object site(java.lang.invoke.MethodHandle factory, Object... args) { try { Object produced = factory.invokeWithArguments(args); if (!(produced instanceof java.lang.invoke.CallSite)) throw new ClassCastException(); if (!((java.lang.invoke.CallSite) produced).getTarget().type().equals(args[2])) throw new java.lang.invoke.WrongMethodTypeException(); return produced; } catch (Error caught) { throw caught; } catch (Throwable caught) { throw new BootstrapMethodError(caught); } } static Object constant(java.lang.invoke.MethodHandle factory, Object... args) { try { if (factory.type().parameterCount() < 2 || factory.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) throw new BootstrapMethodError(); return java.lang.invoke.MethodHandles.identity((Class<?>) args[2]).invoke(factory.invokeWithArguments(args)); } catch (Error caught) { throw caught; } catch (Throwable caught) { throw new BootstrapMethodError(caught); } } static LinkageError failure(ReflectiveOperationException cause) { if (cause.getCause() instanceof LinkageError) return (LinkageError) cause.getCause(); LinkageError error = new IncompatibleClassChangeError(cause.getMessage()); if (cause instanceof IllegalAccessException) error = new IllegalAccessError(cause.getMessage()); if (cause instanceof NoSuchMethodException) error = new NoSuchMethodError(cause.getMessage()); if (cause instanceof NoSuchFieldException) error = new NoSuchFieldError(cause.getMessage()); error.initCause(cause.getCause() == null ? cause : cause.getCause()); return error; } @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable caught) throws T { throw (T) caught; } }
}
