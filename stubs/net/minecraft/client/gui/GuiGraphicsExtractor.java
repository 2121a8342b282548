// Stand-in host: paints into a java.awt image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.*;

public class GuiGraphicsExtractor {
    public final BufferedImage image;
    private final Graphics2D graphics;
    private Component tooltip;

    public GuiGraphicsExtractor(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public Component getTooltip() { return tooltip; }
    public void setTooltipForNextFrame(Font font, Component text, int mouseX, int mouseY) { tooltip = text; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Ignores font and shadow; the game draws with its own font and a shadow when asked.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 8);
    }
}
