/*
 * Gives a holder a delayed counterattack when something hits it. onAttacked, registered on the
 * Forge event bus by the constructor, records the attacker, starts a 20-step wait, hits nearby
 * entities and may cancel the incoming attack. update then counts the wait down and, once it is
 * spent, removes the effect and strikes the recorded attacker. The two maps are the only state
 * these calls share, and only players are ever put into them. The remaining hooks keep a hidden
 * copy of the effect in sync on tracking clients.
 */
package org.galnetor.powerrangers.abilities.passives;

import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.EntityHelper;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;

@SuppressWarnings("removal")
public class SwordCounterAbility extends LegendsPassiveAbility {


    /**
     * Pending counter and countdown, kept per holder.
     */
    private final Map<LivingEntity, Entity> sources = new WeakHashMap<>();
    /**
     * Weak keys let a holder that is no longer referenced elsewhere drop out of both maps without
     * explicit cleanup.
     */
    private final Map<LivingEntity, Integer> tickWaits = new WeakHashMap<>();

    public SwordCounterAbility(String name, MobEffectCategory category) {
        super(name, category);
        // Each construction adds its own listener, so onAttacked runs once for every instance
        // built.
        MinecraftForge.EVENT_BUS.addListener(this::onAttacked);
    }


    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        PacketDistributor.TRACKING_ENTITY.with(() -> entity).send(new ClientboundRemoveMobEffectPacket(entity.m_142049_(), PowerRangerAbilities.SWORD_COUNTER.get()));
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
            PacketDistributor.TRACKING_ENTITY.with(() -> target).send(new ClientboundUpdateMobEffectPacket(target.m_142049_(), target.m_21221_().get(PowerRangerAbilities.SWORD_COUNTER.get())));
        }
    }

    public boolean shouldRenderIcon() {
        return false;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity living = event.getEntityLiving();
        Entity source = sources.get(living);
        // A holder with no entry counts as having a wait of 0.
        int tickWait = tickWaits.getOrDefault(living, 0);
        // Strike back at the attacker once the wait after the counter has run out
        if (source != null && tickWait <= 0 && living instanceof Player player) {
            // Trace: onAttacked sets the wait to 20, twenty update calls lower it to 0, and the
            // next call, with the attacker still recorded, fires the counter on the 21st call. The
            // strike deals 15 through a damage source built from the player.
            player.m_21195_(PowerRangerAbilities.SWORD_COUNTER.get());
            source.m_6469_(DamageSource.m_19344_(player), 15);
            // Clearing the attacker prevents a repeat strike. The wait stays at 0, so the next
            // attack can start a new counter.
            sources.remove(living);
        } else if (tickWait > 0) {
            // Drops by one on each update call of this holder.
            tickWaits.put(living, tickWait - 1);
        }
    }

    public void onAttacked(LivingAttackEvent event) {
        if (EntityHelper.hasAbility(event.getEntityLiving(), PowerRangerAbilities.SWORD_COUNTER.get())) {
            if (event.getSource().m_7639_() != null) {
                // While a wait is running, further hits start nothing and are not cancelled by
                // this code.
                if (tickWaits.getOrDefault(event.getEntityLiving(), 0) <= 0) {
                    if (event.getEntityLiving() instanceof Player player) {
                        Entity source = event.getSource().m_7639_();
                        sources.put(player, source);
                        tickWaits.put(player, 20);
                        AnimationHelper.playAnimation(player, PowerRangersAnimations.SWORD_COUNTER);
                        // Repeats the ability check from above after the animation; if it still
                        // holds, the attack is cancelled at the end.
                        boolean rsc = EntityHelper.hasAbility(event.getEntityLiving(), PowerRangerAbilities.SWORD_COUNTER.get());
                        // Entities are gathered in the attacker's level but around the player's
                        // bounding box grown by 9. The player, its allies, some armor stands and
                        // tamed animals owned by the player are skipped.
                        for (LivingEntity living : event.getSource().m_7639_().f_19853_.m_45976_(LivingEntity.class,
                                player.m_142469_().m_82400_(9))) {
                            if (living != player && !player.m_7307_(living)) {
                                if (living instanceof ArmorStand stand && stand.m_31677_()) continue;
                                if (player.canHit(living, 9)) {
                                    if (living instanceof TamableAnimal animal) {
                                        if (animal.m_142480_() == player) continue;
                                    }
                                    // Each hit deals 15, with the damage source built around the
                                    // attacker rather than the player.
                                    living.m_6469_(LegendsDamageSource.causePiercingDamage(living, (LivingEntity) source, 40, false,
                                            true), 15);
                                }
                            }
                        }
                        // Sets the attacker's motion to 0.6 straight up, replacing any horizontal
                        // movement.
                        source.m_20334_(0, 0.6, 0);
                        // The OR keeps a cancellation already made by an earlier listener.
                        event.setCanceled(event.isCanceled() || rsc);
                    }
                }
            }
        }
    }

}
