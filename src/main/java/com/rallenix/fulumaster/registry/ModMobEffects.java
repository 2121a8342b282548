/*
 * Registers three mob effects, immobilized, corrosion and soul eater, each built from its own
 * effect class. The holders are typed as plain MobEffect, so they serve directly as the effect
 * holder that effect instances take. The entries exist only once register has attached EFFECTS to
 * the mod bus.
 */
package com.rallenix.fulumaster.registry;

import com.rallenix.fulumaster.fulu.CorrosionEffect;
import com.rallenix.fulumaster.fulu.ImmobilizedEffect;
import com.rallenix.fulumaster.fulu.SoulEaterEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMobEffects {
    private static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "fulumaster");

    /**
     * Each constructor reference is called once, when the mob effect registry fills.
     */
    public static final DeferredHolder<MobEffect, MobEffect> IMMOBILIZED =
            EFFECTS.register("immobilized", ImmobilizedEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> CORROSION =
            EFFECTS.register("corrosion", CorrosionEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> SOUL_EATER =
            EFFECTS.register("soul_eater", SoulEaterEffect::new);

    private ModMobEffects() {
    }

    public static void register(IEventBus modBus) {
        EFFECTS.register(modBus);
    }
}
