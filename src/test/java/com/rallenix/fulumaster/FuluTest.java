/*
 * Gameplay tests built on Host. Each test instance gets a fresh server, its overworld and a
 * logged-in player. Entities are spawned near the origin, fulus are used as a player facing +X or
 * thrown, and the server is ticked. The tests then check health, effects, stack counts, positions
 * and messages.
 */
package com.rallenix.fulumaster;

import static org.junit.jupiter.api.Assertions.*;

import com.rallenix.fulumaster.fulu.*;
import com.rallenix.fulumaster.registry.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.entity.npc.villager.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import org.junit.jupiter.api.*;

class FuluTest {
    private final MinecraftServer server = Host.server();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = server.login();

    // The player faces +X and uses the fulus from the hand.
    private ItemStack use(FuluType type, int count) {
        // The stack is returned so callers can read its count after use.
        ItemStack stack = new ItemStack(ModItems.fulu(type), count);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // A yaw of -90 looks along +X, toward the zombies spawned at positive x.
        player.setYRot(-90.0F);
        player.useItem(InteractionHand.MAIN_HAND);
        return stack;
    }

    private Zombie zombie(double x, double y) {
        // Zombies stand on the x axis at z = 0, so a thrown fulu facing +X can reach them.
        return Host.spawn(new Zombie(EntityType.ZOMBIE, level), x, y, 0);
    }

    private Villager villager(double x, FuluType held) {
        Villager villager = Host.spawn(new Villager(EntityType.VILLAGER, level), x, 0, 0);
        villager.setItemInHand(InteractionHand.MAIN_HAND, ModItems.fuluStack(held));
        return villager;
    }

    private List<FuluProjectile> projectiles() {
        // Covers every projectile within 99 blocks of the origin.
        return level.getEntitiesOfClass(FuluProjectile.class, new AABB(-99, -99, -99, 99, 99, 99), entity -> true);
    }

    @Test
    void instantFulusActFromTheHandAndAreSpentOnlyWhenTheyDoSomething() {
        // The near zombie is inside the 16-block thunderstorm radius and the far one is outside
        // it.
        Zombie near = zombie(10, 0);
        Zombie far = zombie(20, 0);
        assertEquals(1, use(FuluType.THUNDERSTORM, 2).getCount());
        assertTrue(level.isThundering() && near.isOnFire() && near.getHealth() == 15.0F && far.getHealth() == 20.0F);
        // The player is not burning yet, so the extinguishment fulu is kept.
        assertEquals(1, use(FuluType.EXTINGUISHMENT, 1).getCount());
        player.igniteForSeconds(5.0F);
        assertEquals(0, use(FuluType.EXTINGUISHMENT, 1).getCount());
        assertTrue(!player.isOnFire() && player.hasEffect(MobEffects.FIRE_RESISTANCE));

        // (8, 8, 8) is the far corner of the 17-block scan cube and (9, 0, 0) lies just outside
        // it, so only two ores are counted.
        level.setBlock(new BlockPos(8, 8, 8), Blocks.DIAMOND_ORE.defaultBlockState(), 3);
        level.setBlock(new BlockPos(3, 0, -4), Blocks.IRON_ORE.defaultBlockState(), 3);
        level.setBlock(new BlockPos(9, 0, 0), Blocks.IRON_ORE.defaultBlockState(), 3);
        assertEquals(0, use(FuluType.ORE_SEEKER, 1).getCount());
        assertEquals("2 ores nearby; the nearest is at 3, 0, -4.", player.messages.getLast().getString());
    }

    @Test
    void aThrownFuluFliesSixBlocksATickThreeInWaterAndActsOnWhatItHitsWithin80Ticks() {
        Zombie zombie = zombie(10, 0);
        // A thrown fulu is spent the moment it is thrown.
        assertEquals(0, use(FuluType.ICE, 1).getCount());
        FuluProjectile projectile = projectiles().getFirst();
        server.tickServer();
        // After one tick the projectile is at x = 6. On the second tick it reaches the zombie at x
        // = 10 and is removed.
        assertEquals(6.0D, projectile.getX(), 1.0E-6);
        server.tickServer();
        assertTrue(projectile.isRemoved());
        // ICE gives Slowness with amplifier 3.
        assertEquals(3, zombie.getEffect(MobEffects.SLOWNESS).getAmplifier());

        level.setBlock(new BlockPos(0, 1, 0), Blocks.WATER.defaultBlockState(), 3);
        projectile = new FuluProjectile(ModEntityTypes.FULU_PROJECTILE.get(), level);
        projectile.setPos(0.5D, 1.5D, 0.5D);
        // Although shot at speed 1, the projectile moves 3 blocks during its first tick in water,
        // from z = 0.5 to z = 3.5.
        projectile.shoot(0.0D, 0.0D, 1.0D, 1.0F, 0.0F);
        level.addFreshEntity(projectile);
        server.tickServer();
        assertEquals(3.5D, projectile.getZ(), 1.0E-6);
        Host.tick(server, 79);
        // It is still alive after 80 ticks in total and is removed on the next one.
        assertFalse(projectile.isRemoved());
        server.tickServer();
        assertTrue(projectile.isRemoved());
    }

