package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.BossOverlay;
import cyou.rimuru.mrityu.Il1lI.I1IlI;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.Illl;

import io.netty.buffer.Unpooled;

import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;

import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_638;

public final class BossTracker {

	private static final int STALE_TICKS = 100;

	private static final Int2ObjectLinkedOpenHashMap<Illl> bosses = new Int2ObjectLinkedOpenHashMap<>();
	private static final Int2IntOpenHashMap lastSeenTick = new Int2IntOpenHashMap();

	private static net.minecraft.class_638 currentWorld;
	private static int tickCounter;

	private BossTracker() {
	}

	public static void handlePacket(I1IlI packet) {
		class_310 client = class_310.method_1551();
		net.minecraft.class_638 world = client.field_1687;
		if (world == null) {
			return;
		}
		bindWorld(world);

		if (packet.for_() == 3) {
			Illl removed = bosses.remove(packet.do__4());
			lastSeenTick.remove(packet.do__4());
			if (removed != null) {
				removed.else__2();
			}
			return;
		}

		Illl boss = bosses.get(packet.do__4());
		boolean newBoss = boss == null || boss.do__3() != packet.if_() || packet.for_() == 0;
		if (boss == null || boss.do__3() != packet.if_()) {
			boss = createBoss(world, packet);
			if (boss == null) {
				return;
			}
			bosses.put(packet.do__4(), boss);
		}

		long stateTick = boss instanceof II1l mine ? mine.if__14() : Long.MIN_VALUE;
		class_2540 buf = new class_2540(Unpooled.wrappedBuffer(packet.do__8()));
		try {
			boss.new__3(buf);
		} finally {
			buf.release();
		}
		if (boss instanceof II1l mine && mine.do__29() == cyou.rimuru.mrityu.boss.lI1I.goto_ && mine.if__14() != stateTick
				&& mine.int__6() != 74) { // 74: the gathering spell's attack, whose showing the spell (IIIII) starts
			BossOverlay.sendBossData(mine.int__6(), mine.else_(), mine.if__14(), new int[] {mine.byte__3()});
		}
		boss.do__18(packet.do__6(), packet.if__2(), packet.for__2(),
			packet.do__7(), packet.for_() == 2, newBoss);
		lastSeenTick.put(packet.do__4(), tickCounter);
	}

	private static Illl createBoss(net.minecraft.class_638 world, I1IlI packet) {
		return switch (packet.if_()) {
			case 0 -> new II1l(world, packet.do__5(), packet.do__4());
			default -> null;
		};
	}

	public static void tick(class_310 client) {
		tickCounter++;
		if (client.field_1687 == null) {
			clearAll();
			return;
		}
		bindWorld(client.field_1687);

		if (client.method_1493()) {
			return;
		}

		for (Illl boss : List.copyOf(bosses.values())) {
			boss.char__2();
			if (tickCounter - lastSeenTick.getOrDefault(boss.else_(), tickCounter) > STALE_TICKS) {
				bosses.remove(boss.else_());
				lastSeenTick.remove(boss.else_());
				boss.else__2();
			}
		}
	}

	private static void bindWorld(net.minecraft.class_638 world) {
		if (currentWorld != world) {
			clearAll();
			currentWorld = world;
		}
	}

	public static void clearAll() {
		for (Illl boss : bosses.values()) {
			boss.else__2();
		}
		bosses.clear();
		lastSeenTick.clear();
		currentWorld = null;
	}

	public static java.util.List<Illl> getBosses() {
		return new java.util.ArrayList<>(bosses.values());
	}

	public static Illl getBoss(int id) {
		return bosses.get(id);
	}

	public static boolean hasBosses() {
		return !bosses.isEmpty();
	}
}
