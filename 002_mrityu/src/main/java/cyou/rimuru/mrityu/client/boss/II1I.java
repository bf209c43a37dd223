package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.II1lI;
import cyou.rimuru.mrityu.Il1lI.IIl11;
import cyou.rimuru.mrityu.Il1lI.Illl1;
import cyou.rimuru.mrityu.Il1lI.l1ll;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.lI1I;
import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;
import cyou.rimuru.rimulib.client.text.HudType;
import cyou.rimuru.rimulib.client.ui.SaoUi;
import cyou.rimuru.rimulib.client.ui.WhiteSpaceMirror;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_156;
import net.minecraft.class_10799;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_746;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

// The class name is part of the key that decodes the constants below (see zYL), so it keeps this name.
public final class II1I {
    private static final class_2960 TEXTURE = class_2960.method_60655(constant$0(), constant$1());
    private static final RenderPipeline PIPELINE = class_10799.method_67887(RenderPipeline.builder(class_10799.field_56864, class_10799.field_60126)
            .withLocation(class_2960.method_60655(constant$6(), constant$7()))
            .withVertexShader(class_2960.method_60655(constant$4(), constant$5()))
            .withFragmentShader(class_2960.method_60655(constant$2(), constant$3()))
            .withBlend(BlendFunction.TRANSLUCENT)
            .withVertexFormat(class_290.field_1575, VertexFormat.class_5596.field_27382)
            .build());
    private static final int LEVEL_1 = 1;
    private static final int LEVEL_2 = 2;
    private static final int LEVEL_3 = 3;
    private static final int LEVEL_4 = 4;
    private static final int MAX_COUNT = 64;
    private static final String[] RANK_PREFIXES = { constant$8(), constant$9(), constant$10(), constant$11() };
    private static final String[] RANK_SUFFIXES = { constant$12(), constant$13(), constant$14(), constant$15() };
    private static final int SLOT_COUNT = 3;
    private static final float[] SEGMENT_WEIGHTS = { 0.50F, 0.25F, 0.25F };
    private static final BigInteger MAX_VALUE = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.ONE);
    private static final BigInteger STEP = MAX_VALUE.divide(BigInteger.valueOf(constant$16()));
    private static final int DIGIT_COUNT = MAX_VALUE.toString().length();
    private static final float TEN = 10.0F;
    private static final int WHITE = 0xFFFFFF;
    private static final float MIN_SCALE = 0.35F;
    private static final float SHARD_SIZE = 16.0F;
    private static final float ROW_HEIGHT = 16.0F;
    private static final float ICON_SIZE = SHARD_SIZE - 4.0F;
    private static final float PAD_SMALL = 6.0F;
    private static final float PANEL_HEIGHT = 2 * ROW_HEIGHT;
    private static final float PAD_TINY = 4.0F;
    private static final float BAR_HEIGHT = 15;
    private static final Int2ObjectOpenHashMap<IIIl> hudStates = new Int2ObjectOpenHashMap<>();
    private static int panelHeight;
    private static Shard[] shards; private static int cachedWidth; private static int cachedHeight; private static int cachedRadius;

    static {
        BigInteger unused = BigInteger.ZERO;
    }

    private II1I() {
    }

    public static void init() {
    }
    public static void clear() {
        hudStates.clear();
    }
    static BigInteger scoreFor(int level, boolean final_) {
        int clamped = Math.max(0, level); return final_ || level >= MAX_COUNT ? BigInteger.ZERO : MAX_VALUE.subtract(STEP.multiply(BigInteger.valueOf(clamped)));
    }
    private static String labelFor(II1l boss, lI1I bossType) {
        if (bossType == lI1I.goto_) { cyou.rimuru.mrityu.boss.attack.IlII attack = cyou.rimuru.mrityu.boss.attack.IlIl.do__2(boss.int__6()); if (attack != null) { return attack.if__2 + constant$17() + attack.for__2; } }
        return bossType.if__2;
    }
    public static void render(class_332 guiGraphics, float deltaTick) {
        class_310 minecraft = class_310.method_1551(); class_746 localPlayer = minecraft.field_1724;
        if (localPlayer == null || minecraft.field_1687 == null || minecraft.field_1690.field_1842) { panelHeight = 0; return; }
        if (Illl1.for_()) { panelHeight = 0; return; }
        List<II1l> nearbyBosses = new ArrayList<>();

        for (II1l boss : II1lI.do_(minecraft)) {
            if (boss.try_() || l1ll.do__34(boss)) {
                continue;
            }
            if (cyou.rimuru.mrityu.boss.IlII.do__5(boss, localPlayer) && (boss.new__2() || boss.const_ < 240)) {
                nearbyBosses.add(boss);
            }
        }

        II1l selectedBoss = IlII.do__9();
        if (selectedBoss != null && !l1ll.do__34(selectedBoss) && nearbyBosses.stream().noneMatch(boss -> boss.else_() == selectedBoss.else_())) {
            nearbyBosses.add(selectedBoss);
        }

        long now = class_156.method_658();
        hudStates.keySet().removeIf(entityId -> nearbyBosses.stream().noneMatch(boss0 -> boss0.else_() == entityId));
        if (nearbyBosses.isEmpty()) { panelHeight = 0; return; }
        nearbyBosses.sort(Comparator.comparingDouble(boss -> cyou.rimuru.mrityu.boss.IlII.do__2(boss, localPlayer)));
        float currentY = 8.0F;
        int bossCount = Math.min(LEVEL_2, nearbyBosses.size());
        for (int i = 0; i < bossCount; i++) { II1l boss = nearbyBosses.get(i); float nextY = drawEntry(guiGraphics, minecraft, boss, now, deltaTick, currentY, i == 0); currentY = Math.max(currentY + 60.0F, nextY + PAD_SMALL); }
        panelHeight = Math.round(currentY);
    }
    public static int do__5() {
    return panelHeight;
    }
    private static float calcLabelWidth(class_332 guiGraphics) {
        float mainDigitWidth = Math.max(1, Math.round(HudType.width(guiGraphics, HudType.Face.DISPLAY, constant$18(), 1F, 0F)));
        float separatorWidth = Math.round(HudType.width(guiGraphics, HudType.Face.DISPLAY,
                constant$19(), 1F, 0F));
        int separatorCount = (DIGIT_COUNT - 1) / 3;
        return DIGIT_COUNT * mainDigitWidth + separatorCount * separatorWidth;
    }
    private static void drawShards(class_332 guiGraphics, float topY, float intensity, boolean final_) {
        if (intensity <= 0.01F) { return; }
        int screenWidth = guiGraphics.method_51421(); int screenHeight = guiGraphics.method_51443(); int quantizedTopY = Math.round(topY);
        if (shards == null || cachedWidth != screenWidth || cachedHeight != screenHeight || cachedRadius != quantizedTopY) { shards = buildShards(screenWidth, quantizedTopY); cachedWidth = screenWidth; cachedHeight = screenHeight; cachedRadius = quantizedTopY; }
        boolean lightTheme = WhiteSpaceMirror.capture(); Matrix3x2fStack matrix = guiGraphics.method_51448();
        for (Shard shard : shards) {
            matrix.pushMatrix();
            matrix.mul(new Matrix3x2f((shard.xs[1] - shard.xs[0]) / 64.0F, (shard.ys[1] - shard.ys[0]) / 64.0F,
                    (shard.xs[2] - shard.xs[0]) / 64.0F, (shard.ys[2] - shard.ys[0]) / 64.0F, shard.xs[0], shard.ys[0]));
            if (lightTheme) {
                SaoUi.mirrorShard(guiGraphics, shard.centerX / screenWidth, shard.centerY / screenHeight, shard.shade, shard.alpha, intensity, final_);
            } else {
                SaoUi.shard(guiGraphics, 0xF2F8FF, intensity, final_ ? 1 : 0);
            }
            matrix.popMatrix();
        }
    }
    private static Shard[] buildShards(int screenWidth, int rightRadius) {
        int cols = 6; float span = class_3532.method_15363(screenWidth * 0.2F, 70F, 150F); float step = span / (cols - 1);
        List<Shard> shardList = new ArrayList<>();
        for (int side = 0; side < 2; side++) {
            float[][] gridX = new float[cols + 1][2 * cols + 1]; float[][] gridY = new float[cols + 1][2 * cols + 1];
            for (int i = 0; i <= cols; i++) {
                for (int j = 0; j <= 2 * cols; j++) {
                    float dx = i * step + (i == 0 ? 0F : (hash(i, j, 1 + side * 40) - 0.5F) * 0.70F * step); gridX[i][j] = side == 0 ? dx : screenWidth - dx; gridY[i][j] = rightRadius + (j - cols) * step + (hash(i, j, 2 + side * 40) - 0.5F) * 0.70F * step;
                }
            }
            for (int i = 0; i < cols; i++) {
                for (int j = 0; j < 2 * cols; j++) {
                    int[][] ids = { { i, j }, { i + 1, j }, { i + 1, j + 1 }, { i, j + 1 } }; int[][][] split = hash(i, j, 3 + side * 40) < 0.5F ? new int[][][] { { ids[0], ids[1], ids[2] }, { ids[0], ids[2], ids[3] } } : new int[][][] { { ids[0], ids[1], ids[3] }, { ids[1], ids[2], ids[3] } };
                    for (int which = 0; which < 2; which++) {
                        Shard shard = new Shard();
                        for (int vertex = 0; vertex < 3; vertex++) {
                            int[] index = split[which][side == 0 ? vertex : (3 - vertex) % 3]; shard.xs[vertex] = gridX[index[0]][index[1]]; shard.ys[vertex] = gridY[index[0]][index[1]];
                        }
                        shard.centerX = (shard.xs[0] + shard.xs[1] + shard.xs[2]) / 3F; shard.centerY = (shard.ys[0] + shard.ys[1] + shard.ys[2]) / 3F;
                        float relX = side == 0 ? shard.centerX : screenWidth - shard.centerX; float relY = shard.centerY - rightRadius; float frayLength = span * (0.35F + 0.65F * hash((int) Math.floor((Math.atan2(relY, relX) + Math.PI / 2) / (Math.PI / 9)), side, 30));
                        if (relX * relX + relY * relY > frayLength * frayLength || Math.max(shard.ys[0], Math.max(shard.ys[1], shard.ys[2])) < 0) continue;
                        shard.shade = (hash(i, j, 10 + which + side * 40) - 0.5F) * 0.90F; shard.alpha = 0.9F + 0.3F * hash(i, j, 12 + which + side * 40); shardList.add(shard);
                    }
                }
            }
        }
        return shardList.toArray(new Shard[0]);
    }
    private static final class Shard {
        final float[] xs = new float[3];
        final float[] ys = new float[3];
        float centerX;
        float centerY;
        float shade;
        float alpha;
    }
    private static float hash(int x, int y, int sample) {
        int mixed = x * 374761393 + y * 668265263 + sample * 1274126177; mixed = (mixed ^ (mixed >>> 13)) * 1274126177; return (float) ((mixed ^ (mixed >>> 16)) & 0xFFFFFF) / (float) 0x1000000;
    }
    private static void drawQuad(class_332 guiGraphics, int effect, int type, float x, float y, float width, float height, float filledFrac, float alphaFrac, int headColor, int tailColor, int pulseColor) {
        drawQuadRange(guiGraphics, effect, type, x, y, width, height, 0, Math.max(LEVEL_1, Math.round(width)), filledFrac, alphaFrac, headColor, tailColor, pulseColor);
    }
    private static void drawQuadRange(class_332 guiGraphics, int effect, int type, float x, float y, float width, float height, int baseX, int maxX, float filledFrac, float alphaFrac, int headColor, int tailColor, int pulseColor) {
        int targetWidth = Math.max(LEVEL_1, Math.round(width)); int targetHeight = Math.max(LEVEL_1, Math.round(height)); int startX = class_3532.method_15340(baseX, 0, targetWidth); int spanX = Math.min(maxX, targetWidth - startX); if (spanX <= 0) { return; }
        // Fill fractions ride in the texture coordinates, effect flags and colours in the packed vertex colour.
        int startBits = Math.round(class_3532.method_15363(filledFrac, 0F, 1F) * 0xFFF); int endBits = Math.round(class_3532.method_15363(alphaFrac, 0F, 1F) * 0xFFF); int packed = (effect | type | 0x80) << 24 | class_3532.method_15340(headColor, 0, 0xFF) << 16 | class_3532.method_15340(tailColor, 0, 0xFF) << 8 | class_3532.method_15340(pulseColor, 0, 0xFF); Matrix3x2fStack matrix = guiGraphics.method_51448(); matrix.pushMatrix(); matrix.translate(x, y); matrix.scale(width / targetWidth, height / targetHeight); guiGraphics.method_25291(PIPELINE, TEXTURE, startX, 0, (float) startBits * targetWidth + startX, (float) endBits * targetHeight, spanX, targetHeight, targetWidth, targetHeight, packed); matrix.popMatrix();
    }
    private static void drawClippedQuad(class_332 guiGraphics, int effect, int type, float x, float y, float width, float height, float startX, float endX, float filledFrac, float alphaFrac, int headColor, int tailColor, int pulseColor) {
        int quality = Math.max(LEVEL_1, Math.round(width)); float scale = (float) quality / width; int baseX = Math.round((Math.max(startX, x) - x) * scale); int maxX = Math.round((Math.min(endX, x + width) - x) * scale); drawQuadRange(guiGraphics, effect, type | 0x40, x, y, width, height, baseX, maxX - baseX, filledFrac, alphaFrac, headColor, tailColor, pulseColor);
    }
    private static void drawWave(class_332 guiGraphics, IIIl state, float rowX, float bodyWidth, float rowY, float barY, float[] separators, long age) {
        float rowLeft = rowX - PAD_SMALL; float rowRight = rowX + bodyWidth + PAD_SMALL; float rowMiddle = rowX + bodyWidth / 2F; float rowSpan = bodyWidth / 2F + PAD_SMALL; float rowCenter = rowY + ROW_HEIGHT / 2F;
        float waveFade = class_3532.method_15363(1F - age / 180F, 0F, 1F); Matrix3x2fStack matrix = guiGraphics.method_51448();
        float start = rowLeft; for (int cell = 0; start < rowRight - 0.5F; cell++) {
            float hook = noise(cell, 1); float throttle = noise(cell, 2); float end = Math.min(rowRight, start + TEN + (float) Math.floor(hook * SHARD_SIZE)); if (rowRight - end < PAD_SMALL) { end = rowRight; }
            float center = (start + end) / 2F; float relation = (center - rowMiddle) / rowSpan; float progress = Math.max(0F, age / 1000F - Math.abs(relation) * 0.28F - throttle * 0.06F); float reveal = class_3532.method_15363(progress / 0.55F, 0F, 1F);
            if (reveal < 1F) {
                float side = relation < 0F ? -1F : 1F; float rise = 6F * progress + 260F * progress * progress; float offsetX = side * (8F + 14F * throttle) * progress; float spin = ((hook - 0.5F) * 2.2F + side * 0.6F) * progress; int fade = Math.round(reveal * 0xFF);
                matrix.pushMatrix(); matrix.translate(center + offsetX, rowCenter + rise); matrix.rotate(spin); matrix.translate(-center, -rowCenter);
                drawClippedQuad(guiGraphics, 1, 0, rowLeft, rowY, bodyWidth + 2 * PAD_SMALL, ROW_HEIGHT, start, end, waveFade * 0.8F, 0F, 0x0F, fade, 0);
                for (int b = 0; b < SLOT_COUNT; b++) {
                    float cellStart = Math.max(start, separators[b]); float cellEnd = Math.min(end, separators[b + 1]); if (cellEnd <= cellStart) continue;
                    drawClippedQuad(guiGraphics, 2, 1 << 5, separators[b], barY, separators[b + 1] - separators[b], ICON_SIZE, start, end, state.bars[b].do_, state.barLevels[b], 0x0F, fade, b | (b == 0 ? 8 : 0));
                }
                matrix.popMatrix();
            }
            start = end;
        }
    }
    private static float noise(int x, int y) {
        int mixed = x * -1640531535 + y * -2048144777; mixed = (mixed ^ (mixed >>> 15)) * 739982445; return (float) ((mixed ^ (mixed >>> 12)) >>> 8) / (float) 0x1000000;
    }
    private static float smoothstep(float progress) {
        return progress * progress * (3.0F - 2.0F * progress);
    }
    private static float drawEntry(class_332 guiGraphics, class_310 minecraft, II1l boss, long now, float deltaTick, float y, boolean primary) {
        IIIl state = hudStates.computeIfAbsent(boss.else_(), ignored -> { IIIl fresh = new IIIl(); fresh.startTime = now; fresh.slideStart = now; return fresh; }); float snap = lIll.do_(); int tier = class_3532.method_15340(boss.if__11(), LEVEL_1, LEVEL_4); float tierStart = boss.if__13(tier); float tierEnd = boss.for__7(tier); float completion = class_3532.method_15363((boss.try__2() - tierStart) / Math.max(tierEnd - tierStart, 1.0F), 0.0F, 1.0F);
        if (tier <= LEVEL_3 && state.lastProgress >= 0.0F && state.lastRankSlot == tier && completion < state.lastProgress - 0.0001F) { state.barLevels[tier - 1] = Math.max(state.barLevels[tier - 1], state.lastProgress); state.barTimes[tier - 1] = now + constant$20(); state.lastTime = now; } state.lastProgress = completion; state.lastRankSlot = tier;
        float recoveryAlpha = Math.max(0.0F, 1.0F - (now - state.lastTime) / 350.0F);
        if (boss.class_ > 0) { recoveryAlpha = Math.max(recoveryAlpha, boss.class_ / 10.0F); }
        float appear = class_3532.method_15363((now - state.startTime) / 1600.0F, 0.0F, 1.0F); long worldTime = boss.do__8().method_8510();
        float hitAge = boss.const_ > 0 ? boss.const_ + deltaTick : 0.0F; float exitAlpha = hitAge > 30.0F ? class_3532.method_15363((hitAge - 30.0F) / 200.0F, 0.0F, 1.0F) : 0.0F;
        long endTick = boss.do__28(); boolean hitThrottle = endTick >= 0L || hitAge > 0F; float hitAlpha = hitAge > 0F ? class_3532.method_15363(hitAge / 90.0F, 0F, 1F) : endTick >= 0L ? class_3532.method_15363((worldTime - endTick + deltaTick) / 30F, 0F, 1F) : 0F;
        float activeFill = progressOf(boss, deltaTick); int subGroups = boss.getPhase();
        int displayedTier = tier > 1 && activeFill < 0.5F ? tier - 1 : tier; float entryAlpha = (1.0F - exitAlpha) * class_3532.method_15363(appear / MIN_SCALE, 0.0F, 1.0F);
        if (entryAlpha <= 0.01F) { return y + 50.0F; }
        float popup = state.glowFade.do__2(1F, snap); float effectAlpha = entryAlpha * popup;
        boolean showFinalRank = tier == LEVEL_4 && displayedTier == LEVEL_4;
        int displayedRank = class_3532.method_15340(boss.getStaticValue(), 0, MAX_COUNT);
        if (showFinalRank && !state.wasSpecial) { state.introDone = state.introStarted; state.introStart = state.introStarted ? now : now - constant$21(); state.shakeAnim = new lIll.IIIl(0.22F); state.barFade.do__5(); state.fillFade.do__5(); state.peakLevel = 0.0F; state.lastRank = displayedRank; } else if (!showFinalRank && state.wasSpecial) { state.slideStart = now; } state.wasSpecial = showFinalRank; state.introStarted = true;
        if (showFinalRank && state.lastRank >= 0 && displayedRank > state.lastRank) { state.flashStart = now; state.peakLevel = Math.max(state.peakLevel, state.barFade.do_); state.peakUntil = now + constant$22(); } state.lastRank = displayedRank;
        long introAge = now - state.introStart; BigInteger threat = hitAge > 0F ? BigInteger.ZERO : scoreFor(displayedRank, boss.isLootPending()); BigInteger visibleThreat = introAge >= constant$23() ? threat : BigInteger.ZERO;
        float reveal = smoothstep(class_3532.method_15363((introAge - constant$24()) / 800F, 0F, 1F)); float flash = showFinalRank ? class_3532.method_15363(1F - (now - state.flashStart) / 260F, 0F, 1F) : 0F; float flash2 = flash * flash;
        float rowWidth = Math.round(state.edgeFade.do__2(class_3532.method_15363(guiGraphics.method_51421() * 0.6F, 260F, 520F), snap)); float rowLeft = Math.round((guiGraphics.method_51421() - rowWidth) / 2F);
        float fillMask = state.flashFade.do__2(recoveryAlpha > 0.5F ? 1F : 0F, snap);
        String title = constant$25(); float drawRowLeft = rowLeft; float drawRowWidth = rowWidth; boolean queued = false;
        if (showFinalRank) {
            float availableWidth = guiGraphics.method_51421(); float maximumWidth = HudType.width(guiGraphics, HudType.Face.LABEL, title, 1F, 0.6F) + 8.0F + calcLabelWidth(guiGraphics); drawRowWidth = rowWidth + Math.round(state.fillFade.do__2(Math.max(0.0F, maximumWidth - rowWidth), snap)); queued = maximumWidth + 20F > availableWidth;
            if (drawRowWidth + 20F > availableWidth) { drawRowLeft = availableWidth - 10F - drawRowWidth; } else { drawRowLeft = Math.round((availableWidth - drawRowWidth) / 2F); }
        }
        if (queued && primary) { drawShards(guiGraphics, y + ROW_HEIGHT, entryAlpha * (class_3532.method_15363((introAge - constant$26()) / 140F, 0F, 1F) * (hitThrottle ? 1F - hitAlpha : 1F)), introAge < constant$27()); }
        Matrix3x2fStack matrix = guiGraphics.method_51448(); matrix.pushMatrix();
        if (showFinalRank) { matrix.translate(Math.round(flash2 * 2.6F * (float) Math.sin(now * 0.13)), Math.round(flash2 * 1.1F * (float) Math.cos(now * 0.19))); } else { matrix.translate(fillMask * (float) Math.sin(now * 0.09) * 1.4F, 0F); }
        if (state.lastSlot != 0 && state.lastSlot != displayedTier && primary) { state.slotChangedAt = now; } state.lastSlot = displayedTier; if (primary) { IIl11.do__4((now - state.slotChangedAt) / 1000F, 0.2F, 1F, 0.9F); }
        float barY = y + ROW_HEIGHT; float[] separators = new float[SLOT_COUNT + 1]; separators[0] = rowLeft;
        for (int i = 0; i < SLOT_COUNT; i++) { separators[i + 1] = separators[i] + rowWidth * SEGMENT_WEIGHTS[i]; }
        float viewportBottom = barY + 2F; float nextY;
        if (showFinalRank) {
            nextY = drawSpecialEntry(guiGraphics, boss, state, rowLeft, rowWidth, drawRowLeft, drawRowWidth, y, now, deltaTick, worldTime, snap, entryAlpha, effectAlpha, popup, appear, title, visibleThreat, threat, introAge, reveal, flash2, hitThrottle, hitAlpha, hitAge, subGroups, primary, barY, viewportBottom, separators); if (state.introDone && introAge < constant$28()) { drawBadge(guiGraphics, minecraft, boss, state, rowLeft, barY, entryAlpha * class_3532.method_15363(1F - introAge / 400F, 0F, 1F), snap, now); }
        } else { nextY = drawStandardEntry(guiGraphics, minecraft, boss, state, rowLeft, rowWidth, y, now, deltaTick, worldTime, snap, entryAlpha, effectAlpha, popup, appear, title, tier, displayedTier, completion, recoveryAlpha, hitThrottle, hitAlpha, hitAge, subGroups, primary, barY, viewportBottom, separators); }
        if (subGroups != 0) { nextY = Illl.do__24(guiGraphics, boss, subGroups, rowLeft, rowWidth, nextY, effectAlpha, deltaTick); }
        matrix.popMatrix();
        return nextY;
    }
    private static float drawStandardEntry(class_332 guiGraphics, class_310 minecraft, II1l boss, IIIl state, float rowLeft, float rowWidth, float rowTop, long now, float deltaTick, long worldTime, float snap, float entryAlpha, float effectAlpha, float popup, float appear, String title, int tier, int displayedTier, float completion, float recoveryAlpha, boolean hitThrottle, float hitAlpha, float hitAge, int subGroups, boolean primary, float barY, float viewportBottom, float[] separators) {
        Matrix3x2fStack matrix = guiGraphics.method_51448(); matrix.pushMatrix(); matrix.translate(0F, (1.0F - popup) * -6F);
        Illl.do__13(guiGraphics, HudType.Face.LABEL, title, rowLeft + 2.0F, rowTop + 11.0F, 0F, 1.05F, 1.6F, 0xFFFAF0, effectAlpha * class_3532.method_15363(appear / 0.5F, 0F, 1F));
        long totalBudget = 0L; long usedBudget = 0L; for (int g = 1; g <= SLOT_COUNT; g++) { long budget = boss.do__26(g); totalBudget += budget; if (g > tier) { usedBudget += budget; } else if (g == tier && !(hitAge > 0F)) { usedBudget += Math.round(completion * budget); } }
        int budgetColor = recoveryAlpha > 0.4F ? mixRgb((recoveryAlpha - 0.4F) / 0.6F, 0xF0C860, 0xFFFAF0) : 0xF0C860;
        state.pulse.do_(guiGraphics, HudType.Face.DISPLAY, usedBudget, rowLeft + rowWidth, rowTop + 12.5F, 1F, budgetColor, effectAlpha, 0xFF0B0C10, 1.0F); matrix.popMatrix();
        float slotAge = class_3532.method_15363((now - state.slideStart) / 1600.0F, 0.0F, 1.0F); drawQuad(guiGraphics, 1, 0, rowLeft - PAD_SMALL, barY, rowWidth + 2 * PAD_SMALL, ROW_HEIGHT, recoveryAlpha * 0.7F, 0F, toLevel(slotAge * 1.4F), 0, 0);
        for (int b = 0; b < SLOT_COUNT; b++) {
            int group = b + 1; boolean active = group == tier && hitAge <= 0F; boolean done = group < tier || hitAge > 0F;
            float targetFill = done ? 0F : active ? completion : 1F; if (hitThrottle && active) { targetFill = Math.min(targetFill, 1F - hitAlpha); }
            float fill = state.bars[b].do__2(targetFill, snap);
            if (now > state.barTimes[b]) { state.barLevels[b] = Math.max(fill, state.barLevels[b] - 0.35F * snap); } state.barLevels[b] = Math.max(state.barLevels[b], fill); if (!active) { state.barLevels[b] = fill; }
            int decor = b | (b == 0 ? 8 : 0); int variant = (active ? 1 << 4 : 0) | (done ? 1 << 5 : 0); float slotAge2 = class_3532.method_15363(slotAge * 2.0F - b * 0.18F, 0.0F, 1.0F); int pulseMix = active && hitThrottle ? Math.round(class_3532.method_15363(hitAlpha * 1.4F, 0.0F, 1.0F) * 0xFF) : 0;
            drawQuad(guiGraphics, 2, variant, separators[b], viewportBottom, separators[b + 1] - separators[b], ICON_SIZE, fill, state.barLevels[b], (active ? Math.round(recoveryAlpha * 0xF) << 4 : 0) | toLevel(slotAge2), pulseMix, decor);
            if (active && fill > 0.004F && fill < 0.999F) { float separatorInset = b == 0 ? 0F : 2F; float segmentWidth = separators[b + 1] - separators[b] - separatorInset; IIl11.do__2(guiGraphics, separators[b] + separatorInset + segmentWidth * fill - 2F, viewportBottom + 2F, 2F, SHARD_SIZE / 2.0F, 0xFFE3A0, 0.5F * entryAlpha); }
        }
        // Badge to the left of the panel
        drawBadge(guiGraphics, minecraft, boss, state, rowLeft, barY, entryAlpha * class_3532.method_15363(appear * 1.6F, 0.0F, 1.0F), snap, now);
        float labelY = barY + ROW_HEIGHT + 2F; lI1I bossType = boss.do__29(); boolean normalPhase = subGroups == 0 && bossType != null && !bossType.if_() && boss.new__2() && hitAge <= 0F; float modeAlpha = state.iconFade.do__2(normalPhase ? 1.0F : 0.0F, snap);
        String phaseName = normalPhase ? labelFor(boss, bossType).toUpperCase(Locale.ROOT) : constant$29(); String footnote = normalPhase ? phaseName : hitAge > 0F ? constant$30() : hitThrottle ? RANK_PREFIXES[tier - 1] + constant$31() : RANK_PREFIXES[displayedTier - 1] + constant$32() + RANK_SUFFIXES[displayedTier - 1];
        if (!footnote.equals(state.currentLabel)) { state.previousLabel = state.currentLabel; state.currentLabel = footnote; state.labelChangedAt = now; } float labelAge = class_3532.method_15363((now - state.labelChangedAt) / 220.0F, 0.0F, 1.0F); float labelReveal = labelAge * labelAge * (3.0F - 2.0F * labelAge);
        float footWidth = HudType.width(guiGraphics, HudType.Face.LABEL, footnote, 0.8F, 0.9F); float textPad = normalPhase ? 0F : ICON_SIZE; float targetWidth = Math.round(footWidth + 12.0F + textPad);
        float widthReveal = state.valueFade.do__2(targetWidth, snap); float targetOffset = class_3532.method_15363(normalPhase ? rowLeft + (rowWidth - targetWidth) / 2F : separators[Math.min(displayedTier, 3) - 1], rowLeft, rowLeft + rowWidth - targetWidth);
        float textReveal = state.labelFade.do__2(targetOffset, snap); float shimmer = state.pulseFade.do__2(hitThrottle && hitAge <= 0F ? 1.0F : 0.0F, snap); float drawn = Math.round(textReveal); float drawW = Math.round(widthReveal);
        Illl.do__6(guiGraphics, drawn, labelY, drawW, 11.0F, 0x00000000, 0x00000000, 0.0F, 1.0F, effectAlpha);
        Illl.do__12(guiGraphics, drawn, labelY, drawW, 11.0F, mixRgb(shimmer, 0xF0C860, 0xFFFAF0), mixRgb(shimmer, 0x8A6024, 0xFFE3A0), effectAlpha);
        if (shimmer > 0.01F) { IIl11.do__2(guiGraphics, drawn, labelY, drawW, 11.0F, 0xFFFAF0, 0.35F * shimmer * effectAlpha); }
        int labelColor = normalPhase ? 0xF0C860 : 0xFFFAF0;
        if (labelReveal < 1F && !state.previousLabel.isEmpty()) { Illl.do__13(guiGraphics, HudType.Face.LABEL, state.previousLabel, drawn + 6.0F, labelY + 8.4F - labelReveal * 2.0F, 0, 0.8F, 0.9F, 0xFFFAF0, effectAlpha * (1.0F - labelReveal)); }
        Illl.do__13(guiGraphics, HudType.Face.LABEL, footnote, drawn + 6.0F, labelY + 8.4F + (1.0F - labelReveal) * 2.0F, 0, 0.8F, 0.9F, labelColor, effectAlpha * labelReveal);
        if (normalPhase && modeAlpha > 0.01F) {
            float remaining = 1F - class_3532.method_15363((worldTime - boss.if__14() + deltaTick) / bossType.if__3, 0F, 1F);
            HudType.box(guiGraphics, drawn + 2.0F, labelY + 9.0F, (drawW - 4.0F) * remaining, 1.0F, Illl.do__23(0xFFE3A0, effectAlpha * modeAlpha));
        } else { drawQuad(guiGraphics, 3, 0, drawn + drawW - textPad - 1F, labelY + 0.5F, 10.0F, 10.0F, 0F, 0F, 0, shimmer > 0.5F ? 255 : 0, Math.min(displayedTier, 4) - 1); }
        return labelY + 14.0F;
    }
    private static void drawBadge(class_332 guiGraphics, class_310 minecraft, II1l boss, IIIl state, float rowLeft, float rowY, float entryAlpha, float snap, long now) {
        boolean engaged = minecraft.field_1724 != null && boss.new__2() && (Il11.do__4(boss.else_()) || boss.byte__3() == minecraft.field_1724.method_5628()); float hover = state.hoverFade.do__2(engaged ? 1.0F : 0.0F, snap); float badgeX = rowLeft - PAD_SMALL - 7.0F; float badgeY = rowY + 8.0F;
        Illl.do__8(guiGraphics, badgeX, badgeY - 3.0F, 36.0F, 0.42F + 0.33F * hover, 0.2F + now / 24000.0F, 3, entryAlpha); IIl11.do_(guiGraphics, badgeX, badgeY, 2.5F, (0.8F + 0.19999999F * hover) * entryAlpha);
    }
    private static float drawSpecialEntry(class_332 guiGraphics, II1l boss, IIIl state, float rowLeft, float rowWidth, float titleLeft, float titleWidth, float rowTop, long now, float deltaTick, long worldTime, float snap, float entryAlpha, float effectAlpha, float popup, float appear, String title, BigInteger visibleScore, BigInteger threat, long introAge, float reveal, float flash2, boolean hitThrottle, float hitAlpha, float hitAge, int subGroups, boolean primary, float barY, float viewportBottom, float[] separators) {
        Matrix3x2fStack matrix = guiGraphics.method_51448(); float plateLeft = titleLeft - PAD_TINY; float plateWidth = titleWidth + 2 * PAD_TINY;
        if (state.introDone && introAge < constant$33()) { drawWave(guiGraphics, state, rowLeft, rowWidth, barY, viewportBottom, separators, introAge); }
        float targetFill = introAge < constant$34() ? 0F : (float) (threat.doubleValue() / MAX_VALUE.doubleValue()); float fill = state.barFade.do__2(targetFill, snap);
        if (now > state.peakUntil) { state.peakLevel = Math.max(fill, state.peakLevel - 0.35F * snap); } state.peakLevel = Math.max(state.peakLevel, fill);
        float plateAlpha = reveal * (hitThrottle ? 1.0F - hitAlpha : 1.0F); if (plateAlpha > 0.001F) { drawQuad(guiGraphics, 4, 0, plateLeft, rowTop, plateWidth, ROW_HEIGHT + ROW_HEIGHT, fill, plateAlpha, Math.round(entryAlpha * 0xFF), Math.round(flash2 * 0xFF), Math.round(state.peakLevel * 0xFF)); }
        float scale = HudType.density(guiGraphics); int shadowColor = 0xFF0B0C10; matrix.pushMatrix(); matrix.translate(0F, Math.round((1.0F - popup) * -6F));
        HudType.drawEdged(guiGraphics, HudType.Face.LABEL, title, titleLeft, rowTop + 15.0F, 0F, 1F, 0.6F, HudType.Paint.flat(0xFFFFFAF0), effectAlpha * class_3532.method_15363(appear / 0.5F, 0F, 1F), shadowColor, scale); float sealAlpha = effectAlpha * class_3532.method_15363(reveal * 2.0F - 1.0F, 0F, 1F); if (sealAlpha > 0.01F) { state.shakeAnim.do__3(guiGraphics, HudType.Face.DISPLAY, visibleScore, titleLeft + titleWidth, rowTop + 15.0F, 1F, 0xFFE3A0, 0xFFFFFF, sealAlpha, shadowColor, scale); } matrix.popMatrix();
        float nextRowY = rowTop + 32.0F + 9.0F; lI1I bossType = boss.do__29(); boolean normalPhase = subGroups == 0 && bossType != null && !bossType.if_() && boss.new__2() && hitAge <= 0F; float modeAlpha = state.iconFade.do__2(normalPhase ? 1.0F : 0.0F, snap);
        String phaseName = normalPhase ? labelFor(boss, bossType).toUpperCase(Locale.ROOT) : constant$35(); String footnote = normalPhase ? phaseName : hitAge > 0F ? constant$36() : hitThrottle ? constant$37() : constant$38() + RANK_SUFFIXES[3]; int labelColor = normalPhase ? 0xF0C860 : hitThrottle ? 0xFFFAF0 : 0xC6CCD6; float anchorLeft = Math.max(titleLeft, PAD_SMALL);
        HudType.drawEdged(guiGraphics, HudType.Face.LABEL, footnote, anchorLeft, nextRowY, 0F, 1F, 0.6F, HudType.Paint.flat(0xFF000000 | labelColor), effectAlpha, shadowColor, scale);
        if (normalPhase && modeAlpha > 0.01F) { float remaining = 1F - class_3532.method_15363((worldTime - boss.if__14() + deltaTick) / bossType.if__3, 0F, 1F); HudType.box(guiGraphics, anchorLeft, nextRowY + 2.0F, Math.round(HudType.width(guiGraphics, HudType.Face.LABEL, footnote, 1F, 0.6F) * remaining), 1.0F, Illl.do__23(0xFFE3A0, effectAlpha * modeAlpha)); } return rowTop + 32.0F + 14.0F;
    }
    // Mixes two RGB colours channel by channel.
    private static int mixRgb(float t, int from, int to) {
        return Math.round(class_3532.method_16439(t, from >> 16 & 0xFF, to >> 16 & 0xFF)) << 16
                | Math.round(class_3532.method_16439(t, from >> 8 & 0xFF, to >> 8 & 0xFF)) << 8
                | Math.round(class_3532.method_16439(t, from & 0xFF, to & 0xFF));
    }

    private static int toLevel(float intensity) {
        return class_3532.method_15340(Math.round(class_3532.method_15363(intensity, 0F, 1F) * 15), 0, 15);
    }
    private static float progressOf(II1l boss, float deltaTick) {
        if (boss.if__11() < 2) { return 1F; } long endTick = boss.getLastAttackTick(); if (endTick <= 0L) { return 1F; } return class_3532.method_15363((boss.do__8().method_8510() - endTick + deltaTick - 20.0F) / 50.0F, 0.0F, 1.0F);
    }
    // Bootstrap that decodes the constants below; it is found by name, and the caller's class name is part of the key.
    private static Object zYL(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x81a0538; char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) { seed = seed * 1103515245 + 12345; chars[i] ^= seed >>> 16; }
        if (type == long.class) { return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3]; }
        if (type == int.class) { return chars[0] << 16 | chars[1]; }
        return new String(chars).intern();
    }
    private static String constant$0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) { try { linked = Linkage.keep(0, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(0, null, error); } }
        return (String) linked.get();
    }
    private static MethodHandle handle$0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) { try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(II1I.class, "", type$0()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); } }
        return (MethodHandle) linked.get();
    }
    private static MethodType type$0() {
        Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, Class.class, String.class }; return MethodType.methodType(Object.class, parameters);
    }
    private static String constant$1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) { try { linked = Linkage.keep(2, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); } }
        return (String) linked.get();
    }
    private static String constant$2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) { try { linked = Linkage.keep(3, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(3, null, error); } }
        return (String) linked.get();
    }
    private static String constant$3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) { try { linked = Linkage.keep(4, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); } }
        return (String) linked.get();
    }
    private static String constant$4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) { try { linked = Linkage.keep(5, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(5, null, error); } }
        return (String) linked.get();
    }
    private static String constant$5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) { try { linked = Linkage.keep(6, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); } }
        return (String) linked.get();
    }
    private static String constant$6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) { try { linked = Linkage.keep(7, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(7, null, error); } }
        return (String) linked.get();
    }
    private static String constant$7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) { try { linked = Linkage.keep(8, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); } }
        return (String) linked.get();
    }
    private static String constant$8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) { try { linked = Linkage.keep(9, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(9, null, error); } }
        return (String) linked.get();
    }
    private static String constant$9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) { try { linked = Linkage.keep(10, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(10, null, error); } }
        return (String) linked.get();
    }
    private static String constant$10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) { try { linked = Linkage.keep(11, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(11, null, error); } }
        return (String) linked.get();
    }
    private static String constant$11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) { try { linked = Linkage.keep(12, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(12, null, error); } }
        return (String) linked.get();
    }
    private static String constant$12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) { try { linked = Linkage.keep(13, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(13, null, error); } }
        return (String) linked.get();
    }
    private static String constant$13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) { try { linked = Linkage.keep(14, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(14, null, error); } }
        return (String) linked.get();
    }
    private static String constant$14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) { try { linked = Linkage.keep(15, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(15, null, error); } }
        return (String) linked.get();
    }
    private static String constant$15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) { try { linked = Linkage.keep(16, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(16, null, error); } }
        return (String) linked.get();
    }
    private static long constant$16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) { try { linked = Linkage.keep(17, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(17, null, error); } }
        return (long) linked.get();
    }
    private static String constant$17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) { try { linked = Linkage.keep(18, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(18, null, error); } }
        return (String) linked.get();
    }
    private static String constant$18() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) { try { linked = Linkage.keep(19, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(19, null, error); } }
        return (String) linked.get();
    }
    private static String constant$19() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) { try { linked = Linkage.keep(20, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(20, null, error); } }
        return (String) linked.get();
    }
    private static long constant$20() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) { try { linked = Linkage.keep(21, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(21, null, error); } }
        return (long) linked.get();
    }
    private static long constant$21() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) { try { linked = Linkage.keep(22, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(22, null, error); } }
        return (long) linked.get();
    }
    private static long constant$22() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) { try { linked = Linkage.keep(23, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(23, null, error); } }
        return (long) linked.get();
    }
    private static long constant$23() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) { try { linked = Linkage.keep(24, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(24, null, error); } }
        return (long) linked.get();
    }
    private static long constant$24() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) { try { linked = Linkage.keep(25, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(25, null, error); } }
        return (long) linked.get();
    }
    private static String constant$25() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) { try { linked = Linkage.keep(26, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(26, null, error); } }
        return (String) linked.get();
    }
    private static long constant$26() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) { try { linked = Linkage.keep(27, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(27, null, error); } }
        return (long) linked.get();
    }
    private static long constant$27() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) { try { linked = Linkage.keep(28, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(28, null, error); } }
        return (long) linked.get();
    }
    private static long constant$28() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) { try { linked = Linkage.keep(29, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(29, null, error); } }
        return (long) linked.get();
    }
    private static String constant$29() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) { try { linked = Linkage.keep(30, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(30, null, error); } }
        return (String) linked.get();
    }
    private static String constant$30() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) { try { linked = Linkage.keep(31, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(31, null, error); } }
        return (String) linked.get();
    }
    private static String constant$31() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) { try { linked = Linkage.keep(32, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(32, null, error); } }
        return (String) linked.get();
    }
    private static String constant$32() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) { try { linked = Linkage.keep(33, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(33, null, error); } }
        return (String) linked.get();
    }
    private static long constant$33() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) { try { linked = Linkage.keep(34, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(34, null, error); } }
        return (long) linked.get();
    }
    private static long constant$34() {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) { try { linked = Linkage.keep(35, Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(35, null, error); } }
        return (long) linked.get();
    }
    private static String constant$35() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) { try { linked = Linkage.keep(36, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(36, null, error); } }
        return (String) linked.get();
    }
    private static String constant$36() {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) { try { linked = Linkage.keep(37, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(37, null, error); } }
        return (String) linked.get();
    }
    private static String constant$37() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) { try { linked = Linkage.keep(38, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(38, null, error); } }
        return (String) linked.get();
    }
    private static String constant$38() {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) { try { linked = Linkage.keep(39, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(39, null, error); } }
        return (String) linked.get();
    }
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(46);
        final Object value; final LinkageError error;
        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
        static Linkage keep(int slot, Object value, LinkageError error) { cells.compareAndSet(slot, null, new Linkage(value, error)); return cells.get(slot); }
        Object get() { if (error != null) { throw error; } return value; }
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try { Object value = bootstrap.invokeWithArguments(arguments); if (!(value instanceof CallSite site)) { throw new ClassCastException(); } if (!site.getTarget().type().equals(arguments[2])) { throw new WrongMethodTypeException(); } return site; }
            catch (Error error) { throw error; } catch (Throwable thrown) { throw new BootstrapMethodError(thrown); }
        }
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try { if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) { throw new BootstrapMethodError(); } return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments)); }
            catch (Error error) { throw error; } catch (Throwable thrown) { throw new BootstrapMethodError(thrown); }
        }
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError cause) { return cause; } LinkageError failure = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) { failure = new IllegalAccessError(thrown.getMessage()); } if (thrown instanceof NoSuchMethodException) { failure = new NoSuchMethodError(thrown.getMessage()); } if (thrown instanceof NoSuchFieldException) { failure = new NoSuchFieldError(thrown.getMessage()); } failure.initCause(thrown.getCause() == null ? thrown : thrown.getCause()); return failure;
        }
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T { throw (T) thrown; }
    }
    // Per-boss HUD state; its class name is part of the key that decodes its constants (see duy).
    private static final class IIIl {
        final lIll.III1[] bars = new lIll.III1[SLOT_COUNT];
        final float[] barLevels = new float[SLOT_COUNT];
        final long[] barTimes = new long[SLOT_COUNT];
        final lIll.III1 labelFade = new lIll.III1(0.16F);
        final lIll.III1 valueFade = new lIll.III1(0.12F);
        final lIll.III1 flashFade = new lIll.III1(0.05F);
        final lIll.III1 iconFade = new lIll.III1(0.08F);
        final lIll.III1 hoverFade = new lIll.III1(0.08F);
        final lIll.III1 edgeFade = new lIll.III1(0.12F);
        final lIll.III1 fillFade = new lIll.III1(0.12F);
        final lIll.III1 pulseFade = new lIll.III1(0.10F);
        final lIll.III1 glowFade = new lIll.III1(0.08F);
        final lIll.IIIl pulse = new lIll.IIIl(0.07F);
        lIll.IIIl shakeAnim = new lIll.IIIl(0.22F);
        final lIll.III1 barFade = new lIll.III1(0.12F);
        float peakLevel; long peakUntil; boolean wasSpecial; boolean introDone; long introStart; long flashStart = constant$39(); int lastRank = -1; long slideStart; boolean introStarted; String currentLabel = constant$40(); String previousLabel = constant$41(); long labelChangedAt; long lastTime = constant$42(); long startTime; float lastProgress = -1.0F; int lastRankSlot; int lastSlot; long slotChangedAt = constant$43();
        IIIl() { for (int i = 0; i < SLOT_COUNT; i++) { bars[i] = new lIll.III1(0.05F); } }
        // Bootstrap for this class's constants; found by name.
        private static Object duy(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
            int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x85ac42ed; char[] chars = encoded.toCharArray();
            for (int i = 0; i < chars.length; i++) { seed = seed * 1103515245 + 12345; chars[i] ^= seed >>> 16; }
            if (type == long.class) { return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3]; }
            if (type == int.class) { return chars[0] << 16 | chars[1]; }
            return new String(chars).intern();
        }
        private static long constant$39() {
            Linkage linked = Linkage.cells.get(40);
            if (linked == null) { try { linked = Linkage.keep(40, Linkage.constant(handle$1(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(40, null, error); } }
            return (long) linked.get();
        }
        private static MethodHandle handle$1() {
            Linkage linked = Linkage.cells.get(41);
            if (linked == null) { try { linked = Linkage.keep(41, MethodHandles.lookup().findStatic(IIIl.class, "", type$1()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(41, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(41, null, error); } }
            return (MethodHandle) linked.get();
        }
        private static MethodType type$1() {
            Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, Class.class, String.class }; return MethodType.methodType(Object.class, parameters);
        }
        private static String constant$40() {
            Linkage linked = Linkage.cells.get(42);
            if (linked == null) { try { linked = Linkage.keep(42, Linkage.constant(handle$1(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(42, null, error); } }
            return (String) linked.get();
        }
        private static String constant$41() {
            Linkage linked = Linkage.cells.get(43);
            if (linked == null) { try { linked = Linkage.keep(43, Linkage.constant(handle$1(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(43, null, error); } }
            return (String) linked.get();
        }
        private static long constant$42() {
            Linkage linked = Linkage.cells.get(44);
            if (linked == null) { try { linked = Linkage.keep(44, Linkage.constant(handle$1(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(44, null, error); } }
            return (long) linked.get();
        }
        private static long constant$43() {
            Linkage linked = Linkage.cells.get(45);
            if (linked == null) { try { linked = Linkage.keep(45, Linkage.constant(handle$1(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(45, null, error); } }
            return (long) linked.get();
        }
    }
}
