package cyou.rimuru.mrityu.Il1lI;

import com.mojang.blaze3d.systems.RenderSystem;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.mrityu.client.mixin.port.LightTextureAccess;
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

import net.minecraft.class_1059;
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

public final class ShaderEffect {
    static final String name = text0();
    private static final float FADE_OFFSET = 3.0F;
    private static final float FULL_UPLOAD_TIME = 258.0F;
    private static final float PREPASS_START = 140.0F;
    private static final float PREPASS_END = 244.0F;
    private static final float LEAD_TIME = 80.0F;
    private static final float READY_FRACTION = 0.9F;
    private static final double MAX_TARGET_PIXELS = 2_300_000.0;

    private static final int QUAD_TEXTURE_WIDTH = 2048;
    private static final int DATA_TEXTURE_WIDTH = 1024;
    private static final int EXTRA_TEXTURE_WIDTH = 256;
    private static final int TEXELS_PER_QUAD = 3;
    private static final int TEXELS_PER_ENTRY = 4;
    private static final int ROWS_PER_UPLOAD = 64;
    private static final int UNIT_QUADS = 0;
    private static final int UNIT_DATA = 1;
    private static final int UNIT_EXTRA = 2;
    private static final int UNIT_ATLAS = 3;
    private static final int UNIT_LIGHTMAP = 4;
    private static final float OVERLAY_MIX = 0.55F;
    private static final FloatBuffer MATRIX_BUFFER = BufferUtils.createFloatBuffer(16);

    private static IlllI state = null;
    private static float animTime = -1.0E9F;
    private static boolean uploaded = false;
    private static boolean prepassDone = false;
    private static boolean finished = false;
    private static boolean announced = false;
    private static float readyTime = Float.NaN;
    private static int streak = 0;
    private static int originX = 0;
    private static int originY = 0;
    private static int originZ = 0;
    private static int quadCount = 0;
    private static int quadRows = 0;
    private static int uploadedRows = 0;
    private static float strength = 0.0F;
    private static int minY = 0;
    private static int maxY = 0;
    private static class_243 center = class_243.field_1353;

    private static IntBuffer uploadBuffer = null;

    private static int programId = 0;
    private static boolean failed = false;
    private static int mvpLocation = 0;
    private static int originLocation = 0;
    private static int timeLocation = 0;
    private static int rangeLocation = 0;
    private static int vertexArray = 0;
    private static int quadTexture = 0;
    private static int dataTexture = 0;
    private static int extraTexture = 0;
    private static int atlasSampler = 0;
    private static int lightmapSampler = 0;

    private static MeshTarget meshTarget = null;

    private ShaderEffect() {
    }

    public static void start(class_638 level, int id) {
        reset();
        state = new IlllI(level, id);
        center = ll11l.do__3(id);
        animTime = -1.0E9F;
        uploaded = false;
        prepassDone = false;
        finished = false;
        announced = false;
        readyTime = Float.NaN;
        streak = 0;
    }

    public static boolean isActive() {
        return state != null && uploaded && !finished && quadCount > 0 && animTime >= 261.0F;
    }

    public static void onFrame(class_638 level, float anim) {
        IlllI current = state;
        if (current == null || failed) return;
        animTime = anim;
        if (level != current.do__3) {
            reset();
            return;
        }
        if (finished) return;
        if (anim >= 536.0F) {
            finish();
            return;
        }

        if (!current.do_()) {
            if (current.if_()) {
                reset();
                return;
            }
            if (anim >= FULL_UPLOAD_TIME) {
                current.do__2();
                if (!announced) {
                    announced = true;
                    current.do__3(number1());
                }
            } else {
                current.if__2();
            }

            if (!current.do_()) return;
        }

        if (!uploaded) {
            if (RenderSystem.isOnRenderThread()) {
                uploadTiles(current, anim >= FULL_UPLOAD_TIME);
            }
            return;
        }

        if (anim >= 456.0F) {
            checkStreak(level, anim);
        }
    }

