package cyou.rimuru.mrityu.boss.rig;

import com.google.gson.JsonArray;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A pre-baked animation clip.
 *
 * <p>Data layout per channel:
 * <ul>
 *   <li>{@code keyframes[i]} — sorted tick times</li>
 *   <li>{@code values[i]}    — XYZ components flattened: {@code [x0,y0,z0, x1,y1,z1, ...]}</li>
 * </ul>
 */
public final class III1 {

    public static final int ROTATION = constant$0();
    public static final int POSITION = constant$1();
    public static final int SCALE = constant$2();

    public final String name;
    public final int period;        // in ticks
    public final boolean periodic;

    // Per channel: target bone index, mode, keyframe times and values
    private final int[] targets;
    private final int[] modes;
    private final int[][] keyframes;
    private final double[][] values;

    private final int[] distinctTargets;

    private III1(String name, int period, boolean periodic,
                 int[] targets, int[] modes,
                 int[][] keyframes, double[][] values) {
        this.name = name;
        this.period = period;
        this.periodic = periodic;
        this.targets = targets;
        this.modes = modes;
        this.keyframes = keyframes;
        this.values = values;
        this.distinctTargets = java.util.Arrays.stream(targets).distinct().toArray();
    }

    /** Distinct bone indices affected by this animation. */
    public int[] getDistinctTargets() {
        return distinctTargets;
    }

    // ---- Loading ----

    /**
     * Parse an animation JSON document.
     *
     * @param bones the boss rig whose targets will be resolved by name
     * @param json  resource stream pointing at the animation JSON
     * @return name → animation mapping
     */
    public static Map<String, III1> load(IIIl bones, InputStream json) throws IOException {
        try (Reader r = new InputStreamReader(json, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
            return parse(bones, root);
        }
    }

    public static Map<String, III1> parse(IIIl bones, JsonObject root) {
        Map<String, III1> result = new LinkedHashMap<>();
        JsonObject anims = root.getAsJsonObject(constant$3());
        for (Map.Entry<String, JsonElement> e : anims.entrySet()) {
            String fullName = e.getKey();
            String shortName = fullName.substring(fullName.lastIndexOf('.') + 1);
            III1 a = parseAnimation(bones, shortName, e.getValue().getAsJsonObject());
            result.put(shortName, a);
        }
        return result;
    }

    private static III1 parseAnimation(IIIl bones, String name, JsonObject json) {
        double length = json.get(constant$4()).getAsDouble();
        int period = (int) Math.round(length * 20);
        boolean periodic = json.has(constant$5()) && json.get(constant$6()).getAsBoolean();

        // Collect channels into flat arrays
        List<int[]> childTargets = new ArrayList<>();   // [target, mode] per channel
        List<int[]> childKeyframes = new ArrayList<>();
        List<double[]> childValues = new ArrayList<>();

        JsonObject bonesJson = json.getAsJsonObject(constant$7());
        for (Map.Entry<String, JsonElement> e : bonesJson.entrySet()) {
            int boneIndex = bones.do__2(e.getKey());
            JsonObject bone = e.getValue().getAsJsonObject();

            for (Map.Entry<String, JsonElement> ch : bone.entrySet()) {
                String channel = ch.getKey();
                int mode = -1;
                switch (channel.hashCode()) {
                    case -40300674:
                        if (channel.equals(constant$8())) mode = 0;
                        break;
                    case 747804969:
                        if (channel.equals(constant$10())) mode = 1;
                        break;
                    case 109250890:
                        if (channel.equals(constant$9())) mode = 2;
                        break;
                    default:
                        break;
                }
                if (mode < 0) {
                    throw new IllegalArgumentException(name + constant$12() + e.getKey()
                            + constant$11() + ch.getKey());
                }

                TreeMap<Integer, double[]> keyframes = new TreeMap<>();
                JsonElement channelElement = ch.getValue();

                if (channelElement.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> kf : channelElement.getAsJsonObject().entrySet()) {
                        int time = (int) Math.round(Double.parseDouble(kf.getKey()) * 20);
                        keyframes.put(time, parseValue(kf.getValue(), mode));
                    }
                } else {
                    keyframes.put(0, parseValue(channelElement, mode));
                }

                int[] ks = new int[keyframes.size()];
                double[] vs = new double[keyframes.size() * 3];
                int idx = 0;
                for (Map.Entry<Integer, double[]> kf : keyframes.entrySet()) {
                    ks[idx] = kf.getKey();
                    System.arraycopy(kf.getValue(), 0, vs, idx * 3, 3);
                    idx++;
                }

                childTargets.add(new int[]{boneIndex, mode});
                childKeyframes.add(ks);
                childValues.add(vs);
            }
        }

        int n = childTargets.size();
        int[] targets = new int[n];
        int[] modes = new int[n];
        for (int i = 0; i < n; i++) {
            targets[i] = childTargets.get(i)[0];
            modes[i] = childTargets.get(i)[1];
        }

        return new III1(
                name, period, periodic, targets, modes,
                childKeyframes.toArray(new int[0][]),
                childValues.toArray(new double[0][])
        );
    }

    private static double[] parseValue(JsonElement element, int mode) {
        if (element.isJsonArray()) {
            JsonArray v = element.getAsJsonArray();
            return new double[]{v.get(0).getAsDouble(), v.get(1).getAsDouble(), v.get(2).getAsDouble()};
        }
        if (element.isJsonPrimitive()) {
            double d = element.getAsDouble();
            return new double[]{d, d, d};
        }
        throw new IllegalArgumentException(constant$13() + element);
    }

    // ---- Evaluation ----

    /**
     * Evaluate at a given tick time and add the result into the pose with
     * the given weight.
     */
    public void apply(double time, double weight, IIlI pose) {
        if (periodic && period > 0) {
            time = time % period;
            if (time < 0) time += period;
        }

        for (int i = 0; i < targets.length; i++) {
            int[] ks = keyframes[i];
            double[] vs = values[i];

            int lo, hi;
            double interp;
            if (ks.length == 1 || time <= ks[0]) {
                lo = 0;
                hi = 0;
                interp = 0;
            } else if (time >= ks[ks.length - 1]) {
                lo = ks.length - 1;
                hi = lo;
                interp = 0;
            } else {
                // Binary-search bracketing frames
                lo = 0;
                hi = ks.length - 1;
                while (hi - lo > 1) {
                    int mid = (lo + hi) >>> 1;
                    if (ks[mid] <= time) lo = mid; else hi = mid;
                }
                interp = (time - ks[lo]) / (ks[hi] - ks[lo]);
            }

            int ti = targets[i] * 3;
            for (int a = 0; a < 3; a++) {
                double v0 = vs[lo * 3 + a];
                double value = interp > 0 ? (v0 + (vs[hi * 3 + a] - v0) * interp) : v0;

                switch (modes[i]) {
                    case 0:
                        pose.do_[ti + a] += value * weight;
                        break;
                    case 1:
                        pose.if_[ti + a] += value * weight;
                        break;
                    default:
                        // Scale is stored relative to 1
                        pose.for_[ti + a] += (value - 1.0) * weight;
                        break;
                }
            }
        }
    }

    // ---- Embedded constants ----

    /** Bootstrap that decodes an embedded constant for the calling class. */
    private static Object Gn(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xdefa70f4;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static int constant$0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        return (int) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(III1.class, "", type$0()), null);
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

    private static int constant$1() {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$2() {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (int) linked.get();
    }

    private static String constant$3() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$4() {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$5() {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$7() {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$8() {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$9() {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$10() {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$11() {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$12() {
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$13() {
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(15);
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
