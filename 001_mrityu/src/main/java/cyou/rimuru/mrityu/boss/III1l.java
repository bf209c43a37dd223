/*
 * Connects the boss fight to client networking. One inbound packet is routed to trySpecial. The
 * hit, status, entity and flag hooks each ask tamperService for a result, then broadcast effect
 * packets to players within BOSS_RANGE and, in most hooks, resend the acting player's state
 * packet. sendState keeps each player's last packet hash and tick in lastSent, so an unforced
 * resync is skipped while nothing changed and MIN_INTERVAL has not passed. The key, hash and
 * interval constants are computed at class load by bootstrap through the Linkage cache.
 */
package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.I1llI;
import cyou.rimuru.mrityu.Il1lI.I1lll;
import cyou.rimuru.mrityu.Il1lI.I1ll1;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.tamper.IIlI;
import cyou.rimuru.mrityu.tamper.IIll;
import cyou.rimuru.rimulib.net.RimuNet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.class_3222;
import net.minecraft.world.entity.Entity;

/**
 * Boss-mode networking. Handles inbound special requests and sends state packets
 * to the player and effect packets to nearby players.
 *
 * <p>The class name is part of the constant decoding seed and must stay as it is.
 */
public final class III1l {

    /**
     * Last sent state hash and tick per player. An unchanged state is not resent
     * within {@code MIN_INTERVAL} ticks unless the send is forced.
     */
    private static final Map<UUID, long[]> lastSent = new HashMap<>();
    /**
     * Read once through loadKey0, which caches the result or its failure in Linkage cell 0; KEY_1
     * to KEY_8 work the same way with cells 2 to 9.
     */
    public static final int KEY_0	= loadKey0();
public static final int KEY_1	= loadKey1();
    /**
     * sendFlags rounds this to 800 and sends it as the status of effect kinds 4 and 5.
     */
    public static final float MAX_AMOUNT	= 800F;
public static final int KEY_2	= loadKey2();
public static final int KEY_3	= loadKey3();
    public static final int KEY_4	= loadKey4();
    /**
     * Compared directly with the distance passed to onHit: a hit at 2.5 or closer counts as in
     * range, and 2.6 does not.
     */
    public static final double MAX_DISTANCE_RATIO	= 2.5D;
public static final int KEY_5	= loadKey5();
public static final int KEY_6	= loadKey6();
public static final int KEY_7	= loadKey7();
public static final int KEY_8	= loadKey8();
/**
 * broadcast compares its square, 2304, with distanceToSqr, so no square root is taken per watcher.
 */
private static final double BOSS_RANGE	= 48.0D;
    public static final float MIN_FRACTION	= 0.25F;
    public static final float REFRESH_THRESHOLD	= 300.0F;
/**
 * Seeds new lastSent entries. The int packet hash is widened to long before it is compared with
 * this value.
 */
private static final long INITIAL_HASH = loadInitialHash();
    /**
     * Measured in server ticks. An unchanged state is resent only once this many ticks have passed
     * since the last send.
     */
    private static final long MIN_INTERVAL = loadMinInterval();
    /**
     * Once lastSent holds more than 512 players, entries whose last send is more than this many
     * ticks old are dropped.
     */
    private static final long MAX_AGE = loadMaxAge();

	/**
	 * One shared instance holds the per-player state that every hook reads or changes.
	 */
	private static final IIll tamperService = IIlI.do_;

	private III1l() {
	}

	/**
	 * Call once during setup. The handler drops packets whose do__3 is not 1, and all packets
	 * while IIlll.for__2() is true; otherwise it runs trySpecial for the sending player.
	 */
	public static void register() {
		RimuNet.receive(I1ll1.do__4, (pkt, context) -> {
			if (((I1ll1) pkt).do__3() != 1 || IIlll.for__2()) {
				return;
			}
			trySpecial(context.player());
		});
	}

	/**
	 * Uses the server's global tick counter, so the intervals stay comparable when a player
	 * changes level.
	 */
	private static long currentTick(class_3222 player) {
		return player.level().getServer().getTickCount();
	}

