// Stand-in host: an advancement and its criteria.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.resources.*;

public record AdvancementHolder(Identifier id, Set<String> criteria) {
}
