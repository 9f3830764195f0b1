/*
 * Lets an ability animation be created from only a caller-given name and category.
 */
package org.galnetor.powerrangers.client.animations.abilities;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 50 ticks long.
 */
public class RangerTakedownAnimation extends LegendsLibraryAnimation {

    /**
     * 50 ticks is two and a half seconds at 20 ticks a second, for every name.
     */
    public RangerTakedownAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 50, category);
    }
}
