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

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3fc;

// Client-side effects for a boss attack: post-pass uniforms, cue markers and sounds.
public final class IIlIl extends IIIIl {
    // Grid cell size used when picking ambience categories.
    static final int CHUNK_SIZE = 16;
    static final int SLOT_COUNT = 8;
    static final int FIVE = 5;
    private static final cyou.rimuru.mrityu.boss.attack.III1.III1_2 attackKind = cyou.rimuru.mrityu.boss.attack.III1.III1_2.for_;

    private static final float ONE = 1.0f;
    private static final float TWO = 2.0f;
    private static final float FOUR = 4.0f;
    private static final float FIVE_F = 5.0f;
    private static final float SPREAD_SCALE = 320.0f;
    private static final float MIN_DENOM = 0.02f;
    private static final float NO_VALUE = -100.0f;
    private static final float FADE_START = cyou.rimuru.mrityu.boss.attack.III1.int_[2] / 20.0f;
    private static final float FADE_RANGE = cyou.rimuru.mrityu.boss.attack.III1.new_[2] / 20.0f;
    private static final float NEAR_START = 0.8f;
    private static final float MID_START = 0.9f;
    private static final float SMALL_FADE = 0.15f;
    private static final float FADE_END = 0.6f;
    private static final float FADE_SCALE = 0.6f;

    private static final double HEAD_HEIGHT = 1.5;
    private static final double MAX_HEIGHT = 24.0;
    private static final float FOUR_F = 4.0f;
    private static final Map<String, SoundEvent> soundEvents = new HashMap<>();

    private final int originX;
    private final int originZ;
    private final double baseY;
    // Seed for the cell hash.
    private final int seed;
    // Last start tick handled per slot; -1 before any, -2 - tick once the second sound played.
    private final int[] slotStates = new int[SLOT_COUNT];
    private final int[] pairStates = {-1, -1};
    // Looping ambience sources, one per category.
    private final IIlIl.SlotSound[] slotSounds = new IIlIl.SlotSound[4];
    // Per-pass uniform scratch buffers.
    private final float[] slotVectors = new float[SLOT_COUNT * 4];
    private final float[] pairVectors = new float[2 * 4];
    private final float[] overlayParams = new float[4];
    private final float[] beamParams = new float[4];
    private final float[] ringParams = new float[4];
    private final float[] glowParams = new float[4];
    private float strength;
    private float visibility;

    IIlIl(I11I1 context) {
        super(context);
        int index = 2;
        originX = dataAt(index++);
        originZ = dataAt(index++);
        baseY = dataAt(index++) / 8.0;
        seed = dataAt(index);
        Arrays.fill(slotStates, -1);
    }

    private int dataAt(int index) {
        return index < do__10.length ? do__10[index] : 0;
    }

    Vec3 center() {
        return new Vec3(originX + 40, baseY, originZ + 40);
    }

    // Maps a grid cell to one of 11 codes.
    static int cellHash(int x, int z, int seed) {
        return Math.floorMod(3 * x + 5 * z + seed, 11);
    }

    @Override
    protected void do__8() {
        super.do__8();
        for (IIlIl.SlotSound slot : slotSounds) {
            if (slot != null) Minecraft.getInstance().getSoundManager().stop(slot);
        }
    }

    private static float ratio(float lo, float hi, float value) { return int__3((value - lo) / (hi - lo)); }

    private float depthOf(float value) {
        return Float.isNaN(value) || value < 0 ? NO_VALUE : (value - 76.0f) * cyou.rimuru.mrityu.boss.ll1I.do__3(do__9) / 20.0f;
    }

