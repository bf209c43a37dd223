package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.render.FxTextures;
import cyou.rimuru.rimulib.client.render.PostFxRenderer;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.ShaderProgram;
import cyou.rimuru.rimulib.client.render.Uniforms;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.joml.Matrix4f;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL21;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

/**
 * Fullscreen post-processing chain. The registered world passes are drawn into scaled float
 * targets, then a bloom down/up chain, sparkle streaks, a grid stage and a ghost stage run over
 * them; {@link #render} hands the results to a composite {@link PostPass}.
 */
public final class IIll1 {
    private IIll1() {}

    private static final double PIXEL_BUDGET = 2.3E06;
    private static final float SPARKLE_REFERENCE_HEIGHT = 360.0F;
    private static final int GRID_WIDTH = 32;
    private static final int GRID_HEIGHT = 18;
    private static final double HEIGHT_REFERENCE = 65.0;

    private static final java.util.Set<String> KNOWN_PASSES = java.util.Set.of(
            constant$0(), constant$1(), constant$2(), constant$3(), constant$4(), constant$5(),
            constant$6(), constant$7(), constant$8(), constant$9(), constant$10());

    private static final boolean DEBUG_TIMING = System.getenv(constant$11()) != null;

    // Per-level weights of the bloom upsample chain (index = level).
    private static final float[] LEVEL_WEIGHTS = {0.0F, 0.3F, 0.24F, 0.17F, 0.12F, 0.08F, 0.05F, 0.04F};
    // Chained sparkle passes: level, loop length, offset, scale (length and offset are scaled by height).
    private static final float[][] SPARKLE_PASSES = {{0.0F, 1.0F, 220.0F, 0.0F}, {0.0F, 7.0F, 220.0F, 0.0F},
            {0.0F, 49.0F, 220.0F, 0.0F}, {0.0F, 343.0F, 220.0F, 0.03F}};
    private static final float[][] SPARKLE_FLARES = {{20.0F, 68.0F}, {80.0F, 80.0F}, {140.0F, 68.0F}};
    private static final float[] GHOST_PARAMS = {-0.32F, 0.03F, 0.36F, 1.0F, -0.7F, 0.07F, 0.11F, 0.8F, -1.15F,
            0.048F, 0.16F, 1.0F, 0.48F, 0.022F, 0.22F, 1.0F, -1.75F, 0.11F, 0.035F, 0.6F, 1.38F, 0.04F, 0.11F, 1.0F};
    private static final float[] GHOST_TINTS = {1.0F, 0.78F, 0.38F, 0.0F, 0.45F, 0.78F, 1.0F, 0.0F, 0.75F, 0.55F,
            1.0F, 0.0F, 0.75F, 1.0F, 0.62F, 0.0F, 0.8F, 0.85F, 1.0F, 0.0F, 1.0F, 0.62F, 0.72F, 0.0F};

    private static final FloatBuffer CLEAR_COLOR_BUFFER = BufferUtils.createFloatBuffer(4);

    private static Target fullTarget;
    private static Target halfTarget;
    private static Target quarterTarget;
    private static Target eighthTarget;
    private static Target sparkleBase;
    private static Target sparkleA;
    private static Target sparkleB;
    private static Target sparkleC;
    private static Target sparkleD;
    private static Target sparkleHalf;
    private static Target gridTarget;
    private static Target pixelTarget;
    private static Target accumTarget;
    private static boolean cleared;
    private static Target lightTarget;
    private static final Target[] downTargets = new Target[8];
    private static final Target[] upTargets = new Target[7];
    private static int vao;
    private static int linearSampler;
    private static int nearestSampler;
    private static int lastWidth;
    private static int lastHeight;
    private static int captureFbo;
    private static int captureTex;
    private static float intensity;

    private static final String[] TIMING_LABELS = {constant$12(), constant$13(), constant$14(), constant$15()};
    private static final int[][] timerQueries = new int[2][TIMING_LABELS.length + 1];
    private static final boolean[] queryPending = new boolean[2];
    private static int queryIndex;
    private static final Map<String, double[]> TIMINGS = new LinkedHashMap<>();
    private static long lastTimingLog;
    private static int passCount;

    public static boolean isSupported(String name) {
        return KNOWN_PASSES.contains(name) || constant$16().equals(name) || existsInPack(name);
    }

    private static final Map<String, Boolean> PACK_CACHE = new java.util.HashMap<>();

    private static boolean existsInPack(String name) {
        // Only names with a known prefix are looked up; the first meaningful line of the file decides.
        if (!(name.startsWith(constant$17()) || name.startsWith(constant$18()) || name.startsWith(constant$19()))) return false;
        return PACK_CACHE.computeIfAbsent(name, n -> {
            net.minecraft.class_2960 id = net.minecraft.class_2960.method_60655(constant$20(), constant$22() + n + constant$21());
            java.util.Optional<net.minecraft.class_3298> res =
                    net.minecraft.class_310.method_1551().method_1478().method_14486(id);
            if (res.isEmpty()) return false;
            try (java.io.InputStream in = res.get().method_14482()) {
                for (String l : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split(constant$23())) {
                    l = l.trim();
                    if (l.isEmpty() || l.startsWith(constant$24())) continue;
                    return l.equals(constant$25());
                }
            } catch (Exception ignored) {}
            return false;
        });
    }

