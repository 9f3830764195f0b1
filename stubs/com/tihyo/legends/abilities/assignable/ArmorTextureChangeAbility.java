// Stand-in for Legends' ArmorTextureChangeAbility: an assignable ability that swaps the worn suit's texture while active.
package com.tihyo.legends.abilities.assignable;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.armors.LegendsSuit;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;

public abstract class ArmorTextureChangeAbility extends LegendsAssignableAbility {
    public ArmorTextureChangeAbility(String name, MobEffectCategory category, AbilityCategory categoryType, AbilityType type, int defaultCost) {
        super(name, category, categoryType, type, defaultCost);
    }

    public abstract String getModelTexture(Entity entity, EquipmentSlot slot, LegendsSuit suit);
}
