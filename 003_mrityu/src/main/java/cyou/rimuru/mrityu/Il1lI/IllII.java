package cyou.rimuru.mrityu.Il1lI;

import com.mojang.blaze3d.systems.RenderSystem;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.render.EffectProblems;
import cyou.rimuru.rimulib.client.render.MeshTarget;
import cyou.rimuru.rimulib.client.render.PostPass;

import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_1059;
import net.minecraft.class_10868;
import net.minecraft.class_243;
import net.minecraft.class_276;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_638;

import org.joml.Matrix4f;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL21;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

/**
 * Uploads a captured mesh into GPU textures and draws it into an offscreen target, which a
 * post pass then composites over the world.
 */
public final class IllII {

    private static final float RAMP_OFFSET = 3f;

    private static final float RENDER_START = 258f;
    private static final float RANGE_MIN = 140f;
    private static final float RANGE_MAX = 244f;
    private static final float TRAIL_LIMIT = 80f;
    private static final float FULL_COVERAGE = 0.9f;

    // Mix amount handed to the composite pass.
    private static final float MIX_AMOUNT = 0.55f;

    // The offscreen target is capped at this many pixels; smaller framebuffers render at full scale.
    private static final double MAX_PIXELS = 2_300_000.0;

    // Row widths, in texels, of the index texture and the two float data textures.
    private static final int ATLAS_WIDTH = 2048;
    private static final int LINE_WIDTH = 1024;
    private static final int STRIP_WIDTH = 256;
    private static final int BATCH_SIZE = 64;

    // Texture units used by the mesh program.
    private static final int INDEX_UNIT = 0;
    private static final int RECORD_A_UNIT = 1;
    private static final int RECORD_B_UNIT = 2;
    private static final int ATLAS_UNIT = 3;
    private static final int RENDERER_UNIT = 4;

    static final String label = constant0();

    private static final FloatBuffer matrixBuffer = BufferUtils.createFloatBuffer(16);
    private static final int VERT_COMPONENTS = 3;
    private static final int RECORD_COMPONENTS = 4;

    private static IlllI active;
    private static float lastProgress = -1e9f;

    private static boolean built;
    private static boolean primed;
    private static boolean stopped;
    private static boolean scheduled;
    private static float anchorTime = Float.NaN;
    private static int stableFrames;

    // Copied from the capture when the textures are allocated.
    private static int originX, originY, originZ;
    private static int vertexCount;
    private static int boundsMinY, boundsMaxY;
    private static int uploadedRows, vertexRows;
    private static float strength;

    private static class_243 anchorPos = class_243.field_1353;

    private static java.nio.IntBuffer indexBuffer;

    private static boolean failed;
    private static int uniformMatrix, uniformOffset, uniformTime, uniformScreen, targetWidth, targetHeight, vaoId, indexTexture, recordTexA, recordTexB, mipSampler, linearSampler;
    private static MeshTarget target;

    private IllII() {
    }

    /** Starts the effect for the given target, dropping any previous one. */
    public static void do_(class_638 world, int targetId) {
        do__5();
        active = new IlllI(world, targetId);
        anchorPos = lIll1.do__3(targetId);
        lastProgress = -1e9f;
        built = false;
        primed = false;
        stopped = false;
        scheduled = false;
        anchorTime = Float.NaN;
        stableFrames = 0;
    }

    /** Whether the mesh is uploaded and may be drawn. */
    public static boolean do__2() {
        return active != null && built && !stopped && vertexCount > 0 && lastProgress >= 261;
    }

