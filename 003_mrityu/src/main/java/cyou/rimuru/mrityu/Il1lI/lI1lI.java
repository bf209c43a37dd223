package cyou.rimuru.mrityu.Il1lI;

/**
 * Where the boss's model draws (002 client.boss.BossRenderHelper.render hands it to the model
 * renderer, client.boss.I1II). The model is in no part and draws nothing, so no member of it is
 * called; the client's world-render join makes one for each frame.
 */
public final class lI1lI {
}
