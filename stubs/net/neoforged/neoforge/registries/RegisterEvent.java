// Stand-in host: binds a registry.
package net.neoforged.neoforge.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

/**
 * Exposes a plain map instead of NeoForge's register methods.
 */
public class RegisterEvent extends Event {
    final ResourceKey<?> registryKey;
    final Map<Identifier, Object> entries;

    public RegisterEvent(ResourceKey<?> registryKey, Map<Identifier, Object> entries) {
        this.registryKey = registryKey;
        this.entries = entries;
    }
}
