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

public record I1I1l(int first, float second, float third, float fourth) implements class_8710 {
    public static final class_8710.class_9154<I1I1l> do__3 = new class_8710.class_9154<>(class_2960.method_60655(namespace(), path()));
    public static final class_9139<class_9129, I1I1l> do__4 = class_8710.method_56484((payload, buf) -> payload.write(buf), I1I1l::read);
    private static I1I1l read(class_9129 buf) {
        return new I1I1l(buf.method_10816(), buf.readFloat(), buf.readFloat(), buf.readFloat());
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.first);

        buf.method_52941(this.second);

        buf.method_52941(this.third);

        buf.method_52941(this.fourth);
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return do__3;
    }

    public int first() {
        return this.first;
    }

    public float second() {
        return this.second;
    }

    // Bootstrap that decodes a scrambled constant, seeded by the calling class and the constant's name
    private static Object WQ(MethodHandles.Lookup lookup, String token, Class<?> common, String encoded) {
        int preSeed = lookup.lookupClass().getName().hashCode();
        int seed = ((preSeed * 31 + token.hashCode()) ^ 0xc14ebab8);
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
            return (MethodHandle) Linkage.keep(1, MethodHandles.lookup().findStatic(I1I1l.class, "", bootstrapType()), null).get();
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
