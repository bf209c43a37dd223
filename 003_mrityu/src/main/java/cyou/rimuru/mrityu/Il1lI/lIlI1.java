package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.Il1I;
import cyou.rimuru.mrityu.boss.IllI;
import cyou.rimuru.mrityu.boss.l111;
import cyou.rimuru.mrityu.boss.lI1I;
import cyou.rimuru.rimulib.net.RimuNet;
import cyou.rimuru.rimulib.skill.SkillSet;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2626;
import net.minecraft.class_2680;
import net.minecraft.class_2767;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Coordinates the charge ritual at the summoning point and the boss fight that follows. */
public final class lIlI1 {

    static final double BROADCAST_RANGE = 512.0;
    private static final double NEAR_RANGE = 64.0;
    private static final int RECHARGE_TICKS = 20;
    private static final double MIN_SOUND_RANGE = 6.0;
    private static final int MAX_CHARGE = 40;

    private static final int SPAWN_CHANCE = 100;
    private static final int START_DELAY_TICKS = 20;
    private static final int RETRY_TICKS = 10;
    private static final int PULSE_TICKS = 20;
    private static final int MAX_SOUND_LIMIT = 200;
    private static final double SPAWN_HEIGHT_OFFSET = 2.0;

    private static final int MAX_LEVEL = 12;
    private static final int LIGHT_BITS = 16;
    private static final int MASK_12 = (1 << MAX_LEVEL) - 1;
    private static final int MASK_8 = (1 << (LIGHT_BITS >>> 1)) - 1;
    private static final int ALL_LIGHTS = (MASK_8 << LIGHT_BITS) | MASK_12;

    private static MinecraftServer currentServer;
    private static int warmupEndTick;
    private static boolean initialized;
    private static int charge;
    private static long lastChargeTick;
    private static boolean draining;
    private static long nextDrainTick;
    private static final Map<UUID, Long> chargingPlayers = new HashMap<>();
    private static final Map<UUID, Long> lastHintTick = new HashMap<>();
    private static long fightStartTick = initialFightStart();
    private static boolean bossSpawned;
    private static final Set<UUID> notifiedPlayers = new HashSet<>();
    private static II1l activeBoss;
    private static final Map<UUID, class_243> bossSpawnPositions = new HashMap<>();
    private static long nextEventTick = initialEventTick();
    private static int lastLightMask = -1;
    private static int lastTargetId = Integer.MIN_VALUE;
    private static int lastStateA = -1;
    private static int lastCharge = -1;
    private static int lastStateB = -1;
    private static final Set<UUID> hintedPlayers = new HashSet<>();

    private lIlI1() {
    }

