// Stand-in host: health, equipment and effects.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity implements ContainerUser {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20;
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public float getHealth() { return health; }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    @Override public boolean isAlive() { return super.isAlive() && health > 0; }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }
    /**
     * Does nothing here; real entities start the arm swing animation.
     */
    public void swing(InteractionHand hand, boolean updateSelf) { }

    private static EquipmentSlot slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSources.Source source, float amount) {
        if (!isAlive()) return false;
        if (source.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        health = Math.max(0, health - amount);
        if (health == 0) discard();
        return true;
    }

    /**
     * Always replaces any existing instance; real entities merge with it and can refuse the
     * effect.
     */
    public boolean addEffect(MobEffectInstance instance) {
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, instance));
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        if (!hasEffect(effect)) return false;
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect));
        return effects.remove(effect) != null;
    }

    @Override
    public void tick() {
        super.tick();
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            MobEffect effect = instance.getEffect().value();
            if (level() instanceof ServerLevel level && effect.shouldApplyEffectTickThisTick(instance.getDuration(), instance.getAmplifier())) {
                effect.applyEffectTick(level, this, instance.getAmplifier());
            }
            if (instance.tickDown() <= 0) {
                NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                effects.remove(instance.getEffect());
            }
        }
    }
}
