// Stand-in host: the entity type tags that the mod names.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.world.entity.*;

public final class EntityTypeTags {
    /**
     * Minecraft's tags hold many more types.
     */
    public static final TagKey<EntityType<?>> SKELETONS = new TagKey<>("minecraft:skeletons", Set.of(EntityType.SKELETON));
    public static final TagKey<EntityType<?>> UNDEAD = new TagKey<>("minecraft:undead", Set.of(EntityType.ZOMBIE, EntityType.SKELETON));
}
