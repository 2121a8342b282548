// Stand-in host: recipes are data.
package net.minecraft.world.item.crafting;

public interface Recipe<T> {
}
