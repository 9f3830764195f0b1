/*
 * A helmet ability that, only when getCooldown is zero, plays a sound and records itself. It
 * passes Short.MAX_VALUE as the third setAbility argument and the cooldown field (100) as the
 * cooldown. getDescription shows that same field through BookOfLegends, so the tooltip and the
 * applied cooldown come from one value.
 */
package org.galnetor.powerrangers.abilities.assignable.utility;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;

public class HelmetAbility extends LegendsAssignableAbility {

    private int cooldown = 100;

    public HelmetAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType)
    {
        super(name, category, type, executionType, 0);

    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY +this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Category: "+ ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Type: "+ ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Cost: "+ ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Cooldown: "+ ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY+ "Remove your helmet."));

        return list;
    }

    public void onActivate(Player player, Map<Integer, Boolean> signals) {
        // Pressing during the cooldown neither plays the sound nor calls setAbility again.
        if(getCooldown(player)==0) {
            // The pitch comes from Mth.m_144924_ applied to the world's f_46441_ with bounds 0.9f
            // and 1.1f, so it can differ on each use.
            LegendsSounds.playSoundAtEntity(player, SoundEvents.f_11677_, 1, Mth.m_144924_(player.f_19853_.f_46441_, 0.9f, 1.1f));
            LegendsAbilities.setAbility(player, this, Short.MAX_VALUE, getDefaultCost(), 0, cooldown, 0.0f);
        }
    }
}
