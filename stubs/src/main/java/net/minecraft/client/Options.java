// Stands in for the host's Options (intermediary class_315): the client's settings the mod reads.
package net.minecraft.client;

import net.minecraft.class_5498;
import net.minecraft.class_7172;

public class Options {
    public boolean field_1842;
    private class_5498 cameraType = class_5498.field_26664;
    private final class_7172<Integer> fov = new class_7172<>(70);

    public class_5498 method_31044() {
        return cameraType;
    }

    public class_7172<Integer> method_41808() {
        return fov;
    }

    // How strongly screen distortions show, from 0 to 1.
    private final class_7172<Double> screenEffectScale = new class_7172<>(1.0);

    public class_7172<Double> method_42453() {
        return screenEffectScale;
    }

    // How strongly darkness shows, from 0 to 1, and the brightness setting.
    private final class_7172<Double> darknessEffectScale = new class_7172<>(1.0);
    private final class_7172<Double> gamma = new class_7172<>(0.5);

    public class_7172<Double> method_42472() {
        return darknessEffectScale;
    }

    public class_7172<Double> method_42473() {
        return gamma;
    }
}
