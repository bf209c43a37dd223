package cyou.rimuru.mrityu.boss;

import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

final class IIIl extends I1ll {

    private final UUID playerId;
    private boolean sentAt40;
    private boolean doneAt73;

    IIIl(II1l opponent, class_3222 starter, class_243 terminus) {
        super(lI1I.null_, opponent, terminus, starter.method_19538(), opponent.do__9().method_43055());
        this.playerId = starter.method_5667();
        this.do__10.add(starter.method_5628());
    }

    @Override
    public int do__2() { return 0; }

    @Override
    public class_243 do__7() { return this.if__2; }

    @Override
    public double do__8() { return 3.0E7D; }

    @Override
    protected void do__3(int tick) {
        II1l opp = do_();
        if (opp == null) {
            IIlll.do__23(this.do__2.method_8503(), this.do__11);
            return;
        }
        if (!this.sentAt40 && tick >= 40) {
            this.sentAt40 = true;
            IIlll.do__22(this.do__2.method_8503(), opp, 43, true);
        }
        if (!this.doneAt73 && tick >= 73) {
            this.doneAt73 = true;
            class_3222 starter = this.do__2.method_8503().method_3760().method_14602(this.playerId);
            class_243 spawn = starter != null && starter.method_37908() == this.do__2
                    ? IIII.do__10(this.do__2, starter, opp.do__9())
                    : null;
            if (spawn == null) {
                spawn = this.if__2.method_1031(0.0D, 2.0D, 0.0D);
            }
            opp.if__17(spawn);
            class_243 facing = starter != null && starter.method_37908() == this.do__2
                    ? starter.method_19538()
                    : this.if__2;
            float yaw = (float) (class_3532.method_15349(
                            facing.field_1350 - spawn.field_1350,
                            facing.field_1352 - spawn.field_1352)
                    * 57.2957763671875) - 90.0F;
            opp.if__3(yaw);
            opp.else_ = yaw;
            opp.goto_ = yaw;
            opp.do__33(32, false);
            IIlll.do__23(this.do__2.method_8503(), this.do__11);
        }
    }

    @Override
    protected void do__6() {
        IIlll.do__23(this.do__2.method_8503(), this.do__11);
    }
}
