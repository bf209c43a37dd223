/*
 * Runs a timed arena stage on a grid of 16-block cells anchored two cells below the level's
 * center. Each tick `if__5` does four things in order. It updates per-player dwell trackers, which
 * can queue a beacon. It fires beacons that have matured. On scheduled ticks it queues barriers
 * along grid lines. It then strikes matured barriers. The fields `tick`, `beacons`, `barriers` and
 * `playerTrackers` carry state between ticks, and `if__6` packs the live beacons and barriers into
 * a fixed 40-int array for the client. The static constants are resolved lazily through the
 * `Linkage` cells, and a failed resolution is cached and rethrown on every read.
 */
package cyou.rimuru.mrityu.boss;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Arena stage laid out on a grid of 16-block cells. A player who stays inside one
 * cell long enough gets a beacon dropped on them that strikes nearby entities, and
 * at fixed ticks walls strike along the cell lines where players are gathered.
 */
final class IIl1l extends lll1 {
    // Integer values decoded from obfuscated strings when the class loads.
    static final int INT_CONSTANT_0 = constant0();
    static final int INT_CONSTANT_1 = constant1();
    /**
     * In `trackPlayers`, a player within this many blocks of any side of their cell has their
     * dwell count reset instead of advanced.
     */
    static final double EDGE_MARGIN = 2.5;
    static final int INT_CONSTANT_2 = constant2();
    static final int INT_CONSTANT_3 = constant3();
    static final int INT_CONSTANT_4 = constant4();
    static final int INT_CONSTANT_5 = constant5();
    /**
     * Passed to `Il1l.do__4` for every entity a beacon hits.
     */
    static final float PUSH_STRENGTH = 5.0F;
    static final int INT_CONSTANT_6 = constant6();
    static final int INT_CONSTANT_7 = constant7();
    static final int INT_CONSTANT_8 = constant8();
    static final int INT_CONSTANT_9 = constant9();
    private static final int BEACON_LIFE = 16; // ticks from placement until a beacon strikes
    private static final int BARRIER_LIFE = 18; // ticks from placement until a barrier strikes
    /**
     * The cell that contains the level's center is floored, then stepped back two cells. For
     * example, center x = 40 gives cx = 2 and `originX` = 0. The X grid lines that `placeBarriers`
     * scores then sit at 0, 16, 32, 48, 64 and 80.
     */
    private final int originX;
    private final int originZ;
    /**
     * Ground height at the level's center, read from `do__12`. It is the vertical base of every
     * barrier hit box.
     */
    private final double spawnY;
    // Variant in [0, 11) derived from the seed; only reported to the client.
    private final int variant;
    /**
     * Copied from the tick argument before anything else runs, so `hasBeaconNear` compares against
     * the current tick.
     */
    private int tick;

    /**
     * One tracker per player UUID, created the first time the player is seen. Nothing in this
     * class removes an entry, so a player's cell cooldowns last for the whole stage.
     */
    private final Map<UUID, IIII> playerTrackers = new HashMap<>();
    /**
     * Kept in placement order. `if__6` reports the first eight entries, which are the oldest still
     * held.
     */
    private final List<Beacon> beacons = new ArrayList<>();
    /**
     * Appended in placement order. `if__6` reads from the end, so it reports the two newest.
     */
    private final List<Barrier> barriers = new ArrayList<>();

