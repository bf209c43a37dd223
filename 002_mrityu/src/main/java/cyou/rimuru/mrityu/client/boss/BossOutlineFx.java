package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.IIII1;
import cyou.rimuru.mrityu.Il1lI.IIIlI;
import cyou.rimuru.mrityu.Il1lI.lIIlI;
import cyou.rimuru.mrityu.Il1lI.llIll;
import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.render.PostFxRenderer;
import cyou.rimuru.rimulib.client.render.ScreenFx;
import cyou.rimuru.rimulib.client.render.ShaderProgram;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_276;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_9779;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL21;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

/**
 * Keeps depth snapshots of the main render target taken at several points of the frame, composes
 * them with a shader into the main depth and runs the post-effect passes on top, then puts the
 * original depth back.
 *
 * All four depths are kept on the GPU, so nothing is ever read back to the CPU.
 */
public final class BossOutlineFx {

    private static final PostFxRenderer renderer = new PostFxRenderer(constant0());
    private static final ScreenFx screenFx = new ScreenFx();
    private static final class_2960 phase = class_2960.method_60655(constant1(), constant2());

    private static final int LAYER_0 = 0;
    private static final int LAYER_1 = 1;
    private static final int LAYER_2 = 2;
    private static final int LAYER_3 = 3;

    private static final int[] layerFbos = new int[4];
    private static final int[] layerTextures = new int[4];
    private static final long[] layerFrames = new long[4];
    private static int composeFbo, vao;
    private static int width, height, internalFormat;
    private static boolean packedDepth;
    private static ShaderProgram shader;
    private static boolean broken;
    private static long frameCounter = 1;
    private static boolean hasRendered;
    private static boolean layersStamped;
    private static boolean enabled = true;

    private BossOutlineFx() {
    }

    public static void register() {
        llIll.for_.register(phase, (llIll.IIII) i -> captureLayer(LAYER_0));
        llIll.for_.addPhaseOrdering(phase, Event.DEFAULT_PHASE);
    }

    public static boolean isActive() {
        return enabled && hasRendered;
    }

    /** Pre-warms the renderer's shader for the keys this effect uses. */
    public static void warmShader(String key) {
        if (key.equals(constant3()) || key.equals(constant4())) {
            renderer.warm(key);
        }
    }

    /** Captures the current depth into layer 1. */
    public static void captureLayer1() {
        captureLayer(LAYER_1);
    }

    /** Captures the current depth into layer 2. */
    public static void captureLayer2() {
        captureLayer(LAYER_2);
    }

    /** Called once per frame; composes the captured depth layers and runs the post passes. */
    public static void render(class_9779 deltaTracker) {
        hasRendered = true;
        long frame = frameCounter++;
        if (!enabled || !II1l.if_()) {
            return;
        }
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return;
        }

        float tickDelta = deltaTracker.method_60637(true);
        List passes = new ArrayList<>();
        IIII1 context = new IIII1(client, tickDelta, client.field_1773.method_19418().method_19326());
        II1l.do__6(context, passes);
        if (passes.isEmpty()) {
            return;
        }