	/**
	 * Returns without effects when l1ll.do__2 rejects the player or distance is negative. Because
	 * onHand implies inRange, a hit proceeds exactly when inRange holds; inReach only decides the
	 * onHand value passed to the service.
	 */
	static void onHit(II1l boss, class_3222 player, double distance, boolean inReach, Object source) {
		if (!l1ll.do__2(player) || distance < 0) {
			return;
		}
		boolean inRange = distance <= MAX_DISTANCE_RATIO;
		boolean onHand = inReach && inRange;
		if (!onHand && !inRange) {
			return;
		}

		// Bit 1 of info broadcasts kind 1 with the state's do__2 value, and bit 2 broadcasts kind
		// 6 with status 10. For info 3 both are sent, before the forced state resend.
		int info = tamperService.do__23(source, player, onHand);
		if ((info & 1) != 0) {
			broadcast(player, 1, tamperService.do__10(player.getUUID()).do__2());
		}
		if ((info & 2) != 0) {
			broadcast(player, 6, 10);
		}
		sendState(player, true);
	}

	/** Handles a special request accepted by the tamper service and broadcasts the result. */
	static boolean trySpecial(class_3222 player) {
		// A rejected request sends nothing and returns false. On success the effect and state go
		// out before the boss reacts.
		if (!tamperService.if__6(player)) {
			return false;
		}
		broadcast(player, 2, 20);
		sendState(player, true);
		// With no boss found, the player still gets the effect and state packets, but no attack
		// runs.
		II1l boss = findBoss(player);
		if (boss != null) {
			IIl1.do__10(IlII.Illl.if_, boss, player);
		}
		return true;
	}

	/** Broadcasts the status event if it has one and resends the player's state. */
	static void do__5(class_3222 player, IIll.IIIl status) {
		if (status.int_()) {
			broadcast(player, 3, status.do__3());
		}
		sendState(player, true);
	}

	/** Broadcasts a positive guard value for a player entity and resends its state. */
	static void onEntityEvent(II1l boss, Entity entity) {
		// The pattern binding gives player only for server-side players. Other entities, and
		// players that fail l1ll.do__2, are ignored.
		if (!(entity instanceof class_3222 player) || !l1ll.do__2(player)) {
			return;
		}
		float guard = tamperService.do__24(player);
		// Only a positive guard is broadcast. Math.round turns 2.5 into 3 and 0.4 into 0.
		if (guard <= 0.0f) {
			return;
		}

		broadcast(player, 7, Math.round(guard));
		sendState(player, true);
	}

	/**
	 * Only changes the service's state; the client sees the change at the next sendState.
	 */
	public static void setCharge(class_3222 player, int target) {
		tamperService.do__25(player, target);
	}

	static void applyDelta(class_3222 player, int delta) {
		tamperService.if__7(player, delta);
	}

	static boolean hasPending(class_3222 player) {
		return tamperService.new_(player.getUUID());
	}

	/**
	 * Two-step lookup: the boss id stored for the player, then the boss for that id. A missing id
	 * gives null.
	 */
	private static II1l findBoss(class_3222 player) {
		UUID bossId = l1ll.do__7(player);
		return bossId == null ? null : IllI.do__11(bossId);
	}

	/**
	 * flags 3 sends kind 4 and kind 5, both with status 800. Only bit 2 makes a found boss react.
	 * No state packet is sent here.
	 */
	static void for_(class_3222 player, int flags) {
		if ((flags & 1) != 0) {
			broadcast(player, 4, Math.round(MAX_AMOUNT));
		}
		if ((flags & 2) != 0) {
			broadcast(player, 5, Math.round(MAX_AMOUNT));
			II1l boss = findBoss(player);
			if (boss != null) {
				IIl1.do__10(IlII.Illl.new_, boss, player);
			}
		}
	}

	/**
	 * Unforced, so it sends only when the packet hash changed or MIN_INTERVAL ticks have passed.
	 */
	static void do__9(class_3222 player) {
		sendState(player, false);
	}

