// Stand-in host: a thrown item in flight.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private Entity owner;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack item) {
        this(type, level);
        this.owner = owner;
        setPos(owner.getEyePosition().add(0, -0.1, 0));
        setItem(item);
    }

    protected abstract Item getDefaultItem();
    public ItemStack getItem() { return item.isEmpty() ? new ItemStack(getDefaultItem()) : item; }
    public void setItem(ItemStack item) { this.item = item.copy(); }
    public Entity getOwner() { return owner; }
    /**
     * Ignores inaccuracy; real shots add random spread scaled by it.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) { setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity)); }
    public void updateRotation() { }
    protected void onHitBlock(BlockHitResult result) { }

    protected void onHit(HitResult result) {
        if (result instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    @Override
    public void tick() {
        Vec3 start = position();
        Vec3 step = getDeltaMovement();
        List<LivingEntity> near = level().getEntitiesOfClass(LivingEntity.class, new AABB(start, start.add(step)).inflate(2),
                entity -> entity != owner && entity.isAlive());
        // Hits come from points sampled 0.1 apart, not the real ray clip.
        int samples = (int) Math.ceil(step.length() / 0.1);
        HitResult hit = null;
        for (int i = 1; i <= samples && hit == null; i++) {
            Vec3 point = start.add(step.scale((double) i / samples));
            for (LivingEntity entity : near) {
                if (hit == null && entity.getBoundingBox().contains(point)) hit = new EntityHitResult(entity, point);
            }
            if (hit == null && level().getBlockState(BlockPos.containing(point)).blocksMotion()) hit = new BlockHitResult(point);
        }
        setPos(hit == null ? start.add(step) : hit.getLocation());
        if (hit != null) onHit(hit);
        // No drag is applied; real throwables keep 0.99 of motion per tick, 0.8 in water.
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0, -0.03, 0));
        super.tick();
    }
}
