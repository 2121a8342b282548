// Stand-in host: enchantments are data.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
