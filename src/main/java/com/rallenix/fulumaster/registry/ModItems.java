/*
 * Registers the crafting materials and one item per fulu type, and offers lookups for the fulu
 * items. The static block runs during class initialisation and fills an EnumMap from every
 * FuluType value, so fulu and fuluStack find a holder for each type. The items behind those
 * holders exist only after register has attached ITEMS to the mod bus and registration has run.
 */
package com.rallenix.fulumaster.registry;

import com.rallenix.fulumaster.fulu.FuluItem;
import com.rallenix.fulumaster.fulu.FuluType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("fulumaster");

    public static final DeferredItem<Item> CINNABAR_POWDER = ITEMS.registerSimpleItem("cinnabar_powder");
    public static final DeferredItem<Item> SULFUR_POWDER = ITEMS.registerSimpleItem("sulfur_powder");
    /**
     * Stacks to one, and using it in a crafting recipe leaves a glass bottle behind in the grid.
     */
    public static final DeferredItem<Item> CINNABAR_INK = ITEMS.registerSimpleItem(
            "cinnabar_ink",
            properties -> properties
                    .stacksTo(1)
                    .craftRemainder(Items.GLASS_BOTTLE)
    );
    public static final DeferredItem<Item> FULU_PAPER = ITEMS.registerSimpleItem("fulu_paper");

    private static final Map<FuluType, DeferredItem<Item>> FULUS = new EnumMap<>(FuluType.class);

    static {
        for (FuluType fuluType : FuluType.values()) {
            FULUS.put(
                    fuluType,
                    ITEMS.registerItem(
                            fuluType.id(),
                            properties -> new FuluItem(properties, fuluType)
                    )
            );
        }
    }

    private ModItems() {
    }

    public static Item fulu(FuluType fuluType) {
        return FULUS.get(fuluType).get();
    }

    /**
     * Builds a new stack of count one of the item for the given type.
     */
    public static ItemStack fuluStack(FuluType fuluType) {
        return new ItemStack(fulu(fuluType));
    }

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
