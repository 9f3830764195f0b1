// Stand-in for AzureLib's GeoObjectRenderer: renders a free-standing animatable object; drawing does nothing.
package mod.azure.azurelib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import mod.azure.azurelib.cache.object.BakedGeoModel;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.model.GeoModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class GeoObjectRenderer<T extends GeoAnimatable> {
    protected final GeoModel<T> model;

    public GeoObjectRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    public long getInstanceId(T animatable) {
        return animatable.hashCode();
    }

    /** Draws the model again with the given render type; nothing is drawn. */
    public void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_85849_();
    }

    /** Evaluates the object's animation controllers; no vertices are produced. */
    public void render(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, RenderType renderType, VertexConsumer buffer, int packedLight) {
        poseStack.m_85836_();
        model.getBakedModel(model.getModelResource(animatable));
        // Controllers are always told the object is not moving, and the buffer source, render type
        // and buffer go unused; the library's render draws the model, while this only evaluates
        // its animations.
        model.handleAnimations(animatable, getInstanceId(animatable), false);
        poseStack.m_85849_();
    }
}
