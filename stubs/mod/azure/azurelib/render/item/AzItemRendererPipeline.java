// Stand-in for AzureLib's item renderer pipeline.
package mod.azure.azurelib.render.item;

import java.util.UUID;
import mod.azure.azurelib.render.AzLayerRenderer;
import mod.azure.azurelib.render.AzRendererPipeline;
import net.minecraft.world.item.ItemStack;

public class AzItemRendererPipeline extends AzRendererPipeline<UUID, ItemStack> {
    public AzItemRendererPipeline(AzItemRendererConfig config) {
        this.modelRenderer = config.createModelRenderer(this, new AzLayerRenderer<>());
    }
}
