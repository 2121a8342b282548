// Stand-in host: a kind of item stack component.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
