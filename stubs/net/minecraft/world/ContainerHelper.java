// Stand-in host: moves and saves stacks.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;

public final class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> items, int slot, int count) { return items.get(slot).split(count); }
    public static ItemStack takeItem(List<ItemStack> items, int slot) { return items.set(slot, ItemStack.EMPTY); }
    public static void saveAllItems(ValueOutput output, List<ItemStack> items) { output.store("Items", items.stream().map(ItemStack::copy).toList()); }

    /**
     * Restores stacks by position; the game saves only non-empty stacks with slot numbers.
     */
    public static void loadAllItems(ValueInput input, List<ItemStack> items) {
        input.read("Items").ifPresent(saved -> {
            for (int slot = 0; slot < items.size(); slot++) items.set(slot, ((ItemStack) ((List<?>) saved).get(slot)).copy());
        });
    }
}
