/*
 * Draws the lacerate projectile with the same EnergySlash model and red texture the energy slash
 * uses, but with factors 2.3, 1.3, 1.3 instead of 0.6 on every axis. m_5478_ walks the owner and
 * suit registry-name checks and returns RED_ENERGYSLASH on each path; m_7392_ turns the model to
 * the entity's yaw and pitch and passes that texture to the render type.
 */
package org.galnetor.powerrangers.client.renderers.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.tihyo.legends.armors.LegendsSuit;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.galnetor.powerrangers.client.models.entities.EnergySlash;
import org.galnetor.powerrangers.entity.projectiles.LacerateEntity;

public class LacerateRenderer extends EntityRenderer<LacerateEntity> {
    private static final ResourceLocation RED_ENERGYSLASH = new ResourceLocation("powerrangers", "textures/entities/projectiles/es_red_0.png");
    /**
     * An EnergySlash, not a model of its own, baked once from EnergySlash.LAYER_LOCATION.
     */
    private final EnergySlash  LACERATE ;
    public LacerateRenderer(EntityRendererProvider.Context context) {
        super(context);
        LACERATE = new EnergySlash<>(context.m_174023_(EnergySlash.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation m_5478_(LacerateEntity energySlashEntity) {

        // m_37282_ results that are not a Player, null among them, fall through to the final
        // return.
        if (energySlashEntity.m_37282_() instanceof Player) {
            Player player = (Player) energySlashEntity.m_37282_();

            if(LegendsSuit.getSuit(player) == null) {
                return RED_ENERGYSLASH;
            }
            ResourceLocation loc = LegendsSuit.getSuit(player).getRegistryName();
            // Skipped when either the m_135827_ value is "powerrangers" or the m_135815_ value has
            // "ranger"; e.g. "powerrangers" with path "axe" still goes on to the colour checks.
            if(!loc.m_135827_().equals("powerrangers") && !loc.m_135815_().contains("ranger")) {
                return RED_ENERGYSLASH;
            }

            else {
                // None of these tests changes the outcome: each match and the fall-through give
                // RED_ENERGYSLASH.
                if(loc.m_135815_().contains("yellow")) return RED_ENERGYSLASH;
                if(loc.m_135815_().contains("pink")) return RED_ENERGYSLASH;
                if(loc.m_135815_().contains("black")) return RED_ENERGYSLASH;
                if(loc.m_135815_().contains("blue")) return RED_ENERGYSLASH;
                if(loc.m_135815_().contains("green")) return RED_ENERGYSLASH;
                if(loc.m_135815_().contains("white")) return RED_ENERGYSLASH;


            }


        }

        // Return a fallback
        return RED_ENERGYSLASH;
    }

    @Override
    public void m_7392_(LacerateEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();

        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(entityIn.m_146908_() - 180)); // Yaw
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.m_146909_())); // Pitch

        // The x factor 2.3 is larger than the shared 1.3 on y and z, while the slash renderer uses
        // 0.6 on all three.
        matrixStackIn.m_85841_(2.3F, 1.3F, 1.3F);
        // 15728880 is passed where packedLightIn could go, so the lacerate ignores world light.
        LACERATE.m_7695_(matrixStackIn, bufferIn.m_6299_(RenderType.m_110494_(this.m_5478_(entityIn))), 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        matrixStackIn.m_85849_();


    }


}
