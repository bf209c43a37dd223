package cyou.rimuru.mrityu.client.boss;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

import cyou.rimuru.mrityu.Il1lI.I1lll;
import cyou.rimuru.mrityu.Il1lI.II1Il;
import cyou.rimuru.mrityu.Il1lI.IIl11;
import cyou.rimuru.mrityu.Il1lI.BossRing;
import cyou.rimuru.mrityu.Il1lI.lIIIl;
import cyou.rimuru.mrityu.boss.ll1I;
import cyou.rimuru.rimulib.client.api.SoundApi;
import cyou.rimuru.rimulib.client.text.HudType;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_10799;
import net.minecraft.class_1109;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_156;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;

/** HUD rendering: hotbar panel, stats bars, banners, crosshair and the skill panel. Shader surfaces go through {@link #PIPELINE}; flat
 * boxes, triangles and text go through {@link HudType}. */
public final class Illl {
    private static final class_2960 TEXTURE = class_2960.method_60655(constant$0(), constant$1());
    private static final RenderPipeline PIPELINE = class_10799.method_67887(RenderPipeline.builder(new RenderPipeline.Snippet[] {
            class_10799.field_56864, class_10799.field_60126 }).withLocation(class_2960.method_60655(constant$6(), constant$7()))
            .withVertexShader(class_2960.method_60655(constant$4(), constant$5()))
            .withFragmentShader(class_2960.method_60655(constant$2(), constant$3()))
            .withBlend(BlendFunction.TRANSLUCENT)
            .withVertexFormat(class_290.field_1575, VertexFormat.class_5596.field_27382).build());
    // Built from the first snippet only, with back-face culling off.
    public static final RenderPipeline do__2 = class_10799.method_67887(RenderPipeline.builder(new RenderPipeline.Snippet[] {
            class_10799.field_56864 }).withLocation(class_2960.method_60655(constant$12(), constant$13()))
            .withVertexShader(class_2960.method_60655(constant$10(), constant$11()))
            .withFragmentShader(class_2960.method_60655(constant$8(), constant$9()))
            .withBlend(BlendFunction.TRANSLUCENT).withCull(false)
            .withVertexFormat(class_290.field_1575, VertexFormat.class_5596.field_27382).build());

    // Surface kinds packed into the high byte of the vertex colour.
    private static final int KIND_PLAIN = 0, KIND_SLOT = 3, KIND_PULSE = 4, KIND_DOT = 5, KIND_SPARK = 6, KIND_BAR = 7,
            KIND_BORDER = 9, KIND_SHADE = 11, KIND_BOX = 12, KIND_PANEL = 14;
    // Palette (RGB).
    public static final int do__3 = 0xFFFAF0, if__2 = 0xFFE3A0, for_ = 0xFFF0B8, int_ = 0xF0C860, new_ = 0xD1A548, try_ = 0x8A6024,
            byte_ = 0x4A3010, case_ = 0xF2F5F9, char_ = 0xC6CCD6, else_ = 0x8B94A3, enum_ = 0x474E5B, goto_ = 0xE4E8EE,
            long_ = 0xB4BAC6, null_ = 0x0B0C10, true_ = 0;
    // Surface flag bits.
    public static final int void_ = 16, break_ = 32, catch_ = 48, class_ = 8, const_ = 0, false_ = 1, final_ = 2;
    private static final float SLOT_SIZE = 26.0F, SLOT_STRIDE = 28.0F, PANEL_HEIGHT = 34.0F, PANEL_PAD = 4.0F, STATS_GAP = 9.0F,
            STATS_PAD = 6.0F, STATS_WIDTH = 157.0F;
    private static final int TEXT_ROW = 14, HEALTH_ROW = 18, FOOD_ROW = 26, EFFECT_SIZE = 18, TRACK_COLOR = 0x161920;
    private static final lIll.III1 FADE_SMOOTH = new lIll.III1(0.1F);
    private static final lIll.III1[] SLOT_SMOOTH = smoothers(4, 0.11F);
    private static final lIll.III1[] SLOT_PULSE = smoothers(4, 0.12F);
    private static final lIll.III1[] SLOT_HIGHLIGHT = smoothers(4, 0.05F);
    /** Each of the 4 slots flashes when it becomes selected. */
    private static final float[] SLOT_FLASH = new float[4];
    private static final lIll.III1 HOTBAR_ITEM_SMOOTH = new lIll.III1(0.06F), PANEL_WIDTH_SMOOTH = new lIll.III1(0.11F);
    private static final lIll.III1 HEALTH_SMOOTH = new lIll.III1(0.04F), AIR_SMOOTH = new lIll.III1(0.08F);
    private static final lIll.III1 ALERT_SMOOTH = new lIll.III1(0.06F);
    private static int VISIBLE_SLOTS = 4;
    private static boolean animating;
    private static int lastSelected = -1;
    private static float healthTrail = 1.0F, lastHealth = -1.0F;
    private static long healthFlashUntil;
    private static long startTime = constant$14();
    private static final String[] CORNER_LABELS = { constant$15(), constant$16(), constant$17(), constant$18() };

    private Illl() {}

    private static lIll.III1[] smoothers(int count, float speed) {
        lIll.III1[] smoothers = new lIll.III1[count];
        for (int i = 0; i < count; i++) {
            smoothers[i] = new lIll.III1(speed);
        }
        return smoothers;
    }

    public static void do__2() {}

    static void if_() {
        startTime = class_156.method_658();
    }

    private static int alphaBits(float a) {
        return class_3532.method_15340(Math.round(a * 15.0F), 0, 15);
    }

    /** Eased reveal that starts {@code delay} seconds after the HUD was shown. */
    private static float pulse(float delay) {
        if (!IlII.do__5)
            return FADE_SMOOTH.do_;
        float f1 = 1.0F
                - class_3532.method_15363(((class_156.method_658() - IlII.for__3) / 1000.0F - delay) / 0.55F, 0.0F, 1.0F);
        return 1.0F - f1 * f1 * f1;
    }

    // ---------- shader surface core ----------

