// Stand-in for Legends' AnimationHelper: plays, reads and stops a player's current animation, kept in the player's Legends data and advanced each tick.
package com.tihyo.legends.client.animation;

import com.tihyo.legends.data.player.LegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;

import net.minecraft.world.entity.player.Player;

public class AnimationHelper {
    public static void playAnimation(Player player, LegendsAnimation animation) {
        LegendsPlayerProvider.get(player).playAnimation(animation);
    }

    /** The extra value is the blend-in time the client animator uses; it has no game effect. */
    public static void playAnimation(Player player, LegendsAnimation animation, float blendTicks) {
        playAnimation(player, animation);
    }

    /** Plays the last animation again if it has already ended; a running one just carries on. */
    public static void resumeAnimation(Player player) {
        LegendsPlayer data = LegendsPlayerProvider.get(player);
        if (data.getAnimation() == null && data.getLastAnimation() != null) data.playAnimation(data.getLastAnimation());
    }

    public static void resetFramework(Player player) {
        LegendsPlayerProvider.get(player).stopAnimation();
    }

    public static boolean isInAnimation(Player player) {
        return LegendsPlayerProvider.get(player).getAnimation() != null;
    }

    /** The playing animation's id ("animation.player.<name>"), or "" when none plays. */
    public static String getActiveAnimation(Player player) {
        LegendsAnimation animation = LegendsPlayerProvider.get(player).getAnimation();
        return animation == null ? "" : animation.getAnimationId();
    }

    public static int getAnimationTick(Player player) {
        return LegendsPlayerProvider.get(player).getAnimationTick();
    }

    public static boolean isAiming(Player player) {
        LegendsAnimation animation = LegendsPlayerProvider.get(player).getAnimation();
        return animation == LegendsAnimations.AIM_LEFT_ARM || animation == LegendsAnimations.AIM_RIGHT_ARM;
    }
}