	/**
	 * Skipped entirely when the client cannot receive the state packet. In that case lastSent is
	 * not updated, so the next call compares against the older entry.
	 */
	private static void sendState(class_3222 player, boolean absolute) {
		if (!RimuNet.canSend(player, I1lll.do__3)) {
			return;
		}
		IIll.IIlI st = tamperService.do__10(player.getUUID());
		I1lll pkt = new I1lll(st.do_(), st.do__2(), st.if_(), st.for_(), st.int_(), st.new_(), st.try_(), st.byte_(), st.case_(), st.char_(), st.else_());

		long tick = currentTick(player);
		// The packet's hashCode stands in for its eleven state fields when checking whether
		// anything changed.
		int hash = pkt.hashCode();
		long[] entry = lastSent.computeIfAbsent(player.getUUID(), uuid -> new long[]{INITIAL_HASH, 0});
		// absolute forces a send. Otherwise, with MIN_INTERVAL at 20, a state that last went out
		// at tick 100 is not resent before tick 120 unless its hash changed.
		if (absolute || hash != entry[0] || tick - entry[1] >= MIN_INTERVAL) {
			// The array in the map is changed in place, so no put is needed.
			entry[0] = hash;
			entry[1] = tick;
			// The entry just updated has an age of 0, so pruning never removes the current player.
			if (lastSent.size() > 512) {
				lastSent.values().removeIf(last -> tick - last[1] > MAX_AGE);
			}
			RimuNet.send(player, pkt);
		}
	}

	/**
	 * The effect carries the player's entity id, kind, status and position cast to float. The
	 * sender is within range of itself and so receives it too.
	 */
	private static void broadcast(class_3222 player, int kind, int status) {
		I1llI effect = new I1llI(player.getId(), kind, status, (float)player.getX(), (float)player.getY(), (float)player.getZ());
		if (!(player.level() instanceof ServerLevel level)) {
			return;
		}
		for (class_3222 watcher : level.method_18456()) {
			if (watcher.distanceToSqr(player) <= BOSS_RANGE * BOSS_RANGE
					&& RimuNet.canSend(watcher, I1llI.do__3)) {
				RimuNet.send(watcher, effect);
			}
		}
	}

	/** Decodes a constant, seeded from the caller class name and the constant name. */
	private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type, String enc) { int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x9BA8C99A; char[] out = enc.toCharArray(); for (int i = 0; i < out.length; i++) { seed = seed * 1103515245 + 12345; out[i] ^= (char)(seed >>> 16); } if (type == long.class) { return (long)out[0] << 48 | (long)out[1] << 32 | (long)out[2] << 16 | (long)out[3]; } if (type == int.class) { return (int)out[0] << 16 | (int)out[1]; } return new String(out).intern(); }

/**
 * A per-index result cache for the 13 lazily loaded values. Each cell holds either a value or a
 * LinkageError, and it is never replaced once set.
 */
private static final class Linkage {
  static final AtomicReferenceArray<Linkage> cells =
      new AtomicReferenceArray<>(13);
  final Object value;
  final LinkageError error;

  Linkage(Object value, LinkageError error) {
    this.value = value;
    this.error = error;
  }

   /**
    * compareAndSet lets the first writer win. Concurrent loaders all return the one stored Linkage
    * and discard their own.
    */
   static Linkage keep(int index, Object value, LinkageError error) {
    cells.compareAndSet(index, null, new Linkage(value, error));
    return cells.get(index);
  }

   /**
    * Rethrows the stored error on every read, so a failed constant fails the same way each time it
    * is read.
    */
   Object get() {
    if (error != null) throw error;
    return value;
  }

   /**
    * Accepts only a CallSite whose target type equals arguments[2]. Errors pass through unchanged,
    * and any other throwable is wrapped in BootstrapMethodError.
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

   /**
    * The bootstrap must take a Lookup as its first parameter. arguments[2] is the requested Class,
    * and passing the result through an identity handle of that class converts it; a mismatched
    * type ends as BootstrapMethodError.
    */
   static Object constant(MethodHandle bootstrap, Object... arguments) {
    try {
      if (bootstrap.type().parameterCount() < 2
          || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
        throw new BootstrapMethodError();
      }
      return MethodHandles.identity((Class<?>) arguments[2])
          .invoke(bootstrap.invokeWithArguments(arguments));
    } catch (Error error) {
      throw error;
    } catch (Throwable thrown) {
      throw new BootstrapMethodError(thrown);
    }
  }

