package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;

import cyou.rimuru.mrityu.Il1lI.I1lIl;
import cyou.rimuru.mrityu.Il1lI.lI1II;
import cyou.rimuru.mrityu.Il1lI.lI1ll;
import cyou.rimuru.mrityu.Il1lI.lIlII;
import cyou.rimuru.mrityu.Il1lI.I11ll;
import cyou.rimuru.mrityu.Il1lI.lIIlI;
import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.mrityu.mixin.LivingEntityHurtAccess;
import cyou.rimuru.mrityu.mixin.port.LivingEntityAccess;
import cyou.rimuru.rimulib.net.RimuNet;

import it.unimi.dsi.fastutil.doubles.DoubleDoubleImmutablePair;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1676;
import net.minecraft.class_174;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_5712;
import net.minecraft.class_5892;
import net.minecraft.class_8043;
import net.minecraft.class_8103;
import net.minecraft.class_8110;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

public final class l1ll {
    public static final float MAX_POOL = 4_000.0F;
    public static final float HIT_SCALE = 200.0F;
    public static final float MIN_SCALE = 1.0F;
    static final int ENCODED_VALUE = encodedValue();
    public static final float DAMAGE_SCALE = 200.0F;
    public static final int PUBLIC_ENCODED_VALUE = publicEncodedValue();
    private static final cyou.rimuru.mrityu.tamper.IIll manager = cyou.rimuru.mrityu.tamper.IIlI.do_;
    private static final AttachmentType<AttachedData> ATTACHMENT = AttachmentRegistry.createPersistent(
            class_2960.method_60655(attachmentNamespace(), attachmentPath()), AttachedData.CODEC);
    private static final Map<UUID, BossState> bossStates = new HashMap<UUID, BossState>();
    private static final Map<UUID, DeathState> deathStates = new HashMap<UUID, DeathState>();
    private static final List<class_3222> pendingDeaths = new ArrayList<class_3222>();
    private static final Map<UUID, Long> savedIds = new HashMap<UUID, Long>();
    private static int guardDepth = 0x0;
    private static MinecraftServer server = null;
    private static int initRetries = 0x0;
    private static int tickCount = 0x0;
    private static boolean allowDeath = false;
    private static boolean dirty = false;
    private static int lastSaveTick = 0x0;
    private static float accumulatedDamage = 0.0F;
    private static final float FLUSH_THRESHOLD = 1000.0F;
    private static final Map<UUID, Integer> ignoredAt = new HashMap<UUID, Integer>();
    private static final Map<UUID, Long> graceUntil = new HashMap<UUID, Long>();
    private static boolean hurtSoundSuppressed = false;

    private l1ll() {
    }

    public static void do_() {
        ServerPlayConnectionEvents.DISCONNECT.register((handler, srv) -> {
            if (srv == server) {
                UUID id = handler.field_14140.method_5667();
                if (srv.method_18854()) {
                    saveState(srv, id);
                    bossStates.remove(id);
                    return;
                }
                srv.execute(() -> {
                    if (srv == server) {
                        saveState(srv, id);
                        bossStates.remove(id);
                    }
                });
            }
        });
        ServerLifecycleEvents.SERVER_STOPPING.register(srv -> {
            if (cyou.rimuru.mrityu.tamper.II1l.do_()) {
                if (srv == server) {
                    for (UUID id : manager.do__12()) {
                        saveState(srv, id);
                    }
                    for (UUID id : new ArrayList<UUID>(savedIds.keySet())) {
                        saveState(srv, id);
                    }
                    bossStates.clear();
                    deathStates.clear();
                    pendingDeaths.clear();
                    savedIds.clear();
                    graceUntil.clear();
                    ignoredAt.clear();
                    BossForce.clear();
                }
            }
        });
    }

    public static boolean do__2(class_1297 entity) {
        return entity instanceof class_3222 player && manager.do__3(player.method_5667());
    }

    static void setGraceTicks(class_3222 player, int ticks) {
        graceUntil.put(player.method_5667(), (long) player.method_37908().method_8503().method_3780() + ticks);
    }

    static boolean hasGrace(class_3222 player) {
        Long until = graceUntil.get(player.method_5667());
        if (until == null) {
            return false;
        }
        if (player.method_37908().method_8503().method_3780() > until) {
            graceUntil.remove(player.method_5667());
            return false;
        }
        return true;
    }

    public static float healthRatio(class_1657 player) {
        float pool;
        if (player instanceof class_3222 serverPlayer && (pool = manager.do__4(serverPlayer.method_5667())) >= 0.0F) {
            return class_3532.method_15363(pool / MAX_POOL, 0.0F, 1.0F);
        }
        return player.method_6032() / Math.max(1.0F, player.method_6063());
    }

    public static float currentHealth(class_3222 player) {
        float value = manager.if__2(player.method_5667());
        return value >= 0.0F ? value : player.method_6032();
    }

    public static UUID do__7(class_3222 player) {
        return manager.do__5(player.method_5667());
    }

    static boolean isDowned(class_3222 player) {
        if (manager.do__6(player) || manager.do__19(player)) {
            return false;
        }
        if (manager.do__3(player.method_5667())) {
            return manager.do__4(player.method_5667()) > 0.0F;
        }
        if (trackedHealth(player) <= 0.0F) {
            manager.for__3(player);
            return false;
        }
        return true;
    }

