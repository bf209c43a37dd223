package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.Il111;
import cyou.rimuru.rimulib.client.net.RimuNetClient;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_310;

/**
 * Tells the server the client is ready for the boss's entrance (Il111), which no class of the first commit sent:
 * the server's entrance (boss.IIII) spawns at a player only on a ready report for the player's current dimension
 * that is at least 20 ticks old. Written from that receiver: each time the client's level (its dimension) or its
 * readiness changes, it sends the dimension's id and whether it is ready.
 * Guess: the client is ready while it shows a level with its player in it and no menu is open over it, as loading
 * screens are menus.
 */
public final class ReadyReporter {
    private static String lastDimension;
    private static boolean lastReady;

    private ReadyReporter() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(ReadyReporter::tick);
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> lastDimension = null);
    }

    static void tick(class_310 client) {
        if (client.field_1687 == null || client.method_1562() == null) {
            lastDimension = null;
            return;
        }
        String dimension = client.field_1687.method_27983().method_29177().toString();
        boolean ready = client.field_1724 != null && client.field_1755 == null;
        if (dimension.equals(lastDimension) && ready == lastReady || !RimuNetClient.canSend(Il111.do__3)) {
            return;
        }
        lastDimension = dimension;
        lastReady = ready;
        RimuNetClient.sendToServer(new Il111(dimension, ready));
    }
}
