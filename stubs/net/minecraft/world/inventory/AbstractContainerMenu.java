// Stand-in host: a menu's slots.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }

    public MenuType<?> getType() { return menuType; }
    public Slot getSlot(int index) { return slots.get(index); }
    /**
     * Not tracked or synced to the client, unlike the real menu.
     */
    protected DataSlot addDataSlot(DataSlot dataSlot) { return dataSlot; }
    public void slotsChanged(Container container) { }
    public void broadcastChanges() { }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }

    public ItemStack clicked(int index, Player player) {
        Slot slot = slots.get(index);
        ItemStack taken = slot.remove(slot.getItem().getCount());
        if (!taken.isEmpty()) slot.onTake(player, taken);
        return taken;
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean backwards) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = slots.get(backwards ? end - 1 - i : start + i);
                ItemStack held = slot.getItem();
                int room = slot.getMaxStackSize(stack) - held.getCount();
                if (pass == 0 && ItemStack.isSameItemSameComponents(held, stack) && room > 0) {
                    held.grow(Math.min(stack.getCount(), room));
                    stack.shrink(Math.min(stack.getCount(), room));
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && held.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(room));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
