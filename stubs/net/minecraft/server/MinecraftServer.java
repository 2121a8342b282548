// Stand-in host: a server with one level.
package net.minecraft.server;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private int tickCount;

    public ServerLevel overworld() { return overworld; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public int getTickCount() { return tickCount; }

    public ServerPlayer login() {
        ServerPlayer player = new ServerPlayer(overworld);
        overworld.addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Posts only the Post tick event; NeoForge's server also posts a Pre event before ticking.
     */
    public void tickServer() {
        tickCount++;
        overworld.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public LootTable loadLootTable(Identifier name) {
        return NeoForge.EVENT_BUS.post(new LootTableLoadEvent(name, new LootTable())).getTable();
    }
}
