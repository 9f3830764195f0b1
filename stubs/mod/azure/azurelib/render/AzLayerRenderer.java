// Stand-in for AzureLib's layer renderer: extra layers drawn with the model (none are drawn here).
package mod.azure.azurelib.render;

public class AzLayerRenderer<K, T> {
}
