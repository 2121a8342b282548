/*
 * Sets up the mod on both sides. The loader passes the mod event bus to the constructor, which
 * attaches the deferred registers (blocks, items, block entities, menus, entity types, mob effects
 * and the creative tab) to it and subscribes a FuluEvents instance to the game-wide event bus. The
 * creative tab's icon and entries are suppliers, so the item and block holders are only read after
 * registration has finished. Dispenser behaviors are registered during common setup, through
 * queued work.
 */
package com.rallenix.fulumaster;

import com.mojang.logging.LogUtils;
import com.rallenix.fulumaster.fulu.FuluDispenserBehaviors;
import com.rallenix.fulumaster.fulu.FuluEvents;
import com.rallenix.fulumaster.fulu.FuluType;
import com.rallenix.fulumaster.registry.ModBlockEntities;
import com.rallenix.fulumaster.registry.ModBlocks;
import com.rallenix.fulumaster.registry.ModEntityTypes;
import com.rallenix.fulumaster.registry.ModItems;
import com.rallenix.fulumaster.registry.ModMenus;
import com.rallenix.fulumaster.registry.ModMobEffects;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(FuluMaster.MODID)
public class FuluMaster {

    public static final String MODID = "fulumaster";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * This register is declared here rather than in the registry package, and it only takes effect
     * once it is attached to the mod bus in the constructor.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * The tab is placed after the vanilla combat tab.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FULU_TAB =
            CREATIVE_MODE_TABS.register("fulu_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.fulumaster"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> ModItems.FULU_PAPER.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        output.accept(ModBlocks.WRITING_TABLE_ITEM.get());
                        output.accept(ModItems.CINNABAR_POWDER.get());
                        output.accept(ModItems.SULFUR_POWDER.get());
                        output.accept(ModItems.CINNABAR_INK.get());
                        output.accept(ModItems.FULU_PAPER.get());
                        // Adds one fulu item per FuluType constant in declaration order, so a new
                        // constant shows up in the tab without any change here.
                        for (FuluType type : FuluType.values()) {
                            output.accept(ModItems.fulu(type));
                        }
                    })
                    .build());

    public FuluMaster(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        // The registers are attached in the constructor so they are on the bus before its registry
        // events fire.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModEntityTypes.register(modEventBus);
        ModMobEffects.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // FuluEvents goes on the game bus, not the mod bus, so it receives gameplay events rather
        // than lifecycle events.
        NeoForge.EVENT_BUS.register(new FuluEvents());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the registration on the main thread after the parallel setup phase,
        // instead of on the thread that handles the event.
        event.enqueueWork(FuluDispenserBehaviors::register);
        LOGGER.info("Fulu Master common setup complete");
    }
}
