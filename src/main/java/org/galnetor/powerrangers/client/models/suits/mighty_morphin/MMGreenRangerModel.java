package org.galnetor.powerrangers.client.models.suits.mighty_morphin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Green Ranger suit model: the same plain humanoid mesh as the Black Ranger's, under its own layer.
 */
public class MMGreenRangerModel<T extends LivingEntity> extends MMBlackRangerModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "mmgreenranger"), "main");

    public MMGreenRangerModel(float size) {
        this(Minecraft.m_91087_().m_167973_().m_171103_(LAYER_LOCATION), size);
    }

    public MMGreenRangerModel(ModelPart root, float size) {
        super(root, size);
    }
}
