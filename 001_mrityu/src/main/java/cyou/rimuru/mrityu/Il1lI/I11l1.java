package cyou.rimuru.mrityu.Il1lI;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class I11l1 {
    public static final MobEffect EFFECT = Registry.register(
            BuiltInRegistries.MOB_EFFECT,
            Identifier.fromNamespaceAndPath(stringConstant0(), stringConstant1()),
            new MobEffect(MobEffectCategory.BENEFICIAL, 0xD1A548) {
            }
    );

    private I11l1() {
    }

    private static Holder<MobEffect> effectHolder() {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(EFFECT);
    }

    public static boolean hasEffect(LivingEntity entity) {
        return entity != null && entity.hasEffect(effectHolder());
    }

    public static void apply(Player player) {
        player.addEffect(
                new MobEffectInstance(
                        effectHolder(),
                        -1,
                        0,
                        false,
                        false,
                        true
                )
        );
    }

    public static void remove(Player player) {
        player.removeEffect(effectHolder());
    }

    public static void do__4() {
        ServerTickEvents.END_SERVER_TICK.register(I11l1::onServerTick);
    }

    private static void onServerTick(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (hasEffect(player)
                && !cyou.rimuru.mrityu.boss.lIlI.do_(player)
            ) {
                remove(player);
            }
        }
    }

    // Decodes an encoded constant; the key is derived from the caller class name and the constant name.
    private static java.lang.Object AEC(
            java.lang.invoke.MethodHandles.Lookup lookup,
            java.lang.String name,
            java.lang.Class<?> type,
            java.lang.String value
    ) {
        int seed = lookup.lookupClass().getName().hashCode() * 31
                + name.hashCode() ^ 0x1E893C4A;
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
                new java.util.concurrent.atomic.AtomicReferenceArray<>(3);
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
                                        I11l1.class,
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

}
