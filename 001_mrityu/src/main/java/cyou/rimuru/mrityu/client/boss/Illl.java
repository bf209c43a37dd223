package cyou.rimuru.mrityu.client.boss;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import cyou.rimuru.mrityu.Il1lI.I1l1l;
import cyou.rimuru.mrityu.Il1lI.II1I1;
import cyou.rimuru.mrityu.Il1lI.II1II;
import cyou.rimuru.mrityu.Il1lI.IlI1l;
import cyou.rimuru.mrityu.Il1lI.lII11;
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

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;

/**
 * Player HUD drawing: hotbar panel, health and food bars, damage numbers, status effects, banners,
 * the crosshair and the side panel. Most surfaces go through one shader pipeline whose mode and
 * parameters are packed into the vertex color.
 */
public final class Illl {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(constant$0(), constant$1());

    private static final RenderPipeline PIPELINE = RenderPipelines.register(RenderPipeline.builder(RenderPipelines.GUI_TEXTURED_SNIPPET)
            .withLocation(Identifier.fromNamespaceAndPath(constant$6(), constant$7()))
            .withVertexShader(Identifier.fromNamespaceAndPath(constant$4(), constant$5()))
            .withFragmentShader(Identifier.fromNamespaceAndPath(constant$2(), constant$3()))
            .build());

    /** Same surface program without back-face culling. */
    public static final RenderPipeline do__2 = RenderPipelines.register(
            RenderPipeline.builder(RenderPipelines.GUI_TEXTURED_SNIPPET)
                    .withLocation(Identifier.fromNamespaceAndPath(constant$12(), constant$13()))
                    .withVertexShader(Identifier.fromNamespaceAndPath(constant$10(), constant$11()))
                    .withFragmentShader(Identifier.fromNamespaceAndPath(constant$8(), constant$9()))
                    .withCull(false)
                    .build());

    /** Surface modes, packed into the low bits of the sprite color's top byte. */
    private static final int MODE_PLATE = 0;
    private static final int MODE_SLOT = 3;
    private static final int MODE_CROSSHAIR = 4;
    private static final int MODE_RING = 5;
    private static final int MODE_DOT = 6;
    private static final int MODE_EFFECT = 7;
    private static final int MODE_GLOW_BAR = 9;
    private static final int MODE_SIDE_PANEL = 11;
    private static final int MODE_TIMER = 12;
    private static final int MODE_PANEL = 14;

    /** Palette colors (RGB). */
    public static final int do__3 = 0xFFFAF0;
    public static final int if__2 = 0xFFE3A0;
    public static final int for_ = 0xFFF0B8;
    public static final int int_ = 0xF0C860;
    public static final int new_ = 0xD1A548;
    public static final int try_ = 0x8A6024;
    public static final int byte_ = 0x4A3010;
    public static final int case_ = 0xF2F5F9;
    public static final int char_ = 0xC6CCD6;
    public static final int else_ = 0x8B94A3;
    public static final int enum_ = 0x474E5B;
    public static final int goto_ = 0xE4E8EE;
    public static final int long_ = 0xB4BAC6;
    public static final int null_ = 0x0B0C10;

    public static final int true_ = 0;
    public static final int void_ = 16;
    public static final int break_ = 32;
    public static final int catch_ = 48;
    public static final int class_ = 8;
    public static final int const_ = 0;
    public static final int false_ = 1;
    public static final int final_ = 2;

    private static final float SLOT_SIZE = 26.0F;
    private static final float SLOT_STEP = 28.0F;
    private static final float PANEL_HEIGHT = 34.0F;
    private static final float PAD_4 = 4.0F;
    private static final float PAD_9 = 9.0F;
    private static final float PAD_6 = 6.0F;
    private static final float BAR_WIDTH = 157.0F;

    /** Row offsets inside the bar column, and the effect icon size. */
    private static final int TEXT_ROW = 14;
    private static final int HEALTH_ROW = 18;
    private static final int FOOD_ROW = 26;
    private static final int EFFECT_SIZE = 18;

    private static final int BAR_BACKGROUND = 0x161920;

    private static final lIll.III1 FADE_SPRING = new lIll.III1(0.1F);
    private static final lIll.III1[] SLOT_SPRINGS = createSprings(4, 0.11F);
    private static final lIll.III1[] SLOT_PULSE = createSprings(4, 0.12F);
    private static final lIll.III1[] SLOT_SELECT = createSprings(4, 0.05F);
    private static final float[] SLOT_FLASH = new float[4];
    private static final lIll.III1 HIGHLIGHT_SPRING = new lIll.III1(0.06F);
    private static final lIll.III1 WIDTH_SPRING = new lIll.III1(0.11F);
    private static final lIll.III1 HEALTH_SPRING = new lIll.III1(0.04F);
    private static final lIll.III1 FOOD_SPRING = new lIll.III1(0.08F);
    private static final lIll.III1 TARGET_SPRING = new lIll.III1(0.06F);
    private static int slotCount = 4;
    private static boolean slotAnimating;
    private static int lastSlot = -1;
    private static float trailHealth = 1.0F;
    private static float lastHealth = -1.0F;
    private static long trailUntil;
    private static long crosshairPulseTime = constant$14();
    private static final String[] DPAD_LABELS = {constant$15(), constant$16(), constant$17(), constant$18()};

    private Illl() {
    }

    private static lIll.III1[] createSprings(int count, float speed) {
        lIll.III1[] springs = new lIll.III1[count];
        for (int i = 0; i < count; i++) {
            springs[i] = new lIll.III1(speed);
        }
        return springs;
    }

    public static void do__2() {}

    /** Restarts the crosshair pulse. */
    static void pulseCrosshair() {
        crosshairPulseTime = Util.getMillis();
    }

    /** Maps 0..1 alpha to a 0..15 dither level. */
    private static int ditherLevel(float alpha) {
        return Mth.clamp(Math.round(alpha * 15.0F), 0, 15);
    }

