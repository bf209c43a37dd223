package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.render.Uniforms;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import net.minecraft.class_243;

public final class Il11 {

    public static final int MAX_SLOTS = 16;

    private final int group;
    private final float[] header = new float[16];
    private final float[] vectors = new float[64];
    private int count;

    private static final List<IIII> pool = new ArrayList<>();
    private static int poolIndex;
    private static long stamp = initialStamp();

    public Il11() {
        this(3);
    }

    public Il11(int group) {
        this.group = Math.max(1, Math.min(MAX_SLOTS, group));
    }

    public int capacity() {
        return MAX_SLOTS / group;
    }

    public int size() {
        return count;
    }

    public Il11 begin(IlIl emitter, float hostAlpha) {
        this.count = 0;
        Arrays.fill(this.header, 0f);
        Arrays.fill(this.vectors, 0f);
        this.header[1] = emitter.do__10() / 20.0F;
        this.header[2] = emitter.if__5(0);
        this.header[3] = hostAlpha;
        return this;
    }

    public int add(class_243 position, float phase, float halfWidth, float halfLength, float driveA, float driveB) {
        if (this.count >= capacity()) {
            return -1;
        }
        int slot = this.count++;
        this.header[0] = this.count;

        class_243 cam = IIIlI.do__15();
        int base = slot * this.group * 4;
        this.vectors[base] = (float) (position.field_1352 - cam.field_1352);
        this.vectors[base + 1] = (float) (position.field_1351 - cam.field_1351);
        this.vectors[base + 2] = (float) (position.field_1350 - cam.field_1350);
        this.vectors[base + 3] = phase;

        if (this.group > 1) {
            this.vectors[base + 4] = halfWidth / 20.0F;
            this.vectors[base + 5] = halfLength / 20.0F;
            this.vectors[base + 6] = driveA;
            this.vectors[base + 7] = driveB;
        }
        return slot;
    }

    public void set(int slot, int channel, float x, float y, float z, float w) {
        if (slot < 0 || slot >= this.count || channel < 0 || channel >= this.group) {
            return;
        }
        int base = (slot * this.group + channel) * 4;
        this.vectors[base] = x;
        this.vectors[base + 1] = y;
        this.vectors[base + 2] = z;
        this.vectors[base + 3] = w;
    }

    /** Stores a world-space position offset by the same reference point that {@link #add} uses. */
    public void setRelative(int slot, int channel, class_243 position, float w) {
        class_243 cam = IIIlI.do__15();
        set(slot, channel,
                (float) (position.field_1352 - cam.field_1352),
                (float) (position.field_1351 - cam.field_1351),
                (float) (position.field_1350 - cam.field_1350),
                w);
    }

    public void setHeader(int channel, float x, float y, float z, float w) {
        if (channel < 1 || channel > 3) {
            return;
        }
        int base = channel * 4;
        this.header[base] = x;
        this.header[base + 1] = y;
        this.header[base + 2] = z;
        this.header[base + 3] = w;
    }

    public void submit(I11I batches, String program, cyou.rimuru.mrityu.boss.attack.III1.III1_2 phase, boolean additive) {
        submit(batches, program, phase, additive, false);
    }

    public void submit(I11I batches, String program, cyou.rimuru.mrityu.boss.attack.III1.III1_2 phase, boolean additive, boolean depthTest) {
        IIII entry = nextEntry();
        System.arraycopy(this.header, 0, entry.header, 0, this.header.length);
        System.arraycopy(this.vectors, 0, entry.vectors, 0, this.vectors.length);
        entry.source = IIlll.do__3(phase, additive);
        batches.do__8(program, depthTest, entry);
    }

    /** The low 16 bits of a packed int, as a float. */
    public static float lowBits(int bits) {
        return bits & 0xFFFF;
    }

    /** The high 16 bits of a packed int, as a float. */
    public static float highBits(int bits) {
        return bits >>> 16;
    }

    private static IIII nextEntry() {
        long seen = IIlll.do__2();
        if (seen != stamp) {
            stamp = seen;
            poolIndex = 0;
        }
        if (poolIndex == pool.size()) {
            pool.add(new IIII());
        }
        return pool.get(poolIndex++);
    }

    /** Bootstrap that produces this class's constants. */
    private static Object eP(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int state = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xbb1eaa33;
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

    private static long initialStamp() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Il11.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static final class IIII implements Consumer<Uniforms> {

        final float[] header = new float[16];
        final float[] vectors = new float[64];
        float source;

        @Override
        public void accept(Uniforms u) {
            u.f1(label1(), this.source);
            u.f4(label2(), this.header[0], this.header[1], this.header[2], this.header[3]);
            u.f4(label3(), this.header[4], this.header[5], this.header[6], this.header[7]);
            u.f4(label4(), this.header[8], this.header[9], this.header[10], this.header[11]);
            u.f4(label5(), this.header[12], this.header[13], this.header[14], this.header[15]);
            u.vec4s(label6(), this.vectors);
        }

        /** Bootstrap that produces this class's constants. */
        private static Object Z(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
            int state = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xb913ccfd;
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

        private static String label1() {
            Linkage linked = Linkage.cells.get(2);
            if (linked == null) {
                try {
                    linked = Linkage.keep(2,
                            Linkage.constant(handle$1(), MethodHandles.lookup(), "", String.class,
                            ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(2, null, error);
                }
            }
            return (String) linked.get();
        }

        private static MethodHandle handle$1() {
            Linkage linked = Linkage.cells.get(3);
            if (linked == null) {
                try {
                    linked = Linkage.keep(3, MethodHandles.lookup().findStatic(IIII.class, "", type$1()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(3, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(3, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType type$1() {
            Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
            return MethodType.methodType(Object.class, parameters);
        }

        private static String label2() {
            Linkage linked = Linkage.cells.get(4);
            if (linked == null) {
                try {
                    linked = Linkage.keep(4,
                            Linkage.constant(handle$1(), MethodHandles.lookup(), "", String.class, ""),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(4, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String label3() {
            Linkage linked = Linkage.cells.get(5);
            if (linked == null) {
                try {
                    linked = Linkage.keep(5,
                            Linkage.constant(handle$1(), MethodHandles.lookup(), "", String.class, ""),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(5, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String label4() {
            Linkage linked = Linkage.cells.get(6);
            if (linked == null) {
                try {
                    linked = Linkage.keep(6,
                            Linkage.constant(handle$1(), MethodHandles.lookup(), "", String.class, ""),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(6, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String label5() {
            Linkage linked = Linkage.cells.get(7);
            if (linked == null) {
                try {
                    linked = Linkage.keep(7,
                            Linkage.constant(handle$1(), MethodHandles.lookup(), "", String.class, ""),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(7, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String label6() {
            Linkage linked = Linkage.cells.get(8);
            if (linked == null) {
                try {
                    linked = Linkage.keep(8,
                            Linkage.constant(handle$1(), MethodHandles.lookup(), "", String.class,
                            ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(8, null, error);
                }
            }
            return (String) linked.get();
        }
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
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
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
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
