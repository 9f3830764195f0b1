/*
 * Draws SabaSwordEntity through AzureLib's GeoEntityRenderer with a SabaSwordEntityModel, and
 * overrides the scaling step so the sword is drawn at a fixed reduced size.
 */
package org.galnetor.powerrangers.client.renderers.entities.mobs;

import com.mojang.blaze3d.vertex.PoseStack;

import mod.azure.azurelib.cache.object.BakedGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.galnetor.powerrangers.client.models.entities.SabaSwordEntityModel;
import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;

public class SabaSwordEntityRenderer extends GeoEntityRenderer<SabaSwordEntity> {

    public SabaSwordEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new SabaSwordEntityModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, SabaSwordEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        super.scaleModelForRender(0.3f,0.3f,poseStack,animatable,model,isReRender,partialTick,packedLight,packedOverlay);
    }
}
