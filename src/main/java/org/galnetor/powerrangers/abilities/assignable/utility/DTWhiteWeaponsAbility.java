/*
 * Grants the Drago Sword. On activation the ability is recorded with the damage and cooldown
 * fields. Then, only when player.f_19853_.f_46443_ is false, both inventory lists are scanned for
 * the sword, and a new one goes into a free slot if none was found. getDescription builds the
 * tooltip lines, including the cost and the cooldown converted by BookOfLegends.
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

public class DTWhiteWeaponsAbility extends LegendsAssignableAbility {

    /**
     * damage feeds only setAbility, while cooldown feeds both setAbility and the tooltip, so
     * changing cooldown changes both together.
     */
    private float damage = 0;
    private int cooldown = 40;

    public DTWhiteWeaponsAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType)
    {
        super(name, category, type, executionType, 0);

    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY +this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Category: "+ ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Type: "+ ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Cost: "+ ChatFormatting.BLUE + this.getDefaultCost()));
        // Uses the same cooldown field passed to setAbility, formatted by
        // BookOfLegends.getTimeConverstion.
        list.add(new TextComponent(ChatFormatting.GRAY +"Cooldown: "+ ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY+"Right Click to Drago Blast, Shoot out a Blast from your drago sword. Right Click + Shift to Drago Parry, allowing you to absorb incoming attacks and projectiles, if you parry a projectile you send back a electrical blast at them."));

        return list;
    }

    public void onActivate(Player player, Map<Integer, Boolean> signals) {
        // setAbility runs before the side check, so the ability is recorded even when the item
        // grant below is skipped.
        LegendsAbilities.setAbility(player, this, 20, getDefaultCost(), damage, cooldown, 0.0f);
        if(player.f_19853_.f_46443_) return;
        boolean hasDragoSword = false;
        // Stacks in f_35974_ and the offhand stack count as already having the sword.
        for( ItemStack invSlot : Iterables.concat(player.m_150109_().f_35974_, player.m_150109_().f_35976_) )
        {
            // There is no break, so every stack is checked even after a match, though one match is
            // enough to set the flag.
            if(invSlot.m_41720_().equals(PowerRangerItems.DRAGO_SWORD.get()))
            {
                hasDragoSword=true;
            }
        }
        if(!hasDragoSword)
        {
            // A result of -1 from m_36062_ means no free slot: the player gets a red italic
            // message and nothing is added.
            int slot = player.m_150109_().m_36062_();
            if(slot==-1){
                player.m_5661_(new TextComponent("Need more inventory space.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                return;
            }
            // Puts a single new sword stack straight into the slot that was found.
            player.m_150109_().m_36040_(slot, new ItemStack(PowerRangerItems.DRAGO_SWORD.get()));
        }
    }
}
