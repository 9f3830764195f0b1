/*
 * Draws the energy split projectile with an EnergySplit model whose texture comes from m_5478_.
 * That method checks whether the m_37282_ owner is a Player and inspects the registry name of the
 * suit LegendsSuit returns for it, yet each path ends in BLACK_ENERGY_SPLIT. m_7392_ turns the
 * model to the entity's yaw and pitch and draws it with that texture.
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

import org.galnetor.powerrangers.client.models.entities.EnergySplit;
import org.galnetor.powerrangers.entity.projectiles.EnergySplitEntity;

public class EnergySplitRenderer extends EntityRenderer<EnergySplitEntity> {
    private static final ResourceLocation BLACK_ENERGY_SPLIT = new ResourceLocation("powerrangers", "textures/entities/projectiles/es_black_0.png");
    /**
     * Made once per renderer from the layer context.m_174023_ bakes; all splits share it.
     */
    private final EnergySplit ENERGY_SPLIT ;
    public EnergySplitRenderer(EntityRendererProvider.Context context) {
        super(context);
        ENERGY_SPLIT = new EnergySplit<>(context.m_174023_(EnergySplit.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation m_5478_(EnergySplitEntity energySplitEntity) {

        if (energySplitEntity.m_37282_() instanceof Player) {
            Player player = (Player) energySplitEntity.m_37282_();

            // A player wearing no suit gets the black texture without reaching the registry lookup
            // below.
            if(LegendsSuit.getSuit(player) == null) {
                return BLACK_ENERGY_SPLIT;
            }
            ResourceLocation loc = LegendsSuit.getSuit(player).getRegistryName();
            // The && means a suit returns here only if its m_135827_ value is not "powerrangers"
            // and its m_135815_ value has no "ranger"; either match alone sends it to the else
            // branch.
            if(!loc.m_135827_().equals("powerrangers") && !loc.m_135815_().contains("ranger")) {
                return BLACK_ENERGY_SPLIT;
            }

            else {
                // Six colour tests run in turn; whichever matches, the result is
                // BLACK_ENERGY_SPLIT, the same as the fallback.
                if(loc.m_135815_().contains("yellow")) return BLACK_ENERGY_SPLIT;
                if(loc.m_135815_().contains("pink")) return BLACK_ENERGY_SPLIT;
                if(loc.m_135815_().contains("black")) return BLACK_ENERGY_SPLIT;
                if(loc.m_135815_().contains("blue")) return BLACK_ENERGY_SPLIT;
                if(loc.m_135815_().contains("green")) return BLACK_ENERGY_SPLIT;
                if(loc.m_135815_().contains("white")) return BLACK_ENERGY_SPLIT;


            }


        }

        // Return a fallback
        return BLACK_ENERGY_SPLIT;
    }

    @Override
    public void m_7392_(EnergySplitEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();

        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(entityIn.m_146908_() - 180)); // Yaw
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.m_146909_())); // Pitch

        // 1.2 on y against 0.6 on x and z, double the y factor the slash renderer uses.
        matrixStackIn.m_85841_(0.6F, 1.2F, 0.6F);
        // Lit with the constant 15728880 rather than packedLightIn, as in the slash renderer.
        ENERGY_SPLIT.m_7695_(matrixStackIn, bufferIn.m_6299_(RenderType.m_110494_(this.m_5478_(entityIn))), 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        matrixStackIn.m_85849_();

    }



}