    /** Registers the server lifecycle, tick and damage handlers. */
    public static void do_() {
        ServerLifecycleEvents.SERVER_STARTED.register(lIlI1::reset);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> reset(null));
        ServerTickEvents.END_SERVER_TICK.register(lIlI1::onServerTick);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> !isProtected(entity));
    }

    private static void reset(MinecraftServer server) {
        currentServer = server;
        warmupEndTick = server == null ? 0 : server.method_3780() + START_DELAY_TICKS;
        initialized = false;
        charge = 0;
        lastChargeTick = 0;
        draining = false;
        nextDrainTick = 0;
        chargingPlayers.clear();
        lastHintTick.clear();
        fightStartTick = clearedFightStart();
        bossSpawned = false;
        notifiedPlayers.clear();
        activeBoss = null;
        bossSpawnPositions.clear();
        lIIl1.do_();
        nextEventTick = clearedEventTick();
        lastLightMask = -1;
        lastTargetId = Integer.MIN_VALUE;
        lastStateA = -1;
        lastCharge = -1;
        lastStateB = -1;
        hintedPlayers.clear();
        lIllI.do_();
    }

    /** Returns whether charging may start at the given position; shows a hint while the ritual is blocked. */
    static boolean checkInteract(class_3222 player, class_2338 pos) {
        class_3218 overworld = player.method_51469();
        lIlll state = lIlll.do_(overworld.method_8503());
        if (overworld.method_27983() == class_1937.field_25179
                && state.do__2() && !lIllI.do__2()
                && pos.equals(lIll1.do__2(state.do__3()))) {
            if (shouldTick(overworld, state)) {
                showHint(player, overworld, pos, overworld.method_75260());
                return false;
            }
            return true;
        }
        return false;
    }

    /** Advances the shared charge while a player keeps using the item at the charge point. */
    static void tryCharge(class_3222 player, class_1799 itemStack, int remainingUseTicks) {
        class_3218 overworld = player.method_51469();
        lIlll state = lIlll.do_(overworld.method_8503());
        long tick = overworld.method_75260();
        class_2338 chargePos = state.do__2()
                ? lIll1.do__2(state.do__3()) : null;
        if (chargePos == null || lIllI.do__2()
                || overworld.method_27983() != class_1937.field_25179
                || player.method_5707(class_243.method_24953(chargePos)) > 36.0) {
            player.method_6021();
            return;
        }
        if (shouldTick(overworld, state)) {
            showHint(player, overworld, chargePos, tick);
            player.method_6021();
            return;
        }

        chargingPlayers.put(player.method_5667(), tick);
        lastChargeTick = tick;
        draining = false;
        if ((remainingUseTicks % 4) != 0) {
            return;
        }
        charge = Math.min(64, charge + 1);
        resetBlock(overworld, chargePos);

        broadcastSound(overworld, chargePos, lIIIl.l1I, 1.0f);

        int level = lIll1.int__2(charge);
        boolean levelStart = level > 0 && charge == (lIll1.if__3(level - 1));
        if (levelStart) {
            broadcastSound(overworld, chargePos, lIIIl.do__2[level - 1], 1.5f);
        }

        if (charge == 1 || (levelStart && level < MAX_LEVEL)) {
            broadcastSound(overworld, chargePos, lIIIl.l1l, 1.0f);
        }

        if (charge >= 64) {
            completeCharge(player, itemStack, overworld, state, tick);
        }
    }

    private static boolean shouldTick(class_3218 world, lIlll state) {
        return fightStartTick >= 0 || state.do__4() >= 0
                || !IllI.do__10().isEmpty() || lIIl1.do__2()
                || l111.do__21(world);
    }

    private static void showHint(class_3222 player, class_3218 world, class_2338 pos, long tick) {
        Long lastHint = lastHintTick.get(player.method_5667());
        if (lastHint != null && tick - lastHint < hintCooldown()) {
            return;
        }
        lastHintTick.put(player.method_5667(), tick);
        playSound(world, pos, lIIIl.III1, 1.0f);
        player.method_7353(class_2561.method_43471(hintKey()), true);
    }

    private static void completeCharge(class_3222 player, class_1799 itemStack, class_3218 overworld,
            lIlll state, long tick) {
        if (!player.method_31549().field_7477) {
            itemStack.method_7934(1);
        }
        for (UUID id : chargingPlayers.keySet()) {
            class_3222 other = overworld.method_8503().method_3760().method_14602(id);
            if (other != null && other != player && other.method_6115()
                    && other.method_6030().method_7909() instanceof l1III) {
                other.method_6021();
            }
        }
        player.method_6021();
        chargingPlayers.clear();
        charge = 0;
        draining = false;
        fightStartTick = tick;
        bossSpawned = false;
        activeBoss = null;
        nextEventTick = tick + eventDelay() + eventExtraDelay();
        notifiedPlayers.clear();
        state.do__7(tick, player.method_5667());
        notifyNearby(overworld, state);
        MrityuDemo.LOGGER.info(chargeLogFormat(), player.method_5477().getString(), tick);
    }

    private static void onServerTick(MinecraftServer server) {
        if (server != currentServer) {
            reset(server);
        }
        class_3218 overworld = server.method_30002();
        lIlll state = lIlll.do_(server);
        long tick = overworld.method_75260();
        if (!initialized && server.method_3780() >= warmupEndTick) {
            initialized = true;
            if (!state.do__2()) {
                state.do__6(lIll1.do_(overworld.method_31607()));
            }
            if (lIIl1.do__17(overworld)) {
                for (II1l boss : IllI.do__10()) {
                    if (boss.do__8() == overworld
                            && lIll1.do__5(boss.do__11(), NEAR_RANGE)) {
                        bossSpawnPositions.put(boss.do__2(),
                                surfacePos(overworld, boss.do__11()));
                    }
                }
            }
            if (state.do__4() >= 0 && fightStartTick < 0) {
                trySpawnBoss(overworld, state);
            }
        }
        boolean bossPending = hasPendingBoss();
        lIllI.do__3(overworld, state, tick, bossPending, fightStartTick >= 0, computeMask(tick, bossPending));

        if (state.do__2()) {
            if ((tick % refreshInterval()) == 0 && (charge > 0 || tick < nextEventTick)) {
                lIllI.do__9(overworld);
            }
            drainCharge(overworld, state, tick);
            updateFight(overworld, state, tick);
            bossPending = hasPendingBoss();
        }

        int lightMask = computeMask(tick, bossPending);
        if (state.do__2()) {
            updateLights(overworld, state.do__3(), lightMask, (tick % lightRefreshInterval()) == 0);
        }
        syncDisplay(overworld, state, tick, lightMask, phaseOf(bossPending));
    }

    private static void trySpawnBoss(class_3218 overworld, lIlll state) {
        if (IllI.do__10().isEmpty()) {
            II1l spawnedBoss = spawnBoss(overworld,
                    state.do__2()
                            ? state.do__3() : lIll1.do_(overworld.method_31607()));
            if (spawnedBoss != null) {
                bossSpawnPositions.put(spawnedBoss.do__2(),
                        surfacePos(overworld, spawnedBoss.do__11()));
            }
        }
        state.do__8();
    }

    private static class_243 surfacePos(class_3218 world, class_243 pos) {
        int floatSurface = world.method_8624(class_2902.class_2903.field_13203,
                class_3532.method_15357(pos.field_1352), class_3532.method_15357(pos.field_1350));
        return new class_243(pos.field_1352, Math.max(pos.field_1351, floatSurface + SPAWN_HEIGHT_OFFSET), pos.field_1350);
    }

    private static boolean hasPendingBoss() {
        for (II1l boss : IllI.do__10()) {
            if (boss.new__2()) {
                return true;
            }
        }
        return false;
    }

    private static void drainCharge(class_3218 world, lIlll state, long tick) {
        chargingPlayers.values().removeIf(lastCharge -> lastCharge < tick);
        if (charge <= 0 || fightStartTick >= 0 || !chargingPlayers.isEmpty()
                || (tick - lastChargeTick) < drainDelay()) {
            return;
        }
        class_2338 chargePos = lIll1.do__2(state.do__3());
        if (!draining) {
            draining = true;
            nextDrainTick = tick;
            broadcastSound(world, chargePos, lIIIl.IIII, 1.2f);
        }
        if (tick < nextDrainTick) {
            return;
        }
        nextDrainTick = tick + drainInterval();
        int previousLevel = lIll1.int__2(charge);
        charge--;
        resetBlock(world, chargePos);
        if (lIll1.int__2(charge) < previousLevel) {
            broadcastSound(world, chargePos, lIIIl.l11, 1.0f);
        }
        if (charge <= 0) {
            charge = 0;
            draining = false;
        }
    }

    private static void updateFight(class_3218 overworld, lIlll state, long tick) {
        if (fightStartTick < 0) {
            return;
        }
        long elapsed = tick - fightStartTick;
        if (elapsed >= fightDuration()) {
            fightStartTick = endedFightStart();
            activeBoss = null;
            notifiedPlayers.clear();
            return;
        }
        notifyNearby(overworld, state);
        if (!bossSpawned && elapsed >= bossSpawnDelay()) {
            bossSpawned = true;
            activeBoss = spawnBoss(overworld,
                    state.do__3());
            state.do__8();
        }
        if (bossSpawned && elapsed <= fightEffectsEnd()) {
            lIIl1.do__3(overworld, state.do__3(), elapsed, activeBoss);
        }
        if (elapsed >= bossReleaseTime()) {
            activeBoss = null;
        }
    }

    /** Whether the given boss is the one summoned by the current fight. */
    public static boolean isActiveBoss(II1l boss) {
        return activeBoss != null && activeBoss == boss;
    }

    public static class_243 takeSpawnPosition(II1l boss) {
        class_243 recorded = bossSpawnPositions.remove(boss.do__2());
        if (recorded != null) {
            return recorded;
        }
        if (!isActiveBoss(boss) || fightStartTick < 0) {
            return null;
        }
        return lIIl1.do__11(boss.do__8().method_75260() - fightStartTick);
    }

    private static II1l spawnBoss(class_3218 overworld, int lecternIndex) {
        class_243 pos = lIll1.do__3(lecternIndex);
        int chunkX = class_3532.method_15357(pos.field_1352) >> 4;
        int chunkZ = class_3532.method_15357(pos.field_1350) >> 4;
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                overworld.method_8497(chunkX + x, chunkZ + z);
            }
        }

        II1l boss = IllI.do__7(overworld, pos, lIll1.do__4());
        MrityuDemo.LOGGER.info(spawnLogFormat(), boss == null ? spawnLogMissing() : spawnLogPresent());
        return boss;
    }

    private static void notifyNearby(class_3218 overworld, lIlll state) {
        I1l11 sync = null;
        for (class_3222 player : overworld.method_18456()) {
            if (!lIll1.do__5(player.method_73189(), BROADCAST_RANGE)) {
                continue;
            }
            if (notifiedPlayers.add(player.method_5667())) {
                if (sync == null) {
                    sync = createSnapshot(overworld, state);
                }
                RimuNet.send(player, sync);
            }
        }
    }

    private static I1l11 createSnapshot(class_3218 overworld, lIlll state) {
        int lecternIndex = state.do__3();
        UUID summonerId = state.do__5();
        class_3222 summoner = summonerId == null
                ? null : overworld.method_8503().method_3760().method_14602(summonerId);
        class_243 pos = lIll1.do__3(lecternIndex);
        class_243 departure = lIll1.if_(lecternIndex);
        return new I1l11(
                SkillSet.indexOf(lI1I.catch_),
                summoner == null ? -1 : summoner.method_5628(),
                pos.field_1352, pos.field_1351, pos.field_1350,
                departure.field_1352, departure.field_1351, departure.field_1350,
                lIll1.do__4(),
                fightStartTick, new int[]{lecternIndex},
                0, 1.0f, 1.0f);
    }

    private static int computeMask(long tick, boolean bossPending) {
        if (fightStartTick >= 0) {
            return bitsFor(tick - fightStartTick - innerLightDelay(), MAX_LEVEL)
                    | (bitsFor(tick - fightStartTick - outerLightDelay(), 8)
                    << LIGHT_BITS);
        }
        if (bossPending) {
            return ALL_LIGHTS;
        }
        return (1 << lIll1.int__2(charge)) - 1;
    }

    private static int bitsFor(long held, int capacity) {
        long lit = held + 1;
        if (lit <= 0) {
            return 0;
        }
        if (lit >= capacity) {
            return (1 << capacity) - 1;
        }
        return (1 << (int) lit) - 1;
    }

    private static int phaseOf(boolean bossPending) {
        if (fightStartTick >= 0) {
            return 2;
        }
        if (bossPending) {
            return 3;
        }
        return charge > 0 ? 1 : 0;
    }

    private static void updateLights(class_3218 world, int lecternIndex, int mask, boolean force) {
        if (mask == lastLightMask && !force) {
            return;
        }
        lastLightMask = mask;
        LongOpenHashSet changedChunks = new LongOpenHashSet();
        Il1I.do__7(() -> {
            class_2338.class_2339 cursor = new class_2338.class_2339();
            for (int index = 0; index < 24; index++) {
                boolean lit = ((mask >> (index >> 1)) & 1) != 0;
                for (int floor = 0; floor < 2; floor++) {
                    class_2338 anchor = lIll1.do__16(index, floor,
                            0, lecternIndex);
                    class_1923 chunk = new class_1923(anchor);
                    if (world.method_14178().method_21730(
                            chunk.field_9181, chunk.field_9180) == null) {
                        continue;
                    }
                    List<class_3222> viewers = !world.method_39425(chunk.method_8324())
                            ? ((List<class_3222>) (List<?>) world.method_14178().field_17254.method_17210(
                                    chunk, false)) : List.of();
                    for (int height = 0; height < 45; height++) {
                        cursor.method_10103(anchor.method_10263(),
                                anchor.method_10264() + height, anchor.method_10260());
                        if (setFlag(world, cursor, lII1l.try_, lit)
                                && !viewers.isEmpty()) {
                            class_2626 update = new class_2626(
                                    cursor.method_10062(), world.method_8320(cursor));
                            for (class_3222 nearby : viewers) {
                                nearby.field_13987.method_14364(update);
                            }
                            changedChunks.add(chunk.method_8324());
                        }
                    }
                }
            }
            for (int index = 0; index < 8; index++) {
                boolean lit = ((mask >> (LIGHT_BITS + index)) & 1) != 0;
                for (class_2338 tip : lIll1.do__19(index, lecternIndex)) {
                    if (world.method_14178().method_21730(
                            tip.method_10263() >> 4, tip.method_10260() >> 4) != null) {
                        setFlag(world, tip, lII1l.new_, lit);
                    }
                }
            }
        });
        if (!changedChunks.isEmpty()) {
            lIllI.do__4(world, changedChunks.toLongArray());
        }
    }

    private static boolean setFlag(class_3218 world, class_2338 pos, class_2248 block, boolean lit) {
        class_2680 state = world.method_8320(pos);
        if (!state.method_27852(block)
                || ((Boolean) state.method_11654(lII11.do__2)) == lit) {
            return false;
        }
        world.method_8652(pos, state.method_11657(lII11.do__2, lit), 2);
        return true;
    }

    private static void syncDisplay(class_3218 world, lIlll state, long tick, int stateA, int stateB) {
        int targetEntityId = state.do__2() ? state.do__3() : -1;
        boolean changed = targetEntityId != lastTargetId || stateA != lastStateA
                || charge != lastCharge || stateB != lastStateB;
        boolean periodic = (tick % syncInterval()) == 0;
        I11II update = null;
        Set<UUID> visible = new HashSet<>();
        for (class_3222 player : world.method_18456()) {
            if (!lIll1.do__5(player.method_73189(), BROADCAST_RANGE)) {
                continue;
            }
            visible.add(player.method_5667());
            if (!changed && !periodic && hintedPlayers.contains(player.method_5667())) {
                continue;
            }
            if (update == null) {
                update = new I11II(targetEntityId, stateA, charge, stateB);
            }
            RimuNet.send(player, update);
        }
        hintedPlayers.clear();
        hintedPlayers.addAll(visible);
        lastTargetId = targetEntityId;
        lastStateA = stateA;
        lastCharge = charge;
        lastStateB = stateB;
    }

    private static boolean isProtected(class_1309 entity) {
        if (fightStartTick < 0 || !(entity instanceof class_3222 player)
                || player.method_51469().method_27983() != class_1937.field_25179) {
            return false;
        }
        long elapsed = player.method_51469().method_75260() - fightStartTick;
        if (elapsed < 0 || elapsed >= protectionDuration()) {
            return false;
        }
        return lIll1.do__5(player.method_73189(), NEAR_RANGE)
                || lIllI.do__10(player.method_23317(),
                        player.method_23321());
    }

    private static void resetBlock(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_27852(lII1l.byte_)) {
            Il1I.do__7(() -> world.method_8652(
                    pos, state.method_28493(lIlIl.do__2), 2));
        }
    }

    private static void playSound(class_3218 world, class_2338 pos, class_3414 sound, float pitch) {
        world.method_43128(null, pos.method_10263() + 0.5,
                pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                sound, class_3419.field_15245, pitch, 1.0f);
    }

    private static void broadcastSound(class_3218 world, class_2338 pos, class_3414 sound, float pitch) {
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;
        double playingRange = sound.method_43044(pitch);
        double silentRange = MIN_SOUND_RANGE;
        class_2767 packet = new class_2767(
                class_7923.field_41172.method_47983(sound),
                class_3419.field_15245, x, y, z, pitch, 1.0f, world.method_8409().method_43055());

        for (class_3222 player : world.method_18456()) {
            double distSq = player.method_5649(x, y, z);
            if (distSq <= playingRange * playingRange && distSq > silentRange * silentRange) {
                player.field_13987.method_14364(packet);
            }
        }
    }

    /** Bootstrap that decodes an encoded constant for the calling class and name. */
    private static Object j(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x1ba3550c;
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

    private static long initialFightStart() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(lIlI1.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static long initialEventTick() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long clearedFightStart() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long clearedEventTick() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long hintCooldown() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String hintKey() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long eventDelay() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long eventExtraDelay() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String chargeLogFormat() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long refreshInterval() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long lightRefreshInterval() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long drainDelay() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long drainInterval() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long fightDuration() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long endedFightStart() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long bossSpawnDelay() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long fightEffectsEnd() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long bossReleaseTime() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String spawnLogFormat() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String spawnLogMissing() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String spawnLogPresent() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long innerLightDelay() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long outerLightDelay() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long syncInterval() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long protectionDuration() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (long) linked.get();
    }

    /** Lazily linked constant cells; a failed link is cached and rethrown. */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(26);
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

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