    /** Push one styled surface. {@code kind} and {@code flags} go into the colour's high byte, {@code u/v} (0..1) are quantized to
     * 12 bits, {@code r/g/b} carry further per-kind parameters. */
    static void do__5(class_332 gfx, int kind, int flags, float x, float y, float w, float h, float u, float v, int r, int g,
            int b) {
        int pw = Math.max(1, Math.round(w)), ph = Math.max(1, Math.round(h));
        int uq = Math.round(class_3532.method_15363(u, 0.0F, 1.0F) * 4095.0F), vq = Math.round(class_3532.method_15363(v, 0.0F, 1.0F) * 4095.0F);
        int color = (0x80 | flags | kind) << 24 | class_3532.method_15340(r, 0, 255) << 16 | class_3532.method_15340(g, 0, 255) << 8
                | class_3532.method_15340(b, 0, 255);
        Matrix3x2fStack pose = gfx.method_51448();
        pose.pushMatrix();
        pose.translate(x, y);
        pose.scale(w / pw, h / ph);
        gfx.method_25291(PIPELINE, TEXTURE, 0, 0, (float) uq * pw, (float) vq * ph, pw, ph, pw, ph, color);
        pose.popMatrix();
    }

    public static void do__6(class_332 g, float x, float y, float w, float h, int flags, int accent, float aux, float alpha,
            float intensity) {
        if (intensity <= 0.004F || alpha <= 0.0F)
            return;
        int ph = Math.max(1, Math.round(h));
        do__5(g, KIND_BORDER, flags, x, y, w, ph, alpha >= 0.999F ? 0.0F : Math.max(alpha, 0.00024420026F), ph / 4095.0F,
                Math.round(intensity * 255.0F), Math.round(aux * 8.0F), accent);
    }

    /** Soft dot sprite centred on {@code cx,cy}; only the fractional part of {@code cycle} is used. */
    public static void do__7(class_332 g, float cx, float cy, float radius, float cycle, float alpha, int tint, int flags, float intensity) {
        if (intensity <= 0.02F)
            return;
        float s = Math.max(4.0F, Math.round(radius * 2.0F));
        do__5(g, KIND_DOT, flags, cx - s / 2.0F, cy - s / 2.0F, s, s, cycle - (float) Math.floor(cycle), s / 4095.0F, alphaBits(intensity),
                Math.round(class_3532.method_15363(alpha, 0.0F, 1.0F) * 255.0F), tint);
    }

    /** Spark burst centred on {@code cx,cy}; only the fractional part of {@code hue} is used. */
    public static void do__8(class_332 g, float cx, float cy, float size, float cycle, float hue, int alpha, float intensity) {
        if (intensity <= 0.02F)
            return;
        float s = Math.max(5.0F, Math.round(size));
        float huec = hue - (float) Math.floor(hue);
        do__5(g, KIND_SPARK, 0, cx - s / 2.0F, cy - s / 2.0F, s, s, cycle, s / 4095.0F, alphaBits(intensity),
                Math.round(huec * 255.0F), alpha);
    }

    /** Bar fill: {@code fill} 0..1, fractional part of {@code frame} animates it, {@code opacity} fades it. */
    public static void do__9(class_332 g, float x, float y, float w, float h, float fill, float frame, float opacity) {
        if (opacity <= 0.02F || fill <= 0.0F)
            return;
        float hc = Math.round(h), r = frame - (float) Math.floor(frame);
        do__5(g, KIND_PLAIN, 0, x, y, w, h, 0.0F, hc / 4095.0F, alphaBits(opacity), Math.round(class_3532.method_15363(fill, 0.0F, 1.0F) * 255.0F),
                Math.round(r * 255.0F));
    }

    public static float do__10(class_332 g) {
        class_310 mc = class_310.method_1551();
        return (float) Math.max(1, Math.round(mc.method_1522().field_1481 / 180.0F)) / mc.method_22683().method_4495();
    }

    /** One-pixel glossy frame: dark-gold fill, orange left, brown right, yellow top, dark bottom. */
    public static void do__11(class_332 g, float x, float y, float w, float h, float intensity) {
        if (intensity <= 0.01F)
            return;
        HudType.box(g, x, y, w, h, do__23(0xD1A548, intensity));
        HudType.box(g, x, y + 1.0F, 1.0F, h - 2.0F, do__23(0xF0C860, intensity));
        HudType.box(g, x + w - 1.0F, y + 1.0F, 1.0F, h - 2.0F, do__23(0x8A6024, intensity));
        HudType.box(g, x, y, w, 1.0F, do__23(0xFFF0B8, intensity));
        HudType.box(g, x, y + h - 1.0F, w, 1.0F, do__23(0x4A3010, intensity));
    }

    /** One-pixel frame, {@code top} colour on the top/left edges and {@code bottom} on the bottom/right edges. */
    public static void do__12(class_332 g, float x, float y, float w, float h, int top, int bottom, float intensity) {
        HudType.box(g, x, y, w, 1.0F, do__23(top, intensity));
        HudType.box(g, x, y + 1.0F, 1.0F, h - 1.0F, do__23(top, intensity));
        HudType.box(g, x + 1.0F, y + h - 1.0F, w - 1.0F, 1.0F, do__23(bottom, intensity));
        HudType.box(g, x + w - 1.0F, y + 1.0F, 1.0F, h - 2.0F, do__23(bottom, intensity));
    }

    // ---------- outlined text ----------
    public static float do__13(class_332 g, HudType.Face face, String text, float x, float y, float ax, float ay, float emPx, int rgb, float alpha) {
        if (alpha <= 0.01F)
            return 0.0F;
        return HudType.drawEdged(g, face, text, x, y, ax, ay, emPx, HudType.Paint.flat(0xFF000000 | rgb), alpha, 0xFF0B0C10, 1.0F);
    }

    /** Outlined text anchored at its left edge and baseline. */
    private static void drawLabelAt(class_332 g, HudType.Face face, String text, int x, int y, float yMul, int rgb, float alpha, float em) {
        HudType.drawEdged(g, face, text, x, y, 0.0F, 1.0F, yMul, HudType.Paint.flat(0xFF000000 | rgb), alpha, 0xFF0B0C10, em);
    }

    private static int textWidth(class_332 g, HudType.Face face, String text, float em) {
        return (int) Math.ceil(HudType.width(g, face, text, 1.0F, em));
    }

