/*
 * Renders the White Drago Morpher with one bone repositioned and one optionally hidden. The
 * renderer keeps the entity last given to setRenderedLivingEntity, and renderByItem publishes it
 * to a thread-local for exactly one render. The static nested model renderer has no link to the
 * outer instance, so it reads the entity through that thread-local. MorpherBase gets fixed
 * pose-stack adjustments around its own draw, and Band is dropped when shouldHideBand says so.
 */
package org.galnetor.powerrangers.client.renderers.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.utils.EntityHelper;

import java.util.UUID;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzLayerRenderer;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import mod.azure.azurelib.render.item.AzItemModelRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;
import mod.azure.azurelib.render.item.AzItemRendererPipeline;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.models.object.WhiteDragoMorpherModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Display renderer for the White Drago Morpher.
 * Scales and offsets the "MorpherBase" bone, and hides the "Band" bone
 * when the rendered entity has the MORPHED ability.
 */
public class WhiteDragoMorpherRenderer extends MorpherRenderer {
    /**
     * Holds a value only during a renderByItem call on the rendering thread and is empty at any
     * other time.
     */
    private static final ThreadLocal<LivingEntity> CURRENT_RENDERED_LIVING = new ThreadLocal<>();
    private LivingEntity renderedLivingEntity;

    public WhiteDragoMorpherRenderer() {
        super(AzItemRendererConfig.builder(WhiteDragoMorpherModel.model, WhiteDragoMorpherModel.texture)
                .setModelRenderer((pipeline, layerRenderer) -> new WhiteDragoMorpherModelRenderer(
                        (AzItemRendererPipeline) pipeline, layerRenderer))
                .build());
    }

    @Override
    public void setRenderedLivingEntity(@Nullable LivingEntity livingEntity) {
        // The entity stays in this field across renders until replaced. Passing null makes later
        // renders show the Band bone.
        this.renderedLivingEntity = livingEntity;
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext transformType, @NotNull PoseStack poseStack,
                             @NotNull MultiBufferSource source, int packedLight) {
        // Copying the field in at the start of each render is what lets the static shouldHideBand
        // see the entity for this render.
        CURRENT_RENDERED_LIVING.set(this.renderedLivingEntity);
        try {
            super.renderByItem(stack, transformType, poseStack, source, packedLight);
        } finally {
            // Clearing in finally means an exception from the base render cannot leave a stale
            // entity for later renders on this thread.
            CURRENT_RENDERED_LIVING.remove();
        }
    }

    private static boolean shouldHideBand() {
        LivingEntity livingEntity = CURRENT_RENDERED_LIVING.get();
        // With no entity set, the band is always shown. Otherwise it is hidden only when
        // EntityHelper reports the MORPHED ability.
        return livingEntity != null
                && EntityHelper.hasAbility(livingEntity, PowerRangerAbilities.MORPHED.get());
    }

    private static class WhiteDragoMorpherModelRenderer extends AzItemModelRenderer {
        private WhiteDragoMorpherModelRenderer(AzItemRendererPipeline itemRendererPipeline,
                                               AzLayerRenderer<UUID, ItemStack> layerRenderer) {
            super(itemRendererPipeline, layerRenderer);
        }

        @Override
        public void renderRecursively(AzRendererPipelineContext<UUID, ItemStack> context, AzBone bone,
                                      boolean isReRender) {
            if ("MorpherBase".equals(bone.getName())) {
                PoseStack poseStack = context.poseStack();
                // The pose-stack calls run around this bone's draw: m_85836_ first and m_85849_
                // last. Between them, m_85841_ is given 0.275 on every axis and then m_85837_ is
                // given 0.2, 1.1, 0.3.
                poseStack.m_85836_();
                poseStack.m_85841_(0.275f, 0.275f, 0.275f);
                poseStack.m_85837_(0.2, 1.1, 0.3);
                super.renderRecursively(context, bone, isReRender);
                poseStack.m_85849_();
                // Returning avoids drawing MorpherBase again through the final call below.
                return;
            }

            // Skipping the call leaves out the Band bone, and anything drawn beneath it, from this
            // render.
            if ("Band".equals(bone.getName()) && WhiteDragoMorpherRenderer.shouldHideBand()) {
                return;
            }

            super.renderRecursively(context, bone, isReRender);
        }
    }
}
