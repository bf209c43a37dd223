// Stands in for the host's Mth (intermediary class_3532): rounding and clamping of numbers.
package net.minecraft.util;

public class Mth {
    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static int method_15384(double value) {
        return (int) Math.ceil(value);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static int floor(double value) {
        return method_15357(value);
    }

    public static int clamp(int value, int min, int max) {
        return method_15340(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return method_15350(value, min, max);
    }

    public static float rotLerp(float delta, float start, float end) {
        return method_17821(delta, start, end);
    }

    public static float clamp(float value, float min, float max) {
        return method_15363(value, min, max);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    // Between two angles in degrees, the short way round.
    public static float method_17821(float delta, float start, float end) {
        float change = ((end - start) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return start + delta * change;
    }

    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }
}
