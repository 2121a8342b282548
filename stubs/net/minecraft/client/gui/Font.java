// Stand-in host: the font; java.awt's is used.
package net.minecraft.client.gui;

public class Font {
}
