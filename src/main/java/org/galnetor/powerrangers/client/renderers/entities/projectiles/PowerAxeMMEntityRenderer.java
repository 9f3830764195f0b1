/*
 * Draws the thrown power axe by rendering a POWER_AXE_MM item stack rather than a geo model.
 * m_7392_ applies yaw, pitch, the entity's own rotation offset and a spin driven by its
 * rotate-tick counters, then draws the stack with ItemTransforms FIXED. The override never calls
 * the superclass, so the PowerAxeMMEntityModel passed to the constructor plays no part in this
 * draw.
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

import org.galnetor.powerrangers.client.models.entities.PowerAxeMMEntityModel;
import org.galnetor.powerrangers.entity.projectiles.PowerAxeMMEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class PowerAxeMMEntityRenderer extends GeoEntityRenderer<PowerAxeMMEntity> {
    private final ItemRenderer itemRenderer;

    private ItemStack renderingItem;

    public PowerAxeMMEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new PowerAxeMMEntityModel());
        // Fetched once here and reused for every frame.
        this.itemRenderer = Minecraft.m_91087_().m_91291_();

        // One stack made at construction and reused for every axe; it carries nothing from the
        // entity.
        renderingItem = new ItemStack(PowerRangerItems.POWER_AXE_MM.get());
    }

    @Override
    public void m_7392_(PowerAxeMMEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        final float rotateSpeed = 50f;

        matrixStackIn.m_85836_();

        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()) + 90)); //Yaw
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_()) + 180)); //Pitch
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.getRotOffset()));
        // With rotateSpeed 50, rotate ticks of 3 and 4 give angles 150 and 200, and partialTicks
        // sets the value between them, so the axe turns 50 degrees per tick.
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(partialTicks ,entityIn.getPrevRotateTicks() * rotateSpeed, entityIn.getRotateTicks() * rotateSpeed)));

        matrixStackIn.m_85841_(0.8f, 0.8f, 0.8f);

        BakedModel bakedModel = this.itemRenderer.m_174264_(this.renderingItem, entityIn.f_19853_, null, entityIn.m_142049_());
        // packedLightIn is passed through, so unlike the slash renderers the axe takes world
        // light.
        this.itemRenderer.m_115143_(this.renderingItem, ItemTransforms.TransformType.FIXED, false, matrixStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_, bakedModel);
        matrixStackIn.m_85849_();
    }

}