    IIl1l(II1l level, long requestedSeed) {
        super(lI1I.true_, level, requestedSeed);
        Vec3 center = level.do__11();
        // `Mth.floor` rounds toward negative infinity, so x = -1 lands in cell -1, where a plain
        // int cast would give cell 0.
        int cx = Mth.floor(center.x / 16.0);
        int cz = Mth.floor(center.z / 16.0);
        this.originX = (cx - 2) * 16;
        this.originZ = (cz - 2) * 16;
        this.spawnY = do__12(center.x, center.z);
        // XORs the seed with itself shifted right 29 bits, which folds high bits into the low 32
        // before the int cast. `floorMod` keeps the result non-negative even when the int is
        // negative.
        this.variant = Math.floorMod((int) (requestedSeed ^ (requestedSeed >>> 29)), 11);
        // Report the arena origin, spawn height (×8) and variant to the client.
        this.do__10.add(this.originX);
        this.do__10.add(this.originZ);
        // Scaled by 8 so the height survives as an int to an eighth of a block. For example, 64.3
        // becomes 514.
        this.do__10.add((int) Math.round(this.spawnY * 8.0));
        this.do__10.add(this.variant);
    }

    // Index of the 16-block cell containing the given world X / Z, counted from the arena origin.
    int chunkX(double x) { return Mth.floor((x - this.originX) / 16.0); }
    int chunkZ(double z) { return Mth.floor((z - this.originZ) / 16.0); }

    private List<Player> nearbyPlayers() {
        // The same list is shared by dwell tracking and barrier scoring within one tick.
        return do__15(do__2, do__3);
    }

    @Override
    protected void if__5(int elapsed) {
        // Must come first, because `hasBeaconNear` reads this field during `trackPlayers`.
        tick = elapsed;
        List<Player> players = nearbyPlayers();

        // During the first 60 ticks no dwell is counted, so no beacon can be placed.
        if (elapsed >= 60) {
            trackPlayers(elapsed, players);
        }
        pullEntities(elapsed);

        // Each trigger is compared on its own. A tick listed twice would place barriers twice.
        for (int trigger : lI1I.IIII.do__3) {
            if (elapsed == trigger) {
                placeBarriers(elapsed, players);
            }
        }
        hitBarriers(elapsed);

        // Drop beacons and barriers 30 ticks after their strike window has closed.
        beacons.removeIf(b -> elapsed > b.spawnTick + BEACON_LIFE + 3 + 30);
        barriers.removeIf(b -> elapsed > b.spawnTick + BARRIER_LIFE + 4 + 30);
    }

    @Override
    protected void for__2(int elapsed) {
        // Continues the stage clock from the `if__5` field, so this phase's ticks follow on from
        // the previous count.
        tick = if__5 + elapsed;
        if (elapsed == 0) {
            if__7();
        }
    }

    private void trackPlayers(int elapsed, List<Player> players) {
        for (Player player : players) {
            IIII tracker = playerTrackers.computeIfAbsent(player.getUUID(), ignored -> new IIII());
            int cx = chunkX(player.getX());
            int cz = chunkZ(player.getZ());
            // `localX` is the offset inside the cell, in [0, 16), because `cx` was floored from
            // the same value.
            double localX = player.getX() - originX - cx * 16;
            double localZ = player.getZ() - originZ - cz * 16;
            // Distance to the nearest of the four cell sides. For example, localX = 3 and localZ =
            // 14.5 give min(3, 13, 14.5, 1.5) = 1.5. That is at most 2.5, so the dwell resets.
            double edgeDistance = Math.min(Math.min(localX, 16.0 - localX),
                    Math.min(localZ, 16.0 - localZ));
            // Packs `cx` into the high 32 bits and `cz`, masked with `constant10()`, into the
            // rest, giving one long key per cell.
            long cell = ((long) cx << 32) | (cz & constant10());
            Integer seen = tracker.lastSeen.get(cell);
            // `lastSeen` holds the tick until which a cell is on cooldown. It is still cooling
            // while `elapsed` is below that tick.
            boolean recentlySeen = seen != null && elapsed < seen;

            // Standing near a cell edge, or in a cell still on cooldown, resets the dwell.
            if (edgeDistance <= EDGE_MARGIN || recentlySeen) {
                tracker.stay = 0;
                tracker.chunkX = cx;
                tracker.chunkZ = cz;
                continue;
            }

            // Entering a different cell, even without crossing the edge margin, restarts the count
            // from zero.
            if (cx != tracker.chunkX || cz != tracker.chunkZ) {
                tracker.chunkX = cx;
                tracker.chunkZ = cz;
                tracker.stay = 0;
            }

            tracker.stay++;
            // A beacon needs all of these: 40 counted ticks in one cell, a tick no later than 280,
            // fewer than 8 beacons held (expired ones not yet removed also count), and no beacon
            // of this player still inside its strike window.
            if (tracker.stay >= 40 && elapsed <= 280 && beacons.size() < 8
                    && !hasBeaconNear(player.getUUID())) {
                // Height comes from `do__12` at the player's column, not from the player's own Y,
                // so a jumping player still gets a ground-level beacon.
                Vec3 pos = new Vec3(player.getX(), do__12(player.getX(), player.getZ()), player.getZ());
                beacons.add(new Beacon(player.getUUID(), pos, elapsed));
                tracker.stay = 0;
                // The cell cools for 56 ticks. For example, a beacon placed at tick 200 strikes on
                // ticks 216 to 218, and the cell counts again only from tick 256.
                tracker.lastSeen.put(cell, elapsed + BEACON_LIFE + 40);
                if__7();
            }
        }
    }

