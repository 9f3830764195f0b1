// Stand-in for Legends' AttributeHelper: an entity's Legends resources.
package com.tihyo.legends.utils;

import com.tihyo.legends.data.player.LegendsPlayerProvider;

import net.minecraft.world.entity.LivingEntity;

public class AttributeHelper {
    public static float getMana(LivingEntity entity) {
        return LegendsPlayerProvider.get(entity).getMana();
    }
}
