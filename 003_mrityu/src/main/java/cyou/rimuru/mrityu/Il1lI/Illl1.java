package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.cinematic.CutsceneDirector;

/**
 * Two switches of the client, written from their callers. {@link #for_}: the boss bar draws nothing; guess: while a
 * camera cutscene plays, as the HUD then makes way for it. {@link #do__4}: the sun pass weighs the sky by the sky
 * light around the camera; guess: while the boss mode is on (the fight's own light is what counts then).
 * {@link #if__3} and {@link #for__2}: the reach and strength of the arena's light grid (Illll); guess: its reach is
 * the ritual's charge, 0 to 1, and its strength full, as no file shows what else would dim it.
 */
public final class Illl1 {
    private Illl1() {
    }

    public static boolean do__4() {
        return cyou.rimuru.mrityu.client.boss.IlII.do__5;
    }

    public static boolean for_() {
        return CutsceneDirector.active();
    }

    public static float if__3(float partialTick) {
        return Il1II.for_() / 64.0F;
    }

    public static float for__2(float partialTick) {
        return 1.0F;
    }
}
