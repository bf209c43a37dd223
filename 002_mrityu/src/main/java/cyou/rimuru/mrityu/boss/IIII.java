/*
 * Runs a summoning phase on the server. start records a set of player UUIDs and marks the search
 * active. tick, called with the arena world and the current world tick, looks for a target and
 * builds an IIIl from the owner, the target and a spawn position, then passes it to lIIlI.do__4.
 * Clients report readiness with an Il111 message, kept in a static map that all instances share
 * and that a disconnect clears. After a spawn, phaseStart holds the spawn tick, and isActive,
 * canRespawn and tick measure their windows from it, using constants that F produces on first use.
 */
package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.Il111;
import cyou.rimuru.mrityu.Il1lI.lIl11;
import cyou.rimuru.mrityu.Il1lI.lIIlI;
import cyou.rimuru.rimulib.net.RimuNet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

/**
 * Server logic for the summoning phase: tracks the summoning players, waits
 * for a suitable target player in the arena and then triggers the boss spawn.
 */
public final class IIII {
    /**
     * Keyed by player UUID and written from network and disconnect callbacks, which is why it is a
     * ConcurrentHashMap. A player who reconnects has no entry until a new Il111 arrives, so
     * isReadyToSpawn is false for them until then.
     */
    private static final Map<UUID, PlayerEntry> sessions = new ConcurrentHashMap<>();

    private final II1l owner;
    /**
     * Replaced as a whole by start; the first pass of findPlayer only considers these UUIDs.
     */
    private final Set<UUID> players = new HashSet<>();
    /**
     * True while a target is being sought; spawnAt clears it and the restart branch of tick sets
     * it again.
     */
    private boolean active;
    /**
     * Tick the current search began; findPlayer allows looser target choices once constant$9 ticks
     * have passed since it.
     */
    private long startTime;
    /**
     * Stays set after a spawn, but start and the restart branch of tick clear it before a new
     * search.
     */
    private UUID targetId;
    /**
     * Updated only when a scan in findPlayer picks a target. Keeping the remembered target does
     * not update it, so the timeout in tick counts from when that target was first found.
     */
    private long lastFoundTime;
    /**
     * Base for every timing window; spawnAt sets it to the spawn tick, while start and the restart
     * branch load it from constants.
     */
    private long phaseStart = constant$0();
    /**
     * False from a spawn until canRespawn sees the constant$8 window pass.
     */
    private boolean canSpawn = true;

    IIII(II1l owner) {
        this.owner = owner;
    }

