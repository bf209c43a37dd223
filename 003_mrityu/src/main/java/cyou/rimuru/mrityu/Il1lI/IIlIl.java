package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.api.SoundApi;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.Uniforms;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1101;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_638;

import org.joml.Vector3fc;

public final class IIlIl extends IIIIl {
    static final int CHUNK_SIZE = 16;
    static final int LEVEL_COUNT = 5;
    static final int SLOT_COUNT = 8;

    private static final cyou.rimuru.mrityu.boss.attack.III1.III1_2 ATTACK_KEY =
        cyou.rimuru.mrityu.boss.attack.III1.III1_2.for_;
    private static final float UNIT = 1.0F;
    private static final float TWO = 2.0F;
    private static final float FOUR = 4.0F;
    private static final float FIVE = 5.0F;
    private static final float LIFT_SCALE = 320.0F;
    private static final float MIN_DENOM = 0.02F;
    private static final float NO_DEPTH = -100.0F;

    private static final float FADE_START = cyou.rimuru.mrityu.boss.attack.III1.int_[2] / 20.0F;
    private static final float FADE_RANGE = cyou.rimuru.mrityu.boss.attack.III1.new_[2] / 20.0F;
    private static final float LOOP_EDGE = 0.8F;
    private static final float SEG_EDGE = 0.9F;
    private static final float NEAR_LOW = 0.15F;
    private static final float SPAN = 0.6F;
    private static final float SPAN_HIGH = 0.6F;
    private static final double EYE_OFFSET = 1.5;
    private static final double BEAM_HEIGHT = 24.0;
    private static final float BASE_WIDTH = 4.0F;

    private static final Map<String, class_3414> SOUNDS = new HashMap<>();

    private final int originX;
    private final int originZ;
    private final double baseY;
    private final int salt;
    private final int[] soundStates = new int[8];
    private final int[] ringStates = new int[]{-1, -1};
    private final IIlIl.LoopSound[] loops = new IIlIl.LoopSound[4];
    private final float[] pointData = new float[32];
    private final float[] linkData = new float[8];
    private final float[] pulseParams = new float[4];
    private final float[] beamParams = new float[4];
    private final float[] ringParams = new float[4];
    private final float[] glowParams = new float[4];
    private float strength;
    private float alpha;

    IIlIl(I1l11 source) {
        super(source);
        int index = 2;
        this.originX = this.param(index++);
        this.originZ = this.param(index++);
        this.baseY = (double)this.param(index++) / 8.0;
        this.salt = this.param(index);
        Arrays.fill(this.soundStates, -1);
    }

    private int param(int index) {
        return index < do__10.length ? do__10[index] : 0;
    }

    class_243 center() {
        return new class_243((double)this.originX + 40.0, this.baseY, (double)this.originZ + 40.0);
    }

    // Picks a pseudo-random kind (0..10) for a grid cell.
    static int cellHash(int x, int z, int seed) {
        return Math.floorMod(3 * x + 5 * z + seed, 11);
    }

    @Override
    protected void do__8() {
        super.do__8();

        for (IIlIl.LoopSound loop : this.loops) {
            if (loop != null) {
                class_310.method_1551().method_1483().method_4870(loop);
            }
        }
    }

    private static float ratio(float value, float max, float x) {
        return int__3((x - value) / (max - value));
    }

    private float depthOf(float height) {
        return !Float.isNaN(height) && !(height < 0.0F) ? (height - 76.0F) * cyou.rimuru.mrityu.boss.ll1I.do__3(this.do__9) / 20.0F : NO_DEPTH;
    }

