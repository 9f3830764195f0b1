/*
 * Applies MobEffects.f_19609_ for a fixed number of ticks on activation and ends it early when the
 * player sets f_20911_ or uses another ability. Overriding resetTicks means any tick reset also
 * clears the effect.
 */
package org.galnetor.powerrangers.abilities.assignable.utility;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.util.PowerRangersPlayerHelper;

public class RangerCamouflageAbility extends LegendsAssignableAbility {
	
	private int duration = 100;
	/**
	 * Worked out once from duration's starting value: 100 + 200 = 300.
	 */
	private int cooldown = duration + 200;

	public RangerCamouflageAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType,
			int cost) {
		super(name, category, type, executionType, cost);
	}
	
	@Override
    public List<Component> getDescription() {
		List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        // Subtracting duration makes the description list 200 ticks, while setAbility receives
        // 300.
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown - duration)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Shroud yourself. You will be invisible to all players and mobs. Attacking will break the effect."));
        return list;
    }

	@Override
	public void onActivate(Player player, Map<Integer, Boolean> keys) {
		LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), 0, cooldown, 0);
        // The effect lasts as long as the ability run, with amplifier 10.
        LegendsAbilities.addEffect(player, MobEffects.f_19609_, duration, 10);
	}
	
	@Override
    public void resetTicks(LivingEntity entity, boolean locked) {
        super.resetTicks(entity, locked);
        entity.m_21195_(MobEffects.f_19609_);
    }
	
	@Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player) {
            // While the ability is active, this is checked every tick. Either f_20911_ or
            // hasAbilityInUseBesidesCamouflage cancels the effect and resets with true.
            if (isActive(player) && (player.f_20911_ || PowerRangersPlayerHelper.hasAbilityInUseBesidesCamouflage(player))) {
            	player.m_21195_(MobEffects.f_19609_);
                resetTicks(player, true);
            }
        }
    }

}
