// Stand-in for playerAnimator's AnimationApplier: applies a running keyframe animation to model parts (none run here).
package dev.kosmx.playerAnim.impl.animation;

import net.minecraft.client.model.geom.ModelPart;

public class AnimationApplier {
    public void updatePart(String partName, ModelPart part) {
    }
}
