/*
 * Lets an ability animation be created from only a caller-given name and category.
 */
package org.galnetor.powerrangers.client.animations.abilities;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

/**
 * Player animation in the "powerrangers" namespace, 30 ticks long.
 */
public class MastodonChargeAnimation extends LegendsLibraryAnimation {

    /**
     * 30 ticks is a second and a half at 20 ticks a second, for every name.
     */
    public MastodonChargeAnimation(String name, AnimationCategory category) {
        super("powerrangers", name, 30, category);
    }
}
