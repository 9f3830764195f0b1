/*
 * Draws the thrown lance by rendering a POWER_LANCE_MM item stack with ItemTransforms FIXED, in
 * the same way as the axe renderer but without a spin. The pose gets yaw and pitch from
 * partialTicks and the entity's previous and current angles, then its getRotOffset value on the
 * f_122223_ axis. Because m_7392_ never calls the superclass, LanceEntityModel takes no part in
 * this draw.
 */
package org.galnetor.powerrangers.client.renderers.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.client.models.entities.LanceEntityModel;
import org.galnetor.powerrangers.entity.projectiles.LanceEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class PowerLanceMMEntityRenderer extends GeoEntityRenderer<LanceEntity> {
    private final ItemRenderer itemRenderer;

    private ItemStack renderingItem;

    public PowerLanceMMEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new LanceEntityModel());
        this.itemRenderer = Minecraft.m_91087_().m_91291_();

        // Created once and shared across all lances; nothing about the entity changes which item
        // is shown.
        renderingItem = new ItemStack(PowerRangerItems.POWER_LANCE_MM.get());
    }

    @Override
    public void m_7392_(LanceEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // The +90 on yaw and the negated pitch plus 180 match the axe renderer, so both items are
        // turned the same way.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()) + 90)); //Yaw
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_()) + 180)); //Pitch
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.getRotOffset()));

        // Factors of 1 on every axis, where the axe uses 0.8.
        matrixStackIn.m_85841_(1f, 1f, 1f);

        BakedModel bakedModel = this.itemRenderer.m_174264_(this.renderingItem, entityIn.f_19853_, null, entityIn.m_142049_());
        this.itemRenderer.m_115143_(this.renderingItem, ItemTransforms.TransformType.FIXED, false, matrixStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_, bakedModel);
        matrixStackIn.m_85849_();
    }

}
