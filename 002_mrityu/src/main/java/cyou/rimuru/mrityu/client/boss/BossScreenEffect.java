package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.I11I1;
import cyou.rimuru.mrityu.Il1lI.II1lI;
import cyou.rimuru.mrityu.Il1lI.IIII1;
import cyou.rimuru.mrityu.Il1lI.IIIlI;
import cyou.rimuru.mrityu.Il1lI.lIIIl;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.rimulib.client.api.SoundApi;
import cyou.rimuru.rimulib.client.render.PostPass;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_465;

public final class BossScreenEffect {

	private static final float PEAK_SCALE = 520.0F;

	private static final float FAR_STRENGTH = 1_000_000.0F;


	private static final float HEIGHT_OFFSET = 12.0F;

	private static final float LABEL_MARGIN = 2.5F;


	private static final int MAX_IDLE_TICKS = 60;

	private static volatile int activeTicks;
	private static int elapsedTicks;
	private static int fadeTicks = -1;
	private static int idleTicks;

	private static int bossId = -1;
	private static class_243 effectCenter = class_243.field_1353;

	private static boolean disabled;
	private static class_1113 loopSound;

	private BossScreenEffect() {
	}

	private static class_1113 playSound(class_3414 event) {
		class_1113 sound = SoundApi.effects(class_1109.method_4757(event, 1.0F, 1.0F));
		class_310.method_1551().method_1483().method_4873(sound);
		return sound;
	}

	public static void onStateUpdate(I11I1 packet) {
		if (packet.do__3() > 0) {
			if (activeTicks <= 0) {
				elapsedTicks = 0;
				fadeTicks = -1;
				bossId = packet.if_();
				effectCenter = new class_243(packet.do__4(), packet.if__2(), packet.for_());
				disabled = packet.do__5();
				prepareEffects(class_310.method_1551());
			}
			activeTicks = packet.do__3();
			idleTicks = 0;
			return;
		}
		if (activeTicks > 0) {
			stopEffects();
		}
	}

	private static void prepareEffects(class_310 client) {
		if (client.field_1724 != null && client.field_1755 instanceof class_465<?>) {
			client.field_1724.method_7346();
		}

		if (disabled) {
			return;
		}

		IIIlI.do__9(effectCenter, 0.4F, 200.0D);
		playSound(lIIIl.class_);
		loopSound = playSound(lIIIl.const_);
	}

	private static void stopEffects() {
		if (loopSound != null && elapsedTicks < 90) {
			class_310.method_1551().method_1483().method_4870(loopSound);
		}
		loopSound = null;
		activeTicks = 0;
		idleTicks = 0;
		if (disabled) {
			fadeTicks = -1;
			return;
		}
		fadeTicks = 0;
		playSound(lIIIl.false_);
	}

	public static void tick(class_310 client) {
		if (client.field_1687 == null) {
			reset();
			return;
		}
		if (activeTicks > 1) {
			activeTicks--;
			elapsedTicks++;
		} else if (activeTicks == 1) {
			elapsedTicks++;
			if (++idleTicks > MAX_IDLE_TICKS) {
				stopEffects();
			}
		} else if (fadeTicks >= 0 && fadeTicks < 8) {
			fadeTicks++;
		}
	}

	public static boolean isActive() {
		return activeTicks > 0;
	}

	public static boolean shouldRender() {
		return !disabled && (activeTicks > 0 || fadeTicks >= 0 && fadeTicks < 8);
	}

	private static float computeStrength(float partialTick) {
		if (activeTicks > 0) {
			float raw = (elapsedTicks + partialTick) / 8.0F;
			return raw >= 1.0F ? FAR_STRENGTH : PEAK_SCALE * raw * raw;
		}
		float remaining = 1.0F - Math.min(1.0F, (fadeTicks + partialTick) / 8.0F);
		return PEAK_SCALE * remaining * remaining;
	}

	public static void addPostPasses(IIII1 helper, List<PostPass> passes) {
		if (!shouldRender()) {
			return;
		}
		II1l boss = II1lI.do__3(helper.do__2(), bossId);
		class_243 live = boss == null ? null : boss.do__12(helper.do__3());
		class_243 camera = helper.do_(activeTicks <= 0 && live != null
			? II1l.do__57(live, boss.byte_(), II1l.do__14)
			: effectCenter);
		class_243 head = live == null ? class_243.field_1353 : helper.do_(live.method_1031(0.0D, HEIGHT_OFFSET, 0.0D));
		float strength = computeStrength(helper.do__3());

		float labelVisible = live == null ? 0.0F : 1.0F;
		float labelHeight = HEIGHT_OFFSET + LABEL_MARGIN;
		passes.add(new PostPass(constant$0(), uniforms -> {
			uniforms.f4(constant$1(),
				(float) camera.field_1352, (float) camera.field_1351, (float) camera.field_1350, strength);
			uniforms.f4(constant$2(),
				(float) head.field_1352, (float) head.field_1351, (float) head.field_1350, labelVisible);
			uniforms.f4(constant$3(),
				HEIGHT_OFFSET, labelHeight, HEIGHT_OFFSET, 0.0F);
		}));
	}

	public static void reset() {
		if (loopSound != null) {
			class_310.method_1551().method_1483().method_4870(loopSound);
			loopSound = null;
		}
		activeTicks = 0;
		fadeTicks = -1;
		idleTicks = 0;
		bossId = -1;
		disabled = false;
	}

	// Bootstrap that decodes an encoded constant, keyed by the calling class and name.
	private static Object AR(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
		int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x4d71be57;
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			seed = seed * 1103515245 + 12345;
			chars[index] ^= seed >>> 16;
		}
		if (type == long.class) {
			return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
		}
		if (type == int.class) {
			return chars[0] << 16 | chars[1];
		}
		return new String(chars).intern();
	}

	private static String constant$0() {
		Linkage$ linked = Linkage$.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0,
					Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(0, null, error);
			}
		}
		return (String) linked.get();
	}

	private static MethodHandle handle$0() {
		Linkage$ linked = Linkage$.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(BossScreenEffect.class, "", type$0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(1, null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type$0() {
		Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static String constant$1() {
		Linkage$ linked = Linkage$.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage$.keep(2,
					Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(2, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String constant$2() {
		Linkage$ linked = Linkage$.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage$.keep(3,
					Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(3, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String constant$3() {
		Linkage$ linked = Linkage$.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage$.keep(4,
					Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(4, null, error);
			}
		}
		return (String) linked.get();
	}

	private static final class Linkage$ {
		static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(5);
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
