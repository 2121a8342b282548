// Stand-in host: a block with its id and properties.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

/**
 * Keeps only the id and the air and collision flags from its properties, while Minecraft also
 * stores strength, sound, colour and light.
 */
public class Block {
    private final Properties properties;

    public Block(Properties properties) { this.properties = properties; }

    /**
     * Builds a new state with no property values on each call, unlike Minecraft, which has one
     * shared default state.
     */
    public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }
    public boolean isAir() { return properties.air; }
    public boolean blocksMotion() { return properties.collision; }
    public String getDescriptionId() { return "block." + properties.id.location().namespace() + "." + properties.id.location().path(); }

    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        level.addFreshEntity(new ItemEntity(level, pos.getCenter(), stack));
    }

    public static class Properties {
        private ResourceKey<Block> id;
        private boolean air;
        private boolean collision = true;

        public static Properties of() { return new Properties(); }
        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
        public Properties air() { air = true; return this; }
        public Properties noCollision() { collision = false; return this; }
        public Properties mapColor(MapColor color) { return this; }
        public Properties strength(float strength) { return this; }
        public Properties strength(float hardness, float resistance) { return this; }
        public Properties sound(SoundType sound) { return this; }
        public Properties replaceable() { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { return this; }
    }
}
