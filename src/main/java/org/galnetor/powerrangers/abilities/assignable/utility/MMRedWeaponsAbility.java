/*
 * Gives the player a Power Sword and a Blade Blaster when the ability activates, and builds the
 * ability's Book of Legends text. onActivate registers the ability with
 * LegendsAbilities.setAbility, including a range. It then continues only when
 * player.f_19853_.f_46443_ is false, scans two inventory lists, and adds each missing item to the
 * next slot from m_36062_. The sword is handled first, so its outcome decides whether the blaster
 * check is reached.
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

public class MMRedWeaponsAbility extends LegendsAssignableAbility{
    private float damage = 0f;
    private int cooldown = 20;
    /**
     * Passed as the final setAbility argument, in the place where the green and white abilities
     * pass 0; it does not appear in the description.
     */
    private float range=50f;
    public MMRedWeaponsAbility(String name, MobEffectCategory mobEffectCategory, AbilityCategory type, AbilityType ability_type)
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
        list.add(new TextComponent(ChatFormatting.GRAY+ "Equip your Power Sword and Blade Blaster. §9Right-Click§7 with the Power Sword to Slice(Max Damage 25, 30 with Charged Sword) and §9Shift + Right-Click§7 to Sword Counter. For the Blade Blaster, §9Shift + Right-Click§7 to change Mode."));//Description

        return list;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> abilityKeyBinds) {
        LegendsAbilities.setAbility(player, this, 40, this.getDefaultCost(), this.damage, this.cooldown, this.range);
        if(player.f_19853_.f_46443_){return;}
        boolean gunCheck = false;
        boolean has = false;
        int slot = 0;
        // One pass sets has for the sword and gunCheck for either blaster form, so a player
        // holding only BLADE_BLASTER_BLADE_MM counts as already having the blaster and gets no
        // BLADE_BLASTER_MM.
        for(ItemStack i: Iterables.concat(player.m_150109_().f_35974_, player.m_150109_().f_35976_)){
            if(i.m_41720_().equals(PowerRangerItems.POWER_SWORD_MM.get())){
                has = true;
            }
            else if(i.m_41720_().equals(PowerRangerItems.BLADE_BLASTER_MM.get())){
                gunCheck = true;
            }
            else if(i.m_41720_().equals(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get())){
                gunCheck = true;
            }
        }
        if(!has){
            slot = player.m_150109_().m_36062_();
            // A full inventory here returns before the blaster check, so neither item is added.
            if(slot==-1){
                player.m_5661_(new TextComponent("Need more inventory space.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                return;
            }
            player.m_150109_().m_36040_(slot, new ItemStack(PowerRangerItems.POWER_SWORD_MM.get()));
        }
        if(!gunCheck){
            // The free slot is looked up again because the sword may have just filled the earlier
            // one; with one empty slot and both items missing, the sword takes it, this lookup
            // yields -1, and the player gets the notice without a blaster.
            slot = player.m_150109_().m_36062_();
            if(slot==-1){
                player.m_5661_(new TextComponent("Need more inventory space.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                return;
            }
            player.m_150109_().m_36040_(slot, new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get()));
        }
    }
}
