// Stand-in for AzureLib's PlayState: whether a controller keeps playing.
package mod.azure.azurelib.core.object;

public enum PlayState {
    CONTINUE, STOP
}
