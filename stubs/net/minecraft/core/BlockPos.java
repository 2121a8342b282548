// Stand-in host: a block position.
package net.minecraft.core;

import net.minecraft.world.phys.*;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(Vec3 at) {
        return new BlockPos((int) Math.floor(at.x), (int) Math.floor(at.y), (int) Math.floor(at.z));
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }
    public double distSqr(BlockPos other) { return getCenter().distanceToSqr(other.getCenter()); }
    public Vec3 getCenter() { return new Vec3(getX + 0.5, getY + 0.5, getZ + 0.5); }
}