    /** Advances capture, upload and retirement for the current progress. */
    public static void do__3(class_638 world, float progress) {
        IlllI reveal = active;
        if (reveal == null || failed) {
            return;
        }
        lastProgress = progress;
        if (world != reveal.do__3) {
            do__5();
            return;
        }
        if (stopped) {
            return;
        }
        // Past the end of the effect: release the mesh for good.
        if (progress >= 536) {
            stop();
            return;
        }

        if (!reveal.do_()) {
            if (reveal.if_()) {
                do__5();
                return;
            }
            if (progress >= RENDER_START) {
                reveal.do__2();
                if (!scheduled) {
                    scheduled = true;
                    reveal.do__3(constant1());
                }
            } else {
                reveal.if__2();
            }
            if (!reveal.do_()) {
                return;
            }
        }
        if (!built) {
            if (RenderSystem.isOnRenderThread()) {
                upload(reveal, progress >= RENDER_START);
            }
            return;
        }
        // Late in the effect, watch for the point where the mesh can be retired.
        if (progress >= 456) {
            checkStability(world, progress);
        }
    }

    /** Draws the mesh into the offscreen target and queues the composite pass. */
    public static void do__4(IIII1 bridge, float progress, java.util.List<PostPass> passes) {
        if (active == null || failed || stopped) {
            return;
        }
        class_310 client = bridge.do__2();
        if (!primed && progress >= RANGE_MIN && progress < RANGE_MAX) {
            prime(client);
        }
        if (!built || vertexCount <= 0 || progress < 261) {
            return;
        }

        class_243 camera = bridge.do__4();
        if (!drawWorld(client, camera, progress)) {
            return;
        }
        int colorId = target.colorId();
        int depthId = target.distId();

        float field = strength * Math.max(1f - (progress - 401f) / 54f, 0f);
        float reveal = smoothstep((progress - 401f + RAMP_OFFSET) / 5f)
                * (1f - smoothstep((progress - 456f) / 8f));

        float dx = (float) (anchorPos.field_1352 - camera.field_1352);
        float dy = (float) (anchorPos.field_1351 - camera.field_1351);
        float dz = (float) (anchorPos.field_1350 - camera.field_1350);

        // Camera-relative footprint bounds; the max corners are exclusive, hence the +1.
        int[] boxFill = lIll1.do__11();
        float minX = (float) (boxFill[0] - camera.field_1352);
        float minZ = (float) (boxFill[1] - camera.field_1350);
        float maxX = (float) (boxFill[2] + 1 - camera.field_1352);
        float maxZ = (float) (boxFill[3] + 1 - camera.field_1350);
        float minYOffset = (float) (boundsMinY - camera.field_1351);
        float maxYOffset = (float) (boundsMaxY - camera.field_1351);
        float strengthValue = strength;
        passes.add(new PostPass(constant2(), uniforms -> {
            uniforms.glTexture(constant3(), colorId);
            uniforms.glTexture(constant4(), depthId);
            uniforms.f4(constant5(), field, reveal, MIX_AMOUNT, strengthValue);
            uniforms.f4(constant6(), dx, dy, dz, 0f);
            uniforms.f4(constant7(), minX, minZ, maxX, maxZ);
            uniforms.f4(constant8(), minYOffset, maxYOffset, 0f, 0f);
        }));
    }

    /** Drops the active effect and releases its GPU resources, including the program. */
    public static void do__5() {
        IlllI reveal = active;
        active = null;
        if (reveal != null) {
            reveal.for_();
        }
        built = false;
        stopped = false;
        vertexCount = 0;
        indexBuffer = null;
        release(true);
    }

    private static void stop() {
        if (active != null) {
            active.for_();
        }
        stopped = true;
        built = false;
        vertexCount = 0;
        indexBuffer = null;
        release(false);
    }

    /**
     * Once the target's coverage reaches {@link #FULL_COVERAGE}, waits one unit of progress and
     * then stops after the world renderer check passes on two consecutive calls.
     */
    private static void checkStability(class_638 world, float progress) {
        if (Float.isNaN(anchorTime)) {
            if (active.do__4(world) >= FULL_COVERAGE) {
                anchorTime = progress;
            }
            return;
        }
        if (progress < anchorTime + 1f) {
            return;
        }
        if (class_310.method_1551().field_1769.method_3281()) {
            if (++stableFrames >= 2) {
                stop();
            }
        } else {
            stableFrames = 0;
        }
    }

