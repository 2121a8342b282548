/*
 * Container menu over a writing table block entity. Menu slots 0 to 6 are the table's ink, lapis,
 * paper, three material slots and result, followed by the player's main inventory and hotbar. Ink
 * is synced through a data slot. Every input change recomputes the result slot from FuluRecipes,
 * and taking the result consumes the matched recipe's inputs. The client-side constructor reads
 * the table position from the open packet.
 */
package com.rallenix.fulumaster.menu;

import static com.rallenix.fulumaster.block.WritingTableBlockEntity.*;

import com.rallenix.fulumaster.block.WritingTableBlockEntity;
import com.rallenix.fulumaster.registry.ModBlocks;
import com.rallenix.fulumaster.registry.ModItems;
import com.rallenix.fulumaster.registry.ModMenus;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class WritingTableMenu extends AbstractContainerMenu {
    /**
     * Menu indices: table 0 to 6, main inventory 7 to 33, hotbar 34 to 42. HOTBAR_END is the
     * exclusive bound passed to moveItemStackTo, and PLAYER_INV_END is the first hotbar index.
     */
    private static final int PLAYER_INV_START = 7;
    private static final int PLAYER_INV_END = 34;
    private static final int HOTBAR_END = 43;

    private final Container container;
    private final WritingTableBlockEntity blockEntity;
    private final DataSlot inkData;

    public WritingTableMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, playerInventory, resolveBlockEntity(playerInventory, extraData.readBlockPos()));
    }

    public WritingTableMenu(int containerId, Inventory playerInventory, WritingTableBlockEntity blockEntity) {
        super(ModMenus.WRITING_TABLE.get(), containerId);
        this.blockEntity = blockEntity;
        this.container = blockEntity;
        // get reads the block entity's ink, which the menu sends to the client; set writes
        // received values back into the client's copy of the block entity.
        this.inkData = addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return blockEntity.getInk();
            }

            @Override
            public void set(int value) {
                blockEntity.setInk(value);
            }
        });
        // Table slots must be added before player slots so the index constants above line up; the
        // result is computed only after all slots exist.
        addTableSlots();
        addPlayerSlots(playerInventory);
        updateResult();
    }

    private static WritingTableBlockEntity resolveBlockEntity(Inventory inventory, BlockPos pos) {
        // If no writing table is found at the position, a detached block entity with the default
        // state stands in, so the menu can still be built.
        if (inventory.player.level().getBlockEntity(pos) instanceof WritingTableBlockEntity table) return table;
        BlockState state = ModBlocks.WRITING_TABLE.get().defaultBlockState();
        return new WritingTableBlockEntity(pos, state);
    }

    private void addTableSlots() {
        addSlot(new FilteredSlot(container, SLOT_INK, 13, 54));
        addSlot(new FilteredSlot(container, SLOT_LAPIS, 80, 18));
        addSlot(new FilteredSlot(container, SLOT_PAPER, 80, 54));
        addSlot(new FilteredSlot(container, SLOT_MATERIAL_1, 116, 54));
        addSlot(new FilteredSlot(container, SLOT_MATERIAL_2, 134, 54));
        addSlot(new FilteredSlot(container, SLOT_MATERIAL_3, 152, 54));
        addSlot(new Result(container, SLOT_RESULT, 80, 90));
    }

    private void addPlayerSlots(Inventory playerInventory) {
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Player inventory indices 9 to 35 are the three main rows, placed in 18-pixel
                // cells; indices 0 to 8 are the hotbar on its own row below.
                addSlot(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 124 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) addSlot(new Slot(playerInventory, x, 8 + x * 18, 182));
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        updateResult();
    }

    public int getInk() {
        return inkData.get();
    }

    private void updateResult() {
        // The result slot holds a fresh stack of the matched type, or nothing. broadcastChanges
        // pushes the new result to the client at once.
        container.setItem(SLOT_RESULT, currentRecipe().map(value -> ModItems.fuluStack(value.type())).orElse(ItemStack.EMPTY));
        broadcastChanges();
    }

    private Optional<FuluRecipe> currentRecipe() {
        return FuluRecipes.find(container, blockEntity.getInk());
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        Slot slot = slots.get(slotIndex);
        if (slot == null || !slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();

        // Slot 6 is the result slot.
        if (slotIndex == 6) {
            // Shift-clicking the result crafts repeatedly until the recipe no longer matches
            // or the result no longer fits into the player inventory.
            while (!stack.isEmpty() && currentRecipe().isPresent()) {
                // A copy is moved so the result slot's stack is not shrunk by moveItemStackTo. If
                // nothing fits, the method returns empty, while inputs consumed in earlier rounds
                // stay consumed.
                ItemStack crafted = stack.copy();
                if (!moveItemStackTo(crafted, PLAYER_INV_START, HOTBAR_END, true)) return ItemStack.EMPTY;
                // Consuming inputs and then recomputing the result refreshes the slot, so the next
                // round sees the new state.
                currentRecipe().ifPresent(recipe -> recipe.consume(container, blockEntity, player));
                updateResult();
                stack = slot.getItem();
            }
            // The value returned is a copy of the result as it was before the first craft.
            return moved;
        }

        // Stacks from any table slot go to the player inventory and hotbar, filling from the
        // front.
        if (slotIndex < PLAYER_INV_START) {
            if (!moveItemStackTo(stack, PLAYER_INV_START, HOTBAR_END, false)) return ItemStack.EMPTY;
        } else if (container.canPlaceItem(SLOT_INK, stack)) {
            if (!moveItemStackTo(stack, 0, 1, false)) return ItemStack.EMPTY;
        } else if (container.canPlaceItem(SLOT_LAPIS, stack)) {
            if (!moveItemStackTo(stack, 1, 2, false)) return ItemStack.EMPTY;
        } else if (container.canPlaceItem(SLOT_PAPER, stack)) {
            if (!moveItemStackTo(stack, 2, 3, false)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, 3, 6, false)) {
            return ItemStack.EMPTY;
        }

        // An emptied source slot is cleared; otherwise setChanged notifies listeners of the
        // reduced count.
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        updateResult();
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }

    /**
     * Placement follows the container's own canPlaceItem rule for this slot's container index.
     */
    private class FilteredSlot extends Slot {
        FilteredSlot(Container container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return container.canPlaceItem(getSlotIndex(), stack);
        }

        @Override
        public void setChanged() {
            super.setChanged();
            // Placing or taking an input refreshes the result.
            slotsChanged(container);
        }
    }

    /**
     * The result slot accepts no placed items and only produces crafted fulu.
     */
    private class Result extends Slot {
        Result(Container container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return false;
        }

        @Override
        public void onTake(Player player, ItemStack stack) {
            // The recipe is looked up before the inputs are consumed, because afterwards it may no
            // longer match; the result is recomputed at the end.
            currentRecipe().ifPresent(recipe -> recipe.consume(container, blockEntity, player));
            super.onTake(player, stack);
            updateResult();
        }
    }
}