    private boolean hasBeaconNear(UUID player) {
        // Matches by owner, not by position. A player is blocked while any beacon of theirs has
        // spawnTick + 19 ≥ `tick`.
        for (Beacon beacon : beacons) {
            if (beacon.owner.equals(player) && tick <= beacon.spawnTick + BEACON_LIFE + 3) {
                return true;
            }
        }
        return false;
    }

    private void pullEntities(int elapsed) {
        II1l server = do_();
        for (Beacon beacon : beacons) {
            // `pulse` runs 0, 1, 2 over ticks spawnTick + 16 to + 18. Outside that window the
            // beacon does nothing.
            int pulse = elapsed - beacon.spawnTick - BEACON_LIFE;
            if (pulse < 0 || pulse >= 3) {
                continue;
            }

            // Each entity near the beacon is hit at most once during its strike window.
            for (LivingEntity living : do__14(beacon.pos, 2.8, 64.0, 4096.0)) {
                // `Set.add` returns false for a UUID already recorded, so an entity that stays in
                // range for all three pulses is hit once per beacon.
                if (beacon.affected.add(living.getUUID())) {
                    Il1l.do__4(do__2, living, server, PUSH_STRENGTH, beacon.pos, 0.4);
                }
            }
        }
    }

    private void placeBarriers(int elapsed, List<Player> players) {
        if (players.isEmpty()) {
            return;
        }

        // Score the 12 cell lines (6 along X, then 6 along Z): every player within 6 blocks
        // of a line adds 1000, plus a small bonus the closer they stand.
        Vec3 anchor = do_() != null ? do_().do__11() : do__3;
        double bestScore = -1.0;
        double secondScore = -1.0;
        int bestCell = -1;
        int secondCell = -1;

        for (int line = 0; line < 12; line++) {
            int axis = line < 6 ? 0 : 1;
            double coord = axis == 0 ? (double) (originX + 16 * line) : originZ + 16 * (line - 6);
            double score = 0.0;
            for (Player player : players) {
                double distance = Math.abs((axis == 0 ? player.getX() : player.getZ()) - coord);
                score += (distance <= 6.0 ? 1000.0 : 0.0) + 1.0 / (1.0 + distance);
            }

            if (score > bestScore) {
                secondCell = bestCell;
                secondScore = bestScore;
                bestCell = line;
                bestScore = score;
            } else if (score > secondScore) {
                secondCell = line;
                secondScore = score;
            }
        }

        addBarrier(bestCell, anchor, elapsed);
        // A second wall is added only when at least three players are nearby.
        if (players.size() >= 3 && secondCell >= 0) {
            addBarrier(secondCell, anchor, elapsed);
        }
        // Called once after the barriers are added, as `trackPlayers` does after placing a beacon.
        if__7();
    }

