// Stand-in host: the vanilla items named.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    /**
     * Ender pearls and empty buckets stack to 64 here, while the real items stack to 16.
     */
    public static final Item AIR = item("air"),
            BLAZE_POWDER = item("blaze_powder"),
            BLAZE_ROD = item("blaze_rod"),
            BREEZE_ROD = item("breeze_rod"),
            BUCKET = item("bucket"),
            CHORUS_FRUIT = item("chorus_fruit"),
            COBBLED_DEEPSLATE = item("cobbled_deepslate"),
            COPPER_INGOT = item("copper_ingot"),
            DIAMOND_PICKAXE = item("diamond_pickaxe", 1, 1561),
            DRAGON_BREATH = item("dragon_breath"),
            ECHO_SHARD = item("echo_shard"),
            ENDER_PEARL = item("ender_pearl"),
            GLASS_BOTTLE = item("glass_bottle"),
            GLOWSTONE = item("glowstone"),
            GLOWSTONE_DUST = item("glowstone_dust"),
            GUNPOWDER = item("gunpowder"),
            HEART_OF_THE_SEA = item("heart_of_the_sea"),
            IRON_HELMET = item("iron_helmet", 1, 165),
            IRON_INGOT = item("iron_ingot"),
            IRON_SWORD = item("iron_sword", 1, 250),
            LAPIS_LAZULI = item("lapis_lazuli"),
            LAVA_BUCKET = item("lava_bucket", 1, 0),
            OPEN_EYEBLOSSOM = item("open_eyeblossom"),
            PACKED_ICE = item("packed_ice"),
            POTENT_SULFUR = item("potent_sulfur"),
            PRISMARINE_CRYSTALS = item("prismarine_crystals"),
            REDSTONE = item("redstone"),
            SCULK = item("sculk"),
            SCULK_SHRIEKER = item("sculk_shrieker"),
            SNOW_BLOCK = item("snow_block"),
            SOUL_SAND = item("soul_sand"),
            SOUL_SOIL = item("soul_soil"),
            TNT = item("tnt"),
            TORCHFLOWER = item("torchflower"),
            WATER_BUCKET = item("water_bucket", 1, 0),
            WIND_CHARGE = item("wind_charge"),
            WRITTEN_BOOK = item("written_book", 16, 0);

    private static Item item(String path) {
        return item(path, 64, 0);
    }

    private static Item item(String path, int stackSize, int durability) {
        return new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path)))
                .stacksTo(stackSize).durability(durability));
    }
}