    /**
     * Installs the static hooks and touches no instance. It handles ready messages of kind
     * Il111.do__3 and drops a player's session when their connection closes.
     */
    public static void do_() {
        RimuNet.receive(Il111.do__3, (message, context) -> onReadyMessage((Il111) message, context));
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                sessions.remove(handler.method_32311().method_5667()));
    }

    /**
     * Needs a stored report that says ready, names the player's current dimension as a string, and
     * is at least 20 server ticks old. For example, a report received at server tick 100 first
     * qualifies at tick 120.
     */
    private static boolean isReadyToSpawn(class_3222 player) {
        PlayerEntry entry = sessions.get(player.method_5667());
        return entry != null && entry.ready
                && entry.dimension.equals(player.method_37908().method_27983().method_29177().toString())
                && player.method_37908().method_8503().method_3780() - entry.tick >= 20;
    }

    /**
     * Does nothing for an empty list or when owner.byte__2() holds. When the search is not yet
     * running, it also does nothing if the lIIlI.do__6 check holds. A call while already active
     * skips that check and restarts the search with the new player set.
     */
    void start(Collection<UUID> names) {
        if (names.isEmpty() || owner.byte__2() || (!active && lIIlI.do__6(lI1I.null_, owner.do__2())))
            return;
        players.clear();
        players.addAll(names);
        active = true;
        // The start tick comes from the owner's world clock, the same one callers pass to tick as
        // worldTick.
        startTime = owner.do__8().method_8510();
        targetId = null;
        phaseStart = constant$1();
        canSpawn = true;
        owner.do__33(32, true);
        owner.do__33(2, true);
        owner.do__41(class_243.field_1353);
    }

    /**
     * True while searching, and for constant$2 ticks after phaseStart once the search has ended.
     */
    boolean isActive(long worldTick) {
        return active || worldTick < phaseStart + constant$2();
    }

    boolean isActive() {
        return active;
    }

    /**
     * Returns true while this phase still owns the tick, that is while searching or within
     * constant$4 ticks of phaseStart, and false after that. While searching, a found target spawns
     * at once if ready; otherwise it spawns constant$3 ticks after it was found.
     */
    boolean tick(class_3218 arena, long worldTick) {
        if (active) {
            class_3222 target = findPlayer(arena, worldTick);
            if (target != null && (isReadyToSpawn(target)
                    || worldTick - lastFoundTime >= constant$3()))
                spawnAt(arena, worldTick, target);
            return true;
        }
        // This is the window after a spawn. If the owner's case__3 holds, the constant$5 plus
        // constant$6 delay has passed and the lIIlI check is clear, the search starts again. The
        // previous player set is kept.
        if (worldTick < phaseStart + constant$4()) {
            if (owner.case__3() && worldTick > phaseStart + constant$5() + constant$6()
                    && !lIIlI.do__6(lI1I.null_, owner.do__2())) {
                active = true;
                targetId = null;
                phaseStart = constant$7();
                startTime = worldTick;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires once per spawn: the first call after the window returns true and resets canSpawn, so
     * later calls return false until the next spawnAt.
     */
    boolean canRespawn(long worldTick) {
        if (!canSpawn && worldTick >= phaseStart + constant$8()) {
            canSpawn = true;
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: keep the remembered target, then scan the listed players, then, after
     * constant$9 ticks, fall back to a wider scan. The first match in the arena's player order
     * wins.
     */
    private class_3222 findPlayer(class_3218 arena, long worldTick) {
        boolean allowFallback = worldTick - startTime >= constant$9();
        class_3222 remembered = targetId == null ? null
                : arena.method_8503().method_3760().method_14602(targetId);
        // The remembered target must still be in this arena, pass method_5805 and fail
        // method_7325. I1I1.do__2 is only required before the fallback time.
        if (remembered != null && remembered.method_37908() == arena && remembered.method_5805()
                && !remembered.method_7325() && (allowFallback || I1I1.do__2(remembered)))
            return remembered;
        // Cleared before scanning, so a scan that finds nothing leaves no stale target behind.
        targetId = null;
        for (class_3222 candidate : arena.method_18456())
            if (players.contains(candidate.method_5667()) && candidate.method_5805() && !candidate.method_7325()
                    && I1I1.do__2(candidate)) {
                targetId = candidate.method_5667();
                lastFoundTime = worldTick;
                return candidate;
            }
        // Before the fallback time, a player who fails I1I1.do__2 cannot be chosen.
        if (!allowFallback)
            return null;
        // Drops the I1I1.do__2 test for listed players, and also accepts anyone for whom
        // IlII.do__5(owner, candidate) holds.
        for (class_3222 candidate : arena.method_18456())
            if (candidate.method_5805() && !candidate.method_7325()
                    && (players.contains(candidate.method_5667()) || IlII.do__5(owner, candidate))) {
                targetId = candidate.method_5667();
                lastFoundTime = worldTick;
                return candidate;
            }
        return null;
    }

    /**
     * Ends the search and starts the spawn windows before building IIIl, so the next tick takes
     * the cooldown branch instead of spawning again.
     */
    private void spawnAt(class_3218 arena, long worldTick, class_3222 target) {
        targetId = target.method_5667();
        active = false;
        canSpawn = false;
        phaseStart = worldTick;
        lIIlI.do__4(new IIIl(owner, target, spawnPosition(arena, target.method_19538())));
    }

    /**
     * Uses the centre of the area's origin block when the area belongs to this arena. For example,
     * origin (10, 64, -3) gives (10.5, 64.0, -2.5). Otherwise it returns column (0.5, 0.5) at the
     * fallback's height.
     */
    static class_243 spawnPosition(class_3218 arena, class_243 fallback) {
        lIl11.IIII area = lIl11.IIII.do__2(arena.method_8503());
        if (area != null && area.do__3() == arena.method_27983()) {
            class_2338 origin = area.do__4();
            return new class_243(origin.method_10263() + 0.5, origin.method_10264(), origin.method_10260() + 0.5);
        }
        return new class_243(0.5, fallback.field_1351, 0.5);
    }

    /** Finds a roomy sky candidate relative to the selected player. */
    static class_243 do__10(class_3218 arena, class_3222 target, class_5819 random) {
        // The yaw gives a horizontal facing vector. Yaw 0 gives forward (0, 0, 1), and side
        // becomes (forward z, 0, -forward x) = (1, 0, 0).
        double angle = Math.toRadians(target.method_36454());
        class_243 forward = new class_243(-Math.sin(angle), 0.0, Math.cos(angle));
        class_243 side = new class_243(forward.field_1350, 0.0, -forward.field_1352);
        // Lanes are tried straight ahead first, then on a random side, then on the other side.
        double sign = random.method_43056() ? 1.0 : -1.0;
        class_243 best = null;
        // A candidate replaces best only when its count is strictly lower. If no sample goes below
        // constant$10, the method returns null.
        int bestSolid = constant$10();
        for (double lateral : new double[]{0.0, sign, -sign}) {
            // Each lane's base point is 14 blocks ahead of the target and 7 blocks sideways times
            // lateral.
            class_243 base = target.method_19538().method_1019(forward.method_1021(14.0))
                    .method_1019(side.method_1021(7.0 * lateral));
            // Tries seven heights, from 2 to 14 blocks above the target's feet in steps of 2, and
            // stops a lane at its first fully clear height.
            for (int hover = 0; hover <= 12; hover += 2) {
                class_243 candidate = new class_243(base.field_1352, target.method_23318() + 2.0 + hover, base.field_1350);
                int solid = countSolid(arena, candidate);
                if (solid < bestSolid) {
                    bestSolid = solid;
                    best = candidate;
                }
                if (solid == 0)
                    break;
            }
            // A clear point ends the search at once; otherwise the lowest count across all three
            // lanes is returned.
            if (bestSolid == 0)
                return best;
        }
        return best;
    }

    /**
     * Samples a grid above pos. x and z each take -5, -2, 1 and 4, since the radius is ceil(4.5) =
     * 5 with a step of 3. y takes 0 to 24 in steps of 3. That gives 144 samples, so the result
     * ranges from 0 to 144.
     */
    private static int countSolid(class_3218 arena, class_243 pos) {
        int solid = 0;
        int radius = class_3532.method_15384(4.5);
        // One mutable cursor is reused for every sample, so no position object is made per block.
        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int y = 0; y <= class_3532.method_15386(24.0F); y += 3)
            for (int x = -radius; x <= radius; x += 3)
                for (int z = -radius; z <= radius; z += 3) {
                    cursor.method_10103(class_3532.method_15357(pos.field_1352) + x,
                            class_3532.method_15357(pos.field_1351) + y,
                            class_3532.method_15357(pos.field_1350) + z);
                    // A sample counts when the shape from method_26220 at that block is not empty
                    // by method_1110.
                    if (!arena.method_8320(cursor).method_26220(arena, cursor).method_1110())
                        solid++;
                }
        return solid;
    }

    /**
     * Ignores a message with no sender player or server. Each report replaces the earlier entry
     * and stamps the current server tick, which restarts the 20-tick wait.
     */
    private static void onReadyMessage(Il111 ready, RimuNet.Context context) {
        class_3222 sender = context.player();
        if (sender != null && sender.method_37908().method_8503() != null)
            sessions.put(sender.method_5667(), new PlayerEntry(ready.do__3(), ready.do__4(),
                    sender.method_37908().method_8503().method_3780()));
    }

    /** Decodes an encoded constant; the key depends on this class's name and the constant's name. */
    private static Object F(MethodHandles.Lookup lookup, String name, Class type, String data) {
        // Because ^ binds looser than +, the seed is (class name hash × 31 + constant name hash)
        // XOR a fixed value. Renaming the class or a constant's name changes every decoded result.
        int i = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x2309f999;
        char[] cs = data.toCharArray();
        for (int i1 = 0; i1 < cs.length; i1++) {
            // A linear congruential step advances the seed for every char.
            i = i * 1103515245 + 12345;
            // The compound assignment casts back to char, so each char is XORed with bits 16 to 31
            // of the state.
            cs[i1] ^= i >>> 16;
        }
        // A long packs four decoded chars from high to low; an int packs two; any other type
        // becomes an interned String.
        if (type == long.class) {
            return (long) cs[0] << 48 | (long) cs[1] << 32 | (long) cs[2] << 16 | cs[3];
        }
        if (type == int.class) {
            return cs[0] << 16 | cs[1];
        }
        return new String(cs).intern();
    }

    /**
     * Decodes cell 0 on the first call and caches it. A LinkageError is cached too, so every later
     * call rethrows that same error instead of retrying.
     */
    private static long constant$0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "evif", long.class,
                        "\u7fb7\u60f9\u791c\u1f81"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * Resolves F once into cell 1; the constant methods all share this handle.
     */
    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(IIII.class, "F", type$0()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures become the matching LinkageError, so the cell keeps a single
                // error type.
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Must match F's parameters exactly, or findStatic fails.
     */
    private static MethodType type$0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static long constant$1() {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "ROmE", long.class,
                        "\uf794\u881a\u92a7\u82d5"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$2() {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "mQb", long.class,
                        "\ub8a7\u31c1\u6bf1\u9fec"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$3() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "WVQm", long.class,
                        "\ubca8\u040a\u4e2a\ue3e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$4() {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "HQYG", long.class,
                        "\ubf2d\u84de\u702b\u1a3d"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$5() {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "drm", long.class,
                        "\u7faa\u1837\u422c\uc1d4"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "JP", long.class,
                        "\u56f3\ud2e2\u9d5e\u23f8"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$7() {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "Mm", long.class,
                        "\uc58b\u1bef\u6369\u6cfc"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$8() {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "GUym", long.class,
                        "\ua80f\uc607\u82b5\u5379"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$9() {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "nWPY", long.class,
                        "\ucf0d\uf32c\ufad5\uac7c"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * The only int constant: its data has two chars, which F packs into one int.
     */
    private static int constant$10() {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "FYLn", int.class, "\u4436\uacdb"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        return (int) linked.get();
    }

    /**
     * tick is the server tick at which the report arrived, compared against the current one in
     * isReadyToSpawn.
     */
    private record PlayerEntry(String dimension, boolean ready, int tick) {}

    private static final class Linkage$ {
        /**
         * Cell 1 holds the handle to F; cells 0 and 2 to 11 hold the decoded constants.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(12);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // Sets a cell only while it is empty. When threads race, all of them return the first
            // stored result.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        /**
         * Gives the cached value, or rethrows the cached error.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Requires the bootstrap to return a CallSite whose target type equals arguments[2].
         * Errors pass through unchanged; any other throwable is wrapped in BootstrapMethodError.
         */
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
                // Rejects a bootstrap that cannot take a Lookup followed by at least one more
                // argument.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passes the result through an identity handle of the requested type, so a result
                // that cannot convert to that type fails here.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // Prefers a LinkageError cause. Otherwise it builds the subclass that matches the
            // exception kind, defaulting to IncompatibleClassChangeError, and keeps the underlying
            // cause.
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

        /**
         * Rethrows any throwable without wrapping it; the cast to T is erased, so checked
         * exceptions pass through undeclared.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
