package cyou.rimuru.mrityu.Il1lI;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.backend.opengl.GlTexture;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.render.EffectProblems;
import cyou.rimuru.rimulib.client.render.MeshTarget;
import cyou.rimuru.rimulib.client.render.PostPass;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

public final class MeshEffect {
    static final String NAME = constant0();
    private static final float SCALE_BIAS = 3.0f;
    private static final float BUILD_FRAME = 258.0f;
    private static final float PREPARE_START = 140.0f;
    private static final float PREPARE_END = 244.0f;
    private static final float FADE_FRAMES = 80.0f;
    private static final float MIN_LOAD_RATIO = 0.9f;
    private static final double MAX_PIXELS = 2_300_000.0;
    private static final int SLAB_SIZE = 2048;
    private static final int LUT_SIZE = 1024;
    private static final int GRID_SIZE = 256;
    private static final int COMPONENT_COUNT = 3;
    private static final int CHANNEL_COUNT = 4;
    private static final int BATCH_ROWS = 64;
    private static final int SLOT_0 = 0;
    private static final int SLOT_1 = 1;
    private static final int SLOT_2 = 2;
    private static final int SLOT_3 = 3;
    private static final int SLOT_4 = 4;
    private static final float FADE_ALPHA = 0.55f;
    private static final FloatBuffer matrixBuffer = BufferUtils.createFloatBuffer(16);
    private static Ill1I activeState;
    private static float lastFrameTime = -1.0E9f;
    private static boolean meshBuilt;
    private static boolean prepareStarted;
    private static boolean aborted;
    private static boolean markSent;
    private static float firstReadyTime = Float.NaN;
    private static int readyFrames;
    private static int originX;
    private static int originY;
    private static int originZ;
    private static int vertexCount;
    private static int totalRows;
    private static int uploadedRows;
    private static float strength;
    private static int sliceMinY;
    private static int sliceMaxY;
    private static Vec3 anchorPos = Vec3.ZERO;
    private static IntBuffer indexBuffer;
    private static int program;
    private static boolean disabled;
    private static int uMatrixLoc;
    private static int uOriginLoc;
    private static int uStrengthLoc;
    private static int uScreenLoc;
    private static int meshWidth, meshHeight;
    private static int vao;
    private static int posTexture;
    private static int colorTexture;
    private static int distTexture;
    private static int linearSampler;
    private static int nearestSampler;
    private static MeshTarget meshTarget;

    private MeshEffect() {
    }

    public static void start(ClientLevel level, int entityId) {
        MeshEffect.reset();
        activeState = new Ill1I(level, entityId);
        anchorPos = lI1lI.do__3(entityId);
        lastFrameTime = -1.0E9f;
        meshBuilt = false;
        prepareStarted = false;
        aborted = false;
        markSent = false;
        firstReadyTime = Float.NaN;
        readyFrames = 0;
    }

    public static boolean isReady() {
        return activeState != null && meshBuilt && !aborted && vertexCount > 0 && lastFrameTime >= 261.0f;
    }

    public static void tick(ClientLevel level, float time) {
        Ill1I state = activeState;
        if (state == null || disabled) {
            return;
        }
        lastFrameTime = time;
        if (level != state.do__3) {
            MeshEffect.reset();
            return;
        }
        if (aborted) {
            return;
        }
        if (time >= 536.0f) {
            MeshEffect.finish();
            return;
        }
        if (!state.do_()) {
            if (state.if_()) {
                MeshEffect.reset();
                return;
            }
            if (time >= 258.0f) {
                state.do__2();
                if (!markSent) {
                    markSent = true;
                    state.do__3(constant1());
                }
            } else {
                state.if__2();
            }
            if (!state.do_()) {
                return;
            }
        }
        if (!meshBuilt) {
            if (RenderSystem.isOnRenderThread()) {
                MeshEffect.uploadRows(state, time >= 258.0f);
            }
            return;
        }
        if (time >= 456.0f) {
            MeshEffect.checkSectionsLoaded(level, time);
        }
    }

