/*
 * Adds no behaviour beyond the base passive; it only keeps tracking clients in step with a hidden
 * SABA_WAVE_EFFECT. When the base removal hook runs, watchers get a removal packet. When the add
 * hook runs, they get a new instance lasting 1200 ticks with its ambient, particle and icon flags
 * off. A player who starts tracking a holder is sent the holder's current instance.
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

public class SabaWaveEffectAbility extends LegendsPassiveAbility {
    public SabaWaveEffectAbility(String name, MobEffectCategory category) {
        super(name, category);
    }

    public boolean shouldRenderIcon() {
        return false;
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        PacketDistributor.TRACKING_ENTITY.with(() -> entity).send(new ClientboundRemoveMobEffectPacket(entity.m_142049_(), PowerRangerAbilities.SABA_WAVE_EFFECT.get()));
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);

        PacketDistributor.TRACKING_ENTITY.with(() -> entity).send(new ClientboundUpdateMobEffectPacket(entity.m_142049_(), new MobEffectInstance(this, 1200, amplifier, false, false, false)));
    }

    @Override
    public void startTracking(PlayerEvent.StartTracking event, LivingEntity target) {
        super.startTracking(event, target);
        if (EntityHelper.hasAbility(target, this)) {
            // Sends the holder's live instance, so the new watcher gets its real remaining
            // duration rather than the 1200 used in m_6385_.
            PacketDistributor.TRACKING_ENTITY.with(() -> target).send(new ClientboundUpdateMobEffectPacket(target.m_142049_(), target.m_21221_().get(PowerRangerAbilities.SABA_WAVE_EFFECT.get())));
        }
    }
}
