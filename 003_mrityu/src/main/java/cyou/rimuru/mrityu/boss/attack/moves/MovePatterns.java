package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.IIIl;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.class_243;

public final class MovePatterns {
    private static final double LAYER_RADIUS = 2.0;
    private static final double LEFT_RANGE = 1.75;

    private static final int TELEGRAPH_DURATION = 46;

    private MovePatterns() {
    }

    public static void build(IlIl registry) {
        IlII.IIIl leftSequence = IlII
                .do__21(IlII.IllI.if_, 2,
                        loadText7())
                .do__2(loadText4(), loadText5())
                .do__3(loadText3())
                .do__4(26)
                .if_(TELEGRAPH_DURATION)
                .do__5(IIII.do__2(-24, 0.0F));
        applyLayers(leftSequence,
                new int[] { 0 },
                new int[] { 0 },
                new float[] { 17F });
        
        leftSequence.for_(2)
                .do__4(25)
                .if_(54)
                .do__5(IIII.do__2(-24, 0.0F))
                .do__5(IIII.do__2(-24, 1.0F));
        applyLayers(leftSequence,
                new int[] { 0, 8 },
                new int[] { 0, 1 },
                new float[] { 8.5F, 8.5F });
        
        leftSequence.for_(3)
                .do__4(24)
                .if_(62)
                .do__5(IIII.do__2(-24, 0.0F))
                .do__5(IIII.do__2(-24, 1.0F))
                .do__5(IIII.do__2(-24, -0.6F));
        applyLayers(leftSequence,
                new int[] { 0, 8, 16 },
                new int[] { 0, 1, 2 },
                new float[] { 6.0F, 6.0F, 5.0F });
        
        leftSequence.for_(4)
                .do__4(24)
                .if_(69)
                .do__5(IIII.do__2(-24, 0.0F))
                .do__5(IIII.do__2(-24, 1.0F))
                .do__5(IIII.do__2(-24, -0.6F))
                .do__5(IIII.do__2(-24, 1.8F));
        applyLayers(leftSequence,
                new int[] { 0, 7, 14, 21 },
                new int[] { 0, 1, 2, 3 },
                new float[] { 4.5F, 4.5F, 4.0F, 4.0F });
        
        registry.do__6(leftSequence.do__7()
                .if__4(1, 2, 3, 4)
                .byte_()
                .case_());

        IlII.IIIl rightBurst = IlII
                .do__21(IlII.IllI.new_, 70,
                        loadText11())
                .do__2(loadText9(), loadText10())
                .do__3(loadText8())
                .do__4(10)
                .if_(30)
                .do__5(IIII.do__2(-6, 1.0F));

        applyLayers(rightBurst,
                new int[] { 8 },
                new int[] { 0 },
                new float[] { 6.0F });
        registry.do__6(rightBurst.for__2()
                .byte_()
                .case_());

        IlII.IIIl rightImpact = IlII
                .do__21(IlII.IllI.new_,
                        72, loadText15())
                .do__2(loadText13(), loadText14())
                .do__3(loadText12())
                .do__4(10)
                .if_(20)
                .do__5(IIII.do__2(-6, 0.0F));
        applyLayers(rightImpact,
                new int[] { 0 },
                new int[] { 0 },
                new float[] { 6.0F });
        registry.do__6(rightImpact.for__2()
                .byte_()
                .case_());
    }

    private static void applyLayers(IlII.IIIl sequence,
            int[] telegraphTiming,
            int[] centerPoints,
            float[] impactTiming) {
        for (int sideIndex = 0; sideIndex < 2; sideIndex++) {
            if (sideIndex == 0) {
                sequence.for__2();
            } else {
                sequence.if__2();
            }
            for (int layer = 0; layer < telegraphTiming.length; layer++) {
                int centerPoint = centerPoints[layer];
                sequence.do__11(telegraphTiming[layer],
                        6, new II1l.IIl1(centerPoint, LAYER_RADIUS),
                        impactTiming[layer], 0.0D, 0);
                sequence.do__14(telegraphTiming[layer],
                        effect -> addPoint(effect, centerPoint));
            }
        }
    }

