/*
 * Builds and draws a flat entity model made only of plain cubes. createBodyLayer describes a tree
 * of parts: one top-level part holding a thin wide sheet, with a Left and a Right group below it
 * that each hold five angled slash pieces. The constructor takes that top-level part back out of
 * the baked tree by its name. The animation method poses nothing, so every part keeps the pose
 * given in createBodyLayer, and the render method passes all drawing arguments to the top-level
 * part alone.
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

public class EnergySplit<T extends Entity> extends EntityModel<T> {

    // This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "energy_split"), "main");
    /**
     * Top of the part tree; it is the only part the render method draws, and its Left and Right
     * children are reached through it.
     */
    private final ModelPart EnergySplit;

    public EnergySplit(ModelPart root) {

        // The name looked up here must match the name given to the top-level part in
        // createBodyLayer, so renaming one side alone breaks the constructor.
        this.EnergySplit = root.m_171324_("EnergySplit");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The sheet's middle size is 0 against 34 and 28, so it has no thickness. Left and Right
        // are placed relative to this part's offset and rotation, so changing this pose moves both
        // halves.
        PartDefinition EnergySplit = partdefinition.m_171599_("EnergySplit", CubeListBuilder.m_171558_().m_171514_(-28, 0).m_171488_(-17.0F, -0.5F, -4.75F, 34.0F, 0.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.0F, 0.0F, 0.0F, 0.0F, 1.5708F));

        // Left and Right are empty groups that only carry a pose. Their offsets differ only in the
        // sign of x, and their y-rotations differ only in sign (0.0436 against -0.0436), so an
        // edit to one half needs the matching sign-flipped edit on the other.
        PartDefinition Left = EnergySplit.m_171599_("Left", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.075F, -0.5F, -6.0F, 0.0F, 0.0436F, 0.0F));

        // Slash13_r1 and Slash11_r1 share the pivot (-3.5334, 0.0, -0.7591) and fan apart by
        // y-rotation, 1.1345 against 0.48. Left's cubes are each wrapped in an extra pair of
        // builder calls that Right's cubes lack. A box starting at -21.775 that is 13 across ends
        // at -8.775, the negation of Slash14_r1's start of 8.775.
        PartDefinition Slash13_r1 = Left.m_171599_("Slash13_r1", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171480_().m_171488_(-21.775F, -0.925F, -6.75F, 13.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.5334F, 0.0F, -0.7591F, 0.0F, 1.1345F, 0.0F));

        PartDefinition Slash11_r1 = Left.m_171599_("Slash11_r1", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171480_().m_171488_(-11.025F, -0.95F, 0.0F, 15.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(23, 48).m_171480_().m_171488_(-11.275F, -0.475F, 0.5F, 15.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.5334F, 0.0F, -0.7591F, 0.0F, 0.48F, 0.0F));

        // Slash6_r1, Slash5_r1 and Slash3_r1 share the pivot (-11.895, 0.025, 6.7857) with
        // y-rotations -0.6109, -0.5236 and -0.3927, spreading three thin pieces out from one
        // point. Right repeats them with x and angle negated.
        PartDefinition Slash6_r1 = Left.m_171599_("Slash6_r1", CubeListBuilder.m_171558_().m_171514_(34, 55).m_171480_().m_171488_(-0.325F, -0.4F, -1.225F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(2, 49).m_171480_().m_171488_(0.325F, -0.45F, -1.275F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-11.895F, 0.025F, 6.7857F, 0.0F, -0.6109F, 0.0F));

        PartDefinition Slash5_r1 = Left.m_171599_("Slash5_r1", CubeListBuilder.m_171558_().m_171514_(32, 53).m_171480_().m_171488_(-1.075F, -0.425F, -1.225F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-11.895F, 0.025F, 6.7857F, 0.0F, -0.5236F, 0.0F));

        PartDefinition Slash3_r1 = Left.m_171599_("Slash3_r1", CubeListBuilder.m_171558_().m_171514_(3, 49).m_171480_().m_171488_(-2.025F, -0.475F, -1.225F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-11.895F, 0.025F, 6.7857F, 0.0F, -0.3927F, 0.0F));

        PartDefinition Right = EnergySplit.m_171599_("Right", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.075F, -0.5F, -6.0F, 0.0F, -0.0436F, 0.0F));

        // Mirrors Slash13_r1: the pivot x and the y-rotation are negated, and Slash12_r1 mirrors
        // Slash11_r1 the same way.
        PartDefinition Slash14_r1 = Right.m_171599_("Slash14_r1", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171488_(8.775F, -0.925F, -6.75F, 13.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5334F, 0.0F, -0.7591F, 0.0F, -1.1345F, 0.0F));

        PartDefinition Slash12_r1 = Right.m_171599_("Slash12_r1", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171488_(-3.975F, -0.975F, 0.0F, 15.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 42).m_171488_(-3.725F, -0.5F, 0.5F, 15.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5334F, 0.0F, -0.7591F, 0.0F, -0.48F, 0.0F));

        PartDefinition Slash10_r1 = Right.m_171599_("Slash10_r1", CubeListBuilder.m_171558_().m_171514_(34, 55).m_171488_(-0.675F, -0.4F, -1.225F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(2, 49).m_171488_(-1.325F, -0.45F, -1.275F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.895F, 0.025F, 6.7857F, 0.0F, 0.6109F, 0.0F));

        PartDefinition Slash9_r1 = Right.m_171599_("Slash9_r1", CubeListBuilder.m_171558_().m_171514_(32, 53).m_171488_(0.075F, -0.425F, -1.225F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.895F, 0.025F, 6.7857F, 0.0F, 0.5236F, 0.0F));

        PartDefinition Slash7_r1 = Right.m_171599_("Slash7_r1", CubeListBuilder.m_171558_().m_171514_(3, 49).m_171488_(1.025F, -0.475F, -1.225F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.895F, 0.025F, 6.7857F, 0.0F, 0.3927F, 0.0F));

        // Returns the mesh with a texture size of 128 by 128. The texture offsets used above, such
        // as (0, 75) and (34, 55), point into an image of that size.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Empty: no argument is read and no part is moved, so the model looks the same on every frame
     * and for every entity.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every argument is passed on unchanged. The slash pieces are drawn only because they sit
        // below this part in the tree.
        EnergySplit.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay,red, green, blue, alpha);
    }
}
