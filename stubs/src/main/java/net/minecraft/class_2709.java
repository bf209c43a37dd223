// Stands in for the host's class_2709 (Relative): which parts of a teleport are relative to where
// the entity is; an enum, so one intermediary-named class. Only the two rotations the code names.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public enum class_2709 {
    field_12401,
    field_12397;

    // Both rotations relative.
    public static final Set<class_2709> field_40711 = EnumSet.of(field_12401, field_12397);
}
