/*
 * Gives the player a Dragon Dagger item when the ability activates, and builds the ability's Book
 * of Legends text. onActivate first registers the ability with LegendsAbilities.setAbility. It
 * then continues only when player.f_19853_.f_46443_ is false, scans two inventory lists for the
 * dagger, and places a new one in the slot from m_36062_ if none is found. getDescription shows
 * the same cooldown field that onActivate passes on.
 */
package org.galnetor.powerrangers.abilities.assignable.utility;

import com.google.common.collect.Iterables;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.items.PowerRangerItems;

public class MMGreenWeaponsAbility extends LegendsAssignableAbility{
    private float damage = 0f;
    /**
     * Shared by getDescription, which formats it through BookOfLegends.getTimeConverstion, and by
     * onActivate, which hands it to setAbility, so one edit changes both.
     */
    private int cooldown = 20;
    public MMGreenWeaponsAbility(String name, MobEffectCategory mobEffectCategory, AbilityCategory type, AbilityType ability_type)
    {
        super(name, mobEffectCategory, type, ability_type, 0);
    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();

        list.add(new TextComponent(ChatFormatting.GRAY+ this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Category: "+ChatFormatting.BLUE+this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Type: "+ChatFormatting.BLUE+this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Cost: "+ChatFormatting.BLUE+this.getDefaultCost()));//Cost to use
        list.add(new TextComponent(ChatFormatting.GRAY+"Cooldown: "+ChatFormatting.BLUE+ BookOfLegends.getTimeConverstion(this.cooldown)));//Cooldown
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY+ "Equip your Dragon Dagger. §9Right-Click§7 with the Dragon Dagger to summon a Energy Orb and §9Shift + Right-Click§7 to Dagger Counter."));//Description

        return list;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> abilityKeyBinds) {
        // This call comes before the f_46443_ check, so the ability is registered in every case,
        // even when no item is given; the last argument is 0 here, where the red ability passes
        // its range.
        LegendsAbilities.setAbility(player, this, 40, this.getDefaultCost(), this.damage, this.cooldown, 0);
        if(player.f_19853_.f_46443_){return;}
        boolean has = false;
        int slot = 0;
        // Every stack in both lists is checked with no early exit, so one dagger or several
        // anywhere in them just leave has true.
        for(ItemStack i: Iterables.concat(player.m_150109_().f_35974_, player.m_150109_().f_35976_)){
            if(i.m_41720_().equals(PowerRangerItems.DRAGON_DAGGER_MM.get())){
                has = true;
            }
        }
        if(!has){
            slot = player.m_150109_().m_36062_();
            // A slot of -1 is read as a full inventory: the player gets a red italic notice and no
            // dagger, although setAbility has already run.
            if(slot==-1){
                player.m_5661_(new TextComponent("Need more inventory space.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                return;
            }
            player.m_150109_().m_36040_(slot, new ItemStack(PowerRangerItems.DRAGON_DAGGER_MM.get()));
        }
    }
}
