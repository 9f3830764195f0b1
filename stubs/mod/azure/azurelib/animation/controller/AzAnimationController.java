// Stand-in for AzureLib's AzAnimationController: a named controller of an animator and what it plays.
package mod.azure.azurelib.animation.controller;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehavior;

/**
 * Controllers come only from builder(...).build(); currentAnimation and playBehavior stay null
 * until setCurrent, which AzAnimator.animate calls with the last command sent.
 */
public class AzAnimationController<T> {
    private final AzAnimator<T> animator;
    private final String name;
    private String currentAnimation;
    private AzPlayBehavior playBehavior;

    private AzAnimationController(AzAnimator<T> animator, String name) {
        this.animator = animator;
        this.name = name;
    }

    public static <T> Builder<T> builder(AzAnimator<T> animator, String name) {
        return new Builder<>(animator, name);
    }

    public String name() {
        return name;
    }

    public String currentAnimation() {
        return currentAnimation;
    }

    public AzPlayBehavior playBehavior() {
        return playBehavior;
    }

    public void setCurrent(String animation, AzPlayBehavior behavior) {
        this.currentAnimation = animation;
        this.playBehavior = behavior;
    }

    public static class Builder<T> {
        private final AzAnimator<T> animator;
        private final String name;

        private Builder(AzAnimator<T> animator, String name) {
            this.animator = animator;
            this.name = name;
        }

        public AzAnimationController<T> build() {
            return new AzAnimationController<>(animator, name);
        }
    }
}
