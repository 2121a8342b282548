// Stand-in host: a loot table loads.
package net.neoforged.neoforge.event;

import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.bus.api.*;

/**
 * Lacks NeoForge's setTable, so the table cannot be replaced.
 */
public class LootTableLoadEvent extends Event {
    private final Identifier name;
    private final LootTable table;

    public LootTableLoadEvent(Identifier name, LootTable table) {
        this.name = name;
        this.table = table;
    }

    public Identifier getName() { return name; }
    public LootTable getTable() { return table; }
}
