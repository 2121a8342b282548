/*
 * Draws the writing table screen, 176 by 208 pixels, from filled rectangles and text instead of a
 * texture. Each frame it draws the background, the ink gauge and the slot frames first. The parent
 * screen then draws the slots, items and labels on top. Finally, a hint tooltip is set when the
 * mouse is over an empty table slot. The ink level is read from the menu, and the slot frames are
 * at fixed positions.
 */
package com.rallenix.fulumaster.client;

import com.rallenix.fulumaster.block.WritingTableBlockEntity;
import com.rallenix.fulumaster.menu.WritingTableMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class WritingTableScreen extends AbstractContainerScreen<WritingTableMenu> {

    public WritingTableScreen(WritingTableMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, 176, 208);
        // Puts the player inventory label 94 pixels above the bottom, which is y = 114 for the
        // 208-pixel height.
        this.inventoryLabelY = imageHeight - 94;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn before the parent call so that the slots and items are painted
        // over it.
        drawBackground(graphics);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Hints appear only on empty slots, so they never replace an item's own tooltip.
        if (this.hoveredSlot != null && !this.hoveredSlot.hasItem()) {
            Component tooltip = tooltipFor(this.hoveredSlot);
            if (tooltip != null) {
                graphics.setTooltipForNextFrame(this.font, tooltip, mouseX, mouseY);
            }
        }
    }

    private void drawBackground(GuiGraphicsExtractor graphics) {
        int left = leftPos;
        int top = topPos;

        // A darker border fill is drawn first, then a lighter panel inset by 3 pixels on each
        // side.
        graphics.fill(left, top, left + imageWidth, top + imageHeight, 0xFFEEE2C8);
        graphics.fill(left + 3, top + 3, left + imageWidth - 3, top + imageHeight - 3, 0xFFFFF7E6);

        // The gauge is an 11 by 43 dark frame holding a fill 7 pixels wide and up to 40 pixels
        // tall, which grows upward from y + 41.
        int gaugeX = left + 30;
        int gaugeY = top + 29;
        graphics.fill(gaugeX, gaugeY, gaugeX + 11, gaugeY + 43, 0xFF5A1515);
        int ink = menu.getInk();
        // Scales the ink to 0 to 40 pixels. For example, ink 32 gives round(40 * 32 / 64) = 20.
        // Float math keeps small levels from being cut to 0, so ink 1 gives round(0.625) = 1.
        int inkHeight = Math.round(40.0f * ink / WritingTableBlockEntity.MAX_INK);
        graphics.fill(gaugeX + 2, gaugeY + 41 - inkHeight, gaugeX + 9, gaugeY + 41, 0xFF9C1B1B);

        // Seven frames, one per table slot.
        slot(graphics, left + 13, top + 54);
        slot(graphics, left + 80, top + 18);
        slot(graphics, left + 80, top + 54);
        slot(graphics, left + 116, top + 54);
        slot(graphics, left + 134, top + 54);
        slot(graphics, left + 152, top + 54);
        slot(graphics, left + 80, top + 90);

        graphics.text(this.font, "->", left + 61, top + 59, 0xFF5A2B18, false);
        graphics.text(this.font, "v", left + 86, top + 38, 0xFF5A2B18, false);
        graphics.text(this.font, "<-", left + 100, top + 59, 0xFF5A2B18, false);
        graphics.text(this.font, "v", left + 86, top + 74, 0xFF5A2B18, false);
    }

    /**
     * x and y mark the 16 by 16 item area. The outer fill adds a 1-pixel border on every side,
     * making it 18 by 18.
     */
    private void slot(GuiGraphicsExtractor graphics, int x, int y) {
        graphics.fill(x - 1, y - 1, x + 17, y + 17, 0xFF7E6444);
        graphics.fill(x, y, x + 16, y + 16, 0xFFE8D7AF);
    }

    private Component tooltipFor(Slot slot) {
        // Player inventory slots share the same indices, so they get no hint.
        if (slot.container instanceof Inventory) {
            return null;
        }
        // The index is the slot's index in its container, so these cases match
        // WritingTableBlockEntity's slot constants. The result slot and any other index get no
        // hint.
        return switch (slot.getSlotIndex()) {
            case WritingTableBlockEntity.SLOT_INK -> Component.translatable("tooltip.fulumaster.slot.ink");
            case WritingTableBlockEntity.SLOT_LAPIS -> Component.translatable("tooltip.fulumaster.slot.lapis");
            case WritingTableBlockEntity.SLOT_PAPER -> Component.translatable("tooltip.fulumaster.slot.paper");
            case WritingTableBlockEntity.SLOT_MATERIAL_1,
                    WritingTableBlockEntity.SLOT_MATERIAL_2,
                    WritingTableBlockEntity.SLOT_MATERIAL_3 -> Component.translatable("tooltip.fulumaster.slot.material");
            default -> null;
        };
    }
}
