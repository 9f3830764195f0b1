/*
 * Hands out the Power Axe and a Blade Blaster. Activation records the ability with damage 0,
 * cooldown 20 and range 50. Then, only when player.f_19853_.f_46443_ is false, it scans the
 * inventory lists and inserts whichever weapon is missing, looking for a free slot separately for
 * each. This class does not override getDescription.
 */
package org.galnetor.powerrangers.abilities.assignable.utility;

import com.google.common.collect.Iterables;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.items.PowerRangerItems;

public class MMBlackWeaponsAbility extends LegendsAssignableAbility {
    /**
     * All three fields go directly into setAbility; none of them changes after construction.
     */
    private float damage = 0;
    private int cooldown = 20;
    private float range = 50.0f;

    public MMBlackWeaponsAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType)
    {
        super(name, category, type, executionType, 0);

    }


    public void onActivate(Player player, Map<Integer, Boolean> signals) {
        LegendsAbilities.setAbility(player, this, 40, getDefaultCost(), damage, cooldown, range);
        // Skips the inventory work when f_46443_ is true, after setAbility has already run.
        if(player.f_19853_.f_46443_) return;
        boolean hasPowerAxe = false;
        boolean hasBladeBlaster = false;
        // Either BLADE_BLASTER_MM or BLADE_BLASTER_BLADE_MM counts as having the blaster, so a
        // player holding the blade form is not given another one.
        for( ItemStack invSlot : Iterables.concat(player.m_150109_().f_35974_, player.m_150109_().f_35976_) )
        {
            if(invSlot.m_41720_().equals(PowerRangerItems.POWER_AXE_MM.get()))
            {
                hasPowerAxe=true;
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
        // The axe is handled first. If no slot is free for it, the method returns, so a missing
        // blaster is not granted on that call either.
        if(!hasPowerAxe)
        {
            int slot = player.m_150109_().m_36062_();
            if(slot==-1){
                player.m_5661_(new TextComponent("Need more inventory space.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                return;
            }
            player.m_150109_().m_36040_(slot, new ItemStack(PowerRangerItems.POWER_AXE_MM.get()));
        }
        if(!hasBladeBlaster)
        {
            // The free slot is looked up again because the axe may have just filled the one found
            // before. For example, with one empty slot and both weapons missing, the axe takes it,
            // this lookup gets -1, and only the message appears.
            int slot = player.m_150109_().m_36062_();
            if(slot==-1){
                player.m_5661_(new TextComponent("Need more inventory space.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
                return;
            }
            // Only the BLADE_BLASTER_MM form is ever created here, never the blade variant.
            player.m_150109_().m_36040_(slot, new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get()));
        }
    }


}
