package cyou.rimuru.mrityu.boss.rig;

/**
 * A pose: for each bone, three values each of rotation ({@link #do_}),
 * position ({@link #if_}) and scale ({@link #for_}), which clips add to.
 */
public final class IIlI {
    public final double[] do_;
    public final double[] if_;
    public final double[] for_;

    public IIlI(int bones) {
        do_ = new double[bones * 3];
        if_ = new double[bones * 3];
        for_ = new double[bones * 3];
    }
}
