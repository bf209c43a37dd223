package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.I1Ill;
import cyou.rimuru.mrityu.Il1lI.I1lII;
import cyou.rimuru.mrityu.Il1lI.II1lI;
import cyou.rimuru.mrityu.Il1lI.IIl11;
import cyou.rimuru.mrityu.Il1lI.lIIIl;
import cyou.rimuru.rimulib.client.cinematic.CutsceneDirector;
import cyou.rimuru.rimulib.client.text.HudType;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;
import org.joml.Vector3fc;

/**
 * Floating damage numbers projected from world positions onto the HUD.
 *
 * <p>Client-local hits arrive as {@link I1Ill}; server-broadcast hits on
 * entities arrive as {@link I1lII} and are drawn on the struck entity.
 * The player's own accumulated melee damage per boss is shown as a combo
 * panel at the top right.
 */
public final class I1Il {

    public static final int SPECIAL_KIND = 100;

    private record Hit(long value, class_243 pos, long startTime, int kind,
                       boolean own, boolean byPlayer,
                       int stack, float offsetX, float offsetY) {}

    private static final List<Hit> hits = new ArrayList<>();

    /** Hits on entities, anchored to the struck entity while it exists. */
    private record EntityHit(long value, UUID uuid, int entityId, class_243 pos,
                             long startTime, int kind, int stack,
                             float offsetX, float offsetY) {}

    private static final List<EntityHit> entityHits = new ArrayList<>();
    private static final int MAX_ENTITY_HITS = 48;

    /** Per-victim {lastHitTime, stack} for consecutive hits on one entity. */
    private static final Map<UUID, long[]> lastHitTimes = new HashMap<>();

    /** Per-boss melee combo state, keyed by boss entity id. */
    private static final Int2ObjectOpenHashMap<StackState> stacks = new Int2ObjectOpenHashMap<>();

    private static final class StackState {
        long sum;
        long lastHit;
        final long created = class_156.method_658();
        long lastSeen;
        /** Animated readout of the total. */
        final lIll.IIIl rise = new lIll.IIIl(0.08f);
        /** Eased liveness while the total is climbing. */
        final lIll.III1 fade = new lIll.III1(0.07f);
    }

    private I1Il() {}

    public static void clear() {
        hits.clear();
        entityHits.clear();
        lastHitTimes.clear();
        stacks.clear();
    }

    /** Damage multiplier of a boss; the level passed is clamped to 1..4. */
    private static double hitScale(cyou.rimuru.mrityu.boss.II1l boss) {
        return boss.do__27(Math.max(1, Math.min(4, boss.if__11())));
    }

    /** Highest combo step. */
    private static final int MAX_STACK = 5;

    private static long lastHitMillis = initialLastHitMillis();
    private static int comboCount;

    public static void addDamageNumber(I1Ill update) {
        class_310 client = class_310.method_1551();
        long now = class_156.method_658();
        if (update.for__2() == 7) return;
        if (update.for__2() == 4) {
            // Crater impact: a sound at the spot plus a labelled stamp.
            class_243 at = new class_243(update.if__2(), update.for_(),
                    update.int_());
            client.method_1483().method_4873(new class_1109(
                    lIIIl.super_.method_14833(),
                    class_3419.field_15251, 3.0f,
                    0.85f + (float) Math.random() * 0.35f,
                    class_1113.method_43221(),
                    false, 0, class_1113.class_1114.field_5476,
                    at.field_1352, at.field_1351, at.field_1350, false));
            hits.add(new Hit(craterValue(), at, now,
                    update.for__2(),
                    client.field_1724 != null
                            && update.if_() == client.field_1724.method_5628(),
                    true, 0,
                    (float) (Math.random() - 0.5) * 18.0f,
                    (float) (Math.random() - 0.5) * 8.0f));
            return;
        }

        // Scale the server's raw damage by the boss's multiplier, with a
        // little jitter.
        double bossHp = 1000.0;
        if (II1lI.do__2(client, update.do__3())
                instanceof cyou.rimuru.mrityu.boss.II1l bossEntity) {
            bossHp = hitScale(bossEntity);
        }
        double jitter = 1.0 + (Math.random() - 0.5) * 0.06;
        long value = Math.max(1L,
                Math.round(update.do__4() * bossHp * jitter));

        boolean own = client.field_1724 != null
                && update.if_() == client.field_1724.method_5628();
        boolean byPlayer = (client.field_1687 != null && update.if_() >= 0
                ? client.field_1687.method_8469(update.if_())
                : null) instanceof class_1657;
        comboCount = now - lastHitMillis < comboWindow()
                ? Math.min(comboCount + 1, MAX_STACK) : 0;
        lastHitMillis = now;
        float jx = (float) (Math.random() - 0.5) * 18f;
        float jy = (float) (Math.random() - 0.5) * 10f;
        hits.add(new Hit(value,
                new class_243(update.if__2(), update.for_(), update.int_()),
                now, update.for__2(), own, byPlayer, comboCount, jx, jy));
        if (hits.size() > 40) hits.remove(0);

        // Everyone's hits keep the boss entry alive; only own hits add up.
        StackState state = stacks.computeIfAbsent(
                update.do__3(), boss -> new StackState());
        if (own) {
            state.sum += value;
            state.lastHit = now;
            Illl.if_();
        }
        state.lastSeen = now;
    }

