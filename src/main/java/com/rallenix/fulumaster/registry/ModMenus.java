/*
 * Registers the writing table menu type in a deferred register that register attaches to the mod
 * bus.
 */
package com.rallenix.fulumaster.registry;

import com.rallenix.fulumaster.menu.WritingTableMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    private static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "fulumaster");

    /**
     * The cast selects NeoForge's container factory, whose constructor also receives a buffer sent
     * by the server, so WritingTableMenu::new must resolve to its three-argument constructor. The
     * type is enabled under the vanilla feature flags.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<WritingTableMenu>> WRITING_TABLE =
            MENUS.register(
                    "writing_table",
                    () -> new MenuType<>((IContainerFactory<WritingTableMenu>) WritingTableMenu::new, FeatureFlags.VANILLA_SET)
            );

    private ModMenus() {
    }

    public static void register(IEventBus modBus) {
        MENUS.register(modBus);
    }
}
