/*
 * Hands out the Power Lance and a Blade Blaster, following the same pattern as the black weapons
 * ability. Activation records the ability with damage 0, cooldown 20 and range 50. Then, only when
 * player.f_19853_.f_46443_ is false, it scans the inventory lists and inserts each missing weapon
 * into its own free slot. getDescription shows the cooldown field through BookOfLegends and
 * explains the weapon controls.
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

public class MMBlueWeaponsAbility extends LegendsAssignableAbility {

    /**
     * All three fields go into setAbility, and cooldown also appears in the tooltip, so the
     * displayed and applied cooldown stay the same.
     */
    private float damage = 0;
    private int cooldown = 20;
    private float range = 50.0f;

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY +this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Category: "+ ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Type: "+ ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY +"Cost: "+ ChatFormatting.BLUE + this.getDefaultCost()));
        // Formats the same cooldown field that onActivate passes, through
        // BookOfLegends.getTimeConverstion.
        list.add(new TextComponent(ChatFormatting.GRAY +"Cooldown: "+ ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown)));
        list.add(new TextComponent(" "));
        // Each ChatFormatting code is placed just before the text it colors, BLUE for the inputs
        // and GRAY for the rest, so moving a fragment changes its color.
        list.add(new TextComponent(ChatFormatting.GRAY+ "Equip your Power Lance and Blade Blaster. "+ ChatFormatting.BLUE + "Right-Click"+ChatFormatting.GRAY+" with the Power Lance to Throw and "+ChatFormatting.BLUE+"Shift + Right-Click"+ChatFormatting.GRAY+" to Split. For the Blade Blaster, "+ChatFormatting.BLUE+"Shift + Right-Click"+ChatFormatting.GRAY+" to change Mode."));

        return list;
    }

    public MMBlueWeaponsAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType)
    {
        super(name, category, type, executionType, 0);

    }


    public void onActivate(Player player, Map<Integer, Boolean> signals) {
        // setAbility runs first, on both values of f_46443_, so the ability is recorded even when
        // no items are handed out.
        LegendsAbilities.setAbility(player, this, 40, getDefaultCost(), damage, cooldown, range);
        if(player.f_19853_.f_46443_) return;
        boolean hasPowerLance = false;
        boolean hasBladeBlaster = false;
        // Both lists are scanned to the end with no break, and each stack can set at most one of
        // the two flags.
        for( ItemStack invSlot : Iterables.concat(player.m_150109_().f_35974_, player.m_150109_().f_35976_) )
        {
            if(invSlot.m_41720_().equals(PowerRangerItems.POWER_LANCE_MM.get()))
            {
                hasPowerLance=true;
            }
            else if(invSlot.m_41720_().equals(PowerRangerItems.BLADE_BLASTER_MM.get()))
            {
                hasBladeBlaster=true;
            }
            else if(invSlot.m_41720_().equals(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get()))
            {
                hasBladeBlaster=true;
            }
        }
        // The lance is checked first. If it needs a slot and none is free, the method returns
        // before the blaster check, so at most the message appears on that call.
        if(!hasPowerLance)
        {
            int slot = player.m_150109_().m_36062_();
            if(slot==-1){
                player.m_5661_(new TextComponent("Need more inventory space.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                return;
            }
            player.m_150109_().m_36040_(slot, new ItemStack(PowerRangerItems.POWER_LANCE_MM.get()));
        }
        if(!hasBladeBlaster)
        {
            // Looks up a slot again, because inserting the lance may have used the last free one,
            // in which case this returns -1 and the message is shown instead of a blaster.
            int slot = player.m_150109_().m_36062_();
            if(slot==-1){
                player.m_5661_(new TextComponent("Need more inventory space.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                return;
            }
            // Always creates the BLADE_BLASTER_MM item, never the blade variant that the scan also
            // accepts.
            player.m_150109_().m_36040_(slot, new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get()));
        }
    }

}
