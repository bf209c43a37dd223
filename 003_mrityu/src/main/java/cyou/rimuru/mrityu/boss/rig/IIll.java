package cyou.rimuru.mrityu.boss.rig;

/**
 * The boss rig's named nodes, written from the one caller (the spell effect Il1lI.IIIII asks the client rig,
 * client.boss.I1I1, where the node {@link IIII#int_} is). The node names before int_ follow the naming order; what
 * each node is on the model is not in the checkout.
 */
public final class IIll {
    private IIll() {
    }

    public enum IIII {
        do_, if_, for_, int_
    }
}