    private void addBarrier(int cell, Vec3 anchor, int elapsed) {
        int axis = cell < 6 ? 0 : 1;
        double coord = axis == 0 ? (double) (originX + 16 * cell) : originZ + 16 * (cell - 6);
        // `limit` is the anchor's coordinate along the other axis. For an X line it is `anchor.z`,
        // the middle of the wall's length.
        barriers.add(new Barrier(axis, coord, axis == 0 ? anchor.z : anchor.x, elapsed));
    }

    private void hitBarriers(int elapsed) {
        II1l server = do_();
        for (Barrier barrier : barriers) {
            // `pulse` 0 to 3 covers ticks spawnTick + 18 to + 21, one tick longer than a beacon's
            // window.
            int pulse = elapsed - barrier.spawnTick - BARRIER_LIFE;
            if (pulse < 0 || pulse >= 4) {
                continue;
            }

            // A thin wall on the barrier's line, reaching SIDE_RANGE blocks to either side of
            // the anchor; each entity inside it is hit at most once.
            double halfWidth = 1.8;
            // For example, an X-axis barrier at coord 48 covers x 46.2 to 49.8, y from `spawnY` −
            // 6 to `spawnY` + 30, and z within 200 of `limit`.
            AABB swathe = barrier.axis == 0
                    ? new AABB(barrier.coord - halfWidth, spawnY - 6.0, barrier.limit - SIDE_RANGE,
                            barrier.coord + halfWidth, spawnY + UP_RANGE, barrier.limit + SIDE_RANGE)
                    : new AABB(barrier.limit - SIDE_RANGE, spawnY - 6.0, barrier.coord - halfWidth,
                            barrier.limit + SIDE_RANGE, spawnY + UP_RANGE, barrier.coord + halfWidth);
            for (LivingEntity living : lIll.do__10(do__2, swathe)) {
                if (barrier.affected.add(living.getUUID())) {
                    // The hit centre is put on the line, level with the entity, so the only offset
                    // from it is perpendicular to the wall.
                    Vec3 center = barrier.axis == 0
                            ? new Vec3(barrier.coord, living.getY(), living.getZ())
                            : new Vec3(living.getX(), living.getY(), barrier.coord);
                    Il1l.do__4(do__2, living, server, BARRIER_DAMAGE, center, 0.6);
                }
            }
        }
    }

    @Override
    protected float do__21(UUID healthOwner) {
        // Delegates unchanged to the inherited `if__9`.
        return if__9(healthOwner);
    }

    @Override
    protected void do__20(List<LivingEntity> eliminate) {
        II1l server = do_();
        for (LivingEntity living : eliminate) {
            // Applies `Il1l.do__8` to each entity in the given list, using the same `do__2` and
            // server as the hits.
            Il1l.do__8(do__2, living, server);
        }
    }

    // Client data: 8 beacon slots (position ×8, spawn tick; -1 when empty), then the 2 latest barriers.
    @Override
    protected int[] if__6() {
        // 8 beacon slots × 4 ints, plus 2 barrier slots × 4 ints, makes 40. `o` ends at exactly
        // 40, so the layout is fixed whatever the list sizes.
        int[] out = new int[40];
        int o = 0;
        for (int latest = 0; latest < 8; latest++) {
            if (latest < beacons.size()) {
                Beacon beacon = beacons.get(latest);
                // For example, x = 10.25 is sent as 82.
                out[o++] = (int) Math.round(beacon.pos.x * 8);
                out[o++] = (int) Math.round(beacon.pos.y * 8);
                out[o++] = (int) Math.round(beacon.pos.z * 8);
                out[o++] = beacon.spawnTick;
            } else {
                out[o++] = 0;
                out[o++] = 0;
                out[o++] = 0;
                out[o++] = -1;
            }
        }

        // Last 2 barriers: dir, coord, spawn, limit.
        for (int latest = 0; latest < 2; latest++) {
            if (latest < barriers.size()) {
                // Index from the end, so slot 0 is the newest barrier and slot 1 the one before
                // it.
                Barrier barrier = barriers.get(barriers.size() - 1 - latest);
                out[o++] = barrier.axis;
                out[o++] = (int) Math.round(barrier.coord * 8);
                out[o++] = barrier.spawnTick;
                out[o++] = (int) Math.round(barrier.limit * 8);
            } else {
                out[o++] = 0;
                out[o++] = 0;
                // A spawn tick of -1 marks an empty barrier slot, as it does for beacons.
                out[o++] = -1;
                out[o++] = 0;
            }
        }
        return out;
    }

