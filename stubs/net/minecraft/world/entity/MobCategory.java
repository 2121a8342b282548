// Stand-in host: an entity type's spawn category.
package net.minecraft.world.entity;

/**
 * Only MISC exists here; Minecraft also has MONSTER, CREATURE and others.
 */
public enum MobCategory {
    MISC
}
