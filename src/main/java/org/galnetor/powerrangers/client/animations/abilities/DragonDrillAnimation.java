/*
 * Binds an ability animation to one fixed length so callers pass only its name and category.
 */
package org.galnetor.powerrangers.client.animations.abilities;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 25 ticks long.
 */
public class DragonDrillAnimation extends LegendsLibraryAnimation {

    /**
     * At 25 ticks, this runs five ticks longer than the 20-tick abilities.
     */
    public DragonDrillAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 25, category);
    }
}
