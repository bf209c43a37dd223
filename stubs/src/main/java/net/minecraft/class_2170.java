// Stands in for the host's class_2170 (Commands).
package net.minecraft;

import net.minecraft.commands.Commands;

public class class_2170 extends Commands {
}
