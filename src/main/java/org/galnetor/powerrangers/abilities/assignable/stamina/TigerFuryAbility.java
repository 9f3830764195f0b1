/*
 * Implements a sword flurry that can only start while the m_21205_ item is
 * PowerRangerItems.SABA_SWORD, after which onActivate registers it through
 * LegendsAbilities.setAbility. While it is active, update ramps a reach distance over the first
 * ten ticks and stores it with setDistance. It also plays alternating sounds and, where f_46443_
 * is false, damages eligible entities in a box built from the view vector scaled by that distance.
 * Late in the move, hits also launch targets upward. On the client, setupAnimation overrides arm
 * rotations on a 24-tick cycle while the ability is active and f_20911_ is set.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.events.SetupAnimationEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sekclib.util.PlayerUtil;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class TigerFuryAbility extends LegendsAssignableAbility {
    /**
     * Assigned in the constructor as duration + 160 = 200 ticks; the description shows 200 - 40 =
     * 160.
     */
    private int cooldown;
    private int duration = 40;
    private int damage = 15;
    /**
     * Passed to setAbility, and read directly by the canHit check in update, whereas the reach
     * ramp uses getRange(player).
     */
    private float range = 5;

    public TigerFuryAbility(String name, MobEffectCategory effectType, AbilityCategory categoryType, AbilityType type, int defaultCost) {
        super(name, effectType, categoryType, type, defaultCost);
        this.cooldown = duration + 160;
    }

    @Override
    public List<Component> getDescription() {

        List<Component> list = new ArrayList<>();

        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent( ChatFormatting.GRAY + ""));
        return list;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> map) {
        // Only the m_21205_ item is checked. Otherwise the warning goes only to ServerPlayer
        // instances and nothing is registered, so update never becomes active.
        if(player.m_21205_().m_41720_() != PowerRangerItems.SABA_SWORD.get()){
            if(player instanceof ServerPlayer){
                ((ServerPlayer) player).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.ITALIC}), ((ServerPlayer) player).m_142081_());
            }
        } else {
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
        }
    }


    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);

        if(event.getEntityLiving() instanceof Player){
            Player player = (Player)event.getEntityLiving();
            if(isActive(player)) {
                // Below tick 10, reach is (tick - 1) × range / 10, clamped to [0, range]. With
                // getRange returning 5: tick 0 gives -0.5, clamped to 0; tick 4 gives 1.5; tick 9
                // gives 4.0. From tick 10 on it is the full 5.
                double distance = getCurrentTick(player) < 10 ? Mth.m_14008_((getCurrentTick(player) - 1) * (getRange(player) / 10D), 0, getRange(player)) : getRange(player);
                // Stored for the player on every active tick, so the stored value follows the
                // ramp.
                this.setDistance(player, distance, false);
                // SWORD_HIT plays on multiples of 5 and f_12313_ on multiples of 6, so on tick 30
                // both play in the same tick.
                if(getCurrentTick(player) % 5 == 0)
                    LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.SWORD_HIT, 1.5f, 1.0f);
                if(getCurrentTick(player) % 6 == 0)
                    LegendsSounds.playSoundAtEntity(player, SoundEvents.f_12313_, 1.5f, 1.0f);


                Vec3 view = player.m_20252_(1.0f);

                // Hit detection runs only where f_46443_ is false, unlike the sounds above, which
                // play regardless.
                if(!player.f_19853_.f_46443_){
                    // Built from m_142469_ passed through m_82369_ with the view vector scaled by
                    // distance on each axis. That vector is zero at the start of the ramp and
                    // longest from tick 10.
                    AABB box = player.m_142469_().m_82369_(view.m_82542_(distance, distance, distance));
                    List<LivingEntity> hits = player.f_19853_.m_45976_(LivingEntity.class, box);
                    for(LivingEntity e : hits){
                        if(e != player) {
                            if ((!player.m_7307_(e) && !(e instanceof ArmorStand && ((ArmorStand)e).m_31677_()))) {
                                // Uses the range field directly, not getRange(player) as the ramp
                                // above does.
                                if(player.canHit(e, range)){

                                    // Tried for each target on every active tick with the damage
                                    // field (15); the effects and the launch follow only when
                                    // m_6469_ returns true.
                                    if(e.m_6469_(LegendsDamageSource.causeSlashingDamage(e, player, 40, false, false), damage)){
                                        if (!e.f_19853_.f_46443_) {
                                            LegendsAbilities.addEffect(e, MobEffects.f_19597_, 40, 2);
                                            LegendsAbilities.addEffect(e, MobEffects.f_19613_, 40, 2);
                                        }

                                        // From tick 31 on, each successful hit also sets the
                                        // target's velocity to (0, 1, 0) through
                                        // PlayerUtil.setVelocity with true.
                                        if(getCurrentTick(player) > 30) {
                                            PlayerUtil.setVelocity(e, 0, 1D, 0, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

   /**
    * Client-only; returns early unless the ability is active for the player and f_20911_ is true.
    */
   @OnlyIn(Dist.CLIENT)
   @Override
    public void setupAnimation(SetupAnimationEvent event) {
        super.setupAnimation(event);

        Player player = event.getPlayer();
        if(!isActive(player)) return;
        PlayerModel<?> model = event.getPlayerModel();
        if(!player.f_20911_) return;
        // The two branches mirror each other: m_5737_ being HumanoidArm.LEFT decides which of
        // f_102811_ and f_102812_ is posed from the other.
        if(player.m_5737_() == HumanoidArm.LEFT){
            // The phase is f_19797_ % 24. Phases 2 to 17 take this pose, for example f_19797_ =
            // 110 gives phase 14. Phases 0, 1 and 18 to 23 leave the model as it is.
            if(player.f_19797_ % 24 > 1 && player.f_19797_ % 24 < 18) {
                model.f_102811_.f_104203_ = model.f_102812_.f_104203_ - 0.4F;
                model.f_102811_.f_104204_ = -model.f_102812_.f_104204_ + 0.2F;
                model.f_102811_.f_104205_ = -model.f_102812_.f_104205_;
            }

            // Phases 3 to 7 also match the range above, so this block overwrites that pose, using
            // -0.3 instead of -0.4 (f_19797_ = 100 gives phase 4). The copy from f_102812_ must
            // come before f_102812_ is reset, or it would read the reset values.
            if(player.f_19797_ % 24 > 2 && player.f_19797_ % 24 < 8) {
                model.f_102811_.f_104203_ = model.f_102812_.f_104203_ - 0.3F;
                model.f_102811_.f_104204_ = -model.f_102812_.f_104204_ + 0.2F;
                model.f_102811_.f_104205_ = -model.f_102812_.f_104205_;
                model.f_102812_.f_104203_ = -0.3F;
                model.f_102812_.f_104204_ = 0;
                model.f_102812_.f_104205_ = 0;
            }
        } else {
            if(player.f_19797_ % 24 > 1 && player.f_19797_ % 24 < 18) {
                model.f_102812_.f_104203_ = model.f_102811_.f_104203_ - 0.4F;
                model.f_102812_.f_104204_ = -model.f_102811_.f_104204_ + 0.2F;
                model.f_102812_.f_104205_ = -model.f_102811_.f_104205_;
            }

            // Same ordering rule as the left-hand branch: f_102811_ is read before it is reset.
            if(player.f_19797_ % 24 > 2 && player.f_19797_ % 24 < 8) {
                model.f_102812_.f_104203_ = model.f_102811_.f_104203_ - 0.3F;
                model.f_102812_.f_104204_ = -model.f_102811_.f_104204_ + 0.2F;
                model.f_102812_.f_104205_ = -model.f_102811_.f_104205_;
                model.f_102811_.f_104203_ = -0.3F;
                model.f_102811_.f_104204_ = 0;
                model.f_102811_.f_104205_ = 0;
            }
        }

    }
}
