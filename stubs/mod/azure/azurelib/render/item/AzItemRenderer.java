// Stand-in for AzureLib's AzItemRenderer: an item-stack renderer built from a config; rendering animates and walks bones, drawing nothing.
package mod.azure.azurelib.render.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.UUID;
import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.cache.object.BakedGeoModel;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class AzItemRenderer extends BlockEntityWithoutLevelRenderer {
    protected final AzItemRendererConfig config;
    protected final AzItemRendererPipeline rendererPipeline;
    protected final AzAnimator<ItemStack> animator;
    private final GeoModel<?> configModel;

    public AzItemRenderer(AzItemRendererConfig config) {
        this.config = config;
        this.rendererPipeline = config == null ? null : new AzItemRendererPipeline(config);
        this.animator = config == null ? null : config.createAnimator();
        this.configModel = config == null ? null : new ConfigModel<>(config);
    }

    /** The model files this renderer draws. */
    public GeoModel<?> getGeoModel() {
        return configModel;
    }

    public void setRenderedLivingEntity(LivingEntity livingEntity) {
    }

    /**
     * Ignores the display context and buffer source and writes no vertices, unlike the library's
     * renderByItem, which draws the stack's model into the given buffers; here only the animator
     * runs and the bone tree is walked.
     */
    public void renderByItem(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource source, int packedLight) {
        if (config == null) return;
        if (animator != null) animator.animate(stack);
        AzRendererPipelineContext<UUID, ItemStack> context = new AzRendererPipelineContext<>(stack, poseStack, packedLight);
        poseStack.m_85836_();
        rendererPipeline.modelRenderer().render(context, getGeoModel().getBakedModel(config.modelLocation()), false);
        poseStack.m_85849_();
    }

    /** Draws the model again with the given render type; nothing is drawn. */
    public void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, Item animatable, RenderType renderType, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_85849_();
    }

    /** A model that reports a config's files whatever the animatable. */
    protected static class ConfigModel<T extends GeoAnimatable> extends GeoModel<T> {
        private final AzItemRendererConfig config;

        public ConfigModel(AzItemRendererConfig config) {
            this.config = config;
        }

        @Override
        public ResourceLocation getModelResource(T animatable) {
            return config.modelLocation();
        }

        @Override
        public ResourceLocation getTextureResource(T animatable) {
            return config.textureLocation();
        }

        @Override
        public ResourceLocation getAnimationResource(T animatable) {
            return config.modelLocation();
        }
    }
}
