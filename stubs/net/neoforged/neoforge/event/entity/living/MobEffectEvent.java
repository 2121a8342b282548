// Stand-in host: an effect changes.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class MobEffectEvent extends Event {
    private final LivingEntity entity;
    private final MobEffectInstance effectInstance;

    protected MobEffectEvent(LivingEntity entity, MobEffectInstance effectInstance) {
        this.entity = entity;
        this.effectInstance = effectInstance;
    }

    public LivingEntity getEntity() { return entity; }
    public MobEffectInstance getEffectInstance() { return effectInstance; }
    public Holder<MobEffect> getEffect() { return effectInstance.getEffect(); }

    /**
     * Carries no previous instance or source entity, unlike NeoForge.
     */
    public static class Added extends MobEffectEvent {
        public Added(LivingEntity entity, MobEffectInstance effectInstance) { super(entity, effectInstance); }
    }

    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity entity, MobEffectInstance effectInstance) { super(entity, effectInstance); }
    }

    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity entity, Holder<MobEffect> effect) { super(entity, entity.getEffect(effect)); }
    }
}
