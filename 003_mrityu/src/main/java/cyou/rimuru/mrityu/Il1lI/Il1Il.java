package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.world.phys.Vec3;

/**
 * The sun cutscene's pillars (001's Il1I1; 003 gives that name to the cutscene's sounds), written from 001's
 * BossSunCutscene: raised around a centre at the boss's height ({@link #do_}), their places for the pillar pass
 * ({@link #do__3}, up to nine) and how far each has grown ({@link #do__4}), cleared when the last cutscene ends
 * ({@link #do__2}). Guesses, as no part places them: one pillar at the centre and eight on a ring of 24 blocks, each
 * growing over a second, one after another, four ticks apart, from when they were raised.
 */
final class Il1Il {
    private static final int RING = 8;
    private static final double RADIUS = 24.0;
    private static Vec3[] slots;
    private static long raised;

    private Il1Il() {
    }

    static void do_(Vec3 centre, float level, int bossY) {
        slots = new Vec3[RING + 1];
        slots[0] = new class_243(centre.x, bossY, centre.z);
        for (int i = 0; i < RING; i++) {
            double angle = Math.PI * 2.0 * i / RING;
            slots[i + 1] = new class_243(centre.x + Math.cos(angle) * RADIUS, bossY, centre.z + Math.sin(angle) * RADIUS);
        }
        class_310 client = class_310.method_1551();
        raised = client.field_1687 == null ? 0L : client.field_1687.method_8510();
    }

    static Vec3[] do__3(float partialTick) {
        return slots;
    }

    static float[] do__4(float partialTick) {
        if (slots == null) {
            return null;
        }
        class_310 client = class_310.method_1551();
        float age = client.field_1687 == null ? 0.0F : client.field_1687.method_8510() - raised + partialTick;
        float[] growth = new float[slots.length];
        for (int i = 0; i < growth.length; i++) {
            growth[i] = IllI.do_((age - 4.0F * i) / 20.0F);
        }
        return growth;
    }

    static void do__2() {
        slots = null;
    }
}
