// Stand-in for AzureLib's GeoEntityRenderer: an entity renderer driven by a GeoModel; drawing does nothing.
package mod.azure.azurelib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import mod.azure.azurelib.cache.object.BakedGeoModel;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.model.GeoModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return model.getTextureResource(animatable);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(entity));
        RenderType renderType = RenderType.m_110473_(m_5478_(entity));
        VertexConsumer consumer = buffer.m_6299_(renderType);
        poseStack.m_85836_();
        preRender(poseStack, entity, baked, buffer, consumer, false, partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        scaleModelForRender(1.0F, 1.0F, poseStack, entity, baked, false, partialTick, packedLight, OverlayTexture.f_118083_);
        actuallyRender(poseStack, entity, baked, renderType, buffer, consumer, false, partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, T animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        if (widthScale != 1.0F || heightScale != 1.0F) poseStack.m_85841_(widthScale, heightScale, widthScale);
    }

    /** Evaluates the animation controllers (not on a re-render); no vertices are produced. */
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (isReRender) return;
        Vec3 motion = animatable.m_20184_();
        // Moving here rests only on squared horizontal speed above 1.0E-6 (x of 0.002 gives
        // 4.0E-6, moving; 0.0005 gives 2.5E-7, still); AzureLib's test also looks at limb swing.
        boolean moving = motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ > 1.0E-6;
        this.model.handleAnimations(animatable, animatable.m_142049_(), moving);
    }
}