    // Decodes an obfuscated constant; the key mixes the calling class name with the constant's name.
    private static Object hn(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        // Java precedence makes this (hash·31 + nameHash) XOR key. The decoded result therefore
        // depends on the lookup class's name and on the constant's name, not only on the encoded
        // text.
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x47d3db23;
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            // A linear congruential step. The upper 16 bits of each step are XORed into one char,
            // so the chars must be processed in order.
            seed = seed * 1103515245 + 12345;
            chars[index] ^= seed >>> 16;
        }
        if (type == long.class) {
            // A long is built from four decoded chars and an int from two, each char filling 16
            // bits from high to low.
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    /**
     * On a cache miss, this decodes through the `hn` handle. It then stores either the value or
     * the `LinkageError` in cell 0. If another thread stored first, that thread's result is
     * returned. A stored error is rethrown by every later call.
     */
    private static int constant0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "Ws", int.class, "\uafee\u1222"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (int) linked.get();
    }

    /**
     * Resolves the `hn` decoder once into cell 1. A reflective failure is converted by
     * `Linkage.failure` into the matching `LinkageError`, so callers only ever see errors.
     */
    private static MethodHandle hnHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIl1l.class, "hn", hnType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType hnType() {
        // Must match `hn`'s declared parameters exactly, or `findStatic` fails with
        // `NoSuchMethodException`.
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Uses cell 2. Cell 1 belongs to the decoder handle, so constant indices are offset by one
     * from here on.
     */
    private static int constant1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "mlDo", int.class, "\u3c97\u86db"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "EF", int.class, "\ue5ed\uf9be"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "yAq", int.class, "\u5610\ua03f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "tCV", int.class, "\u8598\u96c1"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "IKAr", int.class, "\u4a1e\ub265"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "lVR", int.class, "\u04d1\ub41b"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "bdUM", int.class, "\u0c5a\u7a78"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "wMwT", int.class, "\ua8a6\ue94f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "Rx", int.class, "\ubb42\u68d8"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (int) linked.get();
    }

    /**
     * Returns a long, so the encoded text has four chars. `trackPlayers` uses it as the mask
     * applied to `cz` in the cell key.
     */
    private static long constant10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.constant(hnHandle(), MethodHandles.lookup(), "Dg", long.class,
                        "\u7093\u897e\u5bdb\u94ef"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (long) linked.get();
    }

    private static final class Beacon {
        final UUID owner;
        final Vec3 pos;
        final int spawnTick;
        /**
         * UUIDs already hit by this beacon, so each entity takes one hit per beacon.
         */
        final Set<UUID> affected = new HashSet<>();

        Beacon(UUID owner, Vec3 pos, int spawnTick) {
            this.owner = owner;
            this.pos = pos;
            this.spawnTick = spawnTick;
        }
    }

    private static final class Barrier {
        /**
         * Axis 0 means a wall at x = `coord` running along Z. Axis 1 means a wall at z = `coord`
         * running along X.
         */
        final int axis;
        final double coord;
        final double limit;
        final int spawnTick;
        final Set<UUID> affected = new HashSet<>();

        Barrier(int axis, double coord, double limit, int spawnTick) {
            this.axis = axis;
            this.coord = coord;
            this.limit = limit;
            this.spawnTick = spawnTick;
        }
    }

