// Stand-in host: an item.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Item {
    private final Identifier id;
    final int maxStackSize;
    final int maxDamage;

    public Item(Properties properties) {
        id = properties.id.location();
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
    }

    public String getDescriptionId() { return "item." + id.namespace() + "." + id.path(); }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Override public String toString() { return id.toString(); }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private int maxDamage;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties durability(int damage) { maxDamage = damage; return damage > 0 ? stacksTo(1) : this; }
        /**
         * Ignored here, so no remainder is kept.
         */
        public Properties craftRemainder(Item remainder) { return this; }
    }
}
