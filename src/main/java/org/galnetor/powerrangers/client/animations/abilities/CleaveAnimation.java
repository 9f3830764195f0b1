/*
 * Lets an ability animation be created from just a caller-given name and category.
 */
package org.galnetor.powerrangers.client.animations.abilities;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 20 ticks long.
 */
public class CleaveAnimation extends LegendsLibraryAnimation {

    /**
     * Only the name and category vary; the length is the same for all instances.
     */
    public CleaveAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 20, category);
    }
}