    @Override
    public void do__9(IIII1 context, List<PostPass> passes) {
        cyou.rimuru.mrityu.client.boss.I1l1.IIII state = this.do__32();
        if (state != null) {
            float partial = context.do__3();
            float tick = state.do_(partial);
            float distance = state.if_(partial);
            boolean visible = !Float.isNaN(distance) && distance >= 0.0F;
            if (!visible || !(distance >= 150.0F)) {
                class_243 camera = context.do__4();
                float depth = this.depthOf(visible ? distance : Float.NaN);
                this.fillSegments(state, tick, camera);
                float fade = visible ? UNIT - ratio(132.0F, 148.0F, distance) : UNIT;
                float nearBlend = visible ? ratio(56.0F, 76.0F, distance) : 0.0F;
                float farBlend = visible ? UNIT : ratio(260.0F, 300.0F, tick);
                float progress = class_3532.method_15363(tick / 20.0F, 0.0F, UNIT);
                float lift = LIFT_SCALE * progress * progress / Math.max(UNIT - progress, MIN_DENOM);
                class_638 world = context.do__2().field_1687;
                double floorY = world == null ? -64.0 : (double)world.method_31607();
                setFour(this.pulseParams, tick / 20.0F, (float)this.salt, 0.0F, fade);
                setFour(this.beamParams, (float)((double)this.originX - camera.field_1352), (float)(this.baseY - camera.field_1351), (float)((double)this.originZ - camera.field_1350), (float)(floorY - camera.field_1351));
                setFour(this.ringParams, (tick - 20.0F - FOUR) / 20.0F, 0.25F, depth, lift);
                setFour(this.glowParams, nearBlend, farBlend, 0.0F, 0.0F);
                this.strength = (NEAR_LOW * ratio(20.0F, 60.0F, tick) + (visible ? 0.45000002F * ratio(56.0F, 76.0F, distance) : 0.0F)) * (depth < 0.0F ? UNIT : UNIT - ratio(FADE_START, FADE_START + FADE_RANGE * SPAN, depth)) * fade;
                IIlll.do__4(ATTACK_KEY, this.strength, UNIT);
                this.alpha = IIlll.do__3(ATTACK_KEY, this.drawBeams(depth, camera));
                if (depth < 0.0F) {
                    IIllI.do__2(text0(), true, uniforms -> this.applyUniforms(uniforms, UNIT));
                }

                float ring = TWO;
                IIllI.do__2(text1(), false, uniforms -> this.applyUniforms(uniforms, ring));
            }
        }
    }

    private static void setFour(float[] values, float x, float y, float z, float w) {
        values[0] = x;
        values[1] = y;
        values[2] = z;
        values[3] = w;
    }

    private void fillSegments(cyou.rimuru.mrityu.client.boss.I1l1.IIII state, float tick, class_243 camera) {
        int[] data = state.if__2;

        for (int i = 0; i < SLOT_COUNT; i++) {
            int base = i * 4;
            int life = base + 3 < data.length ? data[base + 3] : -1;
            this.pointData[i * 4] =
                base < data.length ? (float)((double)data[base] / 8.0 - camera.field_1352) : 0.0F;
            this.pointData[i * 4 + 1] =
                base + 1 < data.length ? (float)((double)data[base + 1] / 8.0 - camera.field_1351) : 0.0F;
            this.pointData[i * 4 + 2] =
                base + 2 < data.length ? (float)((double)data[base + 2] / 8.0 - camera.field_1350) : 0.0F;
            this.pointData[i * 4 + 3] =
                life < 0 ? -UNIT : Math.max(0.0F, tick - (float)life) / 20.0F;
        }

        for (int i = 0; i < 2; i++) {
            int base = 32 + i * 4;
            int life = base + 2 < data.length ? data[base + 2] : -1;
            int kind = base < data.length ? data[base] : 0;
            double posX = base + 1 < data.length ? (double)data[base + 1] / 8.0 : 0.0;
            double posZ = base + 3 < data.length ? (double)data[base + 3] / 8.0 : 0.0;
            this.linkData[i * 4] = kind;
            this.linkData[i * 4 + 1] =
                (float)(posX - (kind == 0 ? camera.field_1352 : camera.field_1350));
            this.linkData[i * 4 + 2] = life < 0 ? -UNIT : Math.max(0.0F, tick - (float)life) / 20.0F;
            this.linkData[i * 4 + 3] =
                (float)(posZ - (kind == 0 ? camera.field_1350 : camera.field_1352));
        }
    }

