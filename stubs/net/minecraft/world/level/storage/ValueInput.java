// Stand-in host: reads back what a ValueOutput saved.
package net.minecraft.world.level.storage;

import java.util.*;

public record ValueInput(ValueOutput saved) {
    public int getIntOr(String key, int fallback) { return saved.get(key) instanceof Integer value ? value : fallback; }
    public Optional<Object> read(String key) { return Optional.ofNullable(saved.get(key)); }
}
