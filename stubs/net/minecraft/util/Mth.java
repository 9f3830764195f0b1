// Stand-in for Minecraft's Mth: the float/double math helpers the mod calls.
package net.minecraft.util;

import java.util.Random;

public final class Mth {
    private Mth() {}

    /**
     * Exact Math.sin and cos; Minecraft's Mth reads a precomputed sine table, so values differ
     * slightly.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }

    public static int m_14107_(double v) {
        int i = (int) v;
        return v < i ? i - 1 : i;
    }

    public static int m_14143_(float v) {
        int i = (int) v;
        return v < i ? i - 1 : i;
    }

    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    /**
     * Plain Math.atan2; Minecraft uses its own approximation.
     */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }

    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static double m_14175_(double deg) {
        double d = deg % 360.0D;
        if (d >= 180.0D) d -= 360.0D;
        if (d < -180.0D) d += 360.0D;
        return d;
    }

    public static float m_144924_(Random random, float min, float max) {
        return random.nextFloat() * (max - min) + min;
    }
}
