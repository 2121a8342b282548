// Stand-in host: a block's sounds; none are played.
package net.minecraft.world.level.block;

public enum SoundType {
    WOOD
}
