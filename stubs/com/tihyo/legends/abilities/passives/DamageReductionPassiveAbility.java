// Stand-in for Legends' resistance passives: while held, lowers matching damage by a share per level, up to a cap.
package com.tihyo.legends.abilities.passives;

import java.util.function.Predicate;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class DamageReductionPassiveAbility extends LegendsPassiveAbility {
    private final Predicate<DamageSource> applies;
    private final float perLevel;
    private final float cap;

    public DamageReductionPassiveAbility(String id, Predicate<DamageSource> applies, float perLevel, float cap) {
        super(id, MobEffectCategory.BENEFICIAL);
        this.applies = applies;
        this.perLevel = perLevel;
        this.cap = cap;
    }

    @Override
    public void onHurt(LivingHurtEvent event) {
        MobEffectInstance instance = event.getEntityLiving().m_21124_(this);
        if (instance == null || !applies.test(event.getSource())) return;
        float share = Math.min(cap, perLevel * Math.max(1, instance.m_19564_()));
        event.setAmount(event.getAmount() * (1.0F - share));
    }
}
