// Stand-in host: damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
    public Source magic() { return new Source("magic", null); }
    public Source lightningBolt() { return new Source("lightning", null); }
    /**
     * Ignores the projectile, which real sources keep as their direct entity.
     */
    public Source thrown(Entity projectile, Entity thrower) { return new Source("thrown", thrower); }
    public Source sonicBoom(Entity attacker) { return new Source("sonic_boom", attacker); }
    public Source explosion(Entity source, Entity cause) { return new Source("explosion", cause); }
    public Source playerAttack(Entity player) { return new Source("player", player); }

    public record Source(String type, Entity getEntity) {
    }
}
