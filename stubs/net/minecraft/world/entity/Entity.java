// Stand-in host: an entity in a level.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private final EntityType<?> type;
    private final Level level;
    private final Random random = new Random();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private int fireTicks;
    private boolean noGravity;
    private boolean removed;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public boolean is(TagKey<EntityType<?>> tag) { return tag.values().contains(type); }
    public Level level() { return level; }
    public Random getRandom() { return random; }
    public DamageSources damageSources() { return DAMAGE_SOURCES; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getEyeY() { return position.y + type.height * 0.85; }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public void setPos(Vec3 position) { this.position = position; }
    public void setPos(double x, double y, double z) { setPos(new Vec3(x, y, z)); }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public double distanceToSqr(Vec3 point) { return position.distanceToSqr(point); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }
    /**
     * Checks only for a water block at the feet, while real entities track contact with any water
     * fluid over their whole box.
     */
    public boolean isInWater() { return level.getBlockState(blockPosition()).is(Blocks.WATER); }
    public void setYRot(float yRot) { this.yRot = yRot; }
    /**
     * Uses yaw alone, so the look vector stays level; the real one also follows pitch.
     */
    public Vec3 getLookAngle() { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }
    public void igniteForSeconds(float seconds) { fireTicks = Math.max(fireTicks, Math.round(seconds * 20)); }
    public boolean isOnFire() { return fireTicks > 0; }
    public void clearFire() { fireTicks = 0; }
    public boolean hurtServer(ServerLevel level, DamageSources.Source source, float amount) { return false; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }

    public AABB getBoundingBox() {
        double half = type.width / 2.0;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height, getZ() + half);
    }

    /**
     * Counts fire down without the periodic burn damage that real entities take while on fire.
     */
    public void tick() {
        if (fireTicks > 0) fireTicks--;
        tickCount++;
    }
}
