package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.MethodHandle;

public final class AttackMove {
    public static final int FIRST = firstInt();
    public static final double RANGE = 3.0;
    public static final double RADIUS = 6.0;
    public static final int SECOND = secondInt();
    private static final int[] DELAYS = {0, 30, 50, 60};
    private static final float SCALE = 5.0F;

    private AttackMove() {
    }

    public static void attack(cyou.rimuru.mrityu.boss.attack.IlIl attack) {
        cyou.rimuru.mrityu.boss.attack.IlII.IIIl moves = cyou.rimuru.mrityu.boss.attack.IlII.do__21(cyou.rimuru.mrityu.boss.attack.IlII.IllI.for_, 16, fourthString())
                .do__2(secondString(), thirdString())
                .do__3(firstString())
                .do__4(40)
                .if_(108)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.if_(-40));

        for (int p = 0; p < 2; p++) {
            if (p == 0) {
                moves.for__2();
            } else {
                moves.if__2();
            }

            for (int i = 0; i < DELAYS.length; i++) {
                moves.do__10(
                        DELAYS[i],
                        8,
                        pattern(parity(i)),
                        SCALE
                );
            }
        }

        attack.do__6(moves.do__7().if__4(4).int__2().new_().try_().byte_().case_());

    }

    public static int parity(int index) {
        return index & 1;
    }

    private static cyou.rimuru.mrityu.boss.attack.II1l pattern(int angle) {
        return new cyou.rimuru.mrityu.boss.attack.II1l.III1(0, RANGE, RADIUS, angle, 256.0);
    }

// Decodes an encoded constant: each char is XORed with a key stream seeded from the caller class and the name.
private static Object bootstrap(java.lang.invoke.MethodHandles.Lookup lookup, String name, Class type, String text) {
    int hash = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode();
    hash ^= 0x2bc4362f;
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
        hash = hash * 1103515245 + 12345;
        chars[i] ^= hash >>> 16;
    }
    if (type == Long.TYPE) {
        long value = ((long) chars[0] << 48);
        value |= ((long) chars[1] << 32);
        value |= ((long) chars[2] << 16);
        return value | chars[3];
    }
    if (type == Integer.TYPE) {
        return (int) ((chars[0] << 16) | chars[1]);
    }
    return new String(chars).intern();
}

    // Caches each resolved constant (or its linkage failure) once per cell.
    private static final class Linkage {
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(7);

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
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                java.lang.invoke.CallSite site = (java.lang.invoke.CallSite) result;
                if (!site.getTarget().type().equals(arguments[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new java.lang.BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new java.lang.BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new java.lang.BootstrapMethodError(thrown);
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

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private static int firstInt() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.constant(bootstrapMethod(), java.lang.invoke.MethodHandles.lookup(), "", Integer.TYPE, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        return (Integer) linkage.get();
    }

    private static java.lang.invoke.MethodHandle bootstrapMethod() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(AttackMove.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linkage.get();
    }

    private static java.lang.invoke.MethodType bootstrapType() {
        Class<?>[] parameters = {java.lang.invoke.MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return java.lang.invoke.MethodType.methodType(Object.class, parameters);
    }

    private static int secondInt() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(bootstrapMethod(), java.lang.invoke.MethodHandles.lookup(), "", Integer.TYPE, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (Integer) linkage.get();
    }

    private static String firstString() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.constant(bootstrapMethod(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String secondString() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.constant(bootstrapMethod(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String thirdString() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.constant(bootstrapMethod(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String fourthString() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.constant(bootstrapMethod(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }
        return (String) linkage.get();
    }

}
