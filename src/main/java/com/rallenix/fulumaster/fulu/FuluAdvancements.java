/*
 * Grants two hidden fulumaster advancements to a player by completing one named criterion, looking
 * each advancement up by identifier in the server's advancement list.
 */
package com.rallenix.fulumaster.fulu;

import com.rallenix.fulumaster.FuluMaster;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class FuluAdvancements {
    /**
     * Must match the criterion name declared in those advancements' data, or the award grants
     * nothing.
     */
    private static final String TRIGGERED_CRITERION = "triggered";
    private static final Identifier HIGH_ENERGY_BLAST = Identifier.fromNamespaceAndPath("fulumaster", "hidden/high_energy_blast");
    private static final Identifier DEAFENING_ROAR = Identifier.fromNamespaceAndPath("fulumaster", "hidden/deafening_roar");

    private FuluAdvancements() {
    }

    public static void awardHighEnergyBlast(ServerPlayer player) {
        award(player, HIGH_ENERGY_BLAST);
    }

    public static void awardDeafeningRoar(ServerPlayer player) {
        award(player, DEAFENING_ROAR);
    }

    private static void award(ServerPlayer player, Identifier id) {
        AdvancementHolder advancement = player.level().getServer().getAdvancements().get(id);
        // An unknown identifier is logged and skipped rather than failing the caller.
        if (advancement == null) {
            FuluMaster.LOGGER.warn("Unable to award missing advancement {}", id);
            return;
        }
        player.getAdvancements().award(advancement, TRIGGERED_CRITERION);
    }
}
