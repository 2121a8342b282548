/*
 * Harmful effect that, on every tenth tick, deals magic damage to its bearer (1.5 for entities
 * tagged as skeletons, 1.0 otherwise) and takes 4 durability from each damageable armor piece it
 * wears.
 */
package com.rallenix.fulumaster.fulu;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class CorrosionEffect extends MobEffect {
    public CorrosionEffect() {
        super(MobEffectCategory.HARMFUL, 0x88AA22);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int ticks, int amplifier) {
        // Runs applyEffectTick only when the counter is a multiple of 10, so at 20 ticks per
        // second the effect hits twice a second.
        return ticks % 10 == 0;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        float damage = entity.is(EntityTypeTags.SKELETONS) ? 1.5F : 1.0F;
        entity.hurtServer(level, entity.damageSources().magic(), damage);

        for (EquipmentSlot slot : new EquipmentSlot[] {
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET }) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (!stack.isEmpty() && stack.isDamageableItem()) {
                stack.hurtAndBreak(4, entity, slot);
            }
        }

        // Returning true keeps the effect active until its duration runs out.
        return true;
    }
}