    @Override
    public void do__9(IIII1 frame, List<PostPass> passes) {
        cyou.rimuru.mrityu.client.boss.I1l1.IIII state = do__32();
        if (state == null) return;
        float partial = frame.do__3();
        float health = state.do_(partial);
        float distance = state.if_(partial);
        boolean hasDist = !Float.isNaN(distance) && distance >= 0;
        if (hasDist && distance >= 150.0f) return;
        Vec3 origin = frame.do__4();
        float depth = depthOf(hasDist ? distance : Float.NaN);
        fillSlots(state, health, origin);

        float dimming = hasDist ? 1.0f - ratio(132.0f, 148.0f, distance) : 1.0f;
        float warmth = hasDist ? ratio(56.0f, 76.0f, distance) : 0.0f;
        float tension = hasDist ? 1.0f : ratio(260.0f, 300.0f, health);

        float progress = Mth.clamp(health / 20.0f, 0, 1);
        float spread = SPREAD_SCALE * progress * progress / Math.max(1 - progress, MIN_DENOM);
        ClientLevel level = frame.do__2().level;
        double floorY = level == null ? -64 : level.getMinY();

        fillParams(overlayParams, health / 20.0f, seed, 0.0f, dimming);
        fillParams(beamParams, (float)(originX - origin.x), (float)(baseY - origin.y), (float)(originZ - origin.z), (float)(floorY - origin.y));
        fillParams(ringParams, (health - 20.0f - 4.0f) / 20.0f, 0.25f, depth, spread);
        fillParams(glowParams, warmth, tension, 0.0f, 0.0f);

        strength = (0.15f * ratio(20.0f, 60.0f, health)
                + (hasDist ? 0.45000002f * ratio(56.0f, 76.0f, distance) : 0)) * (depth < 0 ? 1.0f : 1.0f
                - ratio(FADE_START, FADE_START + FADE_RANGE * FADE_SCALE, depth)) * dimming;
        IIll1.do__4(attackKind, strength, 1.0f);
        visibility = IIll1.do__3(attackKind,
                updateCues(depth, origin));

        if (depth < 0) IIlll.do__2(text0(), true, uniforms -> applyUniforms(uniforms, ONE));
        IIlll.do__2(text1(), false, uniforms -> applyUniforms(uniforms, TWO));
    }

    private static void fillParams(float[] out, float x, float y, float z, float w) { out[0] = x; out[1] = y; out[2] = z; out[3] = w; }

    // The state data holds eight slot records of four ints, then two line records from index 32;
    // coordinates are stored in eighths of a block.
    private void fillSlots(cyou.rimuru.mrityu.client.boss.I1l1.IIII state, float now, Vec3 origin) {
        int[] data = state.if__2;
        for (int i = 0; i < SLOT_COUNT; i++) {
            int base = i * 4;
            int stamp = base + 3 < data.length ? data[base + 3] : -1;
            slotVectors[i * 4] = base < data.length ? (float)(data[base] / 8.0 - origin.x) : 0;
            slotVectors[i * 4 + 1] = base + 1 < data.length ? (float)(data[base + 1] / 8.0 - origin.y) : 0;
            slotVectors[i * 4 + 2] = base + 2 < data.length ? (float)(data[base + 2] / 8.0 - origin.z) : 0;
            slotVectors[i * 4 + 3] = stamp < 0 ? -1.0f : Math.max(0, now - stamp) / 20.0f;
        }
        for (int i = 0; i < 2; i++) {
            int base = 32 + i * 4;
            int stamp = base + 2 < data.length ? data[base + 2] : -1;
            int kind = base < data.length ? data[base] : 0;
            double a = base + 1 < data.length ? data[base + 1] / 8.0 : 0;
            double b = base + 3 < data.length ? data[base + 3] / 8.0 : 0;
            pairVectors[i * 4] = kind;
            pairVectors[i * 4 + 1] = (float)(a - (kind == 0 ? origin.x : origin.z));
            pairVectors[i * 4 + 2] = stamp < 0 ? -1.0f : Math.max(0, now - stamp) / 20.0f;
            pairVectors[i * 4 + 3] = (float)(b - (kind == 0 ? origin.z : origin.x));
        }
    }

