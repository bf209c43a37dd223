package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.render.Uniforms;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.world.phys.Vec3;

/**
 * Per-frame batch of entries packed as flat {@code vec4}s behind a
 * sixteen-float header. Each entry takes {@code slotsPerEntry} consecutive
 * slots; {@link #submit} hands a copy of the contents to a pass as a uniform
 * setup.
 */
public final class UniformBatch {
    public static final int CAPACITY = 16;

    private final int slotsPerEntry;
    private final float[] header = new float[UniformBatch.CAPACITY]; // row 0 from begin/add, rows 1-3 from setHeader
    private final float[] entries = new float[UniformBatch.CAPACITY * 4];
    private int count;

    // Snapshots handed out within one frame; reused from the start once the frame changes.
    private static final java.util.List<Snapshot> pool = new java.util.ArrayList<>();
    private static int poolIndex;
    private static long lastFrame = initialFrame();

    public UniformBatch() {
        this(3);
    }

    /**
     * @param slotsPerEntry how many {@code vec4} slots each entry occupies,
     *                      clamped to between 1 and {@link #CAPACITY}.
     */
    public UniformBatch(int slotsPerEntry) {
        this.slotsPerEntry = Math.max(1, Math.min(CAPACITY, slotsPerEntry));
    }

    /**
     * Most entries one batch fits at its slot width.
     */
    public int capacity() {
        return CAPACITY / slotsPerEntry;
    }

    public int count() {
        return count;
    }

    /**
     * Resets for a new frame: clears the count and every slot, then writes the
     * time, the value from {@code camera} and the opacity into the header.
     */
    public UniformBatch begin(IlIl camera, float opacity) {
        count = 0;
        Arrays.fill(header, 0f);
        Arrays.fill(entries, 0f);
        header[1] = camera.do__10() / 20f;
        header[2] = camera.if__5(0);
        header[3] = opacity;
        return this;
    }

    /**
     * Adds an entry at a camera-relative position and returns its index.
     *
     * @return the entry index, or {@code -1} when the batch is full.
     */
    public int add(Vec3 position, float alpha, float birth, float duration, float phase, float custom) {
        if (count >= capacity()) return -1;
        int index = count++;
        header[0] = count;

        Vec3 camera = IIIlI.do__15();
        int o = index * slotsPerEntry * 4; // 4 scalars per vec4 slot
        entries[o] = (float) (position.x - camera.x);
        entries[o + 1] = (float) (position.y - camera.y);
        entries[o + 2] = (float) (position.z - camera.z);
        entries[o + 3] = alpha;
        if (slotsPerEntry > 1) {
            entries[o + 4] = birth / 20f;
            entries[o + 5] = duration / 20f;
            entries[o + 6] = phase;
            entries[o + 7] = custom;
        }
        return index;
    }

    /**
     * Overwrites one {@code vec4} slot of an entry. Out-of-range arguments are
     * ignored.
     */
    public void set(int index, int slot, float x, float y, float z, float w) {
        if (index < 0 || index >= count) return;
        if (slot < 0 || slot >= slotsPerEntry) return;
        int o = (index * slotsPerEntry + slot) * 4;
        entries[o] = x;
        entries[o + 1] = y;
        entries[o + 2] = z;
        entries[o + 3] = w;
    }

    /**
     * Like {@link #set}, but writes a vec4 whose xyz is {@code worldPos}'s
     * camera-relative position using the same offset {@link #add} does, and
     * whose w is {@code w} unchanged.
     */
    public void setRelative(int index, int slot, Vec3 worldPos, float w) {
        Vec3 camera = IIIlI.do__15();
        set(index, slot, (float) (worldPos.x - camera.x), (float) (worldPos.y - camera.y),
                (float) (worldPos.z - camera.z), w);
    }

    /**
     * Writes one of the header rows 1 to 3; other rows are ignored.
     */
    public void setHeader(int row, float x, float y, float z, float w) {
        if (row < 1 || row > 3) return;
        int o = row * 4;
        header[o] = x;
        header[o + 1] = y;
        header[o + 2] = z;
        header[o + 3] = w;
    }

    public void submit(I11I passes, String location, cyou.rimuru.mrityu.boss.attack.III1.III1_2 attack, boolean more) {
        submit(passes, location, attack, more, false);
    }

    /** Copies the current contents into a snapshot and hands it to {@code passes}. */
    public void submit(I11I passes, String location, cyou.rimuru.mrityu.boss.attack.III1.III1_2 attack, boolean more, boolean delayReplay) {
        Snapshot delivery = nextSnapshot();
        System.arraycopy(header, 0, delivery.header, 0, header.length);
        System.arraycopy(entries, 0, delivery.entries, 0, entries.length);
        delivery.scalar = IIll1.do__3(attack, more);
        passes.do__8(location, delayReplay, delivery);
    }

