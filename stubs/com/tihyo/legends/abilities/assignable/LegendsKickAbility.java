// Stand-in for Legends' kicks: the flying spin kick (leap, then hits all around for several ticks) and the sweep kick (one low sweep that knocks targets down).
package com.tihyo.legends.abilities.assignable;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.DamageHelper;

import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LegendsKickAbility extends LegendsAssignableAbility {
    private final boolean flying;

    public LegendsKickAbility(String name, boolean flying) {
        super(name, MobEffectCategory.NEUTRAL, AbilityCategory.STAMINA, AbilityType.TIMED, 15);
        this.flying = flying;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keyStates) {
        LegendsAbilities.setAbility(player, this, flying ? 15 : 12, getDefaultCost(), flying ? 20 : 15, 60, 3);
        AnimationHelper.playAnimation(player, flying ? LegendsAnimations.SPIN_KICK : LegendsAnimations.SWEEP_KICK);
        if (flying && player.m_20096_()) player.m_6135_();
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SWING;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof Player player) || !isActive(player) || player.f_19853_.f_46443_) return;
        int tick = getCurrentTick(player);
        if (flying ? tick < 3 || tick > 10 : tick != 4) return;
        double range = getRange(player);
        for (LivingEntity target : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range))) {
            if (target == player || player.m_7307_(target) || target instanceof ArmorStand stand && stand.m_31677_() || !player.canHit(target, range)) continue;
            if (target.m_6469_(LegendsDamageSource.causeBludgeoningDamage(target, player, 40, false, true), getDamage(player))) {
                DamageHelper.knockback(target, player, flying ? 1.0F : 0.5F);
                if (!flying) {
                    LegendsAbilities.addEffect(target, LegendsAbilities.PRONE.get(), 40, 1);
                    LegendsAbilities.addEffect(target, LegendsAbilities.GROUNDED.get(), 40, 1);
                }
            }
        }
    }
}
