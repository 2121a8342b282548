// Stand-in host: binds renderers.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public static final Map<EntityType<?>, EntityRendererProvider> RENDERERS = new HashMap<>();

        public void registerEntityRenderer(EntityType<?> type, EntityRendererProvider provider) { RENDERERS.put(type, provider); }
    }
}
