// Stand-in for Legends' Roll: a short dodge along the look direction that slips physical attacks for its first ticks.
package com.tihyo.legends.abilities.assignable;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.EntityHelper;

import java.util.Map;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class RollAbility extends LegendsAssignableAbility {
    private static final int DURATION = 10, COOLDOWN = 30, DODGE_TICKS = 6;

    public RollAbility(String name) {
        super(name, MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 10);
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keyStates) {
        LegendsAbilities.setAbility(player, this, DURATION, getDefaultCost(), 0, COOLDOWN, 0);
        AnimationHelper.playAnimation(player, LegendsAnimations.ROLL);
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (isActive(entity) && getCurrentTick(entity) < 4 && !EntityHelper.isMovementImpaired(entity)) {
            Vec3 look = entity.m_20154_();
            Vec3 flat = new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_();
            entity.m_20334_(flat.f_82479_ * 0.6, entity.m_20184_().f_82480_, flat.f_82481_ * 0.6);
        }
    }

    @Override
    public void onAttackedAttempt(LivingAttackEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (isActive(entity) && getCurrentTick(entity) < DODGE_TICKS && LegendsDamageSource.isPhysical(event.getSource())) event.setCanceled(true);
    }
}
