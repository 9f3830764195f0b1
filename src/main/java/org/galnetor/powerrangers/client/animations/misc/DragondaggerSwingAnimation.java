/*
 * Lets a swing animation be created from only a caller-given name and category.
 */
package org.galnetor.powerrangers.client.animations.misc;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 10 ticks long.
 */
public class DragondaggerSwingAnimation extends LegendsLibraryAnimation {

    /**
     * 10 ticks is half a second at 20 ticks a second, for every name passed.
     */
    public DragondaggerSwingAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 10, category);
    }
}