    public static void collect(IIII1 camera, float time, List<PostPass> passes) {
        if (activeState == null || disabled || aborted) {
            return;
        }
        Minecraft minecraft = camera.do__2();
        if (!prepareStarted && time >= 140.0f && time < 244.0f) {
            MeshEffect.prepare(minecraft);
        }
        if (!meshBuilt || vertexCount <= 0 || time < 261.0f) {
            return;
        }
        Vec3 cameraPosition = camera.do__4();
        if (!MeshEffect.draw(minecraft, cameraPosition, time)) {
            return;
        }
        int texture = meshTarget.colorId();
        int aux = meshTarget.distId();
        float globalFade = strength * Math.max(1.0f - (time - 401.0f) / 54.0f, 0.0f);
        float fade = smoothstep((time - 401.0f + 3.0f) / 5.0f)
                * (1.0f - smoothstep((time - 456.0f) / 8.0f));
        float originX = (float) (anchorPos.x - cameraPosition.x);
        float originY = (float) (anchorPos.y - cameraPosition.y);
        float originZ = (float) (anchorPos.z - cameraPosition.z);
        int[] gridBounds = lI1lI.do__11();
        float gridMinX = (float) (gridBounds[0] - cameraPosition.x);
        float gridMinZ = (float) (gridBounds[1] - cameraPosition.z);
        float gridMaxX = (float) (gridBounds[2] + 1 - cameraPosition.x);
        float gridMaxZ = (float) (gridBounds[3] + 1 - cameraPosition.z);
        float sliceBottom = (float) (sliceMinY - cameraPosition.y);
        float sliceTop = (float) (sliceMaxY - cameraPosition.y);
        float factor = strength;
        passes.add(new PostPass(constant2(), uniforms -> {
            uniforms.glTexture(constant3(), texture);
            uniforms.glTexture(constant4(), aux);
            uniforms.f4(constant5(), globalFade, fade, 0.55f, factor);
            uniforms.f4(constant6(), originX, originY, originZ, 0.0f);
            uniforms.f4(constant7(), gridMinX, gridMinZ, gridMaxX, gridMaxZ);
            uniforms.f4(constant8(), sliceBottom, sliceTop, 0.0f, 0.0f);
        }));
    }

    public static void reset() {
        Ill1I state = activeState;
        activeState = null;
        if (state != null) {
            state.for_();
        }
        meshBuilt = false;
        aborted = false;
        vertexCount = 0;
        indexBuffer = null;
        MeshEffect.release(true);
    }

    private static void finish() {
        if (activeState != null) {
            activeState.for_();
        }
        aborted = true;
        meshBuilt = false;
        vertexCount = 0;
        indexBuffer = null;
        MeshEffect.release(false);
    }

    private static void checkSectionsLoaded(ClientLevel level, float time) {
        if (Float.isNaN(firstReadyTime)) {
            if (activeState.do__4(level) >= 0.9f) {
                firstReadyTime = time;
            }
            return;
        }
        if (time < firstReadyTime + 1.0f) {
            return;
        }
        if (Minecraft.getInstance().levelRenderer.hasRenderedAllSections()) {
            if (++readyFrames >= 2) {
                MeshEffect.finish();
            }
        } else {
            readyFrames = 0;
        }
    }

    private static boolean draw(Minecraft minecraft, Vec3 cameraPosition, float time) {
        if (!MeshEffect.ensureGl() || !MeshEffect.ensureMesh(minecraft)) {
            return false;
        }
        int atlas = MeshEffect.blockAtlasId(minecraft);
        int lightmap = MeshEffect.lightmapId(minecraft);
        if (atlas == 0 || lightmap == 0) {
            return false;
        }
        Matrix4f modelViewProjection = new Matrix4f(IIIlI.if__2()).mul(IIIlI.do__11());
        try (MeshTarget.Guard restoreState = meshTarget.bind(0.0f, 0.0f, 0.0f, 0.0f)) {
            GL30.glClearBufferfv(6145, 0, new float[]{0.0f});
            GL11.glDepthFunc(518);
            MeshEffect.uploadUniforms(modelViewProjection, cameraPosition, time, atlas, lightmap);
            GL11.glDrawArrays(4, 0, vertexCount * 6);
            return true;
        } catch (RuntimeException failure) {
            MeshEffect.reportError(failure);
            return false;
        }
    }

