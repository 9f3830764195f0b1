// Stand-in for Legends' IOffhandAbility: an ability that animates the off hand while it runs.
package com.tihyo.legends.abilities.assignable;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.LivingEntity;

public interface IOffhandAbility {
    boolean isOffhandActive(LivingEntity entity);

    float getOffhandSwingProgress(AbstractClientPlayer player, float partialTicks);
}
