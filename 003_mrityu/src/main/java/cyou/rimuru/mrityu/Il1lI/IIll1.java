package cyou.rimuru.mrityu.Il1lI;

import com.mojang.blaze3d.systems.RenderSystem;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.render.FxTextures;
import cyou.rimuru.rimulib.client.render.PostFxRenderer;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.ShaderProgram;
import cyou.rimuru.rimulib.client.render.Uniforms;

import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_10868;
import net.minecraft.class_12206;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_276;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3532;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector4f;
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

public final class IIll1 {
    private static final double PIXEL_BUDGET = 2_300_000.0D;
    private static final float QUARTER = 0.25f;
    private static final float FULL_TURN = 360.0f;
    private static final int ENUM_WIDTH = 32;
    private static final int ENUM_HEIGHT = 18;
    private static final Set<String> BASE_PROGRAMS = Set.of(
        constant$0(),
        constant$1(),
        constant$2(),
        constant$3(),
        constant$4(),
        constant$5(),
        constant$6(),
        constant$7(),
        constant$8(),
        constant$9(),
        constant$10()
    );
    private static final boolean PROFILING = System.getenv(constant$11()) != null;

    private static final double HORIZON_Y = 65.0D;

    private static final float LUMA_FLOOR = 0.24f;

    private static final float[] BLUR_WEIGHTS = {0.0f, 0.30f, 0.24f, 0.17f, 0.12f, 0.08f, 0.05f, 0.04f};

    private static final float[][] STREAK_PARAMS = {
        {0.00f, 1.0f, 220.0f, 0.00f}, {0.00f, 7.0f, 220.0f, 0.00f}, {0.00f, 49.0f, 220.0f, 0.00f}, {0.00f, 343.0f, 220.0f, 0.03f},
    };
    private static final float[][] FLARE_SPOTS = {{20.0f, 68.0f}, {80.0f, 80.0f}, {140.0f, 68.0f}};

    private static final float[] TINT_A = {
        -0.32f, 0.03f, 0.36f, 1.0f,
        -0.70f, 0.07f, 0.11f, 0.8f,
        -1.15f, 0.048f, 0.16f, 1.0f,
        0.48f, 0.022f, 0.22f, 1.0f,
        -1.75f, 0.11f, 0.035f, 0.6f,
        1.38f, 0.04f, 0.11f, 1.0f,
    };
    private static final float[] TINT_B = {
        1.0f, 0.78f, 0.38f, 0.0f,
        0.45f, 0.78f, 1.0f, 0.0f,
        0.75f, 0.55f, 1.0f, 0.0f,
        0.75f, 1.0f, 0.62f, 0.0f,
        0.80f, 0.85f, 1.0f, 0.0f,
        1.0f, 0.62f, 0.72f, 0.0f,
    };

    private static final Map<String, ShaderProgram> PROGRAMS = new HashMap<>();
    private static final Set<String> FAILED_PROGRAMS = new HashSet<>();

    private static final Map<String, Boolean> ACCEPTED_CACHE = new HashMap<>();
    private static boolean isPackEnabled(String program) {
        if (!program.startsWith(constant$17()) && !program.startsWith(constant$18()) && !program.startsWith(constant$19())) {
            return false;
        }
        return ACCEPTED_CACHE.computeIfAbsent(program, name -> {
            class_2960 id = class_2960.method_60655(constant$20(), constant$22() + name + constant$21());
            Optional<class_3298> resource = class_310.method_1551().method_1478().method_14486(id);
            if (resource.isEmpty()) return false;
            try (InputStream in = resource.get().method_14482()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                for (String line : text.split(constant$23())) {
                    String trimmed = line.trim();
                    if (trimmed.isEmpty() || trimmed.startsWith(constant$24())) continue;
                    return trimmed.equals(constant$25());
                }
            } catch (Exception ignored) {}
            return false;
        });
    }

    private static final IIII uniformWriter = new IIII();
    private static final FloatBuffer MATRIX_BUFFER = BufferUtils.createFloatBuffer(16);
    private static final FloatBuffer CLEAR_BUFFER = BufferUtils.createFloatBuffer(4);

    private static RenderTarget HALF_RES;
    private static RenderTarget DOWN_HALF;
    private static RenderTarget DOWN_QUARTER;
    private static RenderTarget DOWN_EIGHTH;
    private static RenderTarget SMALL_A;
    private static RenderTarget SMALL_B;
    private static RenderTarget SMALL_C;
    private static RenderTarget SMALL_D;
    private static RenderTarget SMALL_E;
    private static RenderTarget HALF_ALT;
    private static RenderTarget TINY_A;
    private static RenderTarget TINY_B;
    private static RenderTarget ACCUM;
    private static boolean accumCleared;
    private static RenderTarget ACCUM_ALT;

    private static final RenderTarget[] MIP_CHAIN = new RenderTarget[8];

    private static final RenderTarget[] UP_CHAIN = new RenderTarget[7];
    private static int vao;
    private static int linearSampler;
    private static int nearestSampler;
    private static int width;
    private static int height;
    private static int fbo;
    private static int fboTexture;

    private static float exposure;

    private static double sunX;
    private static double sunY;
    private static double sunZ;
    private static float sunOuter;
    private static float sunInner;

    private static final float[] sunScreen = new float[4];
    private static final float SPREAD_CAP = 3.0f;