    /** Entrance ease for an element that starts after the given delay in seconds. */
    private static float ease(float delay) {
        if (!IlII.do__5) {
            return FADE_SPRING.do_;
        }
        float u = 1.0F - Mth.clamp(((Util.getMillis() - IlII.for__3) / 1000.0F - delay) / 0.55F, 0.0F, 1.0F);
        return 1.0F - u * u * u;
    }

    /**
     * Draws one shader surface. Mode and flags go into the top color byte, the three channel bytes
     * and the UV offsets carry the mode's parameters; one texel maps to one unit of the rect.
     */
    static void blitSprite(GuiGraphicsExtractor extractor, int mode, int flags, float x, float y, float w, float h,
            float uFrac, float vFrac, int red, int green, int blue) {
        int width = Math.max(1, Math.round(w));
        int height = Math.max(1, Math.round(h));
        int uTex = Math.round(Mth.clamp(uFrac, 0.0F, 1.0F) * 4095.0F);
        int vTex = Math.round(Mth.clamp(vFrac, 0.0F, 1.0F) * 4095.0F);
        int color = (0x80 | flags | mode) << 24 | Mth.clamp(red, 0, 255) << 16 | Mth.clamp(green, 0, 255) << 8
                | Mth.clamp(blue, 0, 255);
        Matrix3x2fStack pose = extractor.pose();
        pose.pushMatrix();
        pose.translate(x, y);
        pose.scale(w / width, h / height);
        extractor.blit(PIPELINE, TEXTURE, 0, 0, (float) uTex * width, (float) vTex * height, width, height, width,
                height, color);
        pose.popMatrix();
    }

    /** Glow bar filled to {@code fill}. */
    public static void do__6(GuiGraphicsExtractor extractor, float x, float y, float w, float h, int flags, int blue,
            float twist, float fill, float alpha) {
        if (alpha <= 0.004F || fill <= 0.0F) {
            return;
        }
        float height = Math.max(1, Math.round(h));
        blitSprite(extractor, MODE_GLOW_BAR, flags, x, y, w, height,
                fill >= 0.999F ? 0.0F : Math.max(fill, 0.00024420026F), height / 4095.0F,
                Math.round(alpha * 255.0F), Math.round(twist * 8.0F), blue);
    }

    /** Ring centered on (x, y), rotated by the fractional part of {@code phase}. */
    public static void do__7(GuiGraphicsExtractor extractor, float x, float y, float radius, float phase, float fill,
            int blue, int flags, float alpha) {
        if (alpha <= 0.02F) {
            return;
        }
        float size = Math.max(4.0F, Math.round(radius * 2.0F));
        blitSprite(extractor, MODE_RING, flags, x - size / 2.0F, y - size / 2.0F, size, size,
                phase - (float) Math.floor(phase), size / 4095.0F, ditherLevel(alpha),
                Math.round(Mth.clamp(fill, 0.0F, 1.0F) * 255.0F), blue);
    }

    /** Dot centered on (x, y). */
    public static void do__8(GuiGraphicsExtractor extractor, float x, float y, float size, float progress,
            float phase, int blue, float alpha) {
        if (alpha <= 0.02F) {
            return;
        }
        float dotSize = Math.max(5.0F, Math.round(size));
        float phaseFrac = phase - (float) Math.floor(phase);
        blitSprite(extractor, MODE_DOT, 0, x - dotSize / 2.0F, y - dotSize / 2.0F, dotSize, dotSize, progress,
                dotSize / 4095.0F, ditherLevel(alpha), Math.round(phaseFrac * 255.0F), blue);
    }

    /** Plate surface. */
    public static void do__9(GuiGraphicsExtractor extractor, float x, float y, float w, float h, float level,
            float phase, float alpha) {
        if (alpha <= 0.02F || level <= 0.0F) {
            return;
        }
        float phaseFrac = phase - (float) Math.floor(phase);
        blitSprite(extractor, MODE_PLATE, 0, x, y, w, h, 0.0F, Math.round(h) / 4095.0F, ditherLevel(alpha),
                Math.round(Mth.clamp(level, 0.0F, 1.0F) * 255.0F), Math.round(phaseFrac * 255.0F));
    }

    /** Whole-pixel scale relative to the GUI scale. */
    public static float do__10(GuiGraphicsExtractor extractor) {
        Minecraft mc = Minecraft.getInstance();
        return (float) Math.max(1, Math.round(mc.gameRenderer.mainRenderTarget().height / 180.0F))
                / mc.getWindow().getGuiScale();
    }

    /** Small framed cap. */
    public static void do__11(GuiGraphicsExtractor extractor, float x, float y, float w, float h, float alpha) {
        if (alpha <= 0.01F) {
            return;
        }
        HudType.box(extractor, x, y, w, h, do__23(0xD1A548, alpha));
        HudType.box(extractor, x, y + 1.0F, 1.0F, h - 2.0F, do__23(0xF0C860, alpha));
        HudType.box(extractor, x + w - 1.0F, y + 1.0F, 1.0F, h - 2.0F, do__23(0x8A6024, alpha));
        HudType.box(extractor, x, y, w, 1.0F, do__23(0xFFF0B8, alpha));
        HudType.box(extractor, x, y + h - 1.0F, w, 1.0F, do__23(0x4A3010, alpha));
    }

    /** Bevel outline: light top and left edges, dark bottom and right edges. */
    public static void do__12(GuiGraphicsExtractor extractor, float x, float y, float w, float h, int light,
            int dark, float alpha) {
        HudType.box(extractor, x, y, w, 1.0F, do__23(light, alpha));
        HudType.box(extractor, x, y + 1.0F, 1.0F, h - 1.0F, do__23(light, alpha));
        HudType.box(extractor, x + 1.0F, y + h - 1.0F, w - 1.0F, 1.0F, do__23(dark, alpha));
        HudType.box(extractor, x + w - 1.0F, y + 1.0F, 1.0F, h - 2.0F, do__23(dark, alpha));
    }

    /** Outlined text; returns the drawn width. */
    public static float do__13(GuiGraphicsExtractor extractor, HudType.Face face, String text, float x, float y,
            float anchor, float scale, float spacing, int color, float alpha) {
        if (alpha <= 0.01F) {
            return 0.0F;
        }
        return HudType.drawEdged(extractor, face, text, x, y, anchor, scale, spacing,
                HudType.Paint.flat(0xFF000000 | color), alpha, 0xFF0B0C10, 1.0F);
    }

