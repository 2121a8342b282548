// Stand-in host: a hit on a block.
package net.minecraft.world.phys;

public record BlockHitResult(Vec3 getLocation) implements HitResult {
}
