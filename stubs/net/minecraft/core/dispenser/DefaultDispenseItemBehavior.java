// Stand-in host: a dispenser's behaviour; by default none.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.*;

public class DefaultDispenseItemBehavior {
    public final ItemStack dispense(BlockSource source, ItemStack stack) { return execute(source, stack); }
    /**
     * Returns the stack whole, while Minecraft's default drops one item.
     */
    protected ItemStack execute(BlockSource source, ItemStack stack) { return stack; }
}
