// Stand-in for Legends' LegendsAnimation: a named player animation with a length in ticks (0 = held until replaced or reset).
package com.tihyo.legends.client.animation;

import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

public class LegendsAnimation {
    private final String name;
    private final int length;

    /** The namespace names the pack's animation library and the category the animation layer; neither changes play. */
    public LegendsAnimation(String namespace, String name, int length, AnimationCategory category) {
        this.name = name;
        this.length = length;
    }

    public String getName() { return name; }
    public int getLength() { return length; }

    /** The id the animation framework reports while this animation plays. */
    public String getAnimationId() {
        return "animation.player." + name;
    }
}
