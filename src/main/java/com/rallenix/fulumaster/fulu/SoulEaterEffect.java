/*
 * Harmful mob effect that deals 1 magic damage whenever the tick value it is given is a multiple
 * of 20. In the tests, a 40-tick effect costs a player 2 health.
 */
package com.rallenix.fulumaster.fulu;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SoulEaterEffect extends MobEffect {
    public SoulEaterEffect() {
        super(MobEffectCategory.HARMFUL, 0x3B2A5C);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int ticks, int amplifier) {
        // Drains once a second, whatever the amplifier.
        return ticks % 20 == 0;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        entity.hurtServer(level, entity.damageSources().magic(), 1.0F);
        // Returning true keeps the effect active after each hit.
        return true;
    }
}
