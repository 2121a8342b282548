// Stand-in host: a mod's register.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final ResourceKey<?> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Function<ResourceKey<T>, ? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<?> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<?> key, String namespace) { return new DeferredRegister<>(key, namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public static Entities createEntities(String namespace) { return new Entities(namespace); }

    /**
     * Unlike NeoForge, which rejects a repeated name or an entry added after registration has
     * fired, this stub accepts both, since each new holder is its own map key.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return entry(new DeferredHolder<>(key(name)), key -> supplier.get());
    }

    protected ResourceKey<T> key(String name) { return ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(namespace, name)); }

    protected <H extends DeferredHolder<T, ?>> H entry(H holder, Function<ResourceKey<T>, ? extends T> factory) {
        entries.put(holder, factory);
        return holder;
    }

    /**
     * Can be called for any number of buses here, while NeoForge allows one; the listener binds
     * holders itself and fills the event's map instead of calling RegisterEvent's register method.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (!event.registryKey.equals(registryKey)) return;
            entries.forEach((holder, factory) -> {
                holder.bind(factory.apply(holder.getKey()));
                event.entries.put(holder.getKey().location(), holder.get());
            });
        });
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }

        public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<Block.Properties, ? extends B> factory, UnaryOperator<Block.Properties> properties) {
            return entry(new DeferredBlock<>(key(name)), key -> factory.apply(properties.apply(Block.Properties.of().setId(key))));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return entry(new DeferredItem<>(key(name)), key -> factory.apply(new Item.Properties().setId(key)));
        }

        public DeferredItem<Item> registerSimpleItem(String name, UnaryOperator<Item.Properties> properties) {
            return registerItem(name, base -> new Item(properties.apply(base)));
        }

        public DeferredItem<Item> registerSimpleItem(String name) { return registerSimpleItem(name, properties -> properties); }

        public DeferredItem<BlockItem> registerSimpleBlockItem(String name, Supplier<? extends Block> block) {
            return registerItem(name, properties -> new BlockItem(block.get(), properties));
        }
    }

    public static class Entities extends DeferredRegister<EntityType<?>> {
        protected Entities(String namespace) { super(Registries.ENTITY_TYPE, namespace); }

        public <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> registerEntityType(String name, EntityType.EntityFactory<E> factory,
                MobCategory category, UnaryOperator<EntityType.Builder<E>> builder) {
            return entry(new DeferredHolder<>(key(name)), key -> builder.apply(EntityType.Builder.of(factory, category)).build(key));
        }
    }
}
