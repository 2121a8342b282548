/*
 * Runs every fulu's effect. useInstant acts around a caster and reports whether anything happened;
 * onProjectileImpact acts where a thrown fulu lands. Two static stores hold state across calls.
 * IMMOBILIZED_AT is filled by immobilizedEffectAdded, read by immobilizedTick and emptied by
 * immobilizedEffectRemoved, so pinning depends on those three hooks being called. TEMPORARY_LIGHTS
 * is filled by placeLight and drained by serverTick. Most area effects go through livingAround, a
 * sphere query that skips dead entities.
 */
package com.rallenix.fulumaster.fulu;

import com.rallenix.fulumaster.registry.ModBlocks;
import com.rallenix.fulumaster.registry.ModMobEffects;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.Tags;

/**
 * What each fulu does: instant fulus act around their caster, thrown ones where they hit.
 */
public final class FuluEffects {
    /**
     * 600 ticks, which is 30 seconds at 20 ticks per second.
     */
    private static final int LIGHT_TICKS = 600;
    // Weak keys let removed entities go.
    private static final Map<Entity, Vec3> IMMOBILIZED_AT = new WeakHashMap<>();
    /**
     * Holds strong references to levels and positions. An entry leaves only when serverTick finds
     * it expired, whether or not its block still stands.
     */
    private static final List<TemporaryLight> TEMPORARY_LIGHTS = new ArrayList<>();

    private FuluEffects() {
    }