        layersStamped = layerFrames[LAYER_1] == frame && layerFrames[LAYER_2] == frame;
        boolean restore = layerFrames[LAYER_0] == frame && compose(layersStamped);
        try {
            screenFx.reset();
            float time = (client.field_1687.method_8510() % constant5() + tickDelta) / 20.0F;
            renderer.render(passes, screenFx, IIIlI.if__2(), IIIlI.do__11(), time);
        } finally {
            if (restore) {
                restoreFrame();
            }
        }
    }

    /** Copies the main target's depth into the given layer and stamps it with the current frame. */
    private static void captureLayer(int layer) {
        if (!enabled || broken || !II1l.if_()) {
            return;
        }
        class_276 mainTarget = class_310.method_1551().method_1522();
        if (!(lIIlI.if_(mainTarget) instanceof lIIlI fx)) {
            return;
        }
        int prevReadFbo = GL11.glGetInteger(GL30.GL_READ_FRAMEBUFFER_BINDING);
        int prevDrawFbo = GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING);
        int prevTexture = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        boolean scissorWasOn = GL11.glIsEnabled(GL11.GL_SCISSOR_TEST);
        boolean depthMaskWas = GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK);
        try {
            if (!prepare(mainTarget.field_1482, mainTarget.field_1481, fx.do__2())) {
                return;
            }
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glDepthMask(true);
            blit(composeFbo, layerFbos[layer]);
            layerFrames[layer] = frameCounter;
        } finally {
            GL11.glDepthMask(depthMaskWas);
            if (scissorWasOn) {
                GL11.glEnable(GL11.GL_SCISSOR_TEST);
            }
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, prevTexture);
            GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, prevReadFbo);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, prevDrawFbo);
        }
    }

    private static boolean compose(boolean highlight) {
        class_276 mainTarget = class_310.method_1551().method_1522();
        if (broken || !(lIIlI.if_(mainTarget) instanceof lIIlI fx)) {
            return false;
        }
        PostFxRenderer.GlState state = PostFxRenderer.GlState.capture();
        int prevDepthFunc = GL11.glGetInteger(GL11.GL_DEPTH_FUNC);
        boolean stencilWas = GL11.glIsEnabled(GL11.GL_STENCIL_TEST);
        try {
            if (!prepare(mainTarget.field_1482, mainTarget.field_1481, fx.do__2()) || !ensureShader()) {
                return false;
            }
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glDepthMask(true);
            /* Back up the current depth so it can be put back after the post passes. */
            blit(composeFbo, layerFbos[LAYER_3]);

            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, composeFbo);
            GL11.glViewport(0, 0, width, height);
            GL11.glColorMask(false, false, false, false);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glDepthFunc(GL11.GL_ALWAYS);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_STENCIL_TEST);

            GL20.glUseProgram(shader.id);
            GL30.glBindVertexArray(vao);
            bindInput(0, layerTextures[LAYER_0], constant6());
            bindInput(1, layerTextures[LAYER_1], constant7());
            bindInput(2, layerTextures[LAYER_2], constant8());
            GL20.glUniform1f(shader.location(constant9()), highlight ? 1f : 0f);
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
            return true;
        } finally {
            GL11.glDepthFunc(prevDepthFunc);
            if (stencilWas) {
                GL11.glEnable(GL11.GL_STENCIL_TEST);
            }
            state.restore();
        }
    }

    /**
     * Copies the depth backed up in layer 3 back into the main target's depth texture.
     */
    private static void restoreFrame() {
        int prevReadFbo = GL11.glGetInteger(GL30.GL_READ_FRAMEBUFFER_BINDING);
        int prevDrawFbo = GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING);
        boolean scissorWasOn = GL11.glIsEnabled(GL11.GL_SCISSOR_TEST);
        boolean depthMaskWas = GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK);
        try {
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glDepthMask(true);
            blit(layerFbos[LAYER_3], composeFbo);
        } finally {
            GL11.glDepthMask(depthMaskWas);
            if (scissorWasOn) {
                GL11.glEnable(GL11.GL_SCISSOR_TEST);
            }
            GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, prevReadFbo);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, prevDrawFbo);
        }
    }

    private static void blit(int readFbo, int drawFbo) {
        GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, readFbo);
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, drawFbo);
        GL30.glBlitFramebuffer(0, 0, width, height, 0, 0, width, height, GL11.GL_DEPTH_BUFFER_BIT, GL11.GL_NEAREST);
    }

    private static void bindInput(int unit, int texture, String uniform) {
        GL13.glActiveTexture(GL13.GL_TEXTURE0 + unit);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL33.glBindSampler(unit, 0);
        GL20.glUniform1i(shader.location(uniform), unit);
    }

    private static boolean ensureShader() {
        if (shader == null) {
            try {
                shader = ShaderProgram.compile(constant10(), constant11());
            } catch (RuntimeException e) {
                broken = true;
                MrityuDemo.LOGGER.error(constant12(), e.getMessage());
                return false;
            }
        }
        return true;
    }

    private static boolean prepare(int w, int h, int sourceTexture) {
        if (composeFbo == 0) {
            composeFbo = GL30.glGenFramebuffers();
            vao = GL30.glGenVertexArrays();
            for (int i = 0; i < layerFbos.length; i++) {
                layerFbos[i] = GL30.glGenFramebuffers();
                layerTextures[i] = GL11.glGenTextures();
            }
        }

        GL11.glBindTexture(GL11.GL_TEXTURE_2D, sourceTexture);
        int format = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_INTERNAL_FORMAT);
        if (w != width || h != height || format != internalFormat) {
            width = w;
            height = h;
            internalFormat = format;
            packedDepth = format == GL30.GL_DEPTH24_STENCIL8 || format == GL30.GL_DEPTH32F_STENCIL8;

            int prevUnpackBuffer = GL11.glGetInteger(GL21.GL_PIXEL_UNPACK_BUFFER_BINDING);
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, 0);
            try {
                for (int i = 0; i < layerFbos.length; i++) {
                    setupTexture(layerTextures[i]);
                    GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, layerFbos[i]);
                    attachTexture(layerTextures[i]);
                    if (!checkFramebuffer(constant13() + i)) {
                        return false;
                    }
                }
            } finally {
                GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, prevUnpackBuffer);
            }
            for (int i = 0; i < layerFrames.length; i++) {
                layerFrames[i] = 0;
            }
        }

        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, composeFbo);
        attachTexture(sourceTexture);
        return checkFramebuffer(constant14());
    }

    private static void setupTexture(int texture) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL13.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL13.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_COMPARE_MODE, GL11.GL_NONE);
        if (packedDepth) {
            int type = internalFormat == GL30.GL_DEPTH32F_STENCIL8
                    ? GL30.GL_FLOAT_32_UNSIGNED_INT_24_8_REV
                    : GL30.GL_UNSIGNED_INT_24_8;
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, internalFormat, width, height, 0,
                    GL30.GL_DEPTH_STENCIL, type, 0L);
        } else {
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, internalFormat, width, height, 0,
                    GL11.GL_DEPTH_COMPONENT, GL11.GL_FLOAT, 0L);
        }
    }

    /**
     * Attaches the texture as depth-stencil for packed formats and as depth otherwise, detaching
     * the other attachment point; the framebuffer has no color buffers.
     */
    private static void attachTexture(int texture) {
        if (packedDepth) {
            GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT, GL11.GL_TEXTURE_2D, 0, 0);
            GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_STENCIL_ATTACHMENT,
                    GL11.GL_TEXTURE_2D, texture, 0);
        } else {
            GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_STENCIL_ATTACHMENT,
                    GL11.GL_TEXTURE_2D, 0, 0);
            GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT,
                    GL11.GL_TEXTURE_2D, texture, 0);
        }
        GL11.glDrawBuffer(GL11.GL_NONE);
        GL11.glReadBuffer(GL11.GL_NONE);
    }

    private static boolean checkFramebuffer(String stage) {
        int status = GL30.glCheckFramebufferStatus(GL30.GL_FRAMEBUFFER);
        if (status == GL30.GL_FRAMEBUFFER_COMPLETE) {
            return true;
        }
        broken = true;
        MrityuDemo.LOGGER.error(constant15(),
                stage, Integer.toHexString(status), Integer.toHexString(internalFormat));
        return false;
    }

    /** Decodes an encoded constant, keyed by the lookup class and the requested name. */
    private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x46d94a68;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] = (char) (chars[i] ^ (key >>> 16));
        }
        if (type == long.class) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        }
        if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    /** Caches each resolved constant, or the linkage error it failed with, once per cell. */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(17);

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
            } else {
                return value;
            }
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
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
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

        static <T extends Throwable> RuntimeException throw_(Throwable t) throws T {
            throw (T) t;
        }
    }

    private static String constant0() {
        Linkage result = Linkage.cells.get(0);
        if (result == null) {
            try {
                result = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(0, null, e);
            }
        }
        return (String) result.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage result = Linkage.cells.get(1);
        if (result == null) {
            try {
                result = Linkage.keep(1, MethodHandles.lookup().findStatic(BossOutlineFx.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                result = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                result = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) result.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, Class.class, String.class };
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant1() {
        Linkage result = Linkage.cells.get(2);
        if (result == null) {
            try {
                result = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(2, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant2() {
        Linkage result = Linkage.cells.get(3);
        if (result == null) {
            try {
                result = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(3, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant3() {
        Linkage result = Linkage.cells.get(4);
        if (result == null) {
            try {
                result = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(4, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant4() {
        Linkage result = Linkage.cells.get(5);
        if (result == null) {
            try {
                result = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(5, null, e);
            }
        }
        return (String) result.get();
    }

    private static long constant5() {
        Linkage result = Linkage.cells.get(6);
        if (result == null) {
            try {
                result = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(6, null, e);
            }
        }
        return (long) result.get();
    }

    private static String constant6() {
        Linkage result = Linkage.cells.get(7);
        if (result == null) {
            try {
                result = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(7, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant7() {
        Linkage result = Linkage.cells.get(8);
        if (result == null) {
            try {
                result = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(8, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant8() {
        Linkage result = Linkage.cells.get(9);
        if (result == null) {
            try {
                result = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(9, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant9() {
        Linkage result = Linkage.cells.get(10);
        if (result == null) {
            try {
                result = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(10, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant10() {
        Linkage result = Linkage.cells.get(11);
        if (result == null) {
            try {
                result = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(11, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant11() {
        Linkage result = Linkage.cells.get(12);
        if (result == null) {
            try {
                result = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Who", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(12, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant12() {
        Linkage result = Linkage.cells.get(13);
        if (result == null) {
            try {
                result = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(13, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant13() {
        Linkage result = Linkage.cells.get(14);
        if (result == null) {
            try {
                result = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(14, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant14() {
        Linkage result = Linkage.cells.get(15);
        if (result == null) {
            try {
                result = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(15, null, e);
            }
        }
        return (String) result.get();
    }

    private static String constant15() {
        Linkage result = Linkage.cells.get(16);
        if (result == null) {
            try {
                result = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(16, null, e);
            }
        }
        return (String) result.get();
    }
}
