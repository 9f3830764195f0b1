// Stand-in for AzureLib's item model renderer.
package mod.azure.azurelib.render.item;

import java.util.UUID;
import mod.azure.azurelib.render.AzLayerRenderer;
import mod.azure.azurelib.render.AzModelRenderer;
import net.minecraft.world.item.ItemStack;

public class AzItemModelRenderer extends AzModelRenderer<UUID, ItemStack> {
    public AzItemModelRenderer(AzItemRendererPipeline itemRendererPipeline, AzLayerRenderer<UUID, ItemStack> layerRenderer) {
        super(itemRendererPipeline, layerRenderer);
    }
}
