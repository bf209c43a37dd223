package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.I1Il;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.client.boss.I1I1;
import cyou.rimuru.mrityu.client.boss.IIlI;
import cyou.rimuru.rimulib.client.render.PostPass;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/** Tracks nearby bosses and builds their screen-space post passes. */
public final class BossEffects {
    private static final double RANGE = 420.0D;
    private static final Int2ObjectOpenHashMap<BossState> states = new Int2ObjectOpenHashMap<>();
    private static boolean active;

    private BossEffects() {}

    static void tick(Minecraft minecraft) {
        active = false;
        if (minecraft.level == null || minecraft.player == null) {
            states.clear();
            return;
        }
        long now = minecraft.level.getGameTime();
        for (II1l boss : II1ll.do_(minecraft)) {
            if (boss.try_() || boss.if__8(minecraft.player) > RANGE) {
                continue;
            }
            active = true;
            IIlI.do__6(boss);
            BossState state = states.computeIfAbsent(boss.else_(), ignored -> new BossState());
            boolean splitNow = boss.if__11() >= 4 && boss.null_();
            if (splitNow && !state.wasActive && now - state.lastTime < cooldownTicks()) {
                Vec3 position = boss.do__56(II1l.do__14);
                IIlII.do__26(minecraft.level, lII11.protected_, position, 6.0F, 0.85F);
                IIlII.do__26(minecraft.level, lII11.throw_, position, 6.0F, 1.0F);
            }
            state.wasActive = splitNow;
            state.lastTime = now;
        }
        if (states.size() > 16) {
            states.clear();
        }
    }

    static boolean isActive() {
        return active;
    }

    static void reset() {
        states.clear();
        active = false;
    }

    static void addPasses(IIII1 context, List<PostPass> passes) {
        Minecraft minecraft = context.do__2();
        if (minecraft.level == null || !active) {
            return;
        }
        float partial = context.do__3();
        double time = minecraft.level.getGameTime() + partial;
        for (II1l boss : II1ll.do_(minecraft)) {
            if (boss.try_() || boss.else__3() || boss.if__8(minecraft.player) > RANGE
                    || boss.do__28() >= 0L || boss.new__5() != 0 || boss.case__3() || boss.const_ > 0
                    && boss.const_ >= 230) {
                continue;
            }
            int maxInnerCount = Math.max(1, Math.min(4, boss.if__11()));
            int visibleCount = I1Il.do_(maxInnerCount);
            float[] innerAlphas = new float[I1I1.do_];
            boolean[] visible = new boolean[I1I1.do_];
            for (int i = 0; i < visibleCount; i++) {
                visible[I1Il.if_(i)] = true;
            }
            for (int i = 0; i < I1I1.do_; i++) {
                innerAlphas[i] = IIlI.do__2(boss.else_(), i);
            }
            Vec3 bossPosition = boss.do__12(partial);
            float bodyYaw = Mth.rotLerp(partial, boss.enum_, boss.else_);
            List<float[]> points = new ArrayList<>();
            for (int i = 0; i < I1I1.do_; i++) {
                if (visible[i]) {
                    Vec3 projected = context.do_(II1l.do__57(
                            bossPosition,
                            bodyYaw,
                            I1I1.do__6(boss.else_(), i)));
                    points.add(new float[] {
                        (float) projected.x,
                        (float) projected.y,
                        (float) projected.z,
                        encode(1.0F, innerAlphas[i])
                    });
                }
            }
            addPostPasses(points, time, maxInnerCount, passes);
        }
    }

    private static void addPostPasses(
            List<float[]> points,
            double time,
            int maxInnerCount,
            List<PostPass> passes) {
        // Points are sent in batches of 16 vec4 entries per pass.
        for (int start = 0; start < points.size(); start += 16) {
            float[] data = new float[64];
            int count = 0;
            for (int i = start; i < Math.min(points.size(), start + 16); i++) {
                System.arraycopy(points.get(i), 0, data, count * 4, 4);
                count++;
            }
            float visibleCount = count;
            float seconds = (float) (time / 20.0D);
            float maxCount = maxInnerCount;
            passes.add(new PostPass(
                    shaderName(),
                    uniforms -> {
                        uniforms.vec4s(pointsUniform(), data);
                        uniforms.f4(timeUniform(), seconds, 0.21F, 26.0F, maxCount);
                        uniforms.f4(countUniform(), 0.0F, visibleCount, 0.0F, 0.0F);
                        uniforms.f4(paddingUniform1(), 0.0F, 0.0F, 0.0F, 0.0F);
                        uniforms.f4(paddingUniform2(), 0.0F, 0.0F, 0.0F, 0.0F);
                    }));
        }
    }

    private static float encode(float maxScale, float innerAlpha) {
        float inner = Mth.clamp(maxScale, 0.0F, 1.0F) * 99.0F;
        return (float) Math.floor(inner) + Mth.clamp(innerAlpha, 0.0F, 1.0F) * 0.99F;
    }

    private static final class BossState {
        boolean wasActive;
        long lastTime = initialTime();

        /** Decodes an encoded constant for the given lookup class and name. */
        private static Object Mb(MethodHandles.Lookup caller, String name, Class<?> type, String encoded) {
            int k = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x33063b6e;
            char[] chars = encoded.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                k = k * 1103515245 + 12345;
                chars[i] = (char) (chars[i] ^ k >>> 16);
            }
            if (type == long.class) {
                return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
            }
            if (type == int.class) {
                return (chars[0] << 16) | chars[1];
            }
            return new String(chars).intern();
        }

        private static long initialTime() {
            Linkage linked = Linkage.cells.get(8);
            if (linked == null) {
                try {
                    linked = Linkage.keep(8,
                            Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(8, null, error);
                }
            }
            return (long) linked.get();
        }

        private static MethodHandle bootstrapHandle() {
            Linkage linked = Linkage.cells.get(9);
            if (linked == null) {
                try {
                    linked = Linkage.keep(9, MethodHandles.lookup().findStatic(BossState.class, "", bootstrapType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(9, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(9, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType bootstrapType() {
            Class<?>[] params = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
            return MethodType.methodType(Object.class, params);
        }
    }

    /** Decodes an encoded constant for the given lookup class and name. */
    private static Object dPH(MethodHandles.Lookup caller, String name, Class<?> type, String encoded) {
        int k = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x55424d34;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            k = k * 1103515245 + 12345;
            chars[i] = (char) (chars[i] ^ k >>> 16);
        }
        if (type == long.class) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        }
        if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    /** Caches lazily linked constants and handles, or the error that linking raised. */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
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
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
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

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    private static long cooldownTicks() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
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
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BossEffects.class, "", bootstrapType()), null);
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

    private static String shaderName() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String pointsUniform() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String timeUniform() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String countUniform() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String paddingUniform1() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String paddingUniform2() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }
}
