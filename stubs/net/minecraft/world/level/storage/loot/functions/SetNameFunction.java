// Stand-in host: the loot function that names a stack.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public final class SetNameFunction {
    /**
     * Ignores target and always sets ITEM_NAME, unlike Minecraft.
     */
    public static UnaryOperator<ItemStack> setName(Component name, Target target) {
        return SetComponentsFunction.setComponent(DataComponents.ITEM_NAME, name);
    }

    public enum Target {
        ITEM_NAME
    }
}
