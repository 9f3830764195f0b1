/*
 * Draws a morpher model on players who wear the DTWhiteRanger suit, unless the m_6084_, m_20145_
 * and m_5833_ checks stop it. Each call builds a WhiteDragoMorpherRenderer and places the pose
 * relative to the parent model's part f_102812_. It then shifts and turns the pose and runs
 * preRender and reRender with the MM_MORPHER_RED item as the animatable. The baked geometry and
 * texture come from the suit's getMorpherModel, asked with the client player held by
 * Minecraft.m_91087_().
 */
package org.galnetor.powerrangers.client.renderers.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.tihyo.legends.armors.LegendsSuit;

import mod.azure.azurelib.core.animatable.GeoAnimatable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;

import org.galnetor.powerrangers.armors.dino_thunder.DTWhiteRanger;
import org.galnetor.powerrangers.client.objects.WhiteDragoMorpherObject;
import org.galnetor.powerrangers.client.renderers.item.MorpherRenderer;
import org.galnetor.powerrangers.client.renderers.item.WhiteDragoMorpherRenderer;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class WhiteDragoMorpherLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    MorpherRenderer whiteDragoMorpherRenderer = new WhiteDragoMorpherRenderer();
    WhiteDragoMorpherObject obj = new WhiteDragoMorpherObject();
    /**
     * This render type is built once per layer instance, from the renderer's texture location
     * called with a null argument.
     */
    RenderType layer = RenderType.m_110446_(whiteDragoMorpherRenderer.getTextureLocation(null));


    public WhiteDragoMorpherLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> p_117346_) {
        super(p_117346_);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, AbstractClientPlayer abstractClientPlayer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch) {
        LegendsSuit suit = LegendsSuit.getSuit(abstractClientPlayer);
        if (suit instanceof DTWhiteRanger morpher) {
            // The return comes before the pose is pushed, so no unpopped entry is left on the
            // stack.
            if (!abstractClientPlayer.m_6084_() || abstractClientPlayer.m_20145_() || abstractClientPlayer.m_5833_()) {
                return;
            }
            poseStack.m_85836_();

            // A new renderer is made on each call, so no renderer state carries from frame to
            // frame.
            WhiteDragoMorpherRenderer dragoMorpherRenderer = new WhiteDragoMorpherRenderer();
            this.m_117386_().f_102812_.m_104299_(poseStack);
            // Order matters here: the offset and the two 90-unit rotations are applied after the
            // part transform, in the part's frame, and the rotations turn about the shifted
            // origin.
            poseStack.m_85837_(-0.2, 0.5, 0);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(90));
            poseStack.m_85845_(Vector3f.f_122226_.m_122240_(90));
            dragoMorpherRenderer.preRender(poseStack, PowerRangerItems.MM_MORPHER_RED.get(), abstractClientPlayer, null, packedLight, 0, 1, 1, 1, 1);
            // The morpher model is looked up three times; the same texture resource supplies both
            // the render type argument and the vertex buffer, drawn with full white colour and
            // alpha.
            dragoMorpherRenderer.reRender(dragoMorpherRenderer.getGeoModel().getBakedModel(morpher.getMorpherModel(Minecraft.m_91087_().f_91074_).getModelResource((GeoAnimatable) PowerRangerItems.MM_MORPHER_RED.get())),
                    poseStack, multiBufferSource, PowerRangerItems.MM_MORPHER_RED.get(), RenderType.m_110473_(morpher.getMorpherModel(Minecraft.m_91087_().f_91074_).getTextureResource((GeoAnimatable) PowerRangerItems.MM_MORPHER_RED.get())),
                    multiBufferSource.m_6299_(RenderType.m_110473_(morpher.getMorpherModel(Minecraft.m_91087_().f_91074_).getTextureResource((GeoAnimatable) PowerRangerItems.MM_MORPHER_RED.get()))), limbSwing, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);

            // Pops the entry pushed above, so the player's later layers keep their own pose.
            poseStack.m_85849_();
        }
    }
}
