/*
 * Lets an ability animation be built from only a name and a category.
 */
package org.galnetor.powerrangers.client.animations.abilities;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 100 ticks long.
 */
public class DragonFluteAnimation extends LegendsLibraryAnimation {

    /**
     * At 20 ticks a second, 100 ticks is five seconds, for every name passed.
     */
    public DragonFluteAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 100, category);
    }
}