    private void applyUniforms(Uniforms uniforms, float scale) {
        uniforms.f1(text2(), visibility);
        uniforms.f4(text3(), overlayParams[0], overlayParams[1], scale, overlayParams[3]);
        uniforms.f4(text4(), beamParams[0], beamParams[1], beamParams[2], beamParams[3]);
        uniforms.f4(text5(), ringParams[0], ringParams[1], ringParams[2], ringParams[3]);
        uniforms.f4(text6(), glowParams[0], glowParams[1], glowParams[2], glowParams[3]);
        uniforms.vec4s(text7(), slotVectors);
        uniforms.vec4s(text8(), pairVectors);
    }

    // Places cue markers for lines, slots and the center; returns whether any of them has just started.
    private boolean updateCues(float depth, Vec3 origin) {
        boolean nearby = false;
        float nearLimit = 0.2f;
        for (int i = 0; i < 2; i++) {
            float edge = pairVectors[i * 4 + 2] - MID_START;
            if (pairVectors[i * 4 + 2] < 0 || edge < 0 || edge > FADE_END) continue;
            nearby |= edge < nearLimit;
            boolean horizontal = pairVectors[i * 4] < 0.5f;
            double sx = (horizontal ? origin.z : origin.x) + pairVectors[i * 4 + 3], sz = (horizontal ? origin.x : origin.z) + pairVectors[i * 4 + 1];
            double clampedX = Mth.clamp(horizontal ? origin.z : origin.x, sx - 200.0, sx + 200.0);
            double maxY = Math.max(origin.y, baseY + HEAD_HEIGHT);
            float span = ratio(FOUR_F, 12, (float) Math.abs(sz - (horizontal ? origin.x : origin.z)));
            IIll1.do__5(attackKind, if__3,
                    horizontal ? new Vec3(sz, maxY, clampedX) : new Vec3(clampedX, maxY, sz),
                    (1.0f - ratio(0.2f, FADE_END, edge)) * span);
        }
        for (int i = 0; i < SLOT_COUNT; i++) {
            float edge = slotVectors[i * 4 + 3] - NEAR_START;
            if (slotVectors[i * 4 + 3] < 0 || edge < 0 || edge > FADE_END) continue;
            nearby |= edge < nearLimit;
            Vec3 p = new Vec3(origin.x + slotVectors[i * 4], origin.y + slotVectors[i * 4 + 1], origin.z + slotVectors[i * 4 + 2]);
            float span = ratio(FOUR_F, 12, (float) Math.hypot(slotVectors[i * 4], slotVectors[i * 4 + 2]));
            IIll1.do__5(attackKind, if__3, clampToView(p, MAX_HEIGHT),
                    (1.0f - ratio(SMALL_FADE, FADE_END, edge)) * span);
        }
        float limit = FADE_START + FADE_RANGE * 0.5f;
        if (depth >= 0 && depth < limit) {
            nearby |= depth < nearLimit;
            IIll1.do__5(attackKind, if__3, clampToView(center(), MAX_HEIGHT), 1.0f - ratio(FADE_START, limit, depth));
        }
        return nearby;
    }

    // Keeps the horizontal position and moves the height toward where the camera's view ray passes it.
    private static Vec3 clampToView(Vec3 pos, double maxRise) {
        Camera camera = Minecraft.getInstance().gameRenderer.mainCamera();
        Vec3 eye = IIIlI.do__15();
        Vector3fc forward = camera.forwardVector();
        double dx = eye.x - pos.x;
        double dz = eye.z - pos.z;
        double lenSq = forward.x() * forward.x() + forward.z() * forward.z();
        double y = pos.y + HEAD_HEIGHT;
        if (lenSq > 1.0E-6) {
            double t = -(dx * forward.x() + dz * forward.z()) / lenSq;
            if (t > 0) y = eye.y + forward.y() * t;
        }
        return new Vec3(pos.x, Mth.clamp(y, pos.y + HEAD_HEIGHT, pos.y + Math.max(maxRise, HEAD_HEIGHT)), pos.z);
    }

