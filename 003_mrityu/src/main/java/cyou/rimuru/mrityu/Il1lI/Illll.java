package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3562;
import net.minecraft.class_4076;
import net.minecraft.class_638;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL21;
import org.lwjgl.opengl.GL30;

public final class Illll {

    // Light grid in world space; its height starts at the base level.
    private static final int W = 103;                                  // grid width (x)
    private static final int H = 215;                                  // grid depth (z)
    private static final int LAYERS = 86;                              // grid height (y)
    private static final double MARGIN = 8.0;                          // capture margin around the grid
    private static final int ATLAS_COLUMNS = 10;
    private static final int ATLAS_ROWS = 9;
    private static final int WARMUP_LAYERS = 12;                       // layers per frame until the atlas is full
    private static final int STEADY_LAYERS = 1;

    private static final int MAX_ORBS = 32;
    private static final int MAX_HITS = 32;
    private static final float GLOW_K = 120.0f;
    private static final float AO_SCALE = 0.72f;
    private static final float AO_K = 0.15f;
    private static final float AP_LENGTH = 0.32f;
    private static final float RIM_NEAR = 0.02f;
    private static final float RIM_FAR = 0.12f;
    private static final float LIGHT_K = 0.6f;
    private static final float FOG_K = 0.005f;                        // density
    private static final float MAX_LIGHT = 0.5f;
    private static final float ALPHA_K = 0.3f;
    private static final float WOBBLE = 0.012f;             // ORB_WOBBLE
    private static final float SIZE_A = 90.0f;                     // ORB_SIZE_A
    private static final float SIZE_C = 0.12f;                 // ORB_SIZE_C
    private static final float HEIGHT_A = 16.5f;
    private static final float HEIGHT_B = 18.5f;
    private static final float PULSE = 0.07f;
    private static final float FADE_SECONDS = 0.5f;

    private static final float H_CULL = 0.75f;
    private static final float V_CULL = 0.95f;
    private static final float CULL_START = 80.0f;
    private static final float CULL_END = 160.0f;
    private static final float COV_EXPAND = 0.175f;

    // Scratch storage reused every frame; everything here runs on the render thread.
    private static final Matrix4f viewProj = new Matrix4f();
    private static final Vector4f tmpVec = new Vector4f();

    private static final float[] orbs = new float[MAX_ORBS * 4];
    private static final float[] hitPos = new float[MAX_HITS * 4];
    private static final float[] hitA = new float[MAX_HITS * 4];
    private static final float[] hitB = new float[MAX_HITS * 4];
    private static final float[] hitWeights = new float[MAX_HITS];
    private static final float[] params = new float[8];
    private static final float[] paramsA = new float[7 * 4];
    private static final float[] paramsB = new float[paramsA.length];

    private static final int[] topIdx = new int[MAX_HITS];
    private static final float[] topScore = new float[MAX_HITS];
    private static final float[] rect = new float[4];
    private static final float[] bounds = new float[4];

    private static final int[] glState = new int[7];
    private static final ByteBuffer pixels = BufferUtils.createByteBuffer(W * H);

    // ---- base state ---------------------------------------------------------
    private static double[] samples = new double[0];
    private static int sampleCount;
    private static float[] rectsA = new float[0];
    private static float[] rectsB = new float[0];
    private static float[] weights = new float[0];
    private static int cachedKey = Integer.MIN_VALUE;

    private static int originX, originY, originZ;
    private static double baseY;
    private static class_243 center = class_243.field_1353;

    private static int texA;
    private static int texB;

    private static int cursor;
    private static int filled;

    private static float fade;
    private static float scale = 1.0f;
    private static float time;
    private static long lastNanos;

    private Illll() {
    }

    // ---- frame entry --------------------------------------------------------

