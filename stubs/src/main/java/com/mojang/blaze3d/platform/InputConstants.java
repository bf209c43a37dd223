// Stands in for the host's InputConstants (intermediary class_3675): input kinds and key codes.
package com.mojang.blaze3d.platform;

public class InputConstants {
    // Stands in for InputConstants.Type: keyboard key, scan code or mouse button.
    public enum class_307 {
        field_1668,
        field_1671,
        field_1672
    }
}
