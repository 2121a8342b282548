package com.rallenix.fulumaster;

import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;

// Loads the mod once through the stand-in's loader, as the host does.
final class Host {
    static final ModLoader LOADER;

    static {
        try {
            // Static, so the mod loads once per test run, before any server exists.
            LOADER = new ModLoader(Dist.CLIENT, FuluMaster.class, FuluMasterClient.class);
        } catch (ReflectiveOperationException e) {
            // A failed load makes every class that uses Host fail to start.
            throw new ExceptionInInitializerError(e);
        }
    }

    static MinecraftServer server() {
        // Each call builds a new server.
        return new MinecraftServer();
    }

    // Seed 0 rolls no fulu for a fresh zombie or villager.
    static <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.getRandom().setSeed(0);
        entity.setPos(x, y, z);
        entity.level().addFreshEntity(entity);
        return entity;
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }
}
