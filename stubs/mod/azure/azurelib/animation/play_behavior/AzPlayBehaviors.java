// Stand-in for AzureLib's built-in play behaviors.
package mod.azure.azurelib.animation.play_behavior;

public class AzPlayBehaviors {
    public static final AzPlayBehavior LOOP = new AzPlayBehavior("loop");
    public static final AzPlayBehavior PLAY_ONCE = new AzPlayBehavior("play_once");
}
