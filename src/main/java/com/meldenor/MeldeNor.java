/*
 * When the loader constructs this @Mod class, it registers the client config spec and subscribes
 * ClientEvents' static handlers to the Forge event bus.
 */
package com.meldenor;

import com.meldenor.client.ClientEvents;
import com.meldenor.config.MeldeNorConfig;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("meldenor")
public final class MeldeNor {

    public MeldeNor() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, MeldeNorConfig.CLIENT_SPEC);
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
    }
}
