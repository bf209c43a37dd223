// Stands in for the host's class_315 (Options).
package net.minecraft;

import net.minecraft.client.Options;

public class class_315 extends Options {
}
