// Stand-in for Legends' player animator: only its animation categories are used.
package com.tihyo.legends.client.animation.util;

public class LegendsPlayerAnimator {
    public enum AnimationCategory {
        ABILITY
    }
}
