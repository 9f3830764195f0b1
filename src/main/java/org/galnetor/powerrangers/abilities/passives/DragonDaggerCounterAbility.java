/*
 * A passive that adds nothing to its parent except turning its icon on, unlike the passives beside
 * it, which return false.
 */
package org.galnetor.powerrangers.abilities.passives;

import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;

import net.minecraft.world.effect.MobEffectCategory;

public class DragonDaggerCounterAbility extends LegendsPassiveAbility
{
    public DragonDaggerCounterAbility(String id, MobEffectCategory category) {
        super(id, category);
    }

    public boolean shouldRenderIcon() {
        return true;
    }
}