    private static void prepare(Minecraft minecraft) {
        prepareStarted = true;
        if (!MeshEffect.ensureGl() || !MeshEffect.ensureMesh(minecraft)) {
            return;
        }
        Matrix4f modelViewProjection = new Matrix4f(IIIlI.if__2()).mul(IIIlI.do__11());
        try (MeshTarget.Guard restoreState = meshTarget.bind(0.0f, 0.0f, 0.0f, 0.0f)) {
            GL30.glClearBufferfv(6145, 0, new float[]{0.0f});
            GL11.glDepthFunc(518);
            MeshEffect.uploadUniforms(modelViewProjection, IIIlI.do__15(), -1.0E6f,
                    MeshEffect.blockAtlasId(minecraft), MeshEffect.lightmapId(minecraft));
            GL11.glDrawArrays(4, 0, 6);
        } catch (RuntimeException failure) {
            MeshEffect.reportError(failure);
        }
    }

    private static void uploadUniforms(Matrix4f modelViewProjection, Vec3 cameraPosition,
                                       float time, int blockAtlas, int lightmap) {
        GL20.glUseProgram(program);
        GL30.glBindVertexArray(vao);
        MeshEffect.bindTexture(SLOT_0, posTexture, 0);
        MeshEffect.bindTexture(SLOT_1, colorTexture, 0);
        MeshEffect.bindTexture(SLOT_2, distTexture, 0);
        MeshEffect.bindTexture(SLOT_3, blockAtlas, linearSampler);
        MeshEffect.bindTexture(SLOT_4, lightmap, nearestSampler);
        GL13.glActiveTexture(33984);
        matrixBuffer.clear();
        modelViewProjection.get(matrixBuffer);
        GL20.glUniformMatrix4fv(uMatrixLoc, false, matrixBuffer);
        GL20.glUniform3f(uOriginLoc, (float) (originX - cameraPosition.x),
                (float) (originY - cameraPosition.y), (float) (originZ - cameraPosition.z));
        GL20.glUniform1f(uStrengthLoc, time);
        GL20.glUniform2f(uScreenLoc, meshWidth, meshHeight);
    }

    private static void bindTexture(int unit, int texture, int sampler) {
        GL13.glActiveTexture(33984 + unit);
        GL11.glBindTexture(3553, texture);
        GL33.glBindSampler(unit, sampler);
    }

    private static boolean ensureMesh(Minecraft minecraft) {
        RenderTarget main = minecraft.gameRenderer.mainRenderTarget();
        double downscale = Math.min(1.0,
                Math.sqrt(2_300_000.0 / Math.max(1.0, (double) main.width * main.height)));
        int w = Math.max(1, (int) Math.round(main.width * downscale));
        int h = Math.max(1, (int) Math.round(main.height * downscale));
        MeshTarget.Guard restoreState = MeshTarget.Guard.capture();
        try {
            if (meshTarget == null) {
                meshTarget = MeshTarget.world(constant9());
            }
            meshTarget.fit(w, h);
            meshWidth = w;
            meshHeight = h;
            return true;
        } catch (RuntimeException failure) {
            MeshEffect.reportError(failure);
            return false;
        } finally {
            restoreState.restore();
        }
    }

    private static int blockAtlasId(Minecraft minecraft) {
        try {
            return minecraft.getTextureManager()
                    .getTexture(TextureAtlas.LOCATION_BLOCKS)
                    .getTexture() instanceof GlTexture texture ? texture.glId() : 0;
        } catch (RuntimeException failure) {
            return 0;
        }
    }

    private static int lightmapId(Minecraft minecraft) {
        try {
            return minecraft.gameRenderer
                    .levelLightmap()
                    .texture() instanceof GlTexture texture ? texture.glId() : 0;
        } catch (RuntimeException failure) {
            return 0;
        }
    }