    private void applyUniforms(Uniforms uniforms, float value) {
        uniforms.f1(text2(), this.alpha);
        uniforms.f4(text3(), this.pulseParams[0], this.pulseParams[1], value, this.pulseParams[3]);
        uniforms.f4(text4(), this.beamParams[0], this.beamParams[1], this.beamParams[2], this.beamParams[3]);
        uniforms.f4(text5(), this.ringParams[0], this.ringParams[1], this.ringParams[2], this.ringParams[3]);
        uniforms.f4(text6(), this.glowParams[0], this.glowParams[1], this.glowParams[2], this.glowParams[3]);
        uniforms.vec4s(text7(), this.pointData);
        uniforms.vec4s(text8(), this.linkData);
    }

    private boolean drawBeams(float depth, class_243 camera) {
        boolean any = false;
        float threshold = 0.2F;

        for (int i = 0; i < 2; i++) {
            float fade = this.linkData[i * 4 + 2] - SEG_EDGE;
            if (!(this.linkData[i * 4 + 2] < 0.0F) && !(fade < 0.0F) && !(fade > SPAN)) {
                any |= fade < threshold;
                boolean flip = this.linkData[i * 4] < 0.5F;
                double edgeA = (flip ? camera.field_1350 : camera.field_1352) + this.linkData[i * 4 + 3];
                double edgeB =
                    (flip ? camera.field_1352 : camera.field_1350) + this.linkData[i * 4 + 1];
                double midZ = class_3532.method_15350(flip ? camera.field_1350 : camera.field_1352, edgeA - 200.0, edgeA + 200.0);
                double maxY = Math.max(camera.field_1351, this.baseY + EYE_OFFSET);
                float falloff = ratio(FOUR, 12.0F, (float)Math.abs(edgeB - (flip ? camera.field_1352 : camera.field_1350)));
                IIlll.do__5(
                    ATTACK_KEY,
                    this.if__3,
                    flip ? new class_243(edgeB, maxY, midZ) : new class_243(midZ, maxY, edgeB),
                    (UNIT - ratio(0.2F, SPAN_HIGH, fade)) * falloff
                );
            }
        }

        for (int i = 0; i < SLOT_COUNT; i++) {
            float fade = this.pointData[i * 4 + 3] - LOOP_EDGE;
            if (!(this.pointData[i * 4 + 3] < 0.0F) && !(fade < 0.0F) && !(fade > SPAN)) {
                any |= fade < threshold;
                class_243 point = new class_243(
                    camera.field_1352 + (double)this.pointData[i * 4],
                    camera.field_1351 + (double)this.pointData[i * 4 + 1],
                    camera.field_1350 + (double)this.pointData[i * 4 + 2]
                );
                float falloff = ratio(FOUR, 12.0F, (float)Math.hypot((double)this.pointData[i * 4], (double)this.pointData[i * 4 + 2]));
                IIlll.do__5(ATTACK_KEY, this.if__3, clampToCamera(point, BEAM_HEIGHT), (UNIT - ratio(NEAR_LOW, SPAN_HIGH, fade)) * falloff);
            }
        }

        float limit = FADE_START + FADE_RANGE * 0.5F;
        if (depth >= 0.0F && depth < limit) {
            any |= depth < threshold;
            IIlll.do__5(ATTACK_KEY, this.if__3, clampToCamera(this.center(), BEAM_HEIGHT), UNIT - ratio(FADE_START, limit, depth));
        }

        return any;
    }

    // Moves the point up to where the camera's look ray passes over it, within [y + 1.5, y + height].
    private static class_243 clampToCamera(class_243 point, double height) {
        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        class_243 target = IIIlI.do__15();
        Vector3fc look = camera.method_19335();
        double dx = target.field_1352 - point.field_1352;
        double dz = target.field_1350 - point.field_1350;
        double lenSq = look.x() * look.x() + look.z() * look.z();
        double y = point.field_1351 + EYE_OFFSET;
        if (lenSq > 1.0E-6) {
            double t = -(dx * look.x() + dz * look.z()) / lenSq;
            if (t > 0.0) {
                y = target.field_1351 + look.y() * t;
            }
        }

        return new class_243(point.field_1352, class_3532.method_15350(y, point.field_1351 + EYE_OFFSET, point.field_1351 + Math.max(height, EYE_OFFSET)), point.field_1350);
    }