    @Test
    void theFlyingSwordCutsThroughBlocksAndEveryMobNearItsPathButItsThrower() {
        // The zombies stand at x = 3, 9 and 15, slightly above and below the flight line. The
        // stone at (6, 1, 0) lies in the path.
        List<Zombie> cut = List.of(zombie(3, 0), zombie(9, 1), zombie(15, -1));
        Zombie beyond = zombie(40, 0);
        level.setBlock(new BlockPos(6, 1, 0), Blocks.STONE.defaultBlockState(), 3);
        use(FuluType.FLYING_SWORD, 1);
        Host.tick(server, 6);
        // Each cut zombie goes from 20 to 10 health.
        cut.forEach(zombie -> assertEquals(10.0F, zombie.getHealth()));
        // The zombie at x = 40 and the thrower stay at full health, and no projectile remains
        // after six ticks.
        assertTrue(beyond.getHealth() == 20.0F && player.getHealth() == 20.0F && projectiles().isEmpty());
    }

    @Test
    void immobilizedStopsEveryActionAndPinsTheEntityUntilItEndsOrIsRemoved() {
        Zombie zombie = zombie(1, 0);
        // Three ticks of immobilization.
        player.addEffect(new MobEffectInstance(ModMobEffects.IMMOBILIZED, 3));
        player.attack(zombie);
        // An immobilized player's attack does no damage.
        assertEquals(20.0F, zombie.getHealth());
        // Instant fulus are kept while immobilized.
        assertEquals(1, use(FuluType.THUNDERSTORM, 1).getCount());
        for (Event event : List.of(new PlayerInteractEvent.LeftClickBlock(player), new PlayerInteractEvent.RightClickBlock(player),
                new PlayerInteractEvent.EntityInteract(player), new LivingEntityUseItemEvent.Start(player),
                new LivingEntityUseItemEvent.Tick(player), new LivingEntityUseItemEvent.Stop(player))) {
            // Every one of these interaction events must come back canceled; the event's class
            // name labels any failure.
            assertTrue(NeoForge.EVENT_BUS.post(event).isCanceled(), event.getClass().getSimpleName());
        }
        for (int tick = 1; tick <= 3; tick++) {
            player.setPos(tick, 0.0D, 0.0D);
            server.tickServer();
            // Pinned until the three ticks run out.
            assertEquals(tick < 3 ? 0.0D : tick, player.getX());
        }
        player.attack(zombie);
        // After the effect ends, the bare-handed attack takes 1 health, from 20 to 19.
        assertEquals(19.0F, zombie.getHealth());
        player.addEffect(new MobEffectInstance(ModMobEffects.IMMOBILIZED, 100));
        // Removing the effect early must release the pin just as expiry does.
        player.removeEffect(ModMobEffects.IMMOBILIZED);
        player.setPos(7.0D, 0.0D, 0.0D);
        server.tickServer();
        assertEquals(7.0D, player.getX());
    }

    @Test
    void corrosionHurtsSkeletonsMoreAndWearsArmourWhileSoulEaterDrainsEachSecond() {
        // The skeleton wears an iron helmet so that armour wear can be measured.
        Monster skeleton = Host.spawn(new Monster(EntityType.SKELETON, level), 5, 0, 0);
        Zombie zombie = zombie(-5, 0);
        skeleton.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        skeleton.addEffect(new MobEffectInstance(ModMobEffects.CORROSION, 20));
        zombie.addEffect(new MobEffectInstance(ModMobEffects.CORROSION, 20));
        player.addEffect(new MobEffectInstance(ModMobEffects.SOUL_EATER, 40));
        Host.tick(server, 40);
        // Over 40 ticks, corrosion takes 3 health from the skeleton and 2 from the zombie. Soul
        // eater takes 2 from the player, one point at each multiple of 20.
        assertTrue(skeleton.getHealth() == 17.0F && zombie.getHealth() == 18.0F && player.getHealth() == 18.0F);
        assertEquals(8, skeleton.getItemBySlot(EquipmentSlot.HEAD).getDamageValue());
    }

