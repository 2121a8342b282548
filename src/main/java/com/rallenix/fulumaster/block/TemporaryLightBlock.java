package com.rallenix.fulumaster.block;

import net.minecraft.world.level.block.Block;

/**
 * The light that the light fulu leaves for a while; FuluEffects takes it away again.
 */
public class TemporaryLightBlock extends Block {
    /**
     * Nothing of its own; FuluEffects removes it only if it is still this block when its time
     * ends.
     */
    public TemporaryLightBlock(Properties properties) {
        super(properties);
    }
}
