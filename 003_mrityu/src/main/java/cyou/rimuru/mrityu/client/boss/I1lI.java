package cyou.rimuru.mrityu.client.boss;

import net.minecraft.class_243;

/**
 * A boss's render state for one frame, written from its callers (002 BossRenderHelper and its filler
 * IIl1): its place from the camera, its age and the age the model plays, the ticks since its defeat
 * (NaN while it stands), its facing, its network id, its flag 4, and the hurt flash.
 */
public final class I1lI {
    /** The boss's place from the camera. */
    public class_243 do_ = class_243.field_1353;
    /** The boss's age in ticks, and the age its model plays. */
    public float for__3;
    public float if__4;
    /** Ticks since its defeat, NaN while it stands. */
    public float for__4;
    /** Its facing. */
    public float do__2;
    public int do__3;
    public boolean do__4;
    /** The hurt flash, 1 on a hit down to 0. */
    public float if__3;
}
