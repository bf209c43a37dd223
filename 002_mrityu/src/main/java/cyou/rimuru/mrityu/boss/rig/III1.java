package cyou.rimuru.mrityu.boss.rig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class III1 {
	public static final int do_ = constant0();
	public static final int if_ = constant1();
	public static final int for_ = constant2();

	public final String do__2;
	public final int int_;
	public final boolean do__3;
	private final int[] bones;
	private final int[] channels;
	private final int[][] times;
	private final double[][] values;
	private final int[] distinctBones;

	private III1(final String name, final int loopLength, final boolean wrap, final int[] bones, final int[] channels, final int[][] times, final double[][] values) {
		this.do__2 = name;
		this.int_ = loopLength;
		this.do__3 = wrap;
		this.bones = bones;
		this.channels = channels;
		this.times = times;
		this.values = values;
		this.distinctBones = Arrays.stream(bones).distinct().toArray();
	}

	public int[] do_() {
		return this.distinctBones;
	}

	public static Map<String, III1> do__2(final IIIl skeleton, final InputStream in) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return do__3(skeleton, JsonParser.parseReader(reader).getAsJsonObject());
		}
	}

	public static Map<String, III1> do__3(final IIIl skeleton, final JsonObject root) {
		var result = new LinkedHashMap<String, III1>();
		for (var entry : root.getAsJsonObject(constant3()).entrySet()) {
			var name = entry.getKey();
			name = name.substring(name.lastIndexOf('.') + 1); // strip namespace
			result.put(name, parseAnimation(skeleton, name, entry.getValue().getAsJsonObject()));
		}
		return result;
	}

	private static III1 parseAnimation(final IIIl skeleton, final String name, final JsonObject json) {
		final var loopLength = (int) Math.round(json.get(constant4()).getAsDouble() * 20d);
		final var wrap = json.has(constant5()) && json.get(constant6()).getAsBoolean();

		var bones = new ArrayList<int[]>(); // (bone, channel) pairs
		var times = new ArrayList<int[]>();
		var values = new ArrayList<double[]>();

		for (var boneEntry : json.getAsJsonObject(constant7()).entrySet()) {
			final var bone = skeleton.do__2(boneEntry.getKey());

			for (var channelEntry : boneEntry.getValue().getAsJsonObject().entrySet()) {
				final var key = channelEntry.getKey();
				var match = -1;
				// matched by hash first, then by the decoded key
				switch (key.hashCode()) {
					case -40300674 -> {
						if (key.equals(constant8())) {
							match = 0;
						}
					}
					case 109250890 -> {
						if (key.equals(constant9())) {
							match = 2;
						}
					}
					case 747804969 -> {
						if (key.equals(constant10())) {
							match = 1;
						}
					}
					default -> {
					}
				}
				if (match < 0) {
					throw new IllegalArgumentException(name + constant12() + boneEntry.getKey() + constant11() + channelEntry.getKey());
				}
				final var channel = match;

				var valueByTime = new TreeMap<Integer, double[]>();
				var keyframesOrConstant = channelEntry.getValue();
				if (keyframesOrConstant.isJsonObject()) {
					for (var entry : keyframesOrConstant.getAsJsonObject().entrySet()) {
						// keyframe times are in seconds, stored as ticks
						valueByTime.put((int) Math.round(Double.parseDouble(entry.getKey()) * 20d),
							parseValue(entry.getValue(), channel));
					}
				} else {
					valueByTime.put(0, parseValue(keyframesOrConstant, channel));
				}

				var t = new int[valueByTime.size()];
				var v = new double[valueByTime.size() * 3];
				var ix = 0;
				for (var entry : valueByTime.entrySet()) {
					t[ix] = entry.getKey();
					System.arraycopy(entry.getValue(), 0, v, ix * 3, 3);
					ix++;
				}

				bones.add(new int[]{bone, channel});
				times.add(t);
				values.add(v);
			}
		}

		final var rawSize = bones.size();
		final var rawBones = new int[rawSize];
		final var rawChannels = new int[rawSize];
		for (var i = 0; i < rawSize; i++) {
			rawBones[i] = bones.get(i)[0];
			rawChannels[i] = bones.get(i)[1];
		}
		return new III1(name, loopLength, wrap, rawBones, rawChannels, times.toArray(new int[0][]), values.toArray(new double[0][]));
	}

	private static double[] parseValue(final JsonElement value, final int channel) {
		if (value.isJsonArray()) {
			var arr = value.getAsJsonArray();
			return new double[] {arr.get(0).getAsDouble(), arr.get(1).getAsDouble(), arr.get(2).getAsDouble()};
		} else if (value.isJsonPrimitive()) {
			// a single number applies to all three axes
			var v = value.getAsDouble();
			return new double[] {v, v, v};
		} else {
			throw new IllegalArgumentException(constant13() + value);
		}
	}

	public void do__6(final double pos, final double strength, final IIlI state) {
		// wrap time to the loop length
		var time = pos;
		if (do__3 && int_ > 0) {
			time %= int_;
			if (time < 0) {
				time += int_;
			}
		}

		for (var flatIndex = 0; flatIndex < bones.length; flatIndex++) {
			final var keyframes = times[flatIndex];
			final var vectors = values[flatIndex];

			// find the two keyframes we're between
			int index = 0;
			double delta = 0;

			// handle cases of 1 keyframe, `tick <= first`, `tick >= last`
			final var size = keyframes.length;
			if (size == 1 || time <= keyframes[0]) {
				// first keyframe, no interpolation
			} else if (time >= keyframes[size - 1]) {
				index = size - 1;
			} else {
				// binary search otherwise
				var from = 0;
				var to = size - 1;
				while (to - from > 1) {
					final var mid = (from + to) >>> 1;
					if (keyframes[mid] <= time) {
						from = mid;
					} else {
						to = mid;
					}
				}
				index = from;
				delta = (time - keyframes[from]) / (keyframes[to] - keyframes[from]);
			}

			final var axisOffset = bones[flatIndex] * 3;
			for (var axis = 0; axis < 3; axis++) {
				var value = vectors[index * 3 + axis];
				if (delta > 0) {
					value += (vectors[(index + 1) * 3 + axis] - value) * delta;
				}
				switch (channels[flatIndex]) {
					case 0 -> state.do_[axisOffset + axis] += value * strength;
					case 1 -> state.if_[axisOffset + axis] += value * strength;
					default -> state.for_[axisOffset + axis] += (value - 1d) * strength;
				}
			}
		}
	}

	// decodes an obfuscated constant, keyed by the caller class and the site name
	private static Object BoC(final MethodHandles.Lookup lookup, final String name, final Class type, final String data) {
		int s;
		char[] c;
		s = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode();
		s ^= 0x8a43589;
		c = data.toCharArray();
		for (var i = 0; i < c.length; i++) {
			s = s * 1103515245 + 12345;
			c[i] ^= s >>> 16;
		}
		if (type == long.class) {
			return (long) c[0] << 48
				| (long) c[1] << 32
				| (long) c[2] << 16
				| c[3];
		} else if (type == int.class) {
			return c[0] << 16
				| c[1];
		}
		return new String(c).intern();
	}

	private static Object link(final int cell, final Class<?> type, final String data) {
		Linkage linked = Linkage.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage.keep(cell, Linkage.constant(handle0(), MethodHandles.lookup(), "", type, data), null);
			} catch (LinkageError thrown) {
				linked = Linkage.keep(cell, null, thrown);
			}
		}
		return linked.get();
	}

	private static MethodHandle handle0() {
		Linkage r = Linkage.cells.get(1);
		if (r == null) {
			try {
				var h = MethodHandles.lookup().findStatic(
					III1.class,
					"",
					type0()
				);
				r = Linkage.keep(1, h, null);
			} catch (ReflectiveOperationException thrown) {
				r = Linkage.keep(1, null, Linkage.failure(thrown));
			} catch (LinkageError thrown) {
				r = Linkage.keep(1, null, thrown);
			}
		}
		return (MethodHandle) r.get();
	}

	private static MethodType type0() {
		return MethodType.methodType(
			Object.class,
			new Class<?>[] {
				MethodHandles.Lookup.class,
				String.class,
				Class.class,
				String.class,
			}
		);
	}

	private static int constant0() {
		return (int) link(0, int.class, "");
	}

	private static int constant1() {
		return (int) link(2, int.class, "");
	}

	private static int constant2() {
		return (int) link(3, int.class, "");
	}

	private static String constant3() {
		return (String) link(4, String.class, "");
	}

	private static String constant4() {
		return (String) link(5, String.class, "");
	}

	private static String constant5() {
		return (String) link(6, String.class, "");
	}

	private static String constant6() {
		return (String) link(7, String.class, "");
	}

	private static String constant7() {
		return (String) link(8, String.class, "");
	}

	private static String constant8() {
		return (String) link(9, String.class, "");
	}

	private static String constant9() {
		return (String) link(10, String.class, "");
	}

	private static String constant10() {
		return (String) link(11, String.class, "");
	}

	private static String constant11() {
		return (String) link(12, String.class, "");
	}

	private static String constant12() {
		return (String) link(13, String.class, "");
	}

	private static String constant13() {
		return (String) link(14, String.class, "");
	}

	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);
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
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object site = bootstrap.invokeWithArguments(arguments);
				if (!(site instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) site).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return site;
			} catch (Error thrown) {
				throw thrown;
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
			} catch (Error thrown) {
				throw thrown;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError result = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				result = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				result = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				result = new NoSuchFieldError(thrown.getMessage());
			}
			result.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return result;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
