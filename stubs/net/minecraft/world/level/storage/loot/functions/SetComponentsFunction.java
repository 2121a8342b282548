// Stand-in host: sets a component.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

public final class SetComponentsFunction {
    public static <T> UnaryOperator<ItemStack> setComponent(DataComponentType<T> type, T value) {
        return stack -> {
            stack.set(type, value);
            return stack;
        };
    }
}
