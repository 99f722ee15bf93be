// Stand-in for the game's start: loads the mod named by its argument, plays 16 ticks, prints each frame's fills.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Main {
    /**
     * Unlike the game's Main, which launches the client, this only builds the class named by
     * args[0] through its public no-argument constructor, then scripts the player and prints
     * fills.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        Class.forName(args[0]).getConstructor().newInstance();
        LocalPlayer player = new LocalPlayer();
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91076_ = new Player();
        player.onGround = false;
        for (int tick = 1; tick <= 16; tick++) {
            // Tick 3: a hit from +x pushes the player toward -x.
            if (tick == 3) {
                player.f_20916_ = player.f_20917_ = 10;
            } else if (player.f_20916_ > 0) {
                player.f_20916_--;
            }
            player.velocity = new Vec3(tick == 3 ? -0.4 : 0, -0.1, 0);
            player.f_19789_ = 0.1F * tick;
            player.attackStrength = Math.min(1.0F, tick / 14.0F);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            GuiGraphics guiGraphics = new GuiGraphics();
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new Window(427, 240), guiGraphics, 0.0F, overlay.type()));
            }
            System.out.println("tick " + tick + ": " + String.join(" ", guiGraphics.fills));
        }
    }
}
