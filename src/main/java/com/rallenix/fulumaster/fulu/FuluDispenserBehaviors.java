/*
 * Gives each thrown FuluType its own dispenser behaviour, which launches a FuluProjectile out of
 * the dispenser's front in place of dropping the item. Instant types are left alone, so a
 * dispenser only drops them; the mod test checks that ICE is registered and FLIGHT is not.
 */
package com.rallenix.fulumaster.fulu;

import com.rallenix.fulumaster.registry.ModEntityTypes;
import com.rallenix.fulumaster.registry.ModItems;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public final class FuluDispenserBehaviors {
    private FuluDispenserBehaviors() {
    }

    /**
     * Thrown fulus fly from a dispenser's front in its facing direction; instant fulus keep the
     * default behaviour.
     */
    public static void register() {
        for (FuluType type : FuluType.values()) {
            // Instant fulus need a caster, which a dispenser cannot be, so they fall through to
            // the default drop behaviour.
            if (type.instantUse()) continue;
            DispenserBlock.registerBehavior(ModItems.fulu(type), new DefaultDispenseItemBehavior() {
                @Override
                protected ItemStack execute(BlockSource source, ItemStack stack) {
                    Direction facing = source.state().getValue(DispenserBlock.FACING);
                    FuluProjectile projectile = new FuluProjectile(ModEntityTypes.FULU_PROJECTILE.get(), source.level());
                    // The projectile starts 0.7 blocks from the dispenser's centre along its
                    // facing. For an east-facing dispenser at (0, 10, 0), the centre (0.5, 10.5,
                    // 0.5) becomes (1.2, 10.5, 0.5), just past its front face.
                    projectile.setPos(source.center().add(facing.getStepX() * 0.7D, facing.getStepY() * 0.7D, facing.getStepZ() * 0.7D));
                    // The projectile carries a one-item copy, and that item is how it knows which
                    // fulu it is.
                    projectile.setItem(stack.copyWithCount(1));
                    // Speed 6 with no spread, the same as a player's throw in FuluItem.
                    projectile.shoot(facing.getStepX(), facing.getStepY(), facing.getStepZ(), 6.0F, 0.0F);
                    source.level().addFreshEntity(projectile);
                    // Exactly one fulu is spent per shot. The shrunk stack returned here stays in
                    // the dispenser, so a stack of 2 is left with 1.
                    stack.shrink(1);
                    return stack;
                }
            });
        }
    }
}
