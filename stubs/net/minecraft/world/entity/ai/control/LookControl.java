// Stand-in host: records what a mob is told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
    private Entity lookAt;

    public Entity getLookAt() { return lookAt; }
    /**
     * Only the entity is recorded; the speeds are ignored and no head ever turns.
     */
    public void setLookAt(Entity entity, float yawSpeed, float pitchSpeed) { lookAt = entity; }
}
