// Stand-in for AzureLib's RawAnimation: an ordered list of animation stages.
package mod.azure.azurelib.core.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stages keep only a name and loop type; AzureLib's RawAnimation can also hold wait stages.
 */
public final class RawAnimation {
    private final List<Animation> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation then(String name, Animation.LoopType loopType) {
        stages.add(new Animation(name, loopType));
        return this;
    }

    public RawAnimation thenPlay(String name) {
        return then(name, Animation.LoopType.DEFAULT);
    }

    public RawAnimation thenLoop(String name) {
        return then(name, Animation.LoopType.LOOP);
    }

    public RawAnimation thenPlayAndHold(String name) {
        return then(name, Animation.LoopType.HOLD_ON_LAST_FRAME);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RawAnimation other && stages.equals(other.stages);
    }

    @Override
    public int hashCode() {
        return stages.hashCode();
    }

    @Override
    public String toString() {
        return "RawAnimation" + stages;
    }
}
