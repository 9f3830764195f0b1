/*
 * Raises the damage taken by a fixed pair of players while they carry this effect and a third,
 * fixed player is nearby in the same dimension. It also keeps clients from showing the effect.
 * onHurt does the damage check for each hurt event the base class passes in. The two attribute
 * hooks and startTracking send packets to players tracking the entity, so their copy of the effect
 * is removed, replaced by a hidden 1200-tick instance, or brought up to date when they begin
 * tracking.
 */
package org.galnetor.powerrangers.abilities.passives;

import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;
import com.tihyo.legends.utils.EntityHelper;

import java.util.Set;
import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;

public class NerfedEffectAbility extends LegendsPassiveAbility {

    public NerfedEffectAbility(String name, MobEffectCategory category) {
        super(name, category);
    }

    private static final UUID UNKNOWN_VARIABLE = UUID.fromString("00000000-0000-4000-8000-000000000001");
    private static final UUID NERFED = UUID.fromString("00000000-0000-4000-8000-000000000002");
    private static final UUID NERFED2 = UUID.fromString("00000000-0000-4000-8000-000000000003");

    /**
     * Holds both ids that may be penalised; Set.of makes it immutable, and the contains check
     * below is its only use.
     */
    private static final Set<UUID> NERFED_IDS = Set.of(NERFED, NERFED2);

    @Override
    public void onHurt(LivingHurtEvent event) {
        super.onHurt(event);

        LivingEntity victim = event.getEntityLiving();
        if (victim instanceof ServerPlayer sp) {
            // Victims who do not currently carry this effect are skipped, so being on the id list
            // alone never raises damage.
            if (!sp.m_21023_(this)) {
                return;
            }

            UUID id = sp.m_142081_();

            if (!NERFED_IDS.contains(id)) {
                return;
            }

            ServerLevel serverLevel = sp.m_183503_();

            // Listed players take extra damage while the given player is alive, in survival and close by
            ServerPlayer unknown = serverLevel.m_142572_().m_6846_().m_11259_(UNKNOWN_VARIABLE);
            // Comparing dimensions keeps distances from being measured between players in
            // different worlds.
            if (unknown == null || unknown.m_21224_() || unknown.m_5833_() || unknown.m_7500_() ||
                    !unknown.f_19853_.m_46472_().equals(serverLevel.m_46472_())) {
                return;
            }
            // There is no boost when the victim counts as allied to that player.
            if (victim.m_7307_(unknown)) {
                return;
            }

            // The radius is squared so it can be compared with a squared distance. A player 60
            // blocks away gives 3600 ≤ 10000 and the boost applies; at 120 blocks, 14400 does not.
            double maxDistSq = 100.0 * 100.0;

            if (unknown.m_20280_(victim) <= maxDistSq) {
                // Scales whatever amount the event carries at this point: 8 becomes 12.
                event.setAmount(event.getAmount() * 1.5f);
            }
        }
    }

    public boolean shouldRenderIcon() {
        return false;
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        PacketDistributor.TRACKING_ENTITY.with(() -> entity).send(new ClientboundRemoveMobEffectPacket(entity.m_142049_(), PowerRangerAbilities.NERFED.get()));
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
            PacketDistributor.TRACKING_ENTITY.with(() -> target).send(new ClientboundUpdateMobEffectPacket(target.m_142049_(), target.m_21221_().get(PowerRangerAbilities.NERFED.get())));
        }
    }
}
