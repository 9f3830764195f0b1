/*
 * Entity model for a bolt projectile. createBodyLayer describes the mesh, a constructor takes the
 * baked root and keeps its one named part, and the render override hands every argument to that
 * part. Subclasses such as the axe bolt reuse the same mesh under another layer key.
 */
package org.galnetor.powerrangers.client.models.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A bolt: one long thin cube along z. The six-argument override is empty, so nothing moves after
 * createBodyLayer.
 */
public class BlasterBolt extends EntityModel<Entity> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "blaster_bolt"), "main");
	private final ModelPart Bolt;

	public BlasterBolt(ModelPart root) {
		// This string must match the part name given in createBodyLayer, so any root passed in has
		// to come from that layer or from a mesh with the same part name.
		this.Bolt = root.m_171324_("Bolt");
	}

	/**
	 * Bakes its own layer, for renderers built without a model set.
	 */
	public BlasterBolt() {
		// createBodyLayer builds a new mesh on every call and nothing here caches it, so each
		// instance made this way gets its own mesh.
		this(createBodyLayer().m_171564_());
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Worked example: the corner is (-0.5, -0.5, -3) and the size is 1 by 1 by 6, so the cube
		// spans -0.5 to 0.5 on x and y and -3 to 3 on z, centred on the part's origin at 0, 0, 0.
		partdefinition.m_171599_("Bolt", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The texture sheet is declared as 16 by 16, so the bolt's texture must use that layout.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Colour and alpha are forwarded unchanged, so the renderer alone decides any tint or
		// fade.
		Bolt.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
