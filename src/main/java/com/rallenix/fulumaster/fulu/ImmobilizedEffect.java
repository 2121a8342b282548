/*
 * A harmful mob effect with a grey colour and no behaviour beyond what MobEffect provides.
 */
package com.rallenix.fulumaster.fulu;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ImmobilizedEffect extends MobEffect {
    public ImmobilizedEffect() {
        super(MobEffectCategory.HARMFUL, 0x7A7A7A);
    }
}
