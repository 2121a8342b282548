// Stand-in host: text styles, shown unstyled.
package net.minecraft;

public enum ChatFormatting {
    BOLD, DARK_RED, DARK_GRAY
}