    /** Draws the mesh into the offscreen target; false if nothing was drawn. */
    private static boolean drawWorld(class_310 client, class_243 camera, float progress) {
        if (!ensureResources() || !ensureTarget(client)) {
            return false;
        }
        int albedoId = blockAtlasId(client);
        int rendererId = rendererTextureId(client);
        if (albedoId == 0 || rendererId == 0) {
            return false;
        }
        Matrix4f projection = new Matrix4f(IIIlI.if__2()).mul(IIIlI.do__11());
        try (MeshTarget.Guard guard = target.bind(0f, 0f, 0f, 0f)) {
            setUniforms(projection, camera, progress, albedoId, rendererId);
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, vertexCount * 6);
            return true;
        } catch (RuntimeException e) {
            fail(e);
            return false;
        }
    }

    /** Draws once with an out-of-range time so the program and target are set up before the effect shows. */
    private static void prime(class_310 client) {
        primed = true;
        if (!ensureResources() || !ensureTarget(client)) {
            return;
        }
        Matrix4f projection = new Matrix4f(IIIlI.if__2()).mul(IIIlI.do__11());
        try (MeshTarget.Guard guard = target.bind(0f, 0f, 0f, 0f)) {
            setUniforms(projection, IIIlI.do__15(), -1e6f,
                    blockAtlasId(client), rendererTextureId(client));
            GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, VERT_COMPONENTS * 2);
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    private static void setUniforms(Matrix4f projection, class_243 camera, float progress,
                                    int albedoId, int rendererId) {
        GL20.glUseProgram(programId);
        GL30.glBindVertexArray(vaoId);
        bindTexture(INDEX_UNIT, indexTexture, 0);
        bindTexture(RECORD_A_UNIT, recordTexA, 0);
        bindTexture(RECORD_B_UNIT, recordTexB, 0);
        bindTexture(ATLAS_UNIT, albedoId, mipSampler);
        bindTexture(RENDERER_UNIT, rendererId, linearSampler);
        GL13.glActiveTexture(GL13.GL_TEXTURE0);
        matrixBuffer.clear();
        projection.get(matrixBuffer);
        GL20.glUniformMatrix4fv(uniformMatrix, false, matrixBuffer);
        GL20.glUniform3f(uniformOffset,
                (float) (originX - camera.field_1352), (float) (originY - camera.field_1351), (float) (originZ - camera.field_1350));
        GL20.glUniform1f(uniformTime, progress);
        GL20.glUniform2f(uniformScreen, targetWidth, targetHeight);
    }

    // GPU resources

    private static void bindTexture(int unit, int textureId, int samplerId) {
        GL13.glActiveTexture(GL13.GL_TEXTURE0 + unit);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        GL33.glBindSampler(unit, samplerId);
    }

    /** Creates the offscreen target if needed and fits it to the capped framebuffer size. */
    private static boolean ensureTarget(class_310 client) {
        class_276 main = client.method_1522();
        double scale = Math.min(1.0, Math.sqrt(MAX_PIXELS / Math.max(1.0, (double) main.field_1482 * main.field_1481)));
        int width = Math.max(1, (int) Math.round(main.field_1482 * scale));
        int height = Math.max(1, (int) Math.round(main.field_1481 * scale));
        MeshTarget.Guard guard = MeshTarget.Guard.capture();
        try {
            if (target == null) {
                target = MeshTarget.world(constant9());
            }
            target.fit(width, height);
            targetWidth = width;
            targetHeight = height;
            return true;
        } catch (RuntimeException e) {
            fail(e);
            return false;
        } finally {
            guard.restore();
        }
    }

    private static int blockAtlasId(class_310 client) {
        try {
            return client.method_1531().method_4619(class_1059.field_5275)
                    .method_68004() instanceof class_10868 gpu ? gpu.method_68427() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int rendererTextureId(class_310 client) {
        try {
            return client.field_1773.method_22974().method_71650()
                    .texture() instanceof class_10868 gpu ? gpu.method_68427() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // Upload

    private static void upload(IlllI reveal, boolean all) {
        // Unpack state is saved, reset for the uploads and restored afterwards.
        MeshTarget.Guard guard = MeshTarget.Guard.capture();
        int unpackAlignment = GL11.glGetInteger(GL11.GL_UNPACK_ALIGNMENT);
        int unpackRowLength = GL11.glGetInteger(GL11.GL_UNPACK_ROW_LENGTH);
        int unpackImageHeight = GL11.glGetInteger(GL11.GL_UNPACK_SKIP_ROWS);
        int unpackSkipPixels = GL11.glGetInteger(GL11.GL_UNPACK_SKIP_PIXELS);
        int boundPixelBuffer = GL11.glGetInteger(GL21.GL_PIXEL_UNPACK_BUFFER_BINDING);
        try {
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, 0);
            GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 4);
            GL11.glPixelStorei(GL11.GL_UNPACK_ROW_LENGTH, 0);
            GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_ROWS, 0);
            GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_PIXELS, 0);
            GL13.glActiveTexture(GL13.GL_TEXTURE0);
            if (indexTexture == 0) {
                allocate(reveal);
            }
            int remaining = all ? vertexRows - uploadedRows : Math.min(BATCH_SIZE, vertexRows - uploadedRows);
            while (remaining > 0) {
                int rows = Math.min(remaining, BATCH_SIZE);
                uploadIndices(reveal, uploadedRows, rows);
                uploadedRows += rows;
                remaining -= rows;
            }
            if (uploadedRows >= vertexRows) {
                // Every row is on the GPU.
                built = true;
                indexBuffer = null;
                reveal.int__2();
            }
        } catch (RuntimeException e) {
            fail(e);
        } finally {
            GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, unpackAlignment);
            GL11.glPixelStorei(GL11.GL_UNPACK_ROW_LENGTH, unpackRowLength);
            GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_ROWS, unpackImageHeight);
            GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_PIXELS, unpackSkipPixels);
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, boundPixelBuffer);
            guard.restore();
        }
    }

    private static void allocate(IlllI reveal) {
        int maxDimension = GL11.glGetInteger(GL11.GL_MAX_TEXTURE_SIZE);
        vertexCount = reveal.goto__2;
        vertexRows = Math.max(1, (vertexCount * VERT_COMPONENTS + ATLAS_WIDTH - 1) / ATLAS_WIDTH);
        int recordRows = Math.max(1, (reveal.long_ * 4 + LINE_WIDTH - 1) / LINE_WIDTH);
        int stripRows = Math.max(1, (reveal.null_ + STRIP_WIDTH - 1) / STRIP_WIDTH);
        if (vertexRows > maxDimension || recordRows > maxDimension || stripRows > maxDimension) {
            throw new IllegalStateException(constant11() + vertexCount + constant10());
        }
        originX = reveal.do__5.if_;
        originY = reveal.do__5.for_;
        originZ = reveal.do__5.int_;
        strength = (float) reveal.do__13;
        boundsMinY = reveal.else_;
        boundsMaxY = reveal.enum_;
        uploadedRows = 0;

        indexTexture = createTexture(GL30.GL_RGBA32UI, GL30.GL_RGBA_INTEGER,
                GL11.GL_UNSIGNED_INT, ATLAS_WIDTH, vertexRows);
        recordTexA = createTexture(GL30.GL_RGBA32F, GL11.GL_RGBA,
                GL11.GL_FLOAT, LINE_WIDTH, recordRows);
        recordTexB = createTexture(GL30.GL_RGBA32F, GL11.GL_RGBA,
                GL11.GL_FLOAT, STRIP_WIDTH, stripRows);
        uploadFloats(recordTexA, reveal.do__12, reveal.long_ * 16, LINE_WIDTH, recordRows);
        uploadFloats(recordTexB, reveal.if__6, reveal.null_ * 4, STRIP_WIDTH, stripRows);

        indexBuffer = BufferUtils.createIntBuffer(BATCH_SIZE * ATLAS_WIDTH * 4);
    }

    private static int createTexture(int internalFormat, int format, int type, int width, int height) {
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, 0);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, internalFormat, width, height, 0,
                format, type, 0L);
        return id;
    }

    private static void uploadFloats(int id, float[] data, int used, int width, int height) {
        java.nio.FloatBuffer buffer = BufferUtils.createFloatBuffer(width * height * 4);
        buffer.put(data, 0, Math.min(used, data.length));
        buffer.position(0);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, width, height,
                GL11.GL_RGBA, GL11.GL_FLOAT, buffer);
    }

    private static void uploadIndices(IlllI reveal, int row, int rows) {
        int source = row * ATLAS_WIDTH * 4;
        int available = Math.max(0, Math.min(rows * ATLAS_WIDTH * 4, vertexCount * 12 - source));
        java.nio.IntBuffer out = indexBuffer;
        out.clear();
        if (available > 0) {
            out.put(reveal.new__4, source, available);
        }
        // Zero-fill the rest of the batch.
        while (out.position() < rows * ATLAS_WIDTH * 4) {
            out.put(0);
        }
        out.flip();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, indexTexture);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, row, ATLAS_WIDTH, rows,
                GL30.GL_RGBA_INTEGER, GL11.GL_UNSIGNED_INT, out);
    }

    private static void release(boolean releaseProgram) {
        final int[] textures = {indexTexture, recordTexA, recordTexB};
        final int[] samplers = {mipSampler, linearSampler};
        final int vao = vaoId;
        final int program = releaseProgram ? programId : 0;
        final MeshTarget target = IllII.target;
        indexTexture = recordTexA = recordTexB = mipSampler = linearSampler = vaoId = 0;
        IllII.target = null;
        if (releaseProgram) {
            programId = 0;
        }
        Runnable work = () -> {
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
            if (vao != 0) {
                GL30.glDeleteVertexArrays(vao);
            }
            if (program != 0) {
                GL20.glDeleteProgram(program);
            }
            if (target != null) {
                target.close();
            }
        };
        if (RenderSystem.isOnRenderThread()) {
            work.run();
        } else {
            class_310.method_1551().execute(work);
        }
    }

    // Shader loading

    private static int programId;
    private static boolean ensureResources() {
        if (failed) {
            return false;
        }
        if (programId != 0 && vaoId != 0) {
            return true;
        }
        long start = System.nanoTime();
        MeshTarget.Guard guard = MeshTarget.Guard.capture();
        try {
            if (programId == 0) {
                programId = linkProgram();
                uniformMatrix = GL20.glGetUniformLocation(programId, constant12());
                uniformOffset = GL20.glGetUniformLocation(programId, constant13());
                uniformTime = GL20.glGetUniformLocation(programId, constant14());
                uniformScreen = GL20.glGetUniformLocation(programId, constant15());
                GL20.glUseProgram(programId);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, constant16()), INDEX_UNIT);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, constant17()), RECORD_A_UNIT);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, constant18()), RECORD_B_UNIT);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, constant19()), ATLAS_UNIT);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, constant20()), RENDERER_UNIT);
                MrityuDemo.LOGGER.info(constant21(),
                        new Object[]{constant22(), (System.nanoTime() - start) / constant23()});
            }
            vaoId = GL30.glGenVertexArrays();
            mipSampler = createSampler(GL11.GL_LINEAR_MIPMAP_LINEAR, GL11.GL_LINEAR);
            linearSampler = createSampler(GL11.GL_LINEAR, GL11.GL_LINEAR);
            return true;
        } catch (Exception e) {
            fail(e instanceof RuntimeException re ? re : new IllegalStateException(e.getMessage(), e));
            return false;
        } finally {
            guard.restore();
        }
    }

    private static int createSampler(int minFilter, int magFilter) {
        int id = GL33.glGenSamplers();
        GL33.glSamplerParameteri(id, GL11.GL_TEXTURE_MIN_FILTER, minFilter);
        GL33.glSamplerParameteri(id, GL11.GL_TEXTURE_MAG_FILTER, magFilter);
        GL33.glSamplerParameteri(id, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL33.glSamplerParameteri(id, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        return id;
    }

    private static int linkProgram() throws IOException {
        int vertex = 0;
        int fragment = 0;
        int program = 0;
        try {
            vertex = compileShader(GL20.GL_VERTEX_SHADER, readShaderSource(constant24()), constant25());
            fragment = compileShader(GL20.GL_FRAGMENT_SHADER, readShaderSource(constant26()), constant27());
            program = GL20.glCreateProgram();
            GL20.glAttachShader(program, vertex);
            GL20.glAttachShader(program, fragment);
            GL30.glBindFragDataLocation(program, 0, constant28());
            GL30.glBindFragDataLocation(program, 1, constant29());
            GL20.glLinkProgram(program);
            boolean linked = GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) != 0;
            String linkLog = GL20.glGetProgramInfoLog(program, 32768);
            GL20.glDetachShader(program, vertex);
            GL20.glDetachShader(program, fragment);
            if (!linked) {
                throw new IllegalStateException(constant30() + linkLog);
            }
            int linkedProgram = program;
            program = 0;
            return linkedProgram;
        } finally {
            if (vertex != 0) {
                GL20.glDeleteShader(vertex);
            }
            if (fragment != 0) {
                GL20.glDeleteShader(fragment);
            }
            if (program != 0) {
                GL20.glDeleteProgram(program);
            }
        }
    }

    private static String readShaderSource(String fileName) throws IOException {
        class_2960 path = class_2960.method_60655(constant31(), constant32() + fileName);
        try (java.io.InputStream stream = class_310.method_1551().method_1478().method_14486(path)
                .orElseThrow(() -> new IOException(constant33() + path)).method_14482()) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int compileShader(int type, String source, String stage) {
        int shader = GL20.glCreateShader(type);
        GL20.glShaderSource(shader, source);
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == 0) {
            String compileLog = GL20.glGetShaderInfoLog(shader, 32768);
            GL20.glDeleteShader(shader);
            throw new IllegalStateException(stage + constant34() + compileLog);
        }
        return shader;
    }

    // Failure and helpers

    private static void fail(RuntimeException e) {
        if (failed) {
            return;
        }
        failed = true;
        MrityuDemo.LOGGER.error(constant35(), new Object[]{String.valueOf(e)});
        EffectProblems.report(constant36(), constant37(), String.valueOf(e.getMessage()));
    }

    private static float smoothstep(float t) {
        float x = class_3532.method_15363(t, 0f, 1f);
        return x * x * (3 - 2 * x);
    }

    // Bootstrap for the encoded constants below; the key depends on this class's name.
    private static Object Os(MethodHandles.Lookup lookup, String kind, Class type, String blob) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + kind.hashCode() ^ 0xc0b56b97;
        char[] cells = blob.toCharArray();
        for (int i = 0; i < cells.length; i++) {
            key = key * 1103515245 + 12345;
            cells[i] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) cells[0] << 48 | (long) cells[1] << 32 | (long) cells[2] << 16 | cells[3];
        }
        if (type == int.class) {
            return (cells[0] << 16) | cells[1];
        }
        return new String(cells).intern();
    }

    private static String constant0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(0, null, e);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IllII.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, Class.class, String.class);
    }

    private static long constant1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }
        return (long) linked.get();
    }

    private static String constant2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(11, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(12, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(13, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(14, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(15, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(16, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(17, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(18, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant18() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(19, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant19() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(20, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant20() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(21, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant21() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(22, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant22() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(23, null, e);
            }
        }
        return (String) linked.get();
    }

    private static long constant23() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(24, null, e);
            }
        }
        return (long) linked.get();
    }

    private static String constant24() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(25, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant25() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(26, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant26() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(27, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant27() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(28, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant28() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(29, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant29() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(30, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant30() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(31, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant31() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(32, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant32() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(33, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant33() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(34, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant34() {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(35, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant35() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(36, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant36() {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(37, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String constant37() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(38, null, e);
            }
        }
        return (String) linked.get();
    }

    private static final class Linkage {
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells =
                new java.util.concurrent.atomic.AtomicReferenceArray<>(39);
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
                return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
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
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