    private static void uploadRows(Ill1I state, boolean complete) {
        MeshTarget.Guard restoreState = MeshTarget.Guard.capture();
        int previousAlignment = GL11.glGetInteger(3317);
        int previousRowLength = GL11.glGetInteger(3314);
        int previousSkipRows = GL11.glGetInteger(3315);
        int previousSkipPixels = GL11.glGetInteger(3316);
        int previousBuffer = GL11.glGetInteger(35055);
        try {
            GL15.glBindBuffer(35052, 0);
            GL11.glPixelStorei(3317, 4);
            GL11.glPixelStorei(3314, 0);
            GL11.glPixelStorei(3315, 0);
            GL11.glPixelStorei(3316, 0);
            GL13.glActiveTexture(33984);
            if (posTexture == 0) {
                MeshEffect.allocate(state);
            }
            int rows = complete ? totalRows - uploadedRows : Math.min(64, totalRows - uploadedRows);
            while (rows > 0) {
                int chunk = Math.min(rows, 64);
                MeshEffect.uploadIndices(state, uploadedRows, chunk);
                uploadedRows += chunk;
                rows -= chunk;
            }
            if (uploadedRows >= totalRows) {
                meshBuilt = true;
                indexBuffer = null;
                state.int__2();
            }
        } catch (RuntimeException failure) {
            MeshEffect.reportError(failure);
        } finally {
            GL11.glPixelStorei(3317, previousAlignment);
            GL11.glPixelStorei(3314, previousRowLength);
            GL11.glPixelStorei(3315, previousSkipRows);
            GL11.glPixelStorei(3316, previousSkipPixels);
            GL15.glBindBuffer(35052, previousBuffer);
            restoreState.restore();
        }
    }

    private static void allocate(Ill1I state) {
        int maxSize = GL11.glGetInteger(3379);
        vertexCount = state.goto__2;
        totalRows = Math.max(1, (vertexCount * COMPONENT_COUNT + SLAB_SIZE - 1) / SLAB_SIZE);
        int colorRows = Math.max(1, (state.long_ * CHANNEL_COUNT + LUT_SIZE - 1) / LUT_SIZE);
        int distRows = Math.max(1, (state.null_ + GRID_SIZE - 1) / GRID_SIZE);
        if (totalRows > maxSize || colorRows > maxSize || distRows > maxSize) {
            throw new IllegalStateException(constant11() + vertexCount + constant10());
        }
        originX = state.do__5.if_;
        originY = state.do__5.for_;
        originZ = state.do__5.int_;
        strength = (float) state.do__13;
        sliceMinY = state.else_;
        sliceMaxY = state.enum_;
        uploadedRows = 0;
        posTexture = MeshEffect.createTexture(36208, 36249, 5125, SLAB_SIZE, totalRows);
        colorTexture = MeshEffect.createTexture(34836, 6408, 5126, LUT_SIZE, colorRows);
        distTexture = MeshEffect.createTexture(34836, 6408, 5126, GRID_SIZE, distRows);
        MeshEffect.uploadFloats(colorTexture, state.do__12, state.long_ * 16,
                LUT_SIZE, colorRows);
        MeshEffect.uploadFloats(distTexture, state.if__6, state.null_ * CHANNEL_COUNT,
                GRID_SIZE, distRows);
        indexBuffer = BufferUtils.createIntBuffer(524288);
    }

    private static int createTexture(int internalFormat, int format, int type, int width,
                                     int height) {
        int texture = GL11.glGenTextures();
        GL11.glBindTexture(3553, texture);
        GL11.glTexParameteri(3553, 10241, 9728);
        GL11.glTexParameteri(3553, 10240, 9728);
        GL11.glTexParameteri(3553, 10242, 33071);
        GL11.glTexParameteri(3553, 10243, 33071);
        GL11.glTexParameteri(3553, 33085, 0);
        GL11.glTexImage2D(3553, 0, internalFormat, width, height, 0, format, type, 0L);
        return texture;
    }

    private static void uploadFloats(int texture, float[] values, int length, int width,
                                     int height) {
        FloatBuffer buffer = BufferUtils.createFloatBuffer(width * height * CHANNEL_COUNT);
        buffer.put(values, 0, Math.min(length, values.length));
        buffer.position(0);
        GL11.glBindTexture(3553, texture);
        GL11.glTexSubImage2D(3553, 0, 0, 0, width, height, 6408, 5126, buffer);
    }

