package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.client.cinematic.Cutscene;

/**
 * The sun cutscene's camera path (001's Il1II; 003 gives that name to the client ritual state), written from its one
 * call: the cutscene the director plays for a BossSunCutscene, under the effect's cutscene id, which its end stops.
 * The path the camera takes is in no part, so the cutscene is its id alone.
 */
final class IlI1I {
    private IlI1I() {
    }

    static Cutscene do_(BossSunCutscene cutscene) {
        String id = cutscene.do__14();
        return () -> id;
    }
}
