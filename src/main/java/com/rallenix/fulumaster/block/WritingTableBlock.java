/*
 * Connects the writing table block to its block entity. Each placed table gets a
 * WritingTableBlockEntity. Only on the server is it ticked through WritingTableBlockEntity.tick. A
 * use on the server calls startOpen on that entity and then opens its menu, sending the table's
 * position along to the client.
 */
package com.rallenix.fulumaster.block;

import com.rallenix.fulumaster.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public class WritingTableBlock extends Block implements EntityBlock {

    public WritingTableBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new WritingTableBlockEntity(pos, state);
    }

    // Only the server refills ink.
    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The client and every other block entity type get no ticker. Because only the table's own
        // type gets a ticker, the cast in the lambda below always holds.
        if (level.isClientSide() || type != ModBlockEntities.WRITING_TABLE.get()) return null;
        return (tickLevel, pos, tickState, blockEntity) ->
                WritingTableBlockEntity.tick(tickLevel, pos, tickState, (WritingTableBlockEntity) blockEntity);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // On the client nothing happens here, because the server opens the menu and sends it over.
        // A position with no table entity is skipped as well.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof WritingTableBlockEntity table) {
            // startOpen is called with the player before openMenu, so the table already knows who
            // is opening it when the menu is built.
            table.startOpen(player);
            // The position goes to the client, whose menu finds the table there.
            player.openMenu(table, buffer -> buffer.writeBlockPos(pos));
        }
        // SUCCESS is returned on both sides, even when no table entity was found, so the click is
        // consumed either way.
        return InteractionResult.SUCCESS;
    }
}
