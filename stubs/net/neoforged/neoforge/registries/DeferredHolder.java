// Stand-in host: a registry entry.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public ResourceKey<R> getKey() { return key; }
    /**
     * The value comes only from this bind, not from a registry lookup as in NeoForge.
     */
    @SuppressWarnings("unchecked") void bind(R value) { this.value = (T) value; }
    @Override public R value() { return get(); }

    @Override
    public T get() { if (value == null) throw new IllegalStateException("Unbound: " + key.location()); return value; }
}
