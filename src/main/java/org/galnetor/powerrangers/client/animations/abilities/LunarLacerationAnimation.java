/*
 * Lets an ability animation be created from only a caller-given name and category.
 */
package org.galnetor.powerrangers.client.animations.abilities;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 40 ticks long.
 */
public class LunarLacerationAnimation extends LegendsLibraryAnimation {

    /**
     * 40 ticks is two seconds at 20 ticks a second, for every name passed.
     */
    public LunarLacerationAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 40, category);
    }
}
