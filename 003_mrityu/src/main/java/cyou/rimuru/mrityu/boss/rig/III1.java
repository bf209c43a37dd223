package cyou.rimuru.mrityu.boss.rig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A compiled animation clip. Key times are converted once, on load, from seconds to ticks. Each channel
 * holds its sorted key times, three values per key and a blend mode that picks which of the pose's arrays
 * the sampled values are added into.
 */
public final class III1 {
    public static final int MODE_ROTATE = modeZero();
    public static final int MODE_TRANSLATE = modeOne();
    public static final int MODE_SCALE = modeTwo();

    public final String name;
    public final int period;
    public final boolean wrap;
    private final int[] targets;
    private final int[] modes;
    private final int[][] keyTimes;
    private final double[][] keyValues;
    private final int[] distinctTargets;

    private III1(String name, int period, boolean wrap, int[] targets,
                    int[] modes, int[][] keyTimes, double[][] keyValues) {
        this.name = name;
        this.period = period;
        this.wrap = wrap;
        this.targets = targets;
        this.modes = modes;
        this.keyTimes = keyTimes;
        this.keyValues = keyValues;
        this.distinctTargets = Arrays.stream(targets).distinct().toArray();
    }

    public int[] getDistinctTargets() {
        return this.distinctTargets;
    }

    public static Map<String, III1> load(IIIl resolver,
                    InputStream stream) throws IOException {
        try (Reader reader = new InputStreamReader(
                        stream, StandardCharsets.UTF_8)) {
            return parse(resolver, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public static Map<String, III1> parse(IIIl resolver, JsonObject json) {
        JsonObject clipsJson = json.getAsJsonObject(clipsKey());
        Map<String, III1> out = new LinkedHashMap<>();

        for (Map.Entry<String, JsonElement> e : clipsJson.entrySet()) {
            String name = e.getKey();
            int dot = name.lastIndexOf('.');
            String baseName = name.substring(dot + 1);
            out.put(baseName, parseEntry(resolver, baseName, e.getValue().getAsJsonObject()));
        }

        return out;
    }

    private static III1 parseEntry(IIIl resolver, String name, JsonObject anim) {
        int period = (int) Math.round(anim.get(periodKey()).getAsDouble() * 20.0);
        boolean wrap = anim.has(loopKey()) && anim.get(loopFlagKey()).getAsBoolean();
        List<int[]> joints = new ArrayList<>();
        List<int[]> timeMaps = new ArrayList<>();
        List<double[]> valueMaps = new ArrayList<>();

        for (Map.Entry<String, JsonElement> channelObj : anim
                        .getAsJsonObject(channelsKey()).entrySet()) {
            int index = resolver.do__2(channelObj.getKey());
            JsonObject jointObj = channelObj.getValue().getAsJsonObject();

            for (Map.Entry<String, JsonElement> datum : jointObj.entrySet()) {
                String key = datum.getKey();
                int mode = -1;

                // Matched by the hash codes of the three channel type names.
                switch (key.hashCode()) {
                    case -40300674 -> {
                        if (key.equals(channelTypeZero())) {
                            mode = 0;
                        }
                    }
                    case 747804969 -> {
                        if (key.equals(channelTypeOne())) {
                            mode = 1;
                        }
                    }
                    case 109250890 -> {
                        if (key.equals(channelTypeTwo())) {
                            mode = 2;
                        }
                    }
                    default -> {
                    }
                }

                if (mode < 0) {
                    throw new IllegalArgumentException(
                                    name + prefixMessage()
                                                    + channelObj.getKey() + midMessage()
                                                    + datum.getKey());
                }

                Map<Integer, double[]> keys = new TreeMap<>();
                JsonElement valueName =
                                datum.getValue();

                if (valueName.isJsonObject()) {
                    JsonObject keyObj = valueName.getAsJsonObject();

                    for (Map.Entry<String, JsonElement> kv : keyObj.entrySet()) {
                        int ticks = (int) Math.round(Double.parseDouble(kv.getKey())
                                        * 20.0);
                        keys.put(ticks, parseValue(
                                        kv.getValue(), mode));
                    }
                } else {
                    keys.put(0, parseValue(valueName,
                                    mode));
                }

                int[] times = new int[keys.size()];
                double[] values = new double[keys.size() * 3];
                int i = 0;

                for (Map.Entry<Integer, double[]> k : keys.entrySet()) {
                    times[i] = k.getKey();
                    System.arraycopy(k.getValue(), 0, values, i * 3,
                                    3);
                    i++;
                }

                joints.add(new int[] {index, mode});
                timeMaps.add(times);
                valueMaps.add(values);
            }
        }

        int size = joints.size();
        int[] targets = new int[size];
        int[] modes = new int[size];

        for (int i = 0; i < size; i++) {
            targets[i] = (joints.get(i))[0];
            modes[i] = (joints.get(i))[1];
        }

        return new III1(name, period, wrap, targets, modes,
                        timeMaps.toArray(new int[0][]),
                        valueMaps.toArray(new double[0][]));
    }

    private static double[] parseValue(JsonElement e, int mode) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            return new double[] {a.get(0).getAsDouble(), a.get(1).getAsDouble(),
                            a.get(2).getAsDouble()};
        }

        if (e.isJsonPrimitive()) {
            double v = e.getAsDouble();
            return new double[] {v, v, v};
        }

        throw new IllegalArgumentException(elementMessage() + e);
    }

    /**
     * Adds this clip's pose at the given time in ticks, scaled by weight, into out. A looping clip wraps the
     * time into its period; values between keys are linearly interpolated, and the third mode adds its
     * values as offsets from one.
     */
    public void apply(double time, double weight, IIlI out) {
        double t = time;

        if (wrap && this.period > 0) {
            t %= this.period;

            if (t < 0.0) {
                t += this.period;
            }
        }

        for (int c = 0; c < this.targets.length; c++) {
            int[] times = this.keyTimes[c];
            double[] vals = this.keyValues[c];
            int last = times.length;
            int lo;
            double frac;

            if (last == 1 || t <= times[0]) {
                lo = 0;
                frac = 0.0;
            } else if (t >= times[last - 1]) {
                lo = last - 1;
                frac = 0.0;
            } else {
                lo = 0;

                for (int hi = last - 1; hi - lo > 1;) {
                    int mid = lo + hi >>> 1;

                    if (times[mid] <= t) {
                        lo = mid;
                    } else {
                        hi = mid;
                    }
                }

                frac = (t - times[lo]) / (times[lo + 1] - times[lo]);
            }

            int base = this.targets[c] * 3;

            for (int i = 0; i < 3; i++) {
                double v = vals[lo * 3 + i];

                if (frac > 0.0) {
                    v += (vals[(lo + 1) * 3 + i] - v) * frac;
                }

                switch (this.modes[c]) {
                    case 0 -> out.do_[base + i] += v * weight;
                    case 1 -> out.if_[base + i] += v * weight;
                    default -> out.for_[base + i] += (v - 1.0) * weight;
                }
            }
        }
    }

    private static Object bootstrap(java.lang.invoke.MethodHandles.Lookup lookup, String name, Class<?> type,
                    String data) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode()
                        ^ 0xc4ebf42e;
        char[] chars = data.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            key = (key * 1103515245 + 12345);
            chars[i] ^= (key >>> 16);
        }

