/*
 * Implements an assignable ultimate ability that activates when SabaSwordItem.hasItem passes and
 * the player's mana exceeds the attribute cost. On activation it registers itself with
 * LegendsAbilities, plays the SABA_WAVE animation and calls blastActive on the main-hand sword.
 * While active, update waits for tick 5 on the server and then fires three SabaWaveEntity
 * projectiles fanned around the caster's m_146908_() value. Each wave is lowered to a floor found
 * by spawnWaveEntity's downward search. The ability counts as restrictive for exactly as long as
 * it is active.
 */
package org.galnetor.powerrangers.abilities.assignable.ultimate;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.AttributeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.SabaWaveEntity;
import org.galnetor.powerrangers.items.mighty_morphin.SabaSwordItem;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class SabaWaveAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    private int duration = 20;
    private int damage = 75;
    /**
     * 20 + 1200 = 1220 ticks is passed to setAbility; the description shows the literal 1200,
     * which equals this value minus duration.
     */
    private int cooldown = this.duration + 1200;

    public SabaWaveAbility(String id, MobEffectCategory type, AbilityCategory category, AbilityType executionType) {
        super(id, type, category, executionType,0);
    }

    public boolean getRestrictiveState(LivingEntity livingEntity) {
        return isActive(livingEntity);
    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent("" + ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE +  "+" + this.damage));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(1200)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Strike Saba on the ground, creating Waves of Light that strike enemies."));
        return list;    }

    public void onActivate(Player player, Map<Integer, Boolean> keys) {
        // Mana must strictly exceed the cost, so having exactly the cost fails and falls through
        // to the else branch.
        if(SabaSwordItem.hasItem(player) && AttributeHelper.getMana(player) > getAttributeCost(player)){
            // Passes 0.0F in the slot where other abilities pass their range.
            LegendsAbilities.setAbility(player, this,this.duration,getDefaultCost(), damage,cooldown, 0.0F);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.SABA_WAVE);
            ItemStack itemStack = player.m_21205_();
            ((SabaSwordItem) itemStack.m_41720_()).blastActive(player);
        }
        else if(player.f_19853_.f_46443_) {
            // Reached both when hasItem fails and when mana is too low, but only while
            // player.f_19853_.f_46443_ is true; the text is the same in either case.
            player.m_5661_(new TextComponent("Must have Saba equipped to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
        }
    }

    public SoundEvent getCastSound(LivingEntity player) {
        return LegendsSounds.SWING;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity livingEntity = event.getEntityLiving();

        if(isActive(livingEntity) && livingEntity instanceof Player player){
            Level level = player.f_19853_;

            // Spawn the waves on tick 5
            if(!level.f_46443_ && getCurrentTick(player) == 5){

                // Player position
                double px = player.m_20185_();
                double py = player.m_20186_();
                double pz = player.m_20189_();

                // Use a helper to spawn wave at yaw offset
                spawnWaveEntity(level, player, px, py, pz, 0);
                // The offsets -15, 0 and +15 spread the three waves over a 30-degree fan centred
                // on the caster's m_146908_() value.
                spawnWaveEntity(level, player, px, py, pz, -15);
                spawnWaveEntity(level, player, px, py, pz, 15);
                // The two sounds play at volumes 0.5 and 2.5, both at pitch 1.
                LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.SWORD_HIT,0.5f,1);
                LegendsSounds.playSoundAtEntity(player, LegendsSounds.SHOCKWAVE,2.5f,1);
            }
        }
    }

    /**
     * Builds one SabaWaveEntity at the caster's x and z, on a floor found by stepping down from
     * the caster's block. Its angle is the caster's m_146908_() plus yawOffset.
     */
    private void spawnWaveEntity(Level world, Player caster, double x, double y, double z, double yawOffset) {
        // Use player's facing angle as base

        BlockPos pos = new BlockPos(x,y,z);
        BlockPos ground = pos;
        // Steps down one block at a time while m_46859_ holds for the block below; the m_141937_()
        // bound stops the loop even over a column where m_46859_ holds all the way down.
        while (world.m_46859_(ground.m_7495_()) && ground.m_123342_() > world.m_141937_()) {
            ground = ground.m_7495_();
        }
        // Y directly above the first non-air block below the start
        double groundY = ground.m_123342_();

        // Spawn at the ground level
        SabaWaveEntity wave = new SabaWaveEntity(world, x, groundY, z,
                (float) (caster.m_146908_() + yawOffset),
                caster);

        // The wave only exists in the world once m_7967_ adds it; constructing it alone spawns
        // nothing.
        world.m_7967_(wave);

    }
}
