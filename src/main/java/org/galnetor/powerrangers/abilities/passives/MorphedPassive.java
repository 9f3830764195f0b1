/*
 * Keeps the MORPHED effect in step with tracking clients and with the wearer's suit. Adding or
 * removing it sends a mob-effect packet to trackers and, for a player whose LegendsSuit.getSuit
 * result is a PowerRanger, calls onEquip for the CHEST slot. Removal first clears all abilities
 * through LegendsAbilities.clearAbilities. A new tracker gets the current instance when one
 * exists.
 */
package org.galnetor.powerrangers.abilities.passives;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;
import com.tihyo.legends.armors.LegendsSuit;

import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.PowerRanger;

public class MorphedPassive extends LegendsPassiveAbility {
    public MorphedPassive(String id, MobEffectCategory category) {
        super(id, category);
    }


    @Override
    public void m_6386_(LivingEntity livingEntity, AttributeMap attributeMap, int i) {
        super.m_6386_(livingEntity, attributeMap, i);
        PacketDistributor.TRACKING_ENTITY.with(() -> livingEntity).send(new ClientboundRemoveMobEffectPacket(livingEntity.m_142049_(), PowerRangerAbilities.MORPHED.get()));

        // Clear all abilities when the morph effect ends
        LegendsAbilities.clearAbilities(livingEntity);

        // onEquip runs after clearAbilities, so whatever it sets up is not wiped by the clear.
        // Non-player entities and suits that are not PowerRanger get only the clear.
        if (LegendsSuit.getSuit(livingEntity) instanceof PowerRanger powerRangerArmor)
        {
            if (livingEntity instanceof  Player player){
                powerRangerArmor.onEquip(player, EquipmentSlot.CHEST);
            }
        }
    }

    @Override
    public void m_6385_(LivingEntity livingEntity, AttributeMap attributeMap, int i) {
        super.m_6385_(livingEntity, attributeMap, i);
        // Unlike the other passives, the instance sent to trackers has duration 4, with amplifier
        // i.
        PacketDistributor.TRACKING_ENTITY.with(() -> livingEntity).send(new ClientboundUpdateMobEffectPacket(livingEntity.m_142049_(), new MobEffectInstance(this, 4, i, false, false, false)));

        // onEquip is also called when the effect is added, so it runs on both addition and
        // removal.
        if (LegendsSuit.getSuit(livingEntity) instanceof PowerRanger powerRangerArmor)
        {
            if (livingEntity instanceof  Player player){
                powerRangerArmor.onEquip(player, EquipmentSlot.CHEST);
            }
        }
    }

    @Override
    public void startTracking(PlayerEvent.StartTracking event, LivingEntity livingEntity) {
        super.startTracking(event, livingEntity);
        // Like the other passives, this is sent to a new tracker only after checking that the
        // entity has the ability.
        MobEffectInstance instance = livingEntity.m_21221_().get(PowerRangerAbilities.MORPHED.get());
        // A packet is sent only when the entity's m_21221_ map holds a MORPHED instance; otherwise
        // nothing is sent.
        if (instance != null) {
            PacketDistributor.TRACKING_ENTITY.with(() -> livingEntity).send(new ClientboundUpdateMobEffectPacket(livingEntity.m_142049_(), instance));
        }

    }

}
