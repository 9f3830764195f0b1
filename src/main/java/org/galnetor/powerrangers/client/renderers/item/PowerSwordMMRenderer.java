/*
 * Renders the Power Sword through a nested model renderer that recolours blade bones. For each
 * bone it checks the name against a fixed set and the stack's m_41793_ result. Only when both hold
 * does it draw that bone in pure red with the full-bright light value, then put the earlier colour
 * and light back.
 */
package org.galnetor.powerrangers.client.renderers.item;

import java.util.Set;
import java.util.UUID;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzLayerRenderer;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import mod.azure.azurelib.render.item.AzItemModelRenderer;
import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;
import mod.azure.azurelib.render.item.AzItemRendererPipeline;

import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.client.models.items.PowerSwordModel;

/**
 * Display-context renderer for the Power Sword.
 *   - full-bright red tint on main + secondary blade bones when charged
 */
public class PowerSwordMMRenderer extends AzItemRenderer {
    /**
     * Names are matched exactly, case included. A bone missing from this set is never tinted, even
     * when the stack qualifies.
     */
    private static final Set<String> CHARGED_BONES = Set.of(
            "Sword", "BottomSword1", "BottomSword2", "BottomSword3", "BottomSword4");

    public PowerSwordMMRenderer() {
        // The pipeline passed to the factory is cast to AzItemRendererPipeline because the nested
        // renderer's constructor requires that type.
        super(AzItemRendererConfig.builder(PowerSwordModel.MODEL, PowerSwordModel.TEXTURE)
                .setModelRenderer((pipeline, layerRenderer) -> new PowerSwordModelRenderer(
                        (AzItemRendererPipeline) pipeline, layerRenderer))
                .build());
    }

    private static class PowerSwordModelRenderer extends AzItemModelRenderer {
        private PowerSwordModelRenderer(AzItemRendererPipeline itemRendererPipeline,
                                        AzLayerRenderer<UUID, ItemStack> layerRenderer) {
            super(itemRendererPipeline, layerRenderer);
        }

        @Override
        public void renderRecursively(AzRendererPipelineContext<UUID, ItemStack> context, AzBone bone,
                                      boolean isReRender) {
            if (CHARGED_BONES.contains(bone.getName()) && context.animatable().m_41793_()) {
                // The current colour and light are saved first because the context is shared
                // across bones. Without restoring them, every bone drawn after this one would also
                // come out red and full-bright.
                float red = context.red();
                float green = context.green();
                float blue = context.blue();
                int packedLight = context.packedLight();
                context.setRed(1.0f);
                context.setGreen(0.0f);
                context.setBlue(0.0f);
                // Full-bright light
                context.setPackedLight(15728880);
                super.renderRecursively(context, bone, isReRender);
                context.setRed(red);
                context.setGreen(green);
                context.setBlue(blue);
                context.setPackedLight(packedLight);
                // Returning here stops the bone from being drawn a second time, untinted, by the
                // call below.
                return;
            }
            super.renderRecursively(context, bone, isReRender);
        }
    }
}
