// Stand-in host: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * An unset property gives null and setValue adds any property, where Minecraft throws for both.
 */
public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean is(TagKey<Block> tag) { return tag.values().contains(getBlock); }
    public boolean isAir() { return getBlock.isAir(); }
    public boolean blocksMotion() { return getBlock.blocksMotion(); }
    @SuppressWarnings("unchecked") public <T> T getValue(Property<T> property) { return (T) values.get(property); }

    public <T> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }
}
