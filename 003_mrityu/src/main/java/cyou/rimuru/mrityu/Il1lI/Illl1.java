package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.cinematic.CutsceneDirector;

/**
 * Two switches of the client, written from their callers. {@link #for_}: the boss bar draws nothing; guess: while a
 * camera cutscene plays, as the HUD then makes way for it. {@link #do__4}: the sun pass weighs the sky by the sky
 * light around the camera; guess: while the boss mode is on (the fight's own light is what counts then).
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
}