    // One texture row holds 2048 RGBA integer texels, i.e. 8192 index values.
    private static void uploadIndices(Ill1I state, int slab, int rows) {
        int element0 = slab * 8192;
        int available = Math.max(0, Math.min(rows * 8192, vertexCount * 12 - element0));
        IntBuffer buffer = indexBuffer;
        buffer.clear();
        if (available > 0) {
            buffer.put(state.new__4, element0, available);
        }
        while (buffer.position() < rows * 8192) {
            buffer.put(0);
        }
        buffer.flip();
        GL11.glBindTexture(3553, posTexture);
        GL11.glTexSubImage2D(3553, 0, 0, slab, SLAB_SIZE, rows, 36249, 5125, buffer);
    }

    private static void release(boolean fullReset) {
        int[] textures = new int[]{posTexture, colorTexture, distTexture};
        int[] samplers = new int[]{linearSampler, nearestSampler};
        int vaoId = vao;
        int programId = fullReset ? program : 0;
        MeshTarget target = meshTarget;
        posTexture = 0;
        colorTexture = 0;
        distTexture = 0;
        linearSampler = 0;
        nearestSampler = 0;
        vao = 0;
        meshTarget = null;
        if (fullReset) {
            program = 0;
        }
        // GL objects may only be deleted on the render thread.
        Runnable task = () -> {
            for (int id : textures) {
                if (id != 0) {
                    GL11.glDeleteTextures(id);
                }
            }
            for (int id : samplers) {
                if (id != 0) {
                    GL33.glDeleteSamplers(id);
                }
            }
            if (vaoId != 0) {
                GL30.glDeleteVertexArrays(vaoId);
            }
            if (programId != 0) {
                GL20.glDeleteProgram(programId);
            }
            if (target != null) {
                target.close();
            }
        };
        if (RenderSystem.isOnRenderThread()) {
            task.run();
        } else {
            Minecraft.getInstance().execute(task);
        }
    }

    private static boolean ensureGl() {
        if (disabled) {
            return false;
        }
        if (program != 0 && vao != 0) {
            return true;
        }
        long startTime = System.nanoTime();
        MeshTarget.Guard restoreState = MeshTarget.Guard.capture();
        try {
            if (program == 0) {
                program = MeshEffect.createProgram();
                uMatrixLoc = GL20.glGetUniformLocation(program,
                        constant12());
                uOriginLoc = GL20.glGetUniformLocation(program,
                        constant13());
                uStrengthLoc = GL20.glGetUniformLocation(program,
                        constant14());
                uScreenLoc = GL20.glGetUniformLocation(program,
                        constant15());
                GL20.glUseProgram(program);
                GL20.glUniform1i(GL20.glGetUniformLocation(program,
                        constant16()), 0);
                GL20.glUniform1i(GL20.glGetUniformLocation(program,
                        constant17()), 1);
                GL20.glUniform1i(GL20.glGetUniformLocation(program,
                        constant18()), 2);
                GL20.glUniform1i(GL20.glGetUniformLocation(program,
                        constant19()), 3);
                GL20.glUniform1i(GL20.glGetUniformLocation(program,
                        constant20()), 4);
                MrityuDemo.LOGGER.info(constant21(),
                        new Object[]{constant22(), (System.nanoTime() - startTime) / constant23()});
            }
            vao = GL30.glGenVertexArrays();
            linearSampler = MeshEffect.createSampler(9987, 9729);
            nearestSampler = MeshEffect.createSampler(9729, 9729);
            return true;
        } catch (IOException failure) {
            MeshEffect.reportError(new IllegalStateException(failure.getMessage(), failure));
            return false;
        } catch (RuntimeException failure) {
            MeshEffect.reportError(failure);
            return false;
        } finally {
            restoreState.restore();
        }
    }

    private static int createSampler(int minFilter, int magFilter) {
        int sampler = GL33.glGenSamplers();
        GL33.glSamplerParameteri(sampler, 10241, minFilter);
        GL33.glSamplerParameteri(sampler, 10240, magFilter);
        GL33.glSamplerParameteri(sampler, 10242, 33071);
        GL33.glSamplerParameteri(sampler, 10243, 33071);
        return sampler;
    }

