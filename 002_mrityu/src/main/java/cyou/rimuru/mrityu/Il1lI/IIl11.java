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

import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Vector2f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL21;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

public final class IIl11 {

    private static final int MAX_ITEMS = 32;
    private static final int GRID_WIDTH = 32;
    private static final int GRID_HEIGHT = 18;
    private static final double PIXEL_BUDGET = 2_300_000.0;

    private static final float[] BLOOM_WEIGHTS = new float[] {
            0.00F, 0.30F, 0.24F, 0.17F, 0.12F, 0.08F, 0.05F, 0.04F
    };
    private static final float[] CURVE_PARAMS = new float[] {
            -0.32F, 0.040F, 0.550F, 1.000F,
            -0.70F, 0.105F, 0.200F, 0.800F,
            -1.15F, 0.065F, 0.260F, 1.000F,
            0.48F, 0.028F, 0.320F, 1.000F,
            -1.75F, 0.190F, 0.070F, 0.600F,
            1.38F, 0.052F, 0.180F, 1.000F
    };
    private static final float[] CURVE_TINTS = new float[] {
            1.00F, 0.78F, 0.38F, 0.00F,
            0.45F, 0.78F, 1.00F, 0.00F,
            0.75F, 0.55F, 1.00F, 0.00F,
            0.75F, 1.00F, 0.62F, 0.00F,
            0.80F, 0.85F, 1.00F, 0.00F,
            1.00F, 0.62F, 0.72F, 0.00F
    };

    public static final float ALPHA_FULL = 1.0F;

    public static final float ALPHA_HIGH = 0.8F;

    public static final float ALPHA_MID = 0.5F;

    public static final float ALPHA_LOW = 0.2F;

    private record Quad(float x0, float y0, float x1, float y1,
                        float red, float green, float blue, float strength,
                        boolean flag) {}

    private static final List<Quad> items = new ArrayList<>();
    private static float pulse;
    private static float flash;
    private static float glow;

    private static IIll1.IIIl sceneTarget;
    private static IIll1.IIIl halfTarget;
    private static final IIll1.IIIl[] mipTargets = new IIll1.IIIl[8];
    private static final IIll1.IIIl[] blurTargets = new IIll1.IIIl[7];
    private static IIll1.IIIl gridTarget;
    private static IIll1.IIIl pixelTarget;
    private static int targetWidth;
    private static int targetHeight;
    private static int scaledWidth;
    private static int scaledHeight;
    private static int vao;
    private static int framebuffer;
    private static int linearSampler;
    private static int nearestSampler;
    private static final float[] instanceData = new float[MAX_ITEMS * 8];
    private static final float[] topLights = new float[12];
    private static final float[] secondaryLights = new float[32];
    private static boolean disabled;

    private IIl11() {
    }

    public static void addDot(class_332 guiGraphics, float x, float y, float radius, float alpha) {
        addQuad(guiGraphics, x - radius, y - radius, x + radius, y + radius,
                0xFFFAF0, alpha, true);
    }

    public static void addRect(class_332 guiGraphics, float x, float y, float width, float height,
                               int color, float alpha) {
        addQuad(guiGraphics, x, y, x + width, y + height, color, alpha, false);
    }

    public static void addPulse(float value) {
        pulse = Math.max(pulse, Math.min(1.0F, value));
    }

    public static void addFlash(float value) {
        flash = Math.max(flash, Math.min(1.0F, value));
    }

    public static void addGlow(float value) {
        glow = Math.max(glow, Math.min(1.0F, value));
    }

    public static void addFade(float elapsedTicks, float durationTicks, float peakTicks, float strength) {
        if (elapsedTicks < 0.0F || strength <= 0.0F) {
            return;
        }
        if (elapsedTicks < durationTicks) {
            addGlow(strength * 0.6F * elapsedTicks / Math.max(durationTicks, 0.001F));
            return;
        }
        float fade = 1.0F - (elapsedTicks - durationTicks) / Math.max(peakTicks, 0.001F);
        if (fade > 0.0F) {
            addPulse(strength * fade * fade);
        }
    }

