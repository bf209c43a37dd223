package cyou.rimuru.mrityu.Il1lI;

import java.util.Optional;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.LodestoneTracker;
import net.minecraft.world.level.Level;

public final class lIIl1 {
    public static final ResourceKey<Item> firstItemKey = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath(stringConstant0(), stringConstant1())
    );

    public static final Item firstItem = lIIII.do_(
            firstItemKey,
            cyou.rimuru.mrityu.boss.lI11::new,
            new Item.Properties().stacksTo(64).rarity(Rarity.EPIC)
    );

    public static final ResourceKey<JukeboxSong> songKey = ResourceKey.create(
            Registries.JUKEBOX_SONG,
            Identifier.fromNamespaceAndPath(stringConstant2(), stringConstant3())
    );

    public static final ResourceKey<Item> secondItemKey = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath(stringConstant4(), stringConstant5())
    );

    public static final Item secondItem = lIIII.do_(
            secondItemKey,
            Item::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC).jukeboxPlayable(songKey)
    );

    public static final ResourceKey<Item> thirdItemKey = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath(stringConstant6(), stringConstant7())
    );

    public static final Item thirdItem = lIIII.do_(
            thirdItemKey,
            cyou.rimuru.mrityu.boss.lIlI::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC)
    );

    public static final ResourceKey<Item> fourthItemKey = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath(stringConstant8(), stringConstant9())
    );

    public static final Item fourthItem = lIIII.do_(
            fourthItemKey,
            lI1l1::new,
            new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.EPIC)
                    .component(
                            DataComponents.LODESTONE_TRACKER,
                            new LodestoneTracker(
                                    Optional.of(GlobalPos.of(
                                            Level.OVERWORLD,
                                            new BlockPos(-32768, 64, 32767)
                                    )),
                                    false
                            )
                    )
    );

    private lIIl1() {
    }

    public static void registerTab() {
        Registry.register(
                BuiltInRegistries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath(stringConstant10(), stringConstant11()),
                FabricCreativeModeTab.builder()
                        .title(Component.translatable(stringConstant12()))
                        .icon(() -> new ItemStack(firstItem))
                        .displayItems((parameters, output) -> {
                            output.accept(firstItem);
                            output.accept(fourthItem);
                            output.accept(secondItem);
                            output.accept(thirdItem);
                            for (Item item : lIll1.do__2()) output.accept(item);
                        })
                        .build()
        );

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
                .register((CreativeModeTabEvents.ModifyOutput) output -> output.accept(firstItem));
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
                .register((CreativeModeTabEvents.ModifyOutput) output -> output.accept(secondItem));
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT)
                .register((CreativeModeTabEvents.ModifyOutput) output -> output.accept(thirdItem));
    }

    // Decodes an encoded constant; the key is derived from the caller class name and the constant name.
    private static java.lang.Object Y(
            java.lang.invoke.MethodHandles.Lookup lookup,
            java.lang.String name,
            java.lang.Class<?> type,
            java.lang.String value
    ) {
        int seed = lookup.lookupClass().getName().hashCode() * 31
                + name.hashCode() ^ 0xA2634EE6;
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            seed = seed * 1103515245 + 12345;
            chars[i] ^= seed >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48
                    | (long) chars[1] << 32
                    | (long) chars[2] << 16
                    | (long) chars[3];
        }
        if (type == int.class) {
            return (int) chars[0] << 16
                    | (int) chars[1];
        }
        return new java.lang.String(chars).intern();
    }

    // Caches each resolved constant, or the linkage error it failed with.
    private static final class Linkage {
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells =
                new java.util.concurrent.atomic.AtomicReferenceArray<>(14);
        final java.lang.Object value;
        final java.lang.LinkageError error;

        Linkage(java.lang.Object value, java.lang.LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(
                int cell,
                java.lang.Object value,
                java.lang.LinkageError error
        ) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        java.lang.Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> java.lang.RuntimeException pass(
                java.lang.Throwable thrown
        ) throws T {
            throw (T) thrown;
        }

        static java.lang.Object site(
                java.lang.invoke.MethodHandle bootstrap,
                java.lang.Object... args
        ) {
            try {
                java.lang.Object made = bootstrap.invokeWithArguments(args);
                if (!(made instanceof java.lang.invoke.CallSite)) {
                    throw new java.lang.ClassCastException();
                }
                if (!((java.lang.invoke.CallSite) made).getTarget().type().equals(args[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return made;
            } catch (java.lang.Error error) {
                throw error;
            } catch (java.lang.Throwable thrown) {
                throw new java.lang.BootstrapMethodError(thrown);
            }
        }

        static java.lang.Object constant(
                java.lang.invoke.MethodHandle bootstrap,
                java.lang.Object... args
        ) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0)
                        != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new java.lang.BootstrapMethodError();
                }
                java.lang.Object made = bootstrap.invokeWithArguments(args);
                @SuppressWarnings("unchecked")
                java.lang.Class<java.lang.Object> returns =
                        (java.lang.Class<java.lang.Object>) args[2];
                return java.lang.invoke.MethodHandles.identity(returns).invoke(made);
            } catch (java.lang.Error error) {
                throw error;
            } catch (java.lang.Throwable thrown) {
                throw new java.lang.BootstrapMethodError(thrown);
            }
        }

        static java.lang.LinkageError failure(
                java.lang.ReflectiveOperationException thrown
        ) {
            if (thrown.getCause() instanceof java.lang.LinkageError) {
                return (java.lang.LinkageError) thrown.getCause();
            }
            java.lang.LinkageError error =
                    new java.lang.IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof java.lang.IllegalAccessException) {
                error = new java.lang.IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof java.lang.NoSuchMethodException) {
                error = new java.lang.NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof java.lang.NoSuchFieldException) {
                error = new java.lang.NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(
                    thrown.getCause() == null
                            ? thrown
                            : thrown.getCause()
            );
            return error;
        }
    }

    private static java.lang.invoke.MethodType bootstrapType() {
        java.lang.Class<?>[] parameters = new java.lang.Class<?>[4];
        parameters[0] = java.lang.invoke.MethodHandles.Lookup.class;
        parameters[1] = java.lang.String.class;
        parameters[2] = java.lang.Class.class;
        parameters[3] = java.lang.String.class;
        return java.lang.invoke.MethodType.methodType(
                java.lang.Object.class,
                parameters
        );
    }

    private static java.lang.invoke.MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        1,
                        java.lang.invoke
                                .MethodHandles
                                .lookup()
                                .findStatic(
                                        lIIl1.class,
                                        "",
                                        bootstrapType()
                                ),
                        null
                );
            } catch (java.lang.ReflectiveOperationException thrown) {
                linked = Linkage.keep(1, null, Linkage.failure(thrown));
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linked.get();
    }

    private static java.lang.String stringConstant0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        0,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        2,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        3,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        4,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        5,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        6,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        7,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        8,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        9,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        10,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        11,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        12,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

    private static java.lang.String stringConstant12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        13,
                        Linkage.constant(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                java.lang.String.class,
                                ""
                        ),
                        null
                );
            } catch (java.lang.LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (java.lang.String) linked.get();
    }

}
