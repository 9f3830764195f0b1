// Stand-in for Legends' IRestictiveAbility: an ability that, while its state says so, keeps its user from other abilities and items.
package com.tihyo.legends.abilities;

import net.minecraft.world.entity.LivingEntity;

public interface IRestictiveAbility {
    boolean getRestrictiveState(LivingEntity livingEntity);
}
