/*
 * Draws a timed circular indicator: a ring whose sweep follows a stepped progress curve, plus four
 * labeled boxes that orbit the ring to positions chosen by a mask with two bits per slot. render
 * derives a fade alpha from the elapsed milliseconds and the time asset, lays the ring out from
 * the screen size, then draws through the Illl helpers. Timing offsets and the four labels are not
 * literals. Each getter decodes its value once through W, which it calls by method handle, and
 * caches either the result or the error in a shared Linkage slot array.
 */
package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.text.HudType;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public final class IlI1l {
	/**
	 * Both constants are decoded during class initialization, so a decoding failure shows up when
	 * the class first loads.
	 */
	public static final long FIRST_CONSTANT = firstConstant();
	public static final long SECOND_CONSTANT = secondConstant();

	private IlI1l() {
	}

	/**
	 * Returns {x, y, radius}. The radius is 8.5% of the shorter side, and the center sits 2.3
	 * radii in from the right edge at 58% of the height; for 1920x1080 that gives size 91.8, x
	 * 1708.86 and y 626.4.
	 */
	public static float[] layout(int width, int height) {
		float size = Math.min(width, height) * 0.085f;
		return new float[]{width - size * 2.3f, height * 0.58f, size};
	}

	/**
	 * Multiplies a ramp-in that starts at progressStart by a ramp-out that starts progressEndLead
	 * + progressEndGap before asset, each lasting 420 ms. When not depleted the result rises to 1
	 * and then falls to 0; when depleted both ramps use two steps, so it climbs to 2 and the end
	 * factor 1 - out/2 brings it back to 0. Because curve overshoots to 1.06, the result can
	 * briefly pass its plateau, and the end factor can dip slightly below zero.
	 */
	public static float progress(long milliseconds, long asset, boolean depleted) {
		float hide = clamp01((milliseconds - progressStart()) / 420f);
		float shown = clamp01((milliseconds - (asset - progressEndLead() - progressEndGap())) / 420f);
		return (depleted ? stepped(hide, 2) : stepped(hide, 1)) * (1f - stepped(shown, depleted ? 2 : 1) / (depleted ? 2f : 1f));
	}

	public static void render(GuiGraphicsExtractor guiGraphics, long milliseconds, long asset, boolean depleted, int rimuru, int frame, int trigger) {
		float[] layout = layout(frame, trigger);
		// This progress is the fade-out over the 300 ms after asset, separate from the sweep
		// computed by progress().
		float progress = clamp01((milliseconds - asset) / 300f);
		// Fade-in over the first 160 ms times the fade-out. At milliseconds 0 alpha is 0, so
		// nothing is drawn until the fade-in begins, and nothing is drawn after asset + 300.
		float alpha = easeOutCubic(milliseconds / 160f) * (1f - progress);
		if (alpha <= 0.01f) {
			return;
		}
		float spent = progress(milliseconds, asset, depleted);
		// Each unit of spent is a quarter turn. The fourth argument below divides by a full turn,
		// so spent 1 passes 0.25 and spent 2 passes 0.5.
		float angle = spent * (float) (Math.PI / 2d);
		float x = Math.round(layout[0]);
		float y = Math.round(layout[1]);
		// The radius grows from 60% to 100% of the layout size as alpha rises, and is rounded to
		// whole pixels like the center.
		float radius = Math.round(layout[2] * (0.6f + 0.4f * alpha));
		cyou.rimuru.mrityu.client.boss.Illl.do__7(guiGraphics, x, y, radius, angle / (float) (Math.PI * 2d), 0f, 5, 0, alpha);
		String[] names = {label0(), label1(), label2(), label3()};
		// The orbit uses its own start and end offsets with the same 420 ms ramps, so visual is 0
		// before it starts, 1 while settled, and back to 0 while collapsing.
		float orbit = clamp01((milliseconds - orbitStart()) / 420f);
		float collapse = 1f - clamp01((milliseconds - (asset - orbitEndLead() - orbitEndGap())) / 420f);
		float visual = orbit * collapse;
		// Boxes are 48% of the radius but never smaller than 10 pixels.
		int size = Math.max(10, Math.round(radius * 0.48f));
		for (int index = 0; index < 4; index++) {
			// each slot takes two bits of the selection mask
			int selected = rimuru >> index * 2 & 3;
			float startAngle = angleFor(index);
			// When depleted, every box heads to the opposite side; otherwise box index moves to
			// the angle of slot selected. A mask of 0xE4 keeps each box in place, while 0x1B swaps
			// 0 with 3 and 1 with 2.
			float target = depleted ? startAngle + (float) Math.PI : angleFor(selected);
			float eased = easeOutCubic(visual);
			// wrapAngle makes each box take the shorter way round, so a target three quarters of a
			// turn ahead becomes a quarter turn backward.
			float currentAngle = startAngle + wrapAngle(target - startAngle) * eased;
			// Points lie radius + 2 from the center, and subtracting half the size turns each
			// point into the box's top-left corner.
			float currentX = Math.round(x + (float) Math.cos(currentAngle) * (radius + 2f) - size / 2f);
			float currentY = Math.round(y + (float) Math.sin(currentAngle) * (radius + 2f) - size / 2f);
			cyou.rimuru.mrityu.client.boss.Illl.do__6(guiGraphics, currentX, currentY, size, size, 0, 0, 0f, 1f, 0.95f * alpha);
			cyou.rimuru.mrityu.client.boss.Illl.do__12(guiGraphics, currentX - 1f, currentY - 1f, size + 2f, size + 2f, 0xF2F5F9, 0x474E5B, alpha);
			// The label is centered horizontally on its box, and slot 0's label gets a different
			// color from the other three.
			cyou.rimuru.mrityu.client.boss.Illl.do__13(guiGraphics, HudType.Face.MONO, names[index], currentX + size / 2f, currentY + Math.round(size * 0.5f) + 2f, 0.5f, 0.7f, 0f, index == 0 ? 0xF0C860 : 0xFFFAF0, alpha);
		}
	}

	/**
	 * Slot angles in screen coordinates, where y grows downward: 0 is above the center, 1 to the
	 * left, 2 below, and 3 or any other value to the right.
	 */
	private static float angleFor(int slot) {
		return switch (slot) {
			case 0 -> -(float) (Math.PI / 2d);
			case 1 -> (float) Math.PI;
			case 2 -> (float) (Math.PI / 2d);
			default -> 0f;
		};
	}

	private static float clamp01(float value) {
		return Math.max(0f, Math.min(1f, value));
	}

	private static float easeOutCubic(float value) {
		float clamped = clamp01(value);
		return 1f - (1f - clamped) * (1f - clamped) * (1f - clamped);
	}

	/**
	 * Splits value into steps equal segments and runs curve within the current one, so the result
	 * spans 0 to steps. The floor is capped at steps - 1 so that value 1 yields steps rather than
	 * steps + curve(0). For example, stepped(0.75, 2) has scaled 1.5 and step 1, and curve(0.5) is
	 * 0.6625, giving 1.6625.
	 */
	private static float stepped(float value, int steps) {
		float scaled = clamp01(value) * steps;
		int step = Math.min(steps - 1, (int) Math.floor(scaled));
		return step + curve(Math.min(1f, scaled - step));
	}

	/**
	 * Rises linearly to 1.06 at 0.8, then eases back to exactly 1 at 1, which gives a small
	 * overshoot; curve(0.4) is 0.53.
	 */
	private static float curve(float value) {
		if (value < 0.8f) {
			return value / 0.8f * 1.06f;
		}
		return 1.06f - 0.06f * easeOutCubic((value - 0.8f) / 0.2f);
	}

	/**
	 * Maps any angle into [-π, π). Java's % keeps the sign of the dividend, so a negative
	 * remainder is lifted by a full turn; for example, 3π/2 becomes -π/2 and -3π/2 becomes π/2.
	 */
	private static float wrapAngle(float angle) {
		float wrapped = (float) ((angle + Math.PI) % (Math.PI * 2d));
		if (wrapped < 0f) {
			wrapped += (float) (Math.PI * 2d);
		}
		return wrapped - (float) Math.PI;
	}

	// Decodes an encoded constant, keyed by the calling class and the lookup name.
	private static Object W(MethodHandles.Lookup caller, String name, Class<?> type, String encoded) {
		// The seed mixes the lookup class name with the constant's name, and operator precedence
		// applies * and + before the XOR.
		int key = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xA67950B0;
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			// Each character is XORed with bits 16 and up of a linear congruential sequence, and
			// the compound assignment narrows the result back to char. The key depends only on
			// class and name, so the same input always decodes to the same output.
			key = key * 1103515245 + 12345;
			chars[index] ^= key >>> 16;
		}
		// A long takes four decoded chars, highest first, and an int takes two; any other type
		// returns the chars as an interned String.
		if (type == long.class) {
			return (long) chars[0] << 48
					| (long) chars[1] << 32
					| (long) chars[2] << 16
					| chars[3];
		}
		if (type == int.class) {
			return chars[0] << 16 | chars[1];
		}
		return new String(chars).intern();
	}

	/**
	 * Every getter follows one pattern: read its slot, decode on first use, publish through keep,
	 * and return through get, which rethrows a stored error on every later call instead of
	 * retrying.
	 */
	private static long firstConstant() {
		Linkage link = Linkage.cells.get(0);
		if (link == null) {
			try {
				link = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "aDmh", long.class,
						"\u4C5E\u6132\u9EDE\u6CE4"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(0, null, failure);
			}
		}
		return (Long) link.get();
	}

	/**
	 * Slot 1 holds the handle to W itself, which every decoding getter shares; a failed lookup is
	 * converted to a LinkageError and cached like any other result.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage link = Linkage.cells.get(1);
		if (link == null) {
			try {
				link = Linkage.keep(1, MethodHandles.lookup().findStatic(IlI1l.class, "W", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				link = Linkage.keep(1, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				link = Linkage.keep(1, null, failure);
			}
		}
		return (MethodHandle) link.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] values = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
		return MethodType.methodType(Object.class, values);
	}

	private static long secondConstant() {
		Linkage link = Linkage.cells.get(2);
		if (link == null) {
			try {
				link = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "EgN", long.class,
						"\u010D\u376C\u9AAD\uAA3A"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(2, null, failure);
			}
		}
		return (Long) link.get();
	}

	private static long progressStart() {
		Linkage link = Linkage.cells.get(3);
		if (link == null) {
			try {
				link = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "aGY", long.class,
						"\uDF26\u30DD\uD026\u4502"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(3, null, failure);
			}
		}
		return (Long) link.get();
	}

	private static long progressEndLead() {
		Linkage link = Linkage.cells.get(4);
		if (link == null) {
			try {
				link = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "MlRg", long.class,
						"\u6CAD\u3351\u7F7C\u87DC"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(4, null, failure);
			}
		}
		return (Long) link.get();
	}

	private static long progressEndGap() {
		Linkage link = Linkage.cells.get(5);
		if (link == null) {
			try {
				link = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "QSg", long.class,
						"\u0F14\u629D\u7DFC\uBDC7"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(5, null, failure);
			}
		}
		return (Long) link.get();
	}

	private static String label0() {
		Linkage link = Linkage.cells.get(6);
		if (link == null) {
			try {
				link = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "JNma", String.class,
						"\uE66D"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(6, null, failure);
			}
		}
		return (String) link.get();
	}

	private static String label1() {
		Linkage link = Linkage.cells.get(7);
		if (link == null) {
			try {
				link = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "ZR", String.class,
						"\u2EF2"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(7, null, failure);
			}
		}
		return (String) link.get();
	}

	private static String label2() {
		Linkage link = Linkage.cells.get(8);
		if (link == null) {
			try {
				link = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Xgb", String.class,
						"\u9031"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(8, null, failure);
			}
		}
		return (String) link.get();
	}

	private static String label3() {
		Linkage link = Linkage.cells.get(9);
		if (link == null) {
			try {
				link = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "KvLG", String.class,
						"\u7529"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(9, null, failure);
			}
		}
		return (String) link.get();
	}

	private static long orbitStart() {
		Linkage link = Linkage.cells.get(10);
		if (link == null) {
			try {
				link = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "NHiu", long.class,
						"\u4520\u6FF1\uF727\u48DD"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(10, null, failure);
			}
		}
		return (Long) link.get();
	}

	private static long orbitEndLead() {
		Linkage link = Linkage.cells.get(11);
		if (link == null) {
			try {
				link = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "dlR", long.class,
						"\u8600\u8AD8\u41F1\u940C"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(11, null, failure);
			}
		}
		return (Long) link.get();
	}

	private static long orbitEndGap() {
		Linkage link = Linkage.cells.get(12);
		if (link == null) {
			try {
				link = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "Qa", long.class,
						"\u79A2\u56FC\uABF7\u5364"), null);
			} catch (LinkageError failure) {
				link = Linkage.keep(12, null, failure);
			}
		}
		return (Long) link.get();
	}

	// Caches each linked value, or the error raised while linking it, per slot.
	private static final class Linkage {
		/**
		 * Thirteen slots, indices 0 to 12, one for each getter above, including the handle at 1.
		 */
		static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(13);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet keeps only the first value stored in a slot, so threads that race all
		 * return the same Linkage even if each one decoded separately.
		 */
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

		/**
		 * Invokes bootstrap and requires a CallSite whose target type equals arguments[2]. Errors
		 * pass through unchanged, and any other throwable is wrapped in BootstrapMethodError.
		 */
		static Object site(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
			try {
				Object site = bootstrap.invokeWithArguments(arguments);
				if (!(site instanceof java.lang.invoke.CallSite)) {
					throw new ClassCastException();
				}
				if (!((java.lang.invoke.CallSite) site).getTarget().type().equals(arguments[2])) {
					throw new java.lang.invoke.WrongMethodTypeException();
				}
				return site;
			} catch (Error failure) {
				throw failure;
			} catch (Throwable failure) {
				throw new BootstrapMethodError(failure);
			}
		}

		/**
		 * Requires a bootstrap whose first parameter is a Lookup, then passes its result through
		 * an identity handle of type arguments[2]. For long.class this unboxes the Long, so a
		 * result of the wrong type raises an exception that ends up wrapped in
		 * BootstrapMethodError.
		 */
		static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return java.lang.invoke.MethodHandles.identity((Class<?>) arguments[2])
						.invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error failure) {
				throw failure;
			} catch (Throwable failure) {
				throw new BootstrapMethodError(failure);
			}
		}

		/**
		 * Maps a reflective failure to the matching LinkageError subtype, defaulting to
		 * IncompatibleClassChangeError, and returns the cause itself when it is already a
		 * LinkageError.
		 */
		static LinkageError failure(ReflectiveOperationException failure) {
			if (failure.getCause() instanceof LinkageError) {
				return (LinkageError) failure.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(failure.getMessage());
			if (failure instanceof IllegalAccessException) {
				error = new IllegalAccessError(failure.getMessage());
			}
			if (failure instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(failure.getMessage());
			}
			if (failure instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(failure.getMessage());
			}
			error.initCause(failure.getCause() == null ? failure : failure.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
			throw (T) failure;
		}
	}
}
