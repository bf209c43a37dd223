package cyou.rimuru.mrityu.boss;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

import standin.StandIn;

/**
 * Tamper checks for entity removals, health writes and damage near a guardian.
 * A flagged event is logged with the offending caller class and answered by the
 * nearest guardian.
 */
public final class TamperCheck {

    public static final double RANGE = 96.0D;

    /** Damage amounts at or above this are inspected. */
    private static final float DAMAGE_LIMIT = 1.0E6f;

    private static final StackWalker WALKER = StackWalker.getInstance(
            StackWalker.Option.RETAIN_CLASS_REFERENCE);

    private static int count;
    private static boolean busy;

    private TamperCheck() {}

    /**
     * Checks a removal; only the two reasons {@code field_26998} and
     * {@code field_26999} are inspected.
     */
    public static boolean checkRemoval(class_1297 self, class_1297.class_5529 reason) {
        if (reason == class_1297.class_5529.field_26998
                || reason == class_1297.class_5529.field_26999) {
            return flag(self, stringConstant1() + reason.name().toLowerCase(Locale.ROOT)
                    + stringConstant0());
        }
        return false;
    }

    /**
     * Checks a health write; any value that is not positive (NaN included) is
     * inspected.
     */
    public static boolean checkLethal(class_1309 self, float health) {
        return !(health > 0.0f) && flag(self, stringConstant2() + health);
    }

    /**
     * Checks a hit; it is inspected when its source has one of the two damage
     * types, or when the amount is not below the limit.
     */
    public static boolean checkDamage(class_1309 self, class_1282 source, float amount) {
        boolean sanctioned = source.method_49708(class_8111.field_44869)
                || source.method_49708(class_8111.field_42347);
        return (sanctioned || !(amount < DAMAGE_LIMIT)) && flag(self, stringConstant3() + amount);
    }

    private static boolean flag(class_1297 self, String what) {
        if (busy || !(self.method_37908() instanceof class_3218 level)
                || !level.method_8503().method_18854()) {
            return false;
        }
        II1l nearest = null;
        double nearestSq = RANGE * RANGE;
        for (II1l guardian : IllI.if__4(level)) {
            double sq = guardian.do__11().method_1025(self.method_19538());
            if (sq < nearestSq) {
                nearestSq = sq;
                nearest = guardian;
            }
        }
        if (nearest == null) {
            return false;
        }
        Class<?> culprit = findOffender(self.getClass());
        if (culprit == null) {
            return false;
        }
        busy = true;
        try {
            count++;
            var __tag = culprit.getName() + stringConstant4() + what;
            TamperWatch.do_.info(stringConstant5(),
                    culprit.getName(), self.method_5864().method_5882(), what);
            IlIl.do__5(nearest, level, self.method_19538());
            class_243 anchor = IlIl.do__3(nearest.do__11());
            double reach = 16.0;
            return self.method_19538().method_1025(anchor) < reach * reach;
        } finally {
            busy = false;
        }
    }

    /**
     * The caller to blame: the first stack frame outside the exempt classes,
     * provided it is not a framework class and not a supertype of the victim's
     * class.
     */
    static Class<?> findOffender(Class<?> victim) {
        return WALKER.walk(frames -> frames
                .map(StackWalker.StackFrame::getDeclaringClass)
                .filter(candidate -> !isExempt(candidate))
                .findFirst()
                .filter(candidate -> isUnrelated(candidate, victim))
                .orElse(null));
    }

    /** Reports the caller found by the tamper tracker as a trespass, if there is one. */
    static boolean reportTrespass(String what) {
        Class<?> culprit = cyou.rimuru.mrityu.tamper.II1l.do__4();
        if (culprit == null) {
            return false;
        }
        TamperWatch.trespass(what + stringConstant6() + ((culprit.isHidden()
                ? culprit.getNestHost() : culprit).getName()));
        return true;
    }

    /**
     * When the tamper state check fails, reports the caller found by the tamper
     * tracker (if any) and returns true; otherwise returns false.
     */
    public static boolean checkTamper(String what) {
        if (cyou.rimuru.mrityu.tamper.II11.do__8.if__3()) {
            return false;
        }
        Class<?> culprit = cyou.rimuru.mrityu.tamper.II1l.do__4();
        if (culprit != null) {
            TamperWatch.trespass(what + stringConstant7()
                    + ((culprit.isHidden() ? culprit.getNestHost() : culprit).getName()));
        }
        return true;
    }

