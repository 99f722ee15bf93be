// Stand-in for Minecraft 1.20.1's Player: the members the mod reads, over plain fields the host sets.
package net.minecraft.world.entity.player;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    public Vec3 velocity = Vec3.f_82478_;
    public float viewYaw;
    public boolean onGround = true;
    public boolean climbing;
    public boolean inWater;
    public boolean riding;
    public boolean sprinting;
    public final Set<MobEffect> effects = new HashSet<>();
    public float attackStrength = 1.0F;

    public int f_20916_;
    public int f_20917_;
    public float f_19789_;

    public Vec3 m_20184_() { return velocity; }
    public float m_5675_(float partialTick) { return viewYaw; }
    public boolean m_20096_() { return onGround; }
    public boolean m_6147_() { return climbing; }
    public boolean m_20069_() { return inWater; }
    public boolean m_21023_(MobEffect effect) { return effects.contains(effect); }
    public boolean m_20159_() { return riding; }
    public boolean m_20142_() { return sprinting; }
    /**
     * Ignores its argument and returns attackStrength as set; the game computes this from the
     * player's state.
     */
    public float m_36403_(float adjustTicks) { return attackStrength; }
}
