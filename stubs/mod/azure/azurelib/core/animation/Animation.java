// Stand-in for AzureLib's Animation: a named stage and how it loops.
package mod.azure.azurelib.core.animation;

public record Animation(String name, LoopType loopType) {
    public enum LoopType {
        DEFAULT, PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP
    }
}
