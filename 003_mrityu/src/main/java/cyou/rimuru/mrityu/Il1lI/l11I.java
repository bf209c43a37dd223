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

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;

/**
 * Per-tick boss tracking and the post-processing passes drawn for each boss's
 * emitters.
 */
public final class l11I {
	    // bosses farther than this from the player are skipped
	    private static final double maxDistance = 420;

	    private static final Int2ObjectOpenHashMap<IIII> states = new Int2ObjectOpenHashMap<>();
	    private static boolean active;

	    private l11I() {
	    }

	    static void tick(class_310 client) {
	        active = false;
	        if (client.field_1687 == null || client.field_1724 == null) {
	            states.clear();
	            return;
	        }

	        long gameTime = client.field_1687.method_75260();
	        for (II1l boss : II1lI.do_(client)) {
	            if (boss.try_() || boss.if__8(client.field_1724) > maxDistance) {
	                continue;
	            }

	            active = true;
	            IIlI.do__6(boss);
	            IIII state = states.computeIfAbsent(boss.else_(), ignored -> new IIII());
	            boolean inThrow = boss.if__11() >= 4 && boss.isLootPending();
	            if (inThrow && !state.pulsed && gameTime - state.lastTime < linkedLong0()) {
	                class_243 position = boss.do__56(II1l.do__14);
	                IIlII.do__26(client.field_1687, lIIIl.protected_, position, 6.0F, 0.85F);
	                IIlII.do__26(client.field_1687, lIIIl.throw_, position, 6.0F, 1.0F);
	            }
	            state.pulsed = inThrow;
	            state.lastTime = gameTime;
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

	    static void render(IIII1 ctx, List<PostPass> passes) {
	        class_310 client = ctx.do__2();
	        if (client.field_1687 == null || !active) {
	            return;
	        }

	        float partial = ctx.do__3();
	        double time = client.field_1687.method_75260() + partial;
	        for (II1l boss : II1lI.do_(client)) {
	            if (boss.try_() || boss.else__3() || boss.if__8(client.field_1724) > maxDistance || boss.do__28() >= 0 || boss.getPhase() != 0
	                    || boss.case__3() || boss.const_ > 0 && boss.const_ >= 230) {
	                continue;
	            }

	            int phase = Math.max(1, Math.min(4, boss.if__11()));
	            int count = I1Il.do_(phase);
	            float[] alpha = new float[I1I1.do_];
	            boolean[] enabled = new boolean[I1I1.do_];
	            for (int i = 0; i < count; i++) {
	                enabled[I1Il.if_(i)] = true;
	            }
	            for (int i = 0; i < I1I1.do_; i++) {
	                alpha[i] = IIlI.do__2(boss.else_(), i);
	            }

	            class_243 projector = boss.do__12(partial);
	            float activeAngle = class_3532.method_17821(partial, boss.enum_, boss.else_);
	            // each enabled emitter is packed as x, y, z and its encoded alpha
	            List<float[]> emitters = new ArrayList<>();
	            for (int i = 0; i < I1I1.do_; i++) {
	                if (!enabled[i]) continue;
	                class_243 emitter = ctx.do_(II1l.do__57(projector, activeAngle, I1I1.do__6(boss.else_(), i)));
	                emitters.add(new float[]{(float) emitter.field_1352, (float) emitter.field_1351, (float) emitter.field_1350, encodeParam(1.0F, alpha[i])});
	            }
	            addBatches(emitters, time, phase, passes);
	        }
	    }

	    private static void addBatches(List<float[]> rgba, double time, int phase, List<PostPass> passes) {
	        // split the emitters into batches of 16, one post pass per batch
	        for (int base = 0; base < rgba.size(); base += 16) {
	            float[] values = new float[64];
	            int chunk = 0;
	            for (int i = base; i < Math.min(rgba.size(), base + 16); i++) {
	                System.arraycopy(rgba.get(i), 0, values, chunk * 4, 4);
	                chunk++;
	            }
	            float count = chunk;
	            float seconds = (float) (time / 20.0D);
	            float phaseValue = phase;
	            passes.add(new PostPass(linkedString1(), uniforms -> {
	                uniforms.vec4s(linkedString2(), values);
	                uniforms.f4(linkedString3(), seconds, 0.21F,
	                        26.0F, phaseValue);
	                uniforms.f4(linkedString4(), 0.0F, count, 0.0F, 0.0F);
	                uniforms.f4(linkedString5(), 0.0F, 0.0F, 0.0F, 0.0F);
	                uniforms.f4(linkedString6(), 0.0F, 0.0F, 0.0F, 0.0F);
	            }));
	        }
	    }

	    private static float encodeParam(float param, float alpha) {
	        return (float) Math.floor(class_3532.method_15363(param, 0.0F, 1.0F) * 99.0F) + class_3532.method_15363(alpha, 0.0F, 1.0F) * 0.99F;
	    }

	    private static final class IIII {
	        boolean pulsed;
	        long lastTime = linkedLong7();

	        private static Object E(MethodHandles.Lookup lookup, String name, Class<?> kind, String value) {
	            int mask = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xec861f7d;
	            char[] chars = value.toCharArray();
	            for (int i = 0; i < chars.length; i++) {
	                mask = mask * 1103515245 + 12345;
	                chars[i] ^= mask >>> 16;
	            }

	            if (kind == long.class) {
	                return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
	            }
	            if (kind == int.class) {
	                return chars[0] << 16 | chars[1];
	            }
	            return new String(chars).intern();
	        }

	        private static long linkedLong7() {
	            Linkage linked = Linkage.cells.get(8);
	            if (linked == null) {
	                try {
	                    linked = Linkage.keep(8, Linkage.constant(bootstrapHandle1(), MethodHandles.lookup(), "", long.class, ""), null);
	                } catch (LinkageError error) {
	                    linked = Linkage.keep(8, null, error);
	                }
	            }
	            return (long) linked.get();
	        }

	        private static MethodHandle bootstrapHandle1() {
	            Linkage linked = Linkage.cells.get(9);
	            if (linked == null) {
	                try {
	                    linked = Linkage.keep(9, MethodHandles.lookup().findStatic(IIII.class, "", bootstrapType1()), null);
	                } catch (ReflectiveOperationException error) {
	                    linked = Linkage.keep(9, null, Linkage.failure(error));
	                } catch (LinkageError error) {
	                    linked = Linkage.keep(9, null, error);
	                }
	            }
	            return (MethodHandle) linked.get();
	        }

	        private static MethodType bootstrapType1() {
	            Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
	            return MethodType.methodType(Object.class, parameters);
	        }
	    }

	    private static Object dtf(MethodHandles.Lookup lookup, String name, Class<?> kind, String value) {
	        int mask = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x1acad949;
	        char[] chars = value.toCharArray();
	        for (int i = 0; i < chars.length; i++) {
	            mask = mask * 1103515245 + 12345;
	            chars[i] ^= mask >>> 16;
	        }

	        if (kind == long.class) {
	            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
	        }
	        if (kind == int.class) {
	            return chars[0] << 16 | chars[1];
	        }
	        return new String(chars).intern();
	    }

	    private static long linkedLong0() {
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
	                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(l11I.class, "", bootstrapType()), null);
	            } catch (ReflectiveOperationException error) {
	                linked = Linkage.keep(1, null, Linkage.failure(error));
	            } catch (LinkageError error) {
	                linked = Linkage.keep(1, null, error);
	            }
	        }
	        return (MethodHandle) linked.get();
	    }

	    private static MethodType bootstrapType() {
	        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
	        return MethodType.methodType(Object.class, parameters);
	    }

	    private static String linkedString1() {
	        Linkage linked = Linkage.cells.get(2);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
	            } catch (LinkageError error) {
	                linked = Linkage.keep(2, null, error);
	            }
	        }
	        return (String) linked.get();
	    }

	    private static String linkedString2() {
	        Linkage linked = Linkage.cells.get(3);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
	            } catch (LinkageError error) {
	                linked = Linkage.keep(3, null, error);
	            }
	        }
	        return (String) linked.get();
	    }

	    private static String linkedString3() {
	        Linkage linked = Linkage.cells.get(4);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
	            } catch (LinkageError error) {
	                linked = Linkage.keep(4, null, error);
	            }
	        }
	        return (String) linked.get();
	    }

	    private static String linkedString4() {
	        Linkage linked = Linkage.cells.get(5);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
	            } catch (LinkageError error) {
	                linked = Linkage.keep(5, null, error);
	            }
	        }
	        return (String) linked.get();
	    }

	    private static String linkedString5() {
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

	    private static String linkedString6() {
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
	            if (error != null) throw error;
	            return value;
	        }

	        static Object site(MethodHandle bootstrap, Object... arguments) {
	            try {
	                Object result = bootstrap.invokeWithArguments(arguments);
	                if (!(result instanceof CallSite site)) throw new ClassCastException();
	                if (!site.getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
	                return result;
	            } catch (Error error) {
	                throw error;
	            } catch (Throwable throwable) {
	                throw new BootstrapMethodError(throwable);
	            }
	        }

	        static Object constant(MethodHandle bootstrap, Object... arguments) {
	            try {
	                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
	                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
	            } catch (Error error) {
	                throw error;
	            } catch (Throwable throwable) {
	                throw new BootstrapMethodError(throwable);
	            }
	        }

	        static LinkageError failure(ReflectiveOperationException error) {
	            if (error.getCause() instanceof LinkageError linkage) return linkage;
	            LinkageError converted = new IncompatibleClassChangeError(error.getMessage());
	            if (error instanceof IllegalAccessException) converted = new IllegalAccessError(error.getMessage());
	            if (error instanceof NoSuchMethodException) converted = new NoSuchMethodError(error.getMessage());
	            if (error instanceof NoSuchFieldException) converted = new NoSuchFieldError(error.getMessage());
	            converted.initCause(error.getCause() == null ? error : error.getCause());
	            return converted;
	        }

	        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
	            throw (T) throwable;
	        }
	    }
}
