// Stand-in for Legends' animation table: every known animation by name, and Legends' own animations.
package com.tihyo.legends.client.animation;

import com.tihyo.legends.client.animation.util.LegendsPlayerAnimator.AnimationCategory;

import java.util.LinkedHashMap;
import java.util.Map;

public class LegendsAnimations {
    public static final Map<String, LegendsAnimation> ANIMATIONS = new LinkedHashMap<>();

    public static final LegendsLibraryAnimation AIM_LEFT_ARM = add(new LegendsLibraryAnimation("legendsmod", "aim_left_arm", 0, AnimationCategory.ABILITY));
    public static final LegendsLibraryAnimation AIM_RIGHT_ARM = add(new LegendsLibraryAnimation("legendsmod", "aim_right_arm", 0, AnimationCategory.ABILITY));
    public static final LegendsLibraryAnimation PRONE = add(new LegendsLibraryAnimation("legendsmod", "prone", 40, AnimationCategory.ABILITY));
    public static final LegendsLibraryAnimation SONICPUNCH_RIGHT = add(new LegendsLibraryAnimation("legendsmod", "sonicpunch_right", 10, AnimationCategory.ABILITY));
    public static final LegendsLibraryAnimation ROLL = add(new LegendsLibraryAnimation("legendsmod", "roll", 10, AnimationCategory.ABILITY));
    public static final LegendsLibraryAnimation SPIN_KICK = add(new LegendsLibraryAnimation("legendsmod", "flying_spin_kick", 15, AnimationCategory.ABILITY));
    public static final LegendsLibraryAnimation SWEEP_KICK = add(new LegendsLibraryAnimation("legendsmod", "sweep_kick", 12, AnimationCategory.ABILITY));

    private static LegendsLibraryAnimation add(LegendsLibraryAnimation animation) {
        ANIMATIONS.put(animation.getName(), animation);
        return animation;
    }
}