    private static void addQuad(class_332 guiGraphics, float x, float y, float x1, float y1,
                                int color, float alpha, boolean filled) {
        if (alpha <= 0.0F || items.size() >= MAX_ITEMS) {
            return;
        }
        class_310 client = class_310.method_1551();
        float scale = (float) client.method_22683().method_4495();
        Vector2f topLeft = lIIll.do__7(guiGraphics, x, y);
        Vector2f bottomRight = lIIll.do__7(guiGraphics, x1, y1);
        float height = client.method_1522().field_1481;
        float left = Math.min(topLeft.x, bottomRight.x) * scale;
        float right = Math.max(topLeft.x, bottomRight.x) * scale;
        float top = height - Math.max(topLeft.y, bottomRight.y) * scale;
        float bottom = height - Math.min(topLeft.y, bottomRight.y) * scale;
        items.add(new Quad(
                left, top, right, bottom,
                toLinear(((color >> 16) & 0xFF) / 255.0F),
                toLinear(((color >> 8) & 0xFF) / 255.0F),
                toLinear((color & 0xFF) / 255.0F),
                Math.min(alpha, 1.0F),
                filled));
    }

    private static float toLinear(float channel) {
        return channel <= 0.04045F
                ? channel / 12.92F
                : (float) Math.pow((channel + 0.055F) / 1.055F, 2.4F);
    }

    private static float weight(float alpha) {
        return alpha >= 0.75F ? 60.0F * alpha : alpha >= 0.40F ? 18.0F * alpha : 6.0F * alpha;
    }

    public static void render(Runnable draw) {
        try {
            if (disabled || (items.isEmpty() && pulse <= 0.0F && flash <= 0.0F && glow <= 0.0F)) {
                return;
            }
            if (cyou.rimuru.mrityu.client.boss.IlI1.do__3()) {
                return;
            }
            draw.run();
            renderPost();
        }
        finally {
            items.clear();
            pulse = 0.0F;
            flash = 0.0F;
            glow = 0.0F;
        }
    }