    // Per-player dwell tracker. Its class name is part of the key used to decode its constants.
    private static final class IIII {
        /**
         * Starting cell values come from decoded constants. A first-seen player is counted as a
         * cell change whenever their cell differs from these.
         */
        int chunkX = constant11();
        int chunkZ = constant12();
        int stay;
        /**
         * Cell key, in the packed format built in `trackPlayers`, mapped to the first tick at
         * which that cell may count dwell again.
         */
        final Map<Long, Integer> lastSeen = new HashMap<>();

        private static Object s(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
            // Same algorithm as `hn`, with a different XOR key. The lookup class here is `IIII`,
            // so the same name would decode differently.
            int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xe0cc5578;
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

        private static int constant11() {
            Linkage linked = Linkage.cells.get(12);
            if (linked == null) {
                try {
                    linked = Linkage.keep(12,
                            Linkage.constant(sHandle(), MethodHandles.lookup(), "nCqm", int.class, "\u4871\ufbd0"),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(12, null, error);
                }
            }
            return (int) linked.get();
        }

        /**
         * Cell 13 caches this decoder handle. Cells 12 and 14 hold this class's two constants.
         */
        private static MethodHandle sHandle() {
            Linkage linked = Linkage.cells.get(13);
            if (linked == null) {
                try {
                    linked = Linkage.keep(13, MethodHandles.lookup().findStatic(IIII.class, "s", sType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(13, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(13, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType sType() {
            Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
            return MethodType.methodType(Object.class, parameters);
        }

        private static int constant12() {
            Linkage linked = Linkage.cells.get(14);
            if (linked == null) {
                try {
                    linked = Linkage.keep(14,
                            Linkage.constant(sHandle(), MethodHandles.lookup(), "qqV", int.class, "\u9077\uea64"),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(14, null, error);
                }
            }
            return (int) linked.get();
        }
    }

    // Lazily linked values, cached once per cell; a linkage failure is cached and rethrown on every read.
    private static final class Linkage {
        /**
         * Slots 0 to 11 serve the outer class and slots 12 to 14 serve `IIII`. Any index of 15 or
         * above would throw.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // `compareAndSet` means the first stored result wins under a race. Reading back
            // returns that winner, which may not be the value this caller built.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                // The same error instance is thrown on every read, so its stack trace is the one
                // from the first failure.
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // Accepts only a `CallSite` whose target type equals `arguments[2]`. Any other
                // result becomes an error.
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
                // The bootstrap must take at least two parameters, with a `Lookup` first. This
                // matches the `(Lookup, name, type, encoded)` argument order used by every caller.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The decoder's boxed result is passed through an identity handle of the requested
                // type, `arguments[2]`. That unboxes it, and a mismatched type throws and is
                // wrapped below.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // If the cause is already a `LinkageError`, it is returned directly. Otherwise the
            // exception type picks the error: access → `IllegalAccessError`, missing method or
            // field → the matching no-such error, anything else → `IncompatibleClassChangeError`.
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
            // Keeps the underlying cause if there is one, otherwise the reflective exception
            // itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // Generics erase the cast to `T`, so any throwable, checked or not, is rethrown
            // without being declared.
            throw (T) thrown;
        }
    }

    static final double PUSH_MARGIN = 2.5;
    static final double RADIUS_FACTOR = 1.5;
    /**
     * Half-length of a barrier wall on each side of its anchor, giving 400 blocks end to end.
     */
    static final double SIDE_RANGE = 200.0;
    /**
     * How far above `spawnY` a barrier's hit box reaches. The bottom is fixed at 6 below.
     */
    static final double UP_RANGE = 30.0;
    /**
     * Passed to `Il1l.do__4` for each barrier hit, in the same position where beacons pass
     * `PUSH_STRENGTH`.
     */
    static final float BARRIER_DAMAGE = 6.0F;
}
