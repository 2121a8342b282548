// Stand-in host: the item tags that the mod names.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.world.item.*;

public final class ItemTags {
    /**
     * Only the iron sword is a member here, while Minecraft's tag holds every sword.
     */
    public static final TagKey<Item> SWORDS = new TagKey<>("minecraft:swords", Set.of(Items.IRON_SWORD));
}
