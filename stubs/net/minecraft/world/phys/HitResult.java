// Stand-in host: where a projectile hit.
package net.minecraft.world.phys;

public interface HitResult {
    Vec3 getLocation();
}