    private static class_2960 soundId(String name) {
        return class_2960.method_60655(text9(), text10() + name);
    }

    private static class_3414 soundEvent(String name, float range) {
        return SOUNDS.computeIfAbsent(name + text11() + (int)range, key -> class_3414.method_47909(soundId(name), range));
    }

    private void playAt(String name, class_243 pos, float range, float volume, float pitch) {
        class_310.method_1551().method_1483().method_4873(new class_1109(soundEvent(name, range), class_3419.field_15251, volume, pitch, class_1113.method_43221(), pos.field_1352, pos.field_1351, pos.field_1350));
    }

    private void playGlobal(String name, float volume) {
        class_310.method_1551().method_1483().method_4873(SoundApi.effects(class_1109.method_4757(soundEvent(name, 256.0F), UNIT, volume)));
    }

    @Override
    protected void do__34(class_310 client, class_638 world, cyou.rimuru.mrityu.client.boss.I1l1.IIII state, int event) {
        class_243 pos = this.do__37(UNIT, class_243.field_1353);
        if (event == 0) {
            this.playAt(text12(), pos, 160.0F, UNIT, UNIT);
        } else if (event == 2) {
            this.playAt(text13(), this.do__37(UNIT, new class_243(0.0, 9.0, 0.0)), 96.0F, 0.7F, UNIT);
        } else if (event == 20) {
            this.playGlobal(text14(), UNIT);
        } else if (event == 24) {
            this.spawnLoops();
        } else if (event == 260) {
            this.playGlobal(text15(), UNIT);
        }
    }

    @Override
    protected void if__6(class_310 client, class_638 world, cyou.rimuru.mrityu.client.boss.I1l1.IIII state, int event) {
        switch (event) {
            case 10:
                this.playGlobal(text16(), 0.9F);
                break;
            case 56:
                this.playGlobal(text17(), UNIT);
                break;
            case 66:
                this.playGlobal(text18(), 0.5F);
                break;
            case 76:
                this.playGlobal(text19(), UNIT);
                break;
            case 77:
                this.playGlobal(text20(), 0.8F);
                break;
            case 120:
                this.playGlobal(text21(), 0.8F);
                break;
            default:
                break;
        }
    }

    @Override
    protected void do__35(class_310 client, class_638 world, cyou.rimuru.mrityu.client.boss.I1l1.IIII state, float progress) {
        int[] data = state.if__2;
        if (data.length >= 40) {
            for (int i = 0; i < SLOT_COUNT; i++) {
                int base = i * 4;
                int id = data[base + 3];
                if (id >= 0) {
                    class_243 pos = new class_243((double)data[base] / 8.0, (double)data[base + 1] / 8.0 + UNIT, (double)data[base + 2] / 8.0);
                    if (this.soundStates[i] != id && this.soundStates[i] != -2 - id) {
                        this.soundStates[i] = id;
                        this.playAt(text22(), pos, 64.0F, 0.9F, UNIT);
                    }
                }
            }

            for (int i = 0; i < SLOT_COUNT; i++) {
                int base = i * 4;
                int id = data[base + 3];
                if (id >= 0 && (int)progress == id + 16 && this.soundStates[i] == id) {
                    this.soundStates[i] = -2 - id;
                    this.playAt(text23(), new class_243((double)data[base] / 8.0, (double)data[base + 1] / 8.0 + UNIT, (double)data[base + 2] / 8.0), 96.0F, UNIT, UNIT);
                }
            }

            class_243 anchor = this.do__38(UNIT);

            for (int i = 0; i < 2; i++) {
                int base = 32 + i * 4;
                int id = data[base + 2];
                if (id >= 0) {
                    double y = (double)data[base + 1] / 8.0;
                    class_243 pos = data[base] == 0 ? new class_243(y, this.baseY + UNIT, anchor.field_1350) : new class_243(anchor.field_1352, this.baseY + UNIT, y);
                    if (this.ringStates[i] != id && this.ringStates[i] != -2 - id) {
                        this.ringStates[i] = id;
                        this.playAt(text24(), pos, 128.0F, UNIT, UNIT);
                    }

                    if (this.ringStates[i] == id && progress >= id + 18) {
                        this.ringStates[i] = -2 - id;
                        this.playAt(text25(), pos, 160.0F, UNIT, UNIT);
                    }
                }
            }
        }
    }

