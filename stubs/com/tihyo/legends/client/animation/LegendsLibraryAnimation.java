// Stand-in for Legends' LegendsLibraryAnimation: an animation loaded from a pack's animation library.
package com.tihyo.legends.client.animation;

import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

public class LegendsLibraryAnimation extends LegendsAnimation {
    public LegendsLibraryAnimation(String namespace, String name, int length, AnimationCategory category) {
        super(namespace, name, length, category);
    }
}
