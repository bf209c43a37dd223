// Stands in for the host's Camera (intermediary class_4184): where the view is and which way it looks.
package net.minecraft.client;

import net.minecraft.class_243;
import org.joml.Vector3f;

public class Camera {
    private class_243 position = class_243.field_1353;
    private final Vector3f forwards = new Vector3f(0.0F, 0.0F, 1.0F);
    private final Vector3f up = new Vector3f(0.0F, 1.0F, 0.0F);
    private final Vector3f left = new Vector3f(1.0F, 0.0F, 0.0F);

    public class_243 method_19326() {
        return position;
    }

    public class_243 method_71156() {
        return method_19326();
    }

    public Vector3f method_19335() {
        return forwards;
    }

    public Vector3f method_19336() {
        return up;
    }

    public Vector3f method_35689() {
        return left;
    }
}
