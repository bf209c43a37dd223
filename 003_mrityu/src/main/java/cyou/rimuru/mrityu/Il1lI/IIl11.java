package cyou.rimuru.mrityu.Il1lI;

import com.mojang.blaze3d.systems.RenderSystem;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.render.PostFxRenderer;
import cyou.rimuru.rimulib.client.render.ShaderProgram;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_10868;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL21;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

public final class IIl11 {
    public static final float FULL = 1.0F;
    public static final float HIGH = 0.80F;
    public static final float MEDIUM = 0.50F;
    public static final float LOW = 0.20F;

    private static final int GRID_WIDTH = 32;
    private static final int GRID_HEIGHT = 18;
    private static final int MAX_RECTS = 32;
    private static final double MAX_PIXELS = 2_300_000.0D;
    private static final float[] BLUR_WEIGHTS = {0.0F, 0.30F, 0.24F, 0.17F, 0.12F, 0.08F, 0.05F, 0.04F};
    private static final float[] CURVE_PARAMS = {
            -0.32F, 0.040F, 0.55F, 1.00F,
            -0.70F, 0.105F, 0.20F, 0.80F,
            -1.15F, 0.065F, 0.26F, 1.00F,
            0.48F, 0.028F, 0.32F, 1.00F,
            -1.75F, 0.190F, 0.07F, 0.60F,
            1.38F, 0.052F, 0.18F, 1.00F
    };
    private static final float[] CURVE_COLORS = {
            1.00F, 0.78F, 0.38F, 0.00F,
            0.45F, 0.78F, 1.00F, 0.00F,
            0.75F, 0.55F, 1.00F, 0.00F,
            0.75F, 1.00F, 0.62F, 0.00F,
            0.80F, 0.85F, 1.00F, 0.00F,
            1.00F, 0.62F, 0.72F, 0.00F
    };
    private static final List<Rect> rects = new ArrayList<>();
    private static float pulseStrength;
    private static float flashStrength;
    private static float shakeStrength;
    private static IIll1.RenderTarget sceneTarget;
    private static IIll1.RenderTarget blurTarget;
    private static final IIll1.RenderTarget[] mipTargets = new IIll1.RenderTarget[8];
    private static final IIll1.RenderTarget[] downTargets = new IIll1.RenderTarget[7];
    private static IIll1.RenderTarget gridTarget;
    private static IIll1.RenderTarget tinyTarget;
    private static int viewWidth;
    private static int viewHeight;
    private static int scaledWidth;
    private static int scaledHeight;
    private static int vao;
    private static int framebuffer;
    private static int linearSampler;
    private static int nearestSampler;
    private static final float[] dataBuffer = new float[MAX_RECTS * 8];
    private static final float[] highlightData = new float[12];
    private static final float[] secondaryData = new float[32];
    private static boolean disabled;

    private IIl11() {
    }

    public static void do_(class_332 graphics, float x, float y, float size, float alpha) {
        addRect(graphics, x - size, y - size, x + size, y + size, 0xFFFAF0, alpha, true);
    }

    public static void do__2(class_332 graphics, float x, float y, float width, float height, int color, float alpha) {
        addRect(graphics, x, y, x + width, y + height, color, alpha, false);
    }

    public static void do__3(float amount) {
        pulseStrength = Math.max(pulseStrength, Math.min(1.0F, amount));
    }

    public static void addFlash(float amount) {
        flashStrength = Math.max(flashStrength, Math.min(1.0F, amount));
    }

    public static void addShake(float amount) {
        shakeStrength = Math.max(shakeStrength, Math.min(1.0F, amount));
    }

    public static void do__4(float decay, float lifetime, float total, float intensity) {
        if (decay < 0.0F || intensity <= 0.0F) {
            return;
        }
        if (decay < lifetime) {
            addShake(intensity * 0.60F * decay / Math.max(lifetime, 0.001F));
            return;
        }
        float progress = 1.0F - (decay - lifetime) / Math.max(total, 0.001F);
        if (progress > 0.0F) {
            do__3(intensity * progress * progress);
        }
    }

