/*
 * Runs a charge with the Power Axe. onActivate first checks that POWER_AXE_MM is the m_21205_
 * item. On a match it registers the ability through LegendsAbilities.setAbility with this class's
 * duration, cost, damage, cooldown and range, and starts the MASTODON_CHARGE animation; otherwise
 * server players get a red italic message. While active, update uses getCurrentTick to time a
 * lift, a push along m_20154_ and a damage sweep over nearby living entities. getRestrictiveState
 * and onJump act from tick 20 on, and onFall plays a swing sound whenever the ability is active.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.data.player.ILegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class MastodonChargeAbility extends LegendsAssignableAbility implements IRestictiveAbility {
    private int duration = 30;
    private int damage = 15;
    /**
     * Java field initialisers run in declaration order, so this reads duration's 30 and gives 70
     * ticks; it must stay below duration.
     */
    private int cooldown = duration + 40;
    /**
     * Radius returned by getRange; update drops the sweep distance to 2 when m_20096_ is false.
     */
    private float range = 3;
    public MastodonChargeAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType type1, int cost) {
        super(name, category, type, type1, cost);
    }
    @Override
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(
                new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString())
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString())
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString())
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost())
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage)
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration))
        );
        // Shows the full 70 ticks, duration included, with nothing subtracted.
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown))
        );
        list.add(
                new TextComponent(" ")
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Charge forward with your Power Axe dealing damage to enemies in your path.")
        );
        return list;
    }
    @Override
    public double getRange(LivingEntity entity)
    {
        return range;
    }
    @Override
    public boolean getRestrictiveState(LivingEntity livingEntity)
    {
        // True only while active, from tick 20 on, and while m_20096_ holds; by then the push
        // window (ticks 3-8) is over and most of the damage window (2-24) has passed.
        return this.isActive(livingEntity) && this.getCurrentTick(livingEntity) >= 20 && livingEntity.m_20096_();
    }
    @Override
    public void onActivate(Player player, Map<Integer, Boolean> memory) {
        // Without the axe in the m_21205_ slot, setAbility is never called, so no cost or cooldown
        // is handed to it.
        if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()) {
            LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.MASTODON_CHARGE);
        }
        else {
            // Only a ServerPlayer gets the message; any other Player instance ends the call
            // silently.
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), serverPlayer.m_142081_());
            }
        }
    }
    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SWING;
    }
    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player) {
            if (this.isActive(player)) {
                Vec3 dashVector = player.m_20154_();
                // 0.3 only when both m_20142_ and m_20096_ are false; every other combination uses
                // 0.2.
                double speed = (!player.m_20142_() && !player.m_20096_()) ? 0.3 : 0.2;
                // Leave flight mode while charging
                player.getCapability(LegendsPlayerProvider.CAPABILITY).ifPresent(cap -> {
                    // Runs on every active tick, so flight mode switched on mid-charge is turned
                    // off again on the next update.
                    ILegendsPlayer legendsPlayer = ((ILegendsPlayer) cap);
                    if (legendsPlayer.isInFlightMode()) {
                        legendsPlayer.setFlightMode(false);
                    }
                });
                // Both the lift and the push are skipped while isMovementImpaired reports true;
                // the damage sweep below still runs.
                if (!EntityHelper.isMovementImpaired(player)) {
                    // In ticks 0-2, m_6135_ is called on each tick where m_20096_ holds.
                    if (this.getCurrentTick(player) <= 2 && player.m_20096_()) {
                        player.m_6135_();
                    }
                    if (this.getCurrentTick(player) <= 8 && this.getCurrentTick(player) > 2) {
                        if (!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player)) {
                            // Each tick adds the scaled look components to the first and third
                            // values read from m_20184_ and sets the second to 0, so with speed
                            // 0.2 one tick adds 0.2 times each look component.
                            player.m_20334_(player.m_20184_().f_82479_ + dashVector.f_82479_ * speed, 0, player.m_20184_().f_82481_ + dashVector.f_82481_ * speed);
                        }
                    }
                }
                if (this.getCurrentTick(player) >= 2 && this.getCurrentTick(player) < 25) {
                    // The box is inflated by 3 when m_20096_ holds and by 2 otherwise; canHit
                    // below uses the same distance.
                    for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(player.m_20096_() ? this.getRange(player) : 2))) {
                        // Skips the user, any entity m_7307_ reports, and ArmorStands for which
                        // m_31677_ is true.
                        if (entity != player && !player.m_7307_(entity) && !(entity instanceof ArmorStand stand && stand.m_31677_()) && player.canHit(entity, player.m_20096_() ? this.getRange(player) : 2)) {
                            // The bonus needs CHARGED_AXE in use and the axe still held at the
                            // moment of the hit, so damage 15 becomes 20.
                            if (PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_AXE.get()) && player.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()) {
                                entity.m_6469_(LegendsDamageSource.causePiercingDamage(entity, player, 40, false, true), damage + 5);
                            }
                            else {
                                entity.m_6469_(LegendsDamageSource.causePiercingDamage(entity, player, 40, false, true), damage + 0);
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onJump(LivingEvent.LivingJumpEvent event) {
        super.onJump(event);
        if (this.isActive(event.getEntityLiving())) {
            // From tick 20 on, a jump is replaced with motion (0, -4, 0). This is the same tick at
            // which getRestrictiveState starts reporting true.
            if (this.getCurrentTick(event.getEntityLiving()) >= 20) {
                event.getEntityLiving().m_20334_(0, -4, 0);
            }
        }
    }
    @Override
    public void onFall(LivingFallEvent event) {
        super.onFall(event);
        if (this.isActive(event.getEntityLiving())) {
            // Plays at volume 0.4 on any fall while active, whatever the current tick.
            LegendsSounds.playSoundAtEntity(event.getEntityLiving(), LegendsSounds.SWING, 0.4f, 1f);
        }
    }

}
