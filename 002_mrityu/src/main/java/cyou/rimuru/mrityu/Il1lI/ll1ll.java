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

public final class ll1ll {
    static final double SYNC_RANGE = 512.0D;
    private static MinecraftServer currentServer;
    private static final double NEAR_RANGE = 64.0D;
    private static int readyTick;
    private static boolean initialized;
    private static int chargeLevel;
    private static long lastChargeTick;
    private static boolean decayActive;
    private static long nextDecayTick;
    private static final Map<UUID, Long> chargers = new HashMap<>();
    private static final Map<UUID, Long> lastWarnTick = new HashMap<>();
    private static long fightStartTick = constant$0();
    private static boolean bossSpawnRequested;
    private static final Set<UUID> notifiedPlayers = new HashSet<>();
    private static II1l activeBoss;
    private static final Map<UUID, class_243> pendingBossPositions = new HashMap<>();
    private static long nextEventTick = constant$1();

    private ll1ll() {
    }

    public static void do_() {
        ServerLifecycleEvents.SERVER_STARTED.register(ll1ll::reset);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> reset(null));
        ServerTickEvents.END_SERVER_TICK.register(ll1ll::onServerTick);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> !isProtectedEntity(entity));
    }

    private static void reset(MinecraftServer server) {
        currentServer = server;
        readyTick = server == null ? 0 : server.method_3780() + 20;
        initialized = false;
        chargeLevel = 0;
        lastChargeTick = 0L;
        decayActive = false;
        nextDecayTick = 0L;
        chargers.clear();
        lastWarnTick.clear();
        fightStartTick = constant$2();
        bossSpawnRequested = false;
        notifiedPlayers.clear();
        activeBoss = null;
        pendingBossPositions.clear();
        lll1l.do_();
        nextEventTick = constant$3();
        lastBlockMask = -1;
        lastTargetId = Integer.MIN_VALUE;
        lastMask = -1;
        lastChargeLevel = -1;
        lastPhase = -1;
        lastVisiblePlayers.clear();
        ll1l1.do_();
    }

    static boolean allowAction(class_3222 player, class_2338 pos) {
        class_3218 world = (class_3218) player.method_37908();
        ll11I data = ll11I.do_(world.method_8503());
        if (world.method_27983() != class_1937.field_25179 || !data.do__2() || ll1l1.do__2()
            || !pos.equals(ll11l.do__2(data.do__3()))) {
            return false;
        }
        if (isFightRelevant(world, data)) {
            warnPlayer(player, world, pos, world.method_8510());
            return false;
        }
        return true;
    }

    static void handleCharge(class_3222 player, class_1799 stack, int usingDuration) {
        class_3218 world = (class_3218) player.method_37908();
        ll11I data = ll11I.do_(world.method_8503());
        long time = world.method_8510();
        class_2338 nexusPos = data.do__2() ? ll11l.do__2(data.do__3()) : null;
        if (nexusPos == null
            || ll1l1.do__2()
            || world.method_27983() != class_1937.field_25179
            || player.method_5707(class_243.method_24953(nexusPos)) > 36.0D) {
            player.method_6021();
            return;
        }
        if (isFightRelevant(world, data)) {
            warnPlayer(player, world, nexusPos, time);
            player.method_6021();
            return;
        }

        chargers.put(player.method_5667(), time);
        lastChargeTick = time;
        decayActive = false;
        if ((usingDuration % 4) != 0) {
            return;
        }
        chargeLevel = Math.min(64, chargeLevel + 1);
        resetBlock(world, nexusPos);
        sendSound(world, nexusPos, llllI.l1I, 1.0F);
        int step = ll11l.int__2(chargeLevel);
        boolean hitMilestone = step > 0 && chargeLevel == ll11l.if__3(step - 1);
        if (hitMilestone) {
            sendSound(world, nexusPos, llllI.do__2[step - 1], 1.5F);
        }
        if (chargeLevel == 1 || (hitMilestone && step < 12)) {
            sendSound(world, nexusPos, llllI.l1l, 1.0F);
        }
        if (chargeLevel >= 64) {
            completeCharge(player, stack, world, data, time);
        }
    }

    private static boolean isFightRelevant(class_3218 world, ll11I data) {
        return fightStartTick >= 0L
            || data.do__4() >= 0L
            || !IllI.do__10().isEmpty()
            || lll1l.do__2()
            || l111.do__21(world);
    }

    private static void warnPlayer(class_3222 player, class_3218 world, class_2338 pos, long gameTime) {
        Long last = lastWarnTick.get(player.method_5667());
        if (last != null && gameTime - last < constant$4()) {
            return;
        }
        lastWarnTick.put(player.method_5667(), gameTime);
        playSound(world, pos, llllI.III1, 1.0F);
        player.method_7353(class_2561.method_43471(constant$5()), true);
    }

    private static void completeCharge(class_3222 player, class_1799 stack, class_3218 world, ll11I data, long time) {
        if (!player.method_31549().field_7477) {
            stack.method_7934(1);
        }
        for (UUID uuid : chargers.keySet()) {
            class_3222 other = world.method_8503().method_3760().method_14602(uuid);
            if (other != null && other != player && other.method_6115()
                && other.method_6030().method_7909() instanceof l1III) {
                other.method_6021();
            }
        }
        player.method_6021();
        chargers.clear();
        chargeLevel = 0;
        decayActive = false;
        fightStartTick = time;
        bossSpawnRequested = false;
        activeBoss = null;
        nextEventTick = time + constant$6() + constant$7();
        notifiedPlayers.clear();
        data.do__7(time, player.method_5667());
        notifyNearbyPlayers(world, data);
        MrityuDemo.LOGGER.info(constant$8(), player.method_5477().getString(), time);
    }

    private static void onServerTick(MinecraftServer server) {
        if (server != currentServer) {
            reset(server);
        }
        class_3218 world = server.method_30002();
        ll11I data = ll11I.do_(server);
        long time = world.method_8510();
        if (!initialized && server.method_3780() >= readyTick) {
            initialized = true;
            if (lll1l.do__17(world)) {
                for (II1l boss : IllI.do__10()) {
                    if (boss.do__8() == world && ll11l.do__5(boss.do__11(), NEAR_RANGE)) {
                        pendingBossPositions.put(boss.do__2(), surfacePosition(world, boss.do__11()));
                    }
                }
            }
            if (data.do__4() >= 0L && fightStartTick < 0L) {
                startFight(world, data);
            }
        }

        boolean bossActive = anyBossReady();
        ll1l1.do__3(
            world,
            data,
            time,
            bossActive,
            fightStartTick >= 0L,
            computeMask(time, bossActive)
        );
        if (data.do__2()) {
            if ((time % constant$9()) == 0L && (chargeLevel > 0 || time < nextEventTick)) {
                ll1l1.do__9(world);
            }
            updateCharge(world, data, time);
            updateFight(world, data, time);
            bossActive = anyBossReady();
        }
        int mask = computeMask(time, bossActive);
        if (data.do__2()) {
            updateBlockMasks(world, data.do__3(), mask, (time % constant$10()) == 0L);
        }
        syncClients(world, data, time, mask, computePhase(bossActive));
    }

    private static void startFight(class_3218 world, ll11I data) {
        if (IllI.do__10().isEmpty()) {
            II1l spawned = spawnBoss(world, data.do__2() ? data.do__3() : ll11l.do_(world.method_31607()));
            if (spawned != null) {
                pendingBossPositions.put(spawned.do__2(), surfacePosition(world, spawned.do__11()));
            }
        }
        data.do__8();
    }

    private static class_243 surfacePosition(class_3218 world, class_243 spawn) {
        int y = world.method_8624(
            class_2902.class_2903.field_13203,
            class_3532.method_15357(spawn.field_1352),
            class_3532.method_15357(spawn.field_1350)
        );
        return new class_243(spawn.field_1352, Math.max(spawn.field_1351, y + 2.0D), spawn.field_1350);
    }

    private static boolean anyBossReady() {
        for (II1l boss : IllI.do__10()) {
            if (boss.new__2()) {
                return true;
            }
        }
        return false;
    }

    private static void updateCharge(class_3218 world, ll11I data, long gameTime) {
        chargers.values().removeIf(expiry -> expiry < gameTime);
        if (chargeLevel <= 0 || fightStartTick >= 0L || !chargers.isEmpty() || gameTime - lastChargeTick < constant$11()) {
            return;
        }
        class_2338 pos = ll11l.do__2(data.do__3());
        if (!decayActive) {
            decayActive = true;
            nextDecayTick = gameTime;
            sendSound(world, pos, llllI.IIII, 1.2F);
        }
        if (gameTime < nextDecayTick) {
            return;
        }
        nextDecayTick = gameTime + constant$12();
        int previousStep = ll11l.int__2(chargeLevel);
        chargeLevel--;
        resetBlock(world, pos);
        int nextStep = ll11l.int__2(chargeLevel);
        if (nextStep < previousStep) {
            sendSound(world, pos, llllI.l11, 1.0F);
        }
        if (chargeLevel <= 0) {
            chargeLevel = 0;
            decayActive = false;
        }
    }

    private static void updateFight(class_3218 world, ll11I data, long gameTime) {
        if (fightStartTick < 0L) {
            return;
        }
        long elapsed = gameTime - fightStartTick;
        if (elapsed >= constant$13()) {
            fightStartTick = constant$14();
            activeBoss = null;
            notifiedPlayers.clear();
            return;
        }
        notifyNearbyPlayers(world, data);
        if (!bossSpawnRequested && elapsed >= constant$15()) {
            bossSpawnRequested = true;
            activeBoss = spawnBoss(world, data.do__3());
            data.do__8();
        }
        if (bossSpawnRequested && elapsed <= constant$16()) {
            lll1l.do__3(world, data.do__3(), elapsed, activeBoss);
        }
        if (elapsed >= constant$17()) {
            activeBoss = null;
        }
    }

    public static boolean do__12(II1l boss) {
        return activeBoss != null && activeBoss == boss;
    }

    public static class_243 do__13(II1l boss) {
        class_243 position = pendingBossPositions.remove(boss.do__2());
        if (position != null) {
            return position;
        }
        if (!do__12(boss) || fightStartTick < 0L) {
            return null;
        }
        return lll1l.do__11(boss.do__8().method_8510() - fightStartTick);
    }

    private static II1l spawnBoss(class_3218 world, int index) {
        class_243 spawn = ll11l.do__3(index);
        int minChunkX = class_3532.method_15357(spawn.field_1352) >> 4;
        int minChunkZ = class_3532.method_15357(spawn.field_1350) >> 4;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                world.method_8497(minChunkX + dx, minChunkZ + dz);
            }
        }
        II1l boss = IllI.do__7(world, spawn, ll11l.do__4());
        MrityuDemo.LOGGER.info(
            constant$18(),
            boss == null ? constant$19() : constant$20()
        );
        return boss;
    }

    private static void notifyNearbyPlayers(class_3218 world, ll11I data) {
        I1l11 sync = null;
        for (class_3222 player : world.method_18456()) {
            if (!ll11l.do__5(player.method_19538(), SYNC_RANGE) || !notifiedPlayers.add(player.method_5667())) {
                continue;
            }
            if (sync == null) {
                sync = createPacket(world, data);
            }
            RimuNet.send(player, sync);
        }
    }

    private static I1l11 createPacket(class_3218 world, ll11I data) {
        int index = data.do__3();
        UUID holderId = data.do__5();
        class_3222 holder = holderId == null ? null : world.method_8503().method_3760().method_14602(holderId);
        class_243 fromPos = ll11l.do__3(index);
        class_243 tiltPoint = ll11l.if_(index);
        return new I1l11(
            SkillSet.indexOf(lI1I.catch_),
            holder == null ? -1 : holder.method_5628(),
            fromPos.field_1352,
            fromPos.field_1351,
            fromPos.field_1350,
            tiltPoint.field_1352,
            tiltPoint.field_1351,
            tiltPoint.field_1350,
            ll11l.do__4(),
            fightStartTick,
            new int[]{index},
            0,
            1.0F,
            1.0F
        );
    }

    private static int computeMask(long gameTime, boolean force) {
        if (fightStartTick >= 0L) {
            long floor = gameTime - fightStartTick - constant$21();
            long roof = gameTime - fightStartTick - constant$22();
            return lowBits(floor, 12) | (lowBits(roof, 8) << 16);
        }
        if (force) {
            return 16715775;
        }
        return (1 << ll11l.int__2(chargeLevel)) - 1;
    }

    private static int lowBits(long elapsed, int count) {
        long shown = elapsed + 1L;
        return shown <= 0L ? 0 : (shown >= count ? (1 << count) - 1 : (1 << (int) shown) - 1);
    }

    private static int computePhase(boolean bossActive) {
        if (fightStartTick >= 0L) {
            return 2;
        }
        if (bossActive) {
            return 3;
        }
        return chargeLevel > 0 ? 1 : 0;
    }

    private static void updateBlockMasks(class_3218 world, int index, int mask, boolean force) {
        if (mask == lastBlockMask && !force) {
            return;
        }
        lastBlockMask = mask;
        LongOpenHashSet chunks = new LongOpenHashSet();
        Il1I.do__7(() -> {
            class_2338.class_2339 pos = new class_2338.class_2339();
            for (int side = 0; side < 24; side++) {
                boolean visible = ((mask >> (side >> 1)) & 1) != 0;
                for (int half = 0; half < 2; half++) {
                    class_2338 root = ll11l.do__16(side, half, 0, index);
                    class_1923 chunk = new class_1923(root);
                    if (world.method_14178().method_21730(chunk.field_9181, chunk.field_9180) == null) {
                        continue;
                    }
                    List<class_3222> watchers = !world.method_39425(chunk.method_8324())
                        ? world.method_14178().field_17254.method_17210(chunk, false) : List.of();
                    for (int y = 0; y < 45; y++) {
                        pos.method_10103(root.method_10263(), root.method_10264() + y, root.method_10260());
                        if (setFlag(world, pos, ll1II.try_, visible) && !watchers.isEmpty()) {
                            class_2626 update = new class_2626(pos.method_10062(), world.method_8320(pos));
                            for (class_3222 watcher : watchers) {
                                watcher.field_13987.method_14364(update);
                            }
                            chunks.add(chunk.method_8324());
                        }
                    }
                }
            }
            for (int group = 0; group < 8; group++) {
                boolean visible = ((mask >> (16 + group)) & 1) != 0;
                for (class_2338 root : ll11l.do__19(group, index)) {
                    if (world.method_14178().method_21730(root.method_10263() >> 4, root.method_10260() >> 4) == null) {
                        continue;
                    }
                    setFlag(world, root, ll1II.new_, visible);
                }
            }
        });
        if (!chunks.isEmpty()) {
            ll1l1.do__4(world, chunks.toLongArray());
        }
    }

    private static boolean setFlag(class_3218 world, class_2338 pos, class_2248 block, boolean visible) {
        class_2680 state = world.method_8320(pos);
        if (!state.method_27852(block) || state.method_11654(ll1Il.do_) == visible) {
            return false;
        }
        world.method_8652(pos, state.method_11657(ll1Il.do_, visible), 2);
        return true;
    }

    private static int lastBlockMask = -1;
    private static int lastTargetId = Integer.MIN_VALUE;
    private static int lastMask = -1;
    private static int lastChargeLevel = -1;
    private static int lastPhase = -1;
    private static final Set<UUID> lastVisiblePlayers = new HashSet<>();

    private static void syncClients(class_3218 world, ll11I data, long gameTime, int mask, int phase) {
        int target = data.do__2() ? data.do__3() : -1;
        boolean changed = target != lastTargetId
            || mask != lastMask
            || chargeLevel != lastChargeLevel
            || phase != lastPhase;
        boolean periodic = (gameTime % constant$23()) == 0L;
        I11II packet = null;
        Set<UUID> nowNear = new HashSet<>();
        for (class_3222 player : world.method_18456()) {
            if (!ll11l.do__5(player.method_19538(), SYNC_RANGE)) {
                continue;
            }
            nowNear.add(player.method_5667());
            if (changed || periodic || !lastVisiblePlayers.contains(player.method_5667())) {
                if (packet == null) {
                    packet = new I11II(target, mask, chargeLevel, phase);
                }
                RimuNet.send(player, packet);
            }
        }
        lastVisiblePlayers.clear();
        lastVisiblePlayers.addAll(nowNear);
        lastTargetId = target;
        lastMask = mask;
        lastChargeLevel = chargeLevel;
        lastPhase = phase;
    }

    private static boolean isProtectedEntity(class_1309 entity) {
        if (fightStartTick < 0L || !(entity instanceof class_3222 player)
            || player.method_37908().method_27983() != class_1937.field_25179) {
            return false;
        }
        long elapsed = player.method_37908().method_8510() - fightStartTick;
        return elapsed >= 0L && elapsed < constant$24()
            && (ll11l.do__5(player.method_19538(), NEAR_RANGE)
            || ll1l1.do__10(player.method_23317(), player.method_23321()));
    }

    private static void resetBlock(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_27852(ll1II.byte_)) {
            Il1I.do__7(() -> world.method_8652(pos, state.method_28493(ll1lI.do_), 2));
        }
    }

    private static void playSound(class_3218 world, class_2338 pos, class_3414 sound, float volume) {
        world.method_43128(
            null,
            pos.method_10263() + 0.5D,
            pos.method_10264() + 0.5D,
            pos.method_10260() + 0.5D,
            sound,
            class_3419.field_15245,
            volume,
            1.0F
        );
    }

    private static void sendSound(class_3218 world, class_2338 pos, class_3414 sound, float volume) {
        double x = pos.method_10263() + 0.5D;
        double y = pos.method_10264() + 0.5D;
        double z = pos.method_10260() + 0.5D;
        double range = sound.method_43044(volume);
        double low = 6.0D;
        class_2767 packet = new class_2767(
            class_7923.field_41172.method_47983(sound),
            class_3419.field_15245,
            x,
            y,
            z,
            volume,
            1.0F,
            world.method_8409().method_43055()
        );
        for (class_3222 player : world.method_18456()) {
            double distance = player.method_5649(x, y, z);
            if (distance <= range * range && distance > low * low) {
                player.field_13987.method_14364(packet);
            }
        }
    }

    // Decodes an obfuscated constant; the key depends on the calling class name and the requested name.
    private static Object ZM(MethodHandles.Lookup lookup, String name, Class type, String data) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xbd4aa689;
        char[] chars = data.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            key = key * 1103515245 + 12345;
            chars[index] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static long constant$0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(ll1ll.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static long constant$1() {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$5() {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$8() {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$9() {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$10() {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$11() {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$12() {
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$13() {
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$14() {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(15, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$15() {
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(16, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$16() {
        Linkage$ linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage$.keep(17,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(17, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$17() {
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$18() {
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$19() {
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$20() {
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$21() {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$22() {
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$23() {
        Linkage$ linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(24, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$24() {
        Linkage$ linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(25, null, error);
            }
        }
        return (long) linked.get();
    }

    // Caches each resolved constant or its linkage failure in a fixed cell.
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(26);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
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
