package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.lI1I;
import cyou.rimuru.rimulib.skill.SkillSet;

/**
 * Starts the client's boss effect for a payload the server sent (I1l11), or one the client makes itself (002
 * BossOverlay), written from its callers and the effects' own kinds: the spell effect (IIIII) for the kinds its
 * switch plays, the ring effect (IIlIl) for the grid stage's kind (true_, as 002's boss/IIl1l sends it), an attack's
 * showing (IlIl) for goto_, which the client makes itself (002 BossOverlay), 001's sun cutscene (BossSunCutscene) for
 * catch_, which the fight manager lIlI1 sends, and 001's move effect (l11l) for do_, if_ and for_, which no server
 * code in any part sends. No effect of the checkout plays the rest (the entrance's null_ and others).
 */
public final class Ill1 {
    private Ill1() {
    }

    public static void do__19(I1l11 spec) {
        if (!(SkillSet.get(spec.kind()) instanceof lI1I kind)) {
            return;
        }
        switch (kind) {
            case new_, try_, byte_, char_, else_, case_, class_ -> IIIlI.do__2(new IIIII(spec));
            case true_ -> IIIlI.do__2(new IIlIl(spec));
            case goto_ -> IlIl.do__30(spec);
            case catch_ -> BossSunCutscene.start(spec);
            case do_, if_, for_ -> l11l.do__19(spec);
            default -> {
            }
        }
    }
}
