/*
 * Server-side use of a fulu either runs FuluEffects.useInstant with the player as caster, or
 * launches a FuluProjectile carrying a one-item copy of the stack. In both cases the held stack
 * shrinks by one, unless an instant effect reports that it did nothing.
 */
package com.rallenix.fulumaster.fulu;

import com.rallenix.fulumaster.registry.ModEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * One talisman item per FuluType: instant types act when used, the others are thrown.
 */
public class FuluItem extends Item {
    /**
     * Fixed when the item is constructed; it decides both the branch taken in use and which effect
     * runs.
     */
    private final FuluType type;

    public FuluItem(Properties properties, FuluType type) {
        super(properties);
        this.type = type;
    }

    public FuluType type() {
        return type;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client only reports success; every effect and every stack change happens on the
        // server.
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResult.SUCCESS;
        ItemStack stack = player.getItemInHand(hand);
        if (type.instantUse()) {
            // An instant fulu that finds nothing to act on is kept.
            if (!FuluEffects.useInstant(type, serverLevel, player)) return InteractionResult.PASS;
        } else {
            // The player is passed as the owner, which FuluEffects uses to spare or reward the
            // thrower.
            FuluProjectile projectile = new FuluProjectile(ModEntityTypes.FULU_PROJECTILE.get(), player, level, stack.copyWithCount(1));
            Vec3 look = player.getLookAngle();
            // Speed 6 along the look vector with no spread. Facing +X, the projectile is 6 blocks
            // out after one tick.
            projectile.shoot(look.x, look.y, look.z, 6.0F, 0.0F);
            level.addFreshEntity(projectile);
        }
        // Reached on every path except an instant PASS, so a thrown fulu is always spent.
        stack.shrink(1);
        return InteractionResult.SUCCESS;
    }
}