    private static final org.joml.Matrix4f TMP_MATRIX = new org.joml.Matrix4f();
    private static final Vector4f TMP_VEC = new Vector4f();

    private static final String[] PROFILE_LABELS = {constant$12(), constant$13(), constant$14(), constant$15()};
    private static final int[][] QUERIES = new int[2][PROFILE_LABELS.length + 1];
    private static final boolean[] queryPending = new boolean[2];
    private static int queryFrame;
    private static final Map<String, double[]> profileStats = new LinkedHashMap<>();
    private static long lastLogNanos;
    private static int passCount;

    private IIll1() {}

    public static boolean isEnabled(String program) {
        return BASE_PROGRAMS.contains(program) || constant$16().equals(program) || isPackEnabled(program);
    }

    public static boolean probe(String program) {
        if (constant$26().equals(program)) {
            return InstancedQuadRenderer.isAvailable();
        }
        PostFxRenderer.GlState outerState = PostFxRenderer.GlState.capture();
        try {
            ShaderProgram shader = loadProgram(program);
            if (shader == null) {
                return false;
            }
            if (fbo == 0) {
                fbo = GL30.glGenFramebuffers();
                fboTexture = GL11.glGenTextures();
                configureTexture(fboTexture, 1, 1, GL30.GL_RGBA16F, GL11.GL_LINEAR);
                GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, fbo);
                GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, fboTexture, 0);
                GL11.glDrawBuffer(GL30.GL_COLOR_ATTACHMENT0);
            }
            if (vao == 0) {
                vao = GL30.glGenVertexArrays();
            }
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glColorMask(true, true, true, true);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, fbo);
            GL11.glViewport(0, 0, 1, 1);
            GL30.glBindVertexArray(vao);
            GL20.glUseProgram(shader.id);
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
            GL11.glFinish();
            return true;
        } finally {
            outerState.restore();
        }
    }

    static ShaderProgram loadProgram(String program) {
        ShaderProgram shader = PROGRAMS.get(program);
        if (shader != null || FAILED_PROGRAMS.contains(program)) {
            return shader;
        }
        try {
            long compileStart = System.nanoTime();
            String id = constant$27() + program;
            shader = ShaderProgram.compile(id, ShaderProgram.readSource(id));
            PROGRAMS.put(program, shader);
            MrityuDemo.LOGGER.info(constant$28(), program, (System.nanoTime() - compileStart) / constant$29());
        } catch (Exception error) {
            FAILED_PROGRAMS.add(program);
            MrityuDemo.LOGGER.error(constant$30(), program, error.getMessage());
        }
        return shader;
    }
    public static float sunVisibility(Minecraft minecraft, Vec3 cam) {
        if (minecraft.field_1687 == null) return 0.0f;
        if (I1ll.if__2()) {
            return 0.0f;
        }
        Float environmentValue = (Float) minecraft.field_1687.method_75728().method_75695(class_12206.field_64346, cam);
        float skyVisibility = Math.max(0.0f, Math.min(1.0f,
            ((environmentValue == null ? 1.0f : environmentValue) - LUMA_FLOOR) / (1.0f - LUMA_FLOOR)));
        boolean samplesSkyLight = Illl1.do__4()
            || Il1II.do__5();
        if (samplesSkyLight) {
            skyVisibility *= sampleSkyLight(minecraft.field_1687, cam);
        }
        return skyVisibility;
    }

    private static float sampleSkyLight(class_1937 level, Vec3 cam) {
        double fx = cam.field_1352 - 0.5D;
        double fy = cam.field_1351 - 0.5D;
        double fz = cam.field_1350 - 0.5D;
        int x0 = class_3532.method_15357(fx);
        int y0 = class_3532.method_15357(fy);
        int z0 = class_3532.method_15357(fz);
        double tx = fx - x0;
        double ty = fy - y0;
        double tz = fz - z0;
        double sum = 0.0D;
        class_2338.class_2339 sample = new class_2338.class_2339();
        // trilinear blend of the light level over the eight surrounding blocks
        for (int corner = 0; corner < 8; corner++) {
            int ox = corner & 1;
            int oy = corner >> 1 & 1;
            int oz = corner >> 2 & 1;
            double weight = (ox == 1 ? tx : 1.0D - tx)
                * (oy == 1 ? ty : 1.0D - ty)
                * (oz == 1 ? tz : 1.0D - tz);
            sample.method_10103(x0 + ox, y0 + oy, z0 + oz);
            sum += weight * level.method_8314(class_1944.field_9284, sample);
        }
        return (float) Math.max(0.0D, Math.min(1.0D, sum / 15.0D));
    }

    public static PostPass render(Matrix4f view, Matrix4f proj, class_243 cam, float partialTick) {
        projectSun(view, proj, cam);
        float sunScreenX = sunScreen[0];
        float sunScreenY = sunScreen[1];
        float sunSpread = sunScreen[2];
        float sunSpreadOuter = sunScreen[3];
        if (!IIllI.do__6()) {
            return null;
        }
        class_310 minecraft = class_310.method_1551();
        class_276 main = minecraft.method_1522();
        if (!(main.method_30277() instanceof class_10868 colorView)
            || !(main.method_30278() instanceof class_10868 depthView)) {
            IIllI.if_();
            return null;
        }
        RenderSystem.assertOnRenderThread();
        exposure = sunVisibility(minecraft, cam);
        float onGround = I1ll.if__2() ? 1.0f : 0.0f;
        float moving = IIlll.do__6();
        float editable = anyPassMatches() ? 0.0f : 1.0f;
        accumCleared = false;
        PostFxRenderer.GlState outerState = PostFxRenderer.GlState.capture();
        int savedFactorRgb = GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB);
        int savedFactorAlpha = GL11.glGetInteger(GL14.GL_BLEND_DST_RGB);
        int savedFactorRgbDst = GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA);
        int savedFactorAlphaDst = GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA);
        int savedEquationRgb = GL11.glGetInteger(GL20.GL_BLEND_EQUATION_RGB);
        int savedEquationAlpha = GL11.glGetInteger(GL20.GL_BLEND_EQUATION_ALPHA);
        int savedArrayBuffer = GL11.glGetInteger(GL15.GL_ARRAY_BUFFER_BINDING);
        int savedUnpackBuffer = GL11.glGetInteger(GL21.GL_PIXEL_UNPACK_BUFFER_BINDING);
        boolean rendered = false;
        try {
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, 0);
            double budget = Math.min(1.0D, Math.sqrt(PIXEL_BUDGET / Math.max(1.0D, (double) main.field_1482 * main.field_1481)));
            int scratchWidth = Math.max(2, (int) (main.field_1482 * budget));
            int scratchHeight = Math.max(2, (int) (main.field_1481 * budget));
            ensureTargets(scratchWidth, scratchHeight);
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glColorMask(true, true, true, true);
            GL30.glBindVertexArray(vao);
            IIlI1.if__3(cam);
            if (PROFILING) {
                collectQueries();
                passCount = IIllI.do__7().size()
                    + IIllI.if__2().size();
                markQuery(0);
            }
            composite(
                colorView.method_68427(), depthView.method_68427(), view, proj, cam, partialTick, onGround
            );
            runLensPasses(accumCleared);
            if (PROFILING) {
                queryPending[queryFrame] = true;
                queryFrame ^= 1;
                logStats();
            }
            rendered = true;
        } catch (RuntimeException error) {
            MrityuDemo.LOGGER.error(constant$31(), error);
        } finally {
            IIllI.if_();
            // unbind sampler objects from every texture unit
            for (int unit = 0; unit < 16; unit++) {
                GL33.glBindSampler(unit, 0);
            }
            // restore the saved blend and buffer state
            GL14.glBlendFuncSeparate(savedFactorRgb, savedFactorAlpha, savedFactorRgbDst, savedFactorAlphaDst);
            GL20.glBlendEquationSeparate(savedEquationRgb, savedEquationAlpha);
            GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, savedArrayBuffer);
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, savedUnpackBuffer);
            outerState.restore();
        }
        return rendered ? buildPass(moving, editable, sunScreenX, sunScreenY, sunSpread, sunSpreadOuter) : null;
    }

    public static void setSun(class_243 position, float visibilityRadius, float clipRadius) {
        if (position == null || !(clipRadius > 0.0f) || !(visibilityRadius > clipRadius) || clipRadius <= sunInner) {
            return;
        }
        sunX = position.field_1352;
        sunY = position.field_1351;
        sunZ = position.field_1350;
        sunOuter = visibilityRadius;
        sunInner = clipRadius;
    }

    private static void projectSun(Matrix4f view, Matrix4f proj, class_243 cam) {
        sunScreen[0] = sunScreen[1] = sunScreen[2] = sunScreen[3] = 0.0f;
        float clipRadius = sunInner;
        float visibilityRadius = sunOuter;
        sunInner = 0.0f;
        sunOuter = 0.0f;
        if (clipRadius <= 0.0f) {
            return;
        }
        TMP_MATRIX.set(view).mul(proj);
        TMP_VEC.set((float) (sunX - cam.field_1352), (float) (sunY - cam.field_1351), (float) (sunZ - cam.field_1350), 1.0f);
        TMP_MATRIX.transform(TMP_VEC);
        if (TMP_VEC.w <= 0.05f) {
            return;
        }
        float projectedScale = view.m11() / TMP_VEC.w * 0.5f;
        float spread = clipRadius * projectedScale;
        float spreadOuter = visibilityRadius * projectedScale;
        if (spreadOuter > SPREAD_CAP) {
            spread *= SPREAD_CAP / spreadOuter;
            spreadOuter = SPREAD_CAP;
        }
        sunScreen[0] = TMP_VEC.x / TMP_VEC.w * 0.5f + 0.5f;
        sunScreen[1] = TMP_VEC.y / TMP_VEC.w * 0.5f + 0.5f;
        sunScreen[2] = spread;
        sunScreen[3] = spreadOuter;
    }
    private static boolean anyPassMatches() {
        for (PostPass p : IIllI.do__7()) if (p.program().startsWith(constant$32())) return true;
        for (PostPass p : IIllI.if__2()) if (p.program().startsWith(constant$33())) return true;
        return false;
    }

    private static PostPass buildPass(
        float moving,
        float editable,
        float sunScreenX,
        float sunScreenY,
        float sunSpread,
        float sunSpreadOuter
    ) {
        final int halfResTexture = HALF_RES.texture;
        final boolean accumActive = accumCleared;
        final int accumTexture = accumActive ? ACCUM.texture : HALF_RES.texture;
        final int upTexture = UP_CHAIN[1].texture;
        final int mipTexture = MIP_CHAIN[1].texture;
        final int eighthTexture = DOWN_EIGHTH.texture;
        final int smallDTexture = SMALL_D.texture;
        final int smallETexture = SMALL_E.texture;
        final int halfAltTexture = HALF_ALT.texture;
        final int tinyTexture = TINY_B.texture;
        final float brightnessLevel = exposure;
        return new PostPass(constant$34(), u -> {
            u.glTexture(constant$35(), halfResTexture);
            u.glTexture(constant$36(), upTexture);
            u.glTexture(constant$37(), mipTexture);
            u.glTexture(constant$38(), eighthTexture);
            u.glTexture(constant$39(), smallDTexture);
            u.glTexture(constant$40(), smallETexture);
            u.glTexture(constant$41(), halfAltTexture);
            u.glTexture(constant$42(), tinyTexture);
            u.glTexture(constant$43(), accumTexture);
            u.f1(constant$44(), brightnessLevel);
            u.f1(constant$45(), 7.0f);
            u.f1(constant$46(), moving);
            u.f1(constant$47(), editable);
            u.f1(constant$48(), accumActive ? 1.0f : 0.0f);
            u.f4(constant$49(), sunScreenX, sunScreenY, sunSpread, sunSpreadOuter);
        });
    }

    private static void composite(
        int colorTexture,
        int depthTexture,
        Matrix4f view,
        Matrix4f proj,
        class_243 cam,
        float partialTick,
        float onGround
    ) {
        Matrix4f invView = new Matrix4f(view).invert();
        Matrix4f invProj = new Matrix4f(proj).invert();
        Matrix4f viewProj = new Matrix4f(view).mul(proj);
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, HALF_RES.framebuffer);
        GL11.glViewport(0, 0, HALF_RES.width, HALF_RES.height);
        GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_BUFFER);
        GL11.glEnable(GL11.GL_BLEND);
        GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
        GL14.glBlendFuncSeparate(GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE);
        for (PostPass pass : IIllI.do__7()) {
            runPass(pass, HALF_RES, colorTexture, depthTexture, invView, invProj, viewProj, cam, partialTick, onGround);
        }
        if (!IIllI.if__2().isEmpty()) {
            bindAccum();
            for (PostPass pass : IIllI.if__2()) {
                runPass(pass, ACCUM, colorTexture, depthTexture, invView, invProj, viewProj, cam, partialTick, onGround);
            }
        }
        ShaderProgram overlay = IIl1l.do__12() ? loadProgram(constant$50()) : null;
        if (overlay != null && InstancedQuadRenderer.isSupported()) {
            bindAccum();
            if (ACCUM_ALT == null) {
                ACCUM_ALT = createTarget(width, height, GL30.GL_RGBA16F, GL11.GL_NEAREST);
            }
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, ACCUM_ALT.framebuffer);
            GL11.glViewport(0, 0, ACCUM_ALT.width, ACCUM_ALT.height);
            GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_BUFFER);
            float cameraTanHalfFov = view.m11();
            InstancedQuadRenderer.drawFirstPass(
                depthTexture, nearestSampler, viewProj, invView,
                cameraTanHalfFov, cam, ACCUM_ALT.width, ACCUM_ALT.height, exposure
            );
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, ACCUM.framebuffer);
            GL11.glViewport(0, 0, ACCUM.width, ACCUM.height);
            GL20.glUseProgram(overlay.id);
            bindTexture(overlay, constant$51(), 0, ACCUM_ALT.texture, nearestSampler);
            int location = overlay.location(constant$52());
            if (location >= 0) {
                GL20.glUniform1f(location, IIl1l.do__14());
            }
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
            InstancedQuadRenderer.drawSecondPass(
                depthTexture, nearestSampler, viewProj, invView,
                cameraTanHalfFov, cam, ACCUM.width, ACCUM.height, exposure
            );
        }
        GL11.glDisable(GL11.GL_BLEND);
        markQuery(1);
    }

    private static void bindAccum() {
        if (ACCUM == null) {
            ACCUM = createTarget(width, height, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        }
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, ACCUM.framebuffer);
        GL11.glViewport(0, 0, ACCUM.width, ACCUM.height);
        if (!accumCleared) {
            GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_BUFFER);
            accumCleared = true;
        }
    }

    private static void runPass(
        PostPass pass,
        RenderTarget target,
        int colorTexture,
        int depthTexture,
        Matrix4f invView,
        Matrix4f invProj,
        Matrix4f viewProj,
        class_243 cam,
        float partialTick,
        float onGround
    ) {
        ShaderProgram shader = loadProgram(pass.program());
        if (shader == null) {
            return;
        }
        GL20.glUseProgram(shader.id);
        uniformWriter.program = shader;
        uniformWriter.textureUnit = 3;
        activateTexture(0, colorTexture, linearSampler);
        activateTexture(1, depthTexture, nearestSampler);
        setIntUniform(shader, constant$53(), 0);
        setIntUniform(shader, constant$54(), 1);
        int shadowDepthTexture = IIlI1.do_();
        if (shadowDepthTexture != 0) {
            activateTexture(2, shadowDepthTexture, nearestSampler);
            setIntUniform(shader, constant$55(), 2);
        }
        int windowOffsetX = IIlI1.if_();
        int windowOffsetZ = IIlI1.for_();
        uniformWriter.f4(
            constant$56(),
            (float) (windowOffsetX - cam.field_1352),
            (float) (windowOffsetZ - cam.field_1350),
            Math.floorMod(windowOffsetX, 512),
            Math.floorMod(windowOffsetZ, 512)
        );
        uniformWriter.f2(constant$57(),
            IIlI1.do__2() && shadowDepthTexture != 0 ? 1.0f : 0.0f,
            (float) cam.field_1351);
        setMatrixUniform(shader, constant$58(), invView);
        setMatrixUniform(shader, constant$59(), invProj);
        setMatrixUniform(shader, constant$60(), viewProj);
        uniformWriter.f2(constant$61(), target.width, target.height);
        uniformWriter.f1(constant$62(), partialTick);
        uniformWriter.f1(constant$63(), exposure);
        uniformWriter.f4(constant$64(), (float) (HORIZON_Y - cam.field_1351), onGround, 0.0f, 0.0f);
        uniformWriter.f1(constant$65(), 0.0f);
        pass.setup().accept(uniformWriter);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void runLensPasses(boolean accumActive) {
        ShaderProgram downsample = loadProgram(constant$66());
        ShaderProgram prefilter = loadProgram(constant$67());
        ShaderProgram upsample = loadProgram(constant$68());
        ShaderProgram combine = loadProgram(constant$69());
        ShaderProgram streak = loadProgram(constant$70());
        ShaderProgram grid = loadProgram(constant$71());
        ShaderProgram reduce = loadProgram(constant$72());
        ShaderProgram compose = loadProgram(constant$73());
        if (downsample == null || prefilter == null || upsample == null || combine == null
            || streak == null || grid == null || reduce == null
            || compose == null) {
            throw new IllegalStateException(constant$98());
        }
        drawStage(downsample, MIP_CHAIN[1], 1.0f, constant$74(), HALF_RES.texture);
        if (accumActive) {
            GL11.glEnable(GL11.GL_BLEND);
            GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
            GL14.glBlendFuncSeparate(GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE);
            drawStage(downsample, MIP_CHAIN[1], 1.0f, constant$75(), ACCUM.texture);
            GL11.glDisable(GL11.GL_BLEND);
        }
        drawStage(prefilter, DOWN_HALF, 0.0f, constant$76(), MIP_CHAIN[1].texture);
        drawStage(downsample, MIP_CHAIN[2], 0.0f, constant$77(), DOWN_HALF.texture);
        for (int level = 3; level <= 7; level++) {
            drawStage(downsample, MIP_CHAIN[level], 0.0f, constant$78(), MIP_CHAIN[level - 1].texture);
        }
        for (int level = 6; level >= 1; level--) {
            bindTarget(upsample, UP_CHAIN[level]);
            int fine = level == 1 ? DOWN_HALF.texture : MIP_CHAIN[level].texture;
            int coarse = level == 6 ? MIP_CHAIN[7].texture : UP_CHAIN[level + 1].texture;
            bindTexture(upsample, constant$79(), 0, fine, linearSampler);
            bindTexture(upsample, constant$80(), 1, coarse, linearSampler);
            float[] tint = tintFor(level);
            setVec4Uniform(upsample, constant$81(), tint[0] * BLUR_WEIGHTS[level], tint[1] * BLUR_WEIGHTS[level], tint[2] * BLUR_WEIGHTS[level], 0.0f);
            if (level == 6) {
                float[] deep = tintFor(7);
                setVec4Uniform(upsample, constant$82(), deep[0] * BLUR_WEIGHTS[7], deep[1] * BLUR_WEIGHTS[7], deep[2] * BLUR_WEIGHTS[7], 0.0f);
            } else {
                setVec4Uniform(upsample, constant$83(), 1.0f, 1.0f, 1.0f, 0.0f);
            }
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        }
        drawStage(downsample, DOWN_QUARTER, 0.0f, constant$84(), MIP_CHAIN[1].texture);
        drawStage(downsample, DOWN_EIGHTH, 0.0f, constant$85(), DOWN_QUARTER.texture);
        markQuery(2);
        bindTarget(combine, SMALL_A);
        bindTexture(combine, constant$86(), 0, MIP_CHAIN[1].texture, linearSampler);
        bindTexture(combine, constant$87(), 1, DOWN_EIGHTH.texture, linearSampler);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        float aspect = SMALL_A.height / FULL_TURN;
        int streakSource = SMALL_A.texture;
        for (int pass = 0; pass < STREAK_PARAMS.length; pass++) {
            RenderTarget target = pass == STREAK_PARAMS.length - 1 ? SMALL_D
                : (pass % 2 == 0 ? SMALL_B : SMALL_C);
            drawFlare(
                streak, target, streakSource,
                STREAK_PARAMS[pass][0], STREAK_PARAMS[pass][1] * aspect,
                STREAK_PARAMS[pass][2] * aspect, STREAK_PARAMS[pass][3]
            );
            streakSource = target.texture;
        }
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, SMALL_E.framebuffer);
        GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_BUFFER);
        for (float[] spot : FLARE_SPOTS) {
            drawFlare(streak, SMALL_B, SMALL_A.texture, spot[0], aspect, spot[1] * aspect, 0.0f);
            drawFlare(streak, SMALL_C, SMALL_B.texture, spot[0], 7.0f * aspect, spot[1] * aspect, 0.0f);
            GL11.glEnable(GL11.GL_BLEND);
            GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
            GL14.glBlendFuncSeparate(GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE);
            drawFlare(streak, SMALL_E, SMALL_C.texture, spot[0], 49.0f * aspect, spot[1] * aspect, 0.11f);
            GL11.glDisable(GL11.GL_BLEND);
        }
        markQuery(3);
        bindTarget(grid, TINY_A);
        bindTexture(grid, constant$88(), 0, DOWN_EIGHTH.texture, linearSampler);
        GL20.glUniform1i(grid.location(constant$89()), 5);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        bindTarget(reduce, TINY_B);
        bindTexture(reduce, constant$90(), 0, TINY_A.texture, nearestSampler);
        bindTexture(reduce, constant$91(), 1, DOWN_EIGHTH.texture, linearSampler);
        GL20.glUniform2i(reduce.location(constant$92()), ENUM_WIDTH, ENUM_HEIGHT);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        bindTarget(compose, HALF_ALT);
        bindTexture(compose, constant$93(), 0, TINY_B.texture, nearestSampler);
        GL20.glUniform4fv(compose.location(constant$94()), TINT_A);
        GL20.glUniform4fv(compose.location(constant$95()), TINT_B);
        GL20.glUniform1i(compose.location(constant$96()), TINT_A.length / 4);
        setVec4Uniform(compose, constant$97(), IIlll.if_(), IIlll.for_(), IIlll.int_(), 0.0f);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        markQuery(4);
    }

    private static float[] tintFor(int level) {
        return tintColor(level, exposure);
    }

    static float[] tintColor(int level, float exposure) {
        float red = 0.9f, green = 0.99f, blue = 1.12f;
        if (level == 1) {
            red = 1.16f; green = 0.97f; blue = 0.74f;
        } else if (level == 2) {
            red = 1.1f; green = 0.99f; blue = 0.82f;
        } else if (level == 3) {
            red = 1.0f; green = 1.0f; blue = 0.98f;
        }
        float strength = exposure * 0.7f;
        return new float[] {
            red + (1.0f - red) * strength,
            green + (1.0f - green) * strength,
            blue + (1.0f - blue) * strength,
        };
    }

    private static void drawFlare(
        ShaderProgram shader,
        RenderTarget target,
        int source,
        float sampleCount,
        float step,
        float brightness,
        float contrast
    ) {
        bindTarget(shader, target);
        bindTexture(shader, constant$99(), 0, source, linearSampler);
        setVec4Uniform(shader, constant$100(), sampleCount, step, brightness, contrast);
        GL20.glUniform1i(shader.location(constant$101()), 6);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void drawStage(
        ShaderProgram shader,
        RenderTarget target,
        float contrast,
        String inputName,
        int inputTexture
    ) {
        bindTarget(shader, target);
        bindTexture(shader, inputName, 0, inputTexture, linearSampler);
        int location = shader.location(constant$102());
        if (location >= 0) {
            GL20.glUniform1f(location, contrast);
        }
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void bindTarget(ShaderProgram shader, RenderTarget target) {
        bindTargetExposure(shader, target, exposure);
    }

    static void bindTargetExposure(ShaderProgram shader, RenderTarget target, float exposure) {
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, target.framebuffer);
        GL11.glViewport(0, 0, target.width, target.height);
        GL20.glUseProgram(shader.id);
        int sizeLocation = shader.location(constant$103());
        if (sizeLocation >= 0) {
            GL20.glUniform2f(sizeLocation, target.width, target.height);
        }
        int exposureLocation = shader.location(constant$104());
        if (exposureLocation >= 0) {
            GL20.glUniform1f(exposureLocation, exposure);
        }
    }

    static void bindTexture(ShaderProgram shader, String name, int unit, int texture, int sampler) {
        activateTexture(unit, texture, sampler);
        setIntUniform(shader, name, unit);
    }

    private static void activateTexture(int unit, int texture, int sampler) {
        GL13.glActiveTexture(GL13.GL_TEXTURE0 + unit);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL33.glBindSampler(unit, sampler);
        GL13.glActiveTexture(GL13.GL_TEXTURE0);
    }

    static void setIntUniform(ShaderProgram shader, String name, int value) {
        int location = shader.location(name);
        if (location >= 0) {
            GL20.glUniform1i(location, value);
        }
    }

    static void setVec4Uniform(ShaderProgram shader, String name, float x, float y, float z, float w) {
        int location = shader.location(name);
        if (location >= 0) {
            GL20.glUniform4f(location, x, y, z, w);
        }
    }

    private static void setMatrixUniform(ShaderProgram shader, String name, Matrix4f matrix) {
        int location = shader.location(name);
        if (location < 0) {
            return;
        }
        MATRIX_BUFFER.clear();
        matrix.get(MATRIX_BUFFER);
        GL20.glUniformMatrix4fv(location, false, MATRIX_BUFFER);
    }

    private static void ensureTargets(int targetWidth, int targetHeight) {
        if (vao == 0) {
            vao = GL30.glGenVertexArrays();
        }
        if (linearSampler == 0) {
            linearSampler = createSampler(GL11.GL_LINEAR);
            nearestSampler = createSampler(GL11.GL_NEAREST);
        }
        if (targetWidth == width && targetHeight == height && HALF_RES != null) {
            return;
        }
        releaseTargets();
        width = targetWidth;
        height = targetHeight;
        HALF_RES = createTarget(
            Math.max(2, Math.round(targetWidth * 0.5f)),
            Math.max(2, Math.round(targetHeight * 0.5f)),
            GL30.GL_RGBA16F,
            GL11.GL_LINEAR
        );
        for (int level = 1; level <= 7; level++) {
            MIP_CHAIN[level] = createTarget(
                targetWidth >> level,
                targetHeight >> level,
                GL30.GL_RGBA16F,
                GL11.GL_LINEAR
            );
        }
        DOWN_HALF = createTarget(targetWidth >> 1, targetHeight >> 1, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        for (int level = 1; level <= 6; level++) {
            UP_CHAIN[level] = createTarget(targetWidth >> level, targetHeight >> level, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        }
        DOWN_QUARTER = createTarget(targetWidth >> 2, targetHeight >> 2, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        DOWN_EIGHTH = createTarget(targetWidth >> 3, targetHeight >> 3, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        int lensWidth = Math.round(targetWidth * QUARTER);
        int lensHeight = Math.round(targetHeight * QUARTER);
        SMALL_A = createTarget(lensWidth, lensHeight, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        SMALL_B = createTarget(lensWidth, lensHeight, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        SMALL_C = createTarget(lensWidth, lensHeight, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        SMALL_D = createTarget(lensWidth, lensHeight, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        SMALL_E = createTarget(lensWidth, lensHeight, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        HALF_ALT = createTarget(targetWidth >> 1, targetHeight >> 1, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        TINY_A = createTarget(ENUM_WIDTH, ENUM_HEIGHT, GL30.GL_RGBA32F, GL11.GL_NEAREST);
        TINY_B = createTarget(2, 1, GL30.GL_RGBA32F, GL11.GL_NEAREST);
    }

    private static void releaseTargets() {
        RenderTarget[] all = {HALF_RES, DOWN_HALF, DOWN_QUARTER, DOWN_EIGHTH, SMALL_A, SMALL_B, SMALL_C, SMALL_D, SMALL_E, HALF_ALT, TINY_A, TINY_B, ACCUM, ACCUM_ALT};
        for (RenderTarget target : all) {
            deleteTarget(target);
        }
        for (int i = 0; i < MIP_CHAIN.length; i++) {
            deleteTarget(MIP_CHAIN[i]);
            MIP_CHAIN[i] = null;
        }
        for (int i = 0; i < UP_CHAIN.length; i++) {
            deleteTarget(UP_CHAIN[i]);
            UP_CHAIN[i] = null;
        }
        HALF_RES = ACCUM = ACCUM_ALT = null;
    }

    static void deleteTarget(RenderTarget target) {
        if (target != null) {
            GL11.glDeleteTextures(target.texture);
            GL30.glDeleteFramebuffers(target.framebuffer);
        }
    }

    static RenderTarget createTarget(int targetWidth, int targetHeight, int internalFormat, int filter) {
        RenderTarget target = new RenderTarget();
        target.width = Math.max(1, targetWidth);
        target.height = Math.max(1, targetHeight);
        target.texture = GL11.glGenTextures();
        configureTexture(target.texture, target.width, target.height, internalFormat, filter);
        target.framebuffer = GL30.glGenFramebuffers();
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, target.framebuffer);
        GL30.glFramebufferTexture2D(
            GL30.GL_FRAMEBUFFER,
            GL30.GL_COLOR_ATTACHMENT0,
            GL11.GL_TEXTURE_2D,
            target.texture,
            0
        );
        GL11.glDrawBuffer(GL30.GL_COLOR_ATTACHMENT0);
        int status = GL30.glCheckFramebufferStatus(GL30.GL_FRAMEBUFFER);
        if (status != GL30.GL_FRAMEBUFFER_COMPLETE) {
            throw new IllegalStateException(constant$105() + status);
        }
        GL30.glClearBufferfv(GL11.GL_COLOR, 0, CLEAR_BUFFER);
        return target;
    }

    private static void configureTexture(int texture, int targetWidth, int targetHeight, int internalFormat, int filter) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexImage2D(
            GL11.GL_TEXTURE_2D,
            0,
            internalFormat,
            targetWidth,
            targetHeight,
            0,
            GL11.GL_RGBA,
            GL11.GL_FLOAT,
            0L
        );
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

    private static void markQuery(int instrumentedSection) {
        if (!PROFILING) {
            return;
        }
        if (QUERIES[0][0] == 0) {
            for (int[] frameRow : QUERIES) {
                GL15.glGenQueries(frameRow);
            }
        }
        GL33.glQueryCounter(QUERIES[queryFrame][instrumentedSection], GL33.GL_TIMESTAMP);
    }

    private static void collectQueries() {
        int previousFrame = queryFrame ^ 1;
        if (!queryPending[previousFrame]) {
            return;
        }
        int[] frameRow = QUERIES[previousFrame];
        if (GL15.glGetQueryObjecti(frameRow[frameRow.length - 1], GL15.GL_QUERY_RESULT_AVAILABLE) == 0) {
            return;
        }
        queryPending[previousFrame] = false;
        long[] times = new long[frameRow.length];
        for (int i = 0; i < frameRow.length; i++) {
            times[i] = GL33.glGetQueryObjecti64(frameRow[i], GL15.GL_QUERY_RESULT);
        }
        for (int i = 0; i < PROFILE_LABELS.length; i++) {
            recordStat(PROFILE_LABELS[i], (times[i + 1] - times[i]) / 1_000_000.0D);
        }
        recordStat(constant$106(), (times[frameRow.length - 1] - times[0]) / 1_000_000.0D);
    }

    private static void recordStat(String name, double milliseconds) {
        double[] slot = profileStats.computeIfAbsent(name, key -> new double[3]);
        slot[0] += milliseconds;
        slot[1]++;
        slot[2] = Math.max(slot[2], milliseconds);
    }

    private static void logStats() {
        long now = System.nanoTime();
        if (now - lastLogNanos < constant$107()) {
            return;
        }
        lastLogNanos = now;
        StringBuilder line = new StringBuilder(String.format(
            Locale.ROOT, constant$108(), width, height, passCount
        ));
        profileStats.forEach((name, accumulated) ->
            line.append(String.format(Locale.ROOT, constant$109(), name, accumulated[0] / Math.max(accumulated[1], 1.0D), accumulated[2])));
        MrityuDemo.LOGGER.info(line.toString());
        profileStats.clear();
    }

    // Decodes an obfuscated constant; the key mixes the calling class name and the constant name.
    private static Object q(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xabaf65a0;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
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
                        ""),
                        null);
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
                        ""), null);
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
                        ""),
                        null);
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
                        ""), null);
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
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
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
                        ""),
                        null);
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
                        ""), null);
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
                        ""), null);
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
                        ""),
                        null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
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

    private static String constant$33() {
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        ""), null);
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
                        ""), null);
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
                        ""), null);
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

    private static String constant$57() {
        Linkage$ linked = Linkage$.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage$.keep(58,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "HAD", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(110, null, error);
            }
        }
        return (String) linked.get();
    }

    static final class RenderTarget {
        int texture;
        int framebuffer;
        int width;
        int height;
    }

    private static final class IIII implements Uniforms {
        ShaderProgram program;
        int textureUnit;

        private int location(String name) { return program.location(name); }

        private static final Map<ShaderProgram, Map<String, Integer>> uniformCache = new HashMap<>();
        private static final IntBuffer sizeBuf = BufferUtils.createIntBuffer(1);
        private static final IntBuffer typeBuf = BufferUtils.createIntBuffer(1);
        private static int arraySize(ShaderProgram shader, String arrayName) {
            Map<String, Integer> uniforms = uniformCache.get(shader);
            if (uniforms == null) {
                uniforms = new HashMap<>();
                int count = GL20.glGetProgrami(shader.id, GL20.GL_ACTIVE_UNIFORMS);
                for (int i = 0; i < count; i++) {
                    sizeBuf.clear(); typeBuf.clear();
                    String name = GL20.glGetActiveUniform(shader.id, i, 256, sizeBuf, typeBuf);
                    int bracket = name.indexOf('[');
                    String base = bracket >= 0 ? name.substring(0, bracket) : name;
                    uniforms.put(base, sizeBuf.get(0));
                }
                uniformCache.put(shader, uniforms);
            }
            Integer size = uniforms.get(arrayName);
            return size == null ? 0 : size;
        }

        private static FloatBuffer vecBuf = BufferUtils.createFloatBuffer(64);

        @Override public void f1(String name, float a) { int l = location(name); if (l >= 0) GL20.glUniform1f(l, a); }
        public void f2(String name, float a, float b) { int l = location(name); if (l >= 0) GL20.glUniform2f(l, a, b); }
        public void f3(String name, float a, float b, float c) { int l = location(name); if (l >= 0) GL20.glUniform3f(l, a, b, c); }
        @Override public void f4(String name, float a, float b, float c, float d) { int l = location(name); if (l >= 0) GL20.glUniform4f(l, a, b, c, d); }
        @Override public void vec4s(String name, float[] xyzw) {
            int loc = location(name + constant$110());
            if (loc < 0) loc = location(name);
            if (loc < 0) return;
            int size = arraySize(program, name); // 0 if not an array
            if (size > 0 && (xyzw.length / 4) > size) {
                if (vecBuf.capacity() < size * 4) vecBuf = BufferUtils.createFloatBuffer(size * 4);
                vecBuf.clear();
                vecBuf.put(xyzw, 0, size * 4).flip();
                GL20.glUniform4fv(loc, vecBuf);
            } else {
                GL20.glUniform4fv(loc, xyzw);
            }
        }

        @Override
        public void texture(String uniform, String fileName) {
            glTexture(uniform, FxTextures.get(FxTextures.qualify(constant$111(), fileName)));
        }

        @Override
        public void glTexture(String uniform, int glTexture) {
            int location = location(uniform);
            if (location < 0 || textureUnit >= 16 || glTexture == 0) return;
            int unit = textureUnit++;
            IIll1.activateTexture(unit, glTexture, 0);
            GL20.glUniform1i(location, unit);
        }

        // Decodes an obfuscated constant; the key mixes the calling class name and the constant name.
        private static Object iBe(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
            int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x1bafea2e;
            char[] chars = encoded.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                key = key * 1103515245 + 12345;
                chars[i] ^= key >>> 16;
            }
            if (type == long.class) {
                return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
            }
            if (type == int.class) {
                return chars[0] << 16 | chars[1];
            }
            return new String(chars).intern();
        }

        private static String constant$110() {
            Linkage$ linked = Linkage$.cells.get(111);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(111,
                            Linkage$.constant(handle$1(), MethodHandles.lookup(), "", String.class,
                            ""), null);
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
                            Linkage$.constant(handle$1(), MethodHandles.lookup(), "", String.class,
                            ""), null);
                } catch (LinkageError error) {
                    linked = Linkage$.keep(113, null, error);
                }
            }
            return (String) linked.get();
        }
    }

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
