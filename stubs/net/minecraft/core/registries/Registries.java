// Stand-in host: the registry keys named.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
    public static final ResourceKey<?> BLOCK = key("block");
    public static final ResourceKey<?> ITEM = key("item");
    public static final ResourceKey<?> BLOCK_ENTITY_TYPE = key("block_entity_type");
    public static final ResourceKey<?> MENU = key("menu");
    public static final ResourceKey<?> ENTITY_TYPE = key("entity_type");
    public static final ResourceKey<?> MOB_EFFECT = key("mob_effect");
    public static final ResourceKey<?> CREATIVE_MODE_TAB = key("creative_mode_tab");
    public static final ResourceKey<?> ENCHANTMENT = key("enchantment");
    public static final ResourceKey<?> RECIPE = key("recipe");

    private static ResourceKey<?> key(String path) { return new ResourceKey<>(Identifier.withDefaultNamespace("root"), Identifier.withDefaultNamespace(path)); }
}
