/*
 * Turns the X slash projectile by the entity's two angles and shifts it, then leaves the drawing
 * itself to GeoEntityRenderer's own m_7392_, all inside one m_85836_/m_85849_ pair.
 */
package org.galnetor.powerrangers.client.renderers.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;

import org.galnetor.powerrangers.client.models.entities.XSlashModel;
import org.galnetor.powerrangers.entity.projectiles.XSlashProjectile;

public class XSlashEntityRenderer extends GeoEntityRenderer<XSlashProjectile> {
    public XSlashEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new XSlashModel());
    }

    @Override
    public void m_7392_(XSlashProjectile entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,
                       MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();

        float yRot = Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_());
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(yRot - 270f));

        // The minus sign turns the model against this angle.
        float xRot = Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_());
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-xRot));

        // A scale of 1 on every axis leaves the size unchanged.
        matrixStackIn.m_85841_(1.0f, 1.0f, 1.0f);

        // Shifts by about 0.55 and -0.05 after the turns, so the move runs along the rotated axes.
        matrixStackIn.m_85837_(0.5500000007450581D, 0D, -0.05000000074505806D);

        // The parent draws under the pose built above with the incoming packedLightIn; unlike the
        // other projectile renderers here, there is no getRotOffset turn.
        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);

        matrixStackIn.m_85849_();
    }
}
