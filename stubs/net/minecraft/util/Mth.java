// Stand-in for Minecraft 1.20.1's Mth: wrapDegrees alone.
package net.minecraft.util;

public class Mth {
    /** Wraps an angle in degrees into [-180, 180). */
    public static double m_14175_(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) {
            wrapped -= 360.0;
        }
        if (wrapped < -180.0) {
            wrapped += 360.0;
        }
        return wrapped;
    }
}
