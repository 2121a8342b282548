/*
 * Registers the writing table's block entity type under the fulumaster namespace. The deferred
 * register holds it until register attaches it to the mod event bus.
 */
package com.rallenix.fulumaster.registry;

import com.rallenix.fulumaster.block.WritingTableBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "fulumaster");

    /**
     * The supplier runs only during registration, so reading the writing table block from
     * ModBlocks is deferred until blocks exist. The valid-block set names only that block, so this
     * entity attaches to nothing else.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WritingTableBlockEntity>> WRITING_TABLE =
            BLOCK_ENTITIES.register(
                    "writing_table",
                    () -> new BlockEntityType<>(
                            WritingTableBlockEntity::new,
                            ModBlocks.WRITING_TABLE.get()
                    )
            );

    private ModBlockEntities() {
    }

    public static void register(IEventBus modBus) {
        BLOCK_ENTITIES.register(modBus);
    }
}