    private static void drawText(GuiGraphicsExtractor extractor, HudType.Face face, String text, int x, int y,
            float spacing, int color, float alpha, float outline) {
        HudType.drawEdged(extractor, face, text, x, y, 0.0F, 1.0F, spacing, HudType.Paint.flat(0xFF000000 | color),
                alpha, 0xFF0B0C10, outline);
    }

    private static int textWidth(GuiGraphicsExtractor extractor, HudType.Face face, String text, float spacing) {
        return (int) Math.ceil(HudType.width(extractor, face, text, 1.0F, spacing));
    }

    /** Digits share one advance; other characters keep their own width. Returns the drawn width. */
    private static int drawDigits(GuiGraphicsExtractor extractor, HudType.Face face, String text, int x, int y,
            int color, float alpha, float outline) {
        int digitWidth = textWidth(extractor, face, constant$19(), 0.0F);
        int cursor = x;
        for (int i = 0; i < text.length(); i++) {
            String character = text.substring(i, i + 1);
            int characterWidth = textWidth(extractor, face, character, 0.0F);
            boolean digit = Character.isDigit(text.charAt(i));
            drawText(extractor, face, character, digit ? cursor + (digitWidth - characterWidth) / 2 : cursor, y,
                    0.0F, color, alpha, outline);
            cursor += digit ? digitWidth : characterWidth;
        }
        return cursor - x;
    }

    /** Health number, followed by the charge readout and its nine pips when a charge is active. */
    public static void do__17(GuiGraphicsExtractor extractor, int x, int y, long health, boolean low,
            I1l1l charge, float time, long millis, float alpha) {
        if (alpha <= 0.01F) {
            return;
        }
        float density = HudType.density(extractor);
        float outline = Math.max(1.0F, Math.round(density * 0.5F));
        int digitsWidth = drawDigits(extractor, HudType.Face.DISPLAY,
                String.format(Locale.ROOT, constant$20(), health), x, y, low ? 0xFFFAF0 : 0xF0C860, alpha, density);
        if (charge != null && charge.do__3()) {
            float cooldown = charge.if_() - time;
            int pips = charge.do__4();
            boolean ready = pips >= 9 && cooldown <= 0.0F && charge.for_() > 0;
            float refill = charge.new_() > 0 ? 1.0F - Math.max(0.0F, charge.new_() - time) / 20.0F : 0.0F;
            boolean blink = ready && millis / constant$21() % constant$22() == 0L;
            int labelX = x + digitsWidth + 3;
            String label = cooldown > 0.0F
                    ? (int) Math.ceil(cooldown / 20.0F) + constant$23()
                    : constant$24() + charge.for_();
            drawText(extractor, HudType.Face.MONO, label, labelX, y, 0.0F,
                    cooldown > 0.0F ? 0xC6CCD6 : ready ? 0xFFFAF0 : 0xF0C860, alpha, outline);
            int pipX = labelX + textWidth(extractor, HudType.Face.MONO, constant$25(), 0.0F) + 3;
            int pipY = y - 6;
            int refilled = Math.round(refill * 9.0F);
            for (int pip = 0; pip < 9; pip++) {
                boolean filled = pip < pips;
                int top = filled ? 0xF0C860 : 0x474E5B;
                int bottom = filled ? 0x8A6024 : 0x0B0C10;
                if (pip < refilled || blink) {
                    top = 0xFFFAF0;
                    bottom = 0xD1A548;
                }
                HudType.box(extractor, pipX + pip * 4, pipY, 3.0F, 2.0F, do__23(top, alpha));
                HudType.box(extractor, pipX + pip * 4, pipY + 2, 3.0F, 1.0F, do__23(bottom, alpha));
            }
        }
    }

    /** Pending charge drawn as a segment past the current health fill. */
    private static void drawCharge(GuiGraphicsExtractor extractor, int x, int y, int width, float health,
            float alpha) {
        I1l1l charge = lI1I.do__5();
        float remaining = charge.case_() - lI1I.do__6();
        if (!charge.do__3() || charge.byte_() <= 0 || remaining <= 0.0F) {
            return;
        }
        int start = x + Math.round(width * Mth.clamp(health, 0.0F, 1.0F));
        int end = x + Math.round(width * Mth.clamp(health + charge.byte_() / 4000.0F, 0.0F, 1.0F));
        drawBarSegment(extractor, end, start, y, end - start, 7, 0xFFE3A0,
                alpha * (0.3F + 0.4F * Mth.clamp(remaining / 60.0F, 0.0F, 1.0F)));
    }

    /** Box from {@code x} over {@code w}, clipped at {@code end}. */
    private static void drawBarSegment(GuiGraphicsExtractor extractor, int end, int x, int y, int w, int h,
            int color, float alpha) {
        int right = Math.min(x + w, end);
        if (right > x && h > 0 && alpha > 0.004F) {
            HudType.box(extractor, x, y, right - x, h, do__23(color, alpha));
        }
    }

    /** Filled bar with a 1px top and bottom edge. */
    private static void drawBarOutline(GuiGraphicsExtractor extractor, int end, int x, int y, int w, int h,
            int top, int fill, int bottom) {
        drawBarSegment(extractor, end, x, y, w, h, fill, 1.0F);
        drawBarSegment(extractor, end, x, y, w, 1, top, 1.0F);
        drawBarSegment(extractor, end, x, y + h - 1, w, 1, bottom, 1.0F);
    }

    private static int blendColor(int from, int to, float t) {
        return Math.round(Mth.lerp(t, from >> 16 & 0xFF, to >> 16 & 0xFF)) << 16
                | Math.round(Mth.lerp(t, from >> 8 & 0xFF, to >> 8 & 0xFF)) << 8
                | Math.round(Mth.lerp(t, from & 0xFF, to & 0xFF));
    }

