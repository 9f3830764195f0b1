/*
 * Runs an axe cleave that starts only when the item read in onActivate is POWER_AXE_MM. onActivate
 * registers duration, cost, damage, cooldown and range with LegendsAbilities, plays the CLEAVE
 * animation and calls m_6674_ once. update then runs on living-update events and hits each
 * eligible living entity in a range-6 box on ticks 4 through 12. While CHARGED_AXE is also in use
 * and the axe is still held, each hit deals more damage, applies a higher effect level and causes
 * longer bleeding.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class CleaveAbility extends LegendsAssignableAbility {

    private int duration = 20;
    private int damage = 25;
    private int cooldown;
    private float range = 6.0F;

    public CleaveAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType, int cost) {
        super(name, category, type, executionType, cost);
        // Set from the duration field at construction: 20 + 80 = 100 ticks.
        this.cooldown = (duration + 80);
    }

    @Override
    public List<Component> getDescription(){
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        // Displays the full 100-tick cooldown, with the duration included rather than subtracted.
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Use your Power Axe to cleave through your enemies."));
        return list;
    }

    /**
     * Always returns SWING from LegendsSounds, whatever entity is passed in.
     */
    public SoundEvent getCastSound(LivingEntity player)
    {
        return LegendsSounds.SWING;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> activeMap) {
        // The held item is checked first, so without the axe nothing is registered and no
        // animation plays.
        if(player.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()){
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.CLEAVE);
            // m_6674_ runs once here at activation, not on each tick in update.
            player.m_6674_(InteractionHand.MAIN_HAND);
        }
        else{
            // The warning goes through m_5661_ with false to any Player, not only to a
            // ServerPlayer.
            player.m_5661_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), false);
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        // The base update always runs first, even for non-players or when the ability is inactive.
        super.update(event);
        if(event.getEntityLiving() instanceof Player){
            Player player = (Player)event.getEntityLiving();
            if(isActive(player)){
                // The window is inclusive at both ends: ticks 4 through 12, nine ticks in all. The
                // box is rescanned on each of them, so an entity that stays inside reaches m_6469_
                // once per tick.
                if(this.getCurrentTick(player) >= 4 && this.getCurrentTick(player) <= 12){
                    for (LivingEntity entityLiving : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(this.range))) {
                        // Applies the exclusions as a positive test. The target must not be the
                        // caster, m_7307_ must be false, it must not be an armor stand with
                        // m_31677_ true, canHit must pass at this range, and it must not be a
                        // tamable animal whose m_142480_ is the caster.
                        if(entityLiving != player && !player.m_7307_(entityLiving) && (!(entityLiving instanceof ArmorStand) || !((ArmorStand)entityLiving).m_31677_()) && player.canHit(entityLiving, this.range) && (!(entityLiving instanceof TamableAnimal) || ((TamableAnimal)entityLiving).m_142480_() != player)){

                            // The charged path needs CHARGED_AXE to be in use and POWER_AXE_MM to
                            // still be the held item on this tick. If either is missing, the hit
                            // falls back to the normal one.
                            if (PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_AXE.get()) && player.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()) {
                                // A charged hit deals damage + 5 = 30. The effect and bleeding
                                // follow only when m_6469_ returns true and the target's f_46443_
                                // flag is false.
                                if (entityLiving.m_6469_(LegendsDamageSource.causeSlashingDamage(entityLiving, player, 40, false, true), this.damage + 5) && !entityLiving.f_19853_.f_46443_) {
                                    // Applies f_19597_ for 40 ticks at level 4, against level 2 on
                                    // the normal path.
                                    LegendsAbilities.addEffect(entityLiving, MobEffects.f_19597_, 40, 4);
                                    if (EntityHelper.hasBlood(entityLiving)) {
                                        // Bleeding lasts 60 on the charged path, against 40 on the
                                        // normal one.
                                        EntityHelper.setBleeding(entityLiving, 60);
                                    }
                                }
                                continue;
                            } else if (entityLiving.m_6469_(LegendsDamageSource.causeSlashingDamage(entityLiving, player, 40, false, true), this.damage) && !entityLiving.f_19853_.f_46443_) {
                                LegendsAbilities.addEffect(entityLiving, MobEffects.f_19597_, 40, 2);
                                if (EntityHelper.hasBlood(entityLiving)) {
                                    EntityHelper.setBleeding(entityLiving, 40);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
