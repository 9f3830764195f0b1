/*
 * Defines a vanilla EntityModel that builds the same Left and Right Slash pieces as
 * EnergySkewerModel under a top part named EnergySlash. Here the top pose has only a y offset of
 * 24 and no angles, and the top cube and both groups are pushed down to y -14.5 to compensate. The
 * constructor keeps the top part found by name, the motion hook is empty, and rendering forwards
 * every argument to that part.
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

public class EnergySlash<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key pairing the energy_slash path with the "main" layer name; the mesh itself comes
	 * from createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "energy_slash"), "main");
	/**
	 * The field shares its name with the class. Only this top part is stored; Left, Right and the
	 * Slash pieces have no fields.
	 */
	private final ModelPart EnergySlash;

	public EnergySlash(ModelPart root) {
		// Must match the "EnergySlash" name given to the top part in createBodyLayer.
		this.EnergySlash = root.m_171324_("EnergySlash");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Top pose y is 24 with no angles, while the cube's y start of -14.5 offsets that, leaving
		// the sheet's start at 9.5. EnergySkewerModel reaches the same 9.5 with 10 and -0.5.
		PartDefinition EnergySlash = partdefinition.m_171599_("EnergySlash", CubeListBuilder.m_171558_().m_171514_(-28, 0).m_171488_(-17.0F, -14.5F, -4.75F, 34.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The y of -14.5 under a top y of 24 gives 9.5, the same total as EnergySkewerModel's
		// Left. The x of 0.075 and angle of 0.0436 are negated in Right.
		PartDefinition Left = EnergySlash.m_171599_("Left", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.075F, -14.5F, -6.0F, 0.0F, 0.0436F, 0.0F));

		// Each Left piece wraps its cubes in m_171480_ and m_171555_(false), calls that the Right
		// pieces leave out.
		PartDefinition Slash13_r1 = Left.m_171599_("Slash13_r1", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171480_().m_171488_(-21.775F, -0.925F, -6.75F, 13.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.5334F, 0.0F, -0.7591F, 0.0F, 1.1345F, 0.0F));

		// Two cubes added in one chain share this piece's pose. The second uses offset (23, 48),
		// where the matching Right piece uses (22, 42).
		PartDefinition Slash11_r1 = Left.m_171599_("Slash11_r1", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171480_().m_171488_(-11.025F, -0.95F, 0.0F, 15.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(23, 48).m_171480_().m_171488_(-11.275F, -0.475F, 0.5F, 15.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.5334F, 0.0F, -0.7591F, 0.0F, 0.48F, 0.0F));

		// Slash6, Slash5 and Slash3 all use position (-11.895, 0.025, 6.7857) and differ in the
		// fifth pose value: -0.6109, -0.5236 and -0.3927.
		PartDefinition Slash6_r1 = Left.m_171599_("Slash6_r1", CubeListBuilder.m_171558_().m_171514_(34, 55).m_171480_().m_171488_(-0.325F, -0.4F, -1.225F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(2, 49).m_171480_().m_171488_(0.325F, -0.45F, -1.275F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-11.895F, 0.025F, 6.7857F, 0.0F, -0.6109F, 0.0F));

		PartDefinition Slash5_r1 = Left.m_171599_("Slash5_r1", CubeListBuilder.m_171558_().m_171514_(32, 53).m_171480_().m_171488_(-1.075F, -0.425F, -1.225F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-11.895F, 0.025F, 6.7857F, 0.0F, -0.5236F, 0.0F));

		PartDefinition Slash3_r1 = Left.m_171599_("Slash3_r1", CubeListBuilder.m_171558_().m_171514_(3, 49).m_171480_().m_171488_(-2.025F, -0.475F, -1.225F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-11.895F, 0.025F, 6.7857F, 0.0F, -0.3927F, 0.0F));

		// Every Right value below equals its Left partner with x and the fifth pose value negated.
		// For example, Slash14 has 3.5334 and -1.1345 against Slash13's -3.5334 and 1.1345.
		PartDefinition Right = EnergySlash.m_171599_("Right", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.075F, -14.5F, -6.0F, 0.0F, -0.0436F, 0.0F));

		PartDefinition Slash14_r1 = Right.m_171599_("Slash14_r1", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171488_(8.775F, -0.925F, -6.75F, 13.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5334F, 0.0F, -0.7591F, 0.0F, -1.1345F, 0.0F));

		PartDefinition Slash12_r1 = Right.m_171599_("Slash12_r1", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171488_(-3.975F, -0.975F, 0.0F, 15.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 42).m_171488_(-3.725F, -0.5F, 0.5F, 15.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5334F, 0.0F, -0.7591F, 0.0F, -0.48F, 0.0F));

		PartDefinition Slash10_r1 = Right.m_171599_("Slash10_r1", CubeListBuilder.m_171558_().m_171514_(34, 55).m_171488_(-0.675F, -0.4F, -1.225F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(2, 49).m_171488_(-1.325F, -0.45F, -1.275F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.895F, 0.025F, 6.7857F, 0.0F, 0.6109F, 0.0F));

		PartDefinition Slash9_r1 = Right.m_171599_("Slash9_r1", CubeListBuilder.m_171558_().m_171514_(32, 53).m_171488_(0.075F, -0.425F, -1.225F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.895F, 0.025F, 6.7857F, 0.0F, 0.5236F, 0.0F));

		PartDefinition Slash7_r1 = Right.m_171599_("Slash7_r1", CubeListBuilder.m_171558_().m_171514_(3, 49).m_171488_(1.025F, -0.475F, -1.225F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.895F, 0.025F, 6.7857F, 0.0F, 0.3927F, 0.0F));

		// Same 128 by 128 pair as EnergySkewerModel.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Forwards all eight arguments as given to the single stored top part.
		EnergySlash.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
