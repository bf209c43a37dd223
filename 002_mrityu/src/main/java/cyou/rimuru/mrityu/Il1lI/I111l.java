package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.lI11;
import cyou.rimuru.mrityu.boss.lIlI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4208;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9291;
import net.minecraft.class_9334;
import net.minecraft.class_9793;

public final class I111l {

    public static final class_5321<class_1792> bossItemKey = class_5321
        .method_29179(
            class_7924.field_41197,
            class_2960.method_60655(
                constant0(),
                constant1()
            )
        );

    public static final class_1792 bossItem = class_1802.method_51348(
        bossItemKey,
        lI11::new,
        new class_1792.class_1793()
            .method_7889(64)
            .method_7894(class_1814.field_8904)
    );

    public static final class_5321<class_9793>
        componentKey = class_5321
            .method_29179(
                class_7924.field_52176,
                class_2960.method_60655(
                    constant2(),
                    constant3()
                )
            );

    public static final class_5321<class_1792> itemKey = class_5321
        .method_29179(
            class_7924.field_41197,
            class_2960.method_60655(
                constant4(),
                constant5()
            )
        );

    public static final class_1792 if__2 = class_1802.method_51348(
        itemKey,
        class_1792::new,
        new class_1792.class_1793()
            .method_7889(1)
            .method_7894(class_1814.field_8904)
            .method_60745(componentKey)
    );

    public static final class_5321<class_1792> secondaryKey = class_5321
        .method_29179(
            class_7924.field_41197,
            class_2960.method_60655(
                constant6(),
                constant7()
            )
        );

    public static final class_1792 secondaryItem = class_1802.method_51348(
        secondaryKey,
        lIlI::new,
        new class_1792.class_1793()
            .method_7889(1)
            .method_7894(class_1814.field_8904)
    );

    public static final class_5321<class_1792> thirdKey = class_5321
        .method_29179(
            class_7924.field_41197,
            class_2960.method_60655(
                constant8(),
                constant9()
            )
        );

    public static final class_1792 thirdItem = class_1802.method_51348(
        thirdKey,
        l1III::new,
        new class_1792.class_1793()
            .method_7889(1)
            .method_7894(class_1814.field_8904)
            .method_57349(class_9334.field_49614, new class_9291(
                Optional.of(class_4208.method_19443(class_1937.field_25179, new class_2338(
                    Short.MIN_VALUE, 64, Short.MAX_VALUE
                ))),
                false
            ))
    );

    private I111l() {}

    public static void do_() {
        class_2378.method_10230(class_7923.field_44687, class_2960.method_60655(
            constant10(),
            constant11()
        ), FabricItemGroup.builder()
            .method_47321(class_2561.method_43471(constant12()))
            .method_47320(() -> new class_1799(bossItem))
            .method_47317((params, output) -> {
                output.method_45421(bossItem);
                output.method_45421(thirdItem);
                output.method_45421(if__2);
                output.method_45421(secondaryItem);
                for(class_1792 item : lII1l.do__2()) {
                    output.method_45421(item);
                }
            })
            .method_47324());
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
            .register((FabricItemGroupEntries entries) -> {
                entries.method_45421(bossItem);
            });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register((FabricItemGroupEntries entries) -> {
                entries.method_45421(if__2);
            });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
            .register((FabricItemGroupEntries entries) -> {
                entries.method_45421(secondaryItem);
            });
    }

    // Bootstrap that decodes an encoded constant; looked up by name through bootstrapHandle()
    private static Object EWU(
        MethodHandles.Lookup lkp,
        String name,
        Class<?> type,
        String string
    ) {
        int key = lkp.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xfcc3019b;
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
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(14);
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
                result = MethodHandles.lookup().findStatic(I111l.class, "", calcpoly_1());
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

    private static String constant2() {
        Linkage l = Linkage.cells.get(3);
        if (l == null) {
            try {
                l = Linkage.keep(
                    3,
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
                l = Linkage.keep(3, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant3() {
        Linkage l = Linkage.cells.get(4);
        if (l == null) {
            try {
                l = Linkage.keep(
                    4,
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
                l = Linkage.keep(4, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant4() {
        Linkage l = Linkage.cells.get(5);
        if (l == null) {
            try {
                l = Linkage.keep(
                    5,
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
                l = Linkage.keep(5, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant5() {
        Linkage l = Linkage.cells.get(6);
        if (l == null) {
            try {
                l = Linkage.keep(
                    6,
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
                l = Linkage.keep(6, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant6() {
        Linkage l = Linkage.cells.get(7);
        if (l == null) {
            try {
                l = Linkage.keep(
                    7,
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
                l = Linkage.keep(7, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant7() {
        Linkage l = Linkage.cells.get(8);
        if (l == null) {
            try {
                l = Linkage.keep(
                    8,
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
                l = Linkage.keep(8, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant8() {
        Linkage l = Linkage.cells.get(9);
        if (l == null) {
            try {
                l = Linkage.keep(
                    9,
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
                l = Linkage.keep(9, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant9() {
        Linkage l = Linkage.cells.get(10);
        if (l == null) {
            try {
                l = Linkage.keep(
                    10,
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
                l = Linkage.keep(10, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant10() {
        Linkage l = Linkage.cells.get(11);
        if (l == null) {
            try {
                l = Linkage.keep(
                    11,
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
                l = Linkage.keep(11, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant11() {
        Linkage l = Linkage.cells.get(12);
        if (l == null) {
            try {
                l = Linkage.keep(
                    12,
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
                l = Linkage.keep(12, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }

    private static String constant12() {
        Linkage l = Linkage.cells.get(13);
        if (l == null) {
            try {
                l = Linkage.keep(
                    13,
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
                l = Linkage.keep(13, null, e);
            }
        }

        String result = (String) l.get();
        return result;
        
    }
}
