// Stand-in for AzureLib's play behavior: how a commanded animation plays (once, looped, held).
package mod.azure.azurelib.animation.play_behavior;

public record AzPlayBehavior(String name) {
}