    @Test
    void freshMobsSometimesCarryAFuluThatNeverDropsButMobsFromDiskAreNotRerolled() {
        int zombies = 0;
        int villagers = 0;
        for (int i = 1; i <= 400; i++) {
            Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
            Villager villager = new Villager(EntityType.VILLAGER, level);
            // Spread seeds: java.util.Random starts alike for neighbouring seeds.
            zombie.getRandom().setSeed(i * 0x9E3779B97F4A7C15L);
            villager.getRandom().setSeed(i * 0x9E3779B97F4A7C15L);
            // Even i marks the zombie as loaded from disk. Only odd, fresh zombies may receive a
            // fulu, and then only with an offhand drop chance of 0.
            NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie, level, i % 2 == 0));
            // Villagers all join as fresh entities, so each of the 400 can roll.
            level.addFreshEntity(villager);
            if (!zombie.getOffhandItem().isEmpty()) {
                assertTrue(i % 2 == 1 && zombie.getDropChance(EquipmentSlot.OFFHAND) == 0.0F);
                zombies++;
            }
            villagers += villager.getMainHandItem().isEmpty() ? 0 : 1;
        }
        // Accepted ranges: 3 to 20 of the 200 fresh zombies and 25 to 55 of the 400 villagers.
        assertTrue(zombies >= 3 && zombies <= 20 && villagers >= 25 && villagers <= 55, zombies + ", " + villagers);
    }

    @Test
    void aZombieThrowsAtATargetInRangeAndPutsOutOnlyItsOwnFire() {
        // The thrower stands at (0, 5, 0), and the target villager is 20 blocks away along x.
        Zombie thrower = zombie(0, 5);
        Villager target = villager(20, FuluType.SOUL_DEVOURING);
        thrower.setItemSlot(EquipmentSlot.OFFHAND, ModItems.fuluStack(FuluType.IMMOBILIZE));
        // A target 30 blocks away gets nothing, and the offhand fulu is kept.
        thrower.setTarget(villager(-30, FuluType.SOUL_DEVOURING));
        server.tickServer();
        assertEquals(1, thrower.getOffhandItem().getCount());
        thrower.setTarget(target);
        // Within five ticks the thrower must throw at the target, immobilize it and be looking at
        // it.
        Host.tick(server, 5);
        assertTrue(thrower.getOffhandItem().isEmpty() && target.hasEffect(ModMobEffects.IMMOBILIZED));
        assertSame(target, thrower.getLookControl().getLookAt());

        thrower.setItemSlot(EquipmentSlot.OFFHAND, ModItems.fuluStack(FuluType.EXTINGUISHMENT));
        // Extinguishment is not cast while the zombie is not burning.
        server.tickServer();
        assertEquals(1, thrower.getOffhandItem().getCount());
        thrower.igniteForSeconds(5.0F);
        server.tickServer();
        assertTrue(!thrower.isOnFire() && thrower.getOffhandItem().isEmpty());
    }

    @Test
    void aVillagerCastsAtASeenZombieThrowsAtItsAttackerAndBacksOffWithElectric() {
        // The zombie at x = 41 is 11 blocks from the villager, inside the 12-block ignition
        // radius.
        Villager igniter = villager(30, FuluType.IGNITION);
        Zombie zombie = zombie(41, 0);
        server.tickServer();
        assertTrue(zombie.isOnFire() && igniter.getMainHandItem().isEmpty());

        Villager electric = villager(2, FuluType.ELECTRIC);
        // Being attacked sends the villager to a spot at x = 10, away from the player, with its
        // fulu still held.
        player.attack(electric);
        server.tickServer();
        assertEquals(10.0D, electric.getNavigation().getTarget().x, 1.0E-6);
        assertEquals(1, electric.getMainHandItem().getCount());
        // From x = 6 the villager throws ELECTRIC at the player. The player takes 6 damage, from
        // 20 to 14. The villager is outside the 4-block radius, so its only loss is the 1 point
        // from the punch.
        electric.setPos(6.0D, 0.0D, 0.0D);
        Host.tick(server, 3);
        assertTrue(electric.getMainHandItem().isEmpty() && player.getHealth() == 14.0F && electric.getHealth() == 19.0F);
    }

    @Test
    void aDispenserFiresThrownFulusAlongItsFacing() {
        BlockPos pos = new BlockPos(0, 10, 0);
        // The dispenser faces east, and the zombie stands 6 blocks along that line at the same
        // height.
        level.setBlock(pos, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST), 3);
        Zombie zombie = Host.spawn(new Zombie(EntityType.ZOMBIE, level), 6, 10, 0.5D);
        ItemStack stack = new ItemStack(ModItems.fulu(FuluType.IMMOBILIZE), 2);
        Blocks.DISPENSER.dispenseFrom(level, pos, stack);
        server.tickServer();
        // One of the two fulus is spent, and the hit immobilizes the zombie.
        assertTrue(stack.getCount() == 1 && zombie.hasEffect(ModMobEffects.IMMOBILIZED));
    }
}
