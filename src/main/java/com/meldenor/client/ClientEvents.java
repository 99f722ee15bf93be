/*
 * Draws up to three HUD overlays after the vanilla crosshair, each gated by its MeldeNorConfig
 * toggle. onClientTick feeds HurtDirectionDetector once per tick, and onRenderOverlay reads that
 * shared static state to draw a fading red glow on the screen edge facing the last hit. It also
 * draws an orange cross when f_91076_ holds another player, and a dot above the crosshair based on
 * CritDetector.
 */
package com.meldenor.client;

import com.meldenor.config.MeldeNorConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client event handlers that draw the PvP Assist overlays on top of the vanilla crosshair.
 */
public final class ClientEvents {

    /**
     * Both share one RGB; the top byte is alpha, so the charging dot is drawn at 0x80 (about half)
     * opacity and the ready dot fully opaque.
     */
    private static final int CRIT_COLOR_READY = 0xFF55FF55;
    private static final int CRIT_COLOR_CHARGING = 0x8055FF55;

    private static final int TARGET_COLOR = 0xFFFF9900;

    private static final int HIT_DIRECTION_RGB = 0xFF3B30;
    private static final int HIT_DIRECTION_BANDS = 10;
    private static final int HIT_DIRECTION_MAX_ALPHA = 140;

    private ClientEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in both START and END phases, so handling only END keeps the detector
        // at one update per tick and its fade at the intended length.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null && MeldeNorConfig.HIT_DIRECTION_INDICATOR_ENABLED.get()) {
            HurtDirectionDetector.onClientTick(player);
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // The Post event fires after each overlay; filtering to the crosshair draws these once per
        // frame, on top of it.
        if (event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type()) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91066_.f_92062_) {
            return;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = event.getWindow().m_85445_();
        int screenHeight = event.getWindow().m_85446_();
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        // Later calls draw over earlier ones, so the crit dot sits above the target cross, which
        // sits above the edge glow.
        if (MeldeNorConfig.HIT_DIRECTION_INDICATOR_ENABLED.get()) {
            renderHitDirection(player, guiGraphics, screenWidth, screenHeight, event.getPartialTick());
        }
        if (MeldeNorConfig.TARGET_INDICATOR_ENABLED.get()) {
            renderTargetCrosshair(mc, player, guiGraphics, centerX, centerY);
        }
        if (MeldeNorConfig.CRIT_INDICATOR_ENABLED.get()) {
            renderCritDot(player, guiGraphics, centerX, centerY);
        }
    }

    private static void renderTargetCrosshair(Minecraft mc, Player player, GuiGraphics guiGraphics,
                                              int centerX, int centerY) {
        Entity target = mc.f_91076_;
        if (!(target instanceof Player) || target == player) {
            return;
        }

        int armLength = 7;
        int thickness = 1;
        guiGraphics.m_280509_(centerX - armLength, centerY - thickness,
                centerX + armLength, centerY + thickness, TARGET_COLOR);
        guiGraphics.m_280509_(centerX - thickness, centerY - armLength,
                centerX + thickness, centerY + armLength, TARGET_COLOR);
    }

    private static void renderHitDirection(Player player, GuiGraphics guiGraphics, int screenWidth,
                                           int screenHeight, float partialTick) {
        if (!HurtDirectionDetector.isActive()) {
            return;
        }
        // The fade adds partialTick, so it can reach 0 during the last active tick while isActive
        // is still true.
        float fade = HurtDirectionDetector.getFadeAlpha(partialTick);
        if (fade <= 0.0f) {
            return;
        }

        double bearing = HurtDirectionDetector.getRelativeBearing(player, partialTick);
        // A sixth of the shorter screen side, at least 24; e.g. 427 by 240 gives 40, while a
        // height of 120 gives 20, raised to 24.
        int depth = Math.max(24, Math.min(screenWidth, screenHeight) / 6);

        for (int i = 0; i < HIT_DIRECTION_BANDS; i++) {
            float t = (float) i / HIT_DIRECTION_BANDS;
            // Alpha falls with the square of the distance from the edge: at full fade band 0 gets
            // 140, band 5 (t 0.5) gets 35, band 9 (t 0.9) rounds 1.4 to 1.
            int alpha = Math.round(HIT_DIRECTION_MAX_ALPHA * fade * (1.0f - t) * (1.0f - t));
            if (alpha <= 0) {
                continue;
            }
            int color = withAlpha(HIT_DIRECTION_RGB, alpha);
            // Bands tile the depth without gaps: with depth 40, band 3 covers 12 to 16 pixels in
            // from the edge.
            int near = Math.round(depth * t);
            int far = Math.round(depth * (t + 1.0f / HIT_DIRECTION_BANDS));

            // Bearing in [-45, 45) lights the top edge, [45, 135) the right, [-135, -45) the left,
            // and all else, including ±180, the bottom.
            if (bearing >= -45.0 && bearing < 45.0) {
                guiGraphics.m_280509_(0, near, screenWidth, far, color);
            } else if (bearing >= 45.0 && bearing < 135.0) {
                guiGraphics.m_280509_(screenWidth - far, 0, screenWidth - near, screenHeight, color);
            } else if (bearing >= -135.0 && bearing < -45.0) {
                guiGraphics.m_280509_(near, 0, far, screenHeight, color);
            } else {
                guiGraphics.m_280509_(0, screenHeight - far, screenWidth, screenHeight - near, color);
            }
        }
    }

    private static int withAlpha(int rgb, int alpha) {
        // Puts alpha in the top byte and keeps only the low 24 bits of rgb; alpha 35 gives
        // 0x23FF3B30.
        return (alpha << 24) | (rgb & 0x00FFFFFF);
    }

    private static void renderCritDot(Player player, GuiGraphics guiGraphics, int centerX, int centerY) {
        if (!CritDetector.isCritReady(player)) {
            return;
        }
        boolean charged = CritDetector.isAttackCharged(player);
        int color = charged ? CRIT_COLOR_READY : CRIT_COLOR_CHARGING;
        int size = 2;
        // A 4 by 4 pixel square centred 16 pixels above the crosshair centre.
        int y = centerY - 16;
        guiGraphics.m_280509_(centerX - size, y - size, centerX + size, y + size, color);
    }
}