    public static void addPasses(IIII1 context, float anim, List<PostPass> passes) {
        if (state == null || failed || finished) return;

        class_310 client = context.do__2();
        if (!prepassDone && anim >= PREPASS_START && anim < PREPASS_END) {
            drawPrepass(client);
        }

        if (!uploaded || quadCount <= 0 || anim < 261.0F) return;

        class_243 cam = context.do__4();

        if (!drawOverlay(client, cam, anim)) return;

        int colorTex = meshTarget.colorId();
        int distTex = meshTarget.distId();

        float entry = 401.0F;
        float intensity = strength * Math.max(1.0f - (anim - entry) / 54.0F, 0.0f);
        float blend = smoothstep((anim - entry + FADE_OFFSET) / 5.0F) * (1.0f - smoothstep((anim - 456.0F) / 8.0F));

        float dx = (float)(center.field_1352 - cam.field_1352);
        float dy = (float)(center.field_1351 - cam.field_1351);
        float dz = (float)(center.field_1350 - cam.field_1350);

        int[] bounds = ll11l.do__11();
        float minX = (float)(bounds[0] - cam.field_1352);
        float minZ = (float)(bounds[1] - cam.field_1350);
        float maxX = (float)(bounds[2] + 1 - cam.field_1352);
        float maxZ = (float)(bounds[3] + 1 - cam.field_1350);

        float bottom = (float)(minY - cam.field_1351);
        float top = (float)(maxY - cam.field_1351);

        float blend_k = strength;

        passes.add(new PostPass(text2(), u -> {
            u.glTexture(text3(), colorTex);
            u.glTexture(text4(), distTex);
            u.f4(text5(), intensity, blend, OVERLAY_MIX, blend_k);
            u.f4(text6(), dx, dy, dz, 0.0f);
            u.f4(text7(), minX, minZ, maxX, maxZ);
            u.f4(text8(), bottom, top, 0.0f, 0.0f);
        }));
    }

    public static void reset() {
        IlllI current = state;
        state = null;
        if (current != null) {
            current.for_();
        }
        uploaded = false;
        finished = false;
        quadCount = 0;
        uploadBuffer = null;
        release(true);
    }

    private static void finish() {
        if (state != null) {
            state.for_();
        }
        finished = true;
        uploaded = false;
        quadCount = 0;
        uploadBuffer = null;
        release(false);
    }

    private static void checkStreak(class_638 level, float anim) {
        if (Float.isNaN(readyTime)) {
            if (state.do__4(level) >= READY_FRACTION) {
                readyTime = anim;
            }
            return;
        }
        if (anim < readyTime + 1.0F) return;
        if (class_310.method_1551().field_1769.method_3281()) {
            streak++;
            if (streak >= 2) {
                finish();
            }
        } else {
            streak = 0;
        }
    }

    private static boolean drawOverlay(class_310 client, class_243 cam, float anim) {
        if (!ensureProgram()) return false;
        if (!ensureTarget(client)) return false;

        int atlas = blockAtlasId(client);
        int lightmap = lightmapId(client);
        if (atlas == 0 || lightmap == 0) return false;

        Matrix4f mvp = new Matrix4f(IIIlI.if__2());
        mvp.mul(IIIlI.do__11());

        try (MeshTarget.Guard ignored = meshTarget.bind(0, 0, 0, 0)) {
            setUniforms(mvp, cam, anim, atlas, lightmap);
            GL11.glDrawArrays(GL20.GL_TRIANGLES, 0, quadCount * 6);
            return true;
        } catch (RuntimeException e) {
            fail(e);
            return false;
        }
    }

