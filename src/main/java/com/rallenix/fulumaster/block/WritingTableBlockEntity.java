/*
 * Holds the writing table's seven-slot inventory and an ink counter that ranges from 0 to MAX_INK,
 * and opens a WritingTableMenu on itself. Ink is refilled only when the counter is exactly zero:
 * one cinnabar ink item in the ink slot is used up, a glass bottle is given back, and the counter
 * is set to full. The refill runs on every server tick and when the container is opened.
 * consumeInk is how other code spends ink. Items and ink are saved with the block entity, with the
 * ink stored under "Ink".
 */
package com.rallenix.fulumaster.block;

import com.rallenix.fulumaster.menu.WritingTableMenu;
import com.rallenix.fulumaster.registry.ModBlockEntities;
import com.rallenix.fulumaster.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

public class WritingTableBlockEntity extends BlockEntity implements Container, MenuProvider {

    /**
     * Slot indices shared with the screen's tooltips. Slots 3 to 5 accept any item, and slot 6 is
     * output only.
     */
    public static final int SLOT_INK = 0;
    public static final int SLOT_LAPIS = 1;
    public static final int SLOT_PAPER = 2;
    public static final int SLOT_MATERIAL_1 = 3;
    public static final int SLOT_MATERIAL_2 = 4;
    public static final int SLOT_MATERIAL_3 = 5;
    public static final int SLOT_RESULT = 6;
    public static final int CONTAINER_SIZE = 7;

    /**
     * One cinnabar ink item gives this many units, and the screen's gauge also uses it as its
     * full-scale value.
     */
    public static final int MAX_INK = 64;

    /**
     * Fixed-size list in which empty slots hold ItemStack.EMPTY, never null.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
    private int ink = 0;

    public WritingTableBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.WRITING_TABLE.get(), pos, blockState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, WritingTableBlockEntity blockEntity) {
        // The refill runs only on the server, so the client copy never uses up items by itself.
        if (level.isClientSide()) return;
        blockEntity.refillInk();
    }

    public int getInk() {
        return ink;
    }

    public void setInk(int ink) {
        // The value is clamped to the gauge range, so setInk(100) gives 64 and setInk(-5) gives 0.
        // setChanged marks the entity for saving.
        this.ink = Math.clamp(ink, 0, MAX_INK);
        setChanged();
    }

    public boolean consumeInk(int amount) {
        // When there is too little ink, the method returns false and leaves the counter unchanged.
        // For example, with ink at 3, consumeInk(5) fails and ink stays at 3.
        if (ink < amount) return false;
        setInk(ink - amount);
        return true;
    }

    private void refillInk() {
        ItemStack container = items.get(SLOT_INK);
        // Nothing happens while any ink remains, so a partly used supply is never topped up. Only
        // a counter at 0 uses up an item.
        if (ink != 0 || !container.is(ModItems.CINNABAR_INK.get())) {
            return;
        }
        container.shrink(1);
        // A last ink item is replaced in the slot by the bottle. If more ink items remain, the
        // bottle cannot share the slot, so it is dropped into the world at the table instead. No
        // bottle is produced when level is null.
        if (container.isEmpty()) {
            items.set(SLOT_INK, new ItemStack(Items.GLASS_BOTTLE));
        } else if (level != null) {
            Block.popResource(level, worldPosition, new ItemStack(Items.GLASS_BOTTLE));
        }
        setInk(MAX_INK);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // The slots are cleared first, so a slot with no saved entry ends up empty instead of
        // keeping its previous stack.
        items.clear();
        ContainerHelper.loadAllItems(input, items);
        // A missing Ink entry loads as 0.
        ink = input.getIntOr("Ink", 0);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
        output.putInt("Ink", ink);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.fulumaster.writing_table");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // The menu is given this entity as its container, so changes made in the menu's slots go
        // straight into items.
        return new WritingTableMenu(containerId, playerInventory, this);
    }

    @Override
    public int getContainerSize() {
        return CONTAINER_SIZE;
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        // The entity is marked dirty only when something was actually removed.
        ItemStack result = ContainerHelper.removeItem(items, slot, count);
        if (!result.isEmpty()) {
            setChanged();
        }
        return result;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Takes the whole stack without calling setChanged.
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        // The stack is trimmed after it has been stored. Because the list holds this same
        // instance, trimming it also trims the stored stack.
        if (stack.getCount() > getMaxStackSize(stack)) {
            stack.setCount(getMaxStackSize(stack));
        }
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // The result slot refuses all insertion, while the three material slots accept any item.
        return switch (slot) {
            case SLOT_INK -> stack.is(ModItems.CINNABAR_INK.get());
            case SLOT_LAPIS -> stack.is(Items.LAPIS_LAZULI);
            case SLOT_PAPER -> stack.is(ModItems.FULU_PAPER.get());
            case SLOT_RESULT -> false;
            default -> true;
        };
    }

    @Override
    public void clearContent() {
        // Only the items are cleared; the ink counter keeps its value.
        items.clear();
    }

    @Override
    public void startOpen(ContainerUser containerUser) {
        // The table also refills on open, so a table with ink waiting and an empty counter shows a
        // full gauge as soon as it is opened.
        refillInk();
    }
}