    private static void addPoint(IlII.II11 frame,
            int centerPoint) {
        class_243[] points = frame.do__3();
        if (points != null && centerPoint < points.length && points[centerPoint] != null) {
            IIIl.do__5(frame.do_(),
                    points[centerPoint],
                    LEFT_RANGE, 4);
        }
    }

    // Decodes an encoded constant, keyed on the calling class and the constant's name
    private static Object decrypt(MethodHandles.Lookup caller, String name, Class<?> type, String value) {
        int state = (caller.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0x684d7d48;
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            state = state * 1103515245 + 12345;
            chars[i] ^= (char) (state >>> 16);
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    public static final String FIRST_TEXT = loadText0();
    private static String loadText0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) try {
            linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(0, null, ex); }
        return (String) linked.get();
    }
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MovePatterns.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException ex) { linked = Linkage.keep(1, null, Linkage.failure(ex)); }
        catch (LinkageError ex) { linked = Linkage.keep(1, null, ex); }
        return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapType() {
        Class<?>[] params = new Class<?>[] { MethodHandles.Lookup.class, String.class, Class.class, String.class };
        return MethodType.methodType(Object.class, params);
    }
    public static final int FIRST_NUMBER = loadInt1();
    private static int loadInt1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) try {
            linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(2, null, ex); }
        return (int) linked.get();
    }
    public static final int SECOND_NUMBER = loadInt2();
    private static int loadInt2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) try {
            linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(3, null, ex); }
        return (int) linked.get();
    }
    private static String loadText3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) try {
            linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(4, null, ex); }
        return (String) linked.get();
    }
    private static String loadText4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) try {
            linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(5, null, ex); }
        return (String) linked.get();
    }
    private static String loadText5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) try {
            linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(6, null, ex); }
        return (String) linked.get();
    }
    private static String loadText7() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) try {
            linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(7, null, ex); }
        return (String) linked.get();
    }
    private static String loadText8() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) try {
            linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(8, null, ex); }
        return (String) linked.get();
    }
    private static String loadText9() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) try {
            linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(9, null, ex); }
        return (String) linked.get();
    }
    private static String loadText10() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) try {
            linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(10, null, ex); }
        return (String) linked.get();
    }
    private static String loadText11() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) try {
            linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(11, null, ex); }
        return (String) linked.get();
    }
    private static String loadText12() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) try {
            linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(12, null, ex); }
        return (String) linked.get();
    }
    private static String loadText13() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) try {
            linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(13, null, ex); }
        return (String) linked.get();
    }
    private static String loadText14() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) try {
            linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(14, null, ex); }
        return (String) linked.get();
    }
    private static String loadText15() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) try {
            linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
        } catch (LinkageError ex) { linked = Linkage.keep(15, null, ex); }
        return (String) linked.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(16);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
        static Linkage keep(int id, Object value, LinkageError error) { cells.compareAndSet(id, null, new Linkage(value, error)); return cells.get(id); }
        Object get() { if (error != null) throw error; return value; }
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error e) { throw e; } catch (Throwable t) { throw new BootstrapMethodError(t); }
        }
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) { throw e; } catch (Throwable t) { throw new BootstrapMethodError(t); }
        }
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) return (LinkageError) ex.getCause();
            LinkageError mapped = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) mapped = new IllegalAccessError(ex.getMessage());
            if (ex instanceof NoSuchMethodException) mapped = new NoSuchMethodError(ex.getMessage());
            if (ex instanceof NoSuchFieldException) mapped = new NoSuchFieldError(ex.getMessage());
            mapped.initCause(ex.getCause() == null ? ex : ex.getCause());
            return mapped;
        }
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T { throw (T) t; }
    }
}
