/*
 * Draws EnergySkewerEntity with an EnergySkewerModel baked from its layer location. m_5478_
 * follows the suit-checking shape of the blaster renderers, and m_7392_ orients and stretches the
 * model and draws it with a fixed light value through the m_110494_ render type.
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

import org.galnetor.powerrangers.client.models.entities.EnergySkewerModel;
import org.galnetor.powerrangers.entity.projectiles.EnergySkewerEntity;

public class EnergySkewerRenderer extends EntityRenderer<EnergySkewerEntity> {

    /**
     * This is the only texture this class declares, so it is what m_5478_ hands to the draw call.
     */
    private static final ResourceLocation BLUE_ENERGY_SKEWER = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/es_blue_0.png");
    private final EnergySkewerModel ENERGY_SPLIT;

    public EnergySkewerRenderer(EntityRendererProvider.Context context) {
        super(context);
        // ENERGY_SPLIT is baked once from EnergySkewerModel.LAYER_LOCATION and shared by every
        // skewer this renderer draws.
        this.ENERGY_SPLIT = new EnergySkewerModel(context.m_174023_(EnergySkewerModel.LAYER_LOCATION));
    }


    @Override
    public ResourceLocation m_5478_(EnergySkewerEntity energySkewerEntity) {
        // A non-player or null owner fails this instanceof test and reaches the last return
        // without any suit lookup.
        if(energySkewerEntity.m_37282_() instanceof Player){
            Player player = (Player) energySkewerEntity.m_37282_();
            // This returns before getRegistryName, so a player with no LegendsSuit never
            // dereferences a null suit.
            if(LegendsSuit.getSuit(player) == null)
                return BLUE_ENERGY_SKEWER;
            ResourceLocation loc = LegendsSuit.getSuit(player).getRegistryName();
            // The early return needs both parts to fail: m_135827_ not "powerrangers" and
            // m_135815_ without "ranger".
            if(!loc.m_135827_().equals("powerrangers") && !loc.m_135815_().contains("ranger"))
                return BLUE_ENERGY_SKEWER;
            if(loc.m_135815_().contains("yellow"))
                return BLUE_ENERGY_SKEWER;
            if(loc.m_135815_().contains("pink"))
                return BLUE_ENERGY_SKEWER;
            if(loc.m_135815_().contains("black"))
                return BLUE_ENERGY_SKEWER;
            if(loc.m_135815_().contains("blue"))
                return BLUE_ENERGY_SKEWER;
            if(loc.m_135815_().contains("green"))
                return BLUE_ENERGY_SKEWER;
            if(loc.m_135815_().contains("white"))
                return BLUE_ENERGY_SKEWER;
        }
        return  BLUE_ENERGY_SKEWER;

    }

    @Override
    public void m_7392_(EnergySkewerEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // These calls read m_146908_ and m_146909_ directly, without the partialTicks blending
        // through Mth.m_14179_ that the other renderers use. The first value is offset by -180 and
        // the second is used as it is.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(entityIn.m_146908_()-180));
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.m_146909_()));
        // The factors 0.6, 1.2 and 0.6 make the model half as wide as it is tall.
        matrixStackIn.m_85841_(0.6f, 1.2f, 0.6f);
        // The texture from m_5478_ goes through RenderType.m_110494_, where the bolt renderers use
        // m_110473_. The fixed light value 15728880 replaces packedLightIn, and colour and alpha
        // are all 1.0.
        ENERGY_SPLIT.m_7695_(matrixStackIn, bufferIn.m_6299_(RenderType.m_110494_(this.m_5478_(entityIn))), 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        matrixStackIn.m_85849_();

    }
}
