package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.l1ll;
import cyou.rimuru.mrityu.Il1lI.lIIIl;
import cyou.rimuru.mrityu.boss.II1l;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

// Looping sound that follows a boss; it fades out as the boss's timer runs up to 90
// and stops once the boss is gone, changes variant or the timer passes 90.
public final class BossLoopSound extends class_1101 {
  private static final IntSet ACTIVE = new IntOpenHashSet();
  private static final float BASE_VOLUME = 3f;

  private final II1l boss;
  private final int id;

  private BossLoopSound(II1l boss, int id) {
    super(soundFor(id), class_3419.field_15248, class_1113.method_43221());
    this.boss = boss;
    this.id = id;
    this.field_5446 = true;
    this.field_5451 = 0;
    this.field_5442 = BASE_VOLUME * Math.max(0.001f, l1ll.do__35(boss));
    this.field_5440 = class_1113.class_1114.field_5476;
    refresh();
  }

  private static class_3414 soundFor(int id) {
    return switch (id) {
      case 2 -> lIIIl.for_;
      case 3 -> lIIIl.int_;
      case 4 -> lIIIl.new_;
      default -> lIIIl.do_;
    };
  }

  static void spawn(II1l boss) {
    if (ACTIVE.add(boss.else_())) {
      class_310.method_1551().method_1483().method_4873(new BossLoopSound(boss, boss.if__11()));
    }
  }

  public static void clearActive() {
    ACTIVE.clear();
  }

  private void refresh() {
    field_5439 = boss.do__10();
    field_5450 = boss.if_() + 6.0;
    field_5449 = boss.for_();
  }

  @Override
  public void method_16896() {
    if (boss.try_() || boss.const_ > 90 || boss.if__11() != id || boss.case__3()) {
      ACTIVE.remove(boss.else_());
      method_24876();
      return;
    }

    refresh();
    float full = boss.const_ > 0 ? BASE_VOLUME * (1f - boss.const_ / 90f) : BASE_VOLUME;
    this.field_5442 = full * Math.max(0.001f, l1ll.do__35(boss));
  }
}
