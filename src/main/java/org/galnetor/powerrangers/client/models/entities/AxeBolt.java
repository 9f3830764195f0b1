package org.galnetor.powerrangers.client.models.entities;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

/**
 * The axe bolt: the blaster bolt's mesh under its own layer.
 */
public class AxeBolt extends BlasterBolt {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "axe_bolt"), "main");

	public AxeBolt(ModelPart root) {
		super(root);
	}
}
