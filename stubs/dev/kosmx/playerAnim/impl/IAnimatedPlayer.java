// Stand-in for playerAnimator's IAnimatedPlayer: a client player that carries an animation applier.
package dev.kosmx.playerAnim.impl;

import dev.kosmx.playerAnim.impl.animation.AnimationApplier;

public interface IAnimatedPlayer {
    AnimationApplier playerAnimator_getAnimation();
}
