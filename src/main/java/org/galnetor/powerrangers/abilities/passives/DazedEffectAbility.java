/*
 * Keeps clients that track an entity in step with its DAZED_EFFECT passive. After the parent's
 * handling, removing it, adding it, and a new tracker starting each send a mob-effect packet to
 * everyone tracking that entity. No icon is drawn for it.
 */
package org.galnetor.powerrangers.abilities.passives;

import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;
import com.tihyo.legends.utils.EntityHelper;

import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;

public class DazedEffectAbility extends LegendsPassiveAbility {


    public DazedEffectAbility(String id, MobEffectCategory category) {
        super(id, category);
    }

    public boolean shouldRenderIcon() {
        return false;
    }

    @Override
    public void m_6386_(LivingEntity livingEntity, AttributeMap attributeMap, int i) {
        super.m_6386_(livingEntity, attributeMap, i);
        // Removal is keyed by the registered DAZED_EFFECT object and the entity id from m_142049_.
        PacketDistributor.TRACKING_ENTITY.with(() -> livingEntity).send(new ClientboundRemoveMobEffectPacket(livingEntity.m_142049_(), PowerRangerAbilities.DAZED_EFFECT.get()));
    }

    @Override
    public void m_6385_(LivingEntity livingEntity, AttributeMap attributeMap, int i) {
        super.m_6385_(livingEntity, attributeMap, i);
        // Clients get a new instance with duration 1200 and amplifier i, not the entity's real
        // instance.
        PacketDistributor.TRACKING_ENTITY.with(() -> livingEntity).send(new ClientboundUpdateMobEffectPacket(livingEntity.m_142049_(), new MobEffectInstance(this, 1200, i, false, false, false)));
    }

    @Override
    public void startTracking(PlayerEvent.StartTracking event, LivingEntity livingEntity) {
        super.startTracking(event, livingEntity);
        // Only after EntityHelper.hasAbility confirms it is the entity's current DAZED_EFFECT
        // instance from m_21221_ sent.
        if (EntityHelper.hasAbility(livingEntity, this))
        {
            PacketDistributor.TRACKING_ENTITY.with(() -> livingEntity).send(new ClientboundUpdateMobEffectPacket(livingEntity.m_142049_(), livingEntity.m_21221_().get(PowerRangerAbilities.DAZED_EFFECT.get())));

        }
    }
}
