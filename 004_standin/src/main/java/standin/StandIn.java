/*
 * An entity that cannot be hurt or destroyed until released: damage, health writes below WHOLE and
 * destroying removals are swallowed and forwarded to the single Host set through host(). Health
 * reads always report WHOLE, while mend() repairs stored state that drifted underneath. release()
 * must be called before a destroying removal can reach the superclass.
 */
package standin;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public final class StandIn extends class_1308 {

    /**
     * Both the maximum and the only accepted health; attributes() sets it as the default of the
     * attribute mend() checks.
     */
    private static final float WHOLE = 1024.0F;

    /**
     * Set at most once; while null, every report is dropped.
     */
    private Host host;
    private boolean leaving;
    /**
     * Value returned by method_33190, false until aimable(true).
     */
    private boolean aimable;

    public StandIn(class_1299<? extends StandIn> type, class_1937 level) {
        super(type, level);
        method_5977(true);
        method_5875(true);
        method_5803(true);
        method_5971();
        field_5960 = true;
    }

    public static class_5132.class_5133 attributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, WHOLE);
    }

    public static float whole() {
        return WHOLE;
    }

    public void host(Host by) {
        // First caller wins; later calls with another Host are ignored.
        if (host == null) {
            host = by;
        }
    }

    public void aimable(boolean now) {
        aimable = now;
    }

    public void release() {
        leaving = true;
    }

    // Restores full health and clears death state; returns whether anything had to be repaired.
    public boolean mend() {
        class_1324 max = method_5996(class_5134.field_23716);
        // Uses super.method_6032 because the override always reports WHOLE and would hide a
        // lowered stored value; for example, a stored 1000 makes torn true.
        boolean torn = field_6213 != 0
                || field_6272
                || super.method_6032() < WHOLE
                || max == null
                || max.method_6201() != WHOLE;
        if (!torn) {
            return false;
        }
        field_6213 = 0;
        field_6235 = 0;
        field_6272 = false;
        // max may be absent, so the attribute reset is skipped and only health is restored.
        if (max != null) {
            max.method_6192(WHOLE);
        }
        super.method_6033(WHOLE);
        return true;
    }

    // Damage is never applied; the host is only notified.
    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        Host told = host;
        if (told != null) {
            told.struck(this, source);
        }
        // Always false, whatever the amount, even when no host is set.
        return false;
    }

    // Only full health is accepted; any lower value is reported to the host instead.
    @Override
    public void method_6033(float health) {
        // For example, 2048 is stored as WHOLE, while 1023.5 is never stored and triggers
        // written().
        if (health >= WHOLE) {
            super.method_6033(WHOLE);
            return;
        }
        Host told = host;
        if (told != null) {
            told.written(this);
        }
    }

    @Override
    public float method_6032() {
        return WHOLE;
    }

    @Override
    public boolean method_5805() {
        // Depends only on removal, so it stays true even if stored health was lowered.
        return !method_31481();
    }

    @Override
    public boolean method_29504() {
        return false;
    }

    // Unless released, removals that would destroy the entity are reported to the host and skipped.
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Reasons where method_31486 is false always pass; the others pass only after release().
        if (leaving || !reason.method_31486()) {
            super.method_5650(reason);
            return;
        }
        Host told = host;
        if (told != null) {
            told.removed(this);
        }
    }

    /**
     * Empty so the base handler never runs.
     */
    @Override
    public void method_6078(class_1282 source) {
    }

    // Ticks only on the client side.
    @Override
    public void method_5773() {
        if (method_73183().method_8608()) {
            super.method_5773();
        }
    }

    @Override
    public void method_5982() {
    }

    @Override
    public boolean method_5974(double distance) {
        return false;
    }

    @Override
    public boolean method_31746() {
        return false;
    }

    @Override
    public boolean method_33190() {
        return aimable;
    }

    @Override
    public boolean method_6049(class_1293 effect) {
        return false;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public void method_5697(class_1297 other) {
    }

    @Override
    public void method_5762(double x, double y, double z) {
    }

    @Override
    public void method_6005(double strength, double x, double z) {
    }
}