    /** Draws text character by character; digits are centred in a fixed cell so the number doesn't jitter as it changes. */
    private static int drawDigits(class_332 g, HudType.Face face, String text, int x, int y, int rgb, float alpha, float em) {
        int adv = textWidth(g, face, constant$19(), 0.0F);
        int p = x;
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            int cw = textWidth(g, face, ch, 0.0F);
            boolean digit = Character.isDigit(text.charAt(i));
            drawLabelAt(g, face, ch, digit ? p + (adv - cw) / 2 : p, y, 0.0F, rgb, alpha, em);
            p += digit ? adv : cw;
        }
        return p - x;
    }

    /** Main readout value followed, when {@code progress} is active, by a countdown/multiplier label and a row of 9 pips. */
    public static void do__17(class_332 g, int x, int y, long value, boolean low, I1lll progress, float tick, long now, float weight) {
        if (weight <= 0.01F)
            return;
        float em = HudType.density(g), sq = Math.max(1.0F, Math.round(em * 0.5F));
        int tw = drawDigits(g, HudType.Face.DISPLAY, String.format(Locale.ROOT, constant$20(), value), x, y, low ? 0xFFFAF0 : 0xF0C860,
                weight, em);
        if (progress == null || !progress.do__3())
            return;
        float ms = progress.if_() - tick;
        int ec = progress.do__4();
        boolean hazard = ec >= 9 && ms <= 0.0F && progress.for_() > 0;
        float frac = progress.new_() <= 0 ? 0.0F : 1.0F - Math.max(0.0F, progress.new_() - tick) / 20.0F;
        boolean clear = hazard && now / constant$21() % constant$22() == 0L;
        int chip = x + tw + 3;
        String line = ms > 0.0F ? (int) Math.ceil(ms / 20.0F) + constant$23() : constant$24() + progress.for_();
        drawLabelAt(g, HudType.Face.MONO, line, chip, y, 0.0F, ms > 0.0F ? 0xC6CCD6 : hazard ? 0xFFFAF0 : 0xF0C860, weight, sq);
        int px = chip + textWidth(g, HudType.Face.MONO, constant$25(), 0.0F) + 3;
        int py = y - 6, half = Math.round(frac * 9.0F);
        for (int i = 0; i < 9; i++) {
            boolean lit = i < ec;
            int top = lit ? 0xF0C860 : 0x474E5B, bot = lit ? 0x8A6024 : 0x0B0C10;
            if (i < half || clear) {
                top = 0xFFFAF0;
                bot = 0xD1A548;
            }
            HudType.box(g, px + i * 4, py, 3.0F, 2.0F, do__23(top, weight));
            HudType.box(g, px + i * 4, py + 2, 3.0F, 1.0F, do__23(bot, weight));
        }
    }

    /** Gold segment drawn just past the current health fill while the boss progress is active. */
    private static void drawProgressBar(class_332 g, int x, int y, int w, float health, float wi) {
        I1lll prog = BossKeyHandler.getState();
        float remaining = prog.case_() - BossKeyHandler.getElapsed();
        if (!prog.do__3() || prog.byte_() <= 0 || remaining <= 0.0F)
            return;
        int lo = x + Math.round(w * class_3532.method_15363(health, 0.0F, 1.0F));
        int hi = x + Math.round(w * class_3532.method_15363(health + prog.byte_() / 4000.0F, 0.0F, 1.0F));
        fillClipped(g, hi, lo, y, hi - lo, 7, 0xFFE3A0, wi * (0.3F + 0.4F * class_3532.method_15363(remaining / 60.0F, 0.0F, 1.0F)));
    }

    /** Fills a box starting at {@code x}, cut off on the right at {@code clip}. */
    private static void fillClipped(class_332 g, int clip, int x, int y, int w, int h, int rgb, float wi) {
        int x1 = Math.min(x + w, clip);
        if (x1 <= x || h <= 0 || wi <= 0.004F)
            return;
        HudType.box(g, x, y, x1 - x, h, do__23(rgb, wi));
    }

    /** Clipped fill with a one-pixel top and bottom line. */
    private static void drawOutlinedBox(class_332 g, int clip, int x, int y, int w, int h, int top, int fill, int bottom) {
        fillClipped(g, clip, x, y, w, h, fill, 1.0F);
        fillClipped(g, clip, x, y, w, 1, top, 1.0F);
        fillClipped(g, clip, x, y + h - 1, w, 1, bottom, 1.0F);
    }

    private static int lerpColor(int low, int high, float t) {
        return Math.round(class_3532.method_16439(t, low >> 16 & 0xFF, high >> 16 & 0xFF)) << 16
                | Math.round(class_3532.method_16439(t, low >> 8 & 0xFF, high >> 8 & 0xFF)) << 8
                | Math.round(class_3532.method_16439(t, low & 0xFF, high & 0xFF));
    }

    /** A grey label followed by a value, right-aligned at {@code right}. Returns the width used. */
    private static int drawStat(class_332 g, String label, String value, int right, int y, int rgb, float weight, float em) {
        int vx = right - textWidth(g, HudType.Face.MONO, value, 0.0F);
        drawLabelAt(g, HudType.Face.MONO, value, vx, y, 0.0F, rgb, weight, em);
        int lx = vx - (3 + textWidth(g, HudType.Face.LABEL, label, 0.6F));
        drawLabelAt(g, HudType.Face.LABEL, label, lx, y, 0.6F, 0x8B94A3, weight, em);
        return right - lx;
    }

    public static int do__23(int rgb, float alpha) {
        return class_3532.method_15340(Math.round(alpha * 255.0F), 0, 255) << 24 | rgb & 0xFFFFFF;
    }

    /** Draws the capsule for {@code id} while its state is active and returns the y below it; otherwise returns {@code top}. */
    static float do__24(class_332 graphics, cyou.rimuru.mrityu.boss.II1l boss, int id, float x, float width, float top, float alpha,
            float partial) {
        I1l1.IIII state = I1l1.do__3(boss.else_());
        if (state == null || state.if_ != id || !ll1I.do__8(id))
            return top;
        float hp = state.do_(partial);
        int cap = state.if__2();
        if (hp >= cap + 4 || state.int_ >= 0 && hp >= state.int_)
            return top;
        float left = Math.max(0.0F, (cap - hp) / 20.0F);
        float kf = class_3532.method_15363(1.0F - left / (ll1I.if_(id) / 20.0F), 0.0F, 1.0F);
        int flags = (left <= 3.0F ? 16 : 0) | (state.for_() ? 32 : 0);
        int tw = Math.round(class_3532.method_15363(hp / 12.0F, 0.0F, 1.0F) * 15.0F);
        float th = class_3532.method_15363(1.0F - (cap - hp) / 6.0F, 0.0F, 1.0F);
        float cx = x + (width - 132.0F) / 2.0F;
        do__5(graphics, KIND_BOX, flags, cx, top + 1.0F, 132.0F, 30.0F, kf, 0.0F, tw, Math.round(kf * 255.0F), Math.round(th * 255.0F));
        if (left <= 3.0F)
            IIl11.do__3((1.0F - left / 3.0F) * 0.45F);
        IIl11.do__2(graphics, cx + 14.0F, top + 15.0F, 4.0F, 4.0F, 0xFFF0B8, 0.2F * alpha);
        if (th > 0.0F)
            IIl11.do__2(graphics, cx + 32.0F, top + 9.0F, 94.0F, 14.0F, 0xFFFAF0, 0.35F * th);
        return top + 32.0F;
    }

    public static void do__25(class_332 graphics, class_9779 deltaTracker) {
        if (BossKeyHandler.isCoolingDown()) {
            Matrix3x2fStack pose = graphics.method_51448();
            pose.pushMatrix();
            // Mirror the whole hotbar horizontally.
            pose.translate(graphics.method_51421(), 0.0F);
            pose.scale(-1.0F, 1.0F);
            try {
                drawHotbarInner(graphics, deltaTracker);
            } finally {
                pose.popMatrix();
            }
            return;
        }
        drawHotbarInner(graphics, deltaTracker);
    }

    private static void drawHotbarInner(class_332 g, class_9779 partial) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null)
            return;
        long now = class_156.method_658();
        float tp = lIll.do_();
        class_327 tr = mc.field_1772;
        int width = g.method_51421(), height = g.method_51443();
        float wi = FADE_SMOOTH.do_(IlII.do__5 ? 1.0F : 0.0F);
        int rb = IlII.do__10();
        if (!IlII.do__5)
            rb = VISIBLE_SLOTS;
        float centerX = width / 2.0F;
        float panelY = height - 5.0F - PANEL_HEIGHT;
        float slotY = panelY + PANEL_PAD;
        if (rb < VISIBLE_SLOTS && !animating) {
            animating = true;
            List<II1Il.IIlI> removed = new ArrayList<>();
            for (int i = rb; i < VISIBLE_SLOTS; i++)
                removed.add(new II1Il.IIlI(SLOT_SMOOTH[i].do_ - 2.0F, slotY - 2.0F, 30.0F, 30.0F, 3, 4));
            int target = rb;
            II1Il.do_(removed, centerX, height - 4.0F, 3, () -> {
                VISIBLE_SLOTS = target;
                animating = false;
                mc.method_1483().method_4873(SoundApi.effects(class_1109.method_4757(lIIIl.boolean_, 1.0F, 0.75F)));
                mc.method_1483().method_4873(SoundApi.effects(class_1109.method_4757(lIIIl.assert_, 0.85F, 0.6F)));
            });
        } else if (rb > VISIBLE_SLOTS && !animating) {
            for (int i = VISIBLE_SLOTS; i < rb; i++) {
                SLOT_SMOOTH[i].do__3(SLOT_SMOOTH[Math.max(0, i - 1)].do_);
                SLOT_PULSE[i].do__3(0.0F);
            }
            VISIBLE_SLOTS = rb;
        }
        int visibleSlots = VISIBLE_SLOTS;
        class_1799 offhand = player.method_6079();
        float offhandWidth = offhand.method_7960() ? 0.0F : 32.0F;
        float slotsWidth = visibleSlots * SLOT_STRIDE - 2.0F;
        float total = PANEL_PAD + offhandWidth + slotsWidth + STATS_GAP + STATS_WIDTH + STATS_PAD;
        float panelWidth = Math.round(PANEL_WIDTH_SMOOTH.do__2(total, tp));
        float panelX = Math.round(centerX - panelWidth / 2.0F);
        float slotsX = Math.round(centerX - total / 2.0F) + PANEL_PAD + offhandWidth;
        float[] sx = new float[4];
        for (int i = 0; i < 4; i++) {
            sx[i] = slotsX + i * SLOT_STRIDE;
            if (i < visibleSlots)
                SLOT_SMOOTH[i].do__2(sx[i], tp);
        }
        float reveal = pulse(0.1F);
        do__5(g, KIND_PANEL, 0, panelX, panelY, panelWidth, PANEL_HEIGHT, reveal >= 0.999F ? 0.0F : Math.max(reveal, 0.00024420026F),
                0.008302809F, 0, Math.round(167.5F), 0);
        float statsX = panelX + panelWidth - STATS_PAD - STATS_WIDTH;
        float statsY = panelY;
        float maxHealth = Math.max(player.method_6063(), 1.0F);
        boolean bossMode = lII1.do_();
        float health = bossMode ? lII1.do__3() : class_3532.method_15363(player.method_6032() / maxHealth, 0.0F, 1.0F);
        if (lastHealth < 0.0F) {
            lastHealth = health;
            healthTrail = health;
        }
        // Keep the trailing damage segment in place for a moment after a hit, then let it shrink.
        if (health < lastHealth - 1.0E-4F) {
            healthTrail = Math.max(healthTrail, lastHealth);
            healthFlashUntil = now + constant$26();
        }
        lastHealth = health;
        if (now > healthFlashUntil)
            healthTrail = Math.max(health, healthTrail - 0.5F * tp);
        float hitFlash = Math.max(0.0F, 1.0F - (now - IlII.int_) / 1000.0F / 0.4F);
        boolean flashing = !IlII.if__3.isEmpty() && IlII.if__3.getLast().do__3() && hitFlash > 0.0F;
        boolean poisoned = player.method_6059(class_1294.field_5899) || player.method_6059(class_1294.field_5920);
        boolean low = health <= 0.3F;
        float absorption = bossMode ? 0.0F : class_3532.method_15363(player.method_6067() / maxHealth, 0.0F, 1.0F);
        int barX = (int) statsX;
        int barY = (int) statsY;
        int barWidth = (int) STATS_WIDTH;
        float shownHealth = HEALTH_SMOOTH.do__2(health, tp);
        int healthClip = barX + Math.round(barWidth * pulse(0.25F));
        int healthFill = Math.round(barWidth * class_3532.method_15363(shownHealth, 0.0F, 1.0F));
        int trailFill = Math.round(barWidth * class_3532.method_15363(healthTrail, 0.0F, 1.0F));
        fillClipped(g, healthClip, barX, barY + HEALTH_ROW, barWidth, 7, TRACK_COLOR, 1.0F);
        if (trailFill > healthFill)
            fillClipped(g, healthClip, barX + healthFill, barY + HEALTH_ROW, trailFill - healthFill, 7, 0x8A6024, 1.0F);
        int fill = poisoned ? 0xC6CCD6 : low ? 0xFFFAF0 : 0xF0C860;
        int top = poisoned ? 0xF2F5F9 : low ? 0xFFFAF0 : 0xFFF0B8;
        int bottom = poisoned ? 0x8B94A3 : 0xD1A548;
        if (flashing) {
            fill = lerpColor(fill, 0xFFFAF0, hitFlash);
            top = lerpColor(top, 0xFFFAF0, hitFlash);
            bottom = lerpColor(bottom, 0xFFFAF0, hitFlash);
        }
        drawOutlinedBox(g, healthClip, barX, barY + HEALTH_ROW, healthFill, 7, top, fill, bottom);
        fillClipped(g, healthClip, barX, barY + HEALTH_ROW, Math.round(barWidth * absorption), 1, 0xF2F5F9, 1.0F);
        class_1702 food = player.method_7344();
        boolean showAir = player.method_5777(class_3486.field_15517) || player.method_5669() < player.method_5748();
        boolean hungry = player.method_6059(class_1294.field_5903);
        float air = class_3532.method_15363((float) player.method_5669() / player.method_5748(), 0.0F, 1.0F);
        float shownFood = AIR_SMOOTH.do__2(food.method_7586() / 20.0F, tp);
        int foodClip = barX + Math.round(barWidth * pulse(0.35F));
        int foodFill = Math.round(barWidth * class_3532.method_15363(showAir ? air : shownFood, 0.0F, 1.0F));
        fillClipped(g, foodClip, barX, barY + FOOD_ROW, barWidth, 4, TRACK_COLOR, 1.0F);
        if (showAir) {
            drawOutlinedBox(g, foodClip, barX, barY + FOOD_ROW, foodFill, 4, 0xF2F5F9, 0xC6CCD6, 0x8B94A3);
        } else {
            drawOutlinedBox(g, foodClip, barX, barY + FOOD_ROW, foodFill, 4, 0xFFF0B8, hungry ? 0xD1A548 : 0xF0C860,
                    hungry ? 0x8A6024 : 0xD1A548);
        }
        float pop = wi * class_3532.method_15363((reveal - 0.4F) / 0.4F, 0.0F, 1.0F);
        float em = Math.max(1.0F, Math.round(HudType.density(g) * 0.5F));
        if (pop > 0.02F) {
            do__17(g, barX, barY + TEXT_ROW,
                    bossMode ? (long) lII1.do__2() : class_3532.method_15386(player.method_6032() + player.method_6067()), low,
                    bossMode ? BossKeyHandler.getState() : null, BossKeyHandler.getElapsed(), now, pop);
            if (bossMode)
                drawProgressBar(g, barX, barY + HEALTH_ROW, barWidth, health, pop);
            int right = barX + barWidth;
            int statsRight = right - (drawStat(g, showAir ? constant$27() : constant$28(),
                    Integer.toString(showAir ? Math.max(0, player.method_5669()) / 20 : food.method_7586()), right,
                    barY + TEXT_ROW, showAir ? 0xF2F5F9 : 0xF0C860, pop, em) + 8);
            if (!bossMode && player.method_6096() > 0)
                drawStat(g, constant$29(), Integer.toString(player.method_6096()), statsRight, barY + TEXT_ROW, 0xF2F5F9, pop, em);
        }
        Iterator<IlII.IIII> pi = IlII.if__3.iterator();
        while (pi.hasNext()) {
            IlII.IIII dm = pi.next();
            long dt = now - dm.do__2();
            if (dt > constant$30()) {
                pi.remove();
                continue;
            }
            float dp = dt / 1200.0F;
            float da = wi * class_3532.method_15363(dt / 80.0F, 0.0F, 1.0F)
                    * (1.0F - class_3532.method_15363((dp - 0.7F) / 0.3F, 0.0F, 1.0F));
            String txt = dm.if_() ? String.format(Locale.ROOT, constant$31(), Math.round(dm.do_()))
                    : String.format(Locale.ROOT, constant$32(), dm.do_());
            int dy = Math.round(statsY - 3.0F - (1.0F - (1.0F - dp) * (1.0F - dp)) * 16.0F);
            int dx = barX + 40 + (int) (dm.do__2() % constant$33()) * 3 - textWidth(g, HudType.Face.MONO, txt, 0.0F) / 2;
            drawLabelAt(g, HudType.Face.MONO, txt, dx, dy, 0.0F, 0xFFFAF0, da, em);
            if (dm.do__3())
                do__13(g, HudType.Face.LABEL, constant$34(), dx + textWidth(g, HudType.Face.MONO, txt, 0.0F) / 2.0F, dy - 9.0F, 0.5F, 0.62F,
                        0.8F, 0xFFFAF0, da);
        }
        int selected = Math.min(player.method_31548().method_67532(), visibleSlots - 1);
        if (selected != lastSelected && lastSelected >= 0 && selected >= 0)
            SLOT_FLASH[selected] = 1.0F;
        lastSelected = selected;
        for (int i = 0; i < 4; i++) {
            SLOT_HIGHLIGHT[i].do__2(i == selected ? 1.0F : 0.0F, tp);
            SLOT_FLASH[i] = Math.max(0.0F, SLOT_FLASH[i] - tp * 6.0F);
        }
        float slotsReveal = pulse(0.45F);
        for (int i = 0; i < visibleSlots; i++) {
            float appearing = SLOT_PULSE[i].do__2(class_3532.method_15363(slotsReveal * 1.3F - i * 0.1F, 0.0F, 1.0F), tp);
            float x = Math.round(SLOT_SMOOTH[i].do_);
            float highlight = SLOT_HIGHLIGHT[i].do_;
            float y = slotY;
            class_1799 stack = player.method_31548().method_5438(i);
            float cooldown = stack.method_7960() ? 0.0F : player.method_7357().method_7905(stack, partial.method_60637(true));
            float flash = SLOT_FLASH[i] * SLOT_FLASH[i];
            do__5(g, KIND_SLOT, stack.method_7960() ? 0 : 16, x, y, SLOT_SIZE, SLOT_SIZE, highlight, cooldown, alphaBits(appearing), 0,
                    Math.round(flash * 255.0F));
            if (!stack.method_7960() && appearing > 0.6F) {
                Matrix3x2fStack pose = g.method_51448();
                pose.pushMatrix();
                pose.translate(x + 5.0F, y + 5.0F + Math.round(flash));
                g.method_51423(player, stack, 0, 0, i + 1);
                g.method_51431(tr, stack, 0, 0);
                pose.popMatrix();
            }
        }
        if (visibleSlots > 0 && selected >= 0) {
            float x = Math.round(HOTBAR_ITEM_SMOOTH.do__2(sx[selected], tp));
            float io = wi * slotsReveal;
            do__12(g, x - 2.0F, slotY - 2.0F, 30.0F, 30.0F, 0xFFF0B8, 0x8A6024, io);
            do__12(g, x - 1.0F, slotY - 1.0F, 28.0F, 28.0F, 0xF0C860, 0xD1A548, io);
        }
        if (!offhand.method_7960()) {
            float offhandX = panelX + PANEL_PAD;
            do__5(g, KIND_SLOT, 48, offhandX, slotY, SLOT_SIZE, SLOT_SIZE, 0.0F, 0.0F, alphaBits(slotsReveal), 0, 0);
            Matrix3x2fStack pose = g.method_51448();
            pose.pushMatrix();
            pose.translate(offhandX + 5.0F, slotY + 5.0F);
            g.method_51423(player, offhand, 0, 0, 0);
            g.method_51431(tr, offhand, 0, 0);
            pose.popMatrix();
        }
        long sinceSwitch = now - IlII.try_;
        class_1799 held = player.method_6047();
        if (!held.method_7960() && sinceSwitch < constant$35()) {
            float ew = class_3532.method_15363(sinceSwitch / 120.0F, 0.0F, 1.0F)
                    * (1.0F - class_3532.method_15363((sinceSwitch - constant$36()) / 500.0F, 0.0F, 1.0F));
            String lt = held.method_7964().getString().toUpperCase(Locale.ROOT);
            int lx = Math.round(panelX + PANEL_PAD + offhandWidth + slotsWidth / 2.0F - textWidth(g, HudType.Face.LABEL, lt, 0.6F) / 2.0F);
            drawLabelAt(g, HudType.Face.LABEL, lt, lx, (int) panelY - 5, 0.6F, 0xFFFAF0, ew * wi, em);
        }
        drawEffects(g, player, barX + barWidth, barY, wi, em);
        drawTopIndicator(g, width, height, now);
        drawPanel(g, width, height);
        if (IlIl.if__2() > 0L && IlIl.do__5() < IlIl.if__2() + constant$37())
            BossRing.draw(g, IlIl.do__5(), IlIl.if__2(), IlIl.if__3(), IlIl.do__6(), width, height);
        long since = now - IlII.new_;
        if (since < constant$38()) {
            float ape = class_3532.method_15363(since / 300.0F, 0.0F, 1.0F)
                    * (1.0F - class_3532.method_15363((since - constant$39()) / 700.0F, 0.0F, 1.0F));
            do__26(g, class_2561.method_43471(constant$40()).getString(), centerX, slotY - 44.0F, 1, ape);
        }
        long stu = now - IlII.if__2;
        if (stu < constant$41()) {
            float stuFlash = class_3532.method_15363(stu / 150.0F, 0.0F, 1.0F)
                    * (1.0F - class_3532.method_15363((stu - constant$42()) / 800.0F, 0.0F, 1.0F));
            IIl11.do__4(stu / 1000.0F, 0.12F, 0.7F, 0.8F);
            do__26(g, class_2561.method_43471(constant$43()).getString(), centerX, slotY - 68.0F, 2, stuFlash);
        }
    }

    /** Label strip with a top highlight, a bottom rail and a small frame on each side. {@code modes} picks the colour scheme; 2 adds a glint. */
    public static void do__26(class_332 g, String s, float cx, float y, int modes, float intensity) {
        if (intensity <= 0.01F)
            return;
        s = s.toUpperCase(Locale.ROOT);
        float tw = Math.round(HudType.width(g, HudType.Face.LABEL, s, 0.85F, 0.8F) + 18.0F);
        float x = Math.round(cx - tw / 2.0F);
        do__6(g, x, y - 9.0F, tw, 12.0F, 0, 0, 0.0F, 1.0F, intensity * 0.94F);
        HudType.box(g, x, y - 9.0F, tw, 1.0F, do__23(modes == 0 ? 0xC6CCD6 : 0xF0C860, intensity));
        HudType.box(g, x, y + 2.0F, tw, 1.0F, do__23(modes == 0 ? 0x474E5B : 0x8A6024, intensity));
        do__11(g, x - 3.0F, y - 10.0F, 3.0F, 14.0F, intensity);
        do__11(g, x + tw, y - 10.0F, 3.0F, 14.0F, intensity);
        do__13(g, HudType.Face.LABEL, s, cx, y, 0.5F, 0.85F, 0.8F, modes == 1 ? 0xF0C860 : 0xFFFAF0, intensity);
        if (modes == 2) {
            IIl11.do__2(g, x, y - 8.0F, tw, 10.0F, 0xFFFAF0, 0.3F * intensity);
            IIl11.do__2(g, x - 3.0F, y - 5.0F, 3.0F, 4.0F, 0xFFE3A0, 0.5F * intensity);
            IIl11.do__2(g, x + tw, y - 5.0F, 3.0F, 4.0F, 0xFFE3A0, 0.5F * intensity);
        }
    }

    /** One triangle, or two side by side when {@code both} is set. */
    private static void drawArrow(class_332 g, float cx, float cy, float s, boolean both, int color) {
        if (both) {
            HudType.tri(g, cx - s * 0.45F, cy, s, 2, color);
            HudType.tri(g, cx + s * 0.45F, cy, s, 2, color);
        } else {
            HudType.tri(g, cx, cy, s, 0, color);
        }
    }

    /** Indicator under the top HUD stack: a charging dot with arrows and readout, or a fading arrow afterwards. */
    private static void drawTopIndicator(class_332 g, int width, int height, long now) {
        float time = IlII.do__7();
        float charge = IlII.if__3();
        boolean charging = charge >= 0.0F;
        if (!charging && (time < 0.0F || time > 1.6F))
            return;
        float baseY = Math.max(height * 0.3F, Math.max(II1I.do__5(), FrameTimer.getHudBottom()) + 28.0F);
        float cx = width / 2.0F;
        if (charging) {
            float alpha = class_3532.method_15363(time / 0.3F, 0.0F, 1.0F);
            do__7(g, cx, baseY - 8.0F, 15.0F, -now / 4000.0F, 0.0F, 4, 32, alpha);
            drawArrow(g, cx, baseY - 8.0F, 14.0F, true, do__23(0xF0C860, alpha));
            IIl11.do__2(g, cx - 8.0F, baseY - 13.0F, 16.0F, 10.0F, 0xFFF0B8, 0.2F * alpha);
            if (!IlII.do__6()) {
                String text = String.format(Locale.ROOT, constant$44(), charge > 0.0F ? constant$45() : constant$46(), charge);
                do__13(g, HudType.Face.MONO, text, cx, baseY + 20.0F, 0.5F, 1.3F, 0.0F, 0xF0C860, 0.95F * alpha);
                do__13(g, HudType.Face.LABEL, constant$47(), cx, baseY + 32.0F, 0.5F, 0.8F, 0.8F, 0xFFFAF0, 0.9F * alpha);
            }
        } else if (!IlII.do__6()) {
            drawArrow(g, cx - 6.0F, baseY - 4.0F, 12.0F, false,
                    do__23(0xF0C860, 1.0F - class_3532.method_15363(time / 1.6F, 0.0F, 1.0F)));
        }
    }

    /** Bottom-right skill panel: header, multiplier, four key cells with state arrows and a status line. */
    private static void drawPanel(class_332 g, int width, int height) {
        if (!IlIl.do__3())
            return;
        float value = IlIl.do__4();
        long age = IlIl.do__5();
        float alpha = class_3532.method_15363(age / 150.0F, 0.0F, 1.0F);
        if (age < constant$48())
            IIl11.do__4(age / 1000.0F, 0.1F, 0.6F, 0.6F);
        float pw = 112.0F, ph = 92.0F, px = width - 6.0F - pw, py = height - 52.0F - ph;
        float ready = class_3532.method_15363(age / 220.0F, 0.0F, 1.0F);
        do__5(g, KIND_SHADE, age < constant$49() ? 16 : 0, px, py, pw, ph, value, ph / 4095.0F, alphaBits(ready), 1, 0);
        if (ready < 0.5F)
            return;
        do__13(g, HudType.Face.LABEL, constant$50(), px + 7.0F, py + 13.0F, 0.0F, 0.7F, 0.6F, 0xFFFAF0, alpha);
        do__13(g, HudType.Face.MONO, String.format(Locale.ROOT, constant$51(), IlIl.if_()), px + pw - 7.0F, py + 13.0F, 1.0F, 0.68F, 0.0F,
                0xF0C860, alpha);
        // One cell on top, three in the row below.
        float pieceSize = 18.0F;
        float midX = px + pw / 2.0F, rowY = py + 20.0F;
        float[][] cells = new float[][] {
                { midX - pieceSize / 2.0F, rowY },
                { midX - pieceSize / 2.0F - pieceSize - 2.0F, rowY + pieceSize + 2.0F },
                { midX - pieceSize / 2.0F, rowY + pieceSize + 2.0F },
                { midX + pieceSize / 2.0F + 2.0F, rowY + pieceSize + 2.0F }
        };
        for (int i = 0; i < 4; i++) {
            float cx = Math.round(cells[i][0]), cy = Math.round(cells[i][1]);
            do__6(g, cx, cy, pieceSize, pieceSize, 0, 0, 0.0F, 1.0F, alpha);
            do__12(g, cx - 1.0F, cy - 1.0F, pieceSize + 2.0F, pieceSize + 2.0F, 0xF2F5F9, 0x474E5B, alpha);
            do__13(g, HudType.Face.MONO, CORNER_LABELS[i], cx + 4.0F, cy + 8.0F, 0.0F, 0.7F, 0.0F, 0xFFFAF0, alpha);
            int state = IlIl.do__7(i);
            int direction = state == 0 ? 3 : state == 1 ? 2 : state == 2 ? 1 : 0;
            HudType.tri(g, cx + pieceSize - 5.5F, cy + pieceSize - 6.0F, 6.0F, direction, do__23(0xF0C860, alpha));
        }
        String status = switch (IlIl.if__4()) {
            case 0 -> constant$52();
            case 1 -> constant$53();
            case 2 -> constant$54();
            case 3 -> constant$55();
            default -> constant$56();
        };
        HudType.box(g, px + 6.0F, py + ph - 14.0F, pw - 12.0F, 1.0F, do__23(0x8A6024, alpha));
        do__13(g, HudType.Face.LABEL, status, midX, py + ph - 6.0F, 0.5F, 0.7F, 0.6F, 0xF0C860, alpha);
    }

    /** First-person crosshair; changes look when a target is within 160 blocks of the view ray. */
    public static void if__2(class_332 g, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null || !mc.field_1690.method_31044().method_31034())
            return;
        int w = g.method_51421(), h = g.method_51443();
        boolean target = I1ll.do_(mc, 160.0) != null;
        float charge = player.method_7261(tickCounter.method_60637(true));
        float raw = Math.max(0.0F, 1.0F - (class_156.method_658() - startTime) / 260.0F);
        int flags = (target ? 16 : 0) | (player.method_31549().field_7479 ? 32 : 0);
        float s = ALERT_SMOOTH.do_(target ? 1.0F : 0.0F);
        do__5(g, KIND_PULSE, flags, w / 2.0F - 20.0F, h / 2.0F - 20.0F, 40.0F, 40.0F, charge, s, alphaBits(pulse(0.35F)),
                Math.round(raw * 255.0F), 0);
        IIl11.do_(g, w / 2.0F, h / 2.0F, 1.0F, Math.max(0.2F, Math.max(s > 0.9F ? 0.45F : 0.0F, 0.6F * raw)) * pulse(0.35F));
    }

    public static void for_(class_332 g, class_9779 tickCounter) {}

    /** Status effect icons right-aligned at {@code right}, above {@code top}; wraps to a second row after 7. */
    private static void drawEffects(class_332 g, class_746 player, int right, int top, float weight, float em) {
        int x = right - EFFECT_SIZE, y = top - EFFECT_SIZE - 3;
        float reveal = pulse(0.5F);
        int count = 0;
        for (class_1293 instance : player.method_6026()) {
            if (!instance.method_5592())
                continue;
            if (count == 7) {
                x = right - EFFECT_SIZE;
                y -= 20;
            }
            float remaining = instance.method_48559() ? 1.0F : class_3532.method_15363(instance.method_5584() / 1200.0F, 0.0F, 1.0F);
            boolean beneficial = ((class_1291) instance.method_5579().comp_349()).method_5573();
            do__5(g, KIND_BAR, instance.method_5591() ? 16 : 0, x, y, EFFECT_SIZE, EFFECT_SIZE, remaining, 0.0F,
                    alphaBits(reveal), beneficial ? 255 : 0, 0);
            if (reveal > 0.4F) {
                Matrix3x2fStack pose = g.method_51448();
                pose.pushMatrix();
                pose.translate(x + 1.0F, y + 1.0F);
                g.method_52706(class_10799.field_56883, class_329.method_71644(instance.method_5579()), 0, 0, 16, 16);
                pose.popMatrix();
                if (instance.method_5578() > 0) {
                    String level = Integer.toString(instance.method_5578() + 1);
                    drawLabelAt(g, HudType.Face.MONO, level, x + EFFECT_SIZE - 1 - textWidth(g, HudType.Face.MONO, level, 0.0F),
                            y + EFFECT_SIZE - 2, 0.0F, 0xF0C860, weight, em);
                }
            }
            x -= 20;
            count++;
        }
    }

    /** Bootstrap that decodes the class's encoded constants. */
    private static Object Wv(MethodHandles.Lookup lookup, String str, Class<?> cls, String str2) {
        int h = lookup.lookupClass().getName().hashCode() * 31 + str.hashCode() ^ 0x70ce92fe;
        char[] cs = str2.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            h = h * 1103515245 + 12345;
            cs[i] ^= h >>> 16;
        }
        if (cls == long.class)
            return (long) cs[0] << 48 | (long) cs[1] << 32 | (long) cs[2] << 16 | cs[3];
        if (cls == int.class)
            return cs[0] << 16 | cs[1];
        return new String(cs).intern();
    }

    private static String constant$0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(Illl.class, "", type$0()), null);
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
                        ""),
                        null);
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
                linked = Linkage$.keep(6,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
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
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$14() {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(15, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$15() {
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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

    private static long constant$21() {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$22() {
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$23() {
        Linkage$ linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "let", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$26() {
        Linkage$ linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(27, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$27() {
        Linkage$ linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$28() {
        Linkage$ linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage$.keep(29,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(29, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$29() {
        Linkage$ linked = Linkage$.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage$.keep(30,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(30, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$30() {
        Linkage$ linked = Linkage$.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage$.keep(31,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(31, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$31() {
        Linkage$ linked = Linkage$.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage$.keep(32,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(32, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$32() {
        Linkage$ linked = Linkage$.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage$.keep(33,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(33, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$33() {
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(34, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$34() {
        Linkage$ linked = Linkage$.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage$.keep(35,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(35, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$35() {
        Linkage$ linked = Linkage$.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage$.keep(36,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(36, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$36() {
        Linkage$ linked = Linkage$.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage$.keep(37,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(37, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$37() {
        Linkage$ linked = Linkage$.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage$.keep(38,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(38, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$38() {
        Linkage$ linked = Linkage$.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage$.keep(39,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(39, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$39() {
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(40, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$40() {
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage$.keep(41,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(41, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$41() {
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(42, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$42() {
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(43, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$43() {
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage$.keep(44,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(44, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$44() {
        Linkage$ linked = Linkage$.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage$.keep(45,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(45, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$45() {
        Linkage$ linked = Linkage$.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage$.keep(46,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(46, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$46() {
        Linkage$ linked = Linkage$.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage$.keep(47,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(47, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$47() {
        Linkage$ linked = Linkage$.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage$.keep(48,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(48, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$48() {
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage$.keep(49,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(49, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$49() {
        Linkage$ linked = Linkage$.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage$.keep(50,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(50, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$50() {
        Linkage$ linked = Linkage$.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage$.keep(51,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(51, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$51() {
        Linkage$ linked = Linkage$.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage$.keep(52,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(52, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$52() {
        Linkage$ linked = Linkage$.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage$.keep(53,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(53, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$53() {
        Linkage$ linked = Linkage$.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage$.keep(54,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(54, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$54() {
        Linkage$ linked = Linkage$.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage$.keep(55,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(55, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$55() {
        Linkage$ linked = Linkage$.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage$.keep(56,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(56, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$56() {
        Linkage$ linked = Linkage$.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage$.keep(57,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(57, null, error);
            }
        }
        return (String) linked.get();
    }

    /** Links each decoded constant once and caches the value or the linkage error. */
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(58);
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
