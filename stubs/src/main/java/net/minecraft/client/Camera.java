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

    public class_243 getPosition() {
        return method_19326();
    }

    public class_243 method_71156() {
        return method_19326();
    }

    // Places the camera at a point, looking along the given yaw and pitch (degrees), as the host sets it up.
    public void setPosition(class_243 position, float yaw, float pitch) {
        this.position = position;
        float y = (float) Math.toRadians(yaw);
        float p = (float) Math.toRadians(pitch);
        forwards.set((float) (-Math.sin(y) * Math.cos(p)), (float) -Math.sin(p), (float) (Math.cos(y) * Math.cos(p)));
        up.set((float) (Math.sin(y) * Math.sin(p)), (float) Math.cos(p), (float) (-Math.cos(y) * Math.sin(p)));
        forwards.cross(up, left).negate();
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
