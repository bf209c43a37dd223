package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.cinematic.CutsceneDirector;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.ScreenFx;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side sun cutscene: drives the effect director per tick, fires two shockwaves (ticks 264 and 456),
 * renders the sun window, sun rays, pillar and ring post passes, flashes the screen from tick 456 and hands
 * the music over to the boss theme while the player stands in the marked area.
 */
public final class BossSunCutscene extends IIlII {
    // Geometry frozen when the cutscene is created.
    private final Vec3 center;
    private final Vec3 anchor;
    private final Vec3 basePos;
    private final Vec3 fallbackPos;
    private final int bossY;
    private final Il1I1 effects;
    // Player proximity, sampled once at creation.
    private final boolean near;
    // Added to the local tick; re-synced when the level clock drifts too far.
    private long tickOffset;
    private static final double MAX_PLAYER_DISTANCE = 64.0;
    private int lastTick = Integer.MIN_VALUE;
    private float phase;
    private float phaseStep;
    // Whether this cutscene has started the boss theme and must release it again.
    private boolean musicDucked;

    private BossSunCutscene(I1l11 info, long tickOffset) {
        super(info);
        int[] topIds = info.do__8();
        int startY = topIds.length > 0 ? topIds[0] : Mth.floor(do__3.y) - 3;
        this.bossY = startY;
        this.center = do__3;
        this.anchor = if_;
        this.basePos = lIll1.for_(startY);
        this.fallbackPos = lIll1.int_(startY);
        this.tickOffset = tickOffset;
        Minecraft mc = Minecraft.getInstance();
        this.near = mc.field_1724 != null
            && mc.field_1724.position().distanceTo(anchor) <= MAX_PLAYER_DISTANCE
            && tickOffset < cutoffTick();
        this.effects = new Il1I1(near, basePos);
    }

