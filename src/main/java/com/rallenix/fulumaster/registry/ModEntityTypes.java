/*
 * Registers the fulu projectile entity type in a deferred register that fills once register is
 * called with the mod bus.
 */
package com.rallenix.fulumaster.registry;

import com.rallenix.fulumaster.fulu.FuluProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntityTypes {
    private static final DeferredRegister.Entities ENTITY_TYPES =
            DeferredRegister.createEntities("fulumaster");

    /**
     * The hitbox is 0.35 blocks wide and tall. Clients track the entity within 8 chunks, and its
     * position is sent every tick. noSave keeps these projectiles out of saved chunk data, so any
     * still in flight are dropped when their chunk unloads.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FuluProjectile>> FULU_PROJECTILE =
            ENTITY_TYPES.registerEntityType(
                    "fulu_projectile",
                    FuluProjectile::new,
                    MobCategory.MISC,
                    builder -> builder
                            .sized(0.35F, 0.35F)
                            .clientTrackingRange(8)
                            .updateInterval(1)
                            .noSave()
            );

    private ModEntityTypes() {
    }

    public static void register(IEventBus modBus) {
        ENTITY_TYPES.register(modBus);
    }
}
