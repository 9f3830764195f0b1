/*
 * Turns a pending parry into a burst against everything close to the holder. onAttackAttempt
 * consumes PARRY_EFFECT, plays the parry animation and strikes each eligible nearby entity, adding
 * debuffs only to those it actually hurt. The attribute hooks and startTracking keep tracking
 * clients in step with a hidden copy of the effect. They send a removal, a 1200-tick instance
 * without particles or icon, or the holder's current instance.
 */
package org.galnetor.powerrangers.abilities.passives;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.EntityHelper;

import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;

@SuppressWarnings("removal")
public class ParryEffectAbility extends LegendsPassiveAbility {

    public ParryEffectAbility(String name, MobEffectCategory category) {
        super(name, category);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        PacketDistributor.TRACKING_ENTITY.with(() -> entity).send(new ClientboundRemoveMobEffectPacket(entity.m_142049_(), PowerRangerAbilities.PARRY_EFFECT.get()));
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        // The 1200-tick instance is built only for the packet; the server-side instance is not
        // touched here.
        PacketDistributor.TRACKING_ENTITY.with(() -> entity).send(new ClientboundUpdateMobEffectPacket(entity.m_142049_(), new MobEffectInstance(this, 1200, amplifier, false, false, false)));
    }

    @Override
    public void startTracking(PlayerEvent.StartTracking event, LivingEntity target) {
        super.startTracking(event, target);
        if (EntityHelper.hasAbility(target, this)) {
            PacketDistributor.TRACKING_ENTITY.with(() -> target).send(new ClientboundUpdateMobEffectPacket(target.m_142049_(), target.m_21221_().get(PowerRangerAbilities.PARRY_EFFECT.get())));
        }
    }

    public boolean shouldRenderIcon() {
        return false;
    }

    public void onAttackAttempt(Player player) {
        AnimationHelper.playAnimation(player, PowerRangersAnimations.PARRY_ATTACK);
        player.m_21195_(PowerRangerAbilities.PARRY_EFFECT.get());

        // Candidates come from the holder's bounding box grown by 3 in every direction. The
        // holder, its allies and some armor stands are filtered out, and canHit is given the same
        // reach of 3.
        for (LivingEntity living : player.f_19853_.m_45976_(LivingEntity.class,
                player.m_142469_().m_82400_(3))) {
            if (living != player && !player.m_7307_(living)) {
                if (living instanceof ArmorStand stand && stand.m_31677_()) continue;
                if (player.canHit(living, 3)) {
                    // 20 is the amount passed to the hurt call. The debuffs below follow only when
                    // that call reports the hit landed, so targets that refuse the damage get
                    // none.
                    if (living.m_6469_(LegendsDamageSource.causeBludgeoningDamage(living, player, 40, false,
                            true), 20)) {
                        // Effects are added only on the server side: two vanilla effects with the
                        // numbers 40 and 10, and STAGGERED with 20 and 1.
                        if (!living.f_19853_.f_46443_) {
                            LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 10);
                            LegendsAbilities.addEffect(living, MobEffects.f_19613_, 40, 10);
                            LegendsAbilities.addEffect(living, LegendsAbilities.STAGGERED.get(), 20, 1);
                        }
                    }
                }
            }
        }
    }
}
