// Stand-in for Legends' IAnimatedAbility: an ability whose use is tied to a named player animation.
package com.tihyo.legends.abilities;

import net.minecraft.world.entity.player.Player;

public interface IAnimatedAbility {
    String getAnimationTag(Player player);
}
