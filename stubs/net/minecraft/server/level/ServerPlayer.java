// Stand-in host: a logged-in player.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;

public class ServerPlayer extends Player {
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public final Set<ResourceKey<Recipe<?>>> knownRecipes = new HashSet<>();
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }

    public PlayerAdvancements getAdvancements() { return advancements; }
    public void awardRecipesByKey(List<ResourceKey<Recipe<?>>> recipes) { knownRecipes.addAll(recipes); }
    /**
     * Only stores the message; the game sends it to the client.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
}