    private static Identifier soundId(String name) {
        return Identifier.fromNamespaceAndPath(text9(), text10() + name);
    }

    private static SoundEvent soundEvent(String name, float range) {
        return soundEvents.computeIfAbsent(name + text11() + (int)range, key -> SoundEvent.createFixedRangeEvent(soundId(name), range));
    }

    private void playAt(String name, Vec3 pos, float range, float volume, float pitch) {
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(soundEvent(name, range), SoundSource.HOSTILE,
                volume, pitch, SoundInstance.createUnseededRandom(), pos.x, pos.y, pos.z));
    }

    private void playUi(String name, float volume) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.getSoundManager().play(SoundApi.effects(SimpleSoundInstance.forUI(soundEvent(name, 256.0f), 1.0f, volume)));
    }

    @Override
    protected void do__34(Minecraft minecraft, ClientLevel level, cyou.rimuru.mrityu.client.boss.I1l1.IIII state, int event) {
        Vec3 pos = do__37(1, Vec3.ZERO);
        if (event == 0) playAt(text12(), pos, 160, 1.0f, 1.0f);
        else if (event == 2) playAt(text13(), do__37(1, new Vec3(0, 9, 0)), 96, 0.7f, 1.0f);
        else if (event == 20) playUi(text14(), 1.0f);
        else if (event == 24) startAmbience();
        else if (event == 260) playUi(text15(), 1.0f);
    }

    @Override
    protected void if__6(Minecraft minecraft, ClientLevel level, cyou.rimuru.mrityu.client.boss.I1l1.IIII state, int event) {
        switch (event) {
            case 10 -> playUi(text16(), 0.9f);
            case 56 -> playUi(text17(), 1.0f);
            case 66 -> playUi(text18(), 0.5f);
            case 76 -> playUi(text19(), 1.0f);
            case 77 -> playUi(text20(), 0.8f);
            case 120 -> playUi(text21(), 0.8f);
            default -> {
            }
        }
    }

    @Override
    protected void do__35(Minecraft minecraft, ClientLevel level, cyou.rimuru.mrityu.client.boss.I1l1.IIII state, float progress) {
        int[] data = state.if__2;
        if (data.length < 40) return;
        for (int i = 0; i < SLOT_COUNT; i++) {
            int base = i * 4;
            int stamp = data[base + 3];
            if (stamp < 0) continue;
            Vec3 pos = new Vec3(data[base] / 8.0, data[base + 1] / 8.0 + 1.0, data[base + 2] / 8.0);
            if (slotStates[i] != stamp && slotStates[i] != -2 - stamp) {
                slotStates[i] = stamp;
                playAt(text22(), pos, 64.0f, 0.9f, 1.0f);
            }
        }
        for (int i = 0; i < SLOT_COUNT; i++) {
            int base = i * 4;
            int stamp = data[base + 3];
            if (stamp < 0 || (int) progress != stamp + 16 || slotStates[i] != stamp) continue;
            slotStates[i] = -2 - stamp;
            playAt(text23(), new Vec3(data[base] / 8.0, data[base + 1] / 8.0 + 1.0, data[base + 2] / 8.0), 96.0f, 1.0f, 1.0f);
        }
        Vec3 pos = do__38(1.0f);
        for (int i = 0; i < 2; i++) {
            int base = 32 + i * 4;
            int stamp = data[base + 2];
            if (stamp < 0) continue;
            double coord = data[base + 1] / 8.0;
            Vec3 pos2 = data[base] == 0 ? new Vec3(coord, baseY + 1.0, pos.z) : new Vec3(pos.x, baseY + 1.0, coord);
            if (pairStates[i] != stamp && pairStates[i] != -2 - stamp) {
                pairStates[i] = stamp;
                playAt(text24(), pos2, 128.0f, 1.0f, 1.0f);
            }
            if (pairStates[i] == stamp && progress >= stamp + 18) {
                pairStates[i] = -2 - stamp;
                playAt(text25(), pos2, 160.0f, 1.0f, 1.0f);
            }
        }
    }

    private void startAmbience() {
        String[] names = {text26(), text27(), text28(), text29()};
        for (int i = 0; i < slotSounds.length; i++) {
            if (slotSounds[i] == null) {
                slotSounds[i] = new IIlIl.SlotSound(soundEvent(names[i], 64.0f), i);
                Minecraft.getInstance().getSoundManager().play(slotSounds[i]);
            }
        }
    }

    // Maps a cell hash code to one of the four ambience categories.
    private static int categoryOf(int code) {
        return switch (code) {
            case 0, 1, 5, 6, 7 -> 0;
            case 2, 8 -> 1;
            case 3, 4, 10 -> 2;
            case 9 -> 3;
            default -> 0;
        };
    }

    // Volume for a category: share of the surrounding 3x3 cells (center weighted 3) in that category,
    // scaled by the attack's timeline.
    private float categoryWeight(int category) {
        cyou.rimuru.mrityu.client.boss.I1l1.IIII state = do__32();
        if (state == null) return 0;
        Vec3 pos = do__38(1.0f);
        int cellX = Mth.floor((pos.x - originX) / 16.0);
        int cellZ = Mth.floor((pos.z - originZ) / 16.0);
        float matched = 0, total = 0;
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) {
            int x = cellX + dx, z = cellZ + dz;
            float w = dx == 0 && dz == 0 ? 3.0f : 1.0f;
            total += w;
            if (categoryOf(cellHash(x, z, seed)) == category) matched += w;
        }
        float health = state.do_(1.0f);
        float distance = state.if_(1.0f);
        return 0.55f * matched / total
                * (0.55f + 0.45f * ratio(260.0f, 300.0f, health))
                * (Float.isNaN(distance) ? 1.0f : 1.0f - ratio(120.0f, 132.0f, distance))
                * ratio(20.0f, 60.0f, health);
    }

    // Decodes constants bound through bootstrapHandle(); the key depends on the class and constant names.
    private static Object hC(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int state = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xedda39;
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            state = state * 1103515245 + 12345;
            chars[index] ^= state >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String text0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(IIlIl.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String text1() {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text2() {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text3() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text4() {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text5() {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text7() {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text8() {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text9() {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text10() {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text11() {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text12() {
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text13() {
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text14() {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text15() {
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text16() {
        Linkage$ linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage$.keep(17,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text17() {
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text18() {
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text19() {
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text20() {
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text21() {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text22() {
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text23() {
        Linkage$ linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(24, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text24() {
        Linkage$ linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(25, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text25() {
        Linkage$ linked = Linkage$.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage$.keep(26,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text26() {
        Linkage$ linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(27, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text27() {
        Linkage$ linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text28() {
        Linkage$ linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage$.keep(29,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(29, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text29() {
        Linkage$ linked = Linkage$.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage$.keep(30,
                        Linkage$.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(30, null, error);
            }
        }
        return (String) linked.get();
    }

    private final class SlotSound extends AbstractTickableSoundInstance {
        private final int slot;

        SlotSound(SoundEvent event, int slot) {
            super(event, SoundSource.HOSTILE, SoundInstance.createUnseededRandom());
            this.slot = slot;
            looping = true;
            relative = true;
            attenuation = Attenuation.NONE;
            volume = 0.001f;
        }

        @Override
        public void tick() {
            if (int__2() || do__32() == null) stop();
            else volume = Math.max(0.001f, categoryWeight(slot));
        }
    }

    // Lazily linked values, cached per cell together with any linkage failure.
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(31);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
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
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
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

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
