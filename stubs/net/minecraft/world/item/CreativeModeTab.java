// Stand-in host: a creative tab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class CreativeModeTab {
    private final List<ResourceKey<CreativeModeTab>> tabsBefore = new ArrayList<>();
    private Component displayName;
    private DisplayItemsGenerator generator;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab title(Component title) { displayName = title; return this; }
    public CreativeModeTab withTabsBefore(ResourceKey<CreativeModeTab> tab) { tabsBefore.add(tab); return this; }
    /**
     * Drops the icon supplier.
     */
    public CreativeModeTab icon(Supplier<ItemStack> icon) { return this; }
    public CreativeModeTab displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
    public CreativeModeTab build() { return this; }
    public Component getDisplayName() { return displayName; }
    public List<ResourceKey<CreativeModeTab>> getTabsBefore() { return tabsBefore; }

    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        // Passes null parameters, where the real tab gives display parameters.
        generator.accept(null, items::add);
        return items;
    }

    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }
}
