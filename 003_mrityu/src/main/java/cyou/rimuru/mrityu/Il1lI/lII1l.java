package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.api.CarveApi;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Function;

import net.minecraft.class_1299;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2577;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5172;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class lII1l {
    private static final List<class_1792> ITEMS = new ArrayList<>();

    public static final class_2248 BLOCK_1 = registerBlockItem(constant$0(),
            class_2248::new, stoneProps(class_3620.field_16022, class_2498.field_11544, 3.0F));
    public static final class_2248 BLOCK_2 = registerBlockItem(constant$1(),
            props -> new class_2510(BLOCK_1.method_9564(), props), stoneProps(class_3620.field_16022, class_2498.field_11544, 3.0F));
    public static final class_2248 BLOCK_3 = registerBlockItem(constant$2(),
            class_2248::new, stoneProps(class_3620.field_16005, class_2498.field_11533, 4.0F));
    public static final class_2248 BLOCK_4 = registerBlockItem(constant$3(),
            class_2248::new, stoneProps(class_3620.field_15994, class_2498.field_11533, 3.0F));
    public static final class_2248 new_ = registerBlockItem(constant$4(),
            lII11::new,
            toolProps(class_3620.field_15994, class_2498.field_11537)
                    .method_9631(state -> state.method_11654(lII11.do__2) ? 14 : 0)
                    .method_26249((state, world, pos) -> state.method_11654(lII11.do__2)));
    public static final class_2248 try_ = registerBlockItem(constant$5(),
            lII11::new,
            toolProps(class_3620.field_15994, class_2498.field_11537)
                    .method_9631(state -> state.method_11654(lII11.do__2) ? 15 : 0)
                    .method_26249((state, world, pos) -> state.method_11654(lII11.do__2)));
    public static final class_2248 byte_ = registerBlockItem(constant$6(),
            lIlIl::new,
            toolProps(class_3620.field_15994, class_2498.field_11533).method_22488());
    public static final class_2248 BLOCK_8 = registerBlockItem(constant$7(),
            class_2248::new, stoneProps(class_3620.field_33532, class_2498.field_29033, 3.0F));
    public static final class_2248 BLOCK_9 = registerBlockItem(constant$8(),
            class_2248::new, stoneProps(class_3620.field_33532, class_2498.field_29034, 3.0F));
    public static final class_2248 BLOCK_10 = registerBlockItem(constant$9(),
            class_2248::new, stoneProps(class_3620.field_16009, class_2498.field_29036, 3.0F));
    public static final class_2248 BLOCK_11 = registerBlockItem(constant$10(),
            class_2248::new, stoneProps(class_3620.field_16009, class_2498.field_29035, 3.0F));
    public static final class_2248 BLOCK_12 = registerBlockItem(constant$11(),
            class_2577::new, simpleProps(class_3620.field_25702, 0.1F));
    public static final class_2248 BLOCK_13 = registerBlockItem(constant$12(),
            class_2577::new, simpleProps(class_3620.field_25702, 0.1F));
    public static final class_2248 BLOCK_14 = registerBlock(constant$13(),
            lII1I::new,
            simpleProps(class_3620.field_25702, 1.0F).method_42327().method_9634().method_22488());
    public static final class_2248 BLOCK_15 = registerBlockItem(constant$14(),
            class_5172::new,
            stoneProps(class_3620.field_15994, class_2498.field_24119, 5.0F).method_22488());
    public static final class_2248 BLOCK_16 = registerBlockItem(constant$15(),
            class_2248::new,
            stoneProps(class_3620.field_15994, class_2498.field_17734, 0.5F)
                    .method_9631(state -> 15)
                    .method_26249((state, world, pos) -> true));

    private static final Set<class_2248> ALL_BLOCKS = Set.of(
            BLOCK_1, BLOCK_2, BLOCK_3, BLOCK_4, new_, try_, byte_, BLOCK_8,
            BLOCK_9, BLOCK_10, BLOCK_11, BLOCK_12, BLOCK_13, BLOCK_14, BLOCK_15, BLOCK_16);
    private static final Set<class_2248> KEPT_BLOCKS = Set.of(
            BLOCK_1, BLOCK_2, BLOCK_3, BLOCK_4, new_, byte_);

    private lII1l() {
    }

    public static void do_() {
        CarveApi.keepBlocks(lII1l::isKept);
    }

    public static List<class_1792> do__2() {
        return List.copyOf(ITEMS);
    }

    public static boolean isListed(class_2680 state) {
        return ALL_BLOCKS.contains(state.method_26204());
    }

    private static boolean isKept(class_2680 state) {
        return KEPT_BLOCKS.contains(state.method_26204());
    }

    private static class_2248 registerBlock(String path, Function<class_4970.class_2251, class_2248> factory,
                                            class_4970.class_2251 settings) {
        return class_2246.method_63053(
                class_5321.method_29179(class_7924.field_41254,
                        class_2960.method_60655(constant$16(), path)),
                factory,
                settings);
    }

    private static class_2248 registerBlockItem(String path, Function<class_4970.class_2251, class_2248> factory,
                                                class_4970.class_2251 settings) {
        class_2248 block = registerBlock(path, factory, settings);
        ITEMS.add(class_1802.method_51348(
                class_5321.method_29179(class_7924.field_41197,
                        class_2960.method_60655(constant$17(), path)),
                item -> new class_1747(block, item),
                new class_1792.class_1793().method_63685()));
        return block;
    }

    private static class_4970.class_2251 stoneProps(class_3620 color, class_2498 sound, float strength) {
        return class_4970.class_2251.method_9637()
                .method_9629(strength, 6.0F)
                .method_31710(color)
                .method_9626(sound)
                .method_29292()
                .method_26235((state, world, pos, type) -> class_2246.method_26114(state, world, pos, (class_1299<?>) type));
    }

    private static class_4970.class_2251 simpleProps(class_3620 color, float strength) {
        return class_4970.class_2251.method_9637()
                .method_9629(strength, 6.0F)
                .method_31710(color)
                .method_9626(class_2498.field_11543)
                .method_26235((state, world, pos, type) -> class_2246.method_26114(state, world, pos, (class_1299<?>) type));
    }

    private static class_4970.class_2251 toolProps(class_3620 color, class_2498 sound) {
        return stoneProps(color, sound, 5.0F).method_50012(class_3619.field_15972);
    }

    // Decodes an obfuscated constant; the key depends on the lookup class name and the seed.
    private static Object K(MethodHandles.Lookup lookup, String seed, Class<?> type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + seed.hashCode() ^ 0x978ff613;
        char[] characters = encoded.toCharArray();
        for (int i = 0; i < characters.length; i++) {
            key = key * 1103515245 + 12345;
            characters[i] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) characters[0] << 48 | (long) characters[1] << 32 | (long) characters[2] << 16L | characters[3];
        }
        if (type == int.class) {
            return characters[0] << 16 | characters[1];
        }
        return new String(characters).intern();
    }

    private static String constant$0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    // Resolves the static decoder method by name and type.
    private static MethodHandle decoderHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(lII1l.class, "", decoderType()), null);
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

    private static String constant$1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    // Caches a resolved value or the linkage error raised while resolving it.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);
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

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException source) {
            if (source.getCause() instanceof LinkageError) {
                return (LinkageError) source.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(source.getMessage());
            if (source instanceof IllegalAccessException) {
                error = new IllegalAccessError(source.getMessage());
            }
            if (source instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(source.getMessage());
            }
            if (source instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(source.getMessage());
            }
            error.initCause(source.getCause() == null ? source : source.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