    private static void drawPrepass(class_310 client) {
        prepassDone = true;
        if (!ensureProgram()) return;
        if (!ensureTarget(client)) return;

        Matrix4f mvp = new Matrix4f(IIIlI.if__2());
        mvp.mul(IIIlI.do__11());

        try (MeshTarget.Guard ignored = meshTarget.bind(0, 0, 0, 0)) {
            setUniforms(mvp, IIIlI.do__15(), -1.0E6F, blockAtlasId(client), lightmapId(client));
            GL11.glDrawArrays(GL20.GL_TRIANGLES, 0, 6);
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    private static void setUniforms(Matrix4f mvp, class_243 cam, float anim, int atlas, int lightmap) {
        GL20.glUseProgram(programId);
        GL30.glBindVertexArray(vertexArray);
        bindTexture(0, quadTexture, 0);
        bindTexture(1, dataTexture, 0);
        bindTexture(2, extraTexture, 0);
        bindTexture(3, atlas, atlasSampler);
        bindTexture(4, lightmap, lightmapSampler);
        GL13.glActiveTexture(GL13.GL_TEXTURE0);

        MATRIX_BUFFER.clear();
        mvp.get(MATRIX_BUFFER);
        GL20.glUniformMatrix4fv(mvpLocation, false, MATRIX_BUFFER);
        GL20.glUniform3f(originLocation, (float)(originX - cam.field_1352), (float)(originY - cam.field_1351),
                (float)(originZ - cam.field_1350));
        GL20.glUniform1f(timeLocation, anim);
        GL20.glUniform2f(rangeLocation, 30.0F, 40.0F);
    }

    private static void bindTexture(int unit, int texture, int sampler) {
        GL13.glActiveTexture(GL13.GL_TEXTURE0 + unit);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL33.glBindSampler(unit, sampler);
    }

    private static boolean ensureTarget(class_310 client) {
        class_276 main = client.method_1522();
        // Scale the offscreen target down so it stays within the pixel budget.
        double scale = Math.min(1.0, Math.sqrt(MAX_TARGET_PIXELS / Math.max(1.0, (double) main.field_1482 * main.field_1481)));
        int width = Math.max(1, (int) Math.round(main.field_1482 * scale));
        int height = Math.max(1, (int) Math.round(main.field_1481 * scale));

        MeshTarget.Guard guard = MeshTarget.Guard.capture();
        try {
            if (meshTarget == null) {
                meshTarget = MeshTarget.world(text9());
            }
            meshTarget.fit(width, height);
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
            return client.method_1531().method_4619(class_1059.field_5275).method_4624();
        } catch (RuntimeException ignored) {
            return 0;
        }
    }

    private static int lightmapId(class_310 client) {
        try {
            return ((LightTextureAccess) client.field_1773.method_22974()).mrityu$texture().method_4624();
        } catch (RuntimeException ignored) {
            return 0;
        }
    }

    private static void uploadTiles(IlllI source, boolean all) {
        MeshTarget.Guard guard = MeshTarget.Guard.capture();
        int oldUnpackAlignment = GL11.glGetInteger(GL11.GL_UNPACK_ALIGNMENT);
        int oldRowLength = GL11.glGetInteger(GL11.GL_UNPACK_ROW_LENGTH);
        int oldSkipRows = GL11.glGetInteger(GL11.GL_UNPACK_SKIP_ROWS);
        int oldSkipPixels = GL11.glGetInteger(GL11.GL_UNPACK_SKIP_PIXELS);
        int oldPixelBuffer = GL11.glGetInteger(GL21.GL_PIXEL_UNPACK_BUFFER_BINDING);

        try {
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, 0);
            GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 4);
            GL11.glPixelStorei(GL11.GL_UNPACK_ROW_LENGTH, 0);
            GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_ROWS, 0);
            GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_PIXELS, 0);
            GL13.glActiveTexture(GL13.GL_TEXTURE0);

            if (quadTexture == 0) {
                allocate(source);
            }

            int budget = all ? quadRows - uploadedRows : Math.min(ROWS_PER_UPLOAD, quadRows - uploadedRows);
            while (budget > 0) {
                int count = Math.min(budget, ROWS_PER_UPLOAD);
                uploadChunk(source, uploadedRows, count);
                uploadedRows += count;
                budget -= count;
            }

