// Stand-in for Minecraft 1.20.1's Minecraft: the one instance and the fields the mod reads.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public Entity f_91076_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
