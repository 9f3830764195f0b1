/*
 * Lets an ability animation be created from only a caller-given name and category.
 */
package org.galnetor.powerrangers.client.animations.abilities;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 32 ticks long.
 */
public class EnergySlashesAnimation extends LegendsLibraryAnimation {

    /**
     * 32 ticks is 1.6 seconds at 20 ticks a second, the same for every name.
     */
    public EnergySlashesAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 32, category);
    }
}
