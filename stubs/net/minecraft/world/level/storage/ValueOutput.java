// Stand-in host: the values a block entity saves, by key.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput extends HashMap<String, Object> {
    public void putInt(String key, int value) { put(key, value); }
    public void store(String key, Object value) { put(key, value); }
}
