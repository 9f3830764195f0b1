/*
 * Lets a pose animation be built from only a name and a category.
 */
package org.galnetor.powerrangers.client.animations.misc;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 40 ticks long.
 */
public class CounterPoseAnimation extends LegendsLibraryAnimation {

    /**
     * Every instance, whatever its name, shares this single tick length.
     */
    public CounterPoseAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 40, category);
    }
}
