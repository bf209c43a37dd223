package cyou.rimuru.mrityu.Il1lI;

import com.mojang.blaze3d.systems.RenderSystem;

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

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL31;
import org.lwjgl.opengl.GL33;

final class IIl1l {
    static final String RENDERER_NAME = IIl1l.constant0();
    private static final int TEXTURE_WIDTH = 1024;
    private static final int VERTICES_PER_INSTANCE = 6;
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_ALTERNATE = 1;
    private static final FloatBuffer MATRIX_BUFFER = BufferUtils.createFloatBuffer(16);
    private static FloatBuffer dataBuffer = BufferUtils.createFloatBuffer(4096);
    private static int program;
    private static boolean failed;
    private static int dataTextureLocation;
    private static int sceneTextureLocation;
    private static int firstMatrixLocation;
    private static int secondMatrixLocation;
    private static int zeroToOneDepthLocation;
    private static int originLocation;
    private static int sizeLocation;
    private static int pixelScaleLocation;
    private static int viewportLocation;
    private static int strengthLocation;
    private static int extraLocation;
    private static int modeLocation;
    private static int rangeLocation;
    private static int colorLocation;
    private static int intensityLocation;
    private static int secondColorLocation;
    private static int flagLocation;

    private IIl1l() {
    }

    static boolean isReady() {
        return IIl1l.ensureProgram();
    }

    static boolean ensureReady() {
        return IIl1l.ensureProgram();
    }

    static void renderDefault(int textureId, int samplerId, Matrix4f firstMatrix, Matrix4f secondMatrix, float scale, Vec3 cameraPos, int width, int height, float extra) {
        IIl1l.render(MODE_DEFAULT, textureId, samplerId, firstMatrix, secondMatrix, scale, cameraPos, width, height, extra);
    }

    static void renderAlternate(int textureId, int samplerId, Matrix4f firstMatrix, Matrix4f secondMatrix, float scale, Vec3 cameraPos, int width, int height, float extra) {
        IIl1l.render(MODE_ALTERNATE, textureId, samplerId, firstMatrix, secondMatrix, scale, cameraPos, width, height, extra);
    }

    private static void render(int mode, int textureId, int samplerId, Matrix4f firstMatrix, Matrix4f secondMatrix, float scale, Vec3 cameraPos, int width, int height, float extra) {
        List<IIl11> list = IIl11.do__13();
        if (list.isEmpty() || !IIl1l.ensureProgram()) {
            return;
        }
        GL20.glUseProgram(program);
        IIl1l.setMatrix(firstMatrixLocation, firstMatrix);
        IIl1l.setMatrix(secondMatrixLocation, secondMatrix);
        GL20.glUniform1f(zeroToOneDepthLocation, RenderSystem.getDevice().getDeviceInfo().isZZeroToOne() ? 1.0f : 0.0f);
        GL20.glUniform1f(pixelScaleLocation, height * scale * 0.5f);
        GL20.glUniform2f(viewportLocation, width, height);
        GL20.glUniform1f(extraLocation, extra);
        GL20.glUniform1i(modeLocation, mode);
        GL20.glUniform1i(dataTextureLocation, 0);
        GL20.glUniform1i(sceneTextureLocation, 1);
        GL13.glActiveTexture(33985);
        GL11.glBindTexture(3553, textureId);
        GL33.glBindSampler(1, samplerId);
        for (IIl11 group : list) {
            if (group.new_ <= 0 || group.long_ <= 0.0f) continue;
            IIl1l.uploadInstances(group);
            GL13.glActiveTexture(33984);
            GL11.glBindTexture(3553, group.try__2);
            GL33.glBindSampler(0, 0);
            GL20.glUniform3f(originLocation, (float)(group.do__7 - cameraPos.x), (float)(group.if__4 - cameraPos.y), (float)(group.for__3 - cameraPos.z));
            GL20.glUniform1f(sizeLocation, group.goto_);
            GL20.glUniform1f(strengthLocation, group.long_);
            GL20.glUniform2f(rangeLocation, group.try_, group.byte_);
            GL20.glUniform3f(colorLocation, group.char_, group.else_, group.enum_);
            GL20.glUniform1f(intensityLocation, group.new__2);
            GL20.glUniform3f(secondColorLocation, group.if__2, group.for__2, group.int__2);
            GL20.glUniform1f(flagLocation, group.do__6 ? 1.0f : 0.0f);
            GL31.glDrawArraysInstanced(4, 0, 6, group.new_);
        }
        GL13.glActiveTexture(33984);
    }

