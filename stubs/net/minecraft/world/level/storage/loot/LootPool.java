// Stand-in host: a loot pool.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

/**
 * Picks entries uniformly and needs setRolls, where Minecraft weighs entries and defaults to one
 * roll.
 */
public class LootPool {
    private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
    private final List<LootItem> entries = new ArrayList<>();
    private ConstantValue rolls;

    public static LootPool lootPool() { return new LootPool(); }
    public LootPool name(String name) { return this; }
    public LootPool setRolls(ConstantValue rolls) { this.rolls = rolls; return this; }
    public LootPool when(LootItemRandomChanceCondition condition) { conditions.add(condition); return this; }
    public LootPool add(LootItem entry) { entries.add(entry); return this; }
    public LootPool build() { return this; }

    void addRandomItems(List<ItemStack> items, Random random) {
        if (!conditions.stream().allMatch(condition -> random.nextFloat() < condition.probability())) return;
        for (int roll = 0; roll < rolls.value(); roll++) items.add(entries.get(random.nextInt(entries.size())).createItemStack());
    }
}
