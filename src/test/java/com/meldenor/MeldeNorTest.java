/*
 * Drives the mod end to end through the stub host: tests set fields on the shared Minecraft
 * instance and the player, post client ticks, then render every overlay layer and compare the
 * recorded fills. That singleton, the config values and whatever the handlers keep between ticks
 * all outlive a test, so start() resets all three first.
 */
package com.meldenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meldenor.config.MeldeNorConfig;
import com.mojang.blaze3d.platform.Window;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MeldeNorTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    private LocalPlayer player;

    @BeforeEach
    void start() {
        // Built before every test; the stub bus keeps handler Methods in a set, so registering
        // again adds no duplicate ClientEvents handlers.
        new MeldeNor();
        MeldeNorConfig.CRIT_INDICATOR_ENABLED.set(true);
        MeldeNorConfig.TARGET_INDICATOR_ENABLED.set(true);
        MeldeNorConfig.HIT_DIRECTION_INDICATOR_ENABLED.set(true);
        // GUI not hidden and no f_91076_ entity, so target bars stay off until a test sets one.
        MC.f_91066_.f_92062_ = false;
        MC.f_91076_ = null;
        player = new LocalPlayer();
        MC.f_91074_ = player;
        // Lets a glow left by an earlier test fade out.
        for (int i = 0; i < 14; i++) {
            // Fourteen END ticks outlast the thirteen after which the fade test finds no glow.
            tick(TickEvent.Phase.END);
        }
    }

    private static void tick(TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    // Posts every layer, as the game does each frame.
    private static List<String> frame() {
        // A new GuiGraphics each frame, so the list holds only this frame's fills, in drawing
        // order.
        GuiGraphics guiGraphics = new GuiGraphics();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new Window(480, 240), guiGraphics, 0, overlay.type()));
        }
        return guiGraphics.fills;
    }

    // A tick with no hurt, then one whose hit pushes the player from standing still.
    private void hit(double dx, double dz) {
        player.f_20916_ = 0;
        player.velocity = Vec3.f_82478_;
        tick(TickEvent.Phase.END);
        player.f_20916_ = player.f_20917_ = 10;
        player.velocity = new Vec3(dx, 0, dz);
        tick(TickEvent.Phase.END);
    }

    private void fall() {
        // Off the ground with a positive f_19789_, the rest of isCritReady holds on the stub
        // player's false defaults.
        player.onGround = false;
        player.f_19789_ = 1;
    }

    @Test
    void targetBarsShowOverAnotherPlayerOnlyWhileTheGuiShows() {
        MC.f_91076_ = new Player();
        // Orange cross centred on 240,120 of the 480 by 240 window: a 14 by 2 bar and a 2 by 14
        // bar.
        assertEquals(List.of("233,119,247,121 FFFF9900", "239,113,241,127 FFFF9900"), frame());
        MC.f_91066_.f_92062_ = true;
        assertEquals(List.of(), frame());
        MC.f_91066_.f_92062_ = false;
        MC.f_91074_ = null;
        assertEquals(List.of(), frame());
        MC.f_91074_ = player;
        // Bars need another Player: neither the local player itself nor a plain Entity gives any.
        MC.f_91076_ = player;
        assertEquals(List.of(), frame());
        MC.f_91076_ = new Entity();
        assertEquals(List.of(), frame());
    }

    @Test
    void eachSwitchTurnsOffItsOwnOverlayOnly() {
        MC.f_91076_ = new Player();
        fall();
        hit(0, 0.4);
        assertSwitchRemoves(MeldeNorConfig.TARGET_INDICATOR_ENABLED, "FFFF9900");
        assertSwitchRemoves(MeldeNorConfig.CRIT_INDICATOR_ENABLED, "55FF55");
        assertSwitchRemoves(MeldeNorConfig.HIT_DIRECTION_INDICATOR_ENABLED, "FF3B30");
    }

    private static void assertSwitchRemoves(BooleanValue enabled, String colour) {
        List<String> all = frame();
        enabled.set(false);
        List<String> rest = frame();
        enabled.set(true);
        // Proves the overlay was drawn at all; without it the filter check would pass on an
        // unchanged list.
        assertTrue(rest.size() < all.size());
        // The suffix match catches every alpha of the colour, and the other fills must keep their
        // order.
        assertEquals(all.stream().filter(fill -> !fill.endsWith(colour)).toList(), rest);
    }

    @Test
    void critDotShowsWhileFallingFreelyOpaqueOnceCharged() {
        fall();
        assertEquals(List.of("238,102,242,106 FF55FF55"), frame());
        // Exactly 0.9 is not above 0.9, so the attack counts as uncharged and the dot drops to
        // alpha 80.
        player.attackStrength = 0.9F;
        assertEquals(List.of("238,102,242,106 8055FF55"), frame());
        for (Consumer<LocalPlayer> blocker : List.<Consumer<LocalPlayer>>of(p -> p.onGround = true,
                p -> p.f_19789_ = 0, p -> p.climbing = true, p -> p.inWater = true,
                p -> p.effects.add(MobEffects.f_19610_), p -> p.riding = true, p -> p.sprinting = true)) {
            player = new LocalPlayer();
            MC.f_91074_ = player;
            fall();
            blocker.accept(player);
            assertEquals(List.of(), frame());
        }
    }

    @Test
    void hitFromBehindGlowsOnTheBottomEdgeAndFadesOut() {
        hit(0, 0.4);
        // Ten fills, the first a 4-pixel band along the bottom at alpha 82.
        assertEquals(10, frame().size());
        assertEquals("0,236,480,240 82FF3B30", frame().get(0));
        for (int i = 0; i < 13; i++) {
            player.f_20916_--;
            tick(TickEvent.Phase.END);
        }
        assertEquals(List.of(), frame());
    }

    @Test
    void glowEdgeFollowsTheHitRelativeToTheView() {
        // At yaw 90 the same +z push lights the right edge, at -90 the left; a -z push at yaw 0
        // lights the top.
        player.viewYaw = 90;
        hit(0, 0.4);
        assertEquals("476,0,480,240 82FF3B30", frame().get(0));
        player.viewYaw = -90;
        hit(0, 0.4);
        assertEquals("0,0,4,240 82FF3B30", frame().get(0));
        player.viewYaw = 0;
        hit(0, -0.4);
        assertEquals("0,0,480,4 82FF3B30", frame().get(0));
        // A push below 0.02 keeps that direction and its age.
        hit(0.01, 0);
        // So the alpha reads 6E, down from the 82 of a fresh glow, as the top glow has aged since
        // the hit before.
        assertEquals("0,0,480,4 6EFF3B30", frame().get(0));
    }

    @Test
    void noGlowWithoutAHurtOnAnEndTickWithTheGlowOn() {
        player.velocity = new Vec3(0.2, 0, 0);
        tick(TickEvent.Phase.END);
        player.f_20916_ = player.f_20917_ = 10;
        player.velocity = new Vec3(0, 0, 0.4);
        // A hurt seen only on a START tick leaves no glow.
        tick(TickEvent.Phase.START);
        assertEquals(List.of(), frame());
        // Off during the hit and on again for the frame, yet nothing shows, so no glow was kept
        // while the switch was off.
        MeldeNorConfig.HIT_DIRECTION_INDICATOR_ENABLED.set(false);
        hit(0, 0.4);
        MeldeNorConfig.HIT_DIRECTION_INDICATOR_ENABLED.set(true);
        assertEquals(List.of(), frame());
    }
}
