package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;

import cyou.rimuru.mrityu.Il1lI.I1lll;
import cyou.rimuru.mrityu.Il1lI.lIII1;
import cyou.rimuru.mrityu.Il1lI.lIlIl;
import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.mrityu.mixin.LivingEntityHurtAccess;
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
import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundHurtAnimationPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side damage, death and shield bookkeeping for players protected by a boss shield.
 * Shield values themselves live in the tamper guard; this class applies damage to it,
 * presents hits and deaths, and persists shield snapshots.
 */
public final class BossDamage {

    private BossDamage() {}
	public static void register() {
		// May fire off the server thread; the store is only touched on the server thread.
		ServerPlayConnectionEvents.DISCONNECT.register((impl, server) -> {
			if (server != currentServer) {
				return;
			}
			UUID id = impl.player.getUUID();
			if (server.isSameThread()) {
				saveOne(server, id);
				sessions.remove(id);
			} else {
				server.execute(() -> {
					if (server == currentServer) {
						saveOne(server, id);
						sessions.remove(id);
					}
				});
			}
		});

		// Flush shield snapshots and drop all session state when the bound server stops.
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			if (!cyou.rimuru.mrityu.tamper.II1l.do_() || server != currentServer) {
				return;
			}
			for (UUID id : GUARD.do__12()) {
				saveOne(server, id);
			}
			// Also covers snapshots that are saved on disk but no longer live.
			for (UUID f : new ArrayList<>(savedStamps.keySet())) {
				saveOne(server, f);
			}
			sessions.clear();
			deathStates.clear();
			revivedPlayers.clear();
			savedStamps.clear();
			suppressUntil.clear();
			startTicks.clear();
			BossForce.clear();
		});
	}

    // ---- proxy damage API

    /** True for a server player that currently has a shield. */
    public static boolean isGuarded(Entity entity) {
        return entity instanceof ServerPlayer p && GUARD.do__3(p.getUUID());
    }

	/** Holds off the periodic shield refresh for the given number of ticks. */
	static void suppressFor(ServerPlayer player, int ticks) {
		suppressUntil.put(player.getUUID(), (long) player.level().getServer().getTickCount() + ticks);
	}

	static boolean isSuppressed(ServerPlayer player) {
		Long until = suppressUntil.get(player.getUUID());
		if (until == null) {
			return false;
		}
		if (player.level().getServer().getTickCount() > until) {
			suppressUntil.remove(player.getUUID());
			return false;
		}
		return true;
	}

	// ---- public API

	public static float healthFraction(Player player) {
		if (player instanceof ServerPlayer sp) {
			float state = GUARD.do__4(sp.getUUID());
			if (state >= 0.0f) {
				return Mth.clamp(state / SHIELD_MAX, 0.0f, 1.0f);
			}
		}
		return player.getHealth() / Math.max(1.0f, player.getMaxHealth());
	}

    /** Health value to display: the guard's reading if it has one, else vanilla health. */
    public static float displayHealth(ServerPlayer player) {
        float state = GUARD.if__2(player.getUUID());
        return state >= 0.0f ? state : player.getHealth();
    }

	public static UUID ownerUuid(ServerPlayer player) {
		return GUARD.do__5(player.getUUID());
	}

	/**
	 * Whether the player still counts as alive: a shielded player while the shield is above
	 * zero, an unshielded one while vanilla health is above zero.
	 */
	static boolean shouldDie(ServerPlayer player) {
		if (GUARD.do__6(player) || GUARD.do__19(player)) {
			return false;
		}
		if (GUARD.do__3(player.getUUID())) {
			return GUARD.do__4(player.getUUID()) > 0.0f;
		}
		if (rawHealth(player) <= 0.0f) {
			GUARD.for__3(player);
			return false;
		}
		return true;
	}

	/**
	 * The vanilla health field, read straight from the synched data.
	 */
	private static float rawHealth(ServerPlayer player) {
		SynchedEntityData.DataItem<?>[] itemsById = player.entityData.itemsById;
		int id = LivingEntity.DATA_HEALTH_ID.id;
		Object value = itemsById != null && id >= 0 && id < itemsById.length && itemsById[id] != null
				? itemsById[id].value : null;
		return value instanceof Float health && !Float.isNaN(health) ? health : 0.0f;
	}

	/**
	 * Decides whether a health write on a shielded player is absorbed. A non-positive value
	 * makes the guard deal the rest of the shield; if that kills, the player is queued for
	 * the death path on the next tick.
	 */
	public static boolean tryAbsorb(Entity victim, float amount) {
		if (suppressDepth > 0 || !(victim instanceof ServerPlayer player)) {
			return false;
		}
		if (!GUARD.do__3(player.getUUID()) || GUARD.do__6(player)) {
			return false;
		}
		if (amount <= 0.0f) {
			cyou.rimuru.mrityu.tamper.IIll.IIIl d = GUARD.do__17(player, GUARD.do__5(player.getUUID()),
					Float.MAX_VALUE, 6);
			if (d != null && d.if__2()) {
				syncState(player, 0, false, null);
				revivedPlayers.add(player);
				saveNow(player.level().getServer());
			}
			return false;
		}
		return true;
	}

	/** Like {@link #isGuarded}, but false while this class writes health itself. */
	public static boolean isGuardedNow(Entity entity) {
		return suppressDepth == 0 && isGuarded(entity);
	}

	/**
	 * Writes vanilla health and absorption without being intercepted as shield damage.
	 */
	private static void setHealthSilently(ServerPlayer player, float target, float absorption) {
		suppressDepth++;
		try {
			player.setHealth(target);
			player.setAbsorptionAmount(absorption);
		} finally {
			suppressDepth--;
		}
	}

	/**
	 * Health write from outside: handed to the guard for a shielded player, otherwise
	 * applied clamped to [1, max health].
	 */
	public static void setHealthClamped(ServerPlayer player, float target) {
		if (GUARD.do__3(player.getUUID())) {
			GUARD.do__18(player, target);
			return;
		}
		suppressDepth++;
		try {
			player.setHealth(Math.min(player.getMaxHealth(), Math.max(1.0f, target)));
		} finally {
			suppressDepth--;
		}
	}

	/**
	 * True when {@code source} is let through to vanilla damage handling instead of the shield.
	 */
	public static boolean bypassesGuard(Entity entity, DamageSource source) {
		if (lll1.do__23(entity, source)) {
			return true;
		}
		if (isSpecialDamage(source)) {
			return false;
		}
		return IlII.do__9(entity, source);
	}

    /**
     * Deals boss-caused damage of the given type to a player through the guard. Returns
     * whether a deal was made.
     */
    static boolean hurtPlayer(ServerLevel level, ServerPlayer player, ResourceKey<DamageType> type,
                              II1l dictator, float amount, boolean permanent) {
        if (!Il1l.do_(player)) {
            return false;
        }
        UUID id = player.getUUID();
        if (dictator != null && !GUARD.do__3(id)
                && !IlII.do__5(dictator, player)) {
            return false;
        }

        // Caps the deal so at least one unit of shield is left.
        if (IIlll.for__2() && !IIlll.if__5(player)) {
            float before = GUARD.do__4(id);
            float spent = (before < 0.0f ? SHIELD_MAX : before) - UNIT;
            if (spent <= 0.0f) {
                return false;
            }
            amount = Math.min(amount, spent);
        }

        UUID caster = dictator != null ? dictator.do__2()
        		: GUARD.do__3(id) ? GUARD.do__5(id)
                        : nearestOwner(level, player);
        boolean environmental = type == lIII1.if_;
        int strengthBoost = (strictMode && environmental) ? 8 : 0;
        cyou.rimuru.mrityu.tamper.IIll.IIIl d = GUARD.do__17(player, caster, amount, 1
                | (permanent ? 2 : 0)
                | (environmental ? 4 : 0)
                | strengthBoost);
        if (d == null) {
            return false;
        }

        DamageSource source = null;
        try {
            source = lIII1.do__2(level, type, dictator);
        } catch (RuntimeException e) {
            MrityuDemo.LOGGER.warn(constant4(), new Object[]{e});
        }
        applyDamage(level, player, source, amount, d);

        return true;
    }

	/**
	 * Vanilla damage onto a shielded player, redirected into the shield. Returns whether a
	 * deal was made; the caller cancels vanilla's hit accordingly.
	 */
	public static boolean applyHurt(ServerLevel level, ServerPlayer player, DamageSource source, float amount) {
		UUID id = player.getUUID();
		if (!GUARD.do__3(id) || GUARD.do__6(player) || bypassesGuard(player, source)) {
			return false;
		}
		// NaN and infinity become a huge finite deal.
		if (Float.isNaN(amount) || Float.isInfinite(amount)) {
			amount = 1.7014118E36F;
		}
		if (amount <= 0.0f) {
			return false;
		}
		boolean special = isSpecialDamage(source);
		if (!special && shouldBlock(level, player, source, amount)) {
			return false;
		}
		int flags;
		if (special) {
			flags = 1 | (isSpecialFlag(source) ? 4 : 0);
		} else {
			flags = (source.is(DamageTypes.GENERIC_KILL) ? 4 : 0)
					| (source.is(DamageTypeTags.BYPASSES_COOLDOWN) ? 2 : 0);
		}
		float swing = amount * SIZE_SCALE;
		cyou.rimuru.mrityu.tamper.IIll.IIIl d = GUARD.do__17(player, GUARD.do__5(id), swing, flags);
		if (d == null) {
			return false;
		}
		applyDamage(level, player, source, swing, d);
		return true;
	}

	/**
	 * Starvation and weak poison ticks that vanilla would not let kill at this difficulty
	 * are dropped once the shield is low enough.
	 */
	private static boolean shouldBlock(ServerLevel level, ServerPlayer player, DamageSource source, float amount) {
		float state = GUARD.do__4(player.getUUID());
		if (source.is(DamageTypes.STARVE)) {
			Difficulty diff = level.getDifficulty();
			return diff != Difficulty.HARD
					&& state <= (diff == Difficulty.NORMAL ? 0x1p0f : 0xap0f) * SIZE_SCALE;
		}
		return source.is(DamageTypes.MAGIC) && source.getEntity() == null && amount <= UNIT
				&& player.hasEffect(MobEffects.POISON)
				&& state <= SIZE_SCALE;
	}

	/**
	 * Follows up a confirmed deal: saves when due, presents the hit, and runs the death path
	 * if the deal was lethal.
	 */
	private static void applyDamage(ServerLevel level, ServerPlayer player, DamageSource source, float amount,
			cyou.rimuru.mrityu.tamper.IIll.IIIl d) {
		pendingSaveDamage += Math.max(0.0f, d.do_() - d.if_());
		if (d.if__2() || pendingSaveDamage >= SAVE_THRESHOLD) {
			saveNow(level.getServer());
		}
		try {
			applyHurtEffects(level, player, source, amount, d);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.warn(constant5(), new Object[]{e});
		}
		try {
			applyPostDamage(level, player, source, d);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.warn(constant6(), new Object[]{e});
		}
		if (d.do_() > d.if_()) {
			dirty = true;
		}
		if (d.if__2()) {
			kill(player, source, d.do__2());
		}
	}

	/** Runs {@code hurt} with hurt presentation reduced to the hurt animation packet. */
	static boolean runSilently(BooleanSupplier hurt) {
		boolean prev = silentHurt;
		silentHurt = true;
		try {
			return hurt.getAsBoolean();
		} finally {
			silentHurt = prev;
		}
	}

	/**
	 * The vanilla side effects of a hit: combat tracker, exhaustion, last-hurt bookkeeping,
	 * hurt animation and knockback, stats, criteria and the after-damage event.
	 */
	private static void applyHurtEffects(ServerLevel level, ServerPlayer player, DamageSource source, float amount,
			cyou.rimuru.mrityu.tamper.IIll.IIIl d) {
		if (d.for_()) {
			healToMax(player);
		}
		float reported = Math.min(amount / SIZE_SCALE, 1.7014117E38F);
		LivingEntityHurtAccess access = (LivingEntityHurtAccess) player;
		player.getCombatTracker().recordDamage(source, reported);
		player.causeFoodExhaustion(source.getFoodExhaustion());
		access.mrityu$resolveMob(source);
		access.mrityu$resolvePlayer(source);
		access.mrityu$setLastDamageSource(source);
		access.mrityu$setLastDamageStamp(level.getGameTime());

		if (d.do__2()) {
			player.damageCooldownTime = vanilla$DAMAGE_COOLDOWN;
			player.hurtDuration = vanilla$HURT_DURATION;
			player.hurtTime = player.hurtDuration;
			if (silentHurt) {
				level.getChunkSource().sendToTrackingPlayersAndSelf(player, new ClientboundHurtAnimationPacket(player));
			} else {
				level.broadcastDamageEvent(player, source);
			}
			if (!source.is(DamageTypeTags.NO_IMPACT)) {
				player.syncVelocity = true;
			}
			if (source instanceof IlI1 || !source.is(DamageTypeTags.NO_KNOCKBACK)) {
				double dx = 0.0;
				double dz = 0.0;
				if (source.getDirectEntity() instanceof Projectile p) {
					DoubleDoubleImmutablePair pair = p.calculateHorizontalHurtKnockbackDirection(player, source);
					dx = -pair.leftDouble();
					dz = -pair.rightDouble();
				} else if (source.getSourcePosition() != null) {
					dx = source.getSourcePosition().x() - player.getX();
					dz = source.getSourcePosition().z() - player.getZ();
				}
				player.knockback(0.4F, dx, dz, source, reported);
				player.indicateDamage(dx, dz);
			}
		}

		if (reported < 3.4028235E37F) {
			player.awardStat(Stats.DAMAGE_TAKEN, Math.round(reported * 10.0f));
		}
		player.gameEvent(GameEvent.ENTITY_DAMAGE);
		CriteriaTriggers.ENTITY_HURT_PLAYER.trigger(player, source, reported, reported, false);
		if (source.getEntity() instanceof ServerPlayer attacker) {
			CriteriaTriggers.PLAYER_HURT_ENTITY.trigger(attacker, player, source, reported, reported, false);
		}

		try {
			ServerLivingEntityEvents.AFTER_DAMAGE.invoker()
					.afterDamage(player, source, reported, reported, false);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.warn(constant7(), new Object[]{e});
		}
	}

	/**
	 * Syncs the shield to the client, forwards special damage and the deal, and plays the
	 * hurt sound for a non-lethal hit.
	 */
	private static void applyPostDamage(ServerLevel level, ServerPlayer player, DamageSource source,
			cyou.rimuru.mrityu.tamper.IIll.IIIl d) {
		boolean special = isSpecialDamage(source);
		float dealt = d.do_() - d.if_();
		syncState(player, Math.round(dealt), special, source.getSourcePosition());
		if (special) {
			ll1l.do__2(level, player, source, dealt, d.if__2());
		}
		III1l.do__5(player, d);

		// The shield dropped below the halfway mark with this hit.
		if (d.do_() >= BAR_HALF && d.if_() < BAR_HALF && d.if_() > 0.0f) {
			IIl1.do__12(player);
		}

		if (!d.if__2() && d.do__2() && !silentHurt) {
			((LivingEntityHurtAccess) player).mrityu$playHurtSound(source);
		}
	}

	// ---- death & mirage

	private static void kill(ServerPlayer player, DamageSource source, boolean hurtSound) {
		DeathState state = deathStates.get(player.getUUID());
		if (state == null || state.player != player) {
			state = new DeathState(player);
			deathStates.put(player.getUUID(), state);
		}
		state.source = source != null ? source : genericDamage(player);
		state.handled = false;
		if (hurtSound) {
			try {
				player.makeSound(((LivingEntityHurtAccess) player).mrityu$deathSound());
			} catch (RuntimeException e) {
				MrityuDemo.LOGGER.warn(constant8(), new Object[]{e});
			}
		}
		killPlayer(player, state, true);
	}

	private static void killPlayer(ServerPlayer player, DeathState state, boolean announce) {
		if (GUARD.if__3(player)) {
			// The guard already registers this player as dead.
			state.handled = true;
			zeroHealth(player);
			return;
		}

		// Retries die() a bounded number of times until the guard registers the death.
		for (int i = 0; i < MAX_DIE_ATTEMPTS && !state.handled && !GUARD.if__3(player); i++) {
			zeroHealth(player);
			try {
				player.die(state.source);
			} catch (RuntimeException e) {
				MrityuDemo.LOGGER.warn(constant9(), new Object[]{e});
				break;
			}
		}

		boolean dropped = GUARD.if__3(player);
		GUARD.if__4(player);
		state.handled = dropped;

		if (dropped) {
			return;
		}

		// die() did not take: drop the inventory and send the death screen by hand.
		zeroHealth(player);
		if (!state.announced) {
			try {
				if (!player.isSpectator() && !(Boolean) player.level().getGameRules()
						.get(GameRules.KEEP_INVENTORY)) {
					player.getInventory().dropAll();
				}
			} catch (RuntimeException e) {
				MrityuDemo.LOGGER.warn(constant10(), new Object[]{e});
			}
		}

		if (!state.announced) {
			try {
				announceDeath(player, state, announce);
			} catch (RuntimeException e) {
				MrityuDemo.LOGGER.warn(constant11(), new Object[]{e});
			}
		}
	}

	private static void zeroHealth(ServerPlayer player) {
		suppressDepth++;
		try {
			player.setHealth(0.0f);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.warn(constant12(), new Object[]{e});
		} finally {
			suppressDepth--;
		}
		try {
			player.getEntityData().set(LivingEntity.DATA_HEALTH_ID, 0.0f);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.warn(constant13(), new Object[]{e});
		}
	}

	private static DamageSource genericDamage(ServerPlayer player) {
		try {
			return lIII1.do__2(player.level(), lIII1.if_, (II1l) null);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.warn(constant14(), new Object[]{e});
			return null;
		}
	}

	private static void announceDeath(ServerPlayer player, DeathState state, boolean announce) {
		state.announced = true;
		Component deathMessage = player.getCombatTracker().getDeathMessage();
		player.connection.send(new ClientboundPlayerCombatKillPacket(player.getId(), deathMessage));
		// Entity event 3: death animation.
		player.level().broadcastEntityEvent(player, (byte) 3);
		if (announce && (Boolean) player.level().getGameRules()
				.get(GameRules.SHOW_DEATH_MESSAGES)) {
			player.level().getServer().getPlayerList()
					.broadcastSystemMessage(deathMessage, false);
		}
		MrityuDemo.LOGGER.info(constant15(), player.getName().getString());
	}

	public static void onRespawn(ServerPlayer oldPlayer) {
		GUARD.if__4(oldPlayer);
		DeathState state = deathStates.get(oldPlayer.getUUID());
		if (state != null && state.player == oldPlayer) {
			state.handled = true;
		}
	}

	// ---- per-tick

	private static void syncPlayers(MinecraftServer server, ServerPlayer[] mortals) {
		// Players whose shield ran out through tryAbsorb.
		List<ServerPlayer> quorum = new ArrayList<>(revivedPlayers);
		revivedPlayers.clear();
		for (ServerPlayer sp : quorum) {
			if (GUARD.do__6(sp)) {
				kill(sp, null, false);
			}
		}

		for (ServerPlayer sp : mortals) {
			DeathState state = new DeathState(sp);
			state.source = genericDamage(sp);
			deathStates.put(sp.getUUID(), state);
			if (rawHealth(sp) <= 0.0f) {
				zeroHealth(sp);
				GUARD.if__4(sp);
				try {
					announceDeath(sp, state, false);
				} catch (RuntimeException e) {
					MrityuDemo.LOGGER.warn(constant16(), new Object[]{e});
				}
			} else {
				MrityuDemo.LOGGER.info(constant17(), sp.getName().getString());
				killPlayer(sp, state, true);
			}
		}
		deathStates.values().removeIf(s -> !GUARD.do__6(s.player));

		List<ServerPlayer> online = server.playerList.getPlayers();
		for (ServerPlayer sp : GUARD.do__7()) {
			DeathState state = deathStates.get(sp.getUUID());
			if (online.contains(sp) && !GUARD.if__3(sp)) {
				DeathState fresh = new DeathState(sp);
				fresh.source = genericDamage(sp);
				deathStates.put(sp.getUUID(), fresh);
				killPlayer(sp, fresh, true);
			} else if (state != null && state.player == sp && !(rawHealth(sp) <= 0.0f)) {
				// Still alive after the death path: retry, and force a respawn after too many tries.
				if (++state.strikes > MAX_HANDLE_DEATH_STRIKES) {
					forceRespawn(server, sp, state);
				} else {
					MrityuDemo.LOGGER.info(constant18(), sp.getName().getString());
					state.handled = false;
					state.announced = false;
					killPlayer(sp, state, false);
				}
			}
		}
	}

	/**
	 * Reports the player and respawns them through the player list.
	 */
	private static void forceRespawn(MinecraftServer server, ServerPlayer player, DeathState state) {
		MrityuDemo.LOGGER.warn(constant19(), player.getName().getString());
		TamperWatch.do__10(constant20(), player);
		state.strikes = 0;
		ServerGamePacketListenerImpl conn = player.connection;
		if (conn == null || server.playerList.getPlayer(player.getUUID()) != player) {
			return;
		}
		try {
			conn.player = server.playerList.respawn(player, false, Entity.RemovalReason.KILLED);
			conn.resetPosition();
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.warn(constant21(), new Object[]{e});
		}
	}

	// ---- misc & shared helpers

	static boolean isSpecialDamage(DamageSource source) {
		return source instanceof IlI1;
	}

	private static boolean isSpecialFlag(DamageSource source) {
		return source instanceof IlI1 i && i.do_();
	}

	static float scaleDifficulty(ServerLevel level, ResourceKey<DamageType> type, float amount) {
		if (type != lIII1.do_) {
			return amount;
		}
		Difficulty diff;
		try {
			diff = level.getDifficulty();
		} catch (RuntimeException e) {
			diff = Difficulty.HARD;
		}
		if (diff == Difficulty.PEACEFUL || diff == Difficulty.EASY) {
			return Math.min(amount / 2.0f + 200.0f, amount);
		}
		return diff == Difficulty.HARD ? amount * 1.5f : amount;
	}

	static void restoreUuid(MinecraftServer server, UUID id) {
		l1II.do__20(id);
		for (cyou.rimuru.mrityu.tamper.IIll.IIII entry : GUARD.do__31(id)) {
			ServerPlayer sp = server.playerList.getPlayer(entry.do_());
			if (sp != null) {
				if (rawHealth(sp) > 0.0f) {
					setHealthSilently(sp, Math.min(sp.getMaxHealth(), Math.max(1.0f, entry.do__2())),
							Math.min(entry.if_(), sp.getMaxAbsorption()));
				}
				syncState(sp, 0, false, null);
			}
		}
	}

	private static void healToMax(ServerPlayer player) {
		if (rawHealth(player) > 0.0f) {
			setHealthSilently(player, player.getMaxHealth(), 0.0f);
		}
		syncState(player, 0, false, null);
		MrityuDemo.LOGGER.info(constant22(), player.getName().getString(),
				Math.round(GUARD.do__4(player.getUUID())), Math.round(SHIELD_MAX));
	}

	private static void refreshHealth(ServerPlayer player) {
		cyou.rimuru.mrityu.tamper.IIll.IIII entry = GUARD.do__16(player);
		if (entry == null) {
			return;
		}
		if (rawHealth(player) > 0.0f) {
			setHealthSilently(player, Math.min(player.getMaxHealth(), Math.max(1.0f, entry.do__2())),
					Math.min(entry.if_(), player.getMaxAbsorption()));
		}
		syncState(player, 0, false, null);
		MrityuDemo.LOGGER.info(constant23(), player.getName().getString(),
				Math.round(GUARD.do__4(player.getUUID())));
	}

	private static UUID nearestOwner(ServerLevel level, ServerPlayer player) {
		II1l best = null;
		for (II1l d : IllI.do__9(level)) {
			if (!isActive(d)) {
				continue;
			}
			if (best == null || d.do__17(player) < best.do__17(player)) {
				best = d;
			}
		}
		return best == null ? null : best.do__2();
	}

	private static boolean isActive(II1l d) {
		return !d.try_() && d.const_ < MAX_OUTAGE_TICKS;
	}

	private static void init(MinecraftServer server) {
	    Class<?>[] touched = {LivingEntity.class, Entity.class, ServerPlayer.class, Inventory.class,
	            ServerGamePacketListenerImpl.class, ServerLevel.class, PlayerList.class, MinecraftServer.class};
	    if (cyou.rimuru.mrityu.tamper.III1.do_() < TAMPER_FLOOR) {
	        throw new IllegalStateException(constant27()
	                + cyou.rimuru.mrityu.tamper.III1.do_() + constant26()
	                + TAMPER_FLOOR + constant25() + touched.length + constant24());
	    }
	    GUARD.do_(server);
	    if (!GUARD.do__2(server)) {
	        if (++initAttempts > MAX_INIT_ATTEMPTS) {
	            throw new IllegalStateException(constant28());
	        }
	        return;
	    }
	    initAttempts = 0;
	    currentServer = server;
	    sessions.clear();
	    deathStates.clear();
	    revivedPlayers.clear();
	    savedStamps.clear();
	    suppressUntil.clear();
            // Load saved snapshots; rejected ones are deleted from the store.
            List<UUID> stains = new ArrayList<>();
            for (var se : IIIIl.do__2(server).do__4().entrySet()) {
                byte[] raw = se.getValue();
                int stain = GUARD.do__33(se.getKey(), raw);
                if (stain == 2) {
                    MrityuDemo.LOGGER.warn(constant29(), se.getKey());
                    stains.add(se.getKey());
                } else {
                    savedStamps.put(se.getKey(), GUARD.do__11(se.getKey()));
                }
            }
            for (UUID id : stains) {
                IIIIl.do__2(server).do__6(id);
            }
	    try {
	        IIl11.do_(server);
	    } catch (RuntimeException e) {
	        MrityuDemo.LOGGER.error(constant30(), new Object[]{e});
	    }
	}
	private static Session sessionFor(ServerPlayer player, ServerLevel level) {
		Session s = sessions.computeIfAbsent(player.getUUID(), k -> new Session());
		if (s.player != player || s.level != level) {
			boolean cold = s.player != player;
			s.player = player;
			s.level = level;
			s.startTick = level.getServer().getTickCount();
			if (cold) {
				// New player object: drop a rejected saved snapshot and push a fresh sync.
				Snapshot saved = player.getAttached(ATTACHMENT);
				if (saved != null && saved.data.length > 0 && GUARD.do__33(player.getUUID(), saved.data) == 2) {
					MrityuDemo.LOGGER.warn(constant31(), player.getName().getString());
					player.removeAttached(ATTACHMENT);
				}
				if (GUARD.do__3(player.getUUID()) && !player.onGround()) {
					IlII.do__7(player);
				}
				s.lastHealth = -1;
				syncState(player, 0, false, null);
			}
			GUARD.int__2(player);
		}
		return s;
	}

	private static void saveOne(MinecraftServer server, UUID id) {
            long stamp = GUARD.do__11(id);
            Long last = savedStamps.get(id);
            // Only writes when the shield changed since the last save.
            if (stamp < 0 || (last != null && last == stamp)) {
                return;
            }
            byte[] bytes = GUARD.do__32(id);
            if (bytes == null) {
                return;
            }
        IIIIl.do__2(server).do__5(id, bytes);
        ServerPlayer live = server.playerList.getPlayer(id);
        if (live != null) {
            live.setAttached(ATTACHMENT, new Snapshot(bytes));
        }
        savedStamps.put(id, stamp);
	}

	/**
	 * Binds to the server if needed and runs the guard's own tick.
	 */
	public static void tick(MinecraftServer server) {
		if (currentServer != server) {
			init(server);
		}
		GUARD.if_(server);
	}

	/**
	 * Runs {@link #tickServer} and, if it ran, the boss tick.
	 */
	public static void runTick(MinecraftServer server) {
		if (!tickServer(server)) {
			return;
		}
		try {
			lIlIl.do__2(server);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.error(constant32(), new Object[]{e});
		}
	}

	/**
	 * The player half of the tick. Returns {@code false} when it could not run: the server
	 * is not bound yet or the guard gave no player list.
	 */
	public static boolean tickServer(MinecraftServer server) {
		if (currentServer != server) {
			init(server);
			if (currentServer != server) {
				return false;
			}
		}
		ServerPlayer[] players = GUARD.do__22(server);
		if (players == null) {
			return false;
		}
		try {
			tickAll(server, players);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.error(constant33(), new Object[]{e});
		}
		return true;
	}

	private static void tickAll(MinecraftServer server, ServerPlayer[] players) {
		try {
			syncPlayers(server, players);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.error(constant34(), new Object[]{e});
		}
		// Once a second.
		boolean timedTick = ++tickCounter % 20 == 0;

		for (ServerLevel level : new ArrayList<>(server.levels.values())) {
			List<II1l> boss;
			try {
				boss = IllI.do__9(level);
				boss.removeIf(d -> !isActive(d));
			} catch (RuntimeException ex) {
				MrityuDemo.LOGGER.error(constant35(), new Object[]{ex});
				boss = new ArrayList<>();
			}
			for (ServerPlayer player : new ArrayList<>(level.players)) {
				try {
					tickPlayer(server, level, boss, player, timedTick);
				} catch (RuntimeException e) {
					MrityuDemo.LOGGER.error(constant36(), new Object[]{e});
				}
				try {
					if (!GUARD.do__6(player)) {
						applyTimedDamage(level, player);
					}
				} catch (RuntimeException e) {
					MrityuDemo.LOGGER.error(constant37(), new Object[]{e});
				}
				try {
					III1l.do__9(player);
				} catch (RuntimeException e) {
					MrityuDemo.LOGGER.error(constant38(), new Object[]{e});
				}
			}
		}
		try {
			tickTamper(server, timedTick);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.error(constant39(), new Object[]{e});
		}
	}

	private static void tickPlayer(MinecraftServer server, ServerLevel level, List<II1l> boss, ServerPlayer player, boolean timedMaintenance) {
		UUID id = player.getUUID();
		Session session = sessionFor(player, level);

		if (GUARD.do__6(player)) {
			return;
		}

		// Once a second, hand a shield back when its owner is gone.
		UUID prevOwner = GUARD.do__5(id);
		if (timedMaintenance && prevOwner != null && !IllI.do__13(server, prevOwner)
				&& !GUARD.for_(id)) {
			restoreUuid(server, prevOwner);
			prevOwner = GUARD.do__5(id);
		}
		boolean shielded = GUARD.do__3(id);

		// Nearest boss within range.
		UUID attacker = null;
		double finestDistance = Double.MAX_VALUE;
		for (II1l dictator : boss) {
			if (dictator.char__3()) {
				continue;
			}
			double finest = IlII.do__2(dictator, player);
			if (finest <= PROXIMITY_RADIUS_SQ && finest < finestDistance) {
				finestDistance = finest;
				attacker = dictator.do__2();
			}
		}
		if (attacker != null && !GUARD.do__19(player)) {
			if (shielded && attacker.equals(prevOwner)) {
				// Already bound to this boss: keep vanilla health pinned at full.
				if (rawHealth(player) != player.getMaxHealth() || player.getAbsorptionAmount() != 0.0f) {
					setHealthSilently(player, player.getMaxHealth(), 0.0f);
				}
			} else {
				if (rawHealth(player) <= 0.0f) {
					GUARD.for__3(player);
					return;
				}
				if (GUARD.do__15(player, attacker) == 1) {
					healToMax(player);
					if (server.getTickCount() - session.startTick <= DRAIN_FACTOR_WARMUP_TICKS) {
						GUARD.int__2(player);
					}
				}
			}
			int dv = GUARD.do__21(player);
			III1l.for_(player, dv);
			if (timedMaintenance || (dv & 4) != 0) {
				syncState(player, 0, false, null);
			}
		} else if (shielded && !isSuppressed(player)) {
			refreshHealth(player);
		}
	}

	/** Maintenance tail: force cleanup, guard reports, and on timed ticks the snapshot saves. */
	private static void tickTamper(MinecraftServer server, boolean timed) {
		try {
			BossForce.tidy(server);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.error(constant40(), new Object[]{e});
		}
		try {
			IIl11.if_(server);
			ll11.do__3(server);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.error(constant41(), new Object[]{e});
		}

		for (cyou.rimuru.mrityu.tamper.IIll.III1 o : GUARD.do__35()) {
			ServerPlayer w = null;
			try {
				w = o.do_() == null || server.playerList == null
						? null : server.playerList.getPlayer(o.do_());
			} catch (RuntimeException ex) {
				MrityuDemo.LOGGER.warn(constant42(), new Object[]{ex});
			}
			MrityuDemo.LOGGER.warn(constant43(), o.do_(), o.do__2());
			if (w != null) {
				TamperWatch.do__10(constant44() + o.do__2(), w);
			} else {
				TamperWatch.trespass(constant45() + o.do__2());
			}
			if (o.do__4()) {
				TamperWatch.do__5(server, null, constant46(), o.do__3(), w);
			}
		}

		if (timed) {
			for (UUID id : GUARD.do__12()) {
				saveSafe(server, id);
			}
			// Also covers snapshots that are saved on disk but no longer live.
			for (UUID f : new ArrayList<>(savedStamps.keySet())) {
				saveSafe(server, f);
			}
            if (dirty && tickCounter - lastSaveTick >= FLUSH_MIN_TICKS) {
                dirty = false;
                pendingSaveDamage = 0.0f;
                lastSaveTick = tickCounter;
                try {
                    IIIIl.do__3(server).scheduleSave();
                } catch (RuntimeException e) {
                    MrityuDemo.LOGGER.error(constant47(), new Object[]{e});
                }
            }
		}
	}

	/** {@link #saveOne} with failures logged instead of thrown. */
	private static void saveSafe(MinecraftServer server, UUID id) {
		try {
			saveOne(server, id);
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.error(constant48(), new Object[]{e});
		}
	}

	private static void saveNow(MinecraftServer server) {
		if (server == null || server != currentServer || !server.isSameThread()) {
			return;
		}
		pendingSaveDamage = 0.0f;
		for (UUID id : GUARD.do__12()) {
			saveSafe(server, id);
		}
		try {
			IIIIl.do__3(server).saveAndJoin();
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.error(constant49(), new Object[]{e});
		}
	}

	// ---- periodic drain
	private static final int PATH_GAP_TICKS    = 300;

	/**
	 * True during the first {@link #PATH_GAP_TICKS} ticks after the owner was first seen in
	 * this state. Without a live owner the marker is dropped and the answer is false.
	 */
	private static boolean isRecent(UUID ownerId) {
		MinecraftServer server = currentServer;
		II1l owner = ownerId == null || server == null
				? null
				: IllI.do__11(ownerId);
		boolean alive;
		try {
			alive = owner != null && owner.do__39().for__3();
		} catch (RuntimeException e) {
			alive = false;
		}
		if (!alive) {
			startTicks.remove(ownerId);
			return false;
		}
		int now = server.tickCount;
		return now - startTicks.computeIfAbsent(ownerId, k -> now) < PATH_GAP_TICKS;
	}

	private static void applyTimedDamage(ServerLevel level, ServerPlayer player) {
		float health = GUARD.for__2(player.getUUID());
		if (health <= 0.0f || GUARD.do__19(player)) {
			return;
		}
		UUID ownerId = GUARD.do__5(player.getUUID());
		if (isRecent(ownerId)) {
			return;
		}
		cyou.rimuru.mrityu.tamper.IIll.IIIl d = GUARD.do__17(player, ownerId, health, 15);
		if (d == null) {
			return;
		}
		DamageSource source = null;
		try {
			source = lIII1.do__2(level, lIII1.if_, ownerId == null ? null
					: IllI.do__11(ownerId));
		} catch (RuntimeException e) {
			MrityuDemo.LOGGER.warn(constant50(), new Object[]{e});
		}
		MrityuDemo.LOGGER.info(constant51(), player.getName().getString());
		applyDamage(level, player, source, health, d);
	}

	// ---- service: guard pass-throughs

	static boolean isOwnedBy(ServerPlayer player, II1l dictator) {
		return dictator != null && GUARD.do__20(player, dictator.do__2());
	}

	static boolean recordDeal(Object owner, UUID target, UUID caster, float amount, int flags, boolean first,
			boolean second) {
		dirty = true;
		return GUARD.do__26(owner, target, caster, amount, flags, first, second);
	}

	static void adjustShare(UUID target, UUID caster, float amount, boolean flag) {
		GUARD.do__27(target, caster, amount, flag);
	}

	static void releaseShare(Object owner, UUID target, UUID caster, boolean flag) {
		GUARD.do__28(owner, target, caster, flag);
	}

	static boolean isBound(UUID target, UUID caster) {
		return GUARD.do__9(target, caster);
	}

	static void setStrictMode(boolean strict) {
		strictMode = strict;
	}

	static int queryState(UUID id) {
		return GUARD.do__14(id);
	}

	public static void touchCooldown(ServerPlayer player) {
		GUARD.do__19(player);
	}

	// ---- hot-path presentation

	/**
	 * Pushes the displayed shield plus the {@code fx}/{@code hx} presentation hints. Unchanged
	 * state without a hit amount is only resent after an idle interval.
	 */
	private static void syncState(ServerPlayer player, int fx, boolean hx, Vec3 hit) {
		if (!RimuNet.canSend(player, I1lll.do__3)) {
			return;
		}
		UUID id = player.getUUID();
		boolean bound = GUARD.do__3(id);
		int displayed = Mth.ceil(Math.max(0.0f, GUARD.do__4(id)));
		int hitKey = (bound ? 1 : 0) | (hx ? 2 : 0) | (hit != null ? 4 : 0);
		Session s = sessions.computeIfAbsent(id, k -> new Session());
		long now = player.level().getServer().getTickCount();
		if (fx > 0 || s.lastHealth != displayed || s.lastProtected != bound || now - s.lastSync >= constant52()) {
			s.lastHealth = displayed;
			s.lastProtected = bound;
			s.lastSync = now;
			RimuNet.send(player, new I1lll(displayed, Math.round(SHIELD_MAX),
					Math.max(0, fx), hitKey, hit == null ? 0f : (float) hit.x,
					hit == null ? 0f : (float) hit.y, hit == null ? 0f : (float) hit.z));
		}
	}

	// ---- scaling constants

	public static final float  SHIELD_MAX           = 4000.0f;
	public static final float  SIZE_SCALE           = 200f;
	public static final float  UNIT                 = 1f;
	static final int           INT_A                = constant0();
	public static final float  HEALTH_SCALE         = 200.0f;
	public static final int    INT_B                = constant1();

	static final int vanilla$DAMAGE_COOLDOWN = 20;
	static final int vanilla$HURT_DURATION   = 10;

	private static final float BAR_HALF    = 1000.0f;

	// ---- tuning

	private static final int    MAX_DIE_ATTEMPTS          = 16;
	private static final int    MAX_HANDLE_DEATH_STRIKES  = 3;
	private static final int    TAMPER_FLOOR              = 33;
	private static final int    MAX_INIT_ATTEMPTS         = 600;
	private static final int    MAX_OUTAGE_TICKS          = 240;
	private static final double PROXIMITY_RADIUS_SQ       = 160_000.0;
	private static final int    DRAIN_FACTOR_WARMUP_TICKS = 60;
	private static final int    FLUSH_MIN_TICKS           = 100;

	// ---- state

	private static final cyou.rimuru.mrityu.tamper.IIll GUARD = cyou.rimuru.mrityu.tamper.IIlI.do_;

	private static final AttachmentType<Snapshot> ATTACHMENT = AttachmentRegistry.createPersistent(
			Identifier.fromNamespaceAndPath(constant2(), constant3()), Snapshot.CODEC);

	private static final Map<UUID, Session> sessions = new HashMap<>();
	private static final Map<UUID, DeathState> deathStates = new HashMap<>();
	/** Players whose shield ran out in {@link #tryAbsorb}; killed on the next tick. */
	private static final List<ServerPlayer> revivedPlayers = new ArrayList<>();
	/** Guard change stamp of each player's last saved snapshot. */
	private static final Map<UUID, Long> savedStamps = new HashMap<>();

	/** Greater than zero while this class writes player health itself. */
	private static int suppressDepth;
	private static MinecraftServer currentServer;

	private static int initAttempts;
	private static int tickCounter;

	private static boolean strictMode;

	private static boolean dirty;
	private static int lastSaveTick;
	/** Shield lost since the last forced save. */
	private static float pendingSaveDamage;

	private static final float SAVE_THRESHOLD    = 1000.0f;

	/** First tick each owner was seen in the state checked by {@link #isRecent}. */
	private static final Map<UUID, Integer> startTicks = new HashMap<>();
	private static final Map<UUID, Long> suppressUntil = new HashMap<>();

	/** Set while {@link #runSilently} runs. */
	private static boolean silentHurt;

	private static Object k(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
		int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x4b838ce4;
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			seed = seed * 1103515245 + 12345;
			chars[i] ^= seed >>> 16;
		}
		if (type == long.class) {
			return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
		}
		if (type == int.class) {
			return chars[0] << 16 | chars[1];
		}
		return new String(chars).intern();
	}

	private static int constant0() {
        Linkage l_ = Linkage.cells.get(0);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(0, Linkage.constant(handle0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(0, null, e);
            }
        }
        return (int) l_.get();
    }

    private static MethodHandle handle0() {
        Linkage l_ = Linkage.cells.get(1);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(1, MethodHandles.lookup().findStatic(BossDamage.class,
                        "", type0()), null);
            } catch (ReflectiveOperationException e) {
                l_ = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l_ = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) l_.get();
    }

    private static MethodType type0() {
        return MethodType.methodType(Object.class, new Class<?>[] {MethodHandles.Lookup.class, String.class, Class.class, String.class});
    }

    private static int constant1() {
        Linkage l_ = Linkage.cells.get(2);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(2, Linkage.constant(handle0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(2, null, e);
            }
        }
        return (int) l_.get();
    }

    private static String constant2() {
        Linkage l_ = Linkage.cells.get(3);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(3, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(3, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant3() {
        Linkage l_ = Linkage.cells.get(4);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(4, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(4, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant4() {
        Linkage l_ = Linkage.cells.get(5);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(5, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(5, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant5() {
        Linkage l_ = Linkage.cells.get(6);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(6, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(6, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant6() {
        Linkage l_ = Linkage.cells.get(7);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(7, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(7, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant7() {
        Linkage l_ = Linkage.cells.get(8);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(8, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(8, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant8() {
        Linkage l_ = Linkage.cells.get(9);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(9, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(9, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant9() {
        Linkage l_ = Linkage.cells.get(10);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(10, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(10, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant10() {
        Linkage l_ = Linkage.cells.get(11);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(11, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(11, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant11() {
        Linkage l_ = Linkage.cells.get(12);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(12, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(12, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant12() {
        Linkage l_ = Linkage.cells.get(13);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(13, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(13, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant13() {
        Linkage l_ = Linkage.cells.get(14);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(14, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(14, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant14() {
        Linkage l_ = Linkage.cells.get(15);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(15, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(15, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant15() {
        Linkage l_ = Linkage.cells.get(16);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(16, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(16, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant16() {
        Linkage l_ = Linkage.cells.get(17);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(17, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(17, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant17() {
        Linkage l_ = Linkage.cells.get(18);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(18, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(18, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant18() {
        Linkage l_ = Linkage.cells.get(19);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(19, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(19, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant19() {
        Linkage l_ = Linkage.cells.get(20);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(20, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(20, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant20() {
        Linkage l_ = Linkage.cells.get(21);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(21, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(21, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant21() {
        Linkage l_ = Linkage.cells.get(22);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(22, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(22, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant22() {
        Linkage l_ = Linkage.cells.get(23);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(23, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(23, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant23() {
        Linkage l_ = Linkage.cells.get(24);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(24, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(24, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant24() {
        Linkage l_ = Linkage.cells.get(25);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(25, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(25, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant25() {
        Linkage l_ = Linkage.cells.get(26);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(26, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(26, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant26() {
        Linkage l_ = Linkage.cells.get(27);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(27, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(27, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant27() {
        Linkage l_ = Linkage.cells.get(28);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(28, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(28, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant28() {
        Linkage l_ = Linkage.cells.get(29);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(29, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(29, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant29() {
        Linkage l_ = Linkage.cells.get(30);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(30, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(30, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant30() {
        Linkage l_ = Linkage.cells.get(31);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(31, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(31, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant31() {
        Linkage l_ = Linkage.cells.get(32);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(32, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(32, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant32() {
        Linkage l_ = Linkage.cells.get(33);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(33, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(33, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant33() {
        Linkage l_ = Linkage.cells.get(34);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(34, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(34, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant34() {
        Linkage l_ = Linkage.cells.get(35);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(35, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(35, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant35() {
        Linkage l_ = Linkage.cells.get(36);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(36, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(36, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant36() {
        Linkage l_ = Linkage.cells.get(37);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(37, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(37, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant37() {
        Linkage l_ = Linkage.cells.get(38);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(38, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(38, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant38() {
        Linkage l_ = Linkage.cells.get(39);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(39, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(39, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant39() {
        Linkage l_ = Linkage.cells.get(40);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(40, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(40, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant40() {
        Linkage l_ = Linkage.cells.get(41);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(41, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(41, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant41() {
        Linkage l_ = Linkage.cells.get(42);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(42, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(42, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant42() {
        Linkage l_ = Linkage.cells.get(43);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(43, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(43, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant43() {
        Linkage l_ = Linkage.cells.get(44);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(44, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(44, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant44() {
        Linkage l_ = Linkage.cells.get(45);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(45, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(45, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant45() {
        Linkage l_ = Linkage.cells.get(46);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(46, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(46, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant46() {
        Linkage l_ = Linkage.cells.get(47);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(47, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(47, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant47() {
        Linkage l_ = Linkage.cells.get(48);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(48, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(48, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant48() {
        Linkage l_ = Linkage.cells.get(49);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(49, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(49, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant49() {
        Linkage l_ = Linkage.cells.get(50);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(50, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(50, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant50() {
        Linkage l_ = Linkage.cells.get(51);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(51, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(51, null, e);
            }
        }
        return (String) l_.get();
    }

    private static String constant51() {
        Linkage l_ = Linkage.cells.get(52);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(52, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(52, null, e);
            }
        }
        return (String) l_.get();
    }

    private static long constant52() {
        Linkage l_ = Linkage.cells.get(53);
        if (l_ == null) {
            try {
                l_ = Linkage.keep(53, Linkage.constant(handle0(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                l_ = Linkage.keep(53, null, e);
            }
        }
        return (long) l_.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(56);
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
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle handle, Object... args) {
            try {
                Object site = handle.invokeWithArguments(args);
                if (!(site instanceof CallSite returned)) throw new ClassCastException();
                if (!returned.getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError cause) return cause;
            LinkageError out = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) out = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) out = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) out = new NoSuchFieldError(e.getMessage());
            out.initCause(e.getCause() == null ? e : e.getCause());
            return out;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    private static final class DeathState {
		final ServerPlayer player;
		DamageSource source;
		boolean handled;
		/** Death screen and death message already sent. */
		boolean announced;
		/** Consecutive retries on a player that stayed alive — see {@link #MAX_HANDLE_DEATH_STRIKES}. */
		int strikes;
		DeathState(ServerPlayer player) {
			this.player = player;
		}
	}

	/**
	 * Persistent player attachment holding the serialized shield snapshot.
	 */
	private record Snapshot(byte[] data) {
		static final Codec<Snapshot> CODEC = Codec.BYTE_BUFFER
				.optionalFieldOf(constant53(), ByteBuffer.allocate(0))
				.xmap(
						buf -> {
							byte[] out = new byte[buf.remaining()];
							buf.duplicate().get(out);
							return new Snapshot(out);
						},
						snap -> ByteBuffer.wrap(snap.data))
				.codec();

		public byte[] bytes() {
			return data;
		}

		private static Object LR(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
			int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xf281bd37;
			char[] chars = encoded.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				seed = seed * 1103515245 + 12345;
				chars[i] ^= seed >>> 16;
			}
			if (type == long.class) {
				return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
			}
			if (type == int.class) {
				return chars[0] << 16 | chars[1];
			}
			return new String(chars).intern();
		}

		private static String constant53() {
            Linkage l_ = Linkage.cells.get(54);
            if (l_ == null) {
                try {
                    l_ = Linkage.keep(54, Linkage.constant(handle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError e) {
                    l_ = Linkage.keep(54, null, e);
                }
            }
            return (String) l_.get();
        }

        private static MethodHandle handle1() {
            Linkage l_ = Linkage.cells.get(55);
            if (l_ == null) {
                try {
                    l_ = Linkage.keep(55, MethodHandles.lookup().findStatic(Snapshot.class,
                            "", type1()), null);
                } catch (ReflectiveOperationException e) {
                    l_ = Linkage.keep(55, null, Linkage.failure(e));
                } catch (LinkageError e) {
                    l_ = Linkage.keep(55, null, e);
                }
            }
            return (MethodHandle) l_.get();
        }

        private static MethodType type1() {
            return MethodType.methodType(Object.class, new Class<?>[] {MethodHandles.Lookup.class, String.class, Class.class, String.class});
        }
	}

	/**
	 * Per-player session bookkeeping. Held in a HashMap keyed by UUID.
	 */
	private static final class Session {
		ServerPlayer player;
		Level level;
		int startTick;
		int lastHealth = -1;
		boolean lastProtected;
		long lastSync;
	}

}
