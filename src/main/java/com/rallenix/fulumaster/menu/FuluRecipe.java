/*
 * A writing-table recipe: a fulu type plus the material costs it needs. The table container's slot
 * layout is fixed: 1 holds lapis, 2 holds fulu paper, and 3 to 5 hold materials. Call matches
 * first, because consume removes paper, lapis, materials and ink without checking again.
 */
package com.rallenix.fulumaster.menu;

import com.rallenix.fulumaster.block.WritingTableBlockEntity;
import com.rallenix.fulumaster.fulu.FuluType;
import com.rallenix.fulumaster.registry.ModItems;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public record FuluRecipe(FuluType type, List<IngredientCost> ingredients) {
    public boolean matches(Container container, int ink) {
        // Ink comes from the table's own counter rather than from a slot, so it is checked before
        // any stack.
        if (ink < type.inkCost()) return false;
        ItemStack paper = container.getItem(2);
        ItemStack lapis = container.getItem(1);
        if (!paper.is(ModItems.FULU_PAPER.get()) || paper.getCount() < 1) return false;
        // Only the count of the lapis stack is compared here.
        if (lapis.getCount() < type.lapisCost()) return false;
        for (int i = 3; i <= 5; i++) {
            ItemStack stack = container.getItem(i);
            // A stray item in any material slot, one that fits none of this recipe's costs,
            // rejects the recipe even if every cost is met.
            if (!stack.isEmpty() && ingredients.stream().noneMatch(cost -> cost.matches(stack))) return false;
        }
        // Each cost is summed across all three material slots, so 4 packed ice can come from two
        // stacks of 2.
        return ingredients.stream().allMatch(cost -> count(container, cost) >= cost.count());
    }

    public void consume(Container container, WritingTableBlockEntity table, Player player) {
        container.getItem(2).shrink(1);
        container.getItem(1).shrink(type.lapisCost());
        for (IngredientCost cost : ingredients) {
            int remaining = cost.count();
            // Material is taken from slots 3, 4 and 5 in that order until the cost's count is used
            // up.
            for (int i = 3; i <= 5 && remaining > 0; i++) {
                ItemStack stack = container.getItem(i);
                if (cost.matches(stack)) {
                    int used = Math.min(remaining, stack.getCount());
                    stack.shrink(used);
                    remaining -= used;
                }
            }
            // One empty bucket is given back per bucket-returning cost, whatever its count; if the
            // inventory is full, the bucket is dropped at the player.
            if (cost.returnsBucket()) {
                ItemStack bucket = new ItemStack(Items.BUCKET);
                if (!player.getInventory().add(bucket)) player.drop(bucket, false);
            }
        }
        table.consumeInk(type.inkCost());
        container.setChanged();
    }

    private int count(Container container, IngredientCost cost) {
        int total = 0;
        for (int i = 3; i <= 5; i++) {
            ItemStack stack = container.getItem(i);
            if (cost.matches(stack)) total += stack.getCount();
        }
        return total;
    }

    /**
     * The matcher decides which stacks count toward the cost, count is the amount needed, and
     * descriptionKey is the translation key used for display.
     */
    public record IngredientCost(Predicate<ItemStack> matcher, int count, boolean returnsBucket, String descriptionKey) {
        public boolean matches(ItemStack stack) {
            // Empty stacks never match, so counting and consuming skip empty slots whatever the
            // matcher would say.
            return !stack.isEmpty() && matcher.test(stack);
        }

        public Component displayName() {
            return Component.translatable(descriptionKey);
        }

        public static IngredientCost item(Item item, int count) {
            return new IngredientCost(stack -> stack.is(item), count, false, item.getDescriptionId());
        }

        public static IngredientCost itemWithBucketReturn(Item item, int count) {
            return new IngredientCost(stack -> stack.is(item), count, true, item.getDescriptionId());
        }

        /**
         * Tag costs take an explicit description key, because no single item name describes them.
         */
        public static IngredientCost tag(TagKey<Item> tag, int count, String descriptionKey) {
            return new IngredientCost(stack -> stack.is(tag), count, false, descriptionKey);
        }
    }
}
