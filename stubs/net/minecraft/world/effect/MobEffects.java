// Stand-in host: the vanilla effects that the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public final class MobEffects {
    public static final Holder<MobEffect> SLOWNESS = effect(), SLOW_FALLING = effect(), FIRE_RESISTANCE = effect(), DARKNESS = effect();

    /**
     * All four are HARMFUL here; in Minecraft slow falling and fire resistance are beneficial.
     */
    private static Holder<MobEffect> effect() { return Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0)); }
}
