// Stand-in host: a set of item slots.
package net.minecraft.world;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public interface Container {
    int getContainerSize();
    boolean isEmpty();
    ItemStack getItem(int slot);
    ItemStack removeItem(int slot, int count);
    ItemStack removeItemNoUpdate(int slot);
    void setItem(int slot, ItemStack stack);
    void setChanged();
    boolean stillValid(Player player);
    void clearContent();

    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
    default void startOpen(ContainerUser user) { }
    default int getMaxStackSize(ItemStack stack) { return Math.min(99, stack.getMaxStackSize()); }

    /**
     * Skips the game's check that the player is still within reach of the block.
     */
    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
        return blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }
}
