/*
 * Starts a disguise ability only when its cooldown is zero, passing Short.MAX_VALUE as the third
 * setAbility argument and 40 in the cooldown position. MORPHER_DISGUISE is returned as the cast
 * sound and is also played every time the ticks are reset. getDescription builds the tooltip from
 * the name, category, type and cost.
 */
package org.galnetor.powerrangers.abilities.assignable.utility;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class DisguiseMorpherAbility extends LegendsAssignableAbility {

    /**
     * Unlike the other abilities here, the cost comes from the caller and is passed to the parent
     * instead of a fixed 0.
     */
    public DisguiseMorpherAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType, int cost)
    {
        super(name, category, type, executionType, cost);

    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY +this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Category: "+ ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Type: "+ ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Cost: "+ ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(""+ChatFormatting.GRAY));

        return list;
    }

    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.MORPHER_DISGUISE;
    }

    public void onActivate(Player player, Map<Integer, Boolean> signals) {
        // A call while the cooldown is not zero does nothing. Otherwise 40 goes in the sixth
        // argument, the position the weapon abilities fill with their cooldown field.
        if(getCooldown(player)==0)
            LegendsAbilities.setAbility(player, this, Short.MAX_VALUE, getDefaultCost(), 0, 40, 0.0f);

    }

    @Override
    public void resetTicks(LivingEntity entity, boolean includeLongTerm)
    {
        // The parent reset runs first. The sound then plays on every reset, whether
        // includeLongTerm is true or false.
        super.resetTicks(entity, includeLongTerm);
        LegendsSounds.playSoundAtEntity(entity, PowerRangerSounds.MORPHER_DISGUISE, 1, 1);
    }
}