    private static int createProgram() throws IOException {
        int vertexShader = 0;
        int fragmentShader = 0;
        int loadedProgram = 0;
        try {
            int prog;
            vertexShader = MeshEffect.compileShader(35633,
                    MeshEffect.readShaderSource(constant24()),
                    constant25());
            fragmentShader = MeshEffect.compileShader(35632,
                    MeshEffect.readShaderSource(constant26()),
                    constant27());
            loadedProgram = GL20.glCreateProgram();
            GL20.glAttachShader(loadedProgram, vertexShader);
            GL20.glAttachShader(loadedProgram, fragmentShader);
            GL30.glBindFragDataLocation(loadedProgram, 0, constant28());
            GL30.glBindFragDataLocation(loadedProgram, 1, constant29());
            GL20.glLinkProgram(loadedProgram);
            boolean linked = GL20.glGetProgrami(loadedProgram, 35714) != 0;
            String log = GL20.glGetProgramInfoLog(loadedProgram, 32768);
            GL20.glDetachShader(loadedProgram, vertexShader);
            GL20.glDetachShader(loadedProgram, fragmentShader);
            if (!linked) {
                throw new IllegalStateException(
                        constant30() + log);
            }
            prog = loadedProgram;
            loadedProgram = 0;
            return prog;
        } finally {
            if (vertexShader != 0) {
                GL20.glDeleteShader(vertexShader);
            }
            if (fragmentShader != 0) {
                GL20.glDeleteShader(fragmentShader);
            }
            if (loadedProgram != 0) {
                GL20.glDeleteProgram(loadedProgram);
            }
        }
    }

