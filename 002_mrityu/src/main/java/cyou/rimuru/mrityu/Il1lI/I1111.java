package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.lI1I;
import cyou.rimuru.rimulib.skill.SkillSet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_2960;

public final class I1111 {

    public static final SkillSet skill = SkillSet
        .registerHidden(
            class_2960.method_60655(
                constant0(),
                constant1()
            ),
            0xB8A8FF,
            lI1I.values()
        );

    private I1111() {}

    public static void do_() {
        // Eagerly initializes skill
    }

    // Bootstrap that decodes an encoded constant; looked up by name through bootstrapHandle()
    private static Object Vf(
        MethodHandles.Lookup lkp,
        String name,
        Class<?> type,
        String string
    ) {
        int key = lkp.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x3757888d;
        char[] chars = string.toCharArray();
        for(int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= key >>> 16;
        }
        if(type == long.class) {
            return (long) chars[0] << 48
                | (long) chars[1] << 32
                | (long) chars[2] << 16
                | (long) chars[3];
        } else if(type == int.class) {
            return (int) chars[0] << 16 | chars[1];
        } else {
            return new String(chars).intern();
        }
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);
        final Object value;
        final LinkageError error;

        Linkage(
            Object value,
            LinkageError error
        ) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(
            int cell,
            Object value,
            LinkageError error
        ) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if(error != null) {
                throw error;
            }
            return value;
        }

        static Object site(
            MethodHandle bootstrap,
            Object... args
        ) {
            try {
                Object value = bootstrap.invokeWithArguments(args);
                if(!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if(!((CallSite) value)
                    .getTarget()
                    .type()
                    .equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch(Error error) {
                throw error;
            } catch(Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(
            MethodHandle bootstrap,
            Object... args
        ) {
            try {
                if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0
                    ) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2])
                    .invoke(bootstrap.invokeWithArguments(args));
            } catch(Error error) {
                throw error;
            } catch(Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static LinkageError failure(ReflectiveOperationException exception) {
            if(exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if(exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if(exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if(exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            throw (T) exception;
        }
    }

    private static MethodType calcpoly_1() {
        Class<?>[] params = new Class[4];
        params[0] = MethodHandles.Lookup.class;
        params[1] = String.class;
        params[2] = Class.class;
        params[3] = String.class;
        MethodType rt = MethodType.methodType(Object.class, params);
        return rt;
    }

    private static String constant0() {
        Linkage l = Linkage.cells.get(0);
        if (l == null) {
            try {
                l = Linkage.keep(
                    0,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError e) {
                l = Linkage.keep(0, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static MethodHandle bootstrapHandle() {
        MethodHandle result;
        Linkage l = Linkage.cells.get(1);
        if (l == null) {
            try {
                result = MethodHandles.lookup().findStatic(I1111.class, "", calcpoly_1());
                l = Linkage.keep(1, result, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(1, null, e);
            }
        }
        result = (MethodHandle) l.get();
        return result;
        
    }

    private static String constant1() {
        Linkage l = Linkage.cells.get(2);
        if (l == null) {
            try {
                l = Linkage.keep(
                    2,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError e) {
                l = Linkage.keep(2, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }
}
