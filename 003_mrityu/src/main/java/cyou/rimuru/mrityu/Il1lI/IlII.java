package cyou.rimuru.mrityu.Il1lI;

/**
 * Colours of the attack visuals, written from 001's IlIIl: a colour (0xAARRGGBB) with its alpha scaled.
 */
public final class IlII {
    private IlII() {
    }

    public static int if_(int argb, float alpha) {
        int scaled = Math.round((argb >>> 24) * IllI.do_(alpha));
        return scaled << 24 | argb & 0xFFFFFF;
    }
}
