// Stand-in host: the common tags named.
package net.neoforged.neoforge.common;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public final class Tags {
    public static final class Blocks {
        /**
         * Holds only two ores, while NeoForge's tag lists many.
         */
        public static final TagKey<Block> ORES = new TagKey<>("c:ores",
                Set.of(net.minecraft.world.level.block.Blocks.IRON_ORE, net.minecraft.world.level.block.Blocks.DIAMOND_ORE));
    }
}
