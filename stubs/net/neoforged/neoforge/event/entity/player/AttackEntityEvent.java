// Stand-in host: a player attacks.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.*;

public class AttackEntityEvent extends PlayerEvent {
    /**
     * Takes no target entity, unlike NeoForge's AttackEntityEvent.
     */
    public AttackEntityEvent(Player player) { super(player); }
}
