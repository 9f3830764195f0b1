// Stand-in for AzureLib's item renderer config: model and texture files, animator and model renderer factories.
package mod.azure.azurelib.render.item;

import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.render.AzLayerRenderer;
import mod.azure.azurelib.render.AzModelRenderer;
import mod.azure.azurelib.render.AzRendererPipeline;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class AzItemRendererConfig {
    private final ResourceLocation modelLocation;
    private final ResourceLocation textureLocation;
    private final Supplier<? extends AzAnimator<ItemStack>> animatorProvider;
    private final BiFunction<AzRendererPipeline<UUID, ItemStack>, AzLayerRenderer<UUID, ItemStack>, AzModelRenderer<UUID, ItemStack>> modelRendererFactory;

    private AzItemRendererConfig(Builder builder) {
        this.modelLocation = builder.modelLocation;
        this.textureLocation = builder.textureLocation;
        this.animatorProvider = builder.animatorProvider;
        this.modelRendererFactory = builder.modelRendererFactory;
    }

    public static Builder builder(ResourceLocation modelLocation, ResourceLocation textureLocation) {
        return new Builder(modelLocation, textureLocation);
    }

    public ResourceLocation modelLocation() {
        return modelLocation;
    }

    public ResourceLocation textureLocation() {
        return textureLocation;
    }

    /** A new animator, or null when none is configured. */
    public AzAnimator<ItemStack> createAnimator() {
        return animatorProvider == null ? null : animatorProvider.get();
    }

    public AzModelRenderer<UUID, ItemStack> createModelRenderer(AzRendererPipeline<UUID, ItemStack> pipeline, AzLayerRenderer<UUID, ItemStack> layerRenderer) {
        return modelRendererFactory.apply(pipeline, layerRenderer);
    }

    public static class Builder {
        private final ResourceLocation modelLocation;
        private final ResourceLocation textureLocation;
        private Supplier<? extends AzAnimator<ItemStack>> animatorProvider;
        private BiFunction<AzRendererPipeline<UUID, ItemStack>, AzLayerRenderer<UUID, ItemStack>, AzModelRenderer<UUID, ItemStack>> modelRendererFactory = AzModelRenderer::new;

        private Builder(ResourceLocation modelLocation, ResourceLocation textureLocation) {
            this.modelLocation = modelLocation;
            this.textureLocation = textureLocation;
        }

        public Builder setAnimatorProvider(Supplier<? extends AzAnimator<ItemStack>> animatorProvider) {
            this.animatorProvider = animatorProvider;
            return this;
        }

        public Builder setModelRenderer(BiFunction<AzRendererPipeline<UUID, ItemStack>, AzLayerRenderer<UUID, ItemStack>, AzModelRenderer<UUID, ItemStack>> modelRendererFactory) {
            this.modelRendererFactory = modelRendererFactory;
            return this;
        }

        public AzItemRendererConfig build() {
            return new AzItemRendererConfig(this);
        }
    }
}