            if (uploadedRows >= quadRows) {
                uploaded = true;
                uploadBuffer = null;
                source.int__2();
            }
        } catch (RuntimeException e) {
            fail(e);
        } finally {
            GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, oldUnpackAlignment);
            GL11.glPixelStorei(GL11.GL_UNPACK_ROW_LENGTH, oldRowLength);
            GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_ROWS, oldSkipRows);
            GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_PIXELS, oldSkipPixels);
            GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, oldPixelBuffer);
            guard.restore();
        }
    }

    private static void allocate(IlllI source) {
        int maxTextureSize = GL11.glGetInteger(GL11.GL_MAX_TEXTURE_SIZE);
        quadCount = source.goto__2;
        quadRows = Math.max(1, (quadCount * TEXELS_PER_QUAD + QUAD_TEXTURE_WIDTH - 1) / QUAD_TEXTURE_WIDTH);
        int dataRows = Math.max(1, (source.long_ * 4 + DATA_TEXTURE_WIDTH - 1) / DATA_TEXTURE_WIDTH);
        int extraRows = Math.max(1, (source.null_ + EXTRA_TEXTURE_WIDTH - 1) / EXTRA_TEXTURE_WIDTH);
        if (quadRows > maxTextureSize || dataRows > maxTextureSize || extraRows > maxTextureSize) {
            throw new IllegalStateException(text11() + quadCount + text10());
        }

        originX = source.do__5.if_;
        originY = source.do__5.for_;
        originZ = source.do__5.int_;
        strength = (float) source.do__13;
        minY = source.else_;
        maxY = source.enum_;
        uploadedRows = 0;
        quadTexture = createTexture(GL30.GL_RGBA32UI, GL30.GL_RGBA_INTEGER, GL11.GL_UNSIGNED_INT, QUAD_TEXTURE_WIDTH, quadRows);
        dataTexture = createTexture(GL30.GL_RGBA32F, GL11.GL_RGBA, GL11.GL_FLOAT, DATA_TEXTURE_WIDTH, dataRows);
        extraTexture = createTexture(GL30.GL_RGBA32F, GL11.GL_RGBA, GL11.GL_FLOAT, EXTRA_TEXTURE_WIDTH, extraRows);
        uploadFloats(dataTexture, source.do__12, source.long_ * 16, DATA_TEXTURE_WIDTH, dataRows);
        uploadFloats(extraTexture, source.if__6, source.null_ * 4, EXTRA_TEXTURE_WIDTH, extraRows);
        uploadBuffer = BufferUtils.createIntBuffer(ROWS_PER_UPLOAD * QUAD_TEXTURE_WIDTH * 4);
    }

    private static int createTexture(int internalFormat, int format, int type, int width, int height) {
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, 0);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, internalFormat, width, height, 0, format, type, 0L);
        return id;
    }

    private static void uploadFloats(int textureId, float[] values, int used, int width, int height) {
        FloatBuffer buffer = BufferUtils.createFloatBuffer(width * height * 4);
        buffer.put(values, 0, Math.min(used, values.length));
        buffer.position(0);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, width, height, GL11.GL_RGBA, GL11.GL_FLOAT, buffer);
    }

    private static void uploadChunk(IlllI source, int startTile, int tiles) {
        // Each texture row holds QUAD_TEXTURE_WIDTH RGBA32UI texels; missing data is padded with zeros.
        int uintsPerTile = QUAD_TEXTURE_WIDTH * 4;
        int start = startTile * uintsPerTile;
        int count = Math.max(0, Math.min(tiles * uintsPerTile, quadCount * 12 - start));

        IntBuffer buffer = uploadBuffer;
        buffer.clear();
        if (count > 0) {
            buffer.put(source.new__4, start, count);
        }
        while (buffer.position() < tiles * uintsPerTile) {
            buffer.put(0);
        }
        buffer.flip();

        GL11.glBindTexture(GL11.GL_TEXTURE_2D, quadTexture);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, startTile, QUAD_TEXTURE_WIDTH, tiles,
                GL30.GL_RGBA_INTEGER, GL11.GL_UNSIGNED_INT, buffer);
    }

    private static void release(boolean releaseProgram) {
        int[] textures = new int[] { quadTexture, dataTexture, extraTexture };
        int[] samplers = new int[] { atlasSampler, lightmapSampler };
        int vao = vertexArray;
        int program = releaseProgram ? programId : 0;
        MeshTarget target = meshTarget;

        quadTexture = 0;
        dataTexture = 0;
        extraTexture = 0;
        atlasSampler = 0;
        lightmapSampler = 0;
        vertexArray = 0;
        meshTarget = null;
        if (releaseProgram) programId = 0;

        Runnable gpuCleanup = () -> {
            for (int texture : textures) {
                if (texture != 0) GL11.glDeleteTextures(texture);
            }
            for (int sampler : samplers) {
                if (sampler != 0) GL33.glDeleteSamplers(sampler);
            }
            if (vao != 0) GL30.glDeleteVertexArrays(vao);
            if (program != 0) GL20.glDeleteProgram(program);
            if (target != null) target.close();
        };

        if (RenderSystem.isOnRenderThread()) {
            gpuCleanup.run();
        } else {
            class_310.method_1551().execute(gpuCleanup);
        }
    }

    private static boolean ensureProgram() {
        if (failed) return false;
        if (programId != 0 && vertexArray != 0) return true;

        long started = System.nanoTime();
        MeshTarget.Guard guard = MeshTarget.Guard.capture();
        try {
            if (programId == 0) {
                programId = linkProgram();
                mvpLocation = GL20.glGetUniformLocation(programId, text12());
                originLocation = GL20.glGetUniformLocation(programId, text13());
                timeLocation = GL20.glGetUniformLocation(programId, text14());
                rangeLocation = GL20.glGetUniformLocation(programId, text15());
                GL20.glUseProgram(programId);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, text16()), 0);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, text17()), 1);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, text18()), 2);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, text19()), 3);
                GL20.glUniform1i(GL20.glGetUniformLocation(programId, text20()), 4);
                MrityuDemo.LOGGER.info(text21(), new Object[]{text22(), (System.nanoTime() - started) / number23()});
            }

            vertexArray = GL30.glGenVertexArrays();
            atlasSampler = createSampler(GL11.GL_LINEAR_MIPMAP_LINEAR, GL11.GL_LINEAR);
            lightmapSampler = createSampler(GL11.GL_LINEAR, GL11.GL_LINEAR);
            return true;
        } catch (Exception e) {
            fail(e instanceof RuntimeException r ? r : new IllegalStateException(e.getMessage(), e));
            return false;
        } finally {
            guard.restore();
        }
    }

    private static int createSampler(int min, int mag) {
        int id = GL33.glGenSamplers();
        GL33.glSamplerParameteri(id, GL11.GL_TEXTURE_MIN_FILTER, min);
        GL33.glSamplerParameteri(id, GL11.GL_TEXTURE_MAG_FILTER, mag);
        GL33.glSamplerParameteri(id, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL33.glSamplerParameteri(id, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        return id;
    }

    private static int linkProgram() throws IOException {
        int vertex = 0;
        int fragment = 0;
        int program = 0;
        boolean linked = false;
        try {
            vertex = compileShader(GL20.GL_VERTEX_SHADER, readShader(text24()), text25());
            fragment = compileShader(GL20.GL_FRAGMENT_SHADER, readShader(text26()), text27());
            program = GL20.glCreateProgram();
            GL20.glAttachShader(program, vertex);
            GL20.glAttachShader(program, fragment);
            GL30.glBindFragDataLocation(program, 0, text28());
            GL30.glBindFragDataLocation(program, 1, text29());
            GL20.glLinkProgram(program);
            linked = GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) != 0;
            String log = GL20.glGetProgramInfoLog(program, 32768);
            GL20.glDetachShader(program, vertex);
            GL20.glDetachShader(program, fragment);
            if (!linked) throw new IllegalStateException(text30() + log);
            int result = program;
            program = 0;
            return result;
        } finally {
            if (vertex != 0) GL20.glDeleteShader(vertex);
            if (fragment != 0) GL20.glDeleteShader(fragment);
            if (program != 0) GL20.glDeleteProgram(program);
        }
    }

    private static String readShader(String fileName) throws IOException {
        class_2960 id = class_2960.method_60655(text31(), text32() + fileName);
        try (InputStream in = class_310.method_1551().method_1478()
                .method_14486(id)
                .orElseThrow(() -> new IOException(text33() + id))
                .method_14482()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int compileShader(int type, String source, String name) {
        int shader = GL20.glCreateShader(type);
        GL20.glShaderSource(shader, source);
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == 0) {
            String log = GL20.glGetShaderInfoLog(shader, 32768);
            GL20.glDeleteShader(shader);
            throw new IllegalStateException(name + text34() + log);
        }
        return shader;
    }

    private static void fail(RuntimeException e) {
        if (failed) return;
        failed = true;
        MrityuDemo.LOGGER.error(text35(), new Object[]{String.valueOf(e)});
        EffectProblems.report(text36(), text37(), String.valueOf(e.getMessage()));
    }

    private static float smoothstep(float value) {
        float x = class_3532.method_15363(value, 0.0f, 1.0f);
        return x * x * (3.0f - 2.0f * x);
    }

    // Decodes an encoded constant with a key derived from the calling class and site name.
    private static Object bootstrap(MethodHandles.Lookup lookup, String callSite, Class<?> type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + callSite.hashCode() ^ 0xfebf0bc1;
        char[] data = encoded.toCharArray();
        for (int i = 0; i < data.length; i++) {
            key = key * 1103515245 + 12345;
            data[i] = (char) (data[i] ^ (key >>> 16));
        }
        if (type == long.class) return (long) data[0] << 48 | (long) data[1] << 32 | (long) data[2] << 16 | data[3];
        if (type == int.class) return data[0] << 16 | data[1];
        return new String(data).intern();
    }

    private static String text0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(0, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ShaderEffect.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                linked = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linked = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = MethodHandles.Lookup.class;
        parameters[1] = String.class;
        parameters[2] = Class.class;
        parameters[3] = String.class;
        return MethodType.methodType(Object.class, parameters);
    }

    private static long number1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(2, null, failure);
            }
        }
        return (long) linked.get();
    }

    private static String text2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(3, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(4, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(5, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(6, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(7, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(8, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(9, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(10, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(11, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(12, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(13, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(14, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(15, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(16, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(17, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(18, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text18() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(19, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text19() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(20, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text20() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(21, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text21() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(22, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text22() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(23, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static long number23() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(24, null, failure);
            }
        }
        return (long) linked.get();
    }

    private static String text24() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(25, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text25() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(26, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text26() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(27, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text27() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(28, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text28() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(29, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text29() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(30, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text30() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(31, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text31() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(32, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text32() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(33, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text33() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(34, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text34() {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(35, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text35() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(36, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text36() {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(37, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String text37() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(38, null, failure);
            }
        }
        return (String) linked.get();
    }

    // Lazily resolved constants, cached per cell together with any linkage failure.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(39);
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
            if (error != null) throw error;
            return value;
        }
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return made;
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }
        static LinkageError failure(ReflectiveOperationException failure) {
            if (failure.getCause() instanceof LinkageError) return (LinkageError) failure.getCause();
            LinkageError result = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) result = new IllegalAccessError(failure.getMessage());
            if (failure instanceof NoSuchMethodException) result = new NoSuchMethodError(failure.getMessage());
            if (failure instanceof NoSuchFieldException) result = new NoSuchFieldError(failure.getMessage());
            result.initCause(failure.getCause() == null ? failure : failure.getCause());
            return result;
        }
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
            throw (T) failure;
        }
    }
}
