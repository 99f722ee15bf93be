package com.meldenor.client;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Estimates the horizontal direction the local player was hit from, using the change in velocity
 * on the tick a hurt animation starts. Tracks the direction of the last hit and a decaying age so
 * the HUD can fade the indicator out.
 */
public final class HurtDirectionDetector {
    private static final int FADE_DURATION_TICKS = 14;
    private static final double MIN_KNOCKBACK = 0.02;

    private static Vec3 lastVelocity = Vec3.f_82478_;
    private static int lastHurtTime = 0;
    // World yaw pointing toward the source of the last hit, in degrees.
    private static double hitYaw = 0;
    // Ticks since the last hit; drives the fade-out. Starts expired so nothing shows before a hit.
    private static int ticksSinceHit = FADE_DURATION_TICKS;

    private HurtDirectionDetector() {}

    public static void onClientTick(Player player) {
        Vec3 velocity = player.m_20184_();

        // This fires once per hit, only when f_20916_ is above 0 and equals f_20917_ on a tick that
        // follows one where f_20916_ was 0.
        if (player.f_20916_ > 0 && player.f_20916_ == player.f_20917_ && lastHurtTime == 0) {
            double dx = velocity.f_82479_ - lastVelocity.f_82479_;
            double dz = velocity.f_82481_ - lastVelocity.f_82481_;
            // Comparing squared lengths avoids a square root, so 0.02 becomes 0.0004. A smaller
            // change keeps the previous direction.
            if (dx * dx + dz * dz >= MIN_KNOCKBACK * MIN_KNOCKBACK) {
                // The push points away from the source, and atan2(dx, -dz) gives the yaw facing
                // back toward it. A +0.4 push along z yields 180 degrees.
                hitYaw = Math.toDegrees(Math.atan2(dx, -dz));
                ticksSinceHit = 0;
            }
        }

        lastHurtTime = player.f_20916_;
        lastVelocity = velocity;
        // The cap keeps the counter at the expired value. The hit tick is counted too, so
        // rendering starts at age 1.
        if (ticksSinceHit < FADE_DURATION_TICKS) {
            ticksSinceHit++;
        }
    }

    public static boolean isActive() {
        return ticksSinceHit < FADE_DURATION_TICKS;
    }

    /** Bearing of the last hit relative to the view, in degrees in [-180, 180) (0 = ahead). */
    public static double getRelativeBearing(Player player, float partialTick) {
        return Mth.m_14175_(hitYaw - player.m_5675_(partialTick));
    }

    /** 1.0 immediately after a hit, fading linearly to 0 after {@link #FADE_DURATION_TICKS}. */
    public static float getFadeAlpha(float partialTick) {
        float age = ticksSinceHit + partialTick;
        if (age >= FADE_DURATION_TICKS) {
            return 0.0f;
        }
        // For example, age 7 gives 0.5.
        return 1.0f - age / FADE_DURATION_TICKS;
    }
}
