/*
 * Holds the fixed list of writing-table recipes, built once when the class initializes, with one
 * entry for each FuluType. find tests the recipes in list order against the table's contents and
 * ink and returns the first match, so list order decides between recipes that could both match.
 * all gives callers a read-only copy, and forType looks a recipe up by its fulu type.
 */
package com.rallenix.fulumaster.menu;

import com.rallenix.fulumaster.fulu.FuluType;
import com.rallenix.fulumaster.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class FuluRecipes {
    /**
     * Filled only by the static block below; the accessors never hand out this list itself.
     */
    private static final List<FuluRecipe> RECIPES = new ArrayList<>();

    static {
        add(FuluType.THUNDERSTORM, item(Items.HEART_OF_THE_SEA, 1), item(Items.PRISMARINE_CRYSTALS, 4));
        // SULFUR_POWDER.get() is evaluated when this class initializes, so the class must not be
        // loaded before that item is available.
        add(FuluType.ELECTRIC, item(Items.COPPER_INGOT, 1), item(ModItems.SULFUR_POWDER.get(), 1), item(Items.IRON_INGOT, 1));
        add(FuluType.IMMOBILIZE, item(Items.COBBLED_DEEPSLATE, 3));
        add(FuluType.FIRE_CLOUD, item(Items.BLAZE_POWDER, 1), item(Items.GUNPOWDER, 1), item(Items.WIND_CHARGE, 1));
        add(FuluType.BONE_ROTTING, item(Items.POTENT_SULFUR, 1), item(Items.BLAZE_POWDER, 1));
        add(FuluType.ICE, item(Items.PACKED_ICE, 4));
        add(FuluType.SOUL_DEVOURING, item(Items.SOUL_SAND, 1));
        add(FuluType.DRAGON_BREATH, item(Items.DRAGON_BREATH, 1), item(Items.WIND_CHARGE, 1));
        add(FuluType.LIGHT, item(Items.GLOWSTONE_DUST, 1), item(Items.REDSTONE, 1));
        add(FuluType.IGNITION, item(Items.BLAZE_ROD, 1), item(Items.GLOWSTONE, 1));
        add(FuluType.DARK_ROAR, item(Items.SCULK, 3), item(Items.SCULK_SHRIEKER, 1), item(Items.ECHO_SHARD, 1));
        add(FuluType.THRALL, item(Items.SOUL_SOIL, 1), item(Items.OPEN_EYEBLOSSOM, 1));
        // The lava bucket cost hands an empty bucket back to the crafting player.
        add(FuluType.DRAGON_BLAST, bucket(Items.LAVA_BUCKET, 1), item(Items.POTENT_SULFUR, 5), item(Items.GUNPOWDER, 10));
        // Any item in the swords tag satisfies this cost, and that sword is consumed.
        add(FuluType.FLYING_SWORD, FuluRecipe.IngredientCost.tag(ItemTags.SWORDS, 1, "book.fulumaster.ingredient.any_sword"));
        add(FuluType.TELEPORT, item(Items.ENDER_PEARL, 1));
        add(FuluType.FLIGHT, item(Items.CHORUS_FRUIT, 1), item(Items.TNT, 1));
        add(FuluType.EXTINGUISHMENT, bucket(Items.WATER_BUCKET, 1), item(Items.SNOW_BLOCK, 1));
        add(FuluType.ORE_SEEKER, item(Items.DIAMOND_PICKAXE, 1), item(Items.REDSTONE, 2));
        add(FuluType.EXORCISM, item(Items.TORCHFLOWER, 1), item(Items.BREEZE_ROD, 1));
    }

    private FuluRecipes() {}

    public static Optional<FuluRecipe> find(Container container, int ink) {
        // Returns an empty Optional when nothing matches, which leaves the menu's result slot
        // empty.
        return RECIPES.stream().filter(recipe -> recipe.matches(container, ink)).findFirst();
    }

    public static List<FuluRecipe> all() {
        // The copy is unmodifiable, so callers cannot change the recipe list.
        return List.copyOf(RECIPES);
    }

    public static Optional<FuluRecipe> forType(FuluType type) {
        return RECIPES.stream().filter(recipe -> recipe.type() == type).findFirst();
    }

    private static void add(FuluType type, FuluRecipe.IngredientCost... ingredients) {
        // List.of copies the varargs array into an immutable list.
        RECIPES.add(new FuluRecipe(type, List.of(ingredients)));
    }

    private static FuluRecipe.IngredientCost item(Item item, int count) {
        return FuluRecipe.IngredientCost.item(item, count);
    }

    private static FuluRecipe.IngredientCost bucket(Item item, int count) {
        return FuluRecipe.IngredientCost.itemWithBucketReturn(item, count);
    }
}
