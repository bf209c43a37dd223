package cyou.rimuru.mrityu.Il1lI;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

/**
 * The client's copy of the ritual's display state, as the server's ritual (lIlI1) sends it in
 * {@link I11II}: the charge point's floor height (-1 for none), the light mask (not kept), the charge and
 * the phase (0 idle, 1 charging, 2 fight started, 3 boss pending). Each update plays the charge steps
 * through {@link Il11l}. Written from its callers (002 client.boss.I11I and the sky pass ask whether a
 * ritual is known, the formation pass asks for the site) and from 001's twin, which 001's ritual loop
 * sound (Il11I) reads: the charge, the phase and whether the charge fell in the last update, which damps
 * that sound; the reset stops it.
 * Guesses: a ritual "is known" once an update naming a site has arrived in this connection; and
 * {@link Il11l}'s mode is the phase before the update (1 then 2 is a completed charge, which plays the
 * steps up to full), its drop flag whether the charge fell during charging. The first update after
 * joining only sets the state, so the steps already charged are not replayed.
 */
public final class Il1II {
    private static boolean received;
    private static int site = -1;
    private static int charge;
    private static int phase;
    private static boolean fell;

    private Il1II() {
    }

    /** Receives the ritual's updates and forgets them when the connection ends. */
    public static void do_() {
        ClientPlayNetworking.registerGlobalReceiver(I11II.do__2, (update, context) -> do__2(update));
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> client.execute(Il1II::if_));
    }

    static void do__2(I11II update) {
        int oldCharge = received ? charge : update.charge();
        int oldPhase = received ? phase : update.stateB();
        received = true;
        site = update.targetEntityId();
        charge = update.charge();
        phase = update.stateB();
        fell = charge < oldCharge;
        Il11l.do_(class_310.method_1551(), site, oldCharge, charge, oldPhase, phase, oldPhase == 1);
    }

    static void if_() {
        received = false;
        site = -1;
        charge = 0;
        phase = 0;
        fell = false;
        Il11I.stopPlaying();
    }

    /** The charge, 0 to 64. */
    public static int for_() {
        return charge;
    }

    /** The phase: 0 idle, 1 charging, 2 fight started, 3 boss pending. */
    public static int int_() {
        return phase;
    }

    /** Whether the charge fell in the last update. */
    public static boolean if__2() {
        return fell;
    }

    /** Whether a ritual site is known to this client. */
    public static boolean do__5() {
        return received && site != -1;
    }

    /** The charge point's floor height, or -1 when none is known. */
    public static int do__6() {
        return site;
    }
}