    private static Snapshot nextSnapshot() {
        long frame = IIll1.do__2();
        if (frame != lastFrame) {
            lastFrame = frame;
            poolIndex = 0;
        }
        if (poolIndex == pool.size()) pool.add(new Snapshot());
        return pool.get(poolIndex++);
    }

    private static final class Snapshot implements Consumer {
        final float[] header = new float[UniformBatch.CAPACITY];
        final float[] entries = new float[UniformBatch.CAPACITY * 4];
        float scalar;

        public void apply(Uniforms uniforms) {
            uniforms.f1(scalarName(), scalar);
            uniforms.f4(row0Name(), header[0], header[1], header[2], header[3]);
            uniforms.f4(row1Name(), header[4], header[5], header[6], header[7]);
            uniforms.f4(row2Name(), header[8], header[9], header[10], header[11]);
            uniforms.f4(row3Name(), header[12], header[13], header[14], header[15]);
            uniforms.vec4s(entriesName(), entries);
        }

        @Override
        public void accept(Object o) {
            apply((Uniforms) o);
        }

        private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type, String recipe) {
            int digest = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x7A1CCE8A;
            char[] unscrambled = recipe.toCharArray();
            for (int i = 0; i < unscrambled.length; i++) {
                digest = digest * 1103515245 + 12345;
                unscrambled[i] ^= digest >>> 16;
            }
            if (type == long.class) return (long) unscrambled[0] << 48 | (long) unscrambled[1] << 32
                    | (long) unscrambled[2] << 16 | (long) unscrambled[3];
            if (type == int.class) return unscrambled[0] << 16 | unscrambled[1];
            return new String(unscrambled).intern();
        }

        private static String scalarName() {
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

        private static MethodHandle bootstrapHandle() {
            Linkage linked = Linkage.cells.get(3);
            if (linked == null) {
                try {
                    linked = Linkage.keep(3, MethodHandles.lookup().findStatic(UniformBatch.Snapshot.class, "", bootstrapType()), null);
                } catch (ReflectiveOperationException cause) {
                    linked = Linkage.keep(3, null, Linkage.failure(cause));
                } catch (LinkageError error) {
                    linked = Linkage.keep(3, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType bootstrapType() {
            Class<?>[] parameterTypes = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
            return MethodType.methodType(Object.class, parameterTypes);
        }

        private static String row0Name() {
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

        private static String row1Name() {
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

        private static String row2Name() {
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

        private static String row3Name() {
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

        private static String entriesName() {
            Linkage linked = Linkage.cells.get(8);
            if (linked == null) {
                try {
                    linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "DpW", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(8, null, error);
                }
            }
            return (String) linked.get();
        }
    }

    private static final class Linkage {
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells
                = new java.util.concurrent.atomic.AtomicReferenceArray<>(9);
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
            if (error != null)
                throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object resolved = bootstrap.invokeWithArguments(args);
                if (!(resolved instanceof java.lang.invoke.CallSite))
                    throw new ClassCastException();
                if (!((java.lang.invoke.CallSite) resolved).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return resolved;
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError linkage)
                return linkage;
            LinkageError rebuilt = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException)
                rebuilt = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException)
                rebuilt = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException)
                rebuilt = new NoSuchFieldError(cause.getMessage());
            rebuilt.initCause(cause.getCause() == null ? cause : cause.getCause());
            return rebuilt;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static float lowHalf(int value) {
        return value & 0xFFFF;
    }

    public static float highHalf(int value) {
        return value >>> 16;
    }

    /**
     * Decodes a scrambled constant, keyed by the calling class and the
     * constant's name.
     */
    private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type,
                                    String recipe) {
        int digest = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xB93C7F3E;
        char[] unscrambled = recipe.toCharArray();
        for (int i = 0; i < unscrambled.length; i++) {
            digest = digest * 1103515245 + 12345;
            unscrambled[i] ^= digest >>> 16;
        }
        if (type == long.class)
            return (long) unscrambled[0] << 48 | (long) unscrambled[1] << 32
                    | (long) unscrambled[2] << 16 | (long) unscrambled[3];
        if (type == int.class)
            return unscrambled[0] << 16 | unscrambled[1];
        return new String(unscrambled).intern();
    }

    private static long initialFrame() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class,
                        ""), null);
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
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(UniformBatch.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException cause) {
                linked = Linkage.keep(1, null, Linkage.failure(cause));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameterTypes = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameterTypes);
    }
}
