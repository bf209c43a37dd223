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

// The class name takes part in decoding the string constants, so it is kept as is.
public final class ll1II {
    private static final List<class_1792> ITEMS = new ArrayList<>();

    public static final class_2248 BLOCK_1 = registerBlockItem(
            string0(),
            class_2248::new,
            createSettings(class_3620.field_16022,
                    class_2498.field_11544,
                    3.0F
            )
    );
    public static final class_2248 BLOCK_2 = registerBlockItem(
            string1(),
            settings -> new class_2510(ll1II.BLOCK_1.method_9564(), settings),
            createSettings(class_3620.field_16022,
                    class_2498.field_11544,
                    3.0F
            )
    );
    public static final class_2248 BLOCK_3 = registerBlockItem(
            string2(),
            class_2248::new,
            createSettings(class_3620.field_16005,
                    class_2498.field_11533,
                    4.0F
            )
    );
    public static final class_2248 BLOCK_4 = registerBlockItem(
            string3(),
            class_2248::new,
            createSettings(class_3620.field_15994,
                    class_2498.field_11533,
                    3.0F
            )
    );
    public static final class_2248 BLOCK_5 = registerBlockItem(
            string4(),
            ll1Il::new,
            createToolSettings(class_3620.field_15994,
                    class_2498.field_11537
            )
                    .method_9631(state -> ((Boolean) state.method_11654(ll1Il.do_)) ? 14 : 0
                    ).method_26249((state, level, pos) ->
                            (Boolean) state.method_11654(ll1Il.do_)
                    )
    );
    public static final class_2248 BLOCK_6 = registerBlockItem(
            string5(),
            ll1Il::new,
            createToolSettings(class_3620.field_15994,
                    class_2498.field_11537
            )
                    .method_9631(state -> ((Boolean) state.method_11654(ll1Il.do_)) ? 15 : 0
                    ).method_26249((state, level, pos) ->
                            (Boolean) state.method_11654(ll1Il.do_)
                    )
    );
    public static final class_2248 BLOCK_7 = registerBlockItem(
            string6(),
            ll1lI::new,
            createToolSettings(class_3620.field_15994,
                    class_2498.field_11533
            )
                    .method_22488()
    );
    public static final class_2248 BLOCK_8 = registerBlockItem(
            string7(),
            class_2248::new,
            createSettings(class_3620.field_33532,
                    class_2498.field_29033,
                    3.0F
            )
    );
    public static final class_2248 BLOCK_9 = registerBlockItem(
            string8(),
            class_2248::new,
            createSettings(class_3620.field_33532,
                    class_2498.field_29034,
                    3.0F
            )
    );
    public static final class_2248 BLOCK_10 = registerBlockItem(
            string9(),
            class_2248::new,
            createSettings(class_3620.field_16009,
                    class_2498.field_29036,
                    3.0F
            )
    );
    public static final class_2248 BLOCK_11 = registerBlockItem(
            string10(),
            class_2248::new,
            createSettings(class_3620.field_16009,
                    class_2498.field_29035,
                    3.0F
            )
    );
    public static final class_2248 BLOCK_12 = registerBlockItem(
            string11(),
            class_2577::new,
            createSettingsNoSound(class_3620.field_25702,
                    0.1F
            )
    );
    public static final class_2248 BLOCK_13 = registerBlockItem(
            string12(),
            class_2577::new,
            createSettingsNoSound(class_3620.field_25702,
                    0.1F
            )
    );
    public static final class_2248 BLOCK_14 = registerBlock(
            string13(),
            lll11::new,
            createSettingsNoSound(class_3620.field_25702,
                    1.0F
            ).method_42327()
                    .method_9634()
                    .method_22488()
    );
    public static final class_2248 BLOCK_15 = registerBlockItem(
            string14(),
            class_5172::new,
            createSettings(class_3620.field_15994,
                    class_2498.field_24119,
                    5.0F
            ).method_22488()
    );
    public static final class_2248 BLOCK_16 = registerBlockItem(
            string15(),
            class_2248::new,
            createSettings(class_3620.field_15994,
                    class_2498.field_17734,
                    0.5F
            )
                    .method_9631(state -> 15)
                    .method_26249((state, level, pos) -> true)
    );

    private static final Set<class_2248> ALL_BLOCKS = Set.of(
            BLOCK_1,
            BLOCK_2,
            BLOCK_3,
            BLOCK_4,
            BLOCK_5,
            BLOCK_6,
            BLOCK_7,
            BLOCK_8,
            BLOCK_9,
            BLOCK_10,
            BLOCK_11,
            BLOCK_12,
            BLOCK_13,
            BLOCK_14,
            BLOCK_15,
            BLOCK_16
    );

    private static final Set<class_2248> KEPT_BLOCKS = Set.of(
            BLOCK_1,
            BLOCK_2,
            BLOCK_3,
            BLOCK_4,
            BLOCK_5,
            BLOCK_7
    );

    private ll1II() {
    }

    public static void keepBlocks() {
        CarveApi.keepBlocks(ll1II::keepBlock);
    }

    public static List<class_1792> getItems() {
        return List.copyOf(ITEMS);
    }