    // Packs the instance data into an RGBA32F texture that is 1024 texels wide.
    private static void uploadInstances(IIl11 group) {
        if (!group.if__3 && group.try__2 != 0) {
            return;
        }
        int rows = Math.max(1, (group.new_ * 3 + 1024 - 1) / 1024);
        int floatCount = 4096 * rows;
        if (dataBuffer.capacity() < floatCount) {
            dataBuffer = BufferUtils.createFloatBuffer(floatCount);
        }
        dataBuffer.clear();
        dataBuffer.put(group.do__5, 0, group.new_ * 12);
        while (dataBuffer.position() < floatCount) {
            dataBuffer.put(0.0f);
        }
        dataBuffer.flip();
        // Save the unpack state so it can be restored afterwards.
        int unpackAlignment = GL11.glGetInteger(3317);
        int unpackRowLength = GL11.glGetInteger(3314);
        int unpackSkipRows = GL11.glGetInteger(3315);
        int unpackSkipPixels = GL11.glGetInteger(3316);
        try {
            GL11.glPixelStorei(3317, 4);
            GL11.glPixelStorei(3314, 0);
            GL11.glPixelStorei(3315, 0);
            GL11.glPixelStorei(3316, 0);
            GL13.glActiveTexture(33984);
            if (group.try__2 != 0 && rows <= group.byte__2) {
                GL11.glBindTexture(3553, group.try__2);
                GL11.glTexSubImage2D(3553, 0, 0, 0, 1024, rows, 6408, 5126, dataBuffer);
            } else {
                if (group.try__2 == 0) {
                    group.try__2 = GL11.glGenTextures();
                }
                GL11.glBindTexture(3553, group.try__2);
                GL11.glTexParameteri(3553, 10241, 9728);
                GL11.glTexParameteri(3553, 10240, 9728);
                GL11.glTexParameteri(3553, 10242, 33071);
                GL11.glTexParameteri(3553, 10243, 33071);
                GL11.glTexImage2D(3553, 0, 34836, 1024, rows, 0, 6408, 5126, dataBuffer);
                group.byte__2 = rows;
            }
            group.if__3 = false;
        }
        finally {
            GL11.glPixelStorei(3317, unpackAlignment);
            GL11.glPixelStorei(3314, unpackRowLength);
            GL11.glPixelStorei(3315, unpackSkipRows);
            GL11.glPixelStorei(3316, unpackSkipPixels);
        }
    }

    static void release(IIl11 group) {
        if (group.try__2 != 0) {
            GL11.glDeleteTextures(group.try__2);
            group.try__2 = 0;
            group.byte__2 = 0;
            group.if__3 = true;
        }
    }

    private static void setMatrix(int location, Matrix4f matrix4f) {
        if (location < 0) {
            return;
        }
        MATRIX_BUFFER.clear();
        matrix4f.get(MATRIX_BUFFER);
        GL20.glUniformMatrix4fv(location, false, MATRIX_BUFFER);
    }

