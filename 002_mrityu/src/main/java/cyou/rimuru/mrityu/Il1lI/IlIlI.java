package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.ClientHooks;
import cyou.rimuru.rimulib.client.api.SoundApi;
import cyou.rimuru.rimulib.client.render.PostFxRenderer;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_10868;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_276;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

public final class IlIlI {
    private static boolean active;
    private static long startTime;
    private static int duration;
    private static int type;
    private static int program;
    private static int vao;
    private static int framebuffer;
    private static int tempFramebuffer;
    private static int texture;
    private static int textureWidth;
    private static int textureHeight;
    private static int uniformAngle;
    private static int uniformAspect;
    private static boolean shaderFailed;
    private static class_1113 sound;

    private IlIlI() {
    }

    static void registerTurnLimiter() {
        ClientHooks.limitTurn((deltaX, deltaY) -> {
            float angle = currentAngle(0.0F);
            if (!active || Math.abs(angle) < 0.0001F) {
                return null;
            }
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            return new double[] {deltaX * cos + deltaY * sin, -deltaX * sin + deltaY * cos};
        });
    }

    static void start(int actionDelay, int actionType) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || !ConfigFlags.isEnabled()) {
            return;
        }
        active = true;
        startTime = client.field_1687.method_8510();
        duration = actionDelay;
        type = actionType;
        String sound = actionType == 1 ? constant0() : constant1();
        IlIlI.sound = SoundApi.effects(class_1109.method_4757(class_3414.method_47908(class_2960.method_60655(
            constant2(), sound)), 1.0F, 1.0F));
        client.method_1483().method_4873(IlIlI.sound);
    }

    public static void stop() {
        if (sound != null) {
            class_310.method_1551().method_1483().method_4870(sound);
            sound = null;
        }
        active = false;
    }

    public static boolean isActive() {
        return active;
    }

    public static boolean isFlipped() {
        if (!active) {
            return false;
        }
        return (Math.round(currentAngle(0.0F) / Math.PI) & 1L) == 1L;
    }

    private static float elapsed(float partialTicks) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return 0.0F;
        }
        return (float) (client.field_1687.method_8510() - startTime) + partialTicks;
    }

    private static float smoothstep(float value) {
        float clamped = Math.max(0.0F, Math.min(1.0F, value));
        return clamped * clamped * (3.0F - 2.0F * clamped);
    }

    static float currentAngle(float partialTicks) {
        if (!active) {
            return 0.0F;
        }
        float elapsed = elapsed(partialTicks);
        if (elapsed >= duration) {
            active = false;
            return 0.0F;
        }
        boolean alt = rollAlternate();
        float angle;
        if (type == 1) {
            float progress = elapsed / Math.max(1.0F, (float) duration);
            angle = 6.2831855F * (alt ? (progress < 0.5F ? 0.0F : 1.0F) : ease(progress));
        } else {
            angle = (float) Math.PI * ((alt
                ? (elapsed >= 6.0F ? 1.0F : 0.0F)
                : smoothstep(elapsed / 12.0F))
                - (alt
                ? (elapsed >= 98.0F ? 1.0F : 0.0F)
                : smoothstep((elapsed - 92.0F) / 12.0F)));
        }
        if (class_310.method_1551().field_1755 != null) {
            angle = (float) (Math.round(angle / Math.PI) * Math.PI);
        }
        return angle;
    }

    private static float ease(float progress) {
        float edge = 0.12F;
        if (progress < edge) {
            return progress * progress / (2.0F * edge * (1.0F - edge));
        }
        if (progress > 1.0F - edge) {
            float inverse = 1.0F - progress;
            return 1.0F - inverse * inverse / (2.0F * edge * (1.0F - edge));
        }
        return (progress - edge * 0.5F) / (1.0F - edge);
    }

    private static boolean rollAlternate() {
        return class_310.method_1551().field_1690.method_42453().method_41753() < 0.25;
    }

    public static void render() {
        if (!active || shaderFailed) {
            return;
        }
        class_310 client = class_310.method_1551();
        float angle = currentAngle(client.method_60646().method_60637(false));
        if (Math.abs(angle) < 0.0001F) {
            return;
        }
        class_276 mainFramebuffer = client.method_1522();
        if (!(mainFramebuffer.method_30277() instanceof class_10868 framebuffer)) {
            return;
        }
        int width = mainFramebuffer.field_1482;
        int height = mainFramebuffer.field_1481;
        PostFxRenderer.GlState state = PostFxRenderer.GlState.capture();
        try {
            if (!prepare(width, height)) {
                return;
            }
            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, IlIlI.framebuffer);
            GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D,
                framebuffer.method_68427(), 0);
            GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, IlIlI.framebuffer);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, tempFramebuffer);
            GL30.glBlitFramebuffer(0, 0, width, height, 0, 0, width, height,
                GL11.GL_COLOR_BUFFER_BIT, GL11.GL_NEAREST);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, IlIlI.framebuffer);
            GL11.glViewport(0, 0, width, height);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glColorMask(true, true, true, true);
            GL20.glUseProgram(program);
            GL30.glBindVertexArray(vao);
            GL13.glActiveTexture(GL13.GL_TEXTURE0);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
            GL33.glBindSampler(0, 0);
            GL20.glUniform1f(uniformAngle, angle);
            GL20.glUniform1f(uniformAspect, (float) width / Math.max(1, height));
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
        } finally {
            state.restore();
        }
    }

    private static boolean prepare(int width, int height) {
        if (program == 0) {
            program = createProgram();
            if (program == 0) {
                shaderFailed = true;
                return false;
            }
            GL20.glUseProgram(program);
            GL20.glUniform1i(GL20.glGetUniformLocation(program, constant3()), 0);
            uniformAngle = GL20.glGetUniformLocation(program, constant4());
            uniformAspect = GL20.glGetUniformLocation(program, constant5());
            vao = GL30.glGenVertexArrays();
            framebuffer = GL30.glGenFramebuffers();
            tempFramebuffer = GL30.glGenFramebuffers();
        }
        if (texture == 0 || textureWidth != width || textureHeight != height) {
            if (texture != 0) {
                GL11.glDeleteTextures(texture);
            }
            texture = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0,
                GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, tempFramebuffer);
            GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, texture, 0);
            textureWidth = width;
            textureHeight = height;
        }
        return true;
    }

    private static int createProgram() {
        int vertex = compileShader(GL20.GL_VERTEX_SHADER, constant6());
        int fragment = compileShader(GL20.GL_FRAGMENT_SHADER, constant7());
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int shader = GL20.glCreateProgram();
        GL20.glAttachShader(shader, vertex);
        GL20.glAttachShader(shader, fragment);
        GL30.glBindFragDataLocation(shader, 0, constant8());
        GL20.glLinkProgram(shader);
        GL20.glDeleteShader(vertex);
        GL20.glDeleteShader(fragment);
        if (GL20.glGetProgrami(shader, GL20.GL_LINK_STATUS) == 0) {
            MrityuDemo.LOGGER.warn(constant9(), GL20.glGetProgramInfoLog(shader));
            GL20.glDeleteProgram(shader);
            return 0;
        }
        return shader;
    }

    private static int compileShader(int type, String source) {
        int shader = GL20.glCreateShader(type);
        GL20.glShaderSource(shader, source);
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == 0) {
            MrityuDemo.LOGGER.warn(constant10(), GL20.glGetShaderInfoLog(shader));
            GL20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static Object OH(
        MethodHandles.Lookup lookup,
        String operation,
        Class<?> resultType,
        String data
    ) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + operation.hashCode() ^ 0x41FF9E58;
        char[] chars = data.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= key >>> 16;
        }
        if (resultType == long.class) {
            return ((long) (int) chars[0] << 48)
                | ((long) (int) chars[1] << 32)
                | ((long) (int) chars[2] << 16)
                | (int) chars[3];
        }
        if (resultType == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    private static String constant0() {
        Linkage cache = Linkage.cells.get(0);
        if (cache == null) {
            try {
                cache = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(0, null, error);
            }
        }
        return (String) cache.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cache = Linkage.cells.get(1);
        if (cache == null) {
            try {
                cache = Linkage.keep(1, MethodHandles.lookup().findStatic(IlIlI.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cache = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cache = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) cache.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] types = new Class[] {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, types);
    }

    private static String constant1() {
        Linkage cache = Linkage.cells.get(2);
        if (cache == null) {
            try {
                cache = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(2, null, error);
            }
        }
        return (String) cache.get();
    }

    private static String constant2() {
        Linkage cache = Linkage.cells.get(3);
        if (cache == null) {
            try {
                cache = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(3, null, error);
            }
        }
        return (String) cache.get();
    }

    private static String constant3() {
        Linkage cache = Linkage.cells.get(4);
        if (cache == null) {
            try {
                cache = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(4, null, error);
            }
        }
        return (String) cache.get();
    }

    private static String constant4() {
        Linkage cache = Linkage.cells.get(5);
        if (cache == null) {
            try {
                cache = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(5, null, error);
            }
        }
        return (String) cache.get();
    }

    private static String constant5() {
        Linkage cache = Linkage.cells.get(6);
        if (cache == null) {
            try {
                cache = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(6, null, error);
            }
        }
        return (String) cache.get();
    }

    private static String constant6() {
        Linkage cache = Linkage.cells.get(7);
        if (cache == null) {
            try {
                cache = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(7, null, error);
            }
        }
        return (String) cache.get();
    }

    private static String constant7() {
        Linkage cache = Linkage.cells.get(8);
        if (cache == null) {
            try {
                cache = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(8, null, error);
            }
        }
        return (String) cache.get();
    }

    private static String constant8() {
        Linkage cache = Linkage.cells.get(9);
        if (cache == null) {
            try {
                cache = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(9, null, error);
            }
        }
        return (String) cache.get();
    }

    private static String constant9() {
        Linkage cache = Linkage.cells.get(10);
        if (cache == null) {
            try {
                cache = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(10, null, error);
            }
        }
        return (String) cache.get();
    }

    private static String constant10() {
        Linkage cache = Linkage.cells.get(11);
        if (cache == null) {
            try {
                cache = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cache = Linkage.keep(11, null, error);
            }
        }
        return (String) cache.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int id, Object value, LinkageError error) {
            cells.compareAndSet(id, null, new Linkage(value, error));
            return cells.get(id);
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
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                    || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2])
                    .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError) error.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                result = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(error.getMessage());
            }
            result.initCause(error.getCause() == null ? error : error.getCause());
            return result;
        }

        @SuppressWarnings({"unchecked", "UnusedReturnValue"})
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
