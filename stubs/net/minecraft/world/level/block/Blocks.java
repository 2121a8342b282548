// Stand-in host: the vanilla blocks named.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Builds these blocks directly without registering them, unlike Minecraft.
 */
public final class Blocks {
    public static final Block AIR = new Block(properties("air").air().noCollision());
    public static final Block WATER = new Block(properties("water").noCollision());
    public static final Block STONE = new Block(properties("stone"));
    public static final Block IRON_ORE = new Block(properties("iron_ore"));
    public static final Block DIAMOND_ORE = new Block(properties("diamond_ore"));
    public static final DispenserBlock DISPENSER = new DispenserBlock(properties("dispenser"));

    private static Block.Properties properties(String path) {
        return Block.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(path)));
    }
}
