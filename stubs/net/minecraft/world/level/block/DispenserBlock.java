// Stand-in host: a dispenser.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Dispenses a stack that the caller passes in, unlike Minecraft, which takes it from the
 * dispenser's slots.
 */
public class DispenserBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing");
    public static final Map<Item, DefaultDispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    public DispenserBlock(Properties properties) { super(properties); }

    public static void registerBehavior(Item item, DefaultDispenseItemBehavior behavior) { DISPENSER_REGISTRY.put(item, behavior); }

    public void dispenseFrom(ServerLevel level, BlockPos pos, ItemStack stack) {
        DISPENSER_REGISTRY.getOrDefault(stack.getItem(), new DefaultDispenseItemBehavior())
                .dispense(new BlockSource(level, pos, level.getBlockState(pos)), stack);
    }
}
