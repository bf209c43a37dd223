package cyou.rimuru.mrityu.Il1lI;

import com.mojang.serialization.MapCodec;

import cyou.rimuru.rimulib.api.CarveApi;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Function;

import net.minecraft.class_10225;
import net.minecraft.class_1299;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2429;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

public final class I11lI {

    public static final class_2248 do_ = class_2246.method_63053(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(text0(), text1())), class_2248::new, createProperties(class_3620.field_16009));
    public static final class_2248 if_ = class_2246.method_63053(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(text2(), text3())), IIIl::new, createProperties(class_3620.field_15994).method_9631(state -> 12).method_26249((state, view, pos) -> true));
    private static final class_2498 SOUND_TYPE = new class_2498(0.0f, 1.0f, class_3417.field_42593, class_3417.field_42593, class_3417.field_42593, class_3417.field_42593, class_3417.field_42593);
    public static final class_2248 for_ = class_2246.method_63053(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(text4(), text5())), IIII::new, class_4970.class_2251.method_9637().method_9629(-1.0f, 3.6000008E06f).method_31710(class_3620.field_16008).method_9626(I11lI.SOUND_TYPE).method_42327().method_22488().method_45477().method_26235((state, world, pos, type) -> class_2246.method_26114(state, world, pos, (class_1299) type)).method_26236((state, world, pos) -> false).method_26243((state, world, pos) -> false).method_26245((state, world, pos) -> false).method_50012(class_3619.field_15972));

    private static class_4970.class_2251 createProperties(class_3620 color) {
        return class_4970.class_2251.method_9637().method_9629(50.0f, 1200.0f).method_31710(color).method_9626(class_2498.field_22150).method_29292().method_42327().method_26235((state, world, pos, type) -> class_2246.method_26114(state, world, pos, (class_1299) type)).method_50012(class_3619.field_15972);
    }

    private I11lI() {
    }

    public static void do__2() {
        CarveApi.joinWith(IIIl::do_);
        lII1l.do_();
    }

    /**
     * Decodes an obfuscated constant; looked up by name through {@link #decoder()}.
     */
    private static Object bDM(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xe5a6fdc1;
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            seed = seed * 1103515245 + 12345;
            chars[index] ^= seed >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String text0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.constant(decoder(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle decoder() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(I11lI.class, "", decoderType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType decoderType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String text1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.constant(decoder(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.constant(decoder(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.constant(decoder(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.constant(decoder(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.constant(decoder(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    /**
     * Block with one boolean connection flag per side, set when the
     * neighbour on that side is the same block.
     */
    public static final class IIIl
    extends class_2248 {
        public static final MapCodec<IIIl> do_ = IIIl.method_54094(IIIl::new);
        public IIIl(class_4970.class_2251 settings) {
            super(settings);
            class_2680 state = (class_2680)this.field_10647.method_11664();
            for (class_2746 property : class_2429.field_11329.values()) {
                state = (class_2680)state.method_11657((class_2769)property, false);
            }
            this.method_9590(state);
        }

        @Override
        protected MapCodec<? extends class_2248> method_53969() {
            return do_;
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667((class_2769[])class_2429.field_11329.values().toArray(new class_2746[0]));
        }

        @Override
        public class_2680 method_9605(class_1750 context) {
            return IIIl.do_(this.method_9564(), context.method_8037(), context.method_8045()::method_8320);
        }

        @Override
        protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
            return (class_2680)state.method_11657(class_2429.field_11329.get(direction), neighborState.method_27852((class_2248)this));
        }

        public static class_2680 do_(class_2680 state, class_2338 pos, Function<class_2338, class_2680> stateAt) {
            if (!(state.method_26204() instanceof IIIl)) {
                return state;
            }
            for (Map.Entry<class_2350, class_2746> entry : class_2429.field_11329.entrySet()) {
                class_2338 neighborPos = pos.method_10093(entry.getKey());
                class_2680 neighborState = (class_2680)stateAt.apply(neighborPos);
                state = (class_2680)state.method_11657(entry.getValue(), neighborState.method_27852(state.method_26204()));
            }
            return state;
        }
    }

    /**
     * Invisible block that is transparent and fully lit.
     */
    public static final class IIII
    extends class_2248 {
        public static final MapCodec<IIII> do_ = IIII.method_54094(IIII::new);
        public IIII(class_4970.class_2251 settings) {
            super(settings);
        }

        @Override
        protected MapCodec<? extends class_2248> method_53969() {
            return do_;
        }

        @Override
        protected boolean method_9579(class_2680 state) {
            return true;
        }

        @Override
        protected class_2464 method_9604(class_2680 state) {
            return class_2464.field_11455;
        }

        @Override
        protected float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
            return 1.0f;
        }
    }

    /**
     * Caches each resolved constant, or the error that resolving it raised.
     */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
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
