/*
 * Tests the writing table block and its menu on the stub server by placing a fresh table at one
 * spot, opening its menu for a logged-in player, filling slots through the menu and checking ink,
 * slot contents and results. The open helper sets the shared table and menu fields, and the put
 * and result helpers read them, so open must run first in each test. Calling open again reuses the
 * same position and replaces both fields. The tests cover ink refills and saving, taking the
 * result, a bucket ingredient's return, shift-clicks and the screen's drawing.
 */
package com.rallenix.fulumaster;

import static org.junit.jupiter.api.Assertions.*;

import com.rallenix.fulumaster.block.*;
import com.rallenix.fulumaster.fulu.*;
import com.rallenix.fulumaster.menu.*;
import com.rallenix.fulumaster.registry.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class WritingTableTest {
    /**
     * JUnit makes a new instance for each test method by default, so these initialisers run again
     * for every test.
     */
    private final MinecraftServer server = Host.server();
    private final Item paper = ModItems.FULU_PAPER.get();
    private final ServerPlayer player = server.login();
    private final BlockPos pos = new BlockPos(0, 0, 1);
    /**
     * Both are null until open runs, and each call to open overwrites them.
     */
    private WritingTableBlockEntity table;
    private WritingTableMenu menu;

    // Opens a new table with the ink given, ten lapis, a paper and the materials.
    private void open(int ink, Item... materials) {
        server.overworld().setBlock(pos, ModBlocks.WRITING_TABLE.get().defaultBlockState(), 3);
        table = (WritingTableBlockEntity) server.overworld().getBlockEntity(pos);
        table.setInk(ink);
        // Using the block opens its menu, which is then read from the player's containerMenu.
        player.useItemOn(pos);
        menu = (WritingTableMenu) player.containerMenu;
        put(1, Items.LAPIS_LAZULI, 10);
        put(2, paper, 1);
        // Materials go to slots 3, 4 and 5 in order, so a fourth material would land in the result
        // slot 6.
        for (int i = 0; i < materials.length; i++) put(3 + i, materials[i], 1);
    }

    private void put(int slot, Item item, int count) {
        menu.getSlot(slot).set(new ItemStack(item, count));
    }

    private ItemStack result() {
        // Slot 6 holds the written result and stays empty while the inputs do not make one.
        return menu.getSlot(6).getItem();
    }

    private void fillInventory() {
        // Fills all 36 player inventory slots with full redstone stacks, leaving no room for
        // anything else.
        for (int slot = 0; slot < 36; slot++) player.getInventory().setItem(slot, new ItemStack(Items.REDSTONE, 64));
    }

    @Test
    void theTableRefillsADryTankOnUseAndOnTheServerTickOpensOnBothSidesAndIsSaved() {
        open(70);
        // Setting 70 reads back as 64, so the tank holds at most 64, and consumeInk refuses 65
        // because that is more than it holds.
        assertEquals(64, table.getInk());
        assertFalse(table.consumeInk(65));
        // A negative tank still refills when the table is used, and the ink item in slot 0 becomes
        // a glass bottle.
        table.setInk(-5);
        table.setItem(WritingTableBlockEntity.SLOT_INK, new ItemStack(ModItems.CINNABAR_INK.get()));
        player.useItemOn(pos);
        assertTrue(table.getInk() == 64 && table.getItem(0).is(Items.GLASS_BOTTLE));
        // The client menu's slot 0 is backed by the table object itself.
        assertSame(table, player.clientMenu.getSlot(0).container);
        assertEquals(64, ((WritingTableMenu) player.clientMenu).getInk());
        table.setItem(WritingTableBlockEntity.SLOT_INK, new ItemStack(ModItems.CINNABAR_INK.get()));
        table.setInk(5);
        // With ink waiting in slot 0, a tick leaves a tank of 5 alone but refills a tank of 0 to
        // 64.
        server.tickServer();
        assertEquals(5, table.getInk());
        table.setInk(0);
        server.tickServer();
        assertEquals(64, table.getInk());

        WritingTableBlockEntity loaded = new WritingTableBlockEntity(pos, ModBlocks.WRITING_TABLE.get().defaultBlockState());
        // The ink and the ten lapis from open survive a save and load.
        loaded.loadWithComponents(new ValueInput(table.saveWithoutMetadata()));
        assertTrue(loaded.getInk() == 64 && loaded.getItem(WritingTableBlockEntity.SLOT_LAPIS).getCount() == 10);
        // A save without "Ink" loads as a dry, empty table.
        loaded.loadWithComponents(new ValueInput(new ValueOutput()));
        assertTrue(loaded.getInk() == 0 && loaded.isEmpty());
    }

    @Test
    void takingTheResultSpendsPaperLapisIngredientsAndInkWhileStrayItemsOrLowInkBlockIt() {
        open(64, Items.HEART_OF_THE_SEA, Items.PRISMARINE_CRYSTALS, Items.PRISMARINE_CRYSTALS);
        put(4, Items.PRISMARINE_CRYSTALS, 2);
        // One heart and 2 + 1 = 3 crystals are not enough, so no result shows yet.
        assertTrue(result().isEmpty());
        // The four crystals may be split across the material slots.
        put(5, Items.PRISMARINE_CRYSTALS, 3);
        assertTrue(menu.clicked(6, player).is(ModItems.fulu(FuluType.THUNDERSTORM)));
        // Lapis goes from 10 to 9, the paper and the heart are used up, 2 + 3 - 4 leaves 1 crystal
        // in slot 5, and the result slot is emptied.
        int[] left = { 9, 0, 0, 0, 1, 0 };
        for (int slot = 1; slot <= 6; slot++) assertEquals(left[slot - 1], menu.getSlot(slot).getItem().getCount(), "slot " + slot);
        assertEquals(61, menu.getInk());

        open(64, Items.IRON_SWORD);
        assertTrue(result().is(ModItems.fulu(FuluType.FLYING_SWORD)));
        // A stray redstone in the last material slot clears a result that matched before.
        put(5, Items.REDSTONE, 1);
        assertTrue(result().isEmpty());
        // With only 2 ink the same sword recipe shows no result.
        open(2, Items.IRON_SWORD);
        assertTrue(result().isEmpty());
    }

    @Test
    void aBucketIngredientGivesTheBucketBackOrDropsItFromAFullInventory() {
        // Runs once with free inventory room and once with a full inventory.
        for (boolean full : new boolean[] { false, true }) {
            open(64, Items.LAVA_BUCKET);
            put(4, Items.POTENT_SULFUR, 5);
            put(5, Items.GUNPOWDER, 10);
            if (full) fillInventory();
            assertTrue(menu.clicked(6, player).is(ModItems.fulu(FuluType.DRAGON_BLAST)));
            // With a full inventory the empty bucket appears as an item entity near the table;
            // otherwise it goes to inventory slot 0 and nothing drops.
            assertEquals(full, !server.overworld().getEntitiesOfClass(ItemEntity.class, new AABB(-5, -5, -5, 5, 5, 5),
                    item -> item.getItem().is(Items.BUCKET)).isEmpty());
            assertEquals(!full, player.getInventory().getItem(0).is(Items.BUCKET));
        }
    }

    @Test
    void shiftClickingWritesWhileTheRecipeMatchesAndTheInventoryHasRoomAndSortsInventoryItems() {
        open(64, Items.COBBLED_DEEPSLATE);
        put(2, paper, 5);
        put(3, Items.COBBLED_DEEPSLATE, 9);
        menu.quickMoveStack(player, 6);
        // Results fill the inventory from its end, the last hotbar slot.
        assertEquals(3, player.getInventory().getItem(8).getCount());
        // Three writes cost 9 ink, 3 each, and writing stopped while paper, lapis and ink were
        // still left.
        assertEquals(55, menu.getInk());
        fillInventory();
        put(1, Items.LAPIS_LAZULI, 3);
        put(3, Items.COBBLED_DEEPSLATE, 3);
        assertTrue(result().is(ModItems.fulu(FuluType.IMMOBILIZE)));
        // With every slot full the shift-click writes nothing, returns an empty stack and spends
        // no ink.
        assertTrue(menu.quickMoveStack(player, 6).isEmpty());
        assertEquals(55, menu.getInk());

        open(64);
        player.getInventory().clearContent();
        Item[] items = { ModItems.CINNABAR_INK.get(), Items.LAPIS_LAZULI, paper, Items.REDSTONE };
        // Each kind of item moves from the hotbar to its own table slot: ink to 0, lapis to 1,
        // paper to 2 and redstone to material slot 3.
        for (int i = 0; i < items.length; i++) {
            menu.getSlot(i).set(ItemStack.EMPTY);
            player.getInventory().setItem(i, new ItemStack(items[i]));
            // Hotbar slot i is menu slot 34 + i.
            menu.quickMoveStack(player, 34 + i);
            assertTrue(menu.getSlot(i).getItem().is(items[i]), items[i].toString());
        }
        assertFalse(menu.getSlot(6).mayPlace(new ItemStack(Items.REDSTONE)));
    }

    @Test
    void theScreenDrawsTheInkGaugeTheSlotOutlinesAndHintsOverEmptyTableSlots() {
        open(32);
        menu.getSlot(1).set(ItemStack.EMPTY);
        AbstractContainerScreen<?> screen = MenuScreens.create(player.clientMenu, player.getInventory(), Component.empty());
        screen.init(256, 256);
        GuiGraphicsExtractor graphics = null;
        List<Object> hints = new ArrayList<>();
        // A new frame is drawn for each of the first eight slots, with the mouse at 45 + x and 29
        // + y, which has to fall inside that slot's 16-pixel box.
        for (Slot slot : menu.slots.subList(0, 8)) {
            graphics = new GuiGraphicsExtractor(256, 256);
            screen.extractRenderState(graphics, 45 + slot.x, 29 + slot.y, 0.0F);
            hints.add(graphics.getTooltip() == null ? null : graphics.getTooltip().getString());
        }
        // The paper slot is filled; the result and inventory slots get no hint.
        assertEquals(Arrays.asList("Cinnabar Ink", "Lapis Lazuli", null, "Ingredients", "Ingredients", "Ingredients", null, null), hints);
        int red = 0;
        // The count reads the last frame, and a half tank of 32 out of 64 shows 20 red pixels in
        // this column.
        for (int y = 0; y < 256; y++) red += graphics.image.getRGB(75, y) == 0xFF9C1B1B ? 1 : 0;
        assertEquals(20, red);
        for (Slot slot : menu.slots.subList(0, 7)) {
            assertEquals(0xFF7E6444, graphics.image.getRGB(39 + slot.x, 23 + slot.y), "outline of slot " + slot.getSlotIndex());
        }
    }
}
