// Stand-in host: sight; nothing blocks it.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.*;

public class Sensing {
    public boolean hasLineOfSight(Entity entity) { return true; }
}
