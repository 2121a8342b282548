// Stand-in host: an item use.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

/**
 * Carries only the entity, without NeoForge's item stack and duration.
 */
public abstract class LivingEntityUseItemEvent extends Event {
    private final LivingEntity entity;

    protected LivingEntityUseItemEvent(LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntity() { return entity; }

    public static class Start extends LivingEntityUseItemEvent {
        public Start(LivingEntity entity) { super(entity); }
    }

    public static class Tick extends LivingEntityUseItemEvent {
        public Tick(LivingEntity entity) { super(entity); }
    }

    public static class Stop extends LivingEntityUseItemEvent {
        public Stop(LivingEntity entity) { super(entity); }
    }
}