    private static void addRect(class_332 graphics, float x0, float y0, float x1, float y1, int color, float alpha, boolean round) {
        if (alpha <= 0.0F || rects.size() >= MAX_RECTS) {
            return;
        }
        class_310 client = class_310.method_1551();
        float scale = client.method_22683().method_4495();
        Matrix3x2f matrix = graphics.method_51448();
        Vector2f p0 = matrix.transformPosition(x0, y0, new Vector2f());
        Vector2f p1 = matrix.transformPosition(x1, y1, new Vector2f());
        float windowHeight = client.method_1522().field_1481;
        float left = Math.min(p0.x, p1.x) * scale;
        float right = Math.max(p0.x, p1.x) * scale;
        float top = windowHeight - Math.max(p0.y, p1.y) * scale;
        float bottom = windowHeight - Math.min(p0.y, p1.y) * scale;
        rects.add(new Rect(
                left,
                top,
                right,
                bottom,
                toLinear(((color >> 16) & 0xFF) / 255.0F),
                toLinear(((color >> 8) & 0xFF) / 255.0F),
                toLinear((color & 0xFF) / 255.0F),
                Math.min(alpha, 1.0F),
                round
        ));
    }

    private static float toLinear(float channel) {
        if (channel <= 0.04045F) {
            return channel / 12.92F;
        }
        return (float) Math.pow((channel + 0.055F) / 1.055F, 2.4F);
    }

    private static float sizeScale(float alpha) {
        if (alpha >= 0.75F) {
            return 60.0F * alpha;
        }
        if (alpha >= 0.40F) {
            return 18.0F * alpha;
        }
        return 6.0F * alpha;
    }

    public static void render(Runnable drawGui) {
        try {
            if (disabled || (rects.isEmpty() && pulseStrength <= 0.0F && flashStrength <= 0.0F && shakeStrength <= 0.0F)) {
                return;
            }
            if (cyou.rimuru.mrityu.client.boss.IlI1.do__3()) {
                return;
            }
            drawGui.run();
            renderPass();
        } finally {
            rects.clear();
            pulseStrength = 0.0F;
            flashStrength = 0.0F;
            shakeStrength = 0.0F;
        }
    }

