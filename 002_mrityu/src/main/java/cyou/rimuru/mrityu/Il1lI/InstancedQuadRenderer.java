package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.MrityuDemo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;

import org.joml.Matrix4f;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL31;
import org.lwjgl.opengl.GL33;

final class InstancedQuadRenderer {
    static final String SHARED_CONSTANT = constant0();
    private static final int TEX_WIDTH = 1024;
    private static final int VERTEX_COUNT = 6;
    private static final int MODE_TORSO = 0;
    private static final int MODE_FLAME = 1;
    private static final FloatBuffer matrixBuffer = BufferUtils.createFloatBuffer(16);
    private static FloatBuffer texBuffer = BufferUtils.createFloatBuffer(4096);
    private static int program;
    private static boolean initFailed;
    private static int texSampler0;
    private static int texSampler1;
    private static int projMatrix;
    private static int modelViewMatrix;
    private static int cameraOffset;
    private static int locValueA;
    private static int locScaledHeight;
    private static int locValueB;
    private static int locTime;
    private static int locScreenSize;
    private static int locMode;
    private static int locPair;
    private static int locVec3A;
    private static int locFloatB;
    private static int locVec3B;
    private static int locFlag;

    private InstancedQuadRenderer() {
    }

    static boolean isReady() {
        return init();
    }

    static boolean isReadyAlt() {
        return init();
    }

    static void drawFirst(int atlas, int sampler, Matrix4f projView, Matrix4f modelView, float alpha, class_243 camera, int vpW, int vpH, float streamProgress) {
        drawQuads(MODE_TORSO, atlas, sampler, projView, modelView, alpha, camera, vpW, vpH, streamProgress);
    }

    static void drawSecond(int atlas, int sampler, Matrix4f projView, Matrix4f modelView, float alpha, class_243 camera, int vpW, int vpH, float streamProgress) {
        drawQuads(MODE_FLAME, atlas, sampler, projView, modelView, alpha, camera, vpW, vpH, streamProgress);
    }

    private static void drawQuads(int mode, int atlas, int sampler, Matrix4f projView, Matrix4f modelView, float alpha, class_243 camera, int vpW, int vpH, float streamProgress) {
        List<IIl1l> quads = IIl1l.do__13();
        if (quads.isEmpty() || !init()) {
            return;
        }
        GL20.glUseProgram(program);
        setMatrixUniform(projMatrix, projView);
        setMatrixUniform(modelViewMatrix, modelView);
        GL20.glUniform1f(locScaledHeight, alpha * vpH * 0.5F);
        GL20.glUniform2f(locScreenSize, vpW, vpH);
        GL20.glUniform1f(locTime, streamProgress);
        GL20.glUniform1i(locMode, mode);
        GL20.glUniform1i(texSampler0, 0);
        GL20.glUniform1i(texSampler1, 1);
        GL13.glActiveTexture(33985);
        GL11.glBindTexture(3553, atlas);
        GL33.glBindSampler(1, sampler);
        for (IIl1l quad : quads) {
            if (quad.new_ <= 0 || quad.long_ <= 0.0F) continue;
            InstancedQuadRenderer.uploadTexture(quad);
            GL13.glActiveTexture(33984);
            GL11.glBindTexture(3553, quad.try__2);
            GL33.glBindSampler(0, 0);
            GL20.glUniform3f(cameraOffset, (float) (quad.do__7 - camera.field_1352), (float) (quad.if__4 - camera.field_1351), (float) (quad.for__3 - camera.field_1350));
            GL20.glUniform1f(locValueA, quad.goto_);
            GL20.glUniform1f(locValueB, quad.long_);
            GL20.glUniform2f(locPair, quad.try_, quad.byte_);
            GL20.glUniform3f(locVec3A, quad.char_, quad.else_, quad.enum_);
            GL20.glUniform1f(locFloatB, quad.new__2);
            GL20.glUniform3f(locVec3B, quad.if__2, quad.for__2, quad.int__2);
            GL20.glUniform1f(locFlag, quad.do__6 ? 1.0F : 0.0F);
            GL31.glDrawArraysInstanced(4, 0, 6, quad.new_);
        }
        GL13.glActiveTexture(33984);
    }

