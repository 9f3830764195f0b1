// Stand-in for AzureLib's model renderer: walks the bone tree under the bone's transform; no vertices are produced.
package mod.azure.azurelib.render;

import mod.azure.azurelib.cache.object.BakedGeoModel;
import mod.azure.azurelib.model.AzBone;

public class AzModelRenderer<K, T> {
    public AzModelRenderer(AzRendererPipeline<K, T> rendererPipeline, AzLayerRenderer<K, T> layerRenderer) {
    }

    public void render(AzRendererPipelineContext<K, T> context, BakedGeoModel model, boolean isReRender) {
        for (AzBone bone : model.topLevelBones()) renderRecursively(context, bone, isReRender);
    }

    public void renderRecursively(AzRendererPipelineContext<K, T> context, AzBone bone, boolean isReRender) {
        context.poseStack().m_85836_();
        for (AzBone child : bone.getChildBones()) renderRecursively(context, child, isReRender);
        context.poseStack().m_85849_();
    }
}
