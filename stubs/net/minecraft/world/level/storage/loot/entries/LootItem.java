// Stand-in host: a loot entry.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;

/**
 * Has no weight, so a pool here picks each entry equally often.
 */
public class LootItem {
    private final Item item;
    private final List<UnaryOperator<ItemStack>> functions = new ArrayList<>();

    private LootItem(Item item) { this.item = item; }

    public static LootItem lootTableItem(Item item) { return new LootItem(item); }

    public LootItem apply(UnaryOperator<ItemStack> function) { functions.add(function); return this; }

    public ItemStack createItemStack() {
        ItemStack stack = new ItemStack(item);
        for (UnaryOperator<ItemStack> function : functions) stack = function.apply(stack);
        return stack;
    }
}