    // Packs the per-instance data into an RGBA32F texture, three texels per instance, 1024 texels per row.
    private static void uploadTexture(IIl1l quad) {
        if (!quad.if__3 && quad.try__2 != 0) {
            return;
        }
        int requiredHeight = Math.max(1, (quad.new_ * 3 + 1024 - 1) / 1024);
        int uploadCapacity = 4096 * requiredHeight;
        if (texBuffer.capacity() < uploadCapacity) {
            texBuffer = BufferUtils.createFloatBuffer(uploadCapacity);
        }
        texBuffer.clear();
        texBuffer.put(quad.do__5, 0, quad.new_ * 12);
        while (texBuffer.position() < uploadCapacity) {
            texBuffer.put(0.0f);
        }
        texBuffer.flip();
        int prevAlignment = GL11.glGetInteger(3317);
        int prevRowLength = GL11.glGetInteger(3314);
        int prevSkipRows = GL11.glGetInteger(3315);
        int prevSkipPixels = GL11.glGetInteger(3316);
        try {
            GL11.glPixelStorei(3317, 4);
            GL11.glPixelStorei(3314, 0);
            GL11.glPixelStorei(3315, 0);
            GL11.glPixelStorei(3316, 0);
            GL13.glActiveTexture(33984);
            if (quad.try__2 == 0 || requiredHeight > quad.byte__2) {
                if (quad.try__2 == 0) {
                    quad.try__2 = GL11.glGenTextures();
                }
                GL11.glBindTexture(3553, quad.try__2);
                GL11.glTexParameteri(3553, 10241, 9728);
                GL11.glTexParameteri(3553, 10240, 9728);
                GL11.glTexParameteri(3553, 10242, 33071);
                GL11.glTexParameteri(3553, 10243, 33071);
                GL11.glTexImage2D(3553, 0, 34836, 1024, requiredHeight, 0, 6408, 5126, texBuffer);
                quad.byte__2 = requiredHeight;
            } else {
                GL11.glBindTexture(3553, quad.try__2);
                GL11.glTexSubImage2D(3553, 0, 0, 0, 1024, requiredHeight, 6408, 5126, texBuffer);
            }
            quad.if__3 = false;
        } finally {
            GL11.glPixelStorei(3317, prevAlignment);
            GL11.glPixelStorei(3314, prevRowLength);
            GL11.glPixelStorei(3315, prevSkipRows);
            GL11.glPixelStorei(3316, prevSkipPixels);
        }
    }

    static void deleteTexture(IIl1l quad) {
        if (quad.try__2 != 0) {
            GL11.glDeleteTextures(quad.try__2);
            quad.try__2 = 0;
            quad.byte__2 = 0;
            quad.if__3 = true;
        }
    }

    private static void setMatrixUniform(int location, Matrix4f matrix) {
        if (location < 0) {
            return;
        }
        matrixBuffer.clear();
        matrix.get(matrixBuffer);
        GL20.glUniformMatrix4fv(location, false, matrixBuffer);
    }