    // Reads health from the player's synced entity data; 0 when it is missing or not a number.
    private static float trackedHealth(class_3222 player) {
        class_2945.class_2946[] entries = lI1ll.do_(player);
        int healthId = LivingEntityAccess.mrityu$healthId().comp_2327;
        Object value = entries != null && healthId >= 0 && healthId < entries.length && entries[healthId] != null
                ? entries[healthId].field_13338 : null;
        return value instanceof Float health && !Float.isNaN(health.floatValue()) ? health.floatValue() : 0.0F;
    }

    public static boolean tryPreventDeath(class_1297 entity, float health) {
        if (guardDepth > 0) {
            return false;
        }
        if (entity instanceof class_3222 player && manager.do__3(player.method_5667())) {
            if (manager.do__6(player)) {
                return false;
            }
            if (health <= 0.0F) {
                cyou.rimuru.mrityu.tamper.IIll.IIIl result = manager.do__17(player, manager.do__5(player.method_5667()), Float.MAX_VALUE, 0x6);
                if (result != null && result.if__2()) {
                    sendSync(player, 0x0, false, null);
                    pendingDeaths.add(player);
                    flushSaves(player.method_37908().method_8503());
                }
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean canSkipDamage(class_1297 entity) {
        return guardDepth == 0x0 && do__2(entity);
    }

    private static void setHealthSafely(class_3222 player, float health, float absorption) {
        guardDepth++;
        try {
            player.method_6033(health);
            player.method_6073(absorption);
        } finally {
            guardDepth--;
        }
    }

    public static void setHealthClamped(class_3222 player, float health) {
        if (manager.do__3(player.method_5667())) {
            manager.do__18(player, health);
            return;
        }
        guardDepth++;
        try {
            player.method_6033(Math.min(player.method_6063(), Math.max(1.0F, health)));
        } finally {
            guardDepth--;
        }
    }

    public static boolean do__11(class_1297 entity, class_1282 source) {
        return lll1.do__23(entity, source) || !isPlayerSource(source) && IlII.do__9(entity, source);
    }

    static boolean tryApplyDamage(class_3218 world, class_3222 player, class_5321<class_8110> type, II1l owner, float raw, boolean ignoreInvulnerable) {
        if (!Il1l.do_(player)) {
            return false;
        }
        UUID uuid = player.method_5667();
        if (owner != null && !manager.do__3(uuid) && !IlII.do__5(owner, player)) {
            return false;
        }
        if (IIlll.for__2()) {
            if (!IIlll.if__5(player)) {
                float prevPool = manager.do__4(uuid);
                float pool = (prevPool < 0.0F ? 4000.0F : prevPool) - 1.0F;
                if (pool <= 0.0F) {
                    return false;
                }
                raw = Math.min(raw, pool);
            }
        }
        UUID ownerUuid = owner != null ? owner.do__2() : manager.do__3(uuid) ? manager.do__5(uuid) : findNearestOwner(world, player);
        boolean isBreach = type == I11ll.if_;
        boolean canDie = allowDeath && isBreach;
        cyou.rimuru.mrityu.tamper.IIll.IIIl result = manager.do__17(player, ownerUuid, raw, 0x1 | (ignoreInvulnerable ? 0x2 : 0) | (isBreach ? 0x4 : 0) | (canDie ? 0x8 : 0));
        if (result == null) {
            return false;
        }
        class_1282 source = null;
        try {
            source = I11ll.do__2(world, type, owner);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.warn(sourceFailedWarning(), new Object[]{ex});
        }
        applyResult(world, player, source, raw, result);
        return true;
    }

    public static boolean tryApplyPoolDamage(class_3218 world, class_3222 player, class_1282 source, float amount) {
        float health;
        boolean owned;
        int flags;
        UUID uuid = player.method_5667();
        if (!manager.do__3(uuid) || manager.do__6(player) || do__11(player, source)) {
            return false;
        }
        if (Float.isNaN(amount) || Float.isInfinite(amount)) {
            amount = 1.7014118E36F;
        }
        if (amount <= 0.0F) {
            return false;
        }
        owned = isPlayerSource(source);
        if (!owned && shouldDelayHit(world, player, source, amount)) {
            return false;
        }
        flags = owned ? 0x1 | (isHurtSourceFlagged(source) ? 0x4 : 0) : (source.method_49708(class_8111.field_44869) ? 0x4 : 0) | (source.method_48789(class_8103.field_42969) ? 0x2 : 0);
        health = amount * 0xC8;
        cyou.rimuru.mrityu.tamper.IIll.IIIl result = manager.do__17(player, manager.do__5(uuid), health, flags);
        if (result == null) return false;
        applyResult(world, player, source, health, result);
        return true;
    }

    private static boolean shouldDelayHit(class_3218 world, class_3222 player, class_1282 source, float amount) {
        float pool = manager.do__4(player.method_5667());
        if (source.method_49708(class_8111.field_42343)) {
            class_1267 diff = world.method_8407();
            return diff != class_1267.field_5807 && pool <= (diff == class_1267.field_5802 ? 1.0F : 10.0F) * 0xC8;
        }
        if (source.method_49708(class_8111.field_42349) && source.method_5529() == null && amount <= 1.0F) {
            return player.method_6059(class_1294.field_5899) && pool <= 0xC8;
        }
        return false;
    }

    private static void applyResult(class_3218 world, class_3222 player, class_1282 source, float amount, cyou.rimuru.mrityu.tamper.IIll.IIIl result) {
        accumulatedDamage += Math.max(0.0F, result.do_() - result.if_());
        if (result.if__2() || accumulatedDamage >= FLUSH_THRESHOLD) {
            flushSaves(world.method_8503());
        }
        try {
            applyHurtEffects(world, player, source, amount, result);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.warn(hurtEffectsWarning(), new Object[]{ex});
        }
        try {
            applyHurtAfter(world, player, source, result);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.warn(hurtAfterWarning(), new Object[]{ex});
        }
        if (result.do_() > result.if_()) {
            dirty = true;
        }
        if (result.if__2()) {
            handleDeath(player, source, result.do__2());
        }
    }

    static boolean runWithFlag(BooleanSupplier action) {
        boolean prev = hurtSoundSuppressed;
        hurtSoundSuppressed = true;
        try {
            return action.getAsBoolean();
        } finally {
            hurtSoundSuppressed = prev;
        }
    }

    private static void applyHurtEffects(class_3218 world, class_3222 player, class_1282 source, float amount, cyou.rimuru.mrityu.tamper.IIll.IIIl result) {
        if (result.for_()) {
            resetToFull(player);
        }
        float diffDamage = Math.min(amount / HIT_SCALE, 1.7014117E38F);
        LivingEntityHurtAccess self = (LivingEntityHurtAccess) (Object) player;
        player.method_6066().method_5547(source, diffDamage);
        player.method_7322(source.method_5528());
        lIlII.do__5(player, source);
        lIlII.do__6(player, source);
        self.mrityu$setLastDamageSource(source);
        self.mrityu$setLastDamageStamp(world.method_8510());
        if (result.do__2()) {
            player.field_6008 = 0x14;
            player.field_6254 = 0xA;
            player.field_6235 = player.field_6254;
            if (hurtSoundSuppressed) {
                world.method_14178().method_18751(player, new class_8043(player));
            } else {
                world.method_48760(player, source);
            }
            if (!source.method_48789(class_8103.field_42255)) {
                player.field_6037 = true;
            }
            if (source instanceof IlI1 || !source.method_48789(class_8103.field_45065)) {
                double dx = 0.0D;
                double dz = 0.0D;
                if (source.method_5526() instanceof class_1676 projectile) {
                    DoubleDoubleImmutablePair dir = lIlII.do_(projectile, player, source);
                    dx = -dir.leftDouble();
                    dz = -dir.rightDouble();
                } else if (source.method_5510() != null) {
                    dx = source.method_5510().method_10216() - player.method_23317();
                    dz = source.method_5510().method_10215() - player.method_23321();
                }
                player.method_6005(0.4000000059604645D, dx, dz);
                player.method_48761(dx, dz);
            }
        }
        if (diffDamage < 3.4028235E37F) {
            player.method_7339(class_3468.field_15388, Math.round(diffDamage * 0xA));
        }
        player.method_32876(class_5712.field_28736);
        class_174.field_1209.method_22467(player, source, diffDamage, diffDamage, false);
        if (source.method_5529() instanceof class_3222 attacker) {
            class_174.field_1199.method_9097(attacker, player, source, diffDamage, diffDamage, false);
        }
        try {
            ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(player, source, diffDamage, diffDamage, false);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.warn(afterDamageWarning(), new Object[]{ex});
        }
    }

    private static void applyHurtAfter(class_3218 world, class_3222 player, class_1282 source, cyou.rimuru.mrityu.tamper.IIll.IIIl result) {
        boolean bossHit = isPlayerSource(source);
        float displayed = result.do_() - result.if_();
        sendSync(player, Math.round(displayed), bossHit, source.method_5510());
        if (bossHit) {
            ll1l.do__2(world, player, source, displayed, result.if__2());
        }
        III1l.do__5(player, result);
        if (result.do_() >= 1000.0F && result.if_() < 1000.0F && result.if_() > 0.0F) {
            IIl1.do__12(player);
        }
        if (!result.if__2() && result.do__2() && !hurtSoundSuppressed) {
            ((LivingEntityHurtAccess) player).mrityu$playHurtSound(source);
        }
    }

    private static void handleDeath(class_3222 player, class_1282 source, boolean playSound) {
        DeathState state = deathStates.get(player.method_5667());
        if (state == null || state.player != player) {
            state = new DeathState(player);
            deathStates.put(player.method_5667(), state);
        }
        state.source = source != null ? source : deathSource(player);
        state.finished = false;
        if (playSound) {
            try {
                lIlII.do__4(player, ((LivingEntityHurtAccess) player).mrityu$deathSound());
            } catch (RuntimeException ex) {
                MrityuDemo.LOGGER.warn(deathSoundWarning(), new Object[]{ex});
            }
        }
        finishDeath(player, state, true);
    }

    private static void finishDeath(class_3222 player, DeathState state, boolean showMessage) {
        if (manager.if__3(player)) {
            state.finished = true;
            zeroHealth(player);
            return;
        }
        for (int i = 0x0; i < 0x10 && !state.finished && !manager.if__3(player); i++) {
            zeroHealth(player);
            try {
                player.method_6078(state.source);
            } catch (RuntimeException ex) {
                MrityuDemo.LOGGER.warn(dieWarning(), new Object[]{ex});
                break;
            }
        }
        boolean blocked = manager.if__3(player);
        manager.if__4(player);
        state.finished = blocked;
        if (blocked) {
            return;
        }
        zeroHealth(player);
        if (!state.announced) {
            try {
                if (!player.method_7325() && !player.method_37908().method_8450().method_8355(class_1928.field_19389)) {
                    player.method_31548().method_7388();
                }
            } catch (RuntimeException ex) {
                MrityuDemo.LOGGER.warn(dropWarning(), new Object[]{ex});
            }
            try {
                broadcastDeath(player, state, showMessage);
            } catch (RuntimeException ex) {
                MrityuDemo.LOGGER.warn(deathBroadcastWarning(), new Object[]{ex});
            }
        }
    }

    private static void zeroHealth(class_3222 player) {
        guardDepth++;
        try {
            player.method_6033(0.0F);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.warn(zeroHealthWarning(), new Object[]{ex});
        } finally {
            guardDepth--;
        }
        try {
            player.method_5841().method_12778(LivingEntityAccess.mrityu$healthId(), 0.0F);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.warn(healthDataWarning(), new Object[]{ex});
        }
    }

    private static class_1282 deathSource(class_3222 player) {
        try {
            return I11ll.do__2((class_3218) player.method_37908(), I11ll.if_, (II1l) null);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.warn(deathSourceWarning(), new Object[]{ex});
            return null;
        }
    }

    private static void broadcastDeath(class_3222 player, DeathState state, boolean showMessage) {
        state.announced = true;
        class_2561 deathMessage = player.method_6066().method_5548();
        player.field_13987.method_14364(new class_5892(player.method_5628(), deathMessage));
        player.method_37908().method_8421(player, (byte) 0x3);
        if (showMessage && player.method_37908().method_8450().method_8355(class_1928.field_19398)) {
            player.method_37908().method_8503().method_3760().method_43514(deathMessage, false);
        }
        MrityuDemo.LOGGER.info(deathInfo(), new Object[]{player.method_5477().getString()});
    }

    public static void onRespawn(class_3222 player) {
        manager.if__4(player);
        DeathState state = deathStates.get(player.method_5667());
        if (state != null && state.player == player) {
            state.finished = true;
        }
    }

    private static void tickServer(MinecraftServer srv, class_3222[] players) {
        List<class_3222> died = new ArrayList<class_3222>(pendingDeaths);
        pendingDeaths.clear();
        for (class_3222 player : died) {
            if (manager.do__6(player)) {
                handleDeath(player, null, false);
            }
        }
        for (class_3222 player : players) {
            DeathState state = new DeathState(player);
            state.source = deathSource(player);
            deathStates.put(player.method_5667(), state);
            if (trackedHealth(player) > 0.0F) {
                MrityuDemo.LOGGER.info(deathRetryInfo(), new Object[]{player.method_5477().getString()});
                finishDeath(player, state, true);
                continue;
            }
            zeroHealth(player);
            manager.if__4(player);
            try {
                broadcastDeath(player, state, false);
            } catch (RuntimeException ex) {
                MrityuDemo.LOGGER.warn(tickBroadcastWarning(), new Object[]{ex});
            }
        }
        Iterator<DeathState> iter = deathStates.values().iterator();
        while (iter.hasNext()) {
            if (!manager.do__6(iter.next().player)) {
                iter.remove();
            }
        }
        List<class_3222> playerList = srv.field_4550.method_14571();
        for (class_3222 player : manager.do__7()) {
            DeathState state = deathStates.get(player.method_5667());
            if (playerList.contains(player) && !manager.if__3(player)) {
                DeathState fresh = new DeathState(player);
                fresh.source = deathSource(player);
                deathStates.put(player.method_5667(), fresh);
                finishDeath(player, fresh, true);
                continue;
            }
            if (state == null || state.player != player || trackedHealth(player) <= 0.0F) {
                continue;
            }
            if (++state.count > 0x3) {
                forceReconnect(srv, player, state);
                continue;
            }
            MrityuDemo.LOGGER.info(deathRepeatInfo(), new Object[]{player.method_5477().getString()});
            state.finished = false;
            state.announced = false;
            finishDeath(player, state, false);
        }
    }

    private static void forceReconnect(MinecraftServer srv, class_3222 player, DeathState state) {
        MrityuDemo.LOGGER.warn(reconnectWarning(), new Object[]{player.method_5477().getString()});
        TamperWatch.do__10(reconnectReason(), player);
        state.count = 0x0;
        class_3244 connection = player.field_13987;
        if (connection == null || srv.field_4550.method_14602(player.method_5667()) != player) {
            return;
        }
        try {
            connection.field_14140 = srv.field_4550.method_14556(player, false, class_1297.class_5529.field_26998);
            connection.method_14372();
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.warn(respawnWarning(), new Object[]{ex});
        }
    }

    static boolean isPlayerSource(class_1282 source) {
        return source instanceof IlI1;
    }

    private static boolean isHurtSourceFlagged(class_1282 source) {
        return source instanceof IlI1 issuer && issuer.do_();
    }

    static float adjustDamage(class_3218 world, class_5321<class_8110> type, float amount) {
        if (type != I11ll.do_) {
            return amount;
        }
        class_1267 difficulty;
        try {
            difficulty = world.method_8407();
        } catch (RuntimeException ex) {
            difficulty = class_1267.field_5807;
        }
        if (difficulty == class_1267.field_5801 || difficulty == class_1267.field_5805) {
            return Math.min((amount / 2.0F) + 200.0F, amount);
        }
        if (difficulty == class_1267.field_5807) {
            return amount * 1.5F;
        }
        return amount;
    }

    static void do__25(MinecraftServer srv, UUID ownerUuid) {
        l1II.do__20(ownerUuid);
        for (cyou.rimuru.mrityu.tamper.IIll.IIII entry : manager.do__31(ownerUuid)) {
            class_3222 player = srv.field_4550.method_14602(entry.do_());
            if (player == null) {
                continue;
            }
            if (trackedHealth(player) > 0.0F) {
                setHealthSafely(player, Math.min(player.method_6063(), Math.max(1.0F, entry.do__2())), Math.min(entry.if_(), player.method_52541()));
            }
            sendSync(player, 0x0, false, null);
        }
    }

    private static void resetToFull(class_3222 player) {
        if (trackedHealth(player) > 0.0F) {
            setHealthSafely(player, player.method_6063(), 0.0F);
        }
        sendSync(player, 0x0, false, null);
        MrityuDemo.LOGGER.info(resetInfo(), new Object[]{player.method_5477().getString(), Math.round(manager.do__4(player.method_5667())), Math.round(4_000.0F)});
    }

    private static void restoreHealth(class_3222 player) {
        cyou.rimuru.mrityu.tamper.IIll.IIII entry = manager.do__16(player);
        if (entry == null) {
            return;
        }
        if (trackedHealth(player) > 0.0F) {
            setHealthSafely(player, Math.min(player.method_6063(), Math.max(1.0F, entry.do__2())), Math.min(entry.if_(), player.method_52541()));
        }
        sendSync(player, 0x0, false, null);
        MrityuDemo.LOGGER.info(restoreInfo(), new Object[]{player.method_5477().getString(), Math.round(manager.do__4(player.method_5667()))});
    }

    private static UUID findNearestOwner(class_3218 world, class_3222 player) {
        II1l nearest = null;
        for (II1l candidate : IllI.do__9(world)) {
            if (isEligible(candidate) && (nearest == null || candidate.do__17(player) < nearest.do__17(player))) {
                nearest = candidate;
            }
        }
        return nearest == null ? null : nearest.do__2();
    }

    private static boolean isEligible(II1l boss) {
        return !boss.try_() && boss.const_ < 0xF0;
    }

    private static void initServer(MinecraftServer srv) {
        Class<?>[] gated = {class_1309.class, class_1297.class, class_3222.class, class_1661.class, class_3244.class,
                class_3218.class, class_3324.class, MinecraftServer.class
        };
        if (cyou.rimuru.mrityu.tamper.III1.do_() < 33) {
            throw new IllegalStateException(signalPrefix() + cyou.rimuru.mrityu.tamper.III1.do_() + signalMiddle() + 33 + signalGated() + gated.length + signalSuffix());
        }
        manager.do_(srv);
        if (!manager.do__2(srv)) {
            if (++initRetries > 0x258) {
                throw new IllegalStateException(initTimeoutMessage());
            }
            return;
        }
        initRetries = 0x0;
        server = srv;
        bossStates.clear();
        deathStates.clear();
        pendingDeaths.clear();
        savedIds.clear();
        graceUntil.clear();
        List<UUID> drop = new ArrayList<UUID>();
        for (Map.Entry<UUID, byte[]> entry : IIIIl.do__2(srv).do__4().entrySet()) {
            int status = manager.do__33(entry.getKey(), entry.getValue());
            if (status == 0x2) {
                MrityuDemo.LOGGER.warn(storedRejectedWarning(), new Object[]{entry.getKey()});
                drop.add(entry.getKey());
            } else {
                savedIds.put(entry.getKey(), manager.do__11(entry.getKey()));
            }
        }
        for (UUID key : drop) {
            IIIIl.do__2(srv).do__6(key);
        }
        try {
            IIl11.do_(srv);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.error(loadError(), new Object[]{ex});
        }
    }

    private static BossState getOrCreateState(class_3222 player, class_3218 world) {
        BossState state = bossStates.computeIfAbsent(player.method_5667(), key -> new BossState());
        if (state.player == player && state.world == world) {
            return state;
        }
        boolean rejoin = state.player != player;
        state.player = player;
        state.world = world;
        state.startTick = world.method_8503().method_3780();
        if (rejoin) {
            AttachedData attached = player.getAttached(ATTACHMENT);
            if (attached != null && attached.data().length > 0x0 && manager.do__33(player.method_5667(), attached.data()) == 0x2) {
                MrityuDemo.LOGGER.warn(attachedRejectedWarning(), new Object[]{player.method_5477().getString()});
                player.removeAttached(ATTACHMENT);
            }
            if (manager.do__3(player.method_5667()) && !player.method_24828()) {
                IlII.do__7(player);
            }
            state.lastHealth = -0x1;
            sendSync(player, 0x0, false, null);
        }
        manager.int__2(player);
        return state;
    }

    private static void saveState(MinecraftServer srv, UUID playerUuid) {
        long gen = manager.do__11(playerUuid);
        Long prev = savedIds.get(playerUuid);
        if (gen < 0x0 || prev != null && prev == gen) {
            return;
        }
        byte[] encrypted = manager.do__32(playerUuid);
        if (encrypted == null) {
            return;
        }
        IIIIl.do__2(srv).do__5(playerUuid, encrypted);
        class_3222 online = srv.field_4550.method_14602(playerUuid);
        if (online != null) {
            online.setAttached(ATTACHMENT, new AttachedData(encrypted));
        }
        savedIds.put(playerUuid, gen);
    }

    public static void if__9(MinecraftServer srv) {
        if (server != srv) {
            initServer(srv);
        }
        manager.if_(srv);
    }

    public static void tickSafe(MinecraftServer srv) {
        if (!prepareTick(srv)) {
            return;
        }
        try {
            lIIlI.do__2(srv);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.error(postTickError(), new Object[]{ex});
        }
    }

    public static boolean prepareTick(MinecraftServer srv) {
        if (server != srv) {
            initServer(srv);
            if (server != srv) {
                return false;
            }
        }
        class_3222[] players = manager.do__22(srv);
        if (players == null) {
            return false;
        }
        try {
            tickInternal(srv, players);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.error(tickError(), new Object[]{ex});
        }
        return true;
    }

    private static void tickInternal(MinecraftServer srv, class_3222[] players) {
        try {
            tickServer(srv, players);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.error(deathTickError(), new Object[]{ex});
        }
        boolean sampleTick = ++tickCount % 0x14 == 0;
        for (class_3218 world : new ArrayList<class_3218>(srv.field_4589.values())) {
            List<II1l> owners;
            try {
                owners = IllI.do__9(world);
                owners.removeIf(b -> !isEligible(b));
            } catch (RuntimeException ex) {
                MrityuDemo.LOGGER.error(ownersError(), new Object[]{ex});
                owners = new ArrayList<II1l>();
            }
            for (class_3222 player : new ArrayList<class_3222>(world.field_18261)) {
                try {
                    tickPlayer(srv, world, owners, player, sampleTick);
                } catch (RuntimeException ex) {
                    MrityuDemo.LOGGER.error(playerTickError(), new Object[]{ex});
                }
                try {
                    if (!manager.do__6(player)) {
                        tickDamageBoss(world, player);
                    }
                } catch (RuntimeException ex) {
                    MrityuDemo.LOGGER.error(poolTickError(), new Object[]{ex});
                }
                try {
                    III1l.do__9(player);
                } catch (RuntimeException ex) {
                    MrityuDemo.LOGGER.error(trailingTickError(), new Object[]{ex});
                }
            }
        }
        try {
            tickGlobal(srv, sampleTick);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.error(globalTickError(), new Object[]{ex});
        }
    }

    private static void tickPlayer(MinecraftServer srv, class_3218 world, List<II1l> owners, class_3222 player, boolean sampleTick) {
        UUID playerUuid = player.method_5667();
        BossState state = getOrCreateState(player, world);
        if (manager.do__6(player)) {
            return;
        }
        UUID ownerId = manager.do__5(playerUuid);
        if (sampleTick && ownerId != null && !IllI.do__13(srv, ownerId) && !manager.for_(playerUuid)) {
            do__25(srv, ownerId);
            ownerId = manager.do__5(playerUuid);
        }
        boolean managed = manager.do__3(playerUuid);
        double range = 160000.0;
        double nearDist = Double.MAX_VALUE;
        UUID nearId = null;
        for (II1l candidate : owners) {
            if (candidate.char__3()) {
                continue;
            }
            double dist = IlII.do__2(candidate, player);
            if (dist <= range && dist < nearDist) {
                nearDist = dist;
                nearId = candidate.do__2();
            }
        }
        if (nearId == null || manager.do__19(player)) {
            if (managed && !hasGrace(player)) {
                restoreHealth(player);
            }
            return;
        }
        if (managed && nearId.equals(ownerId)) {
            if (trackedHealth(player) != player.method_6063() || player.method_6067() != 0.0F) {
                setHealthSafely(player, player.method_6063(), 0.0F);
            }
        } else {
            if (trackedHealth(player) <= 0.0F) {
                manager.for__3(player);
                return;
            }
            if (manager.do__15(player, nearId) == 0x1) {
                resetToFull(player);
                if (srv.method_3780() - state.startTick <= 0x3C) {
                    manager.int__2(player);
                }
            }
        }
        int stateFlags = manager.do__21(player);
        III1l.for_(player, stateFlags);
        if (sampleTick || (stateFlags & 0x4) != 0) {
            sendSync(player, 0x0, false, null);
        }
    }

    private static void tickGlobal(MinecraftServer srv, boolean sampleTick) {
        try {
            BossForce.tidy(srv);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.error(tidyError(), new Object[]{ex});
        }
        try {
            IIl11.if_(srv);
            ll11.do__3(srv);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.error(upkeepError(), new Object[]{ex});
        }
        for (cyou.rimuru.mrityu.tamper.IIll.III1 report : manager.do__35()) {
            class_3222 breaker = null;
            try {
                breaker = report.do_() == null || srv.field_4550 == null ? null : srv.field_4550.method_14602(report.do_());
            } catch (RuntimeException ex) {
                MrityuDemo.LOGGER.warn(lookupWarning(), new Object[]{ex});
            }
            MrityuDemo.LOGGER.warn(reportWarning(), new Object[]{report.do_(), report.do__2()});
            if (breaker != null) {
                TamperWatch.do__10(reportPrefix() + report.do__2(), breaker);
            } else {
                TamperWatch.trespass(trespassPrefix() + report.do__2());
            }
            if (report.do__4()) {
                TamperWatch.do__5(srv, null, reportTag(), report.do__3(), breaker);
            }
        }
        if (sampleTick) {
            for (UUID playerUuid : manager.do__12()) {
                saveSafe(srv, playerUuid);
            }
            for (UUID prev : new ArrayList<UUID>(savedIds.keySet())) {
                saveSafe(srv, prev);
            }
            if (dirty && tickCount - lastSaveTick >= 0x64) {
                dirty = false;
                accumulatedDamage = 0.0F;
                lastSaveTick = tickCount;
                try {
                    lI1II.do__5(IIIIl.do__3(srv));
                } catch (RuntimeException ex) {
                    MrityuDemo.LOGGER.error(saveDataError(), new Object[]{ex});
                }
            }
        }
    }

    private static void saveSafe(MinecraftServer srv, UUID playerUuid) {
        try {
            saveState(srv, playerUuid);
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.error(saveError(), new Object[]{ex});
        }
    }

    private static void flushSaves(MinecraftServer srv) {
        if (srv == null || srv != server || !srv.method_18854()) {
            return;
        }
        accumulatedDamage = 0.0F;
        for (UUID playerUuid : manager.do__12()) {
            saveSafe(srv, playerUuid);
        }
        try {
            IIIIl.do__3(srv).method_125();
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.error(flushError(), new Object[]{ex});
        }
    }

    private static boolean isRecentlyIgnored(UUID ownerId) {
        MinecraftServer srv = server;
        II1l boss = ownerId == null || srv == null ? null : IllI.do__11(ownerId);
        boolean isIgnored;
        try {
            isIgnored = boss != null && boss.do__39().for__3();
        } catch (RuntimeException ex) {
            isIgnored = false;
        }
        if (!isIgnored) {
            ignoredAt.remove(ownerId);
            return false;
        }
        int nowTick = srv.field_4572;
        return nowTick - ignoredAt.computeIfAbsent(ownerId, k -> nowTick) < 0x12C;
    }

    private static void tickDamageBoss(class_3218 world, class_3222 player) {
        float pool = manager.for__2(player.method_5667());
        if (pool <= 0.0F || manager.do__19(player)) {
            return;
        }
        UUID ownerId = manager.do__5(player.method_5667());
        if (isRecentlyIgnored(ownerId)) {
            return;
        }
        cyou.rimuru.mrityu.tamper.IIll.IIIl result = manager.do__17(player, ownerId, pool, 0x1 | 0x2 | 0x4 | 0x8);
        if (result == null) {
            return;
        }
        class_1282 source = null;
        try {
            source = I11ll.do__2(world, I11ll.if_, ownerId == null ? null : IllI.do__11(ownerId));
        } catch (RuntimeException ex) {
            MrityuDemo.LOGGER.warn(poolSourceWarning(), new Object[]{ex});
        }
        MrityuDemo.LOGGER.info(poolDamageInfo(), new Object[]{player.method_5477().getString()});
        applyResult(world, player, source, pool, result);
    }

    static boolean isOwnedBy(class_3222 player, II1l owner) {
        return owner != null && manager.do__20(player, owner.do__2());
    }

    static boolean applyHookDamage(Object invokeEntity, UUID ownerId, UUID playerUuid, float amount, int type, boolean isBreach, boolean bypassOwner) {
        dirty = true;
        return manager.do__26(invokeEntity, ownerId, playerUuid, amount, type, isBreach, bypassOwner);
    }

    static void linkOwner(UUID entityUuid, UUID ownerUuid, float range, boolean isBreach) {
        manager.do__27(entityUuid, ownerUuid, range, isBreach);
    }

    static void unlinkOwner(Object invokeEntity, UUID ownerId, UUID playerUuid, boolean purge) {
        manager.do__28(invokeEntity, ownerId, playerUuid, purge);
    }

    static boolean isLinked(UUID entityUuid, UUID ownerUuid) {
        return manager.do__9(entityUuid, ownerUuid);
    }

    static void setAllowDeath(boolean value) {
        allowDeath = value;
    }

    static int linkCount(UUID playerUuid) {
        return manager.do__14(playerUuid);
    }

    public static void refreshPlayer(class_3222 player) {
        manager.do__19(player);
    }

    private static void sendSync(class_3222 player, int gained, boolean bossHit, class_243 hit) {
        if (!RimuNet.canSend(player, I1lIl.do__3)) {
            return;
        }
        UUID playerUuid = player.method_5667();
        boolean managed = manager.do__3(playerUuid);
        int displayed = class_3532.method_15386(Math.max(0.0F, manager.do__4(playerUuid)));
        int flags = (managed ? 0x1 : 0) | (bossHit ? 0x2 : 0) | (hit != null ? 0x4 : 0);
        BossState state = bossStates.computeIfAbsent(playerUuid, k -> new BossState());
        long nowTick = player.method_37908().method_8503().method_3780();
        if (gained <= 0 && state.lastHealth == displayed && state.lastOwned == managed && nowTick - state.lastSyncTick < syncInterval()) {
            return;
        }
        state.lastHealth = displayed;
        state.lastOwned = managed;
        state.lastSyncTick = nowTick;
        RimuNet.send(player, new I1lIl(displayed, Math.round(4_000.0F), Math.max(0x0, gained), flags, hit == null ? 0.0F : (float) hit.field_1352, hit == null ? 0.0F : (float) hit.field_1351, hit == null ? 0.0F : (float) hit.field_1350));
    }

    private static Object Ff(MethodHandles.Lookup lookup, String name, Class type, String text) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xEE4B50C3;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            seed = seed * 1103515245 + 12345;
            chars[i] ^= (seed >>> 16);
        }
        if (type == long.class) return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        if (type == int.class) return (int) ((int) chars[0] << 16 | chars[1]);
        return new String(chars).intern();
    }

    private static int encodedValue() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (int) linked.get();
    }

    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(l1ll.class, "", bootstrapType()), null);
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

    private static int publicEncodedValue() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (int) linked.get();
    }

    private static String attachmentNamespace() {
        return text(3);
    }

    private static String attachmentPath() {
        return text(4);
    }

    private static String sourceFailedWarning() {
        return text(5);
    }

    private static String hurtEffectsWarning() {
        return text(6);
    }

    private static String hurtAfterWarning() {
        return text(7);
    }

    private static String afterDamageWarning() {
        return text(8);
    }

    private static String deathSoundWarning() {
        return text(9);
    }

    private static String dieWarning() {
        return text(10);
    }

    private static String dropWarning() {
        return text(11);
    }

    private static String deathBroadcastWarning() {
        return text(12);
    }

    private static String zeroHealthWarning() {
        return text(13);
    }

    private static String healthDataWarning() {
        return text(14);
    }

    private static String deathSourceWarning() {
        return text(15);
    }

    private static String deathInfo() {
        return text(16);
    }

    private static String tickBroadcastWarning() {
        return text(17);
    }

    private static String deathRetryInfo() {
        return text(18);
    }

    private static String deathRepeatInfo() {
        return text(19);
    }

    private static String reconnectWarning() {
        return text(20);
    }

    private static String reconnectReason() {
        return text(21);
    }

    private static String respawnWarning() {
        return text(22);
    }

    private static String resetInfo() {
        return text(23);
    }

    private static String restoreInfo() {
        return text(24);
    }

    private static String signalSuffix() {
        return text(25);
    }

    private static String signalGated() {
        return text(26);
    }

    private static String signalMiddle() {
        return text(27);
    }

    private static String signalPrefix() {
        return text(28);
    }

    private static String initTimeoutMessage() {
        return text(29);
    }

    private static String storedRejectedWarning() {
        return text(30);
    }

    private static String loadError() {
        return text(31);
    }

    private static String attachedRejectedWarning() {
        return text(32);
    }

    private static String postTickError() {
        return text(33);
    }

    private static String tickError() {
        return text(34);
    }

    private static String deathTickError() {
        return text(35);
    }

    private static String ownersError() {
        return text(36);
    }

    private static String playerTickError() {
        return text(37);
    }

    private static String poolTickError() {
        return text(38);
    }

    private static String trailingTickError() {
        return text(39);
    }

    private static String globalTickError() {
        return text(40);
    }

    private static String tidyError() {
        return text(41);
    }

    private static String upkeepError() {
        return text(42);
    }

    private static String lookupWarning() {
        return text(43);
    }

    private static String reportWarning() {
        return text(44);
    }

    private static String reportPrefix() {
        return text(45);
    }

    private static String trespassPrefix() {
        return text(46);
    }

    private static String reportTag() {
        return text(47);
    }

    private static String saveDataError() {
        return text(48);
    }

    private static String saveError() {
        return text(49);
    }

    private static String flushError() {
        return text(50);
    }

    private static String poolSourceWarning() {
        return text(51);
    }

    private static String poolDamageInfo() {
        return text(52);
    }

    // Resolves the string constant kept in the given cell, linking it on first use.
    private static String text(int cell) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long syncInterval() {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        return (long) linked.get();
    }

    private static final class BossState {
        class_3222 player;
        class_1937 world;
        int startTick;
        int lastHealth = -1;
        boolean lastOwned;
        long lastSyncTick;
    }

    private static final class DeathState {
        final class_3222 player;
        class_1282 source;
        boolean finished;
        boolean announced;
        int count;

        DeathState(class_3222 player) {
            this.player = player;
        }
    }

    private record AttachedData(byte[] data) {
        static final Codec<AttachedData> CODEC = Codec.BYTE_BUFFER.optionalFieldOf(fieldName(), ByteBuffer.allocate(0))
                .xmap(AttachedData::fromBuffer, data -> ByteBuffer.wrap(data.data()))
                .codec();

        static AttachedData fromBuffer(ByteBuffer buffer) {
            byte[] data = new byte[buffer.remaining()];
            buffer.duplicate().get(data);
            return new AttachedData(data);
        }

        public byte[] bytes() {
            return data;
        }

        private static Object EMm(MethodHandles.Lookup lookup, String name, Class type, String text) {
            int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xB97CB04D;
            char[] chars = text.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                seed = seed * 1103515245 + 12345;
                chars[i] ^= (seed >>> 16);
            }
            if (type == long.class) return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
            if (type == int.class) return chars[0] << 16 | chars[1];
            return new String(chars).intern();
        }

        private static String fieldName() {
            Linkage linked = Linkage.cells.get(54);
            if (linked == null) {
                try {
                    linked = Linkage.keep(54, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(54, null, error);
                }
            }
            return (String) linked.get();
        }

        private static MethodHandle bootstrap() {
            Linkage linked = Linkage.cells.get(55);
            if (linked == null) {
                try {
                    linked = Linkage.keep(55, MethodHandles.lookup().findStatic(AttachedData.class, "", bootstrapType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(55, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(55, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType bootstrapType() {
            Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
            return MethodType.methodType(Object.class, parameters);
        }
    }

    // Caches the values (or linkage failures) produced by the bootstrap methods, one cell each.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(56);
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
            if (error != null) throw error;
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