        if (type == long.class) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16)
                            | chars[3];
        } else if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        } else {
            return new String(chars).intern();
        }
    }

    private static int modeZero() {
        Linkage cell = Linkage.cells.get(0);

        if (cell == null) {
            try {
                cell = Linkage.keep(0, Linkage.constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", int.class, ""), null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(0, null, thrown);
            }
        }

        return ((int) cell.get());
    }

    private static java.lang.invoke.MethodHandle bootstrapHandle() {
        Linkage cell = Linkage.cells.get(1);

        if (cell == null) {
            try {
                cell = Linkage.keep(1,
                                java.lang.invoke.MethodHandles
                                                .lookup()
                                                .findStatic(III1.class,
                                                                "",
                                                                bootstrapType()),
                                null);
            } catch (ReflectiveOperationException thrown) {
                cell = Linkage.keep(1, null, Linkage.failure(thrown));
            } catch (LinkageError thrown) {
                cell = Linkage.keep(1, null, thrown);
            }
        }

        return ((java.lang.invoke.MethodHandle) cell
                        .get());
    }

    private static java.lang.invoke.MethodType bootstrapType() {
        Class<?>[] parameters = {java.lang.invoke.MethodHandles.Lookup.class, String.class,
                        Class.class, String.class};
        return java.lang.invoke.MethodType.methodType(Object.class,
                        parameters);
    }

    private static int modeOne() {
        Linkage cell = Linkage.cells.get(2);

        if (cell == null) {
            try {
                cell = Linkage.keep(2, Linkage.constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", int.class, ""), null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(2, null, thrown);
            }
        }

        return ((int) cell.get());
    }

    private static int modeTwo() {
        Linkage cell = Linkage.cells.get(3);

        if (cell == null) {
            try {
                cell = Linkage.keep(3, Linkage.constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", int.class, ""), null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(3, null, thrown);
            }
        }

        return ((int) cell.get());
    }

    private static String clipsKey() {
        Linkage cell = Linkage.cells.get(4);

        if (cell == null) {
            try {
                cell = Linkage.keep(4, Linkage
                                                .constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(4, null, thrown);
            }
        }

        return ((String) cell
                        .get());
    }

    private static String periodKey() {
        Linkage cell = Linkage.cells.get(5);

        if (cell == null) {
            try {
                cell = Linkage.keep(5, Linkage
                                                .constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(5, null, thrown);
            }
        }

        return ((String) cell
                        .get());
    }

    private static String loopKey() {
        Linkage cell = Linkage.cells.get(6);

        if (cell == null) {
            try {
                cell = Linkage
                                .keep(6,
                                                Linkage.constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", String.class, ""),
                                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(6, null, thrown);
            }
        }

        return (
                        (String) cell
                                        .get());
    }

    private static String loopFlagKey() {
        Linkage cell = Linkage.cells.get(7);

        if (cell == null) {
            try {
                cell = Linkage.keep(7, Linkage
                                                .constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(7, null, thrown);
            }
        }

        return ((String) cell
                        .get());
    }

    private static String channelsKey() {
        Linkage cell = Linkage.cells.get(8);

        if (cell == null) {
            try {
                cell = Linkage.keep(8,
                                Linkage.constant(bootstrapHandle(),
                                                java.lang.invoke.MethodHandles
                                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(8, null, thrown);
            }
        }

        return ((String) cell.get());
    }

    private static String channelTypeZero() {
        Linkage cell = Linkage.cells.get(9);

        if (cell == null) {
            try {
                cell = Linkage.keep(9, Linkage
                                                .constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(9, null, thrown);
            }
        }

        return ((String) cell
                        .get());
    }

    private static String channelTypeTwo() {
        Linkage cell = Linkage.cells.get(10);

        if (cell == null) {
            try {
                cell = Linkage.keep(10, Linkage
                                                .constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(10, null, thrown);
            }
        }

        return ((String) cell
                        .get());
    }

    private static String channelTypeOne() {
        Linkage cell = Linkage.cells.get(11);

        if (cell == null) {
            try {
                cell = Linkage.keep(11, Linkage
                                                .constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(11, null, thrown);
            }
        }

        return ((String) cell
                        .get());
    }

    private static String midMessage() {
        Linkage cell = Linkage.cells.get(12);

        if (cell == null) {
            try {
                cell = Linkage.keep(12, Linkage
                                                .constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(12, null, thrown);
            }
        }

        return ((String) cell
                        .get());
    }

    private static String prefixMessage() {
        Linkage cell = Linkage.cells.get(13);

        if (cell == null) {
            try {
                cell = Linkage.keep(13,
                                Linkage.constant(bootstrapHandle(),
                                                java.lang.invoke.MethodHandles
                                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(13, null, thrown);
            }
        }

        return ((String) cell.get());
    }

    private static String elementMessage() {
        Linkage cell = Linkage.cells.get(14);

        if (cell == null) {
            try {
                cell = Linkage.keep(14, Linkage
                                                .constant(bootstrapHandle(),
                                java.lang.invoke.MethodHandles
                                                .lookup(),
                                "", String.class, ""),
                                null);
            } catch (LinkageError thrown) {
                cell = Linkage.keep(14, null, thrown);
            }
        }

        return ((String) cell
                        .get());
    }

    private static final class Linkage {
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells =
                        new java.util.concurrent.atomic.AtomicReferenceArray<>(15);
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
        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                if (!((java.lang.invoke.CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return made;
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                    || bootstrap.type().parameterType(0)
                        != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles
                    .identity(((Class<?>) arguments[2]))
                    .invoke(bootstrap.invokeWithArguments(arguments));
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
            LinkageError rebuilt = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                rebuilt = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                rebuilt = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                rebuilt = new NoSuchFieldError(thrown.getMessage());
            }
            rebuilt.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return rebuilt;
        }
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
