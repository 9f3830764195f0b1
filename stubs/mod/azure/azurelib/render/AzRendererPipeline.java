// Stand-in for AzureLib's renderer pipeline: the steps that take an animatable to its model renderer.
package mod.azure.azurelib.render;

public abstract class AzRendererPipeline<K, T> {
    protected AzModelRenderer<K, T> modelRenderer;

    public AzModelRenderer<K, T> modelRenderer() {
        return modelRenderer;
    }
}
