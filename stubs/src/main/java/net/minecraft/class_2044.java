// Stands in for the host's class_2044 (EntityHurtPlayerTrigger).
package net.minecraft;

import net.minecraft.advancements.critereon.EntityHurtPlayerTrigger;

public class class_2044 extends EntityHurtPlayerTrigger {
    public class_2044() {
    }
}