    private static void renderPass() {
        class_310 client = class_310.method_1551();
        class_276 main = client.method_1522();
        if (!(main.method_30277() instanceof class_10868 colorTexture)) {
            return;
        }
        RenderSystem.assertOnRenderThread();
        ShaderProgram rectProgram = IIll1.loadProgram(constant$0());
        ShaderProgram composeProgram = IIll1.loadProgram(constant$1());
        ShaderProgram downsampleProgram = IIll1.loadProgram(constant$2());
        ShaderProgram edgeProgram = IIll1.loadProgram(constant$3());
        ShaderProgram scaleProgram = IIll1.loadProgram(constant$4());
        ShaderProgram reduceProgram = IIll1.loadProgram(constant$5());
        if (rectProgram == null || composeProgram == null || downsampleProgram == null || edgeProgram == null || scaleProgram == null || reduceProgram == null) {
            disabled = true;
            return;
        }
        float progress = IIll1.sunVisibility(client, client.field_1773.method_19418().method_71156());
        PostFxRenderer.GlState state = PostFxRenderer.GlState.capture();
        // Blend and buffer state that is restored by hand afterwards
        int previousBlendSrcRgb = GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB);
        int previousBlendDstRgb = GL11.glGetInteger(GL14.GL_BLEND_DST_RGB);
        int previousBlendSrcAlpha = GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA);
        int previousBlendDstAlpha = GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA);
        int previousBlendEquationRgb = GL11.glGetInteger(GL20.GL_BLEND_EQUATION_RGB);
        int previousBlendEquationAlpha = GL11.glGetInteger(GL20.GL_BLEND_EQUATION_ALPHA);
        int previousArrayBuffer = GL11.glGetInteger(GL15.GL_ARRAY_BUFFER_BINDING);
        int previousUnpackBuffer = GL11.glGetInteger(GL21.GL_PIXEL_UNPACK_BUFFER_BINDING);
        try {
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, 0);
            ensureTargets(main.field_1482, main.field_1481);
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glColorMask(true, true, true, true);
            GL30.glBindVertexArray(vao);
            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
            GL30.glFramebufferTexture2D(
                    GL30.GL_FRAMEBUFFER,
                    GL30.GL_COLOR_ATTACHMENT0,
                    GL11.GL_TEXTURE_2D,
                    colorTexture.method_68427(),
                    0
            );
            GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, framebuffer);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, sceneTarget.framebuffer);
            GL30.glBlitFramebuffer(
                    0,
                    0,
                    viewWidth,
                    viewHeight,
                    0,
                    0,
                    viewWidth,
                    viewHeight,
                    GL11.GL_COLOR_BUFFER_BIT,
                    GL11.GL_NEAREST
            );
            drawRects(rectProgram, progress);
            drawLayers(downsampleProgram, edgeProgram, scaleProgram, reduceProgram, progress);
            drawHighlights(composeProgram, progress);
        } catch (RuntimeException exception) {
            disabled = true;
            MrityuDemo.LOGGER.error(constant$6(), new Object[]{exception});
        } finally {
            for (int i = 0; i < 8; i++) {
                GL33.glBindSampler(i, 0);
            }
            GL14.glBlendFuncSeparate(previousBlendSrcRgb, previousBlendDstRgb, previousBlendSrcAlpha, previousBlendDstAlpha);
            GL20.glBlendEquationSeparate(previousBlendEquationRgb, previousBlendEquationAlpha);
            GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, previousArrayBuffer);
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, previousUnpackBuffer);
            state.restore();
        }
    }

    private static void drawRects(ShaderProgram program, float progress) {
        float scaleX = (float) blurTarget.width / viewWidth;
        float scaleY = (float) blurTarget.height / viewHeight;
        int count = 0;
        for (Rect rect : rects) {
            float amount = sizeScale(rect.alpha) * (1.0F + pulseStrength * 1.50F);
            int offset = count * 8;
            dataBuffer[offset] = rect.x0 * scaleX;
            dataBuffer[offset + 1] = rect.y0 * scaleY;
            dataBuffer[offset + 2] = rect.x1 * scaleX;
            dataBuffer[offset + 3] = rect.y1 * scaleY;
            dataBuffer[offset + 4] = rect.red * amount;
            dataBuffer[offset + 5] = rect.green * amount;
            dataBuffer[offset + 6] = rect.blue * amount;
            dataBuffer[offset + 7] = rect.round ? 1.0F : 0.0F;
            count++;
        }
        IIll1.bindTargetExposure(program, blurTarget, progress);
        int location = program.location(constant$7());
        if (location >= 0) {
            GL20.glUniform4fv(location, Arrays.copyOf(dataBuffer, Math.max(count, 1) * 8));
        }
        IIll1.setIntUniform(program, constant$8(), count);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void drawLayers(
            ShaderProgram downsampleProgram,
            ShaderProgram edgeProgram,
            ShaderProgram scaleProgram,
            ShaderProgram reduceProgram,
            float progress
    ) {
        drawPass(downsampleProgram, mipTargets[2], 1.0F, blurTarget.texture, progress);
        for (int level = 3; level <= 7; level++) {
            drawPass(downsampleProgram, mipTargets[level], 0.0F, mipTargets[level - 1].texture, progress);
        }

        for (int level = 6; level >= 1; level--) {
            IIll1.bindTargetExposure(edgeProgram, downTargets[level], progress);
            int sourceSize = level == 1 ? blurTarget.texture : mipTargets[level].texture;
            int blurredSize = level == 6 ? mipTargets[7].texture : downTargets[level + 1].texture;
            IIll1.bindTexture(edgeProgram, constant$9(), 0, sourceSize, linearSampler);
            IIll1.bindTexture(edgeProgram, constant$10(), 1, blurredSize, linearSampler);
            float[] params = IIll1.tintColor(level, progress);
            IIll1.setVec4Uniform(
                    edgeProgram,
                    constant$11(),
                    params[0] * BLUR_WEIGHTS[level],
                    params[1] * BLUR_WEIGHTS[level],
                    params[2] * BLUR_WEIGHTS[level],
                    0.0F
            );
            if (level == 6) {
                float[] extremeParams = IIll1.tintColor(7, progress);
                IIll1.setVec4Uniform(
                        edgeProgram,
                        constant$12(),
                        extremeParams[0] * BLUR_WEIGHTS[7],
                        extremeParams[1] * BLUR_WEIGHTS[7],
                        extremeParams[2] * BLUR_WEIGHTS[7],
                        0.0F
                );
            } else {
                IIll1.setVec4Uniform(edgeProgram, constant$13(), 1.0F, 1.0F, 1.0F, 0.0F);
            }
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        }

        IIll1.bindTargetExposure(scaleProgram, gridTarget, progress);
        IIll1.bindTexture(scaleProgram, constant$14(), 0, mipTargets[3].texture, linearSampler);
        IIll1.setIntUniform(scaleProgram, constant$15(), 5);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);

        IIll1.bindTargetExposure(reduceProgram, tinyTarget, progress);
        IIll1.bindTexture(reduceProgram, constant$16(), 0, gridTarget.texture, nearestSampler);
        GL20.glUniform2i(reduceProgram.location(constant$17()), GRID_WIDTH, GRID_HEIGHT);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void drawHighlights(ShaderProgram program, float progress) {
        List<Rect> primary = new ArrayList<>();
        List<Rect> secondary = new ArrayList<>();
        for (Rect rect : rects) {
            if (rect.alpha >= 0.75F) {
                primary.add(rect);
            } else if (rect.alpha >= 0.40F && secondary.size() < 8) {
                secondary.add(rect);
            }
        }
        primary.sort((left, right) -> Float.compare(right.alpha, left.alpha));
        int primaryCount = Math.min(3, primary.size());
        float fourthAlpha = primary.size() > 3 ? primary.get(3).alpha : 0.0F;
        for (int i = 0; i < primaryCount; i++) {
            Rect rect = primary.get(i);
            highlightData[i * 4] = (rect.x0 + rect.x1) * 0.50F;
            highlightData[i * 4 + 1] = (rect.y0 + rect.y1) * 0.50F;
            highlightData[i * 4 + 2] = rect.alpha * Math.min(1.0F, (rect.alpha - fourthAlpha) / Math.max(rect.alpha, 0.001F) * 4.0F);
            highlightData[i * 4 + 3] = 0.0F;
        }
        for (int i = 0; i < secondary.size(); i++) {
            Rect rect = secondary.get(i);
            secondaryData[i * 4] = (rect.x0 + rect.x1) * 0.50F;
            secondaryData[i * 4 + 1] = (rect.y0 + rect.y1) * 0.50F;
            secondaryData[i * 4 + 2] = rect.alpha;
            secondaryData[i * 4 + 3] = 0.0F;
        }

        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, framebuffer);
        GL11.glViewport(0, 0, viewWidth, viewHeight);
        GL20.glUseProgram(program.id);
        int location = program.location(constant$18());
        if (location >= 0) {
            GL20.glUniform2f(location, viewWidth, viewHeight);
        }
        location = program.location(constant$19());
        if (location >= 0) {
            GL20.glUniform1f(location, progress);
        }
        IIll1.bindTexture(program, constant$20(), 0, sceneTarget.texture, linearSampler);
        IIll1.bindTexture(program, constant$21(), 1, blurTarget.texture, linearSampler);
        IIll1.bindTexture(program, constant$22(), 2, downTargets[1].texture, linearSampler);
        IIll1.bindTexture(program, constant$23(), 3, mipTargets[3].texture, linearSampler);
        IIll1.bindTexture(program, constant$24(), 4, tinyTarget.texture, nearestSampler);
        setVec4Array(program, constant$25(), highlightData, 3);
        IIll1.setIntUniform(program, constant$26(), primaryCount);
        setVec4Array(program, constant$27(), secondaryData, 8);
        IIll1.setIntUniform(program, constant$28(), secondary.size());
        float drawScale = Math.max(0.25F, Math.min(1.0F, class_310.method_1551().method_22683().method_4495() * 270.0F / viewHeight));
        IIll1.setVec4Uniform(program, constant$29(), pulseStrength, flashStrength, shakeStrength, drawScale);
        setVec4Array(program, constant$30(), CURVE_PARAMS, 6);
        setVec4Array(program, constant$31(), CURVE_COLORS, 6);
        IIll1.setIntUniform(program, constant$32(), 6);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void drawPass(ShaderProgram program, IIll1.RenderTarget target, float horizontal, int sourceSize, float progress) {
        IIll1.bindTargetExposure(program, target, progress);
        IIll1.bindTexture(program, constant$33(), 0, sourceSize, linearSampler);
        int location = program.location(constant$34());
        if (location >= 0) {
            GL20.glUniform1f(location, horizontal);
        }
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void setVec4Array(ShaderProgram program, String name, float[] data, int count) {
        int location = program.location(name);
        if (location < 0) {
            location = program.location(name + constant$35());
        }
        if (location >= 0) {
            GL20.glUniform4fv(location, Arrays.copyOf(data, count * 4));
        }
    }

    private static void ensureTargets(int width, int height) {
        if (vao == 0) {
            vao = GL30.glGenVertexArrays();
            framebuffer = GL30.glGenFramebuffers();
            linearSampler = IIll1.createSampler(GL11.GL_LINEAR);
            nearestSampler = IIll1.createSampler(GL11.GL_NEAREST);
        }
        if (width == viewWidth && height == viewHeight && blurTarget != null) {
            return;
        }
        releaseTargets();
        viewWidth = width;
        viewHeight = height;
        sceneTarget = IIll1.createTarget(width, height, GL11.GL_RGBA8, GL11.GL_LINEAR);
        double pixelScale = Math.min(1.0D, Math.sqrt(MAX_PIXELS / Math.max(1.0D, (double) width * height)));
        scaledWidth = Math.max(2, (int) (width * pixelScale));
        scaledHeight = Math.max(2, (int) (height * pixelScale));
        blurTarget = IIll1.createTarget(scaledWidth >> 1, scaledHeight >> 1, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        for (int level = 2; level <= 7; level++) {
            mipTargets[level] = IIll1.createTarget(scaledWidth >> level, scaledHeight >> level, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        }
        for (int level = 1; level <= 6; level++) {
            downTargets[level] = IIll1.createTarget(scaledWidth >> level, scaledHeight >> level, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        }
        gridTarget = IIll1.createTarget(GRID_WIDTH, GRID_HEIGHT, GL30.GL_RGBA32F, GL11.GL_NEAREST);
        tinyTarget = IIll1.createTarget(1, 1, GL30.GL_RGBA32F, GL11.GL_NEAREST);
    }

    private static void releaseTargets() {
        IIll1.deleteTarget(sceneTarget);
        IIll1.deleteTarget(blurTarget);
        IIll1.deleteTarget(gridTarget);
        IIll1.deleteTarget(tinyTarget);
        for (int i = 0; i < mipTargets.length; i++) {
            IIll1.deleteTarget(mipTargets[i]);
            mipTargets[i] = null;
        }
        for (int i = 0; i < downTargets.length; i++) {
            IIll1.deleteTarget(downTargets[i]);
            downTargets[i] = null;
        }
        blurTarget = null;
    }

    // Decodes an obfuscated constant with an LCG keystream seeded from the lookup class and name
    private static Object OQB(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xc268cd05;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            seed = seed * 1103515245 + 12345;
            chars[i] ^= seed >>> 16;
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
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIl11.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant$1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$18() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$19() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$20() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$21() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$22() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$23() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$24() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$25() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$26() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$27() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$28() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$29() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$30() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$31() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$32() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$33() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$34() {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$35() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        return (String) linked.get();
    }

    private record Rect(float x0, float y0, float x1, float y1, float red, float green, float blue, float alpha, boolean round) {
    }

    // Caches each lazily resolved constant or handle, or the error from resolving it, in its own slot
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(37);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            Linkage created = new Linkage(value, error);
            cells.compareAndSet(index, null, created);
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
                return validateSite(bootstrap.invokeWithArguments(args), args);
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new java.lang.BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new java.lang.BootstrapMethodError();
                }
                Object value = bootstrap.invokeWithArguments(args);
                return MethodHandles.identity((Class<?>) args[2]).invoke(value);
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new java.lang.BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError cause) {
                return cause;
            }

            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }

        private static Object validateSite(Object value, Object... args) {
            if (!(value instanceof CallSite site)) {
                throw new ClassCastException();
            }
            if (!site.getTarget().type().equals(args[2])) {
                throw new WrongMethodTypeException();
            }
            return site;
        }
    }
}
