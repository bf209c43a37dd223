package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.MrityuDemo;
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
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * 仪式的总控制器：仪式方块的充能与衰减、仪式期间 BOSS 的唤醒、灯组与 HUD 状态同步，以及仪式期间的伤害拦截。
 */
public final class lI1II {

    /** 向玩家同步仪式状态的距离。 */
    static final double SYNC_RANGE = 512.0;
    /** 仪式期间拦截伤害的距离。 */
    private static final double NEAR_RANGE = 64.0;
    /** 服务器启动后延迟几游戏刻再做首次检查。 */
    private static final int START_DELAY = 20;
    /** 近于此距离的玩家不单独推送音效。 */
    private static final double SOUND_MIN_RANGE = 6.0;
    private static final int WAIT_TICKS = 40;
    private static final int LONG_WAIT_TICKS = 100;
    private static final int RETRY_DELAY = 20;
    private static final int EDGE_BLOCK_RING = 10;
    private static final int RETRY_INTERVAL = 20;
    private static final int RETRY_TICKS = 200;
    private static final double SCALE = 2.0;
    /** 第一组灯的位数。 */
    private static final int PRE_SLOT_LIMIT = 12;
    private static final int MASK_SHIFT = 16;
    private static final int FULL_MASK_12 = (1 << PRE_SLOT_LIMIT) - 1;
    private static final int BYTE_MASK = 0xFF;
    private static final int ALL_LIT_MASK = FULL_MASK_12 | (BYTE_MASK << MASK_SHIFT);

    // ---------------- 每局临时状态 ----------------
    private static MinecraftServer server;
    private static int startTick;
    private static boolean started;

    /** 当前充能级别 [0, 64]。 */
    private static int chargeLevel;
    /** 最近一次仍在充能的游戏刻。 */
    private static long lastChargeTime;
    private static boolean decaying;
    private static long nextDecayTime;
    /** 正在充能的玩家 → 最近一次使用刻。 */
    private static final Map<UUID, Long> chargingPlayers = new HashMap<>();
    /** 上次发送提示的时刻（节流）。 */
    private static final Map<UUID, Long> lastHintTime = new HashMap<>();

    /** 仪式开始的游戏刻；小于 0 表示没有进行中的仪式。 */
    private static long activeStart = initialStart();
    private static boolean bossSpawned;
    /** 已收到本次仪式状态包的玩家。 */
    private static final Set<UUID> sentPlayers = new HashSet<>();
    private static cyou.rimuru.mrityu.boss.II1l activeBoss;
    /** BOSS 的 UUID → 待使用的落点。 */
    private static final Map<UUID, Vec3> pendingSpawns = new HashMap<>();
    private static long endTime = initialEnd();

    // 上一次同步的状态，用于按需更新方块与推送 HUD 包
    private static int lastMask = -1;
    private static int lastBossIndex = Integer.MIN_VALUE;
    private static int lastPhaseA = -1;
    private static int lastChargeShown = -1;
    private static int lastPhaseB = -1;
    private static final Set<UUID> hudPlayers = new HashSet<>();

