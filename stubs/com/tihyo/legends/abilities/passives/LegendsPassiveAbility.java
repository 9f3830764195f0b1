// Stand-in for Legends' LegendsPassiveAbility: an ability held as an effect (granted by a suit at a level, or applied for a time).
package com.tihyo.legends.abilities.passives;

import com.tihyo.legends.abilities.LegendsAbility;

import net.minecraft.world.effect.MobEffectCategory;

public class LegendsPassiveAbility extends LegendsAbility {
    public LegendsPassiveAbility(String id, MobEffectCategory category) {
        super(id, category);
    }
}