    private static void renderPost() {
        class_310 client = class_310.method_1551();
        class_276 mainTarget = client.method_1522();
        if (lIIlI.do_(mainTarget) instanceof lIIlI sceneBuffer) {
            RenderSystem.assertOnRenderThread();
            ShaderProgram composite = IIll1.do__2(stringConstant0());
            ShaderProgram light = IIll1.do__2(stringConstant1());
            ShaderProgram threshold = IIll1.do__2(stringConstant2());
            ShaderProgram dual = IIll1.do__2(stringConstant3());
            ShaderProgram curves = IIll1.do__2(stringConstant4());
            ShaderProgram map = IIll1.do__2(stringConstant5());
            if (composite == null || threshold == null || dual == null || map == null
                    || curves == null || light == null) {
                disabled = true;
                return;
            }
            float vanillaBloom = IIll1.do__3(client, client.field_1773.method_19418().method_19326());
            PostFxRenderer.GlState state = PostFxRenderer.GlState.capture();
            // Blend and buffer bindings not covered by GlState, restored afterwards
            int[] savedState = {
                    GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB), GL11.glGetInteger(GL14.GL_BLEND_DST_RGB),
                    GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA), GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA),
                    GL11.glGetInteger(GL20.GL_BLEND_EQUATION_RGB), GL11.glGetInteger(GL20.GL_BLEND_EQUATION_ALPHA),
                    GL11.glGetInteger(GL15.GL_ARRAY_BUFFER_BINDING), GL11.glGetInteger(GL21.GL_PIXEL_UNPACK_BUFFER_BINDING)
            };
            try {
                GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, 0);
                ensureTargets(mainTarget.field_1482, mainTarget.field_1481);
                GL11.glDisable(GL11.GL_SCISSOR_TEST);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                GL11.glDepthMask(false);
                GL11.glDisable(GL11.GL_CULL_FACE);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColorMask(true, true, true, true);
                GL30.glBindVertexArray(vao);
                GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
                GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0,
                        GL11.GL_TEXTURE_2D, sceneBuffer.do__2(), 0);
                GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, framebuffer);
                GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, sceneTarget.if_);
                GL30.glBlitFramebuffer(0, 0, targetWidth, targetHeight, 0, 0,
                        targetWidth, targetHeight, GL11.GL_COLOR_BUFFER_BIT, GL11.GL_NEAREST);
                drawQuads(composite, vanillaBloom);
                drawBloom(threshold, dual, curves, map, vanillaBloom);
                drawLights(light, vanillaBloom);
            }
            catch (RuntimeException ex) {
                disabled = true;
                MrityuDemo.LOGGER.error(stringConstant6(), new Object[] {ex});
            }
            finally {
                for (int unit = 0; unit < 8; unit++) {
                    GL33.glBindSampler(unit, 0);
                }
                GL14.glBlendFuncSeparate(
                        savedState[0], savedState[1], savedState[2], savedState[3]);
                GL20.glBlendEquationSeparate(savedState[4], savedState[5]);
                GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, savedState[6]);
                GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, savedState[7]);
                state.restore();
            }
        }
    }

    private static void drawQuads(ShaderProgram composite, float vanillaBloom) {
        float xScale = (float) halfTarget.for_ / targetWidth;
        float yScale = (float) halfTarget.int_ / targetHeight;
        int count = 0;
        for (Quad quad : items) {
            float power = weight(quad.strength) * (1.0F + pulse * 1.5F);
            int base = count * 8;
            instanceData[base] = quad.x0 * xScale;
            instanceData[base + 1] = quad.y0 * yScale;
            instanceData[base + 2] = quad.x1 * xScale;
            instanceData[base + 3] = quad.y1 * yScale;
            instanceData[base + 4] = quad.red * power;
            instanceData[base + 5] = quad.green * power;
            instanceData[base + 6] = quad.blue * power;
            instanceData[base + 7] = quad.flag ? 1.0F : 0.0F;
            count++;
        }
        IIll1.do__19(composite, halfTarget, vanillaBloom);
        int data = composite.location(stringConstant7());
        if (data >= 0) {
            GL20.glUniform4fv(data, Arrays.copyOf(instanceData, Math.max(count, 1) * 8));
        }
        IIll1.do__22(composite, stringConstant8(), count);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void drawBloom(ShaderProgram threshold, ShaderProgram dual,
                                  ShaderProgram curves, ShaderProgram map,
                                  float vanillaBloom) {
        drawBlurPass(threshold, mipTargets[2], 1.0F, halfTarget.do_, vanillaBloom);
        for (int level = 3; level <= 7; level++) {
            drawBlurPass(threshold, mipTargets[level], 0.0F, mipTargets[level - 1].do_, vanillaBloom);
        }
        for (int level = 6; level >= 1; level--) {
            IIll1.do__19(dual, blurTargets[level], vanillaBloom);
            int half = level == 1 ? halfTarget.do_ : mipTargets[level].do_;
            int fine = level == 6 ? mipTargets[7].do_ : blurTargets[level + 1].do_;
            IIll1.do__20(dual, stringConstant9(), 0, half, linearSampler);
            IIll1.do__20(dual, stringConstant10(), 1, fine, linearSampler);
            float[] cool = IIll1.do__15(level, vanillaBloom);
            IIll1.do__23(dual, stringConstant11(),
                    cool[0] * BLOOM_WEIGHTS[level], cool[1] * BLOOM_WEIGHTS[level], cool[2] * BLOOM_WEIGHTS[level], 0.0F);
            if (level == 6) {
                float[] warm = IIll1.do__15(7, vanillaBloom);
                IIll1.do__23(dual, stringConstant12(),
                        warm[0] * BLOOM_WEIGHTS[7], warm[1] * BLOOM_WEIGHTS[7], warm[2] * BLOOM_WEIGHTS[7], 0.0F);
            }
            else {
                IIll1.do__23(dual, stringConstant13(), 1.0F, 1.0F, 1.0F, 0.0F);
            }
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        }
        IIll1.do__19(curves, gridTarget, vanillaBloom);
        IIll1.do__20(curves, stringConstant14(), 0, mipTargets[3].do_, linearSampler);
        IIll1.do__22(curves, stringConstant15(), 5);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        IIll1.do__19(map, pixelTarget, vanillaBloom);
        IIll1.do__20(map, stringConstant16(), 0, gridTarget.do_, nearestSampler);
        GL20.glUniform2i(map.location(stringConstant17()), GRID_WIDTH, GRID_HEIGHT);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void drawLights(ShaderProgram light, float vanillaBloom) {
        List<Quad> strongBeams = new ArrayList<>();
        List<Quad> softBeams = new ArrayList<>();
        for (Quad quad : items) {
            if (quad.strength >= 0.75F) {
                strongBeams.add(quad);
            }
            else if (quad.strength >= 0.40F && softBeams.size() < 8) {
                softBeams.add(quad);
            }
        }
        strongBeams.sort((left, right) -> Float.compare(right.strength, left.strength));
        int primary = Math.min(3, strongBeams.size());
        float secondaryStrength = strongBeams.size() > 3 ? strongBeams.get(3).strength : 0.0F;
        for (int index = 0; index < primary; index++) {
            Quad quad = strongBeams.get(index);
            topLights[index * 4] = (quad.x0 + quad.x1) * 0.5F;
            topLights[index * 4 + 1] = (quad.y0 + quad.y1) * 0.5F;
            topLights[index * 4 + 2] = quad.strength * Math.min(1.0F,
                    (quad.strength - secondaryStrength) / Math.max(quad.strength, 0.001F) * 4.0F);
            topLights[index * 4 + 3] = 0.0F;
        }
        for (int index = 0; index < softBeams.size(); index++) {
            Quad quad = softBeams.get(index);
            secondaryLights[index * 4] = (quad.x0 + quad.x1) * 0.5F;
            secondaryLights[index * 4 + 1] = (quad.y0 + quad.y1) * 0.5F;
            secondaryLights[index * 4 + 2] = quad.strength;
            secondaryLights[index * 4 + 3] = 0.0F;
        }
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, framebuffer);
        GL11.glViewport(0, 0, targetWidth, targetHeight);
        GL20.glUseProgram(light.id);
        int textureSize = light.location(stringConstant18());
        if (textureSize >= 0) {
            GL20.glUniform2f(textureSize, targetWidth, targetHeight);
        }
        int time = light.location(stringConstant19());
        if (time >= 0) {
            GL20.glUniform1f(time, vanillaBloom);
        }
        IIll1.do__20(light, stringConstant20(), 0, sceneTarget.do_, linearSampler);
        IIll1.do__20(light, stringConstant21(), 1, halfTarget.do_, linearSampler);
        IIll1.do__20(light, stringConstant22(), 2, blurTargets[1].do_, linearSampler);
        IIll1.do__20(light, stringConstant23(), 3, mipTargets[3].do_, linearSampler);
        IIll1.do__20(light, stringConstant24(), 4, pixelTarget.do_, nearestSampler);
        uploadVec4s(light, stringConstant25(), topLights, 3);
        IIll1.do__22(light, stringConstant26(), primary);
        uploadVec4s(light, stringConstant27(), secondaryLights, 8);
        IIll1.do__22(light, stringConstant28(), softBeams.size());
        float direct = Math.max(0.25F, Math.min(1.0F,
                (float) class_310.method_1551().method_22683().method_4495() * 270.0F / targetHeight));
        IIll1.do__23(light, stringConstant29(), pulse, flash, glow, direct);
        uploadVec4s(light, stringConstant30(), CURVE_PARAMS, 6);
        uploadVec4s(light, stringConstant31(), CURVE_TINTS, 6);
        IIll1.do__22(light, stringConstant32(), 6);
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    private static void drawBlurPass(ShaderProgram threshold, IIll1.IIIl target, float thresholdPass,
                                     int source, float vanillaBloom) {
        IIll1.do__19(threshold, target, vanillaBloom);
        IIll1.do__20(threshold, stringConstant33(), 0, source, linearSampler);
        int data = threshold.location(stringConstant34());
        if (data >= 0) {
            GL20.glUniform1f(data, thresholdPass);
        }
        GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
    }

    // Falls back to the array-suffixed uniform name when the plain one is not found
    private static void uploadVec4s(ShaderProgram shader, String name, float[] values, int count) {
        int data = shader.location(name);
        if (data < 0) {
            data = shader.location(name + stringConstant35());
        }
        if (data >= 0) {
            GL20.glUniform4fv(data, Arrays.copyOf(values, count * 4));
        }
    }

    private static void ensureTargets(int width, int height) {
        if (vao == 0) {
            vao = GL30.glGenVertexArrays();
            framebuffer = GL30.glGenFramebuffers();
            linearSampler = IIll1.do__29(GL11.GL_LINEAR);
            nearestSampler = IIll1.do__29(GL11.GL_NEAREST);
        }
        if (width == targetWidth && height == targetHeight && halfTarget != null) {
            return;
        }
        releaseTargets();
        targetWidth = width;
        targetHeight = height;
        sceneTarget = IIll1.do__27(width, height, GL11.GL_RGBA8, GL11.GL_LINEAR);
        // Limit the bloom chain to roughly PIXEL_BUDGET pixels
        double scale = Math.min(1.0, Math.sqrt(PIXEL_BUDGET / Math.max(1.0, (double) width * height)));
        scaledWidth = Math.max(2, (int) (width * scale));
        scaledHeight = Math.max(2, (int) (height * scale));
        halfTarget = IIll1.do__27(scaledWidth >> 1, scaledHeight >> 1, GL30.GL_RGBA16F, GL11.GL_LINEAR);
        for (int level = 2; level <= 7; level++) {
            mipTargets[level] = IIll1.do__27(scaledWidth >> level, scaledHeight >> level,
                    GL30.GL_RGBA16F, GL11.GL_LINEAR);
        }
        for (int level = 1; level <= 6; level++) {
            blurTargets[level] = IIll1.do__27(scaledWidth >> level, scaledHeight >> level,
                    GL30.GL_RGBA16F, GL11.GL_LINEAR);
        }
        gridTarget = IIll1.do__27(GRID_WIDTH, GRID_HEIGHT, GL30.GL_RGBA32F, GL11.GL_NEAREST);
        pixelTarget = IIll1.do__27(1, 1, GL30.GL_RGBA32F, GL11.GL_NEAREST);
    }

    private static void releaseTargets() {
        IIll1.do__26(sceneTarget);
        IIll1.do__26(halfTarget);
        IIll1.do__26(gridTarget);
        IIll1.do__26(pixelTarget);
        for (int index = 0; index < mipTargets.length; index++) {
            IIll1.do__26(mipTargets[index]);
            mipTargets[index] = null;
        }
        for (int index = 0; index < blurTargets.length; index++) {
            IIll1.do__26(blurTargets[index]);
            blurTargets[index] = null;
        }
        halfTarget = null;
    }

    // Bootstrap that decodes the encoded constants of this class
    private static Object Dvg(MethodHandles.Lookup lookup, String caller, Class<?> type, String value) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + caller.hashCode() ^ 0x5D37_6DB8;
        char[] data = value.toCharArray();
        for (int index = 0; index < data.length; index++) {
            key = key * 1_103_515_245 + 12_345;
            data[index] ^= (char) (key >>> 16);
        }
        if (type == long.class) {
            return ((long) data[0] << 48) | ((long) data[1] << 32)
                    | ((long) data[2] << 16) | data[3];
        }
        if (type == int.class) {
            return (data[0] << 16) | data[1];
        }
        return new String(data).intern();
    }

    private static String stringConstant0() {
        LinkageCell linked = LinkageCell.cells.get(0);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(0, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        LinkageCell linked = LinkageCell.cells.get(1);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(1, MethodHandles.lookup().findStatic(IIl11.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = LinkageCell.keep(1, null, LinkageCell.failure(reflection));
            } catch (LinkageError error) {
                linked = LinkageCell.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[] {
                MethodHandles.Lookup.class, String.class, Class.class, String.class
        };
        return MethodType.methodType(Object.class, parameters);
    }

    private static String stringConstant1() {
        LinkageCell linked = LinkageCell.cells.get(2);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(2, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant2() {
        LinkageCell linked = LinkageCell.cells.get(3);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(3, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant3() {
        LinkageCell linked = LinkageCell.cells.get(4);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(4, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant4() {
        LinkageCell linked = LinkageCell.cells.get(5);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(5, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant5() {
        LinkageCell linked = LinkageCell.cells.get(6);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(6, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant6() {
        LinkageCell linked = LinkageCell.cells.get(7);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(7, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant7() {
        LinkageCell linked = LinkageCell.cells.get(8);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(8, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant8() {
        LinkageCell linked = LinkageCell.cells.get(9);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(9, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant9() {
        LinkageCell linked = LinkageCell.cells.get(10);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(10, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant10() {
        LinkageCell linked = LinkageCell.cells.get(11);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(11, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant11() {
        LinkageCell linked = LinkageCell.cells.get(12);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(12, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant12() {
        LinkageCell linked = LinkageCell.cells.get(13);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(13, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant13() {
        LinkageCell linked = LinkageCell.cells.get(14);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(14, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant14() {
        LinkageCell linked = LinkageCell.cells.get(15);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(15, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant15() {
        LinkageCell linked = LinkageCell.cells.get(16);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(16, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant16() {
        LinkageCell linked = LinkageCell.cells.get(17);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(17, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant17() {
        LinkageCell linked = LinkageCell.cells.get(18);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(18, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant18() {
        LinkageCell linked = LinkageCell.cells.get(19);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(19, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant19() {
        LinkageCell linked = LinkageCell.cells.get(20);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(20, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant20() {
        LinkageCell linked = LinkageCell.cells.get(21);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(21, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant21() {
        LinkageCell linked = LinkageCell.cells.get(22);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(22, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(22, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant22() {
        LinkageCell linked = LinkageCell.cells.get(23);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(23, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(23, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant23() {
        LinkageCell linked = LinkageCell.cells.get(24);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(24, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(24, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant24() {
        LinkageCell linked = LinkageCell.cells.get(25);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(25, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(25, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant25() {
        LinkageCell linked = LinkageCell.cells.get(26);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(26, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant26() {
        LinkageCell linked = LinkageCell.cells.get(27);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(27, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(27, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant27() {
        LinkageCell linked = LinkageCell.cells.get(28);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(28, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(28, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant28() {
        LinkageCell linked = LinkageCell.cells.get(29);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(29, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(29, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant29() {
        LinkageCell linked = LinkageCell.cells.get(30);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(30, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(30, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant30() {
        LinkageCell linked = LinkageCell.cells.get(31);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(31, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(31, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant31() {
        LinkageCell linked = LinkageCell.cells.get(32);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(32, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(32, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant32() {
        LinkageCell linked = LinkageCell.cells.get(33);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(33, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(33, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant33() {
        LinkageCell linked = LinkageCell.cells.get(34);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(34, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(34, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant34() {
        LinkageCell linked = LinkageCell.cells.get(35);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(35, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(35, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant35() {
        LinkageCell linked = LinkageCell.cells.get(36);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(36, LinkageCell.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(36, null, error);
            }
        }
        return (String) linked.get();
    }

    // Holds each resolved constant or the linkage error it failed with
    private static final class LinkageCell {
        static final AtomicReferenceArray<LinkageCell> cells =
                new AtomicReferenceArray<>(37);
        final Object value;
        final LinkageError error;
        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        static LinkageCell keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new LinkageCell(value, error));
            return cells.get(cell);
        }
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object made = bootstrap.invokeWithArguments(args);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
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
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        static LinkageError failure(ReflectiveOperationException reflection) {
            if (reflection.getCause() instanceof LinkageError linked) {
                return linked;
            }
            LinkageError linked = new IncompatibleClassChangeError(reflection.getMessage());
            if (reflection instanceof IllegalAccessException) {
                linked = new IllegalAccessError(reflection.getMessage());
            }
            if (reflection instanceof NoSuchMethodException) {
                linked = new NoSuchMethodError(reflection.getMessage());
            }
            if (reflection instanceof NoSuchFieldException) {
                linked = new NoSuchFieldError(reflection.getMessage());
            }
            linked.initCause(reflection.getCause() == null ? reflection : reflection.getCause());
            return linked;
        }
        static <T extends Throwable> RuntimeException pass(Throwable thrown)
                throws T {
            throw (T) thrown;
        }
    }
}