    /** Right-aligned label and value; returns the drawn width. */
    private static int drawStat(GuiGraphicsExtractor extractor, String label, String value, int right, int y,
            int color, float alpha, float outline) {
        int valueX = right - textWidth(extractor, HudType.Face.MONO, value, 0.0F);
        drawText(extractor, HudType.Face.MONO, value, valueX, y, 0.0F, color, alpha, outline);
        int labelX = valueX - (3 + textWidth(extractor, HudType.Face.LABEL, label, 0.6F));
        drawText(extractor, HudType.Face.LABEL, label, labelX, y, 0.6F, 0x8B94A3, alpha, outline);
        return right - labelX;
    }

    /** Combines an RGB color with a 0..1 alpha. */
    public static int do__23(int color, float alpha) {
        return Mth.clamp(Math.round(alpha * 255.0F), 0, 255) << 24 | color & 0xFFFFFF;
    }

    /** Boss phase timer; returns the y below it, or {@code y} unchanged when nothing is drawn. */
    static float drawBossTimer(GuiGraphicsExtractor extractor, cyou.rimuru.mrityu.boss.II1l boss, int phase,
            float x, float width, float y, float alpha, float partialTick) {
        I1l1.IIII timer = I1l1.do__3(boss.else_());
        if (timer == null || timer.if_ != phase || !ll1I.do__8(phase)) {
            return y;
        }
        float elapsed = timer.do_(partialTick);
        int duration = timer.if__2();
        if (elapsed >= duration + 4 || (timer.int_ >= 0 && elapsed >= timer.int_)) {
            return y;
        }
        float remaining = Math.max(0.0F, (duration - elapsed) / 20.0F);
        float progress = Mth.clamp(1.0F - remaining / (ll1I.if_(phase) / 20.0F), 0.0F, 1.0F);
        int flags = (remaining <= 3.0F ? 16 : 0) | (timer.for_() ? 32 : 0);
        int level = Math.round(Mth.clamp(elapsed / 12.0F, 0.0F, 1.0F) * 15.0F);
        float flash = Mth.clamp(1.0F - (duration - elapsed) / 6.0F, 0.0F, 1.0F);
        float left = x + (width - 132.0F) / 2.0F;
        blitSprite(extractor, MODE_TIMER, flags, left, y + 1.0F, 132.0F, 30.0F, progress, 0.0F, level,
                Math.round(progress * 255.0F), Math.round(flash * 255.0F));
        if (remaining <= 3.0F) {
            II1II.do__3((1.0F - remaining / 3.0F) * 0.45F);
        }
        II1II.do__2(extractor, left + 14.0F, y + 15.0F, 4.0F, 4.0F, 0xFFF0B8, 0.2F * alpha);
        if (flash > 0.0F) {
            II1II.do__2(extractor, left + 32.0F, y + 9.0F, 94.0F, 14.0F, 0xFFFAF0, 0.35F * flash);
        }
        return y + 32.0F;
    }

    /** Entry: draws the HUD, mirrored horizontally when requested. */
    public static void do__25(GuiGraphicsExtractor extractor, DeltaTracker tracker) {
        if (lI1I.do__9()) {
            Matrix3x2fStack pose = extractor.pose();
            pose.pushMatrix();
            pose.translate(extractor.guiWidth(), 0.0F);
            pose.scale(-1.0F, 1.0F);
            try {
                renderHud(extractor, tracker);
            } finally {
                pose.popMatrix();
            }
            return;
        }
        renderHud(extractor, tracker);
    }

