/*
 * Gives some newly spawned zombies and villagers a fulu and lets them use it on their own during
 * each server tick. Zombies hold it in the off hand and cast at their current target or, for
 * extinguishment, while burning; villagers hold it in the main hand and cast on seeing zombies or
 * at whoever last hurt them. A cast either triggers an instant effect or launches a FuluProjectile
 * carrying a one-item copy, and only a successful cast swings the hand and removes one item from
 * the held stack.
 */
package com.rallenix.fulumaster.fulu;

import com.rallenix.fulumaster.registry.ModEntityTypes;
import com.rallenix.fulumaster.registry.ModItems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class FuluMobLogic {
    private static final float ZOMBIE_FULU_CHANCE = 0.05F;
    private static final float VILLAGER_FULU_CHANCE = 0.10F;
    /**
     * Squared so it compares directly with distanceToSqr: 25 blocks gives 625.
     */
    private static final double ZOMBIE_CAST_RANGE_SQR = 25.0D * 25.0D;
    /**
     * 4.5 blocks squared is 20.25; an electric-holding villager whose attacker is this close backs
     * off instead of casting.
     */
    private static final double ELECTRIC_SAFE_RANGE_SQR = 4.5D * 4.5D;
    private static final List<FuluType> ZOMBIE_FULUS = List.of(FuluType.FLYING_SWORD, FuluType.IMMOBILIZE, FuluType.ICE, FuluType.EXTINGUISHMENT);
    private static final List<FuluType> VILLAGER_FULUS = List.of(FuluType.IGNITION, FuluType.EXORCISM, FuluType.SOUL_DEVOURING, FuluType.ELECTRIC);

    private FuluMobLogic() {
    }

    public static void equipOnSpawn(LivingEntity entity) {
        // The instanceof test also matches Zombie subclasses, and equip sets the slot's drop
        // chance to zero, so these fulus never drop on death.
        if (entity instanceof Zombie zombie && zombie.getRandom().nextFloat() < ZOMBIE_FULU_CHANCE) {
            equip(zombie, EquipmentSlot.OFFHAND, randomType(zombie, ZOMBIE_FULUS));
        } else if (entity instanceof Villager villager && villager.getRandom().nextFloat() < VILLAGER_FULU_CHANCE) {
            equip(villager, EquipmentSlot.MAINHAND, randomType(villager, VILLAGER_FULUS));
        }
    }

    public static void tick(LivingEntity entity) {
        // Client copies and dead mobs are skipped, so casting only runs server-side.
        if (!(entity.level() instanceof ServerLevel level) || !entity.isAlive()) {
            return;
        }

        if (entity instanceof Zombie zombie) {
            tickZombie(level, zombie);
        } else if (entity instanceof Villager villager) {
            tickVillager(level, villager);
        }
    }

    private static void tickZombie(ServerLevel level, Zombie zombie) {
        HeldFulu held = findHeldFulu(zombie);
        if (held == null) {
            return;
        }

        // Extinguishment is cast with no target and only while the zombie burns, never at an
        // enemy.
        if (held.type == FuluType.EXTINGUISHMENT) {
            if (zombie.isOnFire()) {
                cast(level, zombie, held, null);
            }
            return;
        }

        LivingEntity target = zombie.getTarget();
        // Example: a live target 20 blocks away gives 400, within 625, so the zombie casts; at 26
        // blocks (676) it does not.
        if (target != null && target.isAlive() && zombie.distanceToSqr(target) <= ZOMBIE_CAST_RANGE_SQR) {
            cast(level, zombie, held, target);
        }
    }

    private static void tickVillager(ServerLevel level, Villager villager) {
        HeldFulu held = findHeldFulu(villager);
        if (held == null) {
            return;
        }

        // Ignition and exorcism fire on any living zombie in line of sight inside the villager's
        // box grown 12 or 10 blocks on every side, a cube rather than a sphere.
        if (held.type == FuluType.IGNITION || held.type == FuluType.EXORCISM) {
            double radius = held.type == FuluType.IGNITION ? 12.0D : 10.0D;
            boolean sensedZombie = !level.getEntitiesOfClass(Zombie.class, villager.getBoundingBox().inflate(radius),
                zombie -> zombie.isAlive() && villager.getSensing().hasLineOfSight(zombie)).isEmpty();
            if (sensedZombie) {
                cast(level, villager, held, null);
            }
            return;
        }

        LivingEntity attacker = villager.getLastHurtByMob();
        if (attacker == null || !attacker.isAlive()) {
            return;
        }

        // Example: an attacker 3 blocks away gives 9, at most 20.25, so the villager retreats; at
        // 5 blocks (25) it casts.
        if (held.type == FuluType.ELECTRIC && villager.distanceToSqr(attacker) <= ELECTRIC_SAFE_RANGE_SQR) {
            moveAway(villager, attacker);
            return;
        }

        cast(level, villager, held, attacker);
    }

    private static void moveAway(Villager villager, LivingEntity attacker) {
        Vec3 away = villager.position().subtract(attacker.position());
        // Under 0.01 blocks apart horizontally there is no usable direction, so +x is used instead
        // of normalizing a near-zero vector; otherwise the 8-block step also follows any height
        // difference.
        if (away.horizontalDistanceSqr() < 1.0E-4D) {
            away = new Vec3(1.0D, 0.0D, 0.0D);
        }
        Vec3 destination = villager.position().add(away.normalize().scale(8.0D));
        villager.getNavigation().moveTo(destination.x, destination.y, destination.z, 1.0D);
    }

    private static void cast(ServerLevel level, Mob caster, HeldFulu held, LivingEntity target) {
        boolean used;
        // With a null target only instant types can succeed; projectile types need a target.
        if (held.type.instantUse()) {
            used = FuluEffects.useInstant(held.type, level, caster);
        } else if (target != null) {
            // The projectile carries a one-item copy, and the held stack is shrunk below only once
            // the projectile entity has actually been added.
            ItemStack projectileStack = held.stack.copyWithCount(1);
            FuluProjectile projectile = new FuluProjectile(ModEntityTypes.FULU_PROJECTILE.get(), caster, level, projectileStack);
            Vec3 aim = target.getEyePosition().subtract(projectile.position());
            // Aimed from the projectile's spawn point at the target's eyes with speed 6 and no
            // spread, and gravity is turned off so it flies along that line.
            projectile.shoot(aim.x, aim.y, aim.z, 6.0F, 0.0F);
            projectile.setNoGravity(true);
            caster.getLookControl().setLookAt(target, 30.0F, 30.0F);
            used = level.addFreshEntity(projectile);
            if (used) {
                level.playSound(null, caster.getX(), caster.getY(), caster.getZ(), SoundEvents.BOOK_PAGE_TURN,
                    caster instanceof Zombie ? SoundSource.HOSTILE : SoundSource.NEUTRAL, 0.8F, 1.4F);
            }
        } else {
            used = false;
        }

        // A failed instant use or a rejected spawn leaves hand and stack untouched; shrink(1)
        // edits the equipped stack itself, which becomes empty at zero.
        if (used) {
            caster.swing(held.hand, true);
            held.stack.shrink(1);
        }
    }

    private static void equip(Mob mob, EquipmentSlot slot, FuluType type) {
        mob.setItemSlot(slot, ModItems.fuluStack(type));
        mob.setDropChance(slot, 0.0F);
    }

    private static FuluType randomType(Mob mob, List<FuluType> choices) {
        return choices.get(mob.getRandom().nextInt(choices.size()));
    }

    /**
     * The main hand wins when both hands hold a fulu; null when neither does.
     */
    private static HeldFulu findHeldFulu(LivingEntity entity) {
        ItemStack mainHand = entity.getMainHandItem();
        if (mainHand.getItem() instanceof FuluItem item) {
            return new HeldFulu(InteractionHand.MAIN_HAND, mainHand, item.type());
        }

        ItemStack offHand = entity.getOffhandItem();
        if (offHand.getItem() instanceof FuluItem item) {
            return new HeldFulu(InteractionHand.OFF_HAND, offHand, item.type());
        }

        return null;
    }

    private record HeldFulu(InteractionHand hand, ItemStack stack, FuluType type) {
    }
}
