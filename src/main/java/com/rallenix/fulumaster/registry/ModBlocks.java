/*
 * Registers the writing table and temporary light blocks, plus the writing table's block item. The
 * blocks sit in a deferred register that register attaches to the mod bus. The block item is added
 * to the ModItems item register when this class initialises, so this class has to load before
 * items are registered.
 */
package com.rallenix.fulumaster.registry;

import com.rallenix.fulumaster.block.TemporaryLightBlock;
import com.rallenix.fulumaster.block.WritingTableBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    private static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("fulumaster");

    /**
     * A single strength value of 2.5 sets both hardness and blast resistance to 2.5.
     */
    public static final DeferredBlock<WritingTableBlock> WRITING_TABLE =
            BLOCKS.registerBlock(
                    "writing_table",
                    WritingTableBlock::new,
                    properties -> properties
                            .mapColor(MapColor.WOOD)
                            .strength(2.5F)
                            .sound(SoundType.WOOD)
            );

    // Unbreakable, collision-free air block that emits full light.
    public static final DeferredBlock<Block> TEMPORARY_LIGHT =
            BLOCKS.registerBlock(
                    "temporary_light",
                    TemporaryLightBlock::new,
                    properties -> properties
                            .mapColor(MapColor.NONE)
                            .noCollision()
                            .air()
                            .replaceable()
                            .lightLevel(state -> 15)
                            .strength(-1.0F, 3_600_000.0F)
            );

    /**
     * Takes the block's name, so block and item share the id writing_table. The item is built from
     * the deferred block only when items register, and no block item is registered here for the
     * temporary light.
     */
    public static final DeferredItem<BlockItem> WRITING_TABLE_ITEM =
            ModItems.ITEMS.registerSimpleBlockItem("writing_table", WRITING_TABLE);

    private ModBlocks() {
    }

    public static void register(IEventBus modBus) {
        // Only the blocks go through this call; the block item above depends on ModItems.register
        // being called too.
        BLOCKS.register(modBus);
    }
}