   /**
    * A cause that is already a LinkageError is returned as is. Otherwise the exception type picks
    * the matching error, with IncompatibleClassChangeError as the default, and the cause is set to
    * the original cause or to the exception itself.
    */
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

  /**
   * The unchecked cast lets any throwable, checked ones included, be thrown without a throws
   * clause.
   */
  static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
    throw (T) t;
  }
}

/**
 * (Lookup, String, Class, String) returning Object, matching the bootstrap method so findStatic
 * can resolve it.
 */
private static MethodType bootstrapType() { Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, Class.class, String.class }; return MethodType.methodType(Object.class, parameters); }

/**
 * Cell 1 caches the bootstrap handle; each loader then fills its own cell. The constant's
 * field-style name and the lookup class name seed bootstrap's character stream, so renaming the
 * class changes every loaded value. long.class packs four decoded chars, and int.class packs two.
 */
private static MethodHandle bootstrapHandle() { Linkage linked = Linkage.cells.get(1); if (linked == null) { try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(III1l.class, "bootstrap", bootstrapType()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); } } return (MethodHandle) linked.get(); } private static int loadKey0() { Linkage linked = Linkage.cells.get(0); if (linked == null) { try { linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "cFgQ", int.class, "\u89F0\u0601"), null); } catch (LinkageError error) { linked = Linkage.keep(0, null, error); } } return (int) linked.get(); } private static int loadKey1() { Linkage linked = Linkage.cells.get(2); if (linked == null) { try { linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "hP", int.class, "\u06AE\u3383"), null); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); } } return (int) linked.get(); } private static int loadKey2() { Linkage linked = Linkage.cells.get(3); if (linked == null) { try { linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "UHW", int.class, "\u3DF5\u0709"), null); } catch (LinkageError error) { linked = Linkage.keep(3, null, error); } } return (int) linked.get(); } private static int loadKey3() { Linkage linked = Linkage.cells.get(4); if (linked == null) { try { linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "pDWO", int.class, "\uED31\u3C53"), null); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); } } return (int) linked.get(); } private static int loadKey4() { Linkage linked = Linkage.cells.get(5); if (linked == null) { try { linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "aD", int.class, "\uBCE6\u5D5B"), null); } catch (LinkageError error) { linked = Linkage.keep(5, null, error); } } return (int) linked.get(); } private static int loadKey5() { Linkage linked = Linkage.cells.get(6); if (linked == null) { try { linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "akxI", int.class, "\u0CE9\u932B"), null); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); } } return (int) linked.get(); } private static int loadKey6() { Linkage linked = Linkage.cells.get(7); if (linked == null) { try { linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "yp", int.class, "\uDF7D\u88F3"), null); } catch (LinkageError error) { linked = Linkage.keep(7, null, error); } } return (int) linked.get(); } private static int loadKey7() { Linkage linked = Linkage.cells.get(8); if (linked == null) { try { linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "CdWa", int.class, "\u7238\u6DE3"), null); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); } } return (int) linked.get(); } private static int loadKey8() { Linkage linked = Linkage.cells.get(9); if (linked == null) { try { linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "WU", int.class, "\uFD9E\u739B"), null); } catch (LinkageError error) { linked = Linkage.keep(9, null, error); } } return (int) linked.get(); } private static long loadInitialHash() { Linkage linked = Linkage.cells.get(10); if (linked == null) { try { linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "uSaA", long.class, "\u618B\u35A9\uDF30\uAE33"), null); } catch (LinkageError error) { linked = Linkage.keep(10, null, error); } } return (long) linked.get(); } private static long loadMinInterval() { Linkage linked = Linkage.cells.get(11); if (linked == null) { try { linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "JEF", long.class, "\u4447\u548D\u1D9D\u46AF"), null); } catch (LinkageError error) { linked = Linkage.keep(11, null, error); } } return (long) linked.get(); } private static long loadMaxAge() { Linkage linked = Linkage.cells.get(12); if (linked == null) { try { linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "iN", long.class, "\u730B\u3578\u3E00\u2662"), null); } catch (LinkageError error) { linked = Linkage.keep(12, null, error); } } return (long) linked.get(); }

}
