package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.l1ll;
import cyou.rimuru.mrityu.Il1lI.llllI;
import cyou.rimuru.mrityu.boss.II1l;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public final class BossSound extends class_1101 {

    private static final IntSet active = new IntOpenHashSet();
    private static final float MAX_VOLUME = 3.0F;
    private final II1l boss;
    private final int phase;

    private BossSound(II1l boss, int phase) {
        super(soundFor(phase), class_3419.field_15248, class_1113.method_43221());
        this.boss = boss;
        this.phase = phase;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = MAX_VOLUME * Math.max(0.001F, l1ll.do__35(boss));
        this.field_5440 = class_1113.class_1114.field_5476;
        updateFromBoss();
    }

    private static class_3414 soundFor(int phase) {
        return switch (phase) {
            case 2 -> llllI.for_;
            case 3 -> llllI.int_;
            case 4 -> llllI.new_;
            default -> llllI.do_;
        };
    }

    static void start(II1l boss) {
        if (active.add(boss.else_())) {
            class_310.method_1551().method_1483().method_4873(new BossSound(boss, boss.if__11()));
        }
    }

    public static void clear() {
        active.clear();
    }

    private void updateFromBoss() {
        field_5439 = boss.do__10();
        field_5450 = boss.if_() + 6.0;
        field_5449 = boss.for_();
    }

    @Override
    public void method_16896() {
        if (boss.try_()
                || boss.const_ > 90
                || boss.if__11() != phase
                || boss.case__3()) {
            active.remove(boss.else_());
            method_24876();
            return;
        }
        updateFromBoss();
        // Volume fades out as const_ counts toward 90
        float ramp = boss.const_ > 0
                ? MAX_VOLUME * (1.0F - boss.const_ / 90.0F)
                : MAX_VOLUME;
        field_5442 = ramp * Math.max(0.001F, l1ll.do__35(boss));
    }
}