    /** Server-broadcast hits, drawn anchored to the struck entities. */
    public static void addEntityHits(I1lII update) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        long now = class_156.method_658();
        // In first person the player's own hits are not shown.
        boolean firstPerson = client.field_1690.method_31044().method_31034();
        for (int i = 0; i < update.do__4().length; i++) {
            UUID victim = update.do__4()[i];
            if (firstPerson && victim.equals(client.field_1724.method_5667())) continue;
            class_243 pos = new class_243(
                    update.if_()[i * 3] / 8.0,
                    update.if_()[i * 3 + 1] / 8.0,
                    update.if_()[i * 3 + 2] / 8.0);
            long[] last = lastHitTimes.computeIfAbsent(victim,
                    v -> new long[]{initialVictimHitTime(), 0L});
            int stack = now - last[0] < victimComboWindow()
                    ? (int) Math.min(maxVictimStack(), last[1] + 1L) : 0;
            last[0] = now;
            last[1] = stack;
            // Deterministic per-hit jitter.
            float jx = (float) ((victim.getLeastSignificantBits() + now)
                    % jitterXModulus()) - 3f;
            float jy = (float) ((victim.getMostSignificantBits() + now)
                    % jitterYModulus()) - 2f;
            entityHits.add(new EntityHit(update.for_()[i], victim,
                    update.do__5()[i], pos, now,
                    update.do__6()[i], stack, jx, jy));
        }
        while (entityHits.size() > MAX_ENTITY_HITS) entityHits.remove(0);
        lastHitTimes.values().removeIf(t -> now - t[0] > victimExpiry());
    }

    /** An entity hit: pop-in, rise, fade; crits larger and marked. */
    private static void drawEntityHit(class_332 graphics, class_327 font,
                                      EntityHit eh, long age,
                                      float screenX, float screenY) {
        final float total = 1050f;
        float t = age / total;
        float pop = class_3532.method_15363(age / 100f, 0f, 1f);
        float popScale = 1f + (1f - pop) * 0.9f;
        float fade = class_3532.method_15363((t - 0.7f) / 0.3f, 0f, 1f);
        float opacity = pop * (1f - fade);
        if (opacity < 0.02f) return;

        float settle = 1f - (1f - t) * (1f - t);
        boolean crit = eh.kind == 1 || eh.kind == 2;
        float scale = (crit ? 1.5f : 1.15f)
                * popScale * (1f - fade * 0.25f);
        float baseX = Math.round(screenX + eh.offsetX + eh.stack * 8f);
        float baseY = Math.round(screenY + eh.offsetY + eh.stack * 10f - settle * 18f);
        int alpha = (int) (opacity * 255f);
        boolean blocked = eh.kind == 3;
        int fill = blocked ? 0xFFF0B8 : 0xFFFAF0;
        int rim = blocked ? 0xD1A548 : 0xFFE3A0;
        drawText(graphics, font, Long.toString(eh.value),
                baseX, baseY, scale,
                fill, rim, 0x0B0C10, alpha);
        if (eh.kind == 2) {
            // Small marker above the number.
            drawText(graphics, font, entityCritMark(),
                    baseX, baseY - scale * 9f - 1f,
                    Math.max(1f, scale * 0.55f),
                    0xFFF0B8, 0xF0C860, 0x0B0C10, alpha);
        }
        // Fresh unblocked hits give a short impulse, stronger on crits.
        if (!blocked && age < entityKickWindow()) {
            float gt = 1f - age / 260f;
            IIl11.do__3(gt * gt * (crit ? 0.3f : 0.12f));
        }
    }

    /** Adds the special ultimate text at a world position. */
    public static void do__6(class_243 pos) {
        hits.add(new Hit(specialValue(), pos, class_156.method_658(),
                SPECIAL_KIND, false, true, 0, 0.0f, 0.0f));
    }

    private static long hitDuration(Hit hit) {
        return hit.kind == SPECIAL_KIND ? specialDuration() : hitLifetime();
    }

    public static void render(class_332 graphics, float partialTick) {
        class_310 client = class_310.method_1551();
        long now = class_156.method_658();
        Math.min((now - lastFrameMillis) / 1000f, 0.1f);
        lastFrameMillis = now;
        if (client.field_1724 == null || client.field_1687 == null
                || client.field_1690.field_1842) return;

        class_327 font = client.field_1772;
        int screenW = graphics.method_51421();
        int screenH = graphics.method_51443();

        // Projection: tan of half the vertical field of view.
        class_4184 camera = client.field_1773.method_19418();
        double tanHalf = Math.tan(Math.toRadians(CutsceneDirector.fov(
                client.field_1690.method_41808().method_41753().floatValue())) * 0.5);

        // --- Position-anchored hits ---
        Iterator<Hit> iterator = hits.iterator();
        while (iterator.hasNext()) {
            Hit hit = iterator.next();
            long age = now - hit.startTime;
            if (age > hitDuration(hit)) { iterator.remove(); continue; }
            float[] snt = project(camera, hit.pos, tanHalf, screenW, screenH);
            if (snt == null) continue;   // behind the camera
            drawHit(graphics, font, hit, age, snt[0], snt[1]);
        }

        // --- Entity hits: follow the entity while it is still loaded ---
        for (var it = entityHits.iterator(); it.hasNext(); ) {
            EntityHit entityHit = it.next();
            long age = now - entityHit.startTime;
            if (age > entityHitLifetime()) { it.remove(); continue; }
            class_1297 entity =
                    client.field_1687.method_8469(entityHit.entityId);
            class_243 anchor = (entity != null
                    && entity.method_5667().equals(entityHit.uuid))
                    ? entity.method_30950(partialTick).method_1031(
                    0.0, entity.method_17682() * 0.85, 0.0) : entityHit.pos;
            float[] snt = project(camera, anchor, tanHalf, screenW, screenH);
            if (snt == null) continue;
            drawEntityHit(graphics, font, entityHit, age, snt[0], snt[1]);
        }

        // The combo panel shows the most recently seen boss with damage.
        {
            StackState state = null;
            for (Int2ObjectMap.Entry<StackState> e : stacks.int2ObjectEntrySet()) {
                cyou.rimuru.mrityu.boss.II1l boss =
                        II1lI.do__3(client, e.getIntKey());
                StackState st = e.getValue();
                if (boss != null && !boss.try_()
                        && !boss.case__3()
                        && cyou.rimuru.mrityu.boss.IlII
                        .do__5(boss, client.field_1724)) {
                    st.lastSeen = now;
                }
                if (now - st.lastSeen < comboShowTime() && st.sum > 0L
                        && (state == null || st.lastSeen > state.lastSeen)) {
                    state = st;
                }
            }
            stacks.values().removeIf(s -> now - s.lastSeen > comboExpiry());
            if (state != null) {
                float showBoss = class_3532.method_15363(
                        (comboFadeEnd() - (now - state.lastSeen)) / 1000f, 0f, 1f);
                drawCombo(graphics, state, now, screenW, screenH, showBoss);
            }
        }
    }

    /** World → gui-scaled screen; null when behind the camera. */
    private static float[] project(class_4184 camera,
                                   class_243 world, double tanHalf,
                                   int screenW, int screenH) {
        class_243 rel = world.method_1020(camera.method_19326());
        Vector3fc forward = camera.method_19335();
        Vector3fc up = camera.method_19336();
        Vector3fc left = camera.method_35689();
        double depth = rel.field_1352 * forward.x() + rel.field_1351 * forward.y()
                + rel.field_1350 * forward.z();
        if (depth < 0.3) return null;
        double right = -(rel.field_1352 * left.x() + rel.field_1351 * left.y()
                + rel.field_1350 * left.z());
        double height = rel.field_1352 * up.x() + rel.field_1351 * up.y()
                + rel.field_1350 * up.z();
        double ndcX = right / (depth * tanHalf);
        double ndcY = height / (depth * tanHalf);
        return new float[]{
                (float) (screenW / 2.0 + ndcX * screenH / 2.0),
                (float) (screenH / 2.0 - ndcY * screenH / 2.0)};
    }

    /** One number: entrance pop, rise, fade. */
    private static void drawHit(class_332 graphics, class_327 font,
                                Hit hit, long age,
                                float screenX, float screenY) {
        float t = (float) age / hitDuration(hit);
        // Pop in over the first 110ms.
        float appear = class_3532.method_15363(age / 110f, 0f, 1f);
        float over = 1f + (1f - appear) * 1.1f;   // shrinks to 1 on entry
        float fade = class_3532.method_15363((t - 0.72f) / 0.28f, 0f, 1f);
        float opacity = appear * (1f - fade);
        if (opacity < 0.02f) return;
        float settle = 1f - (1f - t) * (1f - t);
        boolean chip = hit.kind == 1 || hit.kind == 3;
        float scale = hit.own ? 2.0f : hit.byPlayer ? 1.45f : 1.3f;
        if (chip) {
            scale *= 1.25f;
        }
        float sized = scale * (over * (1f - fade * 0.25f));
        int alpha = (int) (opacity * 255f);
        if (hit.kind == SPECIAL_KIND) {
            float titleScale = 2.1f * over;
            // The subtitle is scaled by the ratio of the two measured widths.
            float subScale = titleScale * HudType.width(graphics,
                    HudType.Face.DISPLAY, specialTitleMeasure(),
                    titleScale * 0.68f, titleScale * 0.68f * 0.6f)
                    / Math.max(HudType.width(graphics,
                    HudType.Face.DISPLAY, specialSubtitleMeasure(),
                    titleScale * 0.68f, titleScale * 0.68f * 0.6f), 1f);
            float cx = Math.round(screenX);
            float cy = Math.round(screenY - settle * 14f);
            float subHalf = HudType.Face.DISPLAY.cap * 0.68f
                    * (titleScale + subScale) * 0.5f + 2f;
            drawText(graphics, font, specialSubtitle(),
                    cx + subHalf * 0.2f, cy - subHalf,
                    subScale, 0xFFFAF0, 0xF2F5F9,
                    0x0B0C10, alpha);
            drawText(graphics, font, specialTitle(),
                    cx, cy, titleScale, 0xF2F5F9, 0xC6CCD6,
                    0x0B0C10, alpha);
            return;
        }
        if (hit.kind == 4) { // impact crater stamp
            float sx = Math.round(screenX + hit.offsetX);
            float sy = Math.round(screenY + hit.offsetY - settle * 14f);
            drawText(graphics, font, craterLabel(),
                    sx, sy, 1.3f * over, 0xF2F5F9, 0xC6CCD6,
                    0x0B0C10, alpha);
            return;
        }
        int rgb;
        int shadow;
        if (hit.own) { rgb = 0xFFFAF0; shadow = 0xFFF0B8; }
        else if (!hit.byPlayer && !chip) { rgb = 0xE4E8EE; shadow = 0xB4BAC6; }
        else {
            rgb = 0xFFF0B8; shadow = chip ? 0xF0C860 : 0xD1A548;
        }
        String text = Long.toString(hit.value);
        float baseX = Math.round(screenX + hit.offsetX + hit.stack * 9f);
        float baseY = Math.round(screenY + hit.offsetY + hit.stack * 11f
                - settle * 22f);
        drawText(graphics, font, text, baseX, baseY, sized,
                rgb, shadow, 0x0B0C10, alpha);
        // Own chip hits get a small dot at the number's upper right.
        if (hit.own && chip) {
            float mark = sized * 0.68f;
            float markHeight = HudType.Face.DISPLAY.cap * mark;
            IIl11.do__2(graphics,
                    Math.round(baseX + HudType.width(graphics, HudType.Face.DISPLAY, text,
                            mark, mark * 0.6f) * 0.5f + markHeight * 0.2f) - 1f,
                    Math.round(baseY - markHeight * 0.5f) - 1f,
                    2f, 2f, 0xFFF0B8, 0.5f * opacity);
        }
        if (hit.kind == 3) {
            drawText(graphics, font, critMark(),
                    baseX, baseY - sized * 9f - 1f,
                    Math.max(1f, sized * 0.55f), 0xFFF0B8,
                    0xF0C860, 0x0B0C10, alpha);
        }
    }

    /** A snappy overshoot ease: the panel's slide-in. */
    private static float easeOutBack(float t) {
        t = Math.max(0f, Math.min(1f, t));
        float s = 1.70158f;
        t -= 1f;
        return 1f + (s + 1f) * t * t * t + s * t * t;
    }

    /** The melee combo panel: a label on a backing panel and the
     *  animated total below it, with an underline. */
    private static void drawCombo(class_332 graphics, StackState state,
                                  long now, int screenW, int screenH,
                                  float weight) {
        if (weight < 0.02f) return;
        // Slide in from the right edge with a touch of overshoot.
        float pop = easeOutBack((now - state.created) / 320f);
        float rightX = screenW - 10f
                + Math.round((1f - pop) * 28f);
        float topY = Math.round(Math.max(II1I.do__5()
                + 16f, screenH * 0.24f));
        boolean live = now - state.lastHit < liveWindow();
        float liveness = state.fade.do_(live ? 1f : 0f);

        String combo = comboLabel();
        float comboW = Math.round(HudType.width(graphics, HudType.Face.LABEL,
                combo, 0.78f, 1.2f));
        Illl.do__6(graphics, rightX - comboW - 16f, topY, comboW + 16f,
                11f, 0, 8, 2.5f, 1f, weight * 0.92f);
        Illl.do__13(graphics, HudType.Face.LABEL, combo,
                rightX - 6f, topY + 7.8f, 1f, 0.78f,
                1.2f, 0xFFFAF0, weight);
        float totalW = state.rise.do_(graphics, HudType.Face.DISPLAY,
                state.sum, rightX - 2f, topY + 32f,
                1.55f + 0.12f * liveness, 0xF0C860, weight, 0xFF0B0C10, 1f);
        HudType.hline(graphics, rightX - totalW - 2f, rightX, topY + 35f, 1f,
                Illl.do__23(0xD1A548, weight * 0.9f));
    }

    /** Slanted text with a two-tone fill and an outline. */
    public static void drawText(class_332 graphics, class_327 font,
                                String text, float cx, float top,
                                float scale, int face, int rim,
                                int shadow, int alpha) {
        if (alpha < 4) return;
        float s = scale * 0.68f;
        // Slanted by a shear matrix.
        Matrix3x2fStack stack = graphics.method_51448();
        stack.pushMatrix();
        stack.translate(cx, top + HudType.Face.DISPLAY.cap
                * s * 0.5f);
        stack.mul(new Matrix3x2f(1.0f, 0f, -0.20f, 1f, 0f, 0f));
        HudType.drawEdged(graphics, HudType.Face.DISPLAY, text,
                0.0f, 0f, 0.5f, s, s * 0.6f,
                HudType.Paint.gradient(0xFF000000 | face,
                        0xFF000000 | rim),
                alpha / 255f, 0xFF000000 | shadow, 1f);
        stack.popMatrix();
    }

    private static long lastFrameMillis;

    /** Decodes an embedded constant; the key depends on this class's name. */
    private static Object P(MethodHandles.Lookup lookup, String name, Class type, String data) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xa0e257e5;
        char[] chars = data.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            seed = seed * 1103515245 + 12345;
            chars[index] ^= seed >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static long initialLastHitMillis() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MethodHandle decoderHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(I1Il.class, "", decoderType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType decoderType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static long craterValue() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long comboWindow() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long initialVictimHitTime() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long victimComboWindow() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long maxVictimStack() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long jitterXModulus() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long jitterYModulus() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long victimExpiry() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String entityCritMark() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long entityKickWindow() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long specialValue() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long specialDuration() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long hitLifetime() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long entityHitLifetime() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long comboShowTime() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long comboExpiry() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long comboFadeEnd() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String specialTitleMeasure() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String specialSubtitleMeasure() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String specialSubtitle() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String specialTitle() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String craterLabel() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String critMark() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long liveWindow() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String comboLabel() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    /** Lazily resolved constant cells, each holding a value or a linkage error. */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(27);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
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
