// Stands in for the host's class_1269 (InteractionResult): how a use ended.
package net.minecraft;

public final class class_1269 {
    public static final class_1269 field_21466 = new class_1269("consume");
    public static final class_1269 field_5811 = new class_1269("pass");

    private final String name;

    private class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
