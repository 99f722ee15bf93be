/*
 * Stateless checks on a player: isCritReady needs a positive f_19789_ and all six listed states
 * false, while isAttackCharged compares m_36403_(0.5F) with 0.9, so a charge of exactly 0.9 fails.
 */
package com.meldenor.client;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/** The game's own rule for a critical hit. */
public final class CritDetector {

    private CritDetector() {}

    public static boolean isCritReady(Player player) {
        return player.f_19789_ > 0.0F
                && !player.m_20096_()
                && !player.m_6147_()
                && !player.m_20069_()
                && !player.m_21023_(MobEffects.f_19610_)
                && !player.m_20159_()
                && !player.m_20142_();
    }

    /** The game requires more than 0.9 of a full charge for a crit. */
    public static boolean isAttackCharged(Player player) {
        return player.m_36403_(0.5F) > 0.9F;
    }
}
