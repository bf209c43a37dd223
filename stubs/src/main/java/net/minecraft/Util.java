// Stands in for the host's Util (intermediary class_156): the clock in milliseconds.
package net.minecraft;

public class Util {
    public static long method_658() {
        return System.nanoTime() / 1_000_000L;
    }
}
