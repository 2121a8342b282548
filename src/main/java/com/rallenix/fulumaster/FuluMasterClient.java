/*
 * Client-only entry point that links the writing table menu type to its screen and draws fulu
 * projectiles with the thrown-item renderer. Both handlers are static and are found through
 * @EventBusSubscriber, which is why the constructor has nothing to do.
 */
package com.rallenix.fulumaster;

import com.rallenix.fulumaster.client.WritingTableScreen;
import com.rallenix.fulumaster.registry.ModEntityTypes;
import com.rallenix.fulumaster.registry.ModMenus;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * dist = Dist.CLIENT keeps this class from being loaded on a dedicated server, where the screen
 * and renderer classes are not available.
 */
@Mod(value = FuluMaster.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = FuluMaster.MODID, value = Dist.CLIENT)
public class FuluMasterClient {

    public FuluMasterClient(ModContainer container) {
        // Client-side event wiring is handled by the @EventBusSubscriber handlers below.
    }

    @SubscribeEvent
    static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenus.WRITING_TABLE.get(), WritingTableScreen::new);
    }

    @SubscribeEvent
    static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ThrownItemRenderer draws the projectile as a flat item sprite that faces the camera.
        event.registerEntityRenderer(ModEntityTypes.FULU_PROJECTILE.get(), ThrownItemRenderer::new);
    }
}