    private static void renderHud(GuiGraphicsExtractor extractor, DeltaTracker tracker) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) {
            return;
        }
        long now = Util.getMillis();
        float dt = lIll.do_();
        Font font = mc.font;
        int sw = extractor.guiWidth();
        int sh = extractor.guiHeight();

        float fade = FADE_SPRING.do_(IlII.do__5 ? 1.0F : 0.0F);
        int want = IlII.do__10();
        if (!IlII.do__5) {
            want = slotCount;
        }

        float anchorCx = sw / 2.0F;
        float anchorY = sh - 5.0F - PANEL_HEIGHT;
        float baseSlotY = anchorY + PAD_4;
        if (want < slotCount && !slotAnimating) {
            // Removed slots break apart; the slot count only drops once that animation finishes.
            slotAnimating = true;
            List<II1I1.IIlI> parts = new ArrayList<>();
            for (int i = want; i < slotCount; i++) {
                parts.add(new II1I1.IIlI(SLOT_SPRINGS[i].do_ - 2.0F, baseSlotY - 2.0F, SLOT_SIZE + 4.0F,
                        SLOT_SIZE + 4.0F, 3, 4));
            }
            int target = want;
            II1I1.do_(parts, anchorCx, sh - PAD_4, 3, () -> {
                slotCount = target;
                slotAnimating = false;
                mc.getSoundManager().play(
                        SoundApi.effects(SimpleSoundInstance.forUI(lII11.boolean_, 1.0F, 0.75F)));
                mc.getSoundManager().play(
                        SoundApi.effects(SimpleSoundInstance.forUI(lII11.assert_, 0.85F, 0.6F)));
            });
        } else if (want > slotCount && !slotAnimating) {
            // New slots start from their left neighbour's position.
            for (int i = slotCount; i < want; i++) {
                SLOT_SPRINGS[i].do__3(SLOT_SPRINGS[Math.max(0, i - 1)].do_);
                SLOT_PULSE[i].do__3(0.0F);
            }
            slotCount = want;
        }
        int hotbarSlots = slotCount;

        ItemStack offhand = player.getOffhandItem();
        float offW = offhand.isEmpty() ? 0.0F : SLOT_STEP + PAD_4;
        float slotRowW = hotbarSlots * SLOT_STEP - 2.0F;
        float measuredW = PAD_4 + offW + slotRowW + PAD_9 + BAR_WIDTH + PAD_6;
        float panelW = Math.round(WIDTH_SPRING.do__2(measuredW, dt));
        float panelX = Math.round(anchorCx - panelW / 2.0F);

        float slotsLeft = Math.round(anchorCx - measuredW / 2.0F) + PAD_4 + offW;
        float[] finalX = new float[4];
        for (int i = 0; i < 4; i++) {
            finalX[i] = slotsLeft + i * SLOT_STEP;
            if (i < hotbarSlots) {
                SLOT_SPRINGS[i].do__2(finalX[i], dt);
            }
        }

        float panelReveal = ease(0.1F);
        blitSprite(extractor, MODE_PANEL, 0, panelX, anchorY, panelW, PANEL_HEIGHT,
                panelReveal >= 0.999F ? 0.0F : Math.max(panelReveal, 0.00024420026F), 0.008302809F, 0,
                Math.round(167.5F), 0);

        float barLeft = panelX + panelW - PAD_6 - BAR_WIDTH;
        float barTop = anchorY;
        float maxHealth = Math.max(player.getMaxHealth(), 1.0F);
        boolean bossHealth = lII1.do_();
        float health = bossHealth ? lII1.do__3() : Mth.clamp(player.getHealth() / maxHealth, 0.0F, 1.0F);
        if (lastHealth < 0.0F) {
            lastHealth = health;
            trailHealth = health;
        }
        if (health < lastHealth - 0.0001F) {
            // Damage holds the trailing segment for a moment before it drains.
            trailHealth = Math.max(trailHealth, lastHealth);
            trailUntil = now + constant$26();
        }
        lastHealth = health;
        if (now > trailUntil) {
            trailHealth = Math.max(health, trailHealth - 0.5F * dt);
        }
        float hitFlash = Math.max(0.0F, 1.0F - (now - IlII.int_) / 1000.0F / 0.4F);
        boolean flashing = !IlII.if__3.isEmpty() && IlII.if__3.getLast().do__3() && hitFlash > 0.0F;
        boolean poisoned = player.hasEffect(MobEffects.POISON) || player.hasEffect(MobEffects.WITHER);
        boolean low = health <= 0.3F;
        float absorption = bossHealth ? 0.0F
                : Mth.clamp(player.getAbsorptionAmount() / maxHealth, 0.0F, 1.0F);
        int barX = (int) barLeft;
        int barY = (int) barTop;
        int barWidth = (int) BAR_WIDTH;
        float shownHealth = HEALTH_SPRING.do__2(health, dt);
        int healthEnd = barX + Math.round(barWidth * ease(0.25F));
        int healthPixels = Math.round(barWidth * Mth.clamp(shownHealth, 0.0F, 1.0F));
        int trailPixels = Math.round(barWidth * Mth.clamp(trailHealth, 0.0F, 1.0F));
        drawBarSegment(extractor, healthEnd, barX, barY + HEALTH_ROW, barWidth, 7, BAR_BACKGROUND, 1.0F);
        if (trailPixels > healthPixels) {
            drawBarSegment(extractor, healthEnd, barX + healthPixels, barY + HEALTH_ROW, trailPixels - healthPixels,
                    7, 0x8A6024, 1.0F);
        }
        int fillColor = poisoned ? 0xC6CCD6 : low ? 0xFFFAF0 : 0xF0C860;
        int topColor = poisoned ? 0xF2F5F9 : low ? 0xFFFAF0 : 0xFFF0B8;
        int bottomColor = poisoned ? 0x8B94A3 : 0xD1A548;
        if (flashing) {
            fillColor = blendColor(fillColor, 0xFFFAF0, hitFlash);
            topColor = blendColor(topColor, 0xFFFAF0, hitFlash);
            bottomColor = blendColor(bottomColor, 0xFFFAF0, hitFlash);
        }
        drawBarOutline(extractor, healthEnd, barX, barY + HEALTH_ROW, healthPixels, 7, topColor, fillColor,
                bottomColor);
        drawBarSegment(extractor, healthEnd, barX, barY + HEALTH_ROW, Math.round(barWidth * absorption), 1,
                0xF2F5F9, 1.0F);

        FoodData food = player.getFoodData();
        boolean showAir = player.isEyeInFluid(FluidTags.WATER) || player.getAirSupply() < player.getMaxAirSupply();
        boolean hungry = player.hasEffect(MobEffects.HUNGER);
        float air = Mth.clamp((float) player.getAirSupply() / player.getMaxAirSupply(), 0.0F, 1.0F);
        float shownFood = FOOD_SPRING.do__2(food.getFoodLevel() / 20.0F, dt);
        int foodEnd = barX + Math.round(barWidth * ease(0.35F));
        int foodPixels = Math.round(barWidth * Mth.clamp(showAir ? air : shownFood, 0.0F, 1.0F));
        drawBarSegment(extractor, foodEnd, barX, barY + FOOD_ROW, barWidth, 4, BAR_BACKGROUND, 1.0F);
        if (showAir) {
            drawBarOutline(extractor, foodEnd, barX, barY + FOOD_ROW, foodPixels, 4, 0xF2F5F9, 0xC6CCD6, 0x8B94A3);
        } else {
            drawBarOutline(extractor, foodEnd, barX, barY + FOOD_ROW, foodPixels, 4, 0xFFF0B8,
                    hungry ? 0xD1A548 : 0xF0C860, hungry ? 0x8A6024 : 0xD1A548);
        }

        float textAlpha = fade * Mth.clamp((panelReveal - 0.4F) / 0.4F, 0.0F, 1.0F);
        float outline = Math.max(1.0F, Math.round(HudType.density(extractor) * 0.5F));
        if (textAlpha > 0.02F) {
            do__17(extractor, barX, barY + TEXT_ROW,
                    bossHealth ? (long) lII1.do__2() : Mth.ceil(player.getHealth() + player.getAbsorptionAmount()),
                    low, bossHealth ? lI1I.do__5() : null, lI1I.do__6(), now, textAlpha);
            if (bossHealth) {
                drawCharge(extractor, barX, barY + HEALTH_ROW, barWidth, health, textAlpha);
            }
            int barRight = barX + barWidth;
            int armorRight = barRight - (drawStat(extractor, showAir ? constant$27() : constant$28(),
                    Integer.toString(showAir ? Math.max(0, player.getAirSupply()) / 20 : food.getFoodLevel()),
                    barRight, barY + TEXT_ROW, showAir ? 0xF2F5F9 : 0xF0C860, textAlpha, outline) + 8);
            if (!bossHealth && player.getArmorValue() > 0) {
                drawStat(extractor, constant$29(), Integer.toString(player.getArmorValue()), armorRight,
                        barY + TEXT_ROW, 0xF2F5F9, textAlpha, outline);
            }
        }

        // Damage numbers rise above the bars and are dropped once expired.
        Iterator<IlII.IIII> pops = IlII.if__3.iterator();
        while (pops.hasNext()) {
            IlII.IIII pop = pops.next();
            long age = now - pop.do__2();
            if (age > constant$30()) {
                pops.remove();
                continue;
            }
            float t = age / 1200.0F;
            float alpha = fade * Mth.clamp(age / 80.0F, 0.0F, 1.0F)
                    * (1.0F - Mth.clamp((t - 0.7F) / 0.3F, 0.0F, 1.0F));
            String text = pop.if_() ? String.format(Locale.ROOT, constant$31(), Math.round(pop.do_()))
                    : String.format(Locale.ROOT, constant$32(), pop.do_());
            int py = Math.round(barTop - 3.0F - (1.0F - (1.0F - t) * (1.0F - t)) * 16.0F);
            int px = barX + 40 + (int) (pop.do__2() % constant$33()) * 3
                    - textWidth(extractor, HudType.Face.MONO, text, 0.0F) / 2;
            drawText(extractor, HudType.Face.MONO, text, px, py, 0.0F, 0xFFFAF0, alpha, outline);
            if (pop.do__3()) {
                do__13(extractor, HudType.Face.LABEL, constant$34(),
                        px + textWidth(extractor, HudType.Face.MONO, text, 0.0F) / 2.0F, py - 9.0F, 0.5F, 0.62F,
                        0.8F, 0xFFFAF0, alpha);
            }
        }

        int selected = Math.min(player.getInventory().getSelectedSlot(), hotbarSlots - 1);
        if (selected != lastSlot && lastSlot >= 0 && selected >= 0) {
            SLOT_FLASH[selected] = 1.0F;
        }
        lastSlot = selected;
        for (int i = 0; i < 4; i++) {
            SLOT_SELECT[i].do__2(i == selected ? 1.0F : 0.0F, dt);
            SLOT_FLASH[i] = Math.max(0.0F, SLOT_FLASH[i] - dt * 6.0F);
        }

        float slotReveal = ease(0.45F);
        for (int i = 0; i < hotbarSlots; i++) {
            float appear = SLOT_PULSE[i].do__2(Mth.clamp(slotReveal * 1.3F - i * 0.1F, 0.0F, 1.0F), dt);
            float slotX = Math.round(SLOT_SPRINGS[i].do_);
            float selection = SLOT_SELECT[i].do_;
            float slotY = baseSlotY;
            ItemStack stack = player.getInventory().getItem(i);
            float cooldown = stack.isEmpty() ? 0.0F
                    : player.getCooldowns().getCooldownPercent(stack, tracker.getGameTimeDeltaPartialTick(true));
            float flash = SLOT_FLASH[i] * SLOT_FLASH[i];
            blitSprite(extractor, MODE_SLOT, stack.isEmpty() ? 0 : 16, slotX, slotY, SLOT_SIZE, SLOT_SIZE,
                    selection, cooldown, ditherLevel(appear), 0, Math.round(flash * 255.0F));
            if (!stack.isEmpty() && appear > 0.6F) {
                Matrix3x2fStack pose = extractor.pose();
                pose.pushMatrix();
                pose.translate(slotX + 5.0F, slotY + 5.0F + Math.round(flash));
                extractor.item(player, stack, 0, 0, i + 1);
                extractor.itemDecorations(font, stack, 0, 0);
                pose.popMatrix();
            }
        }

        if (hotbarSlots > 0 && selected >= 0) {
            float highlightX = Math.round(HIGHLIGHT_SPRING.do__2(finalX[selected], dt));
            float highlightAlpha = fade * slotReveal;
            do__12(extractor, highlightX - 2.0F, baseSlotY - 2.0F, 30.0F, 30.0F, 0xFFF0B8, 0x8A6024,
                    highlightAlpha);
            do__12(extractor, highlightX - 1.0F, baseSlotY - 1.0F, 28.0F, 28.0F, 0xF0C860, 0xD1A548,
                    highlightAlpha);
        }

        if (!offhand.isEmpty()) {
            float offX = panelX + PAD_4;
            blitSprite(extractor, MODE_SLOT, 48, offX, baseSlotY, SLOT_SIZE, SLOT_SIZE, 0.0F, 0.0F,
                    ditherLevel(slotReveal), 0, 0);
            Matrix3x2fStack pose = extractor.pose();
            pose.pushMatrix();
            pose.translate(offX + 5.0F, baseSlotY + 5.0F);
            extractor.item(player, offhand, 0, 0, 0);
            extractor.itemDecorations(font, offhand, 0, 0);
            pose.popMatrix();
        }

        // Name of the held item, shown briefly after it changes.
        long shown = now - IlII.try_;
        ItemStack held = player.getMainHandItem();
        if (!held.isEmpty() && shown < constant$35()) {
            float alpha = Mth.clamp(shown / 120.0F, 0.0F, 1.0F)
                    * (1.0F - Mth.clamp((shown - constant$36()) / 500.0F, 0.0F, 1.0F));
            String name = held.getHoverName().getString().toUpperCase(Locale.ROOT);
            int nameX = Math.round(panelX + PAD_4 + offW + slotRowW / 2.0F
                    - textWidth(extractor, HudType.Face.LABEL, name, 0.6F) / 2.0F);
            drawText(extractor, HudType.Face.LABEL, name, nameX, (int) anchorY - 5, 0.6F, 0xFFFAF0, alpha * fade,
                    outline);
        }

        drawEffects(extractor, player, barX + barWidth, barY, fade, outline);
        drawDirection(extractor, sw, sh, now);
        drawSidePanel(extractor, sw, sh);

        if (IlIl.if__2() > 0L && IlIl.do__5() < IlIl.if__2() + constant$37()) {
            IlI1l.do__3(extractor, IlIl.do__5(), IlIl.if__2(), IlIl.if__3(), IlIl.do__6(), sw, sh);
        }

        long cueAge = now - IlII.new_;
        if (cueAge < constant$38()) {
            float alpha = Mth.clamp(cueAge / 300.0F, 0.0F, 1.0F)
                    * (1.0F - Mth.clamp((cueAge - constant$39()) / 700.0F, 0.0F, 1.0F));
            do__26(extractor, Component.translatable(constant$40()).getString(), anchorCx, baseSlotY - 44.0F, 1,
                    alpha);
        }
        long castAge = now - IlII.if__2;
        if (castAge < constant$41()) {
            float alpha = Mth.clamp(castAge / 150.0F, 0.0F, 1.0F)
                    * (1.0F - Mth.clamp((castAge - constant$42()) / 800.0F, 0.0F, 1.0F));
            II1II.do__4(castAge / 1000.0F, 0.12F, 0.7F, 0.8F);
            do__26(extractor, Component.translatable(constant$43()).getString(), anchorCx, baseSlotY - 68.0F, 2,
                    alpha);
        }
    }

    /** Centered banner; {@code style} picks the palette and, at 2, an extra glow. */
    public static void do__26(GuiGraphicsExtractor extractor, String text, float cx, float y, int style,
            float alpha) {
        if (alpha <= 0.01F) {
            return;
        }
        String upper = text.toUpperCase(Locale.ROOT);
        float width = Math.round(HudType.width(extractor, HudType.Face.LABEL, upper, 0.85F, 0.8F) + 18.0F);
        float left = Math.round(cx - width / 2.0F);
        do__6(extractor, left, y - 9.0F, width, 12.0F, 0, 0, 0.0F, 1.0F, alpha * 0.94F);
        HudType.box(extractor, left, y - 9.0F, width, 1.0F, do__23(style == 0 ? 0xC6CCD6 : 0xF0C860, alpha));
        HudType.box(extractor, left, y + 2.0F, width, 1.0F, do__23(style == 0 ? 0x474E5B : 0x8A6024, alpha));
        do__11(extractor, left - 3.0F, y - 10.0F, 3.0F, 14.0F, alpha);
        do__11(extractor, left + width, y - 10.0F, 3.0F, 14.0F, alpha);
        do__13(extractor, HudType.Face.LABEL, upper, cx, y, 0.5F, 0.85F, 0.8F, style == 1 ? 0xF0C860 : 0xFFFAF0,
                alpha);
        if (style == 2) {
            II1II.do__2(extractor, left, y - 8.0F, width, 10.0F, 0xFFFAF0, 0.3F * alpha);
            II1II.do__2(extractor, left - 3.0F, y - 5.0F, 3.0F, 4.0F, 0xFFE3A0, 0.5F * alpha);
            II1II.do__2(extractor, left + width, y - 5.0F, 3.0F, 4.0F, 0xFFE3A0, 0.5F * alpha);
        }
    }

    private static void drawArrow(GuiGraphicsExtractor extractor, float cx, float cy, float size, boolean doubled,
            int color) {
        if (doubled) {
            HudType.tri(extractor, cx - size * 0.45F, cy, size, 2, color);
            HudType.tri(extractor, cx + size * 0.45F, cy, size, 2, color);
        } else {
            HudType.tri(extractor, cx, cy, size, 0, color);
        }
    }

    private static void drawDirection(GuiGraphicsExtractor extractor, int sw, int sh, long now) {
        float progress = IlII.do__7();
        float value = IlII.if__3();
        boolean active = value >= 0.0F;
        if (!active && (progress < 0.0F || progress > 1.6F)) {
            return;
        }
        float y = Math.max(sh * 0.3F, Math.max(II1I.do__5(), lIlI.do__3()) + 28.0F);
        float cx = sw / 2.0F;
        if (active) {
            float alpha = Mth.clamp(progress / 0.3F, 0.0F, 1.0F);
            do__7(extractor, cx, y - 8.0F, 15.0F, -now / 4000.0F, 0.0F, 4, 32, alpha);
            drawArrow(extractor, cx, y - 8.0F, 14.0F, true, do__23(0xF0C860, alpha));
            II1II.do__2(extractor, cx - 8.0F, y - 13.0F, 16.0F, 10.0F, 0xFFF0B8, 0.2F * alpha);
            if (!IlII.do__6()) {
                String readout = String.format(Locale.ROOT, constant$44(),
                        value > 0.0F ? constant$45() : constant$46(), value);
                do__13(extractor, HudType.Face.MONO, readout, cx, y + 20.0F, 0.5F, 1.3F, 0.0F, 0xF0C860,
                        0.95F * alpha);
                do__13(extractor, HudType.Face.LABEL, constant$47(), cx, y + 32.0F, 0.5F, 0.8F, 0.8F, 0xFFFAF0,
                        0.9F * alpha);
            }
        } else if (!IlII.do__6()) {
            drawArrow(extractor, cx - 6.0F, y - 4.0F, 12.0F, false,
                    do__23(0xF0C860, 1.0F - Mth.clamp(progress / 1.6F, 0.0F, 1.0F)));
        }
    }

    /** Corner panel with a value readout, four direction keys and a mode label. */
    private static void drawSidePanel(GuiGraphicsExtractor extractor, int sw, int sh) {
        if (!IlIl.do__3()) {
            return;
        }
        float value = IlIl.do__4();
        long age = IlIl.do__5();
        float alpha = Mth.clamp(age / 150.0F, 0.0F, 1.0F);
        if (age < constant$48()) {
            II1II.do__4(age / 1000.0F, 0.1F, 0.6F, 0.6F);
        }
        float width = 112.0F;
        float height = 92.0F;
        float left = sw - 6.0F - width;
        float top = sh - 52.0F - height;
        float reveal = Mth.clamp(age / 220.0F, 0.0F, 1.0F);
        blitSprite(extractor, MODE_SIDE_PANEL, age < constant$49() ? 16 : 0, left, top, width, height, value,
                height / 4095.0F, ditherLevel(reveal), 1, 0);
        if (reveal < 0.5F) {
            return;
        }
        do__13(extractor, HudType.Face.LABEL, constant$50(), left + 7.0F, top + 13.0F, 0.0F, 0.7F, 0.6F, 0xFFFAF0,
                alpha);
        do__13(extractor, HudType.Face.MONO, String.format(Locale.ROOT, constant$51(), IlIl.if_()),
                left + width - 7.0F, top + 13.0F, 1.0F, 0.68F, 0.0F, 0xF0C860, alpha);
        float key = 18.0F;
        float cx = left + width / 2.0F;
        float keysTop = top + 20.0F;
        float[][] keys = {{cx - key / 2.0F, keysTop}, {cx - key / 2.0F - key - 2.0F, keysTop + key + 2.0F},
                {cx - key / 2.0F, keysTop + key + 2.0F}, {cx + key / 2.0F + 2.0F, keysTop + key + 2.0F}};
        for (int i = 0; i < 4; i++) {
            float keyX = Math.round(keys[i][0]);
            float keyY = Math.round(keys[i][1]);
            do__6(extractor, keyX, keyY, key, key, 0, 0, 0.0F, 1.0F, alpha);
            do__12(extractor, keyX - 1.0F, keyY - 1.0F, key + 2.0F, key + 2.0F, 0xF2F5F9, 0x474E5B, alpha);
            do__13(extractor, HudType.Face.MONO, DPAD_LABELS[i], keyX + 4.0F, keyY + 8.0F, 0.0F, 0.7F, 0.0F,
                    0xFFFAF0, alpha);
            int state = IlIl.do__7(i);
            HudType.tri(extractor, keyX + key - 5.5F, keyY + key - 6.0F, 6.0F,
                    state == 0 ? 3 : state == 1 ? 2 : state == 2 ? 1 : 0, do__23(0xF0C860, alpha));
        }
        String mode;
        switch (IlIl.if__4()) {
            case 0:
                mode = constant$52();
                break;
            case 1:
                mode = constant$53();
                break;
            case 2:
                mode = constant$54();
                break;
            case 3:
                mode = constant$55();
                break;
            default:
                mode = constant$56();
                break;
        }
        HudType.box(extractor, left + 6.0F, top + height - 14.0F, width - 12.0F, 1.0F, do__23(0x8A6024, alpha));
        do__13(extractor, HudType.Face.LABEL, mode, cx, top + height - 6.0F, 0.5F, 0.7F, 0.6F, 0xF0C860, alpha);
    }

    /** Crosshair in first person: attack charge, target lock and hit pulse. */
    public static void if__2(GuiGraphicsExtractor extractor, DeltaTracker tracker) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || !mc.options.getCameraType().isFirstPerson()) {
            return;
        }
        int sw = extractor.guiWidth();
        int sh = extractor.guiHeight();
        boolean targeted = I1ll.do_(mc, 160.0) != null;
        float charge = player.getAttackStrengthScale(tracker.getGameTimeDeltaPartialTick(true));
        float pulse = Math.max(0.0F, 1.0F - (Util.getMillis() - crosshairPulseTime) / 260.0F);
        int flags = (targeted ? 16 : 0) | (player.getAbilities().flying ? 32 : 0);
        float lock = TARGET_SPRING.do_(targeted ? 1.0F : 0.0F);
        blitSprite(extractor, MODE_CROSSHAIR, flags, sw / 2.0F - 20.0F, sh / 2.0F - 20.0F, 40.0F, 40.0F, charge,
                lock, ditherLevel(ease(0.35F)), Math.round(pulse * 255.0F), 0);
        II1II.do_(extractor, sw / 2.0F, sh / 2.0F, 1.0F,
                Math.max(0.2F, Math.max(lock > 0.9F ? 0.45F : 0.0F, 0.6F * pulse)) * ease(0.35F));
    }

    public static void for_(GuiGraphicsExtractor extractor, DeltaTracker tracker) {}

    /** Status effect icons in rows of seven, right to left above the bars. */
    private static void drawEffects(GuiGraphicsExtractor extractor, LocalPlayer player, int right, int top,
            float fade, float outline) {
        int x = right - EFFECT_SIZE;
        int y = top - EFFECT_SIZE - 3;
        float reveal = ease(0.5F);
        int placed = 0;
        for (MobEffectInstance effect : player.getActiveEffects()) {
            if (!effect.showIcon()) {
                continue;
            }
            if (placed == 7) {
                x = right - EFFECT_SIZE;
                y -= 20;
            }
            float remaining = effect.isInfiniteDuration() ? 1.0F
                    : Mth.clamp(effect.getDuration() / 1200.0F, 0.0F, 1.0F);
            boolean beneficial = effect.getEffect().value().isBeneficial();
            blitSprite(extractor, MODE_EFFECT, effect.isAmbient() ? 16 : 0, x, y, EFFECT_SIZE, EFFECT_SIZE,
                    remaining, 0.0F, ditherLevel(reveal), beneficial ? 255 : 0, 0);
            if (reveal > 0.4F) {
                Matrix3x2fStack pose = extractor.pose();
                pose.pushMatrix();
                pose.translate(x + 1.0F, y + 1.0F);
                extractor.blitSprite(RenderPipelines.GUI_TEXTURED, Hud.getMobEffectSprite(effect.getEffect()), 0, 0,
                        16, 16);
                pose.popMatrix();
                if (effect.getAmplifier() > 0) {
                    String level = Integer.toString(effect.getAmplifier() + 1);
                    drawText(extractor, HudType.Face.MONO, level,
                            x + EFFECT_SIZE - 1 - textWidth(extractor, HudType.Face.MONO, level, 0.0F),
                            y + EFFECT_SIZE - 2, 0.0F, 0xF0C860, fade, outline);
                }
            }
            x -= 20;
            placed++;
        }
    }

    /** Bootstrap that decodes this class's encoded constants. */
    private static Object Wb(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x5c85beb4;
        char[] chars = encoded.toCharArray();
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

    // Lazily decoded constants, each cached in its own linkage cell.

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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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

    private static long constant$14() {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(57, null, error);
            }
        }
        return (String) linked.get();
    }

    /** One resolved constant or handle, or the linkage error raised while resolving it. */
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

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
