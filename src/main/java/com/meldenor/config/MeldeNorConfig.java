/*
 * Builds the client ForgeConfigSpec holding three boolean toggles, one per HUD indicator, each
 * defaulting to true and read by ClientEvents while ticking or rendering.
 */
package com.meldenor.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MeldeNorConfig {

    public static final ForgeConfigSpec CLIENT_SPEC;

    public static final ForgeConfigSpec.BooleanValue CRIT_INDICATOR_ENABLED;
    public static final ForgeConfigSpec.BooleanValue TARGET_INDICATOR_ENABLED;
    public static final ForgeConfigSpec.BooleanValue HIT_DIRECTION_INDICATOR_ENABLED;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push nests the following keys under this section name until pop, so all three toggles
        // can use the key "enabled" without clashing.
        builder.push("crit_indicator");
        CRIT_INDICATOR_ENABLED = builder
                .comment("Show a marker above the crosshair when a critical hit is available.")
                .define("enabled", true);
        builder.pop();

        builder.push("target_indicator");
        TARGET_INDICATOR_ENABLED = builder
                .comment("Recolor the crosshair when a player is within attack range.")
                .define("enabled", true);
        builder.pop();

        builder.push("hit_direction_indicator");
        HIT_DIRECTION_INDICATOR_ENABLED = builder
                .comment("Flash a soft glow on the edge of the screen showing which direction a hit came from.")
                .define("enabled", true);
        builder.pop();

        // Built after every define call so the spec includes all three toggles.
        CLIENT_SPEC = builder.build();
    }

    private MeldeNorConfig() {
    }
}
