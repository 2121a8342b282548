/*
 * A thrown projectile that carries a fulu item stack and reads its fulu type from that stack on
 * every tick and hit. For most types, each tick rescales motion to a fixed speed, lets the vanilla
 * throwable movement and collision run, and discards the projectile after 80 ticks. A flying-sword
 * stack on the server instead moves itself in fixed 6-block steps, hurting every living entity in
 * the swept box, until it passes 25 blocks from its origin. On a hit, the server hands the type,
 * hit entity and location to FuluEffects and then removes the projectile.
 */
package com.rallenix.fulumaster.fulu;

import com.rallenix.fulumaster.registry.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FuluProjectile extends ThrowableItemProjectile {
    /**
     * Vec3.ZERO marks the origin as not yet recorded; tick compares by reference, so only this
     * constant counts as unset.
     */
    private Vec3 origin = Vec3.ZERO;

    public FuluProjectile(EntityType<? extends FuluProjectile> type, Level level) {
        super(type, level);
    }

    public FuluProjectile(EntityType<? extends FuluProjectile> type, LivingEntity owner, Level level, ItemStack item) {
        super(type, owner, level, item);
        // The owner constructor records the spawn point at once; the other constructor leaves the
        // origin for the first tick to fill in.
        this.origin = this.position();
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.fulu(FuluType.LIGHT);
    }

    @Override
    public void tick() {
        if (origin == Vec3.ZERO) origin = position();
        FuluType type = typeFromStack();
        if (type == FuluType.FLYING_SWORD && level() instanceof ServerLevel serverLevel) {
            flySwordTick(serverLevel);
            return;
        }
        Vec3 motion = getDeltaMovement();
        // Near-zero motion is left alone, because normalizing it would be unstable or meaningless.
        if (motion.lengthSqr() > 1.0E-4D) {
            // Only the direction is kept: a motion of (0.5, 0, 0) becomes (6, 0, 0) in air or (3,
            // 0, 0) in water.
            double speed = isInWater() ? 3.0D : 6.0D;
            setDeltaMovement(motion.normalize().scale(speed));
        }
        super.tick();
        if (tickCount > 80) discard();
    }

    private void flySwordTick(ServerLevel level) {
        Vec3 start = position();
        Vec3 motion = getDeltaMovement();
        // A sword with no direction to travel in would never reach the range limit, so it is
        // removed at once.
        if (motion.lengthSqr() < 1.0E-4D) {
            discard();
            return;
        }
        Vec3 step = motion.normalize().scale(6.0D);
        Vec3 end = start.add(step);
        // The box spans the whole 6-block step and is widened by 0.8 on every side, so entities
        // passed between ticks are still caught.
        AABB path = new AABB(start, end).inflate(0.8D);
        // The owner and dead entities are skipped; a target that stays inside the box on several
        // ticks is hurt on each of them.
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, path, entity -> entity.isAlive() && entity != getOwner())) {
            target.hurtServer(level, damageSources().thrown(this, getOwner()), 10.0F);
        }
        setPos(end);
        updateRotation();
        // 625 is 25 squared, so the range limit is 25 blocks. With 6-block steps from the origin,
        // the fifth step reaches 30 blocks and ends the flight. The post-increment compares the
        // old tick count before raising it.
        if (origin.distanceToSqr(end) > 625.0D || tickCount++ > 20) discard();
    }

    @Override
    protected void onHit(HitResult hitResult) {
        // The vanilla hit handling runs first; the target is null for block hits, and the
        // projectile is discarded whatever the effect does.
        super.onHit(hitResult);
        if (level() instanceof ServerLevel serverLevel) {
            Entity target = hitResult instanceof EntityHitResult hit ? hit.getEntity() : null;
            FuluEffects.onProjectileImpact(typeFromStack(), serverLevel, this, target, hitResult.getLocation());
        }
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        // Flying swords skip the vanilla block-hit handling.
        if (typeFromStack() == FuluType.FLYING_SWORD) return;
        super.onHitBlock(hitResult);
    }

    private FuluType typeFromStack() {
        // Any stack that is not a FuluItem counts as LIGHT, which matches getDefaultItem.
        return getItem().getItem() instanceof FuluItem item ? item.type() : FuluType.LIGHT;
    }

    public Vec3 getOrigin() {
        return origin;
    }
}
