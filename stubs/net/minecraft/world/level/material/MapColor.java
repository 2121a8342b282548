// Stand-in host: a block's map colour; no maps are drawn.
package net.minecraft.world.level.material;

public enum MapColor {
    NONE, WOOD
}