    /**
     * Compiles the named program and draws it once into a 1x1 target; false when it does not compile.
     */
    public static boolean probe(String name) {
        if (constant$26().equals(name)) return IIl1I.do_();
        PostFxRenderer.GlState saved = PostFxRenderer.GlState.capture();
        try {
            ShaderProgram prog = loadProgram(name);
            if (prog == null) return false;
            if (captureFbo == 0) {
                captureFbo = GL30.glGenFramebuffers();
                captureTex = GL11.glGenTextures();
                setupTexture(captureTex, 1, 1, GL30.GL_RGBA16F, GL11.GL_LINEAR);
                GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, captureFbo);
                GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0,
                        GL11.GL_TEXTURE_2D, captureTex, 0);
                GL11.glDrawBuffer(GL30.GL_COLOR_ATTACHMENT0);
            }
            if (vao == 0) vao = GL30.glGenVertexArrays();
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glColorMask(true, true, true, true);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, captureFbo);
            GL11.glViewport(0, 0, 1, 1);
            GL30.glBindVertexArray(vao);
            GL20.glUseProgram(prog.id);
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
            GL11.glFinish();
            return true;
        } finally {
            saved.restore();
        }
    }

    private static final Map<String, ShaderProgram> PROGRAMS = new HashMap<>();
    private static final Set<String> FAILED_PROGRAMS = new HashSet<>();

    /** Compiles and caches a program by name; a failed name is remembered and not retried. */
    static ShaderProgram loadProgram(String name) {
        ShaderProgram prog = PROGRAMS.get(name);
        if (prog != null || FAILED_PROGRAMS.contains(name)) return prog;
        try {
            long compileStart = System.nanoTime();
            String base = constant$27() + name;
            prog = ShaderProgram.compile(base, ShaderProgram.readSource(base));
            PROGRAMS.put(name, prog);
            MrityuDemo.LOGGER.info(constant$28(), name, (System.nanoTime() - compileStart) / constant$29());
        } catch (Exception e) {
            FAILED_PROGRAMS.add(name);
            MrityuDemo.LOGGER.error(constant$30(), name, e.getMessage());
        }
        return prog;
    }

    /**
     * Brightness mapped from 0.24..1 to 0..1 (full brightness when the level reports none),
     * scaled by the local light level while either mask is active.
     */
    public static float computeIntensity(net.minecraft.class_310 client, net.minecraft.class_243 origin) {
        if (client.field_1687 == null || I1ll.if__2()) return 0f;
        Float packBright = lI1Il.do_(client.field_1687);
        float brightness = packBright != null ? packBright : 1f;
        float i = Math.max(0f, Math.min(1f, (brightness - 0.24f) / (1f - 0.24f)));
        boolean masked = Illl1.do__4() || Il1II.do__5();
        return masked ? i * sampleLight(client.field_1687, origin) : i;
    }

    /**
     * Light level (0..15) at {@code pos}, trilinearly blended from the eight surrounding block
     * positions and normalised to 0..1.
     */
    private static float sampleLight(net.minecraft.class_1937 level, net.minecraft.class_243 pos) {
        double px = pos.field_1352 - 0.5;
        double py = pos.field_1351 - 0.5;
        double pz = pos.field_1350 - 0.5;
        int x0 = net.minecraft.class_3532.method_15357(px);
        int y0 = net.minecraft.class_3532.method_15357(py);
        int z0 = net.minecraft.class_3532.method_15357(pz);
        double fx = px - x0;
        double fy = py - y0;
        double fz = pz - z0;
        double nib = 0.0;
        net.minecraft.class_2338.class_2339 pooled = new net.minecraft.class_2338.class_2339();
        for (int c = 0; c < 8; c++) {
            int dx = c & 1, dy = (c >> 1) & 1, dz = (c >> 2) & 1;
            double w = (dx == 1 ? fx : 1 - fx) * (dy == 1 ? fy : 1 - fy) * (dz == 1 ? fz : 1 - fz);
            pooled.method_10103(x0 + dx, y0 + dy, z0 + dz);
            nib += w * level.method_8314(net.minecraft.class_1944.field_9284, pooled);
        }
        return (float) Math.max(0.0, Math.min(1.0, nib / 15.0));
    }

    private static final float MAX_SPREAD = 3.0f;

    /**
     * Runs the world passes and the bloom/sparkle chain for this frame and returns the composite
     * pass, or null when disabled, the source targets are unavailable or a stage failed.
     */
    public static PostPass render(Matrix4f projection, Matrix4f modelView,
                                  net.minecraft.class_243 camPos, float breatheScale) {
        computeScreenRect(projection, modelView, camPos);
        float rectX = screenRect[0];
        float rectY = screenRect[1];
        float rectW = screenRect[2];
        float rectH = screenRect[3];
        if (!IIllI.do__6()) return null;
        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        net.minecraft.class_276 main = client.method_1522();
        if (!(lIIlI.do_(main) instanceof lIIlI colorIn)
                || !(lIIlI.if_(main) instanceof lIIlI accumSource)) {
            IIllI.if_();
            return null;
        }

        com.mojang.blaze3d.systems.RenderSystem.assertOnRenderThread();

        intensity = computeIntensity(client, camPos);
        float suppressFlag = I1ll.if__2() ? 1.0f : 0.0f;
        float quantize = IIlll.do__6();
        float anchorToSun = hasSpecialPass() ? 0.0f : 1.0f;

        cleared = false;
        PostFxRenderer.GlState saved = PostFxRenderer.GlState.capture();
        int savedBlendSrcRgb     = GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB);
        int savedBlendDstRgb     = GL11.glGetInteger(GL14.GL_BLEND_DST_RGB);
        int savedBlendSrcAlpha   = GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA);
        int savedBlendDstAlpha   = GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA);
        int savedBlendEquationRgb   = GL11.glGetInteger(GL20.GL_BLEND_EQUATION_RGB);
        int savedBlendEquationAlpha = GL11.glGetInteger(GL20.GL_BLEND_EQUATION_ALPHA);
        int savedArrayBuffer         = GL11.glGetInteger(GL15.GL_ARRAY_BUFFER_BINDING);
        int savedPixelUnpackBuffer   = GL11.glGetInteger(GL21.GL_PIXEL_UNPACK_BUFFER_BINDING);

        boolean ran = false;
        try {
            // Unbind any pixel-unpack buffer so glTexImage2D allocates instead of reading from it.
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, 0);

            // Cap the working resolution to a fixed pixel budget.
            double budgetScale = Math.min(1.0, Math.sqrt(PIXEL_BUDGET
                    / Math.max(1.0, (double) main.field_1482 * main.field_1481)));
            int mask = (int) (main.field_1482 * budgetScale);
            int maskH = (int) (main.field_1481 * budgetScale);
            resize(Math.max(2, mask), Math.max(2, maskH));

            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glColorMask(true, true, true, true);
            GL30.glBindVertexArray(vao);

            IIlI1.if__3(camPos);

            if (DEBUG_TIMING) {
                collectQueries();
                passCount = IIllI.do__7().size() + IIllI.if__2().size();
                markQuery(0);
            }
            drawPasses(colorIn.do__2(), accumSource.do__2(),
                    projection, modelView, camPos, breatheScale, suppressFlag);
            drawPipeline(cleared);
            if (DEBUG_TIMING) {
                queryPending[queryIndex] = true;
                queryIndex ^= 1;
                logTimings();
            }

            ran = true;
        } catch (RuntimeException e) {
            MrityuDemo.LOGGER.error(constant$31(), e);
        } finally {
            IIllI.if_();
            for (int tu = 0; tu < 16; tu++) {
                GL33.glBindSampler(tu, 0);
            }
            GL14.glBlendFuncSeparate(savedBlendSrcRgb, savedBlendDstRgb,
                    savedBlendSrcAlpha, savedBlendDstAlpha);
            GL20.glBlendEquationSeparate(savedBlendEquationRgb, savedBlendEquationAlpha);
            GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, savedArrayBuffer);
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, savedPixelUnpackBuffer);
            saved.restore();
        }

        return ran ? createPostPass(quantize, anchorToSun, rectX, rectY, rectW, rectH) : null;
    }

    /**
     * Light source recorded for the next frame; {@link #computeScreenRect} projects it to the
     * screen and consumes it.
     */
    private static double lastX, lastY, lastZ;
    private static float farDepth, nearDepth;
    private static final float[] screenRect = new float[4];   // x, y, near radius, far radius
    private static final Matrix4f tmpMatrix = new Matrix4f();
    private static final org.joml.Vector4f tmpVector = new org.joml.Vector4f();

    /** Records a source for this frame, keeping the one with the largest near radius. */
    public static void setSource(net.minecraft.class_243 origin, float far, float near) {
        if (origin == null || !(near > 0) || !(far > near) || near <= nearDepth) return;
        lastX = origin.field_1352;
        lastY = origin.field_1351;
        lastZ = origin.field_1350;
        farDepth = far;
        nearDepth = near;
    }

    /**
     * Projects the recorded source: screen position in 0..1 and both radii scaled by the
     * projection, the far radius clamped to {@link #MAX_SPREAD}. Leaves an empty rect when no
     * source was recorded or it lies behind the camera.
     */
    private static void computeScreenRect(Matrix4f projection, Matrix4f modelView,
                                          net.minecraft.class_243 camera) {
        screenRect[0] = 0; screenRect[1] = 0; screenRect[2] = 0; screenRect[3] = 0;
        float depthNear = nearDepth, depthFar = farDepth;
        nearDepth = farDepth = 0;
        if (depthNear <= 0) return;

        tmpMatrix.set(projection).mul(modelView);
        tmpVector.set((float) (lastX - camera.field_1352),
                      (float) (lastY - camera.field_1351),
                      (float) (lastZ - camera.field_1350), 1f);
        tmpMatrix.transform(tmpVector);
        if (tmpVector.w <= 0.05f) return;

        float screenScalarUv = projection.m11() / tmpVector.w * 0.5f;
        float maxDiameter = MAX_SPREAD;
        float spreadNear = depthNear * screenScalarUv;
        float spreadFar  = depthFar  * screenScalarUv;
        if (spreadFar > maxDiameter) {
            spreadNear *= maxDiameter / spreadFar;
            spreadFar   = maxDiameter;
        }
        screenRect[0] = tmpVector.x / tmpVector.w * 0.5f + 0.5f;
        screenRect[1] = tmpVector.y / tmpVector.w * 0.5f + 0.5f;
        screenRect[2] = spreadNear;
        screenRect[3] = spreadFar;
    }

    private static boolean hasSpecialPass() {
        for (PostPass pass : IIllI.do__7()) {
            if (pass.program().startsWith(constant$32())) return true;
        }
        for (PostPass pass : IIllI.if__2()) {
            if (pass.program().startsWith(constant$33())) return true;
        }
        return false;
    }

    private static PostPass createPostPass(float quantize, float anchorToSun,
                                            float rectX, float rectY, float rectW, float rectH) {
        int main = fullTarget.texture;
        boolean cleared = IIll1.cleared;
        int accum = cleared ? accumTarget.texture : fullTarget.texture;
        int bloom = upTargets[1].texture;
        int light = downTargets[1].texture;
        int frustum  = eighthTarget.texture;
        int sun      = sparkleC.texture;
        int caustic  = sparkleD.texture;
        int moon     = sparkleHalf.texture;
        int shadow = pixelTarget.texture;
        float intensity = IIll1.intensity;
        return new PostPass(constant$34(), u -> {
            u.glTexture(constant$35(), main);
            u.glTexture(constant$36(), bloom);
            u.glTexture(constant$37(), light);
            u.glTexture(constant$38(), frustum);
            u.glTexture(constant$39(), sun);
            u.glTexture(constant$40(), caustic);
            u.glTexture(constant$41(), moon);
            u.glTexture(constant$42(), shadow);
            u.glTexture(constant$43(), accum);
            u.f1(constant$44(), intensity);
            u.f1(constant$45(), 7.0f);
            u.f1(constant$46(), quantize);
            u.f1(constant$47(), anchorToSun);
            u.f1(constant$48(), cleared ? 1.0f : 0.0f);
            u.f4(constant$49(), rectX, rectY, rectW, rectH);
        });
    }

    /**
     * Draws the registered world passes additively into {@link #fullTarget}, the secondary passes
     * into {@link #accumTarget}, and, when enabled, the light stage through {@link #lightTarget}.
     */
    private static void drawPasses(int colorInText, int depthText,
                                    Matrix4f projection, Matrix4f modelView,
                                    net.minecraft.class_243 camPos, float breatheScale,
                                    float suppressFlag) {
        Matrix4f invProj = new Matrix4f(projection).invert();
        Matrix4f invModelView = new Matrix4f(modelView).invert();
        Matrix4f modelViewProjection = new Matrix4f(projection).mul(modelView);

        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, fullTarget.framebuffer);
        GL11.glViewport(0, 0, fullTarget.width, fullTarget.height);
        GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_COLOR_BUFFER);
        GL11.glEnable(GL11.GL_BLEND);
        GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
        GL14.glBlendFuncSeparate(GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE);

        for (PostPass pass : IIllI.do__7()) {
            runPass(pass, fullTarget, colorInText, depthText,
                    invProj, invModelView, modelViewProjection, camPos, breatheScale, suppressFlag);
        }
        if (!IIllI.if__2().isEmpty()) {
            bindAccumTarget();
            for (PostPass pass : IIllI.if__2()) {
                runPass(pass, accumTarget, colorInText, depthText,
                        invProj, invModelView, modelViewProjection, camPos, breatheScale, suppressFlag);
            }
        }
        ShaderProgram dlgtShader = IIl1l.do__12() ? loadProgram(constant$50()) : null;
        if (dlgtShader != null && IIl1I.if_()) {
            bindAccumTarget();
            if (lightTarget == null) {
                lightTarget = createTarget(lastWidth, lastHeight,
                        GL30.GL_RGBA16F, GL11.GL_NEAREST);
            }
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, lightTarget.framebuffer);
            GL11.glViewport(0, 0, lightTarget.width, lightTarget.height);
            GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_COLOR_BUFFER);
            float projM11 = projection.m11();
            IIl1I.do__2(depthText, nearestSampler,
                      modelViewProjection, invProj,
                      projM11, camPos,
                      lightTarget.width, lightTarget.height, intensity);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, accumTarget.framebuffer);
            GL11.glViewport(0, 0, accumTarget.width, accumTarget.height);
            GL20.glUseProgram(dlgtShader.id);
            bindTexture(dlgtShader, constant$51(), 0, lightTarget.texture, nearestSampler);
            int insetLoc = dlgtShader.location(constant$52());
            if (insetLoc >= 0) GL20.glUniform1f(insetLoc, IIl1l.do__14());
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
            IIl1I.if__2(depthText, nearestSampler,
                      modelViewProjection, invProj,
                      projM11, camPos,
                      accumTarget.width, accumTarget.height, intensity);
        }
        GL11.glDisable(GL11.GL_BLEND);
        markQuery(1);
    }

    /** Creates accumTarget on demand, binds it as the draw target and clears it once per frame. */
    private static void bindAccumTarget() {
        if (accumTarget == null) {
            accumTarget = createTarget(lastWidth, lastHeight,
                    GL30.GL_RGBA16F, GL11.GL_LINEAR);
        }
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, accumTarget.framebuffer);
        GL11.glViewport(0, 0, accumTarget.width, accumTarget.height);
        if (!cleared) {
            GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_COLOR_BUFFER);
            cleared = true;
        }
    }

    private static final IIII UNIFORMS = new IIII();

    /**
     * Draws one world pass into {@code fbo}: binds the colour and depth inputs on units 0 and 1,
     * the optional palette on unit 2, the shared uniforms, then the pass's own setup.
     */
    private static void runPass(PostPass pass, Target fbo,
                                 int sphereText, int depthText,
                                 Matrix4f invProj, Matrix4f invModelView, Matrix4f modelViewProjection,
                                 net.minecraft.class_243 camPos, float breatheScale, float suppressFlag) {
        ShaderProgram prog = loadProgram(pass.program());
        if (prog == null) return;
        GL20.glUseProgram(prog.id);

        UNIFORMS.program = prog;
        UNIFORMS.nextUnit = 3;
        activateTexture(0, sphereText, linearSampler);
        activateTexture(1, depthText, nearestSampler);
        setUniformSampler(prog, constant$53(), 0);
        setUniformSampler(prog, constant$54(), 1);
        int paletteTex = IIlI1.do_();
        if (paletteTex != 0) {
            activateTexture(2, paletteTex, nearestSampler);
            setUniformSampler(prog, constant$55(), 2);
        }
        // Anchor position relative to the camera, plus the anchor wrapped to 512.
        int ox = IIlI1.if_(), oz = IIlI1.for_();
        UNIFORMS.f4(constant$56(),
                (float) (ox - camPos.field_1352), (float) (oz - camPos.field_1350),
                Math.floorMod(ox, 512), Math.floorMod(oz, 512));
        UNIFORMS.f2(constant$57(),
                IIlI1.do__2() && paletteTex != 0 ? 1f : 0f, (float) camPos.field_1351);
        setUniformMatrix(prog, constant$58(), invProj);
        setUniformMatrix(prog, constant$59(), invModelView);
        setUniformMatrix(prog, constant$60(), modelViewProjection);
        UNIFORMS.f2(constant$61(), fbo.width, fbo.height);
        UNIFORMS.f1(constant$62(), breatheScale);
        UNIFORMS.f1(constant$63(), intensity);
        UNIFORMS.f4(constant$64(),
                (float) (HEIGHT_REFERENCE - camPos.field_1351),
                suppressFlag,
                0f, 0f);
        UNIFORMS.f1(constant$65(), 0f);
        pass.setup().accept(UNIFORMS);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    /**
     * Bloom down/up chain, sparkle streaks, grid, pixel and ghost stages over the world passes in
     * {@link #fullTarget} (plus {@link #accumTarget} when {@code accumulated}).
     */
    private static void drawPipeline(boolean accumulated) {
        ShaderProgram downProg = loadProgram(constant$66());
        ShaderProgram halfProg = loadProgram(constant$67());
        ShaderProgram upProg = loadProgram(constant$68());
        ShaderProgram sparkleBaseProg = loadProgram(constant$69());
        ShaderProgram sparkleProg = loadProgram(constant$70());
        ShaderProgram gridProg = loadProgram(constant$71());
        ShaderProgram pixelProg = loadProgram(constant$72());
        ShaderProgram ghostProg = loadProgram(constant$73());
        if (downProg == null || halfProg == null || upProg == null || sparkleBaseProg == null
                || sparkleProg == null || gridProg == null || pixelProg == null || ghostProg == null) {
            throw new IllegalStateException(constant$98());
        }

        drawPass(downProg, downTargets[1], 1.0f, constant$74(), fullTarget.texture);
        if (accumulated) {
            GL11.glEnable(GL11.GL_BLEND);
            GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
            GL14.glBlendFuncSeparate(GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE);
            drawPass(downProg, downTargets[1], 1.0f, constant$75(), accumTarget.texture);
            GL11.glDisable(GL11.GL_BLEND);
        }
        drawPass(halfProg, halfTarget, 0.0f, constant$76(), downTargets[1].texture);
        drawPass(downProg, downTargets[2], 0.0f, constant$77(), halfTarget.texture);
        for (int i = 3; i <= 7; i++) {
            drawPass(downProg, downTargets[i], 0.0f, constant$78(), downTargets[i - 1].texture);
        }
        for (int i = 6; i >= 1; i--) {
            bindTarget(upProg, upTargets[i]);
            int current = i == 1 ? halfTarget.texture : downTargets[i].texture;
            int below = i == 6 ? downTargets[7].texture : upTargets[i + 1].texture;
            bindTexture(upProg, constant$79(), 0, current, linearSampler);
            bindTexture(upProg, constant$80(), 1, below, linearSampler);
            float[] tint = tintFor(i);
            setUniformVec4(upProg, constant$81(), tint[0] * LEVEL_WEIGHTS[i], tint[1] * LEVEL_WEIGHTS[i],
                    tint[2] * LEVEL_WEIGHTS[i], 0.0f);
            if (i == 6) {
                float[] lastTint = tintFor(7);
                setUniformVec4(upProg, constant$82(), lastTint[0] * LEVEL_WEIGHTS[7],
                        lastTint[1] * LEVEL_WEIGHTS[7], lastTint[2] * LEVEL_WEIGHTS[7], 0.0f);
            } else {
                setUniformVec4(upProg, constant$83(), 1.0f, 1.0f, 1.0f, 0.0f);
            }
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        }
        drawPass(downProg, quarterTarget, 0.0f, constant$84(), downTargets[1].texture);
        drawPass(downProg, eighthTarget, 0.0f, constant$85(), quarterTarget.texture);
        markQuery(2);

        bindTarget(sparkleBaseProg, sparkleBase);
        bindTexture(sparkleBaseProg, constant$86(), 0, downTargets[1].texture, linearSampler);
        bindTexture(sparkleBaseProg, constant$87(), 1, eighthTarget.texture, linearSampler);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        float scale = sparkleBase.height / SPARKLE_REFERENCE_HEIGHT;
        int src = sparkleBase.texture;
        // Ping-pong between sparkleA and sparkleB; the last pass lands in sparkleC.
        for (int i = 0; i < SPARKLE_PASSES.length; i++) {
            Target dest = i == SPARKLE_PASSES.length - 1 ? sparkleC : i % 2 == 0 ? sparkleA : sparkleB;
            drawSparkle(sparkleProg, dest, src, SPARKLE_PASSES[i][0], SPARKLE_PASSES[i][1] * scale,
                    SPARKLE_PASSES[i][2] * scale, SPARKLE_PASSES[i][3]);
            src = dest.texture;
        }
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, sparkleD.framebuffer);
        GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_COLOR_BUFFER);
        for (float[] flare : SPARKLE_FLARES) {
            drawSparkle(sparkleProg, sparkleA, sparkleBase.texture, flare[0], scale, flare[1] * scale, 0.0f);
            drawSparkle(sparkleProg, sparkleB, sparkleA.texture, flare[0], 7.0f * scale, flare[1] * scale, 0.0f);
            GL11.glEnable(GL11.GL_BLEND);
            GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
            GL14.glBlendFuncSeparate(GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE);
            drawSparkle(sparkleProg, sparkleD, sparkleB.texture, flare[0], 49.0f * scale, flare[1] * scale, 0.11f);
            GL11.glDisable(GL11.GL_BLEND);
        }
        markQuery(3);

        bindTarget(gridProg, gridTarget);
        bindTexture(gridProg, constant$88(), 0, eighthTarget.texture, linearSampler);
        GL20.glUniform1i(gridProg.location(constant$89()), 5);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);

        bindTarget(pixelProg, pixelTarget);
        bindTexture(pixelProg, constant$90(), 0, gridTarget.texture, nearestSampler);
        bindTexture(pixelProg, constant$91(), 1, eighthTarget.texture, linearSampler);
        GL20.glUniform2i(pixelProg.location(constant$92()), GRID_WIDTH, GRID_HEIGHT);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);

        bindTarget(ghostProg, sparkleHalf);
        bindTexture(ghostProg, constant$93(), 0, pixelTarget.texture, nearestSampler);
        GL20.glUniform4fv(ghostProg.location(constant$94()), GHOST_PARAMS);
        GL20.glUniform4fv(ghostProg.location(constant$95()), GHOST_TINTS);
        GL20.glUniform1i(ghostProg.location(constant$96()), GHOST_PARAMS.length / 4);
        setUniformVec4(ghostProg, constant$97(), IIlll.if_(), IIlll.for_(), IIlll.int_(), 0.0f);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        markQuery(4);
    }

    private static float[] tintFor(int level) {
        // Per-level tint, blended toward white as the intensity rises.
        return computeTint(level, intensity);
    }

    /** Tint of a bloom level, without GL calls. */
    static float[] computeTint(int level, float intensity) {
        float r = 0.90f, g = 0.99f, b = 1.12f;
        if (level == 1) { r = 1.16f; g = 0.97f; b = 0.74f; }
        else if (level == 2) { r = 1.10f; g = 0.99f; b = 0.82f; }
        else if (level == 3) { r = 1.00f; g = 1.00f; b = 0.98f; }
        float f = intensity * 0.7f;
        return new float[]{r + (1f - r) * f, g + (1f - g) * f, b + (1f - b) * f};
    }

    /** One sparkle pass from {@code src} into {@code dest}. */
    private static void drawSparkle(ShaderProgram prog, Target dest, int src,
                                    float levelF, float loopF, float offY, float scale) {
        bindTarget(prog, dest);
        bindTexture(prog, constant$99(), 0, src, linearSampler);
        setUniformVec4(prog, constant$100(), levelF, loopF, offY, scale);
        GL20.glUniform1i(prog.location(constant$101()), 6);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void drawPass(ShaderProgram prog, Target dest,
                                 float suppressionMode, String uniform, int src) {
        bindTarget(prog, dest);
        bindTexture(prog, uniform, 0, src, linearSampler);
        int location = prog.location(constant$102());
        if (location >= 0) GL20.glUniform1f(location, suppressionMode);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void bindTarget(ShaderProgram prog, Target dest) {
        bindTargetWith(prog, dest, intensity);
    }

    /** Binds {@code dest} as the draw target and uploads its size and the given value. */
    static void bindTargetWith(ShaderProgram prog, Target dest, float breatheVal) {
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, dest.framebuffer);
        GL11.glViewport(0, 0, dest.width, dest.height);
        GL20.glUseProgram(prog.id);
        int texelLoc = prog.location(constant$103());
        if (texelLoc >= 0) GL20.glUniform2f(texelLoc, dest.width, dest.height);
        int breatheLoc = prog.location(constant$104());
        if (breatheLoc >= 0) GL20.glUniform1f(breatheLoc, breatheVal);
    }

    /** Binds a texture and sampler to a unit and points the sampler uniform at it. */
    static void bindTexture(ShaderProgram prog, String uniform, int unit, int texture, int sampler) {
        activateTexture(unit, texture, sampler);
        setUniformSampler(prog, uniform, unit);
    }

    private static void activateTexture(int unit, int texture, int sampler) {
        GL13.glActiveTexture(GL13.GL_TEXTURE0 + unit);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL33.glBindSampler(unit, sampler);
        GL13.glActiveTexture(GL13.GL_TEXTURE0);
    }

    /** Sets a sampler uniform to a texture unit; skipped when the shader lacks the uniform. */
    static void setUniformSampler(ShaderProgram prog, String uniform, int unit) {
        int loc = prog.location(uniform);
        if (loc >= 0) GL20.glUniform1i(loc, unit);
    }

    static void setUniformVec4(ShaderProgram prog, String uniform, float x, float y, float z, float w) {
        int loc = prog.location(uniform);
        if (loc >= 0) GL20.glUniform4f(loc, x, y, z, w);
    }

    private static final java.nio.FloatBuffer MATRIX_BUFFER = BufferUtils.createFloatBuffer(16);

    private static void setUniformMatrix(ShaderProgram prog, String uniform, Matrix4f value) {
        int loc = prog.location(uniform);
        if (loc < 0) return;
        MATRIX_BUFFER.clear();
        value.get(MATRIX_BUFFER);
        GL20.glUniformMatrix4fv(loc, false, MATRIX_BUFFER);
    }

    private static void resize(int width, int height) {
        if (vao == 0) vao = GL30.glGenVertexArrays();
        if (linearSampler == 0) {
            linearSampler = createSampler(GL11.GL_LINEAR);
            nearestSampler = createSampler(GL11.GL_NEAREST);
        }
        if (width == lastWidth && height == lastHeight && fullTarget != null) return;
        releaseTargets();
        lastWidth = width;
        lastHeight = height;
        fullTarget = createTarget(Math.max(2, Math.round(width * 0.5f)), Math.max(2, Math.round(height * 0.5f)), GL30.GL_RGBA16F, GL11.GL_LINEAR);
        for (int i = 1; i <= 7; i++) downTargets[i] = createTarget(width >> i, height >> i, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        halfTarget = createTarget(width >> 1, height >> 1, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        for (int i = 1; i <= 6; i++) upTargets[i] = createTarget(width >> i, height >> i, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        quarterTarget = createTarget(width >> 2, height >> 2, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        eighthTarget = createTarget(width >> 3, height >> 3, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        int sb = Math.round(width * 0.25f);
        int sbH = Math.round(height * 0.25f);
        sparkleBase = createTarget(sb, sbH, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        sparkleA = createTarget(sb, sbH, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        sparkleB = createTarget(sb, sbH, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        sparkleC = createTarget(sb, sbH, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        sparkleD = createTarget(sb, sbH, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        sparkleHalf = createTarget(width >> 1, height >> 1, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        gridTarget = createTarget(GRID_WIDTH, GRID_HEIGHT, GL30.GL_RGBA32F,
                GL11.GL_NEAREST);
        pixelTarget = createTarget(2, 1, GL30.GL_RGBA32F,
                GL11.GL_NEAREST);
    }

    private static void releaseTargets() {
        Target[] shared = {fullTarget, halfTarget, quarterTarget, eighthTarget, sparkleBase,
                           sparkleA, sparkleB, sparkleC, sparkleD, sparkleHalf, gridTarget,
                           pixelTarget, accumTarget, lightTarget};
        for (Target target : shared) {
            deleteTarget(target);
        }
        for (int i = 0; i < downTargets.length; i++) {
            deleteTarget(downTargets[i]);
            downTargets[i] = null;
        }
        for (int i = 0; i < upTargets.length; i++) {
            deleteTarget(upTargets[i]);
            upTargets[i] = null;
        }
        fullTarget = null;
        accumTarget = null;
        lightTarget = null;
    }

    static void deleteTarget(Target target) {
        if (target == null) return;
        GL11.glDeleteTextures(target.texture);
        GL30.glDeleteFramebuffers(target.framebuffer);
    }

    static Target createTarget(int width, int height, int internalFormat, int filter) {
        Target target = new Target();
        target.width = Math.max(1, width);
        target.height = Math.max(1, height);
        target.texture = GL11.glGenTextures();
        setupTexture(target.texture, target.width, target.height, internalFormat, filter);
        target.framebuffer = GL30.glGenFramebuffers();
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, target.framebuffer);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, target.texture, 0);
        GL11.glDrawBuffer(GL30.GL_COLOR_ATTACHMENT0);
        int status = GL30.glCheckFramebufferStatus(GL30.GL_FRAMEBUFFER);
        if (status != GL30.GL_FRAMEBUFFER_COMPLETE) {
            throw new IllegalStateException(constant$105() + status);
        }
        GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_COLOR_BUFFER);
        return target;
    }

    private static void setupTexture(int texture, int width, int height, int internalFormat, int filter) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, internalFormat, width, height, 0, GL11.GL_RGBA, GL11.GL_FLOAT, 0L);
    }

    static int createSampler(int filter) {
        int sampler = GL33.glGenSamplers();
        GL33.glSamplerParameteri(sampler, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL33.glSamplerParameteri(sampler, GL11.GL_TEXTURE_MAG_FILTER, filter);
        GL33.glSamplerParameteri(sampler, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL33.glSamplerParameteri(sampler, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL33.glSamplerParameteri(sampler, GL14.GL_TEXTURE_COMPARE_MODE, GL11.GL_NONE);
        return sampler;
    }

    /** Writes a GPU timestamp for the given stage; only active with debug timing. */
    private static void markQuery(int slot) {
        if (!DEBUG_TIMING) return;
        if (timerQueries[0][0] == 0) {
            for (int[] set : timerQueries) {
                GL15.glGenQueries(set);
            }
        }
        GL33.glQueryCounter(timerQueries[queryIndex][slot], GL33.GL_TIMESTAMP);
    }

    /** Reads the previous frame's timestamps once they are available. */
    private static void collectQueries() {
        int previous = queryIndex ^ 1;
        if (!queryPending[previous]) return;
        int[] ids = timerQueries[previous];
        if (GL15.glGetQueryObjecti(ids[ids.length - 1], GL15.GL_QUERY_RESULT_AVAILABLE) == 0) return;
        queryPending[previous] = false;
        long[] stamps = new long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            stamps[i] = GL33.glGetQueryObjecti64(ids[i], GL15.GL_QUERY_RESULT);
        }
        for (int i = 0; i < TIMING_LABELS.length; i++) {
            recordTiming(TIMING_LABELS[i], (stamps[i + 1] - stamps[i]) / 1E06);
        }
        recordTiming(constant$106(), (stamps[ids.length - 1] - stamps[0]) / 1E06);
    }

    /** Accumulates sum, count and maximum (milliseconds) per label. */
    private static void recordTiming(String label, double millis) {
        double[] stats = TIMINGS.computeIfAbsent(label, k -> new double[3]);
        stats[0] += millis;
        stats[1] += 1.0;
        stats[2] = Math.max(stats[2], millis);
    }

    private static void logTimings() {
        long now = System.nanoTime();
        if (now - lastTimingLog < constant$107()) return;
        lastTimingLog = now;
        StringBuilder builder = new StringBuilder(String.format(Locale.ROOT, constant$108(),
                lastWidth, lastHeight, passCount));
        TIMINGS.forEach((label, stats) -> builder.append(String.format(Locale.ROOT, constant$109(), label,
                stats[0] / Math.max(stats[1], 1.0), stats[2])));
        MrityuDemo.LOGGER.info(builder.toString());
        TIMINGS.clear();
    }

    // Decodes a constant; the key mixes in the lookup class name and the given name.
    private static Object pT(MethodHandles.Lookup lookup, String s, Class c, String s1) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + s.hashCode() ^ 0xdb589bb3;
        char[] cs = s1.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            key = key * 1103515245 + 12345;
            cs[i] ^= key >>> 16;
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
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(IIll1.class, "", type$0()), null);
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

    private static String constant$14() {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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

    private static String constant$21() {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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

    private static String constant$26() {
        Linkage$ linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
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

    private static long constant$29() {
        Linkage$ linked = Linkage$.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage$.keep(30,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(30, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$30() {
        Linkage$ linked = Linkage$.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage$.keep(31,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(31, null, error);
            }
        }
        return (String) linked.get();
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

    private static String constant$33() {
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(34, null, error);
            }
        }
        return (String) linked.get();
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

    private static String constant$35() {
        Linkage$ linked = Linkage$.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage$.keep(36,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(36, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$36() {
        Linkage$ linked = Linkage$.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage$.keep(37,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(37, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$37() {
        Linkage$ linked = Linkage$.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage$.keep(38,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(38, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$38() {
        Linkage$ linked = Linkage$.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage$.keep(39,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(39, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$39() {
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(40, null, error);
            }
        }
        return (String) linked.get();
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

    private static String constant$41() {
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(42, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$42() {
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(43, null, error);
            }
        }
        return (String) linked.get();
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

    private static String constant$48() {
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage$.keep(49,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(49, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$49() {
        Linkage$ linked = Linkage$.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage$.keep(50,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(50, null, error);
            }
        }
        return (String) linked.get();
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

    private static String constant$57() {
        Linkage$ linked = Linkage$.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage$.keep(58,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(58, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$58() {
        Linkage$ linked = Linkage$.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage$.keep(59,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(59, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$59() {
        Linkage$ linked = Linkage$.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage$.keep(60,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(60, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$60() {
        Linkage$ linked = Linkage$.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage$.keep(61,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(61, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$61() {
        Linkage$ linked = Linkage$.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage$.keep(62,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(62, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$62() {
        Linkage$ linked = Linkage$.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage$.keep(63,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(63, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$63() {
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage$.keep(64,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(64, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$64() {
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage$.keep(65,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(65, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$65() {
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage$.keep(66,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(66, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$66() {
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage$.keep(67,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(67, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$67() {
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(68, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$68() {
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "WSs", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(69, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$69() {
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(70, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$70() {
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(71, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$71() {
        Linkage$ linked = Linkage$.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage$.keep(72,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(72, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$72() {
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage$.keep(73,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(73, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$73() {
        Linkage$ linked = Linkage$.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage$.keep(74,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(74, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$74() {
        Linkage$ linked = Linkage$.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage$.keep(75,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(75, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$75() {
        Linkage$ linked = Linkage$.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage$.keep(76,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(76, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$76() {
        Linkage$ linked = Linkage$.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage$.keep(77,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(77, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$77() {
        Linkage$ linked = Linkage$.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage$.keep(78,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(78, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$78() {
        Linkage$ linked = Linkage$.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage$.keep(79,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(79, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$79() {
        Linkage$ linked = Linkage$.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage$.keep(80,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(80, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$80() {
        Linkage$ linked = Linkage$.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage$.keep(81,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(81, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$81() {
        Linkage$ linked = Linkage$.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage$.keep(82,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(82, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$82() {
        Linkage$ linked = Linkage$.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage$.keep(83,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(83, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$83() {
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage$.keep(84,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$84() {
        Linkage$ linked = Linkage$.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage$.keep(85,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(85, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$85() {
        Linkage$ linked = Linkage$.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage$.keep(86,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(86, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$86() {
        Linkage$ linked = Linkage$.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage$.keep(87,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(87, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$87() {
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage$.keep(88,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$88() {
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage$.keep(89,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$89() {
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage$.keep(90,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$90() {
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$91() {
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$92() {
        Linkage$ linked = Linkage$.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage$.keep(93,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(93, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$93() {
        Linkage$ linked = Linkage$.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage$.keep(94,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(94, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$94() {
        Linkage$ linked = Linkage$.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage$.keep(95,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(95, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$95() {
        Linkage$ linked = Linkage$.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage$.keep(96,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(96, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$96() {
        Linkage$ linked = Linkage$.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage$.keep(97,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(97, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$97() {
        Linkage$ linked = Linkage$.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage$.keep(98,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(98, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$98() {
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage$.keep(99,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(99, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$99() {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage$.keep(100,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(100, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$100() {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage$.keep(101,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(101, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$101() {
        Linkage$ linked = Linkage$.cells.get(102);
        if (linked == null) {
            try {
                linked = Linkage$.keep(102,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(102, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$102() {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage$.keep(103,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(103, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$103() {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage$.keep(104,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(104, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$104() {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage$.keep(105,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(105, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$105() {
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage$.keep(106,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(106, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$106() {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage$.keep(107,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(107, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$107() {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage$.keep(108,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(108, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$108() {
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try {
                linked = Linkage$.keep(109,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(109, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$109() {
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try {
                linked = Linkage$.keep(110,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(110, null, error);
            }
        }
        return (String) linked.get();
    }

    static final class Target {
        int texture;
        int framebuffer;
        int width;
        int height;
    }

    private static final class IIII implements Uniforms {
        ShaderProgram program;
        int nextUnit;

        // Declared array size of each active uniform per program, keyed by base name.
        private static final java.util.Map<ShaderProgram, java.util.Map<String, Integer>> locationCache = new java.util.HashMap<>();
        private static final java.nio.IntBuffer lenBuf = BufferUtils.createIntBuffer(1);
        private static final java.nio.IntBuffer sizeBuf = BufferUtils.createIntBuffer(1);
        private static java.nio.FloatBuffer vecBuf = BufferUtils.createFloatBuffer(64);

        private int location(String name) {
            return program.location(name);
        }

        private static int cachedLocation(ShaderProgram prog, String base) {
            java.util.Map<String, Integer> locs = locationCache.get(prog);
            if (locs == null) {
                locs = new java.util.HashMap<>();
                int count = GL20.glGetProgrami(prog.id, GL20.GL_ACTIVE_UNIFORMS);
                for (int i = 0; i < count; i++) {
                    lenBuf.clear(); sizeBuf.clear();
                    String name = GL20.glGetActiveUniform(prog.id, i, 256, lenBuf, sizeBuf);
                    int brack = name.indexOf('[');
                    if (brack >= 0) name = name.substring(0, brack);
                    locs.put(name, lenBuf.get(0));
                }
                locationCache.put(prog, locs);
            }
            Integer val = locs.get(base);
            return val != null ? val : 0;
        }

        @Override
        public void f1(String name, float value) {
            int loc = location(name);
            if (loc >= 0) GL20.glUniform1f(loc, value);
        }

        public void f2(String name, float x, float y) {
            int loc = location(name);
            if (loc >= 0) GL20.glUniform2f(loc, x, y);
        }

        public void f3(String name, float x, float y, float z) {
            int loc = location(name);
            if (loc >= 0) GL20.glUniform3f(loc, x, y, z);
        }

        @Override
        public void f4(String name, float x, float y, float z, float w) {
            int loc = location(name);
            if (loc >= 0) GL20.glUniform4f(loc, x, y, z, w);
        }

        // Uploads no more vectors than the shader declares for the array.
        @Override
        public void vec4s(String name, float[] values) {
            int loc = location(name + constant$110());
            if (loc < 0) loc = location(name);
            if (loc < 0) return;
            int declared = cachedLocation(program, name);
            if (declared > 0 && values.length / 4 > declared) {
                if (vecBuf.capacity() < declared * 4) vecBuf = BufferUtils.createFloatBuffer(declared * 4);
                vecBuf.clear();
                vecBuf.put(values, 0, declared * 4).flip();
                GL20.glUniform4fv(loc, vecBuf);
            } else {
                GL20.glUniform4fv(loc, values);
            }
        }

        @Override
        public void texture(String name, String asset) {
            glTexture(name, FxTextures.get(FxTextures.qualify(constant$111(), asset)));
        }

        @Override
        public void glTexture(String name, int texture) {
            int loc = location(name);
            if (loc < 0 || nextUnit >= 16 || texture == 0) return;
            int unit = nextUnit++;
            activateTexture(unit, texture, 0);
            GL20.glUniform1i(loc, unit);
        }

        // Decodes a constant; the key mixes in the lookup class name and the given name.
        private static Object w(MethodHandles.Lookup lookup, String s, Class c, String s1) {
            int key = lookup.lookupClass().getName().hashCode() * 31 + s.hashCode() ^ 0xe4e0d09f;
            char[] cs = s1.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                key = key * 1103515245 + 12345;
                cs[i] ^= key >>> 16;
            }
            if (c == long.class) {
                return (long) cs[0] << 48 | (long) cs[1] << 32 | (long) cs[2] << 16 | cs[3];
            }
            if (c == int.class) {
                return cs[0] << 16 | cs[1];
            }
            return new String(cs).intern();
        }

        private static String constant$110() {
            Linkage$ linked = Linkage$.cells.get(111);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(111,
                            Linkage$.constant(handle$1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage$.keep(111, null, error);
                }
            }
            return (String) linked.get();
        }

        private static MethodHandle handle$1() {
            Linkage$ linked = Linkage$.cells.get(112);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(112, MethodHandles.lookup().findStatic(IIII.class, "", type$1()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage$.keep(112, null, Linkage$.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage$.keep(112, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType type$1() {
            Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
            return MethodType.methodType(Object.class, parameters);
        }

        private static String constant$111() {
            Linkage$ linked = Linkage$.cells.get(113);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(113,
                            Linkage$.constant(handle$1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage$.keep(113, null, error);
                }
            }
            return (String) linked.get();
        }
    }

    /** Links each constant once and caches it; a linkage failure is cached and rethrown on every use. */
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(114);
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
