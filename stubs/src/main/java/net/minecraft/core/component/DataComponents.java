// Stands in for the host's DataComponents (intermediary class_9334): the component kinds the code names.
package net.minecraft.core.component;

import net.minecraft.class_9291;
import net.minecraft.class_9331;

public class DataComponents {
    public static final class_9331<class_9291> field_49614 = new class_9331<>();
}