    private void spawnLoops() {
        String[] names = new String[]{text26(), text27(), text28(), text29()};

        for (int i = 0; i < this.loops.length; i++) {
            if (this.loops[i] == null) {
                this.loops[i] = new IIlIl.LoopSound(soundEvent(names[i], 64.0F), i);
                class_310.method_1551().method_1483().method_4873(this.loops[i]);
            }
        }
    }

    private static int bucketOf(int kind) {
        int bucket;
        switch (kind) {
            case 2:
            case 8:
                bucket = 1;
                break;
            case 3:
            case 4:
            case 10:
                bucket = 2;
                break;
            case 9:
                bucket = 3;
                break;
            default:
                bucket = 0;
        }

        return bucket;
    }

    // Weighted share of the surrounding 3x3 cells whose kind falls into this bucket.
    private float loopVolume(int bucket) {
        cyou.rimuru.mrityu.client.boss.I1l1.IIII state = this.do__32();
        if (state == null) {
            return 0.0F;
        }

        class_243 anchor = this.do__38(UNIT);
        int cellX = class_3532.method_15357((anchor.field_1352 - (double)this.originX) / (double)CHUNK_SIZE);
        int cellZ = class_3532.method_15357((anchor.field_1350 - (double)this.originZ) / (double)CHUNK_SIZE);
        float matching = 0.0F;
        float total = 0.0F;

        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                int cx = cellX + dx;
                int cz = cellZ + dz;
                float weight = dx == 0 && dz == 0 ? 3.0F : UNIT;
                total += weight;
                if (bucketOf(cellHash(cx, cz, this.salt)) == bucket) {
                    matching += weight;
                }
            }
        }

        float tick = state.do_(UNIT);
        float distance = state.if_(UNIT);
        return 0.55F * matching / total * (0.55F + 0.45F * ratio(260.0F, 300.0F, tick)) * (Float.isNaN(distance) ? UNIT : UNIT - ratio(120.0F, 132.0F, distance)) * ratio(20.0F, 60.0F, tick);
    }

    // Bootstrap that decodes an obfuscated constant; resolved by name through findStatic.
    private static Object nD(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xbf9b3679;
        char[] chars = encoded.toCharArray();

        for (int k = 0; k < chars.length; k++) {
            key = key * 1103515245 + 12345;
            chars[k] ^= key >>> 16;
        }

        if (type == long.class) {
            return (long)chars[0] << 48 | (long)chars[1] << 32 | (long)chars[2] << 16 | chars[3];
        } else if (type == int.class) {
            return chars[0] << 16 | chars[1];
        } else {
            return new String(chars).intern();
        }
    }

    private static String text0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }

        return (String)linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIlIl.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }

        return (MethodHandle)linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String text1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "DNS", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text18() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text19() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text20() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text21() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text22() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text23() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text24() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text25() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text26() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text27() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text28() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }

        return (String)linked.get();
    }

    private static String text29() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }

        return (String)linked.get();
    }

    // Caches each resolved constant (or its linkage failure) once per cell.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(31);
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

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }

                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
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
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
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

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T)thrown;
        }
    }

    private final class LoopSound extends class_1101 {
        private final int slot;

        LoopSound(class_3414 sound, int slot) {
            super(sound, class_3419.field_15251, class_1113.method_43221());
            this.slot = slot;
            this.field_5446 = true;
            this.field_18936 = true;
            this.field_5440 = class_1113.class_1114.field_5478;
            this.field_5442 = 0.001F;
        }

        public void method_16896() {
            if (IIlIl.this.int__2() || IIlIl.this.do__32() == null) {
                this.method_24876();
            } else {
                this.field_5442 = Math.max(0.001F, IIlIl.this.loopVolume(this.slot));
            }
        }
    }
}
