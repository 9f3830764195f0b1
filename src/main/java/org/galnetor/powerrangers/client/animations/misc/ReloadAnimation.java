/*
 * Lets a player animation be built from only a name and a category.
 */
package org.galnetor.powerrangers.client.animations.misc;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 35 ticks long.
 */
public class ReloadAnimation extends LegendsLibraryAnimation {

    /**
     * 35 ticks is 1.75 seconds at 20 ticks a second, for every name.
     */
    public ReloadAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 35, category);
    }
}
