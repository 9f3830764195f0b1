/*
 * Raises the per-player damage of each active assignable ability, with a fixed cost of 5.
 * onActivate branches on getCooldown(player). At zero it registers itself through setAbility and
 * adds 1.0 to the damage of each active LegendsAssignableAbility. Otherwise it sets each one's
 * damage to the value reported by the ability that getAbilityFromID returns for its ID.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;

public class UnrelentingWillAbility extends LegendsAssignableAbility {
    public UnrelentingWillAbility(String name, MobEffectCategory effectType, AbilityCategory categoryType, AbilityType type) {
        // The cost is fixed at 5 rather than taken as a constructor argument.
        super(name, effectType, categoryType, type, 5);
    }

    @Override
    public List<Component> getDescription() {


        List<Component> list = new ArrayList<>();

        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Let your Resolve and Will as a Power Ranger Expand, as your Speed, Strength and Acrobatics increase."));
        return list;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> map) {
        if(this.getCooldown(player) == 0){
            // The duration is Short.MAX_VALUE (32767 ticks) and the cooldown 60. The damage and
            // range are 0, so this ability registers no damage or reach of its own.
            LegendsAbilities.setAbility(player, this, Short.MAX_VALUE, this.getDefaultCost(),0,60, 0);
            for (LegendsAbility ability: LegendsAbilities.getActiveAbilities(player).values()) {
                if (ability instanceof LegendsAssignableAbility) {
                    LegendsAssignableAbility a = (LegendsAssignableAbility)ability;
                    // Adds to the current per-player value, so each pass through this branch
                    // raises it again: 15 becomes 16, then 17.
                    a.setDamage(player, a.getDamage(player) + 1.0F, true);
                }
            }
        } else {
            for (LegendsAbility ability: LegendsAbilities.getActiveAbilities(player).values()) {
                if (ability instanceof LegendsAssignableAbility) {
                    LegendsAssignableAbility a = (LegendsAssignableAbility)ability;
                    // Copies the looked-up ability's getDamage(player) over the raised value in
                    // one step, rather than subtracting the bonuses one at a time.
                    LegendsAssignableAbility a2 = (LegendsAssignableAbility) LegendsAbilities.getAbilityFromID(player, a.getAbilityID());
                    a.setDamage(player, a2.getDamage(player), true);
                }
            }
        }
    }

}