    /** Starts the cutscene for the given occurrence, unless it is too old or already registered. */
    public static void start(I1l11 info) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.field_1687 == null) return;

        // Ticks since the occurrence began.
        long elapsed = mc.field_1687.getGameTime() - info.do__7();
        if (elapsed < maxAgeTicks() && !Ill11.do__3(info.do__7())) {
            BossSunCutscene c = new BossSunCutscene(info, Math.max(elapsed, minAgeTicks()));
            IIIlI.do__2(c);
            IllII.do_(mc.field_1687, c.bossY);
            Ill11.do_(c);
            Il1Il.do_(c.center, info.do__6(), c.bossY);
            if (c.near) {
                CutsceneDirector.play(IlI1I.do_(c));
                mc.getMusicManager().stopPlaying();
            }
        }
    }

    /** Continuous cinematic time: effect ticks plus the current render fraction. */
    float timeAt(float partialTick) {
        return for__2(partialTick) + tickOffset;
    }

    Vec3 center() {
        return center;
    }

    Vec3 anchor() {
        return anchor;
    }

    Vec3 basePos() {
        return basePos;
    }

    int bossY() {
        return bossY;
    }

    boolean isNear() {
        return near;
    }

    @Override
    protected int do__3() {
        return (int) Math.max(1, totalTicks() - tickOffset);
    }

    @Override
    protected void do__6(class_310 mc, class_638 level, int localTick) {
        // Re-sync the offset when the level clock has drifted too far from the local tick count.
        long actual = level.getGameTime() - do__4;
        long expected = localTick + 1L + tickOffset;
        if (Math.abs(actual - expected) >= driftTolerance()) {
            tickOffset += actual - expected;
        }
        int showTick = (int) (localTick + tickOffset);
        IllII.do__3(level, showTick);
        // Replay up to six skipped ticks so no scheduled tick is missed after a stall.
        for (int t = Math.max(lastTick + 1, showTick - 6); t <= showTick; t++) {
            effects.do_(t);
            if (t == 264) {
                IIIlI.do__9(center, FIRST_SHOCK, EFFECT_RADIUS);
            }
            if (t == 456) {
                IIIlI.do__9(center, SECOND_SHOCK, EFFECT_RADIUS);
            }
        }
        lastTick = Math.max(lastTick, showTick);

        // Shimmer phase: starts fast at tick 60 and decays towards 1.1 cycles per second.
        float since = showTick - 60;
        if (since >= 0) {
            phaseStep = (1.1f + 7.0f * (float) Math.exp(-since / 18.0f)) * TWO_PI / 20.0f;
            phase = (phase + phaseStep) % TWO_PI;
        }

        updateMusic(mc, showTick);
    }

    private void updateMusic(Minecraft mc, int s) {
        // Between ticks 261 and 456 the boss theme plays once the player has entered the marked area.
        boolean clamped = s >= MUSIC_START_TICK && s <= 456 && mc.field_1724 != null;
        if (clamped && (musicDucked || lIll1.do__10(mc.field_1724.getBlockX(), mc.field_1724.getBlockZ()))) {
            musicDucked = true;
            cyou.rimuru.mrityu.client.boss.lI11.do_(mc.field_1724);
            return;
        }
        if (musicDucked) {
            musicDucked = false;
            cyou.rimuru.mrityu.client.boss.lI11.do__2();
        }
    }

    @Override
    protected void do__8() {
        effects.do__3();
        IllII.do__5();
        if (musicDucked) {
            musicDucked = false;
            cyou.rimuru.mrityu.client.boss.lI11.do__2();
        }
        if (Ill11.do__2(this)) {
            Il1Il.do__2();
        }
        CutsceneDirector.stop(do__14());
    }

    @Override
    public void do__9(IIII1 ctx, List<PostPass> post) {
        ClientLevel level = ctx.do__2().field_1687;
        if (level == null) return;
        float t = timeAt(ctx.do__3());
        if (t < 0) return;

        IllII.do__4(ctx, t, post);

        Vec3 cam = ctx.do__4();
        addSunWindow(t, sunPos(ctx.do__3()), cam, post);
        addSunRays(ctx.do__2(), level, cam, t);
        addPillars(ctx, t);
        addRing(ctx, t, post);
    }

    @Override
    public void do__10(IIII1 ctx, ScreenFx fx) {
        float t = timeAt(ctx.do__3());
        if (IllII.do__2()) {
            fx.synthetic = Math.max(fx.synthetic, MIN_SYNTHETIC);
        }

        float flash = t - FLASH_TICK;
        if (flash >= 0 && flash < FLASH_DURATION && ctx.do__4().distanceTo(center) < EFFECT_RADIUS) {
            fx.addFlash(FLASH_COLOR, 0.32f * (float) Math.exp(-flash / 3.0));
        }
    }

    // Sun-window pass: time, intensity and softness, plus the direction to the sun and its light level.
    private void addSunWindow(float t, Vec3 sunPos, Vec3 cam, List<PostPass> post) {
        float intensity = sunWindow(t);
        if (intensity <= 0.001f) return;
        float light = lightLevel(t);
        Vec3 dir = sunPos.subtract(cam);
        float ft = t / 20f;
        post.add(new PostPass(sunWindowPass(), p -> {
            p.f4(sunWindowUniform(), ft, intensity, SOFTNESS, 0f);
            p.f4(sunDirUniform(), (float) dir.x, (float) dir.y, (float) dir.z, light);
        }));
    }

    private void addSunRays(Minecraft mc, ClientLevel level, Vec3 cam, float t) {
        float intensity = sunRayStrength(mc, level, cam, t);
        if (intensity <= 0.001f) return;

        // Sun direction from the level's sun angle, strength in w.
        double angle = Math.toRadians(sunAngle(level, cam));
        float[] dir = do__31(1);
        dir[0] = (float) -Math.sin(angle);
        dir[1] = (float) Math.cos(angle);
        dir[2] = 0.0f;
        dir[3] = intensity;
        IIllI.do__2(sunRayPass(), false, p -> p.vec4s(sunRayUniform(), dir));
    }

    private float sunRayStrength(Minecraft mc, ClientLevel level, Vec3 cam, float t) {
        float intensity = do__23(t, RING_START - 24, RING_START + 10, RING_END - 10, RING_END + 20);
        if (intensity <= 0.001f || cam.distanceTo(center) > EFFECT_RADIUS) return 0;
        return intensity * IIll1.sunVisibility(mc, cam);
    }

    // Ring pass between ticks 316 and 466, only within the effect radius.
    private void addRing(IIII1 ctx, float t, List<PostPass> post) {
        float ringStrength = do__23(t, RING_START, RING_START + 14, RING_END - 14, RING_END);
        Vec3 cam = ctx.do__4();
        if (ringStrength <= 0.001f || cam.distanceTo(center) > EFFECT_RADIUS) {
            return;
        }
        float h1 = do__23(t, RING_START + 34, RING_START + 52, RING_END - 18, RING_END - 4);
        Vec3 rim = nearestBossPos(ctx.do__3()).add(0, 10, 0);
        float dist = (float) rim.distanceTo(cam);
        post.add(new PostPass(ringPass(), p -> p.f4(ringUniform(), dist, ringStrength, h1, 0.0f)));
    }

    // Position of the boss closest to the centre (within 12 blocks horizontally), else the centre itself.
    Vec3 nearestBossPos(float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        cyou.rimuru.mrityu.boss.II1l nearest = null;
        double bestSq = 12 * 12;
        for (cyou.rimuru.mrityu.boss.II1l c : II1lI.do_(mc)) {
            Vec3 b = c.do__11();
            double dx = b.x - center.x, dz = b.z - center.z;
            if (dx * dx + dz * dz < bestSq) {
                bestSq = dx * dx + dz * dz;
                nearest = c;
            }
        }
        return nearest == null ? center : nearest.do__12(partialTick);
    }

    // Pillar pass: up to nine pillar slots relative to the camera, plus timing, shimmer and band values.
    private void addPillars(IIII1 ctx, float t) {
        if (t < 20) return;
        // Fades out over ten ticks from tick 244.
        float reveal = 1.0f - smoothstep((t - (RING_START - 72)) / 10.0f);
        if (reveal <= 0.0f) return;

        float partialTick = ctx.do__3();
        Vec3[] slots = Il1Il.do__3(partialTick);
        if (slots == null) return;
        float[] growth = Il1Il.do__4(partialTick);

        Vec3 cam = ctx.do__4();
        float[] posData = do__31(9);
        for (int i = 0; i < 9; i++) {
            Vec3 s = i < slots.length ? slots[i] : null;
            if (s == null) {
                // w = -1 marks an empty slot.
                posData[i * 4 + 3] = -1.0f;
                continue;
            }
            posData[i * 4]     = (float) (s.x - cam.x);
            posData[i * 4 + 1] = (float) (s.y - cam.y);
            posData[i * 4 + 2] = (float) (s.z - cam.z);
            posData[i * 4 + 3] = growth != null && i < growth.length ? Mth.clamp(growth[i], 0, 1) : 0;
        }

        float growTicks = 20.0f;
        float arm = smoothstep((t - 20 - growTicks) / growTicks);
        float since = t - 60;
        float pillarEarly = since >= 0 ? smoothstep(since / 3) : 0;
        float decay = since >= 0 ? (float) Math.exp(-since / 3.0f) : 0;
        float wave = 0.5f + 0.5f * (float) Math.cos(phase + phaseStep * partialTick);
        float shimmer = since >= 0 ? wave * wave * wave : 0;
        float accent = Math.min(cyou.rimuru.mrityu.boss.lI1I.IIII.do_(t), MAX_ACCENT);
        float band1 = flashBand(t, 54);
        float band2 = flashBand(t, 76);
        float band3 = flashBand(t, 92);

        float ccx = (float) (center.x - cam.x);
        float ccy = (float) (bossY + 1.0 - cam.y);
        float ccz = (float) (center.z - cam.z);
        float withdraw = Math.max(posData[35], 0.0f);
        IIllI.do_(pillarPass(), p -> {
            p.vec4s(pillarPosUniform(), posData);
            p.f4(pillarTimeUniform(), t / 20f, arm, 0.0f, reveal);
            p.f4(pillarParamUniform(), pillarEarly, decay, shimmer, accent);
            p.f4(flashBandUniform(), band1, band2, band3, 1.0f);
            p.f4(anchorUniform(), ccx, ccy, ccz, withdraw);
        });
    }

    // Band that rises from center+18 to center+26 and falls from center+30 to center+46.
    private static float flashBand(float t, int center) {
        return do__23(t, center + 18, center + 26, center + 30, center + 46);
    }

    // Fades in over the first 16 ticks and out over 32 ticks from tick 176.
    static float sunWindow(float t) {
        return smoothstep((t - 0) / 16.0f) * (1.0f - smoothstep((t - 176) / 32.0f));
    }

    private static float lightLevel(float t) {
        if (t < cyou.rimuru.mrityu.boss.lI1I.IIII.if__3[0]) return -1.0f;
        int last = cyou.rimuru.mrityu.boss.lI1I.IIII.if__3[cyou.rimuru.mrityu.boss.lI1I.IIII.if__3.length - 1];
        if (t <= last) return cyou.rimuru.mrityu.boss.lI1I.IIII.do_(t);
        float[] levels = cyou.rimuru.mrityu.boss.lI1I.IIII.do__4;
        // Past the last keyframe, keep rising linearly.
        return levels[levels.length - 1] + (t - last) * POST_RAMP;
    }

    /** The first pillar slot, or the fallback position when there is none. */
    private Vec3 sunPos(float partialTick) {
        Vec3[] pos = Il1Il.do__3(partialTick);
        return pos != null && pos.length > 0 && pos[0] != null ? pos[0] : fallbackPos;
    }

    private static float sunAngle(ClientLevel level, Vec3 pos) {
        Float angle = level.environmentAttributes().getValue(EnvironmentAttributes.SUN_ANGLE, pos);
        return angle == null ? 0f : angle;
    }

    private static float smoothstep(float x) {
        float clamped = Mth.clamp(x, 0.0f, 1.0f);
        return clamped * clamped * (3.0f - 2.0f * clamped);
    }

    private static final float FLASH_DURATION = 12.0f;

    private static final float SOFTNESS = 0.05f;

    private static final float POST_RAMP = 0.25f;

    private static final float MAX_ACCENT = 3.2f;

    private static final float TWO_PI = (float) (Math.PI * 2.0);

    private static final float FIRST_SHOCK = 0.90f;
    private static final float SECOND_SHOCK = 0.45f;
    private static final double EFFECT_RADIUS = 600;

    private static final int MUSIC_START_TICK = 261;

    private static final float RING_START = 316.0f;
    private static final float RING_END = 466.0f;
    private static final float FLASH_TICK = 456.0f;
    private static final float MIN_SYNTHETIC = 1.0f;
    private static final int FLASH_COLOR = 0xFFE3A0;

    private static Object bootstrap(MethodHandles.Lookup caller, String name, Class<?> type, String text) {
        int state = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x62af7454;
        char[] out = text.toCharArray();
        for (int i = 0; i < out.length; i++) {
            state *= 1103515245;
            state += 12345;
            out[i] ^= state >>> 16;
        }
        if (type == long.class) {
            return (long) out[0] << 48
                | (long) out[1] << 32
                | (long) out[2] << 16
                | (long) out[3];
        }
        if (type == int.class) {
            return out[0] << 16 | out[1];
        }
        return new String(out).intern();
    }
    private static long cutoffTick() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BossSunCutscene.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapType() {
        Class<?>[] params = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, params);
    }
    private static long maxAgeTicks() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (long) linked.get();
    }
    private static long minAgeTicks() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (long) linked.get();
    }
    private static long totalTicks() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }
    private static long driftTolerance() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }
    private static String sunWindowPass() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String sunWindowUniform() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String sunDirUniform() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String sunRayPass() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String sunRayUniform() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String ringPass() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String ringUniform() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String pillarPass() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String pillarPosUniform() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String pillarTimeUniform() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String pillarParamUniform() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String flashBandUniform() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }
    private static String anchorUniform() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }
    private static final class Linkage {
        /** One cached link per constant slot. */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
        static Object site(MethodHandle target, Object... args) {
            try {
                Object made = target.invokeWithArguments(args);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        static Object constant(MethodHandle target, Object... args) {
            try {
                if (target.type().parameterCount() < 2 || target.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(target.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) error = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException) error = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException) error = new NoSuchFieldError(cause.getMessage());
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }
        static <T extends Throwable> RuntimeException pass(Throwable original) throws T {
            throw (T) original;
        }
    }
}
