package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record I1I11(int first, int second, int third, int fourth, int fifth, int sixth, int[] codes, int[] values) implements class_8710 {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    public static final int FIFTH = 4;
    public static final class_8710.class_9154<I1I11> do__3 = new class_8710.class_9154<>(class_2960.method_60655(namespace(), path()));
    public static final class_9139<class_9129, I1I11> do__4 = class_8710.method_56484((payload, buf) -> payload.write(buf), I1I11::read);

    public I1I11(int first, int second, int third, int fourth, int fifth, int sixth, int[] codes, int[] values) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.codes = codes;
        this.values = values;
    }

    private static I1I11 read(class_9129 buf) {
        int first = buf.method_10816();

        byte second = buf.readByte();

        int third = buf.readInt();

        int fourth = buf.method_10816();

        // the fifth value travels shifted up by one
        int fifth = buf.method_10816() - 1;

        byte sixth = buf.readByte();

        int codeCount = Math.min(buf.method_10816(), 64);

        int[] codes = new int[codeCount];

        for (int index = 0; index < codeCount; ++index) {
            codes[index] = buf.method_10816();
        }

        int valueCount = Math.min(buf.method_10816(), 256);

        int[] values = new int[valueCount];

        for (int index = 0; index < valueCount; ++index) {
            values[index] = buf.readInt();
        }

        return new I1I11(first, second, third, fourth, fifth, sixth, codes, values);
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.first);
        buf.method_52997(this.second);
        buf.method_53002(this.third);
        buf.method_10804(this.fourth);
        buf.method_10804(this.fifth + 1);
        buf.method_52997(this.sixth);
        buf.method_10804(this.codes.length);
        for (int code : this.codes) {
            buf.method_10804(code);
        }

        buf.method_10804(this.values.length);
        for (int value : this.values) {
            buf.method_53002(value);
        }

    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__3;
    }

    public int first() {
        return this.first;
    }

    public int second() {
        return this.second;
    }

    public int third() {
        return this.third;
    }

    public int fourth() {
        return this.fourth;
    }

    public int fifth() {
        return this.fifth;
    }

    public int sixth() {
        return this.sixth;
    }

    public int[] codes() {
        return this.codes;
    }

    public int[] values() {
        return this.values;
    }

    // Bootstrap that decodes a scrambled constant, seeded by the calling class and the constant's name
    private static Object R(MethodHandles.Lookup lookup, String token, Class<?> common, String encoded) {
        int preSeed = lookup.lookupClass().getName().hashCode();
        int seed = ((preSeed * 31 + token.hashCode()) ^ 0xd23fbfd9);
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            seed = seed * 1103515245 + 12345;
            chars[i] = (char) (chars[i] ^ (seed >>> 16));
        }

        return (common == long.class)
                ? ((long) chars[0] << 48
                | (long) chars[1] << 32
                | (long) chars[2] << 16
                | (long) chars[3])
                : (common == int.class)
                ? (chars[0] << 16 | chars[1])
                : new String(chars).intern();
    }
    private static String namespace() {
        final Linkage linkage = Linkage.cells.get(0);
        if (linkage != null)
            return (String) linkage.get();
        try {
            return (String) Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null).get();
        } catch (LinkageError error) {
            return (String) Linkage.keep(0, null, error).get();
        }
    }

    private static MethodHandle bootstrapHandle() {
        final Linkage linkage = Linkage.cells.get(1);
        if (linkage != null)
            return (MethodHandle) linkage.get();
        try {
            return (MethodHandle) Linkage.keep(1, MethodHandles.lookup().findStatic(I1I11.class, "", bootstrapType()), null).get();
        } catch (ReflectiveOperationException error) {
            return (MethodHandle) Linkage.keep(1, null, Linkage.failure(error)).get();
        } catch (LinkageError error) {
            return (MethodHandle) Linkage.keep(1, null, error).get();
        }
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, Class.class, String.class);
    }

    private static String path() {
        final Linkage linkage = Linkage.cells.get(2);
        if (linkage != null)
            return (String) linkage.get();
        try {
            return (String) Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null).get();
        } catch (LinkageError error) {
            return (String) Linkage.keep(2, null, error).get();
        }
    }

    // Caches each lazily resolved constant, or the error its resolution raised
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);

        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... operands) {
            try {
                Object result = bootstrap.invokeWithArguments(operands);
                if (!(result instanceof CallSite))
                    throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(operands[2]))
                    throw new WrongMethodTypeException();
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... operands) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                Object result = bootstrap.invokeWithArguments(operands);
                return MethodHandles.identity((Class<?>) operands[2]).invoke(result);
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException error) {
            LinkageError reconstructed;
            if (error.getCause() instanceof LinkageError)
                return (LinkageError) error.getCause();
            reconstructed = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException)
                reconstructed = new IllegalAccessError(error.getMessage());
            if (error instanceof NoSuchMethodException)
                reconstructed = new NoSuchMethodError(error.getMessage());
            if (error instanceof NoSuchFieldException)
                reconstructed = new NoSuchFieldError(error.getMessage());
            reconstructed.initCause(error.getCause() == null ? error : error.getCause());

            return reconstructed;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