    private static boolean isExempt(Class<?> c) {
        String name = c.getName();
        return c == TamperCheck.class || c == llII.class
                || c == StandIn.class
                || name.startsWith(stringConstant8())
                || name.startsWith(stringConstant9())
                || c == class_1297.class
                || c == class_1309.class
                || c == class_1657.class
                || c == class_3222.class;
    }

    private static boolean isUnrelated(Class<?> candidate, Class<?> victim) {
        String name = candidate.getName();
        if (name.startsWith(stringConstant10()) || name.startsWith(stringConstant11())
                || name.startsWith(stringConstant12()) || name.startsWith(stringConstant13())
                || name.startsWith(stringConstant14()) || name.startsWith(stringConstant15())
                || name.startsWith(stringConstant16())
                || name.startsWith(stringConstant17())
                || name.startsWith(stringConstant18())
                || name.startsWith(stringConstant19())) {
            return false;
        }
        return !candidate.isAssignableFrom(victim);
    }

    /**
     * Bootstrap for the hidden constants: decodes the last argument with a key
     * stream seeded from the owner class and site name.
     */
    @SuppressWarnings("unused")
    private static Object g(MethodHandles.Lookup owner, String site, Class<?> type, String constantName) {
        int seed = (owner.lookupClass().getName().hashCode() * 31 + site.hashCode()) ^ 0xdf10473;
        char[] data = constantName.toCharArray();
        for (int i = 0; i < data.length; i++) {
            seed = seed * 1103515245 + 12345;
            data[i] ^= seed >>> 16;
        }
        if (type == long.class) {
            return ((long) data[0] << 48) | ((long) data[1] << 32)
                    | ((long) data[2] << 16) | (long) data[3];
        }
        if (type == int.class) {
            return (data[0] << 16) | data[1];
        }
        return new String(data).intern();
    }

    private static String stringConstant0() {
            Linkage linked = Linkage.cells.get(0);
            if (linked == null) {
                try {
                    linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(0, null, error);
                }
            }
            return (String) linked.get();
        }

        private static MethodHandle bootstrapHandle() {
            Linkage linked = Linkage.cells.get(1);
            if (linked == null) {
                try {
                    linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TamperCheck.class, "", bootstrapType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(1, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(1, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType bootstrapType() {
            Class<?>[] parameters = new Class<?>[] { MethodHandles.Lookup.class, String.class, Class.class, String.class };
            return MethodType.methodType(Object.class, parameters);
        }

        private static String stringConstant1() {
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

        private static String stringConstant2() {
            Linkage linked = Linkage.cells.get(3);
            if (linked == null) {
                try {
                    linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(3, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant3() {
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

        private static String stringConstant4() {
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

        private static String stringConstant5() {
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

        private static String stringConstant6() {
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

        private static String stringConstant7() {
            Linkage linked = Linkage.cells.get(8);
            if (linked == null) {
                try {
                    linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(8, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant8() {
            Linkage linked = Linkage.cells.get(9);
            if (linked == null) {
                try {
                    linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(9, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant9() {
            Linkage linked = Linkage.cells.get(10);
            if (linked == null) {
                try {
                    linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(10, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant10() {
            Linkage linked = Linkage.cells.get(11);
            if (linked == null) {
                try {
                    linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(11, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant11() {
            Linkage linked = Linkage.cells.get(12);
            if (linked == null) {
                try {
                    linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(12, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant12() {
            Linkage linked = Linkage.cells.get(13);
            if (linked == null) {
                try {
                    linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(13, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant13() {
            Linkage linked = Linkage.cells.get(14);
            if (linked == null) {
                try {
                    linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(14, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant14() {
            Linkage linked = Linkage.cells.get(15);
            if (linked == null) {
                try {
                    linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(15, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant15() {
            Linkage linked = Linkage.cells.get(16);
            if (linked == null) {
                try {
                    linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(16, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant16() {
            Linkage linked = Linkage.cells.get(17);
            if (linked == null) {
                try {
                    linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(17, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant17() {
            Linkage linked = Linkage.cells.get(18);
            if (linked == null) {
                try {
                    linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(18, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant18() {
            Linkage linked = Linkage.cells.get(19);
            if (linked == null) {
                try {
                    linked = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(19, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String stringConstant19() {
            Linkage linked = Linkage.cells.get(20);
            if (linked == null) {
                try {
                    linked = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(20, null, error);
                }
            }
            return (String) linked.get();
        }

        private static final class Linkage {
            static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(21);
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
                    Class<?> expected = (Class<?>) arguments[2];
                    Object made = bootstrap.invokeWithArguments(arguments);
                    return MethodHandles.identity(expected).invoke(made);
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