    private static boolean ensureProgram() {
        if (program != 0) {
            return true;
        }
        if (failed) {
            return false;
        }
        long startTime = System.nanoTime();
        try {
            int created = IIl1l.createProgram();
            dataTextureLocation = GL20.glGetUniformLocation(created, IIl1l.constant1());
            sceneTextureLocation = GL20.glGetUniformLocation(created, IIl1l.constant2());
            firstMatrixLocation = GL20.glGetUniformLocation(created, IIl1l.constant3());
            secondMatrixLocation = GL20.glGetUniformLocation(created, IIl1l.constant4());
            zeroToOneDepthLocation = GL20.glGetUniformLocation(created, IIl1l.constant5());
            originLocation = GL20.glGetUniformLocation(created, IIl1l.constant6());
            sizeLocation = GL20.glGetUniformLocation(created, IIl1l.constant7());
            pixelScaleLocation = GL20.glGetUniformLocation(created, IIl1l.constant8());
            viewportLocation = GL20.glGetUniformLocation(created, IIl1l.constant9());
            strengthLocation = GL20.glGetUniformLocation(created, IIl1l.constant10());
            extraLocation = GL20.glGetUniformLocation(created, IIl1l.constant11());
            modeLocation = GL20.glGetUniformLocation(created, IIl1l.constant12());
            rangeLocation = GL20.glGetUniformLocation(created, IIl1l.constant13());
            colorLocation = GL20.glGetUniformLocation(created, IIl1l.constant14());
            intensityLocation = GL20.glGetUniformLocation(created, IIl1l.constant15());
            secondColorLocation = GL20.glGetUniformLocation(created, IIl1l.constant16());
            flagLocation = GL20.glGetUniformLocation(created, IIl1l.constant17());
            program = created;
            MrityuDemo.LOGGER.info(IIl1l.constant18(), IIl1l.constant19(), (System.nanoTime() - startTime) / IIl1l.constant20());
            return true;
        }
        catch (Exception exception) {
            failed = true;
            MrityuDemo.LOGGER.error(IIl1l.constant21(), IIl1l.constant22(), exception.getMessage());
            return false;
        }
    }

    private static int createProgram() throws IOException {
        int vertexShader = 0;
        int fragmentShader = 0;
        int created = 0;
        try {
            vertexShader = IIl1l.compileShader(35633, IIl1l.readShader(IIl1l.constant23()), IIl1l.constant24());
            fragmentShader = IIl1l.compileShader(35632, IIl1l.readShader(IIl1l.constant25()), IIl1l.constant26());
            created = GL20.glCreateProgram();
            GL20.glAttachShader(created, vertexShader);
            GL20.glAttachShader(created, fragmentShader);
            GL30.glBindFragDataLocation(created, 0, IIl1l.constant27());
            GL20.glLinkProgram(created);
            boolean linked = GL20.glGetProgrami(created, 35714) != 0;
            String log = GL20.glGetProgramInfoLog(created, 32768);
            GL20.glDetachShader(created, vertexShader);
            GL20.glDetachShader(created, fragmentShader);
            if (!linked) {
                throw new IllegalStateException(IIl1l.constant28() + log);
            }
            int result = created;
            // Ownership passes to the caller, so the program must not be deleted below.
            created = 0;
            return result;
        }
        finally {
            if (vertexShader != 0) {
                GL20.glDeleteShader(vertexShader);
            }
            if (fragmentShader != 0) {
                GL20.glDeleteShader(fragmentShader);
            }
            if (created != 0) {
                GL20.glDeleteProgram(created);
            }
        }
    }

    private static String readShader(String name) throws IOException {
        Identifier identifier = Identifier.fromNamespaceAndPath(IIl1l.constant29(), IIl1l.constant30() + name);
        try (InputStream inputStream = Minecraft.getInstance().getResourceManager().getResource(identifier).orElseThrow(() -> new IOException(IIl1l.constant31() + identifier)).open()) {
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
            throw new IllegalStateException(label + IIl1l.constant32() + log);
        }
        return shader;
    }

    // Decodes an encrypted constant; the key depends on the calling class name and the constant name.
    private static Object x(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xa656006a;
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

    private static String constant0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(0, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static MethodHandle decoder() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIl1l.class, "", IIl1l.decoderType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linked = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle)linked.get();
    }

    private static MethodType decoderType() {
        Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(2, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(3, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(4, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(5, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(6, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(7, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(8, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(9, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(10, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(11, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(12, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(13, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(14, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(15, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(16, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(17, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(18, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant18() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(19, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant19() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(20, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static long constant20() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", long.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(21, null, linkageError);
            }
        }
        return (long)linked.get();
    }

    private static String constant21() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(22, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant22() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(23, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant23() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(24, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant24() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(25, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant25() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(26, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant26() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(27, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant27() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(28, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant28() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(29, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant29() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(30, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant30() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(31, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant31() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(32, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static String constant32() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.constant(IIl1l.decoder(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(33, null, linkageError);
            }
        }
        return (String)linked.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);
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

        static Object site(MethodHandle bootstrap, Object ... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object ... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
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
            throw (T)thrown;
        }
    }
}