    private static boolean init() {
        if (program != 0) {
            return true;
        }
        if (initFailed) {
            return false;
        }
        long start = System.nanoTime();
        try {
            int created = InstancedQuadRenderer.createProgram();
            texSampler0 = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant1());
            texSampler1 = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant2());
            projMatrix = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant3());
            modelViewMatrix = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant4());
            cameraOffset = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant5());
            locValueA = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant6());
            locScaledHeight = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant7());
            locScreenSize = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant8());
            locValueB = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant9());
            locTime = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant10());
            locMode = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant11());
            locPair = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant12());
            locVec3A = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant13());
            locFloatB = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant14());
            locVec3B = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant15());
            locFlag = GL20.glGetUniformLocation(created, InstancedQuadRenderer.constant16());
            program = created;
            MrityuDemo.LOGGER.info(InstancedQuadRenderer.constant17(), InstancedQuadRenderer.constant18(), (System.nanoTime() - start) / InstancedQuadRenderer.constant19());
            return true;
        } catch (Exception e) {
            initFailed = true;
            MrityuDemo.LOGGER.error(InstancedQuadRenderer.constant20(), InstancedQuadRenderer.constant21(), e.getMessage());
            return false;
        }
    }

    private static int createProgram() throws IOException {
        int vertexShader = 0;
        int fragmentShader = 0;
        int program = 0;
        try {
            vertexShader = InstancedQuadRenderer.compileShader(35633, InstancedQuadRenderer.readShaderSource(InstancedQuadRenderer.constant22()), InstancedQuadRenderer.constant23());
            fragmentShader = InstancedQuadRenderer.compileShader(35632, InstancedQuadRenderer.readShaderSource(InstancedQuadRenderer.constant24()), InstancedQuadRenderer.constant25());
            program = GL20.glCreateProgram();
            GL20.glAttachShader(program, vertexShader);
            GL20.glAttachShader(program, fragmentShader);
            GL30.glBindFragDataLocation(program, 0, InstancedQuadRenderer.constant26());
            GL20.glLinkProgram(program);
            int current = program;
            boolean linked = GL20.glGetProgrami(current, 35714) != 0;
            String log = GL20.glGetProgramInfoLog(current, 32768);
            GL20.glDetachShader(current, vertexShader);
            GL20.glDetachShader(current, fragmentShader);
            if (!linked) {
                throw new IllegalStateException(InstancedQuadRenderer.constant27() + log);
            }
            int result = program;
            // Handed to the caller, so the finally block must not delete it
            program = 0;
            return result;
        } finally {
            if (vertexShader != 0) {
                GL20.glDeleteShader(vertexShader);
            }
            if (fragmentShader != 0) {
                GL20.glDeleteShader(fragmentShader);
            }
            if (program != 0) {
                GL20.glDeleteProgram(program);
            }
        }
    }

    private static String readShaderSource(String name) throws IOException {
        class_2960 id = class_2960.method_60655(InstancedQuadRenderer.constant28(), InstancedQuadRenderer.constant29() + name);
        class_3298 resource = class_310.method_1551().method_1478().method_14486(id).orElseThrow(() -> new IOException(InstancedQuadRenderer.constant30() + id));
        try (InputStream inputStream = resource.method_14482()) {
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int compileShader(int type, String source, String label) {
        int shader = GL20.glCreateShader(type);
        GL20.glShaderSource(shader, source);
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, 35713) == 0) {
            String log = GL20.glGetShaderInfoLog(shader, 32768);
            GL20.glDeleteShader(shader);
            throw new IllegalStateException(label + InstancedQuadRenderer.constant31() + log);
        }
        return shader;
    }

    // Decodes an encoded constant by XOR with a keystream seeded from the calling class and the call name.
    private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x1437308F;
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; ++index) {
            chars[index] = (char)(chars[index] ^ (seed = seed * 1103515245 + 12345) >>> 16);
        }
        return type == Long.TYPE ? Long.valueOf((long)chars[0] << 48 | (long)chars[1] << 32 | (long)chars[2] << 16 | (long)chars[3]) : (type == Integer.TYPE ? Integer.valueOf(chars[0] << 16 | chars[1]) : new String(chars).intern());
    }

    private static String constant0() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(0, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static MethodHandle handle0() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                Class<InstancedQuadRenderer> owner = InstancedQuadRenderer.class;
                String name = "";
                MethodType type = InstancedQuadRenderer.type0();
                linkage = Linkage.keep(1, lookup.findStatic(owner, name, type), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType type0() {
        Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant1() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(2, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(2, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant2() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(3, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(3, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant3() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(4, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant4() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(5, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(5, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant5() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(6, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(6, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant6() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(7, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(7, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant7() {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(8, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(8, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant8() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(9, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(9, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant9() {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(10, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(10, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant10() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(11, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(11, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant11() {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(12, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(12, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant12() {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(13, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(13, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant13() {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(14, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(14, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant14() {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(15, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(15, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant15() {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(16, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(16, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant16() {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(17, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(17, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant17() {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(18, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(18, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant18() {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(19, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(19, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static long constant19() {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<Long> type = Long.TYPE;
                String encoded = "";
                linkage = Linkage.keep(20, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(20, null, linkageError);
            }
        }
        return (Long)linkage.get();
    }

    private static String constant20() {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(21, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(21, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant21() {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(22, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(22, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant22() {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(23, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(23, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant23() {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(24, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(24, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant24() {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(25, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(25, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant25() {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(26, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(26, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant26() {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(27, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(27, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant27() {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(28, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(28, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant28() {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(29, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(29, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant29() {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(30, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(30, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant30() {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(31, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(31, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String constant31() {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                MethodHandle handle = InstancedQuadRenderer.handle0();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                String name = "";
                Class<String> type = String.class;
                String encoded = "";
                linkage = Linkage.keep(32, Linkage.constant(handle, lookup, name, type, encoded), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(32, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    // Caches each resolved constant, or the error from resolving it, once per cell.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(33);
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
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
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

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }

        static Object constant(MethodHandle dynamic, Object ... args) {
            try {
                if (dynamic.type().parameterCount() < 2
                        || dynamic.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)args[2]).invoke(dynamic.invokeWithArguments(args));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object site(MethodHandle dynamic, Object ... args) {
            CallSite site;
            try {
                Object obj = dynamic.invokeWithArguments(args);
                if (!(obj instanceof CallSite)) {
                    throw new ClassCastException();
                }
                site = (CallSite)obj;
                if (!site.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
            return site;
        }
    }
}