    public static boolean do_(float tickDelta) {
        var mc = class_310.method_1551();
        int formationId = Il1II.do__6();
        if (mc.field_1687 == null || mc.field_1724 == null
                || formationId == -1
                || mc.field_1687.method_27983() != class_1937.field_25179) {
            resetState();
            return false;
        }

        if (cachedKey != formationId) {
            rebuildTexture(formationId);
        }

        var cameraPos = IIIlI.do__15();
        float radius = Illl1.if__3(tickDelta);
        if (radius <= 0.0f || !inBounds(cameraPos)) {
            filled = 0;
            fade = 0.0f;
            lastNanos = 0L;
            return false;
        }

        long now = System.nanoTime();
        float dt = lastNanos == 0L ? 0.0f : Math.min((now - lastNanos) / 1_000_000_000.0f, 0.1f);
        lastNanos = now;
        time = (mc.field_1687.method_75260() % period() + tickDelta) / 20.0f;
        scale = Illl1.for__2(tickDelta) * radius;

        updateTexture(mc.field_1687);

        viewProj.set(IIIlI.if__2()).mul(IIIlI.do__11());
        fillOrbParams(cameraPos, mc.field_1773.method_3193());
        boolean rendered = collectHits(mc, cameraPos);

        if (filled >= LAYERS) {
            fade = Math.min(1.0f, fade + dt / FADE_SECONDS);
            uploadUniforms(mc, cameraPos, tickDelta);
            rendered = true;
        }
        return rendered;
    }

    // ---- grid ----------------------------------------------------------------

    private static void rebuildTexture(int formationId) {
        resetState();

        originX = -32819;
        originZ = 32634;
        baseY = lIll1.do__7(formationId);
        originY = class_3532.method_15357(baseY);

        List<lIll1.IIII> pendings = lIll1.do__14(formationId);
        sampleCount = Math.min(pendings.size(), MAX_ORBS);
        samples = new double[sampleCount * 4];
        for (int i = 0; i < sampleCount; i++) {
            var pending = pendings.get(i);
            samples[i * 4] = pending.do_().field_1352;
            samples[i * 4 + 1] = pending.do_().field_1351;
            samples[i * 4 + 2] = pending.do_().field_1350;
            samples[i * 4 + 3] = pending.do__2();
        }
        rectsA = new float[sampleCount * 4];
        rectsB = new float[sampleCount * 4];
        weights = new float[sampleCount];

        var anchor = class_243.field_1353;
        for (int i = 0; i < 8; i++) {
            anchor = anchor.method_1019(lIll1.do__18(i, formationId));
        }
        center = anchor.method_1021(0.125);

        // texA holds the light layers as a 10 x 9 atlas of grid slices;
        // texB is a single-layer mask over the grid columns.
        saveGlState();
        try {
            texA = createTexture(ATLAS_COLUMNS * W, ATLAS_ROWS * H);
            texB = createTexture(W, H);
            for (int row = 0; row < H; row++) {
                for (int col = 0; col < W; col++) {
                    boolean bright = !lIll1.do__8(originX + col + 0.5, originZ + row + 0.5);
                    pixels.put(row * W + col, (byte) (bright ? 255 : 0));
                }
            }
            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, W, H, GL11.GL_RED, GL11.GL_UNSIGNED_BYTE, pixels);
        } finally {
            restoreGlState();
        }

