// Stands in for the host's Commands (intermediary class_2170): where a typed command is run. The
// stand-in has no commands, so it runs none.
package net.minecraft.commands;

public class Commands {
}
