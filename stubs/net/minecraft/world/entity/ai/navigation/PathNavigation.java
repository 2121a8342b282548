// Stand-in host: records where a mob is told to go.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.*;

public class PathNavigation {
    private Vec3 target;

    public Vec3 getTarget() { return target; }

    /**
     * Always succeeds and stores the point; Minecraft gives false when no path is found.
     */
    public boolean moveTo(double x, double y, double z, double speed) { target = new Vec3(x, y, z); return true; }
}