    public static boolean isModBlock(class_2680 state) {
        return ALL_BLOCKS.contains(state.method_26204());
    }

    private static boolean keepBlock(class_2680 state) {
        return KEPT_BLOCKS.contains(state.method_26204());
    }

    private static class_2248 registerBlock(String name,
                                            Function<class_4970.class_2251, class_2248> factory,
                                            class_4970.class_2251 settings
    ) {
        return lIll1.do_(
                class_5321.method_29179(
                        class_7924.field_41254,
                        class_2960.method_60655(string16(), name)
                ),
                factory,
                settings
        );
    }

    private static class_2248 registerBlockItem(String name,
                                                Function<class_4970.class_2251, class_2248> factory,
                                                class_4970.class_2251 settings
    ) {
        class_2248 block = registerBlock(name, factory, settings);
        ITEMS.add(
                lIll1.do__2(class_5321.method_29179(
                        class_7924.field_41197,
                        class_2960.method_60655(string17(), name)
                ),
                        itemSettings -> new class_1747(block, itemSettings),
                        new class_1792.class_1793()
                )
        );
        return block;
    }

    private static class_4970.class_2251 createSettings(
            class_3620 material,
            class_2498 sound,
            float hardness
    ) {
        return class_4970.class_2251.method_9637()
                .method_9629(hardness, 6.0F)
                .method_31710(material)
                .method_9626(sound)
                .method_29292()
                .method_26235((state, level, pos, entityType) ->
                        lIll1.do__3(state, level, pos, (class_1299) entityType)
                );
    }

    private static class_4970.class_2251 createSettingsNoSound(
            class_3620 material,
            float hardness
    ) {
        return class_4970.class_2251.method_9637()
                .method_9629(hardness, 6.0F)
                .method_31710(material)
                .method_9626(class_2498.field_11543)
                .method_26235((state, level, pos, entityType) ->
                        lIll1.do__3(state, level, pos, (class_1299) entityType)
                );
    }

    private static class_4970.class_2251 createToolSettings(
            class_3620 material,
            class_2498 sound
    ) {
        return createSettings(material, sound, 5.0F)
                .method_50012(class_3619.field_15972);
    }

    // Bootstrap found by name through findStatic: decodes a constant keyed by the class and constant names.
    private static Object u(MethodHandles.Lookup lookup, String name, Class type,
            String data) {
        int i = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xe86f9dda;
        char[] chars = data.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            i = i * 1103515245 + 12345;
            chars[index] ^= i >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16
                    | (long) chars[3];
        } else if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String string0() {
        Linkage l = Linkage.cells.get(0);
        if (l == null) {
            try {
                l = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(0, null, e);
            }
        }
        return (String) l.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage l = Linkage.cells.get(1);
        if (l == null) {
            try {
                l = Linkage.keep(1, MethodHandles.lookup().findStatic(ll1II.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] ptypes = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, ptypes);
    }

    private static String string1() {
        Linkage l = Linkage.cells.get(2);
        if (l == null) {
            try {
                l = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(2, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string2() {
        Linkage l = Linkage.cells.get(3);
        if (l == null) {
            try {
                l = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(3, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string3() {
        Linkage l = Linkage.cells.get(4);
        if (l == null) {
            try {
                l = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(4, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string4() {
        Linkage l = Linkage.cells.get(5);
        if (l == null) {
            try {
                l = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(5, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string5() {
        Linkage l = Linkage.cells.get(6);
        if (l == null) {
            try {
                l = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(6, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string6() {
        Linkage l = Linkage.cells.get(7);
        if (l == null) {
            try {
                l = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(7, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string7() {
        Linkage l = Linkage.cells.get(8);
        if (l == null) {
            try {
                l = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(8, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string8() {
        Linkage l = Linkage.cells.get(9);
        if (l == null) {
            try {
                l = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(9, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string9() {
        Linkage l = Linkage.cells.get(10);
        if (l == null) {
            try {
                l = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(10, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string10() {
        Linkage l = Linkage.cells.get(11);
        if (l == null) {
            try {
                l = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "NEm", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(11, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string11() {
        Linkage l = Linkage.cells.get(12);
        if (l == null) {
            try {
                l = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(12, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string12() {
        Linkage l = Linkage.cells.get(13);
        if (l == null) {
            try {
                l = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(13, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string13() {
        Linkage l = Linkage.cells.get(14);
        if (l == null) {
            try {
                l = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(14, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string14() {
        Linkage l = Linkage.cells.get(15);
        if (l == null) {
            try {
                l = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(15, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string15() {
        Linkage l = Linkage.cells.get(16);
        if (l == null) {
            try {
                l = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(16, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string16() {
        Linkage l = Linkage.cells.get(17);
        if (l == null) {
            try {
                l = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(17, null, e);
            }
        }
        return (String) l.get();
    }

    private static String string17() {
        Linkage l = Linkage.cells.get(18);
        if (l == null) {
            try {
                l = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l = Linkage.keep(18, null, e);
            }
        }
        return (String) l.get();
    }

    // Caches each resolved constant or handle, or the error that resolving it raised.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells =
                new AtomicReferenceArray<>(19);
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
                Object out = bootstrap.invokeWithArguments(args);
                if (!(out instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) out).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return out;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

}