    // Callers spend a fulu only when this answers that it did something.
    public static boolean useInstant(FuluType type, ServerLevel level, LivingEntity caster) {
        return switch (type) {
            case THUNDERSTORM -> {
                // Clear time 0, then 6000 ticks of rain with thunder.
                level.setWeatherParameters(0, 6000, true, true);
                // Sphere of radius 16 around the caster. In the tests, a zombie at distance 10
                // drops from 20 to 15 health and catches fire, while one at distance 20 is
                // untouched.
                for (LivingEntity enemy : livingAround(level, caster.position(), 16.0D, Enemy.class::isInstance)) {
                    enemy.hurtServer(level, enemy.damageSources().lightningBolt(), 5.0F);
                    enemy.igniteForSeconds(8.0F);
                }
                // Always true, because the weather changes even with no enemy near, so this fulu
                // is always spent.
                yield true;
            }
            case IGNITION -> {
                List<LivingEntity> enemies = livingAround(level, caster.position(), 12.0D, Enemy.class::isInstance);
                enemies.forEach(enemy -> enemy.igniteForSeconds(8.0F));
                // Spent only when at least one enemy within 12 blocks was set alight.
                yield !enemies.isEmpty();
            }
            case FLIGHT -> {
                // Only the vertical speed is replaced, by 1.5; horizontal motion is kept. Slow
                // falling lasts 200 ticks.
                caster.setDeltaMovement(new Vec3(caster.getDeltaMovement().x, 1.5D, caster.getDeltaMovement().z));
                caster.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 200));
                yield true;
            }
            case EXTINGUISHMENT -> {
                // A caster that is not burning keeps the fulu, because false means nothing is
                // consumed.
                if (!caster.isOnFire()) yield false;
                caster.clearFire();
                caster.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200));
                yield true;
            }
            case ORE_SEEKER -> seekOres(level, caster);
            case EXORCISM -> {
                // Only entities in the undead tag within 10 blocks take 8 magic damage, and the
                // fulu is spent only if there was at least one.
                List<LivingEntity> undead = livingAround(level, caster.position(), 10.0D, entity -> entity.is(EntityTypeTags.UNDEAD));
                undead.forEach(entity -> entity.hurtServer(level, entity.damageSources().magic(), 8.0F));
                yield !undead.isEmpty();
            }
            // Any type without a case above yields false, so it is never spent through this path.
            default -> false;
        };
    }

    // Target is the entity hit, or null for a block.
    public static void onProjectileImpact(FuluType type, ServerLevel level, FuluProjectile projectile, Entity target, Vec3 location) {
        // When the projectile has no owner, notOwner compares each entity with null and so
        // excludes no one.
        Entity owner = projectile.getOwner();
        Predicate<LivingEntity> notOwner = entity -> entity != owner;
        switch (type) {
            // The thrower is caught too when it stands within 4 blocks.
            case ELECTRIC -> livingAround(level, location, 4.0D, entity -> true)
                    .forEach(entity -> entity.hurtServer(level, entity.damageSources().lightningBolt(), 6.0F));
            // affect does nothing for a block hit or a non-living target, because a null target
            // fails the instanceof check.
            case IMMOBILIZE -> affect(target, ModMobEffects.IMMOBILIZED, 100, 0);
            case FIRE_CLOUD -> livingAround(level, location, 3.0D, notOwner).forEach(entity -> entity.igniteForSeconds(6.0F));
            case BONE_ROTTING -> affect(target, ModMobEffects.CORROSION, 200, 0);
            // Amplifier 3 is Slowness at level IV, for 100 ticks.
            case ICE -> affect(target, MobEffects.SLOWNESS, 100, 3);
            case SOUL_DEVOURING -> affect(target, ModMobEffects.SOUL_EATER, 200, 0);
            case DRAGON_BREATH -> livingAround(level, location, 3.0D, notOwner)
                    .forEach(entity -> entity.hurtServer(level, entity.damageSources().magic(), 6.0F));
            case LIGHT -> placeLight(level, projectile, location);
            case DARK_ROAR -> {
                List<LivingEntity> hit = livingAround(level, location, 6.0D, notOwner);
                for (LivingEntity entity : hit) {
                    // The damage source is a sonic boom credited to the projectile. Every living
                    // entity within 6 blocks, except the owner, takes 10 damage and 200 ticks of
                    // Darkness.
                    entity.hurtServer(level, entity.damageSources().sonicBoom(projectile), 10.0F);
                    entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 200));
                }
                // The advancement needs at least one victim and an owner that is a server player.
                if (!hit.isEmpty() && owner instanceof ServerPlayer player) FuluAdvancements.awardDeafeningRoar(player);
            }
            case THRALL -> {
                // The mob's current target is cleared first. It is then pointed at the nearest
                // other Enemy within 16 blocks by squared distance. If there is none, the mob is
                // left with no target at all.
                if (target instanceof Mob mob) {
                    mob.setTarget(null);
                    livingAround(level, mob.position(), 16.0D, entity -> entity != mob && entity instanceof Enemy).stream()
                            .min(Comparator.comparingDouble(mob::distanceToSqr))
                            .ifPresent(mob::setTarget);
                }
            }
            case DRAGON_BLAST -> {
                // Power 3 with ExplosionInteraction.NONE hurts entities but breaks no blocks.
                level.explode(projectile, location.x, location.y, location.z, 3.0F, Level.ExplosionInteraction.NONE);
                // Awarded on every blast by a player, whether or not anything was hit.
                if (owner instanceof ServerPlayer player) FuluAdvancements.awardHighEnergyBlast(player);
            }
            case TELEPORT -> {
                // The owner moves to the impact point only if it is living and in the same level
                // as the impact; otherwise the fulu has no effect.
                if (owner instanceof LivingEntity living && owner.level() == level) living.teleportTo(location.x, location.y, location.z);
            }
            default -> {
                // The flying sword acts in flight; instant types are never thrown.
            }
        }
    }

    // Takes away the temporary lights whose time is up, unless something replaced them.
    public static void serverTick(MinecraftServer server) {
        TEMPORARY_LIGHTS.removeIf(light -> {
            // Entries that have not yet reached their expiry tick stay in the list.
            if (server.getTickCount() < light.expiresAt()) return false;
            // If anything other than the temporary light now occupies the position, it is left in
            // place and the entry is still dropped.
            if (light.level().getBlockState(light.pos()).is(ModBlocks.TEMPORARY_LIGHT.get())) {
                // Flag 3 updates neighbours and sends the change to clients.
                light.level().setBlock(light.pos(), Blocks.AIR.defaultBlockState(), 3);
            }
            return true;
        });
    }

    public static void immobilizedEffectAdded(LivingEntity entity, MobEffectInstance instance) {
        // Called for every added effect, so the check keeps other effects from pinning the entity.
        if (instance.getEffect().equals(ModMobEffects.IMMOBILIZED)) {
            // The pin is the position at the moment the effect is added. Adding the effect again
            // moves the pin to the entity's current position.
            IMMOBILIZED_AT.put(entity, entity.position());
        }
    }

    public static void immobilizedTick(Entity entity) {
        Vec3 pinned = IMMOBILIZED_AT.get(entity);
        if (pinned != null) {
            // Each call wipes any movement and snaps the entity back. In the test, a player set to
            // x = 1 and then x = 2 is put back at x = 0 while the 3-tick effect lasts.
            entity.setDeltaMovement(Vec3.ZERO);
            entity.setPos(pinned);
        }
    }

    public static void immobilizedEffectRemoved(LivingEntity entity) {
        // Once the entry is gone, immobilizedTick no longer finds a pin. A player moved to x = 7
        // right after the effect is removed stays there.
        IMMOBILIZED_AT.remove(entity);
    }

    private static boolean seekOres(ServerLevel level, LivingEntity caster) {
        // Scans a 17 × 17 × 17 cube of 4913 positions centred on the caster's block, keeping those
        // in the common ores tag.
        BlockPos center = caster.blockPosition();
        List<BlockPos> ores = new ArrayList<>();
        for (int x = -8; x <= 8; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -8; z <= 8; z++) {
                    BlockPos pos = center.offset(x, y, z);
                    if (level.getBlockState(pos).is(Tags.Blocks.ORES)) ores.add(pos);
                }
            }
        }
        if (caster instanceof ServerPlayer player) {
            // The nearest ore is found by squared distance from the caster's block. For a caster
            // at the origin with ores at (8, 8, 8) and (3, 0, -4), the squared distances are 192
            // and 25. An ore at (9, 0, 0) lies outside the cube. The message therefore reports 2
            // ores, the nearest at 3, 0, -4.
            player.sendSystemMessage(ores.stream().min(Comparator.comparingDouble(center::distSqr))
                    .map(ore -> Component.translatable("message.fulumaster.ore_seeker.found", ores.size(), ore.getX(), ore.getY(), ore.getZ()))
                    .orElseGet(() -> Component.translatable("message.fulumaster.ore_seeker.none")));
        }
        // A caster that is not a player gets no message, but the result still decides whether the
        // fulu is spent.
        return !ores.isEmpty();
    }

    // A block hit lands on the block's face, so just before it along the flight is the side hit.
    private static void placeLight(ServerLevel level, FuluProjectile projectile, Vec3 location) {
        // Steps back 0.1 along the normalized velocity. A fulu flying in +X that hits a block face
        // at x = 5.0 is traced back to x = 4.9, which is block column 4, the open cell in front of
        // the face.
        BlockPos pos = BlockPos.containing(location.subtract(projectile.getDeltaMovement().normalize().scale(0.1D)));
        // If that cell is not air, nothing is placed and nothing is tracked.
        if (level.getBlockState(pos).isAir()) {
            level.setBlock(pos, ModBlocks.TEMPORARY_LIGHT.get().defaultBlockState(), 3);
            // Expiry is the current server tick plus LIGHT_TICKS, which serverTick compares
            // against the tick count.
            TEMPORARY_LIGHTS.add(new TemporaryLight(level, pos, level.getServer().getTickCount() + LIGHT_TICKS));
        }
    }

    private static void affect(Entity target, Holder<MobEffect> effect, int duration, int amplifier) {
        if (target instanceof LivingEntity living) {
            living.addEffect(new MobEffectInstance(effect, duration, amplifier));
        }
    }

    private static List<LivingEntity> livingAround(ServerLevel level, Vec3 center, double radius, Predicate<LivingEntity> filter) {
        // The box is a cube of half-width radius around the centre. The squared-distance check
        // trims it to a sphere measured to each entity's position, so a radius of 4 compares
        // against 16.
        return level.getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(radius),
                entity -> entity.isAlive() && entity.distanceToSqr(center) <= radius * radius && filter.test(entity));
    }

    /**
     * Keeps the level with the position so serverTick can clear the block in the level where it
     * was placed.
     */
    private record TemporaryLight(ServerLevel level, BlockPos pos, int expiresAt) {
    }
}