    private static String readShaderSource(String fileName) throws IOException {
        Identifier location = Identifier.fromNamespaceAndPath(constant31(),
                constant32() + fileName);
        try (InputStream input = Minecraft.getInstance().getResourceManager()
                .getResource(location)
                .orElseThrow(() -> new IOException(constant33() + location))
                .open()) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int compileShader(int type, String source, String label) {
        int shader = GL20.glCreateShader(type);
        GL20.glShaderSource(shader, source);
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, 35713) == 0) {
            String log = GL20.glGetShaderInfoLog(shader, 32768);
            GL20.glDeleteShader(shader);
            throw new IllegalStateException(
                    label + constant34() + log);
        }
        return shader;
    }

    private static void reportError(RuntimeException failure) {
        if (disabled) {
            return;
        }
        disabled = true;
        MrityuDemo.LOGGER.error(constant35(), new Object[]{String.valueOf(failure)});
        EffectProblems.report(constant36(),
                constant37(),
                String.valueOf(failure.getMessage()));
    }

    private static float smoothstep(float value) {
        float x = Mth.clamp(value, 0.0f, 1.0f);
        return x * x * (3.0f - 2.0f * x);
    }

    // Decodes the packed string and number constants of this class.
    private static Object noZ(MethodHandles.Lookup lookup, String name, Class cls, String data) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x838a6067;
        char[] chars = data.toCharArray();
        int state = key;
        int index = 0;
        while (index < chars.length) {
            chars[index] = (char) (chars[index] ^ (state = state * 1103515245 + 12345) >>> 16);
            ++index;
        }
        if (cls == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | (long) chars[3];
        }
        if (cls == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String constant0() {
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(0, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(0, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                MethodHandle value = MethodHandles.lookup().findStatic(MeshEffect.class, "", MeshEffect.bootstrapType());
                cached = Linkage.keep(1, value, null);
            } catch (ReflectiveOperationException linkage) {
                cached = Linkage.keep(1, null, Linkage.failure(linkage));
            } catch (LinkageError value) {
                cached = Linkage.keep(1, null, value);
            }
        }
        return (MethodHandle) cached.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] params = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, params);
    }

    private static long constant1() {
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                long value = (Long) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, "");
                cached = Linkage.keep(2, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(2, null, linkage);
            }
        }
        return (Long) cached.get();
    }

    private static String constant2() {
        Linkage cached = Linkage.cells.get(3);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(3, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(3, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant3() {
        Linkage cached = Linkage.cells.get(4);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(4, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(4, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant4() {
        Linkage cached = Linkage.cells.get(5);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(5, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(5, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant5() {
        Linkage cached = Linkage.cells.get(6);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(6, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(6, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant6() {
        Linkage cached = Linkage.cells.get(7);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(7, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(7, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant7() {
        Linkage cached = Linkage.cells.get(8);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(8, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(8, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant8() {
        Linkage cached = Linkage.cells.get(9);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(9, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(9, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant9() {
        Linkage cached = Linkage.cells.get(10);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(10, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(10, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant10() {
        Linkage cached = Linkage.cells.get(11);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(11, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(11, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant11() {
        Linkage cached = Linkage.cells.get(12);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(12, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(12, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant12() {
        Linkage cached = Linkage.cells.get(13);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(13, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(13, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant13() {
        Linkage cached = Linkage.cells.get(14);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(14, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(14, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant14() {
        Linkage cached = Linkage.cells.get(15);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(15, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(15, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant15() {
        Linkage cached = Linkage.cells.get(16);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(16, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(16, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant16() {
        Linkage cached = Linkage.cells.get(17);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(17, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(17, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant17() {
        Linkage cached = Linkage.cells.get(18);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(18, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(18, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant18() {
        Linkage cached = Linkage.cells.get(19);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(19, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(19, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant19() {
        Linkage cached = Linkage.cells.get(20);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(20, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(20, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant20() {
        Linkage cached = Linkage.cells.get(21);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(21, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(21, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant21() {
        Linkage cached = Linkage.cells.get(22);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(22, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(22, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant22() {
        Linkage cached = Linkage.cells.get(23);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(23, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(23, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static long constant23() {
        Linkage cached = Linkage.cells.get(24);
        if (cached == null) {
            try {
                long value = (Long) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, "");
                cached = Linkage.keep(24, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(24, null, linkage);
            }
        }
        return (Long) cached.get();
    }

    private static String constant24() {
        Linkage cached = Linkage.cells.get(25);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(25, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(25, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant25() {
        Linkage cached = Linkage.cells.get(26);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(26, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(26, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant26() {
        Linkage cached = Linkage.cells.get(27);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(27, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(27, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant27() {
        Linkage cached = Linkage.cells.get(28);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(28, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(28, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant28() {
        Linkage cached = Linkage.cells.get(29);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(29, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(29, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant29() {
        Linkage cached = Linkage.cells.get(30);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(30, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(30, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant30() {
        Linkage cached = Linkage.cells.get(31);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(31, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(31, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant31() {
        Linkage cached = Linkage.cells.get(32);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(32, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(32, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant32() {
        Linkage cached = Linkage.cells.get(33);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(33, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(33, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant33() {
        Linkage cached = Linkage.cells.get(34);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(34, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(34, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant34() {
        Linkage cached = Linkage.cells.get(35);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(35, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(35, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant35() {
        Linkage cached = Linkage.cells.get(36);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(36, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(36, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant36() {
        Linkage cached = Linkage.cells.get(37);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(37, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(37, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static String constant37() {
        Linkage cached = Linkage.cells.get(38);
        if (cached == null) {
            try {
                Object value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                cached = Linkage.keep(38, value, null);
            } catch (LinkageError linkage) {
                cached = Linkage.keep(38, null, linkage);
            }
        }
        return (String) cached.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(39);
        final Object value;
        final LinkageError error;

        Linkage(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        static Linkage keep(int position, Object value, LinkageError linkageError) {
            Linkage cached = new Linkage(value, linkageError);
            cells.compareAndSet(position, null, cached);
            return cells.get(position);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle method, Object ... arguments) {
            try {
                Object object = method.invokeWithArguments(arguments);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) object).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return object;
            } catch (Error error) {
                throw error;
            } catch (Throwable exception) {
                throw new BootstrapMethodError(exception);
            }
        }

        static Object constant(MethodHandle method, Object ... arguments) {
            try {
                MethodType type = method.type();
                if (type.parameterCount() < 2 || type.parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Class<?> expected = (Class<?>) arguments[2];
                Object value = method.invokeWithArguments(arguments);
                return MethodHandles.identity(expected).invoke(value);
            } catch (Error error) {
                throw error;
            } catch (Throwable exception) {
                throw new BootstrapMethodError(exception);
            }
        }

        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError) error.getCause();
            }
            LinkageError failure = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                failure = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                failure = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                failure = new NoSuchFieldError(error.getMessage());
            }
            if (error.getCause() != null) {
                failure.initCause(error.getCause());
            } else {
                failure.initCause(error);
            }
            return failure;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
