/*
 * Holds only a lookup key for the unbinding enchantment. Nothing is registered here; the key is
 * resolved against the enchantment registry at runtime.
 */
package com.rallenix.fulumaster.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ModEnchantments {
    public static final ResourceKey<Enchantment> UNBINDING =
            ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("fulumaster", "unbinding"));

    private ModEnchantments() {
    }
}
