// Stand-in host: a menu type.
package net.minecraft.world.inventory;

import net.minecraft.world.flag.*;
import net.neoforged.neoforge.network.*;

public record MenuType<T extends AbstractContainerMenu>(IContainerFactory<T> factory, FeatureFlags flags) {
}
