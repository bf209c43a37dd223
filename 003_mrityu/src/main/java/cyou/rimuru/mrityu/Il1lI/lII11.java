package cyou.rimuru.mrityu.Il1lI;

import com.mojang.serialization.MapCodec;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public final class lII11 extends class_2248 {

    public static final MapCodec<lII11> CODEC =
            method_54094(lII11::new);
    public static final class_2746 do__2 =
            class_2746.method_11825(propertyName());

    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 3.0, 15.0),
            class_2248.method_9541(3.0, 3.0, 3.0, 13.0, 4.0, 13.0),
            class_2248.method_9541(4.0, 4.0, 4.0, 12.0, 17.0, 12.0),
            class_2248.method_9541(0.0, 12.47, 0.77, 16.0, 21.53, 16.0));

    public lII11(final class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(
                do__2,
                false));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(
            final class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(do__2);
    }

    @Override
    protected class_265 method_9530(
            final class_2680 state,
            final class_1922 world,
            final class_2338 pos,
            final class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_265 method_9549(
            final class_2680 state,
            final class_1922 world,
            final class_2338 pos,
            final class_3726 context) {
        return SHAPE;
    }

    // Looked up by name through findStatic.
    private static Object G(
            final MethodHandles.Lookup caller,
            final String name,
            final Class<?> type,
            final String value) {
        int key =
                caller.lookupClass().getName().hashCode() * 31
                        + name.hashCode() ^ 0xdc9fe5be;
        final char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            key = key * 1_103_515_245 + 12_345;
            chars[index] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32
                    | (long) chars[2] << 16 | (long) chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String propertyName() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        0,
                        Linkage.constant(
                                bootstrapHandle(),
                                MethodHandles.lookup(),
                                "",
                                String.class,
                                ""),
                        null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        1,
                        MethodHandles.lookup().findStatic(
                                lII11.class,
                                "",
                                bootstrapType()),
                        null);
            } catch (final ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (final LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        final Class<?>[] parameters = new Class<?>[] {
            MethodHandles.Lookup.class,
            String.class,
            Class.class,
            String.class
        };
        return MethodType.methodType(Object.class, parameters);
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells =
                new AtomicReferenceArray<>(2);
        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(
                final int index,
                final Object value,
                final LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(
                final MethodHandle bootstrap,
                final Object... arguments) {
            try {
                final Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(
                        arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (final Error error) {
                throw error;
            } catch (final Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static Object constant(
                final MethodHandle bootstrap,
                final Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type()
                                .parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (final Error error) {
                throw error;
            } catch (final Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static LinkageError failure(final ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError) ex.getCause();
            }

            LinkageError error =
                    new IncompatibleClassChangeError(ex.getMessage());

            if (ex instanceof IllegalAccessException) {
                error = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(ex.getMessage());
            }
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(final Throwable ex)
                throws T {
            throw (T) ex;
        }
    }
}