        cursor = 0;
        filled = 0;
        cachedKey = formationId;
    }

    private static void resetState() {
        if (texA != 0) {
            GL11.glDeleteTextures(texA);
            texA = 0;
        }
        if (texB != 0) {
            GL11.glDeleteTextures(texB);
            texB = 0;
        }
        cachedKey = Integer.MIN_VALUE;
        filled = 0;
        fade = 0.0f;
        lastNanos = 0L;
    }

    private static boolean inBounds(class_243 pos) {
        return pos.field_1352 > originX - MARGIN && pos.field_1352 < originX + W + MARGIN
                && pos.field_1350 > originZ - MARGIN && pos.field_1350 < originZ + H + MARGIN
                && pos.field_1351 > originY - MARGIN && pos.field_1351 < originY + LAYERS + MARGIN;
    }

    private static void updateTexture(class_638 level) {
        int rows = filled < LAYERS ? WARMUP_LAYERS : STEADY_LAYERS;
        var sections = level.method_22336().method_15562(class_1944.field_9282);

        saveGlState();
        try {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, texA);
            for (int i = 0; i < rows; i++) {
                fillSlice(sections, cursor);
                GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0,
                        (cursor % ATLAS_COLUMNS) * W, (cursor / ATLAS_COLUMNS) * H,
                        W, H, GL11.GL_RED, GL11.GL_UNSIGNED_BYTE, pixels);
                cursor = (cursor + 1) % LAYERS;
                filled = Math.min(LAYERS, filled + 1);
            }
        } finally {
            restoreGlState();
        }
    }

    private static void fillSlice(class_3562 sections, int slice) {
        int y = originY + slice;
        int sy = class_4076.method_18675(y);
        int ly = y & 15;

        for (int cxStart = originX; cxStart < originX + W; ) {
            int sx = cxStart >> 4;
            int minX = Math.min(originX + W, (sx + 1) << 4);
            for (int czStart = originZ; czStart < originZ + H; ) {
                int sz = czStart >> 4;
                int minZ = Math.min(originZ + H, (sz + 1) << 4);
                var section = sections.method_15544(class_4076.method_18676(sx, sy, sz));
                for (int z = czStart; z < minZ; z++) {
                    int row = (z - originZ) * W - originX;
                    for (int x = cxStart; x < minX; x++) {
                        byte value = (byte) (section == null ? 0 : section.method_12139(x & 15, ly, z & 15) * 17);
                        pixels.put(row + x, value);
                    }
                }
                czStart = minZ;
            }
            cxStart = minX;
        }
    }

    // ---- uniforms ------------------------------------------------------------

    private static void uploadUniforms(class_310 mc, class_243 cameraPos, float tickDelta) {
        for (int i = 0; i < MAX_ORBS; i++) {
            int o = i * 4;
            if (i >= sampleCount) {
                orbs[o + 3] = 0.0f;
            } else {
                double weight = samples[o + 3];
                orbs[o] = (float) (samples[o] - cameraPos.field_1352);
                orbs[o + 1] = (float) (samples[o + 1] - cameraPos.field_1351);
                orbs[o + 2] = (float) (samples[o + 2] - cameraPos.field_1350);
                orbs[o + 3] = (float) (weight * weight) * wobble(i);
            }
        }

        var player = mc.field_1724;
        float darkness = player.method_66279(class_1294.field_38092, tickDelta)
                * mc.field_1690.method_42472().method_41753().floatValue();
        float maxLight = Math.max(0.0f, mc.field_1690.method_42473().method_41753().floatValue() - darkness);
        float nightVision = player.method_6059(class_1294.field_5925) ? class_757.method_3174(player, tickDelta) : 0.0f;
        float count = sampleCount;
        float group = fade * scale;
        float originDx = (float) (originX - cameraPos.field_1352);
        float originDy = (float) (originY - cameraPos.field_1351);
        float originDz = (float) (originZ - cameraPos.field_1350);
        float baseDelta = (float) (baseY - cameraPos.field_1351);
        int viewA = texA;
        int viewB = texB;

        // Slots 2 to 11 are filled by fillOrbParams.
        paramsA[0] = FOG_K * group;               // density
        paramsA[1] = AP_LENGTH * group;
        paramsA[12] = SIZE_A;
        paramsA[13] = 0.0f;                       // pass flag, 1 in the second pass
        paramsA[14] = SIZE_C;
        paramsA[16] = (float) (-32767.5 - cameraPos.field_1352);
        paramsA[17] = (float) (32825.5 - cameraPos.field_1350);
        paramsA[18] = HEIGHT_A;
        paramsA[19] = HEIGHT_B;
        paramsA[20] = baseDelta;
        paramsA[21] = baseDelta + 50.0f;
        paramsA[22] = 0.35f * group;
        paramsA[23] = 0.85f;
        paramsA[24] = 0.075f * group;
        paramsA[25] = 0.055f * group;
        paramsA[26] = 0.03f * group;
        paramsA[27] = 0.00267f * group;

        System.arraycopy(paramsA, 0, paramsB, 0, paramsA.length);
        paramsB[13] = 1.0f;

        // Two passes that differ only in the pass flag.
        for (int pass = 0; pass < 2; pass++) {
            boolean refinement = pass == 1;
            float[] passParams = refinement ? paramsB : paramsA;

            IIllI.do__2(programA(), refinement, uniforms -> {
                uniforms.glTexture(uniform2(), viewA);
                uniforms.glTexture(uniform3(), viewB);
                uniforms.vec4s(uniform4(), orbs);
                uniforms.vec4s(uniform5(), passParams);
                uniforms.f4(uniform6(), count, GLOW_K * group, AO_SCALE, AO_K * group);
                uniforms.f4(uniform7(), originDx, originDy, originDz, maxLight);
                uniforms.f4(uniform8(), baseDelta, nightVision, ATLAS_COLUMNS, ATLAS_ROWS);
                uniforms.f4(uniform9(), W, LAYERS, H, LIGHT_K * group);
                uniforms.f1(uniform10(), LIGHT_K);
            });
        }
    }

    // ---- orbs ----------------------------------------------------------------

    private static boolean collectHits(class_310 mc, class_243 cameraPos) {
        Matrix4f projection = IIIlI.if__2();
        float tanX = projection.m00();
        float tanY = projection.m11();

        float viewDistance = mc.field_1773.method_3193();
        float baseDelta = (float) (baseY - cameraPos.field_1351);
        boolean belowBase = baseDelta < 0.0f;

        int count = samples.length / 4;
        int hitCount = 0;

        for (int i = 0; i < count; i++) {
            int o = i * 4;
            float dx = (float) (samples[o] - cameraPos.field_1352);
            float dy = (float) (samples[o + 1] - cameraPos.field_1351);
            float dz = (float) (samples[o + 2] - cameraPos.field_1350);
            float weight = (float) samples[o + 3];

            float distance = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
            float nearby = 1.0f - smoothstep(distance, viewDistance * H_CULL, viewDistance * V_CULL);
            if (nearby <= 0.0f) {
                continue;
            }

            float radius = orbRadius(weight);
            boolean direct = projectRect(dx, dy, dz, radius, tanX, tanY);
            System.arraycopy(rect, 0, rectsA, o, 4);

            // Below the base level the orb is also mirrored across it, with a
            // radius grown by distance.
            float reach = (float) Math.sqrt(radius * radius
                    + square(COV_EXPAND * distance));
            boolean mirrored = belowBase && projectRect(dx, 2.0f * baseDelta - dy, dz, reach, tanX, tanY);
            if (mirrored) {
                rect[1] = 0.0f;                        // the mirrored rect reaches the lower screen edge
            }
            System.arraycopy(rect, 0, rectsB, o, 4);
            if (!mirrored) {
                resetRect(rectsB, o);
            }

            if (!direct && !mirrored) {
                continue;
            }

            weights[i] = wobble(i) * nearby * (1.0f - smoothstep(distance, CULL_START, CULL_END));

            float score = weight * weight * nearby / Math.max(distance * distance, 4.0f);
            if (hitCount == MAX_HITS && !(score > topScore[MAX_HITS - 1])) {
                continue;
            }
            int slot = Math.min(hitCount, MAX_HITS - 1);
            while (slot > 0 && topScore[slot - 1] < score) {        // keep the strongest ones
                topIdx[slot] = topIdx[slot - 1];
                topScore[slot] = topScore[slot - 1];
                slot--;
            }
            topIdx[slot] = i;
            topScore[slot] = score;
            if (hitCount < MAX_HITS) {
                hitCount++;
            }
        }

        if (hitCount == 0) {
            return false;
        }

        bounds[0] = bounds[1] = 1.0f;
        bounds[2] = bounds[3] = 0.0f;
        for (int i = 0; i < hitCount; i++) {
            int src = topIdx[i];
            int o = src * 4;
            int dst = i * 4;
            hitPos[dst] = (float) (samples[o] - cameraPos.field_1352);
            hitPos[dst + 1] = (float) (samples[o + 1] - cameraPos.field_1351);
            hitPos[dst + 2] = (float) (samples[o + 2] - cameraPos.field_1350);
            hitPos[dst + 3] = (float) samples[o + 3];
            System.arraycopy(rectsA, o, hitA, dst, 4);
            System.arraycopy(rectsB, o, hitB, dst, 4);
            hitWeights[i] = weights[src] * scale;
            expandBounds(hitA, dst);
            expandBounds(hitB, dst);
        }
        for (int i = hitCount; i < MAX_HITS; i++) {
            hitWeights[i] = 0.0f;
        }

        params[0] = AO_K;
        params[1] = AP_LENGTH;
        params[4] = (float) (cameraPos.field_1352 - (-32768.0));
        params[5] = (float) (cameraPos.field_1351 - originY);
        params[6] = (float) (cameraPos.field_1350 - 32767.0);

        float hits = hitCount;
        float now = time;
        float baseDx = (float) (originX - cameraPos.field_1352);
        float baseDz = (float) (originZ - cameraPos.field_1350);
        float minX = bounds[0];
        float minY = bounds[1];
        float maxX = bounds[2];
        float maxY = bounds[3];
        int viewB = texB;

        IIllI.do_(programB(), uniforms -> {
            uniforms.glTexture(uniform12(), viewB);
            uniforms.vec4s(uniform13(), hitPos);
            uniforms.vec4s(uniform14(), hitA);
            uniforms.vec4s(uniform15(), hitB);
            uniforms.vec4s(uniform16(), hitWeights);
            uniforms.vec4s(uniform17(), params);
            uniforms.f4(uniform18(), hits, now, baseDelta, PULSE);
            uniforms.f4(uniform19(), RIM_NEAR * scale, RIM_FAR * scale, 0.0f, 0.0f);
            uniforms.f1(uniform20(), LIGHT_K);
            uniforms.f4(uniform21(), baseDx, baseDz, W, H);
            uniforms.f4(uniform22(), minX, minY, maxX, maxY);
        });
        return true;
    }

    private static void fillOrbParams(class_243 cameraPos, float viewDistance) {
        float dx = (float) (center.field_1352 - cameraPos.field_1352);
        float dy = (float) (center.field_1351 - cameraPos.field_1351);
        float dz = (float) (center.field_1350 - cameraPos.field_1350);

        viewProj.transform(tmpVec.set(dx, dy, dz, 1.0f));
        float depth = tmpVec.w;

        float screenX = 0.0f;
        float screenY = 0.0f;
        float alpha = 0.0f;
        if (depth > 2.0f) {
            screenX = tmpVec.x / depth * 0.5f + 0.5f;
            screenY = tmpVec.y / depth * 0.5f + 0.5f;
            float distance = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
            float fromCenter = Math.max(Math.abs(screenX - 0.5f), Math.abs(screenY - 0.5f));
            alpha = (1.0f - smoothstep(fromCenter, 0.5f, 0.6f))
                    * (1.0f - smoothstep(distance, viewDistance * 0.75f, viewDistance * 0.95f));
        }

        paramsA[2] = MAX_LIGHT * scale;
        paramsA[3] = WOBBLE;
        paramsA[4] = screenX;
        paramsA[5] = screenY;
        paramsA[6] = depth;
        paramsA[7] = alpha;
        paramsA[8] = dx;
        paramsA[9] = dy;
        paramsA[10] = dz;
        paramsA[11] = ALPHA_K;
    }

    private static float orbRadius(float weight) {
        return 2.5f * (3.0f + 9.0f * weight);
    }

    // ---- projection ----------------------------------------------------------

    /**
     * Projects a camera-relative centre and radius, writing the overlap with the
     * [0, 1] viewport into {@link #rect}. Returns false if nothing is visible.
     */
    private static boolean projectRect(float rx, float ry, float rz, float radius, float tanX, float tanY) {
        viewProj.transform(tmpVec.set(rx, ry, rz, 1.0f));
        float w = tmpVec.w;

        if (w < radius) {
            if (w > -radius && rx * rx + ry * ry + rz * rz < square(radius * 1.5f)) {
                rect[0] = rect[1] = 0.0f;
                rect[2] = rect[3] = 1.0f;
                return true;
            }
            if (w <= 0.05f) {
                resetRect(rect, 0);
                return false;
            }
        }

        float centreX = tmpVec.x / w * 0.5f + 0.5f;
        float centreY = tmpVec.y / w * 0.5f + 0.5f;
        float halfY = 0.6f * radius * tanY / w;
        float halfX = halfY * tanX / tanY;                // corrected for the aspect ratio
        if (centreX + halfX < 0.0f || centreX - halfX > 1.0f
                || centreY + halfY < 0.0f || centreY - halfY > 1.0f) {
            resetRect(rect, 0);
            return false;
        }

        rect[0] = Math.max(0.0f, centreX - halfX);
        rect[1] = Math.max(0.0f, centreY - halfY);
        rect[2] = Math.min(1.0f, centreX + halfX);
        rect[3] = Math.min(1.0f, centreY + halfY);
        return true;
    }

    private static void expandBounds(float[] source, int offset) {
        if (!(source[offset] <= source[offset + 2])) {
            return;                                               // empty rect
        }
        bounds[0] = Math.min(bounds[0], source[offset]);
        bounds[1] = Math.min(bounds[1], source[offset + 1]);
        bounds[2] = Math.max(bounds[2], source[offset + 2]);
        bounds[3] = Math.max(bounds[3], source[offset + 3]);
    }

    private static void resetRect(float[] target, int offset) {
        target[offset] = target[offset + 1] = 2.0f;
        target[offset + 2] = target[offset + 3] = -1.0f;
    }

    // ---- small helpers -------------------------------------------------------

    /** Per-orb flicker factor used by both passes. */
    private static float wobble(int index) {
        float t = time;
        return 1.0f + 0.035f * class_3532.method_15374(t * 1.9f + index * 2.39f)
                + 0.02f * class_3532.method_15374(t * 4.7f + index * 1.31f)
                + 0.012f * class_3532.method_15374(t * 11.3f + index * 0.77f);
    }

    private static float smoothstep(float value, float lower, float upper) {
        float t = class_3532.method_15363((value - lower) / (upper - lower), 0.0f, 1.0f);
        return t * t * (3.0f - 2.0f * t);
    }

    private static float square(float value) {
        return value * value;
    }

    // ---- GL helpers ----------------------------------------------------------

    private static int createTexture(int width, int height) {
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, 0);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL30.GL_R8, width, height, 0,
                GL11.GL_RED, GL11.GL_UNSIGNED_BYTE, 0L);
        return id;
    }

    private static void saveGlState() {
        glState[0] = GL11.glGetInteger(GL13.GL_ACTIVE_TEXTURE);
        GL13.glActiveTexture(GL13.GL_TEXTURE0);
        glState[1] = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        glState[2] = GL11.glGetInteger(GL21.GL_PIXEL_UNPACK_BUFFER_BINDING);
        glState[3] = GL11.glGetInteger(GL11.GL_UNPACK_ALIGNMENT);
        glState[4] = GL11.glGetInteger(GL11.GL_UNPACK_ROW_LENGTH);
        glState[5] = GL11.glGetInteger(GL11.GL_UNPACK_SKIP_PIXELS);
        glState[6] = GL11.glGetInteger(GL11.GL_UNPACK_SKIP_ROWS);

        // Upload straight from client memory with tightly packed rows.
        GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, 0);
        GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
        GL11.glPixelStorei(GL11.GL_UNPACK_ROW_LENGTH, 0);
        GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_PIXELS, 0);
        GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_ROWS, 0);
    }

    private static void restoreGlState() {
        GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, glState[3]);
        GL11.glPixelStorei(GL11.GL_UNPACK_ROW_LENGTH, glState[4]);
        GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_PIXELS, glState[5]);
        GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_ROWS, glState[6]);
        GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, glState[2]);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, glState[1]);
        GL13.glActiveTexture(glState[0]);
    }

    // ====================================================================
    //  BOOTSTRAP
    // ====================================================================

    private static Object x(MethodHandles.Lookup callerLookup, String name, Class<?> type, String payload) {
        int mask = callerLookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xD4FB3746;
        char[] chars = payload.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            mask = mask * 1103515245 + 12345;
            chars[index] ^= (char) (mask >>> 16);
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32
                    | (long) chars[2] << 16 | (long) chars[3];
        }
        if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    private static long period() {
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                cell = Linkage.keep(0, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(0, null, e);
            }
        }
        return (long) cell.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                cell = Linkage.keep(1, MethodHandles.lookup().findStatic(Illll.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                cell = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                cell = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) cell.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String programA() {
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                cell = Linkage.keep(2, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(2, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform2() {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                cell = Linkage.keep(3, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(3, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform3() {
        Linkage cell = Linkage.cells.get(4);
        if (cell == null) {
            try {
                cell = Linkage.keep(4, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(4, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform4() {
        Linkage cell = Linkage.cells.get(5);
        if (cell == null) {
            try {
                cell = Linkage.keep(5, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(5, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform5() {
        Linkage cell = Linkage.cells.get(6);
        if (cell == null) {
            try {
                cell = Linkage.keep(6, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(6, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform6() {
        Linkage cell = Linkage.cells.get(7);
        if (cell == null) {
            try {
                cell = Linkage.keep(7, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(7, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform7() {
        Linkage cell = Linkage.cells.get(8);
        if (cell == null) {
            try {
                cell = Linkage.keep(8, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(8, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform8() {
        Linkage cell = Linkage.cells.get(9);
        if (cell == null) {
            try {
                cell = Linkage.keep(9, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(9, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform9() {
        Linkage cell = Linkage.cells.get(10);
        if (cell == null) {
            try {
                cell = Linkage.keep(10, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(10, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform10() {
        Linkage cell = Linkage.cells.get(11);
        if (cell == null) {
            try {
                cell = Linkage.keep(11, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(11, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String programB() {
        Linkage cell = Linkage.cells.get(12);
        if (cell == null) {
            try {
                cell = Linkage.keep(12, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(12, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform12() {
        Linkage cell = Linkage.cells.get(13);
        if (cell == null) {
            try {
                cell = Linkage.keep(13, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(13, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform13() {
        Linkage cell = Linkage.cells.get(14);
        if (cell == null) {
            try {
                cell = Linkage.keep(14, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(14, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform14() {
        Linkage cell = Linkage.cells.get(15);
        if (cell == null) {
            try {
                cell = Linkage.keep(15, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(15, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform15() {
        Linkage cell = Linkage.cells.get(16);
        if (cell == null) {
            try {
                cell = Linkage.keep(16, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(16, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform16() {
        Linkage cell = Linkage.cells.get(17);
        if (cell == null) {
            try {
                cell = Linkage.keep(17, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(17, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform17() {
        Linkage cell = Linkage.cells.get(18);
        if (cell == null) {
            try {
                cell = Linkage.keep(18, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(18, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform18() {
        Linkage cell = Linkage.cells.get(19);
        if (cell == null) {
            try {
                cell = Linkage.keep(19, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(19, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform19() {
        Linkage cell = Linkage.cells.get(20);
        if (cell == null) {
            try {
                cell = Linkage.keep(20, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(20, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform20() {
        Linkage cell = Linkage.cells.get(21);
        if (cell == null) {
            try {
                cell = Linkage.keep(21, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(21, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform21() {
        Linkage cell = Linkage.cells.get(22);
        if (cell == null) {
            try {
                cell = Linkage.keep(22, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(22, null, e);
            }
        }
        return (String) cell.get();
    }

    private static String uniform22() {
        Linkage cell = Linkage.cells.get(23);
        if (cell == null) {
            try {
                cell = Linkage.keep(23, Linkage.constant(bootstrapHandle(),
                        MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(23, null, e);
            }
        }
        return (String) cell.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(24);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError replacement = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                replacement = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                replacement = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                replacement = new NoSuchFieldError(e.getMessage());
            }
            replacement.initCause(e.getCause() == null ? e : e.getCause());
            return replacement;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
