// Stands in for the host's class_2115 (PlayerHurtEntityTrigger).
package net.minecraft;

import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;

public class class_2115 extends PlayerHurtEntityTrigger {
    public class_2115() {
    }
}