    private lI1II() {
    }

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTED.register(lI1II::reset);
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> reset(null));
        ServerTickEvents.END_SERVER_TICK.register(lI1II::onServerTick);
        // 仪式期间拦截附近玩家受到的伤害。
        ServerLivingEntityEvents.ALLOW_DAMAGE
                .register((entity, source, amount) -> !shouldBlockDamage(entity));
    }

    private static void reset(MinecraftServer newServer) {
        server = newServer;
        startTick = newServer == null ? 0 : newServer.getTickCount() + START_DELAY;
        started = false;
        chargeLevel = 0;
        lastChargeTime = 0L;
        decaying = false;
        nextDecayTime = 0L;
        chargingPlayers.clear();
        lastHintTime.clear();
        activeStart = resetStart();
        bossSpawned = false;
        sentPlayers.clear();
        activeBoss = null;
        pendingSpawns.clear();
        lIllI.do_();
        endTime = resetEnd();
        lastMask = -1;
        lastBossIndex = Integer.MIN_VALUE;
        lastPhaseA = -1;
        lastChargeShown = -1;
        lastPhaseB = -1;
        hudPlayers.clear();
        lI1Il.do_();
    }

    // ---------------- 充能 ----------------

    static boolean canInteract(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.level();
        lI1I1 data = lI1I1.do_(level.getServer());
        if (level.dimension() != Level.OVERWORLD || !data.do__2()
                || lI1Il.do__2()
                || !pos.equals(lI1lI.do__2(data.do__3()))) {
            return false;
        }
        if (chargeBlocked(level, data)) {
            sendHint(player, level, pos, level.getGameTime());
            return false;
        }
        return true;
    }

    /**
     * 玩家对仪式方块使用物品的每一刻：登记充能、推进充能级别、播放反馈音，充满时激活仪式。
     */
    static void onUseTick(ServerPlayer player, ItemStack stack, int ticks) {
        ServerLevel level = player.level();
        lI1I1 data = lI1I1.do_(level.getServer());
        long now = level.getGameTime();
        BlockPos pos = data.do__2() ? lI1lI.do__2(data.do__3()) : null;
        if (pos == null || lI1Il.do__2()
                || level.dimension() != Level.OVERWORLD
                || player.distanceToSqr(Vec3.atCenterOf(pos)) > 36.0) {
            player.stopUsingItem();
            return;
        }
        if (chargeBlocked(level, data)) {
            sendHint(player, level, pos, now);
            player.stopUsingItem();
            return;
        }

        chargingPlayers.put(player.getUUID(), now);
        lastChargeTime = now;
        decaying = false;

        // 每 4 个使用刻推进一级充能。
        if (ticks % 4 != 0) {
            return;
        }
        chargeLevel = Math.min(64, chargeLevel + 1);
        cycleBlock(level, pos);
        playSoundNearby(level, pos, lII11.l1I, 1f);
        int newHeight = lI1lI.int__2(chargeLevel);
        boolean heightStep = newHeight > 0 && chargeLevel == lI1lI.if__3(newHeight - 1);
        if (heightStep) {
            playSoundNearby(level, pos, lII11.do__2[newHeight - 1], 1.5f);
        }
        if (chargeLevel == 1 || (heightStep && newHeight < PRE_SLOT_LIMIT)) {
            playSoundNearby(level, pos, lII11.l1l, 1f);
        }
        if (chargeLevel >= 64) {
            completeRitual(player, stack, level, data, now);
        }
    }

    private static boolean chargeBlocked(ServerLevel level, lI1I1 data) {
        return activeStart >= 0L
                || data.do__4() >= 0L
                || !cyou.rimuru.mrityu.boss.IllI.do__10().isEmpty()
                || lIllI.do__2()
                || cyou.rimuru.mrityu.boss.l111.do__21(level);
    }

    private static void sendHint(ServerPlayer player, ServerLevel level, BlockPos pos, long now) {
        Long last = lastHintTime.get(player.getUUID());
        if (last != null && now - last < hintCooldown()) {
            return;
        }
        lastHintTime.put(player.getUUID(), now);
        playSound(level, pos, lII11.III1, 1f);
        player.sendOverlayMessage(Component.translatable(hintKey()));
    }

    /** 仪式被激活：中止其他充能者、清空充能并记录开始时刻。 */
    private static void completeRitual(ServerPlayer player, ItemStack stack,
                                       ServerLevel level, lI1I1 data, long now) {
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        for (UUID id : chargingPlayers.keySet()) {
            ServerPlayer other = level.getServer().getPlayerList().getPlayer(id);
            if (other != null && other != player && other.isUsingItem()
                    && other.getUseItem().getItem() instanceof lI1l1) {
                other.stopUsingItem(); // 中止其他正在使用的玩家
            }
        }
        player.stopUsingItem();
        chargingPlayers.clear();
        chargeLevel = 0;
        decaying = false;
        activeStart = now;
        bossSpawned = false;
        activeBoss = null;
        endTime = now + ritualLength() + ritualExtra();
        sentPlayers.clear();
        data.do__7(now, player.getUUID());
        syncToPlayers(level, data);

        MrityuDemo.LOGGER.info(startMessage(), new Object[]{player.getName().getString(), now});
    }

    // ---------------- 每刻调度 ----------------

    private static void onServerTick(MinecraftServer minecraftServer) {
        if (minecraftServer != server) {
            reset(minecraftServer);
        }
        ServerLevel level = minecraftServer.overworld();
        lI1I1 data = lI1I1.do_(minecraftServer);
        long now = level.getGameTime();

        if (!started && minecraftServer.getTickCount() >= startTick) {
            started = true;
            // 为附近已存在的 BOSS 记录抬到地表以上的落点。
            if (lIllI.do__17(level)) {
                for (cyou.rimuru.mrityu.boss.II1l f : cyou.rimuru.mrityu.boss.IllI.do__10()) {
                    if (f.do__8() == level
                            && lI1lI.do__5(f.do__11(), NEAR_RANGE)) {
                        pendingSpawns.put(f.do__2(), groundedPos(level, f.do__11()));
                    }
                }
            }
            if (data.do__4() >= 0L && activeStart < 0L) {
                trySpawnBoss(level, data);
            }
        }

        // 暂停 / 模式联动。
        boolean paused = hasAwakeBoss();
        lI1Il.do__3(level, data, now, paused, activeStart >= 0L,
                computeMask(now, paused));

        if (data.do__2()) {
            if (now % stormInterval() == 0L
                    && (chargeLevel > 0 || now < endTime)) {
                lI1Il.do__9(level);
            }
            tickDecay(level, data, now);
            tickRitual(level, data, now);
            paused = hasAwakeBoss(); // 重新检查 BOSS 是否已唤醒
        }

        int mask = computeMask(now, paused);
        if (data.do__2()) {
            updateBlocks(level, data.do__3(), mask, now % refreshInterval() == 0L);
        }
        syncHud(level, data, now, mask, stateCode(paused));
    }

    private static void trySpawnBoss(ServerLevel level, lI1I1 data) {
        if (cyou.rimuru.mrityu.boss.IllI.do__10().isEmpty()) {
            cyou.rimuru.mrityu.boss.II1l f = findBossNear(level,
                    data.do__2() ? data.do__3() : lI1lI.do_(level.getMinY()));
            if (f != null) {
                pendingSpawns.put(f.do__2(), groundedPos(level, f.do__11()));
            }
        }
        data.do__8();
    }

    /** 把落点抬高到该处地表以上至少 2 格。 */
    private static Vec3 groundedPos(ServerLevel level, Vec3 target) {
        int ground = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mth.floor(target.x), Mth.floor(target.z));
        return new Vec3(target.x, Math.max(target.y, ground + 2.0), target.z);
    }

    /** 是否有任何世界 BOSS 已被唤醒。 */
    private static boolean hasAwakeBoss() {
        for (cyou.rimuru.mrityu.boss.II1l f : cyou.rimuru.mrityu.boss.IllI.do__10()) {
            if (f.new__2()) {
                return true;
            }
        }
        return false;
    }

    // ---------------- 充能衰减 ----------------

    private static void tickDecay(ServerLevel level, lI1I1 data, long now) {
        chargingPlayers.entrySet().removeIf(e -> e.getValue() < now);
        if (chargeLevel <= 0 || activeStart >= 0L || !chargingPlayers.isEmpty()
                || now - lastChargeTime < decayDelay()) {
            return;
        }
        BlockPos pos = lI1lI.do__2(data.do__3());
        if (!decaying) {
            decaying = true;
            nextDecayTime = now;
            playSoundNearby(level, pos, lII11.IIII, 1.2f); // 衰减开始信号
        }
        if (now < nextDecayTime) {
            return;
        }
        nextDecayTime = now + decayStep();
        int prevHeight = lI1lI.int__2(chargeLevel);
        chargeLevel--;
        cycleBlock(level, pos);
        int newHeight = lI1lI.int__2(chargeLevel);
        if (newHeight < prevHeight) {
            playSoundNearby(level, pos, lII11.l11, 1f); // 降段音
        }
        if (chargeLevel <= 0) {
            chargeLevel = 0;
            decaying = false;
        }
    }

    // ---------------- 仪式结束 / BOSS ----------------

    private static void tickRitual(ServerLevel level, lI1I1 data, long now) {
        if (activeStart < 0L) {
            return;
        }
        long elapsed = now - activeStart;

        if (elapsed >= ritualEnd()) {
            activeStart = endedStart();
            activeBoss = null;
            sentPlayers.clear();
            return;
        }

        syncToPlayers(level, data);

        if (!bossSpawned && elapsed >= bossDelay()) {
            bossSpawned = true;
            activeBoss = findBossNear(level, data.do__3());
            data.do__8();
        }

        if (bossSpawned && elapsed <= approachEnd()) {
            lIllI.do__3(level, data.do__3(), elapsed, activeBoss);
        }

        if (elapsed >= releaseTime()) {
            activeBoss = null;
        }
    }

    /** 是否为本次仪式召唤的 BOSS。 */
    public static boolean isActiveBoss(cyou.rimuru.mrityu.boss.II1l boss) {
        return activeBoss != null && activeBoss == boss;
    }

    /**
     * 返回该 BOSS 待使用的落点（记录只消耗一次）；若没有记录而它是本次仪式的 BOSS，按仪式进度计算位置；否则返回 null。
     */
    public static Vec3 takePendingSpawn(cyou.rimuru.mrityu.boss.II1l boss) {
        Vec3 recorded = pendingSpawns.remove(boss.do__2());
        if (recorded != null) {
            return recorded;
        }
        if (isActiveBoss(boss) && activeStart >= 0L) {
            return lIllI.do__11(
                    boss.do__8().getGameTime() - activeStart);
        }
        return null;
    }

    private static cyou.rimuru.mrityu.boss.II1l findBossNear(ServerLevel level, int heightIndex) {
        Vec3 c = lI1lI.do__3(heightIndex);
        // 先加载中心周围 3×3 区块。
        int cx = Mth.floor(c.x) >> 4;
        int cz = Mth.floor(c.z) >> 4;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                level.getChunk(cx + dx, cz + dz);
            }
        }
        cyou.rimuru.mrityu.boss.II1l f = cyou.rimuru.mrityu.boss.IllI.do__7(level, c, lI1lI.do__4());
        MrityuDemo.LOGGER.info(searchMessage(), new Object[]{f == null ? missingText() : foundText()});
        return f;
    }

    // ---------------- 网络：向玩家 / HUD 同步 ----------------

    /**
     * 向 {@link #SYNC_RANGE} 范围内尚未收到的玩家发送仪式状态包。
     */
    private static void syncToPlayers(ServerLevel level, lI1I1 data) {
        I11I1 packet = null;
        for (ServerPlayer player : level.players()) {
            if (lI1lI.do__5(player.position(), SYNC_RANGE)
                    && sentPlayers.add(player.getUUID())) {
                if (packet == null) {
                    packet = buildPacket(level, data);
                }
                RimuNet.send(player, packet);
            }
        }
    }

    private static I11I1 buildPacket(ServerLevel level, lI1I1 data) {
        int height = data.do__3();
        UUID actorId = data.do__5();
        ServerPlayer actor = actorId == null ? null
                : level.getServer().getPlayerList().getPlayer(actorId);
        Vec3 origin = lI1lI.do__3(height);
        Vec3 ahead = lI1lI.if_(height);
        return new I11I1(
                SkillSet.indexOf(cyou.rimuru.mrityu.boss.lI1I.catch_),
                actor == null ? -1 : actor.getId(),
                origin.x, origin.y, origin.z, ahead.x, ahead.y, ahead.z,
                lI1lI.do__4(), activeStart, new int[]{height},
                0, 1f, 1f);
    }

    /**
     * 灯组合掩码：低 {@link #PRE_SLOT_LIMIT} 位为第一组灯，第 {@link #MASK_SHIFT} 位起 8 位为外环灯。
     */
    private static int computeMask(long now, boolean paused) {
        if (activeStart >= 0L) {
            int tail = bitsFor(now - activeStart - innerOffset(),
                    PRE_SLOT_LIMIT);
            int post = bitsFor(now - activeStart
                    - outerOffset(),
                    8);
            return tail | (post << MASK_SHIFT);
        }
        if (paused) {
            return ALL_LIT_MASK;
        }
        return (1 << lI1lI.int__2(chargeLevel)) - 1;
    }

    /** 随阶段逐位点亮的低 {@code count} 位掩码：阶段未到时为 0，之后每刻多亮一位，直到全亮。 */
    private static int bitsFor(long phase, int count) {
        long step = phase + 1;
        if (step <= 0) {
            return 0;
        }
        if (step >= count) {
            return (1 << count) - 1;
        }
        return (1 << (int) step) - 1;
    }

    private static int stateCode(boolean paused) {
        if (activeStart >= 0L) {
            return 2;
        }
        if (paused) {
            return 3;
        }
        return chargeLevel > 0 ? 1 : 0;
    }

    /**
     * 按掩码更新仪式灯方块的点亮状态；掩码未变且无需刷新时跳过。
     * 不处理方块刻的区块里，变化会直接发给正在观察的玩家。
     */
    private static void updateBlocks(ServerLevel level, int height, int mask, boolean refresh) {
        if (mask == lastMask && !refresh) {
            return;
        }
        lastMask = mask;
        LongOpenHashSet dirty = new LongOpenHashSet();
        cyou.rimuru.mrityu.boss.Il1I.do__7(() -> {
            BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
            for (int slot = 0; slot < 24; slot++) {
                boolean lit = (mask >> (slot >> 1) & 1) != 0;
                for (int side = 0; side < 2; side++) {
                    BlockPos layer = lI1lI.do__16(slot, side, 0, height);
                    ChunkPos chunkPos = I111I.do_(layer);
                    if (level.getChunkSource().getChunkNow(chunkPos.x(), chunkPos.z()) == null) {
                        continue;
                    }
                    boolean deferred = !level.shouldTickBlocksAt(chunkPos.pack());
                    List<ServerPlayer> viewers = deferred
                            ? level.getChunkSource().chunkMap.getPlayers(chunkPos, false) : List.of();
                    for (int h = 0; h < 45; h++) {
                        p.set(layer.getX(), layer.getY() + h, layer.getZ());
                        if (setLamp(level, p, lIll1.try_, lit)
                                && !viewers.isEmpty()) {
                            ClientboundBlockUpdatePacket updatePacket =
                                    new ClientboundBlockUpdatePacket(p.immutable(), level.getBlockState(p));
                            for (ServerPlayer viewer : viewers) {
                                viewer.connection.send(updatePacket);
                            }
                            dirty.add(chunkPos.pack());
                        }
                    }
                }
            }
            for (int ring = 0; ring < 8; ring++) {
                boolean on = (mask >> (MASK_SHIFT + ring) & 1) != 0;
                for (BlockPos pos : lI1lI.do__19(ring, height)) {
                    if (level.getChunkSource().getChunkNow(pos.getX() >> 4, pos.getZ() >> 4) == null) {
                        continue;
                    }
                    setLamp(level, pos, lIll1.new_, on);
                }
            }
        });
        if (!dirty.isEmpty()) {
            lI1Il.do__4(level, dirty.toLongArray());
        }
    }

    /**
     * 若该位置是指定的灯方块且点亮状态不同，则改为 {@code on}；有改动时返回 true。
     */
    private static boolean setLamp(ServerLevel level, BlockPos pos, Block block, boolean on) {
        BlockState state = level.getBlockState(pos);
        if (state.is(block) && state.getValue(lIl1I.do_) != on) {
            level.setBlock(pos, state.setValue(lIl1I.do_, on), Block.UPDATE_CLIENTS);
            return true;
        }
        return false;
    }

    /** 状态有变化、到了定期同步时刻或玩家新进入范围时，向范围内玩家推送 HUD 包。 */
    private static void syncHud(ServerLevel level, lI1I1 data, long now,
                                int mask, int lifting) {
        int heightIndex = data.do__2() ? data.do__3() : -1;
        boolean changed = heightIndex != lastBossIndex || mask != lastPhaseA
                || chargeLevel != lastChargeShown || lifting != lastPhaseB;
        boolean periodic = now % hudInterval() == 0L;
        I11lI packet = null;
        Set<UUID> next = new HashSet<>();
        for (ServerPlayer player : level.players()) {
            if (!lI1lI.do__5(player.position(), SYNC_RANGE)) {
                continue;
            }
            next.add(player.getUUID());
            if (changed || periodic || !hudPlayers.contains(player.getUUID())) {
                if (packet == null) {
                    packet = new I11lI(heightIndex, mask, chargeLevel, lifting);
                }
                RimuNet.send(player, packet);
            }
        }
        hudPlayers.clear();
        hudPlayers.addAll(next);
        lastBossIndex = heightIndex;
        lastPhaseA = mask;
        lastChargeShown = chargeLevel;
        lastPhaseB = lifting;
    }

    // ---------------- 伤害拦截 ----------------

    /**
     * 仪式开始后的一段时间内，主世界中位于仪式附近的玩家不受伤害。
     */
    private static boolean shouldBlockDamage(LivingEntity entity) {
        if (activeStart < 0L || !(entity instanceof ServerPlayer player)
                || player.level().dimension() != Level.OVERWORLD) {
            return false;
        }
        long now = player.level().getGameTime();
        long elapsed = now - activeStart;
        if (elapsed < 0L || elapsed >= protectTime()) {
            return false;
        }
        return lI1lI.do__5(player.position(), NEAR_RANGE)
                || lI1Il.do__10(player.getX(), player.getZ());
    }

    // ---------------- 音效 / 方块脉冲 ----------------

    private static void cycleBlock(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.is(lIll1.byte_)) {
            cyou.rimuru.mrityu.boss.Il1I.do__7(() ->
                    level.setBlock(pos, state.cycle(lIl11.do_), Block.UPDATE_CLIENTS));
        }
    }

    private static void playSound(ServerLevel level, BlockPos pos, SoundEvent sound, float volume) {
        level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                sound, SoundSource.BLOCKS, volume, 1f);
    }

    /**
     * 向音效范围内的玩家直接发送音效包，跳过 {@link #SOUND_MIN_RANGE} 以内的玩家。
     */
    private static void playSoundNearby(ServerLevel level, BlockPos pos, SoundEvent sound, float volume) {
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 0.5;
        double z = pos.getZ() + 0.5;
        double range = sound.getRange(volume);
        double closeSq = SOUND_MIN_RANGE * SOUND_MIN_RANGE;
        ClientboundSoundPacket packet = new ClientboundSoundPacket(
                BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound),
                SoundSource.BLOCKS, x, y, z, volume, 1f, level.getRandom().nextLong());
        for (ServerPlayer player : level.players()) {
            double distSq = player.distanceToSqr(x, y, z);
            if (distSq <= range * range && distSq > closeSq) {
                player.connection.send(packet);
            }
        }
    }

    // ---------------- 常量链接 ----------------

    /** 常量的引导方法：以类名和调用名为种子解出常量数据。 */
    private static Object LyD(MethodHandles.Lookup lookup, String name, Class<?> type, String data) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xc9123802;
        char[] chars = data.toCharArray();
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

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(lI1II.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /** 在给定槽位里链接并缓存一个常量；链接失败时缓存错误并在每次读取时抛出。 */
    private static Object linkConstant(int cell, Class<?> type, String name, String data) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell,
                        Linkage.constant(bootstrap(), MethodHandles.lookup(), name, type, data), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }
        return linked.get();
    }

    private static long initialStart() {
        return (long) linkConstant(0, long.class, "", "");
    }

    private static long initialEnd() {
        return (long) linkConstant(2, long.class, "", "");
    }

    private static long resetStart() {
        return (long) linkConstant(3, long.class, "", "");
    }

    private static long resetEnd() {
        return (long) linkConstant(4, long.class, "", "");
    }

    private static long hintCooldown() {
        return (long) linkConstant(5, long.class, "", "");
    }

    private static String hintKey() {
        return (String) linkConstant(6, String.class, "", "");
    }

    private static long ritualLength() {
        return (long) linkConstant(7, long.class, "", "");
    }

    private static long ritualExtra() {
        return (long) linkConstant(8, long.class, "", "");
    }

    private static String startMessage() {
        return (String) linkConstant(9, String.class, "", "");
    }

    private static long stormInterval() {
        return (long) linkConstant(10, long.class, "", "");
    }

    private static long refreshInterval() {
        return (long) linkConstant(11, long.class, "", "");
    }

    private static long decayDelay() {
        return (long) linkConstant(12, long.class, "", "");
    }

    private static long decayStep() {
        return (long) linkConstant(13, long.class, "", "");
    }

    private static long ritualEnd() {
        return (long) linkConstant(14, long.class, "", "");
    }

    private static long endedStart() {
        return (long) linkConstant(15, long.class, "", "");
    }

    private static long bossDelay() {
        return (long) linkConstant(16, long.class, "", "");
    }

    private static long approachEnd() {
        return (long) linkConstant(17, long.class, "", "");
    }

    private static long releaseTime() {
        return (long) linkConstant(18, long.class, "", "");
    }

    private static String searchMessage() {
        return (String) linkConstant(19, String.class, "", "");
    }

    private static String missingText() {
        return (String) linkConstant(20, String.class, "", "");
    }

    private static String foundText() {
        return (String) linkConstant(21, String.class, "", "");
    }

    private static long innerOffset() {
        return (long) linkConstant(22, long.class, "", "");
    }

    private static long outerOffset() {
        return (long) linkConstant(23, long.class, "", "");
    }

    private static long hudInterval() {
        return (long) linkConstant(24, long.class, "", "");
    }

    private static long protectTime() {
        return (long) linkConstant(25, long.class, "", "");
    }

    /** 已链接的常量或链接错误，每个槽位只保留第一次的结果。 */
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
