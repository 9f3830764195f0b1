/*
 * Lets a player animation be built from only a name and a category.
 */
package org.galnetor.powerrangers.client.animations.misc;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 60 ticks long.
 */
public class MorphAnimation extends LegendsLibraryAnimation {

    /**
     * 60 ticks is three seconds at 20 ticks a second, for every name.
     */
    public MorphAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 60, category);
    }
}
