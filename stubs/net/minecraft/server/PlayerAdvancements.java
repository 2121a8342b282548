// Stand-in host: a player's awarded criteria.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class PlayerAdvancements {
    private final Map<Identifier, Set<String>> awarded = new HashMap<>();

    public Set<String> getAwarded(Identifier advancement) { return awarded.getOrDefault(advancement, Set.of()); }

    public boolean award(AdvancementHolder advancement, String criterion) {
        return advancement.criteria().contains(criterion) && awarded.computeIfAbsent(advancement.id(), id -> new HashSet<>()).add(criterion);
    }
}
