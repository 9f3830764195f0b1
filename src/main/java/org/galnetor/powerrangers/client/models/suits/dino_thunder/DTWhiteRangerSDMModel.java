/*
 * Builds and poses a humanoid model on top of LegendsHumanoidModel. createBodyLayer starts from
 * the mesh of HumanoidModel.m_170681_, hangs many small cubes, mostly in left and right pairs, off
 * six named root parts, and returns the result through LayerDefinition.m_171565_ with 160 and 160.
 * Either constructor ends with a root ModelPart whose parts get one CubeDeformation size, and
 * keeps the six named parts in fields that m_7695_ draws in a fixed order. m_6973_,
 * copyPropertiesFrom and renderArm work instead on the superclass's f_ part and scalar fields, so
 * posing and single-arm drawing go through those.
 */
package org.galnetor.powerrangers.client.models.suits.dino_thunder;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.tihyo.legends.client.models.LegendsHumanoidModel;
import com.tihyo.legends.client.renders.ILegendsModelPart;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;

/**
 * T is bounded by LivingEntity, which lets m_6973_ test the entity for ArmorStand and read its
 * stored values. The class works with two sets of part references: its own six final fields,
 * filled by name in the constructor and read only by m_7695_, and the superclass's f_ fields,
 * which the posing and arm methods write and draw.
 */
public class DTWhiteRangerSDMModel<T extends LivingEntity> extends LegendsHumanoidModel<T> {
    /**
     * Key built from the namespace powerrangers, the path white_ranger_dt_sdm and the layer name
     * main. The (Entity, float) constructor resolves its root ModelPart by this key, so changing
     * any of the three strings changes which root that constructor receives.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("powerrangers", "white_ranger_dt_sdm"), "main");
    /**
     * Set once in the constructor from the root's children named head, body, right_arm, left_arm,
     * right_leg and left_leg. m_7695_ is the only method here that reads these six; the posing and
     * arm code in this class writes and draws the superclass's f_ fields instead.
     */
    private final ModelPart Head;
    private final ModelPart Body;
    private final ModelPart RightArm;
    private final ModelPart LeftArm;
    private final ModelPart RightLeg;
    private final ModelPart LeftLeg;

    /**
     * Looks up the root ModelPart for LAYER_LOCATION through the chain
     * Minecraft.m_91087_().m_167973_().m_171103_ and hands it to the (ModelPart, float)
     * constructor, so both ways of building the model share one setup path. The size argument
     * passes through unchanged.
     */
    public DTWhiteRangerSDMModel(Entity entity, float size) {
        this(Minecraft.m_91087_().m_167973_().m_171103_(DTWhiteRangerSDMModel.LAYER_LOCATION), size);
    }

    /**
     * Applies one size to the root's parts, then stores the six named children. The same size
     * reaches every part that passes the filter: with size 0.5 each of them gets its own new
     * CubeDeformation(0.5), and with 0 each gets CubeDeformation(0).
     */
    public DTWhiteRangerSDMModel(ModelPart root, float size) {
        // The superclass receives the root and the method reference RenderType::m_110446_; Java
        // requires this call to come first, so it runs before any part of the root is touched.
        super(root, RenderType::m_110446_);
        // Parts for which m_171326_ returns true are skipped. Every part that is kept is cast to
        // ILegendsModelPart, so a kept part that does not implement that interface throws
        // ClassCastException here and construction fails before any field is set.
        root.m_171331_().filter(part -> !part.m_171326_()).forEach(part -> ((ILegendsModelPart) part).setSize(new CubeDeformation(size)));
        // These six names must match the names passed to m_171599_ on the root in createBodyLayer;
        // renaming a part on one side only leaves the lookup pointing at a name that
        // createBodyLayer no longer defines.
        this.Head = root.m_171324_("head");
        this.Body = root.m_171324_("body");
        this.RightArm = root.m_171324_("right_arm");
        this.LeftArm = root.m_171324_("left_arm");
        this.RightLeg = root.m_171324_("right_leg");
        this.LeftLeg = root.m_171324_("left_leg");
    }

    /**
     * Builds the whole layer in one pass and keeps no state between calls. Every child is attached
     * with m_171599_, given a name string, a CubeListBuilder chain and a PartPose. Most pieces
     * come in pairs that mirror each other across x = 0: the pose's first float and the signs of
     * its last two floats flip, and each box's x range [a, a + w] becomes [-(a + w), -a].
     */
    public static LayerDefinition createBodyLayer() {
        // The base mesh comes from HumanoidModel.m_170681_ with CubeDeformation.f_171458_ and
        // 0.0F; the six root children added below use the names that the constructor later looks
        // up.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The first two head boxes share the corner (-4, -8, -4) and the 8 by 8 by 8 size and
        // differ only in CubeDeformation 0.0 against 0.5, so both cover x and z from -4 to 4 and y
        // from -8 to 0. The third box has 0 as its first size value, so it is flat and sits at x
        // -0.01.
        PartDefinition Head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(33, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
                .m_171514_(29, 40).m_171488_(-0.01F, -11.3F, -5.05F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))

                , PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Fin_r1 and Fin_r2 are a mirrored pair: pose x -0.1416 against 0.1416, second rotation
        // float -0.6545 against 0.6545, box x start -0.2784 against 0.2784 with width 0. Fin_r1
        // wraps its box in m_171480_() and m_171555_(false) while Fin_r2 does not; in the
        // left-right pairs traced in this method exactly one side carries that wrapping.
        PartDefinition Fin_r1 = Head.m_171599_("Fin_r1", CubeListBuilder.m_171558_().m_171514_(41, 41).m_171480_().m_171488_(-0.2784F, -1.0F, -0.325F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.1416F, -6.8F, -4.4394F, 0.0F, -0.6545F, 0.0F));

        PartDefinition Fin_r2 = Head.m_171599_("Fin_r2", CubeListBuilder.m_171558_().m_171514_(41, 41).m_171488_(0.2784F, -1.0F, -0.325F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1416F, -6.8F, -4.4394F, 0.0F, 0.6545F, 0.0F));

        // Fin_r3 has no partner because it already straddles x = 0: pose x -0.01 plus box start
        // -0.49 gives -0.5, and the width 1 carries it to 0.5. Its only rotation is -0.0436 on the
        // first rotation float, which leaves its x range unchanged.
        PartDefinition Fin_r3 = Head.m_171599_("Fin_r3", CubeListBuilder.m_171558_().m_171514_(37, 42).m_171488_(-0.49F, -2.525F, 0.75F, 1.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.01F, -8.8F, -5.05F, -0.0436F, 0.0F, 0.0F));

        // Helmet_r1 and Helmet_r18 share the pose position (0, -1.5, -4.175) and first rotation
        // -0.3491, with third rotation -0.7418 against 0.7418. Their boxes follow the [a, a + w]
        // to [-(a + w), -a] rule: Helmet_r1's x ranges 1.49 to 2.49 and -0.01 to 1.99 become
        // Helmet_r18's -2.49 to -1.49 and -1.99 to 0.01.
        PartDefinition Helmet_r1 = Head.m_171599_("Helmet_r1", CubeListBuilder.m_171558_().m_171514_(3, 45).m_171480_().m_171488_(1.49F, -1.025F, 0.075F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(2, 45).m_171480_().m_171488_(-0.01F, -1.025F, 0.075F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.5F, -4.175F, -0.3491F, 0.0F, -0.7418F));

        // Helmet_r2 and Helmet_r3 sit at x 3.0403 and -3.0403 with the same y -2.7466 and z
        // -3.4738. Their boxes start at -0.5 with width 1, which is its own mirror image, so only
        // the pose x and the signs of the last two rotations (0.1727, -0.4135 against -0.1727,
        // 0.4135) change between them.
        PartDefinition Helmet_r2 = Head.m_171599_("Helmet_r2", CubeListBuilder.m_171558_().m_171514_(11, 45).m_171480_().m_171488_(-0.5F, -1.675F, -0.5062F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0403F, -2.7466F, -3.4738F, 0.0262F, 0.1727F, -0.4135F));

        PartDefinition Helmet_r3 = Head.m_171599_("Helmet_r3", CubeListBuilder.m_171558_().m_171514_(11, 45).m_171488_(-0.5F, -1.675F, -0.5062F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0403F, -2.7466F, -3.4738F, 0.0262F, -0.1727F, 0.4135F));

        // Helmet_r4 pairs with Helmet_r7 at x -3.1813 and 3.1813. Its two boxes, x -1.0 width 1
        // and -0.325 width 2, mirror to 0.0 width 1 and -1.675 width 2, because -0.325 + 2 = 1.675
        // and the mirrored start is -1.675. Helmet_r7 lists the same two boxes in the opposite
        // order, which does not change the mirror relation.
        PartDefinition Helmet_r4 = Head.m_171599_("Helmet_r4", CubeListBuilder.m_171558_().m_171514_(3, 53).m_171488_(-1.0F, -0.325F, -0.45F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(3, 50).m_171488_(-0.325F, -0.325F, -0.45F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.1813F, -2.5292F, -3.4352F, -0.3435F, 0.048F, -0.4828F));

        // Helmet_r5 pairs with Helmet_r17 and Helmet_r6 with Helmet_r16, at x ±1.3574 and ±1.1957.
        // Their boxes start at -0.5 with width 1, so again only the pose x and the last two
        // rotation signs differ between partners.
        PartDefinition Helmet_r5 = Head.m_171599_("Helmet_r5", CubeListBuilder.m_171558_().m_171514_(2, 45).m_171480_().m_171488_(-0.5F, -0.5F, -0.475F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.3574F, -2.5294F, -3.478F, 0.0F, 0.2618F, 0.0873F));

        PartDefinition Helmet_r6 = Head.m_171599_("Helmet_r6", CubeListBuilder.m_171558_().m_171514_(2, 45).m_171480_().m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.1957F, -1.647F, -3.4353F, 0.0393F, 0.2618F, 0.3054F));

        PartDefinition Helmet_r7 = Head.m_171599_("Helmet_r7", CubeListBuilder.m_171558_().m_171514_(3, 50).m_171480_().m_171488_(-1.675F, -0.325F, -0.45F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(3, 53).m_171480_().m_171488_(0.0F, -0.325F, -0.45F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.1813F, -2.5292F, -3.4352F, -0.3435F, -0.048F, 0.4828F));

        // Helmet_r8 and Helmet_r9 share one pose origin (0, -4.3, -4.175) and first rotation
        // -0.3491, with third rotation -0.5236 against 0.5236. Helmet_r8's boxes -0.025 width 4
        // and 3.55 width 1 reach 3.975 and 4.55, and Helmet_r9 starts its boxes at -3.975 and
        // -4.55 to match.
        PartDefinition Helmet_r8 = Head.m_171599_("Helmet_r8", CubeListBuilder.m_171558_().m_171514_(4, 56).m_171480_().m_171488_(-0.025F, -1.0F, 0.075F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(17, 41).m_171480_().m_171488_(3.55F, -1.0F, 0.075F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -4.3F, -4.175F, -0.3491F, 0.0F, -0.5236F));

        PartDefinition Helmet_r9 = Head.m_171599_("Helmet_r9", CubeListBuilder.m_171558_().m_171514_(17, 41).m_171488_(-4.55F, -1.0F, 0.075F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(4, 56).m_171488_(-3.975F, -1.0F, 0.075F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.3F, -4.175F, -0.3491F, 0.0F, 0.5236F));

        // Helmet_r10 and Helmet_r11 reuse the origin of Helmet_r8 and Helmet_r9 but use box z
        // start 0.055 rather than 0.075 and rotations (-0.3492, -0.0287, -0.7749) against
        // (-0.3492, 0.0287, 0.7749).
        PartDefinition Helmet_r10 = Head.m_171599_("Helmet_r10", CubeListBuilder.m_171558_().m_171514_(4, 56).m_171480_().m_171488_(-0.025F, -1.0F, 0.055F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -4.3F, -4.175F, -0.3492F, -0.0287F, -0.7749F));

        PartDefinition Helmet_r11 = Head.m_171599_("Helmet_r11", CubeListBuilder.m_171558_().m_171514_(4, 56).m_171488_(-3.975F, -1.0F, 0.055F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.3F, -4.175F, -0.3492F, 0.0287F, 0.7749F));

        // Helmet_r12 at x -3.4499 with rotations (-0.2617, 0.0068, 1.247) pairs with Helmet_r14 at
        // x 3.4499 with (-0.2617, -0.0068, -1.247). Helmet_r13 and Helmet_r15 sit at x ±2.4931,
        // and their box starts -0.5939 and -0.4061 with width 1 give the mirrored ranges -0.5939
        // to 0.4061 and -0.4061 to 0.5939.
        PartDefinition Helmet_r12 = Head.m_171599_("Helmet_r12", CubeListBuilder.m_171558_().m_171514_(2, 38).m_171488_(-0.5F, -0.4805F, -0.5086F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.4499F, -6.1995F, -3.4514F, -0.2617F, 0.0068F, 1.247F));

        PartDefinition Helmet_r13 = Head.m_171599_("Helmet_r13", CubeListBuilder.m_171558_().m_171514_(3, 45).m_171480_().m_171488_(-0.5939F, -1.5344F, -0.3941F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.4931F, -4.5906F, -3.5859F, 0.0087F, 0.2608F, 0.6576F));

        PartDefinition Helmet_r14 = Head.m_171599_("Helmet_r14", CubeListBuilder.m_171558_().m_171514_(2, 38).m_171480_().m_171488_(-0.5F, -0.4805F, -0.5086F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.4499F, -6.1995F, -3.4514F, -0.2617F, -0.0068F, -1.247F));

        PartDefinition Helmet_r15 = Head.m_171599_("Helmet_r15", CubeListBuilder.m_171558_().m_171514_(3, 45).m_171488_(-0.4061F, -1.5344F, -0.3941F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.4931F, -4.5906F, -3.5859F, 0.0087F, -0.2608F, -0.6576F));

        // Helmet_r16 and Helmet_r17 are the negative-x partners of Helmet_r6 and Helmet_r5 defined
        // earlier; the two halves of a pair can sit far apart in this list, so find a partner by
        // its shared numbers when editing one.
        PartDefinition Helmet_r16 = Head.m_171599_("Helmet_r16", CubeListBuilder.m_171558_().m_171514_(2, 45).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.1957F, -1.647F, -3.4353F, 0.0393F, -0.2618F, -0.3054F));

        PartDefinition Helmet_r17 = Head.m_171599_("Helmet_r17", CubeListBuilder.m_171558_().m_171514_(2, 45).m_171488_(-0.5F, -0.5F, -0.475F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3574F, -2.5294F, -3.478F, 0.0F, -0.2618F, -0.0873F));

        PartDefinition Helmet_r18 = Head.m_171599_("Helmet_r18", CubeListBuilder.m_171558_().m_171514_(3, 45).m_171488_(-2.49F, -1.025F, 0.075F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(3, 45).m_171488_(-1.99F, -1.025F, 0.075F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5F, -4.175F, -0.3491F, 0.0F, 0.7418F));

        // The body root carries thirteen boxes in one chain, the first at (-4, 0, -2) with size 8
        // by 12 by 4. Mirrored pairs also occur inside the chain: m_171514_(43, 65) at x -7.15
        // width 5 covers -7.15 to -2.15 against 2.15 to 7.15, and m_171514_(51, 55) at -8.675 and
        // 2.675 with width 6. The 18-wide box at x -9 spans -9 to 9 by itself.
        PartDefinition Body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(25, 74).m_171488_(-6.0F, 1.275F, -3.255F, 12.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(43, 65).m_171488_(-7.15F, -0.175F, -3.25F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(51, 55).m_171480_().m_171488_(2.675F, -1.175F, -3.25F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(43, 65).m_171480_().m_171488_(2.15F, -0.175F, -3.25F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(49, 106).m_171480_().m_171488_(-0.5F, -1.05F, 2.525F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(52, 115).m_171480_().m_171488_(-3.5F, -1.8F, 1.95F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(10, 115).m_171488_(-9.0F, -0.925F, 2.2F, 18.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(51, 55).m_171488_(-8.675F, -1.175F, -3.25F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(64, 88).m_171488_(-1.5F, 9.5F, -2.75F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 93).m_171488_(-1.5F, 9.0F, -2.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(75, 85).m_171488_(-1.5F, 4.5F, 1.325F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(77, 80).m_171488_(-4.0F, 9.425F, 1.4F, 8.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))

                , PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Strip_r1 to Strip_r6 sit at pose z -1.75 and form three left-right pairs: r1 with r5, r2
        // with r4, r6 with r3. Strip_r7 to Strip_r12 repeat them at z 1.75, where the first two
        // rotation floats and the box z range flip; Strip_r1's box z -0.325 depth 1 covers -0.325
        // to 0.675, and Strip_r9's -0.675 depth 1 covers -0.675 to 0.325.
        PartDefinition Strip_r1 = Body.m_171599_("Strip_r1", CubeListBuilder.m_171558_().m_171514_(65, 32).m_171488_(-0.95F, -3.525F, -0.325F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 4.925F, -1.75F, -0.0326F, -0.1703F, -0.5661F));

        PartDefinition Strip_r2 = Body.m_171599_("Strip_r2", CubeListBuilder.m_171558_().m_171514_(70, 40).m_171488_(-1.2F, -2.3F, -0.22F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6F, 6.375F, -1.75F, -0.0873F, -0.1745F, -0.6545F));

        PartDefinition Strip_r3 = Body.m_171599_("Strip_r3", CubeListBuilder.m_171558_().m_171514_(61, 40).m_171480_().m_171488_(-0.85F, -2.65F, -0.22F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 8.25F, -1.75F, -0.0654F, 0.1745F, 0.6545F));

        PartDefinition Strip_r4 = Body.m_171599_("Strip_r4", CubeListBuilder.m_171558_().m_171514_(70, 40).m_171480_().m_171488_(-0.8F, -2.3F, -0.22F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.6F, 6.375F, -1.75F, -0.0873F, 0.1745F, 0.6545F));

        PartDefinition Strip_r5 = Body.m_171599_("Strip_r5", CubeListBuilder.m_171558_().m_171514_(65, 32).m_171480_().m_171488_(-1.05F, -3.525F, -0.325F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 4.925F, -1.75F, -0.0326F, 0.1703F, 0.5661F));

        PartDefinition Strip_r6 = Body.m_171599_("Strip_r6", CubeListBuilder.m_171558_().m_171514_(61, 40).m_171488_(-1.15F, -2.65F, -0.22F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 8.25F, -1.75F, -0.0654F, -0.1745F, -0.6545F));

        // Belt_r1 holds both halves of a pair in one definition: under pose x -3, its first box x
        // -1.375 to -0.375 and third box 6.375 to 7.375 are centred on -0.875 and 6.875, whose
        // midpoint 3 cancels the pose's -3. The middle box, 6.625 to 7.625, is 1 wide but 3 high
        // and 3 deep.
        PartDefinition Belt_r1 = Body.m_171599_("Belt_r1", CubeListBuilder.m_171558_().m_171514_(53, 75).m_171488_(-1.375F, -1.125F, -0.2F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(53, 82).m_171480_().m_171488_(6.625F, -1.625F, 0.3F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(53, 75).m_171480_().m_171488_(6.375F, -1.125F, -0.2F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, 10.5F, -1.8F, -0.0175F, 0.0F, 0.0F));

        // Belt_r2's boxes each have a zero in their size: two are 1 by 0 by 3 at box y 0.425 and
        // 2.425, two units apart, and one is 0 by 4 by 3. It is placed at x 4.625, y 13.4016 and
        // turned slightly on all three rotation floats.
        PartDefinition Belt_r2 = Body.m_171599_("Belt_r2", CubeListBuilder.m_171558_().m_171514_(58, 91).m_171480_().m_171488_(-0.4F, 0.425F, -1.25F, 1.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(58, 91).m_171480_().m_171488_(-0.4F, 2.425F, -1.25F, 1.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(40, 77).m_171480_().m_171488_(-0.4F, -1.575F, -1.25F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.625F, 13.4016F, -0.3004F, -0.0174F, -0.0015F, -0.0873F));

        // Belt_r3 and Belt_r4 mirror at pose x 3 and -3 with third rotation -0.0436 and 0.0436;
        // box x -1.875 width 3 covers -1.875 to 1.125, and the partner's -1.125 width 3 covers
        // -1.125 to 1.875.
        PartDefinition Belt_r3 = Body.m_171599_("Belt_r3", CubeListBuilder.m_171558_().m_171514_(63, 82).m_171480_().m_171488_(-1.875F, -1.075F, -0.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 10.5F, -1.8F, 0.0F, 0.0F, -0.0436F));

        PartDefinition Belt_r4 = Body.m_171599_("Belt_r4", CubeListBuilder.m_171558_().m_171514_(63, 82).m_171488_(-1.125F, -1.075F, -0.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 10.5F, -1.8F, 0.0F, 0.0F, 0.0436F));

        // Belt_r5 is centred on x = 0, with pose x 0 and box -1.5 to 1.5, and tilted only by
        // 0.0873 on its first rotation float, so it needs no partner. It repeats m_171514_(75, 85)
        // and the 3 by 5 by 1 size of a box in the body chain.
        PartDefinition Belt_r5 = Body.m_171599_("Belt_r5", CubeListBuilder.m_171558_().m_171514_(75, 85).m_171488_(-1.5F, -2.475F, -0.625F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, -1.825F, 0.0873F, 0.0F, 0.0F));

        // Chest_r1 pairs with Chest_r15 near the end of this list: pose x 2 and -2 at y 3.825, z
        // -2.75, third rotation -0.6981 and 0.6981, and box -3.0 width 5 (-3 to 2) against -2.0
        // width 5 (-2 to 3).
        PartDefinition Chest_r1 = Body.m_171599_("Chest_r1", CubeListBuilder.m_171558_().m_171514_(6, 64).m_171480_().m_171488_(-3.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 3.825F, -2.75F, -0.0873F, 0.0F, -0.6981F));

        // Chest_r2 and Chest_r3 mirror at pose x ±7.4799 with third rotation ∓0.7854; 0.7854
        // equals the π/180 factor used in m_6973_ times 45, to four places. The 4-wide boxes -2.55
        // to 1.45 and -1.45 to 2.55 mirror, as do the 1-wide boxes 1.7 to 2.7 and -2.7 to -1.7.
        PartDefinition Chest_r2 = Body.m_171599_("Chest_r2", CubeListBuilder.m_171558_().m_171514_(26, 84).m_171480_().m_171488_(-2.55F, -0.975F, -0.734F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(11, 74).m_171480_().m_171488_(1.7F, -0.575F, -0.485F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.4799F, 0.8358F, -2.515F, 0.0F, 0.0F, -0.7854F));

        PartDefinition Chest_r3 = Body.m_171599_("Chest_r3", CubeListBuilder.m_171558_().m_171514_(26, 84).m_171488_(-1.45F, -0.975F, -0.734F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(11, 74).m_171488_(-2.7F, -0.575F, -0.485F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.4799F, 0.8358F, -2.515F, 0.0F, 0.0F, 0.7854F));

        // Chest_r4 carries both halves in one definition. With pose x 3.75, the box at -0.7 width
        // 3 ends up at 3.05 to 6.05 and the box at -9.8 width 3 at -6.05 to -3.05, so the two are
        // symmetric about x = 0 even though the pose is not. Moving this pose in x breaks that
        // symmetry unless both box starts move the opposite way.
        PartDefinition Chest_r4 = Body.m_171599_("Chest_r4", CubeListBuilder.m_171558_().m_171514_(5, 71).m_171480_().m_171488_(-0.7F, -0.275F, -0.425F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(5, 71).m_171488_(-9.8F, -0.275F, -0.425F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.75F, 2.25F, -2.825F, -0.1309F, 0.0F, 0.0F));

        // Chest_r5 and Chest_r9 share the pose position of Chest_r2 and Chest_r3, (±7.4799,
        // 0.8358, -2.515), with an extra first rotation of -0.1309; Chest_r7 and Chest_r8 repeat
        // that position at z 2.515 with first rotation 0.1309.
        PartDefinition Chest_r5 = Body.m_171599_("Chest_r5", CubeListBuilder.m_171558_().m_171514_(3, 75).m_171480_().m_171488_(-2.525F, -0.45F, -0.75F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.4799F, 0.8358F, -2.515F, -0.1309F, 0.0F, -0.7854F));

        // Chest_r6 is a single 7 by 1 by 1 box from -3.5 to 3.5, placed at z 3.011 and tilted by
        // 0.3491 on the first rotation float only.
        PartDefinition Chest_r6 = Body.m_171599_("Chest_r6", CubeListBuilder.m_171558_().m_171514_(10, 106).m_171480_().m_171488_(-3.5F, -0.5F, -0.65F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.0451F, 4.6033F, 3.011F, 0.3491F, 0.0F, 0.0F));

        // Chest_r7's 9-wide box starts at -6.525 and reaches 2.475; Chest_r8 starts at -2.475 and
        // reaches 6.525, the mirrored range.
        PartDefinition Chest_r7 = Body.m_171599_("Chest_r7", CubeListBuilder.m_171558_().m_171514_(8, 110).m_171480_().m_171488_(-6.525F, -0.45F, -0.25F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.4799F, 0.8358F, 2.515F, 0.1309F, 0.0F, -0.7854F));

        PartDefinition Chest_r8 = Body.m_171599_("Chest_r8", CubeListBuilder.m_171558_().m_171514_(8, 110).m_171488_(-2.475F, -0.45F, -0.25F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.4799F, 0.8358F, 2.515F, 0.1309F, 0.0F, 0.7854F));

        PartDefinition Chest_r9 = Body.m_171599_("Chest_r9", CubeListBuilder.m_171558_().m_171514_(3, 75).m_171488_(-2.475F, -0.45F, -0.75F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.4799F, 0.8358F, -2.515F, -0.1309F, 0.0F, 0.7854F));

        // Chest_r10 pairs with Chest_r14 further down: pose x 2 and -2, third rotation -0.7854 and
        // 0.7854, box -2.775 to 2.225 against -2.225 to 2.775.
        PartDefinition Chest_r10 = Body.m_171599_("Chest_r10", CubeListBuilder.m_171558_().m_171514_(28, 66).m_171480_().m_171488_(-2.775F, -2.05F, -0.749F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 3.4F, -2.5F, 0.0F, 0.0F, -0.7854F));

        // Chest_r11 and Chest_r12 share one pose position (0, 2.4328, -2.7981) and flip the last
        // two rotations; with that position on x = 0, the mirror lies wholly in the boxes, -0.5118
        // to 2.4882 against -2.4882 to 0.5118.
        PartDefinition Chest_r11 = Body.m_171599_("Chest_r11", CubeListBuilder.m_171558_().m_171514_(43, 52).m_171480_().m_171488_(-0.5118F, -1.7755F, -1.0021F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.4328F, -2.7981F, 0.2767F, -0.4547F, -0.1236F));

        PartDefinition Chest_r12 = Body.m_171599_("Chest_r12", CubeListBuilder.m_171558_().m_171514_(43, 52).m_171488_(-2.4882F, -1.7755F, -1.0021F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.4328F, -2.7981F, 0.2767F, 0.4547F, 0.1236F));

        // Chest_r13 holds a mirrored pair in one definition: under pose x -3 the boxes -0.5 to 0.5
        // and 5.5 to 6.5 land at -3.5 to -2.5 and 2.5 to 3.5. Both boxes are 4 deep, running from
        // z -3.5 to 0.5 before the pose.
        PartDefinition Chest_r13 = Body.m_171599_("Chest_r13", CubeListBuilder.m_171558_().m_171514_(55, 119).m_171488_(-0.5F, -0.3F, -3.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(55, 119).m_171480_().m_171488_(5.5F, -0.3F, -3.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, -1.4177F, 1.5097F, 0.1745F, 0.0F, 0.0F));

        // Chestplate24_r1 to Chestplate24_r28 form sets of up to four: a left-right flip negates
        // pose x and the last two rotations, and a front-back flip negates pose z and the first
        // two rotations. For example r1 at (4.5374, -0.8631, -2.954) with rotations (0, -0.3491,
        // 0.5236) has r5 at z 2.954 with (0, 0.3491, 0.5236), r25 at x -4.5374 with (0, 0.3491,
        // -0.5236), and r24 at x -4.5374, z 2.954 with (0, -0.3491, -0.5236).
        PartDefinition Chestplate24_r1 = Body.m_171599_("Chestplate24_r1", CubeListBuilder.m_171558_().m_171514_(14, 92).m_171480_().m_171488_(-0.45F, -0.775F, -0.491F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5374F, -0.8631F, -2.954F, 0.0F, -0.3491F, 0.5236F));

        // Chestplate24_r2 pairs with r13, r3 with r21 and r4 with r20; these have first and second
        // rotation 0, so only pose x, the third rotation and the box x range change, for example
        // -0.375 to 0.625 for r2 against -0.625 to 0.375 for r13.
        PartDefinition Chestplate24_r2 = Body.m_171599_("Chestplate24_r2", CubeListBuilder.m_171558_().m_171514_(28, 88).m_171480_().m_171488_(-0.375F, -0.85F, -0.121F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.4374F, -0.9381F, -2.879F, 0.0F, 0.0F, 0.6545F));

        PartDefinition Chestplate24_r3 = Body.m_171599_("Chestplate24_r3", CubeListBuilder.m_171558_().m_171514_(17, 89).m_171480_().m_171488_(-0.35F, -0.8F, -0.525F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.9624F, -0.8631F, -2.879F, 0.0F, 0.0F, 0.5672F));

        PartDefinition Chestplate24_r4 = Body.m_171599_("Chestplate24_r4", CubeListBuilder.m_171558_().m_171514_(28, 97).m_171480_().m_171488_(-0.35F, -0.8F, -0.6F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.4374F, -0.8631F, -2.879F, 0.0F, 0.0F, 0.5672F));

        // r5's box z start -0.509 against r1's -0.491 is the depth-1 flip of the z range: -0.491
        // to 0.509 becomes -0.509 to 0.491.
        PartDefinition Chestplate24_r5 = Body.m_171599_("Chestplate24_r5", CubeListBuilder.m_171558_().m_171514_(14, 92).m_171480_().m_171488_(-0.45F, -0.775F, -0.509F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5374F, -0.8631F, 2.954F, 0.0F, 0.3491F, 0.5236F));

        // r6, r10, r26 and r28 form a four-way set at (±2.9874, 1.2619, ±2.829), as do r7, r8, r12
        // and r22 at (±7.0753, 0.3583, ±2.6164). r9 and r27 at z 2.7164 are 4 high, while r11 and
        // r23 at z -2.7164 are 3 high, so those two pairs differ in size as well as in z.
        PartDefinition Chestplate24_r6 = Body.m_171599_("Chestplate24_r6", CubeListBuilder.m_171558_().m_171514_(4, 85).m_171480_().m_171488_(-0.325F, -2.5F, -0.524F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.9874F, 1.2619F, 2.829F, -0.0698F, 0.3491F, 0.5672F));

        PartDefinition Chestplate24_r7 = Body.m_171599_("Chestplate24_r7", CubeListBuilder.m_171558_().m_171514_(17, 84).m_171488_(-0.4F, -1.2F, -0.4664F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0753F, 0.3583F, 2.6164F, -0.1222F, -0.1745F, -0.3927F));

        PartDefinition Chestplate24_r8 = Body.m_171599_("Chestplate24_r8", CubeListBuilder.m_171558_().m_171514_(17, 84).m_171480_().m_171488_(-0.6F, -1.2F, -0.4664F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.0753F, 0.3583F, 2.6164F, -0.1222F, 0.1745F, 0.3927F));

        PartDefinition Chestplate24_r9 = Body.m_171599_("Chestplate24_r9", CubeListBuilder.m_171558_().m_171514_(12, 84).m_171480_().m_171488_(-0.6F, -1.15F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.4503F, 0.3583F, 2.7164F, -0.0524F, 0.1745F, 0.5236F));

        PartDefinition Chestplate24_r10 = Body.m_171599_("Chestplate24_r10", CubeListBuilder.m_171558_().m_171514_(4, 85).m_171480_().m_171488_(-0.35F, -2.5F, -0.501F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.9874F, 1.2619F, -2.829F, 0.0698F, -0.3491F, 0.5672F));

        PartDefinition Chestplate24_r11 = Body.m_171599_("Chestplate24_r11", CubeListBuilder.m_171558_().m_171514_(12, 84).m_171480_().m_171488_(-0.6F, -1.15F, -0.55F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.4503F, 0.3583F, -2.7164F, 0.0524F, -0.1745F, 0.5236F));

        PartDefinition Chestplate24_r12 = Body.m_171599_("Chestplate24_r12", CubeListBuilder.m_171558_().m_171514_(17, 84).m_171480_().m_171488_(-0.6F, -1.225F, -0.5836F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.0753F, 0.3583F, -2.6164F, 0.1222F, -0.1745F, 0.3927F));

        PartDefinition Chestplate24_r13 = Body.m_171599_("Chestplate24_r13", CubeListBuilder.m_171558_().m_171514_(28, 88).m_171488_(-0.625F, -0.85F, -0.121F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.4374F, -0.9381F, -2.879F, 0.0F, 0.0F, -0.6545F));

        // Chestplate24_r14 to r19 are six flat pieces, 0 wide, 4 high and 7 deep, three on each
        // side at x ±8.5587, ±6.8087 and ±4.5874 with third rotation ±0.3491, ±0.2618 and ±0.1745,
        // so the tilt drops by 0.0873 per step inward. They run outermost to innermost on the
        // positive side, then innermost to outermost on the negative side.
        PartDefinition Chestplate24_r14 = Body.m_171599_("Chestplate24_r14", CubeListBuilder.m_171558_().m_171514_(30, 101).m_171480_().m_171488_(0.225F, -1.8F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.5587F, -3.4344F, 0.021F, 0.0F, 0.0F, 0.3491F));

        PartDefinition Chestplate24_r15 = Body.m_171599_("Chestplate24_r15", CubeListBuilder.m_171558_().m_171514_(30, 101).m_171480_().m_171488_(0.2F, -1.975F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.8087F, -3.4344F, 0.021F, 0.0F, 0.0F, 0.2618F));

        PartDefinition Chestplate24_r16 = Body.m_171599_("Chestplate24_r16", CubeListBuilder.m_171558_().m_171514_(30, 101).m_171480_().m_171488_(0.75F, -1.9F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5874F, -3.6631F, 0.021F, 0.0F, 0.0F, 0.1745F));

        PartDefinition Chestplate24_r17 = Body.m_171599_("Chestplate24_r17", CubeListBuilder.m_171558_().m_171514_(30, 101).m_171488_(-0.75F, -1.9F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5874F, -3.6631F, 0.021F, 0.0F, 0.0F, -0.1745F));

        PartDefinition Chestplate24_r18 = Body.m_171599_("Chestplate24_r18", CubeListBuilder.m_171558_().m_171514_(30, 101).m_171488_(-0.2F, -1.975F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.8087F, -3.4344F, 0.021F, 0.0F, 0.0F, -0.2618F));

        PartDefinition Chestplate24_r19 = Body.m_171599_("Chestplate24_r19", CubeListBuilder.m_171558_().m_171514_(30, 101).m_171488_(-0.225F, -1.8F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.5587F, -3.4344F, 0.021F, 0.0F, 0.0F, -0.3491F));

        PartDefinition Chestplate24_r20 = Body.m_171599_("Chestplate24_r20", CubeListBuilder.m_171558_().m_171514_(28, 97).m_171488_(-0.65F, -0.8F, -0.6F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.4374F, -0.8631F, -2.879F, 0.0F, 0.0F, -0.5672F));

        PartDefinition Chestplate24_r21 = Body.m_171599_("Chestplate24_r21", CubeListBuilder.m_171558_().m_171514_(17, 89).m_171488_(-0.65F, -0.8F, -0.525F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.9624F, -0.8631F, -2.879F, 0.0F, 0.0F, -0.5672F));

        PartDefinition Chestplate24_r22 = Body.m_171599_("Chestplate24_r22", CubeListBuilder.m_171558_().m_171514_(17, 84).m_171488_(-0.4F, -1.225F, -0.5836F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0753F, 0.3583F, -2.6164F, 0.1222F, 0.1745F, -0.3927F));

        PartDefinition Chestplate24_r23 = Body.m_171599_("Chestplate24_r23", CubeListBuilder.m_171558_().m_171514_(12, 84).m_171488_(-0.4F, -1.15F, -0.55F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.4503F, 0.3583F, -2.7164F, 0.0524F, 0.1745F, -0.5236F));

        PartDefinition Chestplate24_r24 = Body.m_171599_("Chestplate24_r24", CubeListBuilder.m_171558_().m_171514_(14, 92).m_171488_(-0.55F, -0.775F, -0.509F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5374F, -0.8631F, 2.954F, 0.0F, -0.3491F, -0.5236F));

        PartDefinition Chestplate24_r25 = Body.m_171599_("Chestplate24_r25", CubeListBuilder.m_171558_().m_171514_(14, 92).m_171488_(-0.55F, -0.775F, -0.491F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5374F, -0.8631F, -2.954F, 0.0F, 0.3491F, -0.5236F));

        PartDefinition Chestplate24_r26 = Body.m_171599_("Chestplate24_r26", CubeListBuilder.m_171558_().m_171514_(4, 85).m_171488_(-0.675F, -2.5F, -0.524F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9874F, 1.2619F, 2.829F, -0.0698F, -0.3491F, -0.5672F));

        PartDefinition Chestplate24_r27 = Body.m_171599_("Chestplate24_r27", CubeListBuilder.m_171558_().m_171514_(12, 84).m_171488_(-0.4F, -1.15F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.4503F, 0.3583F, 2.7164F, -0.0524F, -0.1745F, -0.5236F));

        PartDefinition Chestplate24_r28 = Body.m_171599_("Chestplate24_r28", CubeListBuilder.m_171558_().m_171514_(4, 85).m_171488_(-0.65F, -2.5F, -0.501F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9874F, 1.2619F, -2.829F, 0.0698F, 0.3491F, -0.5672F));

        // Chest_r14 and Chest_r15 close the pairs opened by Chest_r10 and Chest_r1.
        PartDefinition Chest_r14 = Body.m_171599_("Chest_r14", CubeListBuilder.m_171558_().m_171514_(28, 66).m_171488_(-2.225F, -2.05F, -0.749F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 3.4F, -2.5F, 0.0F, 0.0F, 0.7854F));

        PartDefinition Chest_r15 = Body.m_171599_("Chest_r15", CubeListBuilder.m_171558_().m_171514_(6, 64).m_171488_(-2.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 3.825F, -2.75F, -0.0873F, 0.0F, 0.6981F));

        // Strip_r7 to Strip_r12 are the z 1.75 counterparts of Strip_r6, r2, r1, r5, r4 and r3 in
        // that order, with box z starts -0.78 and -0.675 matching the front starts -0.22 and
        // -0.325 under the depth-1 flip.
        PartDefinition Strip_r7 = Body.m_171599_("Strip_r7", CubeListBuilder.m_171558_().m_171514_(61, 40).m_171488_(-1.15F, -2.65F, -0.78F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 8.25F, 1.75F, 0.0654F, 0.1745F, -0.6545F));

        PartDefinition Strip_r8 = Body.m_171599_("Strip_r8", CubeListBuilder.m_171558_().m_171514_(70, 40).m_171488_(-1.2F, -2.3F, -0.78F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6F, 6.375F, 1.75F, 0.0873F, 0.1745F, -0.6545F));

        PartDefinition Strip_r9 = Body.m_171599_("Strip_r9", CubeListBuilder.m_171558_().m_171514_(65, 32).m_171488_(-0.95F, -3.525F, -0.675F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 4.925F, 1.75F, 0.0326F, 0.1703F, -0.5661F));

        PartDefinition Strip_r10 = Body.m_171599_("Strip_r10", CubeListBuilder.m_171558_().m_171514_(65, 32).m_171480_().m_171488_(-1.05F, -3.525F, -0.675F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 4.925F, 1.75F, 0.0326F, -0.1703F, 0.5661F));

        PartDefinition Strip_r11 = Body.m_171599_("Strip_r11", CubeListBuilder.m_171558_().m_171514_(70, 40).m_171480_().m_171488_(-0.8F, -2.3F, -0.78F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.6F, 6.375F, 1.75F, 0.0873F, -0.1745F, 0.6545F));

        PartDefinition Strip_r12 = Body.m_171599_("Strip_r12", CubeListBuilder.m_171558_().m_171514_(61, 40).m_171480_().m_171488_(-0.85F, -2.65F, -0.78F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 8.25F, 1.75F, 0.0654F, -0.1745F, 0.6545F));

        // The right arm root has eight boxes; the first spans x -3 to 1, y -2 to 10 and z -2 to 2.
        // The left arm root mirrors all eight about x = 0 by the [a, a + w] to [-(a + w), -a]
        // rule: m_171514_(91, 50) at -3.5 width 1 becomes 2.5 to 3.5 on the left, and 0.25 width 1
        // becomes -1.25 to -0.25.
        PartDefinition RightArm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(91, 58).m_171488_(-3.0F, 7.0F, -2.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(91, 58).m_171488_(-3.0F, 7.0F, 1.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(91, 50).m_171488_(-3.5F, 7.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(79, 46).m_171488_(-3.275F, -2.0F, -2.0F, 1.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(79, 61).m_171488_(-3.25F, 8.15F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(81, 67).m_171488_(-3.225F, 8.85F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(91, 50).m_171480_().m_171488_(0.25F, 7.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)

                , PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Sharp_r1 and Sharp_r2 share the pose position (-1.9157, 3.5713, 0) and third rotation
        // 0.2237 but flip the first two rotations and the box z, 2.9253 against -2.9253; both are
        // flat, 7 by 6 by 0.
        PartDefinition Sharp_r1 = RightArm.m_171599_("Sharp_r1", CubeListBuilder.m_171558_().m_171514_(17, 55).m_171488_(-5.5214F, -2.9336F, 2.9253F, 7.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9157F, 3.5713F, 0.0F, 0.0227F, 0.4795F, 0.2237F));

        PartDefinition Sharp_r2 = RightArm.m_171599_("Sharp_r2", CubeListBuilder.m_171558_().m_171514_(17, 55).m_171488_(-5.5214F, -2.9336F, -2.9253F, 7.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9157F, 3.5713F, 0.0F, -0.0227F, -0.4795F, 0.2237F));

        // bracelet_r1 and bracelet_r2 differ only in pose z ±0.2879 and first rotation ∓0.7854;
        // under left_arm, bracelet_r4 and bracelet_r3 repeat them at x 2.725 with box start -0.525
        // instead of -0.475.
        PartDefinition bracelet_r1 = RightArm.m_171599_("bracelet_r1", CubeListBuilder.m_171558_().m_171514_(81, 67).m_171488_(-0.475F, -0.8F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.725F, 9.355F, 0.2879F, -0.7854F, 0.0F, 0.0F));

        PartDefinition bracelet_r2 = RightArm.m_171599_("bracelet_r2", CubeListBuilder.m_171558_().m_171514_(81, 67).m_171488_(-0.475F, -0.8F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.725F, 9.355F, -0.2879F, 0.7854F, 0.0F, 0.0F));

        // Talon uses PartPose.m_171419_ with three floats rather than m_171423_ with six, placing
        // it at (-3.25, 9.15, 0). Its box is 0 wide, 8 high and 4 deep; Talon2 under left_arm uses
        // x 3.25 with the same box.
        PartDefinition Talon = RightArm.m_171599_("Talon", CubeListBuilder.m_171558_().m_171514_(91, 63).m_171488_(0.0F, 0.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.25F, 9.15F, 0.0F));

        // The left arm chain lists its boxes in a different order from the right arm's, so match
        // partners by their m_171514_ values and sizes rather than by position in the chain.
        PartDefinition LeftArm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(79, 46).m_171480_().m_171488_(2.275F, -2.0F, -2.0F, 1.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(91, 50).m_171488_(-1.25F, 7.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(91, 50).m_171480_().m_171488_(2.5F, 7.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(91, 58).m_171480_().m_171488_(-1.0F, 7.0F, 1.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(91, 58).m_171480_().m_171488_(-1.0F, 7.0F, -2.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(81, 67).m_171480_().m_171488_(2.225F, 8.85F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(79, 61).m_171480_().m_171488_(2.25F, 8.15F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)

                , PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition bracelet_r3 = LeftArm.m_171599_("bracelet_r3", CubeListBuilder.m_171558_().m_171514_(81, 67).m_171480_().m_171488_(-0.525F, -0.8F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.725F, 9.355F, -0.2879F, 0.7854F, 0.0F, 0.0F));

        PartDefinition bracelet_r4 = LeftArm.m_171599_("bracelet_r4", CubeListBuilder.m_171558_().m_171514_(81, 67).m_171480_().m_171488_(-0.525F, -0.8F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.725F, 9.355F, 0.2879F, -0.7854F, 0.0F, 0.0F));

        // Sharp_r3 and Sharp_r4 mirror Sharp_r2 and Sharp_r1: box x -1.4786 width 7 covers -1.4786
        // to 5.5214, the flip of -5.5214 to 1.4786, with pose x 1.9157 and the last two rotations
        // negated.
        PartDefinition Sharp_r3 = LeftArm.m_171599_("Sharp_r3", CubeListBuilder.m_171558_().m_171514_(17, 55).m_171480_().m_171488_(-1.4786F, -2.9336F, -2.9253F, 7.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.9157F, 3.5713F, 0.0F, -0.0227F, 0.4795F, -0.2237F));

        PartDefinition Sharp_r4 = LeftArm.m_171599_("Sharp_r4", CubeListBuilder.m_171558_().m_171514_(17, 55).m_171480_().m_171488_(-1.4786F, -2.9336F, 2.9253F, 7.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.9157F, 3.5713F, 0.0F, 0.0227F, -0.4795F, -0.2237F));

        PartDefinition Talon2 = LeftArm.m_171599_("Talon2", CubeListBuilder.m_171558_().m_171514_(91, 63).m_171480_().m_171488_(0.0F, 0.0F, -2.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.25F, 9.15F, 0.0F));

        // The right leg root is a single box at (-2, 0, -2), 4 by 12 by 4, with a zero pose; the
        // left leg root uses the same numbers inside the m_171480_() wrapping.
        PartDefinition RightLeg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Sharp_r5 to Sharp_r8 share the box x start -1.5 and the rotations (0.11, 0.1301, 0.0143)
        // and are spaced 2 apart in pose y: 6.9853, 4.9853, 2.9853, 0.9853. Their heights are 2,
        // 3, 3 and 2, and Sharp_r8 alone uses m_171514_(75, 75) instead of (65, 72).
        PartDefinition Sharp_r5 = RightLeg.m_171599_("Sharp_r5", CubeListBuilder.m_171558_().m_171514_(65, 72).m_171488_(-1.5F, -1.0F, -0.6F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.4204F, 6.9853F, -1.5032F, 0.11F, 0.1301F, 0.0143F));

        PartDefinition Sharp_r6 = RightLeg.m_171599_("Sharp_r6", CubeListBuilder.m_171558_().m_171514_(65, 72).m_171488_(-1.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.4204F, 4.9853F, -1.5032F, 0.11F, 0.1301F, 0.0143F));

        PartDefinition Sharp_r7 = RightLeg.m_171599_("Sharp_r7", CubeListBuilder.m_171558_().m_171514_(65, 72).m_171488_(-1.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.4204F, 2.9853F, -1.5032F, 0.11F, 0.1301F, 0.0143F));

        PartDefinition Sharp_r8 = RightLeg.m_171599_("Sharp_r8", CubeListBuilder.m_171558_().m_171514_(75, 75).m_171488_(-1.5F, -1.025F, -0.6F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.4204F, 0.9853F, -1.5032F, 0.11F, 0.1301F, 0.0143F));

        // cube_r1 to cube_r10 are five left-right pairs kept inside the right leg, each pair on
        // both sides of the leg's own x = 0: cube_r1 and cube_r2 at ±0.375, cube_r3 and cube_r10
        // at ±0.9, cube_r4 and cube_r5 at ±0.997, cube_r6 and cube_r8 at ±1.572, cube_r7 and
        // cube_r9 at ±1.525.
        PartDefinition cube_r1 = RightLeg.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(48, 84).m_171488_(-0.52F, -1.0F, -0.4F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.375F, 8.45F, -1.625F, 0.1287F, -0.3011F, -0.0363F));

        PartDefinition cube_r2 = RightLeg.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(48, 84).m_171480_().m_171488_(-0.48F, -1.0F, -0.4F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.375F, 8.45F, -1.625F, 0.1287F, 0.3011F, 0.0363F));

        PartDefinition cube_r3 = RightLeg.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(47, 89).m_171480_().m_171488_(-0.925F, -0.525F, -0.475F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.9F, 7.5F, -1.6F, 0.3731F, 0.0F, -0.4363F));

        // cube_r4's boxes -1.2 width 1 and -1.0 width 2 cover -1.2 to -0.2 and -1 to 1; cube_r5
        // mirrors them to 0.2 to 1.2 and -1 to 1.
        PartDefinition cube_r4 = RightLeg.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(57, 101).m_171480_().m_171488_(-1.2F, -0.55F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(62, 99).m_171480_().m_171488_(-1.0F, -0.55F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.997F, 7.153F, 1.543F, -0.3491F, 0.0F, -0.4363F));

        PartDefinition cube_r5 = RightLeg.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(57, 101).m_171488_(0.2F, -0.55F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(62, 99).m_171488_(-1.0F, -0.55F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.997F, 7.153F, 1.543F, -0.3491F, 0.0F, 0.4363F));

        PartDefinition cube_r6 = RightLeg.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(48, 97).m_171480_().m_171488_(-0.45F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(54, 97).m_171480_().m_171488_(-0.45F, -0.5F, -0.425F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.572F, 6.1473F, 1.0262F, -0.4971F, 0.1719F, 0.3053F));

        PartDefinition cube_r7 = RightLeg.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(52, 91).m_171480_().m_171488_(-0.45F, -0.5F, -0.515F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.525F, 6.8F, -1.375F, 0.3295F, -0.1172F, 0.3295F));

        PartDefinition cube_r8 = RightLeg.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(48, 97).m_171488_(-0.55F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 97).m_171488_(-0.55F, -0.5F, -0.425F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.572F, 6.1473F, 1.0262F, -0.4971F, -0.1719F, -0.3053F));

        PartDefinition cube_r9 = RightLeg.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(52, 91).m_171488_(-0.55F, -0.5F, -0.515F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.525F, 6.8F, -1.375F, 0.3295F, 0.1172F, -0.3295F));

        PartDefinition cube_r10 = RightLeg.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(47, 89).m_171488_(-1.075F, -0.525F, -0.475F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9F, 7.5F, -1.6F, 0.3731F, 0.0F, 0.4363F));

        // Sharp_r9 to Sharp_r11 are one box and rotation repeated at three poses; y rises by 1.175
        // then 1.2 (8.0141, 9.1891, 10.3891) while z rises by 0.175 then 0.15.
        PartDefinition Sharp_r9 = RightLeg.m_171599_("Sharp_r9", CubeListBuilder.m_171558_().m_171514_(74, 104).m_171488_(-0.475F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4153F, 8.0141F, -0.3207F, 0.5149F, 0.0448F, -0.2768F));

        PartDefinition Sharp_r10 = RightLeg.m_171599_("Sharp_r10", CubeListBuilder.m_171558_().m_171514_(74, 104).m_171488_(-0.475F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4153F, 9.1891F, -0.1457F, 0.5149F, 0.0448F, -0.2768F));

        PartDefinition Sharp_r11 = RightLeg.m_171599_("Sharp_r11", CubeListBuilder.m_171558_().m_171514_(74, 104).m_171488_(-0.475F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4153F, 10.3891F, 0.0043F, 0.5149F, 0.0448F, -0.2768F));

        // sharp_r12, sharp_r13 and sharp_r17 are flat 0 by 1 by 3 pieces at x -2.8137, z 2.1608
        // and one set of rotations, with y 8.6647, 7.4647 and 6.4647; their box starts differ
        // slightly, so they are not exact copies of each other.
        PartDefinition sharp_r12 = RightLeg.m_171599_("sharp_r12", CubeListBuilder.m_171558_().m_171514_(29, 75).m_171488_(0.05F, -0.375F, -1.325F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.8137F, 8.6647F, 2.1608F, 0.6328F, -0.3038F, -0.4596F));

        PartDefinition sharp_r13 = RightLeg.m_171599_("sharp_r13", CubeListBuilder.m_171558_().m_171514_(29, 75).m_171488_(0.0F, -0.425F, -1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.8137F, 7.4647F, 2.1608F, 0.6328F, -0.3038F, -0.4596F));

        // sharp_r14 to sharp_r16 are flat 0 by 2 by 5 pieces at x -3.5578 and y 0.751, 2.826 and
        // 4.926; the first uses rotations (0.1392, -0.7702, -0.0023) and z -0.7159, while the
        // other two share (0.1683, -0.7655, -0.0442) and z -0.7659.
        PartDefinition sharp_r14 = RightLeg.m_171599_("sharp_r14", CubeListBuilder.m_171558_().m_171514_(59, 60).m_171488_(0.225F, -1.025F, -2.225F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5578F, 0.751F, -0.7159F, 0.1392F, -0.7702F, -0.0023F));

        PartDefinition sharp_r15 = RightLeg.m_171599_("sharp_r15", CubeListBuilder.m_171558_().m_171514_(59, 60).m_171488_(0.225F, -1.05F, -2.225F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5578F, 2.826F, -0.7659F, 0.1683F, -0.7655F, -0.0442F));

        PartDefinition sharp_r16 = RightLeg.m_171599_("sharp_r16", CubeListBuilder.m_171558_().m_171514_(59, 60).m_171488_(0.225F, -1.075F, -2.225F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5578F, 4.926F, -0.7659F, 0.1683F, -0.7655F, -0.0442F));

        PartDefinition sharp_r17 = RightLeg.m_171599_("sharp_r17", CubeListBuilder.m_171558_().m_171514_(29, 75).m_171488_(0.0F, -0.675F, -1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.8137F, 6.4647F, 2.1608F, 0.6328F, -0.3038F, -0.4596F));

        // The left leg's Sharp and sharp children repeat the right leg's with pose x, the last two
        // rotations and the box x range flipped; the cube_r children follow a different rule,
        // given at cube_r11.
        PartDefinition LeftLeg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Sharp_r18 to Sharp_r21 match Sharp_r5 to Sharp_r8 in the same order; for example the box
        // -1.5 to 0.5 on the right becomes -0.5 to 1.5 here.
        PartDefinition Sharp_r18 = LeftLeg.m_171599_("Sharp_r18", CubeListBuilder.m_171558_().m_171514_(65, 72).m_171480_().m_171488_(-0.5F, -1.0F, -0.6F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.4204F, 6.9853F, -1.5032F, 0.11F, -0.1301F, -0.0143F));

        PartDefinition Sharp_r19 = LeftLeg.m_171599_("Sharp_r19", CubeListBuilder.m_171558_().m_171514_(65, 72).m_171480_().m_171488_(-0.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.4204F, 4.9853F, -1.5032F, 0.11F, -0.1301F, -0.0143F));

        PartDefinition Sharp_r20 = LeftLeg.m_171599_("Sharp_r20", CubeListBuilder.m_171558_().m_171514_(65, 72).m_171480_().m_171488_(-0.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.4204F, 2.9853F, -1.5032F, 0.11F, -0.1301F, -0.0143F));

        PartDefinition Sharp_r21 = LeftLeg.m_171599_("Sharp_r21", CubeListBuilder.m_171558_().m_171514_(75, 75).m_171480_().m_171488_(-0.5F, -1.025F, -0.6F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.4204F, 0.9853F, -1.5032F, 0.11F, -0.1301F, -0.0143F));

        // sharp_r22 to sharp_r24 flip sharp_r15, sharp_r16 and sharp_r14 to x 3.5578 with the
        // second and third rotations negated.
        PartDefinition sharp_r22 = LeftLeg.m_171599_("sharp_r22", CubeListBuilder.m_171558_().m_171514_(59, 60).m_171480_().m_171488_(-0.225F, -1.075F, -2.225F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5578F, 2.826F, -0.7659F, 0.1683F, 0.7655F, 0.0442F));

        PartDefinition sharp_r23 = LeftLeg.m_171599_("sharp_r23", CubeListBuilder.m_171558_().m_171514_(59, 60).m_171480_().m_171488_(-0.225F, -1.075F, -2.225F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5578F, 4.926F, -0.7659F, 0.1683F, 0.7655F, 0.0442F));

        PartDefinition sharp_r24 = LeftLeg.m_171599_("sharp_r24", CubeListBuilder.m_171558_().m_171514_(59, 60).m_171480_().m_171488_(-0.225F, -1.075F, -2.225F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5578F, 0.751F, -0.7159F, 0.1392F, 0.7702F, 0.0023F));

        // Sharp_r25 to Sharp_r27 flip Sharp_r9 to Sharp_r11 to x 1.4153, keeping the same y and z
        // steps.
        PartDefinition Sharp_r25 = LeftLeg.m_171599_("Sharp_r25", CubeListBuilder.m_171558_().m_171514_(74, 104).m_171480_().m_171488_(-0.525F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.4153F, 8.0141F, -0.3207F, 0.5149F, -0.0448F, 0.2768F));

        PartDefinition Sharp_r26 = LeftLeg.m_171599_("Sharp_r26", CubeListBuilder.m_171558_().m_171514_(74, 104).m_171480_().m_171488_(-0.525F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.4153F, 9.1891F, -0.1457F, 0.5149F, -0.0448F, 0.2768F));

        PartDefinition Sharp_r27 = LeftLeg.m_171599_("Sharp_r27", CubeListBuilder.m_171558_().m_171514_(74, 104).m_171480_().m_171488_(-0.525F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.4153F, 10.3891F, 0.0043F, 0.5149F, -0.0448F, 0.2768F));

        // cube_r11 to cube_r20 repeat the ten cube_r entries of the right leg with the same signs
        // rather than flipped: cube_r11 has cube_r3's numbers and cube_r19 has cube_r1's. Each of
        // those pairs already sits on both sides of x = 0 within its leg, so the repeated set is
        // symmetric on its own; editing one leg's set leaves the other's unchanged.
        PartDefinition cube_r11 = LeftLeg.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(47, 89).m_171480_().m_171488_(-0.925F, -0.525F, -0.475F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.9F, 7.5F, -1.6F, 0.3731F, 0.0F, -0.4363F));

        PartDefinition cube_r12 = LeftLeg.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(52, 91).m_171480_().m_171488_(-0.45F, -0.5F, -0.515F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.525F, 6.8F, -1.375F, 0.3295F, -0.1172F, 0.3295F));

        // cube_r13 and cube_r16 list their two boxes in the reverse order of cube_r6 and cube_r4;
        // the boxes themselves carry the same numbers.
        PartDefinition cube_r13 = LeftLeg.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(54, 97).m_171480_().m_171488_(-0.45F, -0.5F, -0.425F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(48, 97).m_171480_().m_171488_(-0.45F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.572F, 6.1473F, 1.0262F, -0.4971F, 0.1719F, 0.3053F));

        PartDefinition cube_r14 = LeftLeg.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(52, 91).m_171488_(-0.55F, -0.5F, -0.515F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.525F, 6.8F, -1.375F, 0.3295F, 0.1172F, -0.3295F));

        PartDefinition cube_r15 = LeftLeg.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(54, 97).m_171488_(-0.55F, -0.5F, -0.425F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 97).m_171488_(-0.55F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.572F, 6.1473F, 1.0262F, -0.4971F, -0.1719F, -0.3053F));

        PartDefinition cube_r16 = LeftLeg.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(62, 99).m_171480_().m_171488_(-1.0F, -0.55F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(57, 101).m_171480_().m_171488_(-1.2F, -0.55F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.997F, 7.153F, 1.543F, -0.3491F, 0.0F, -0.4363F));

        PartDefinition cube_r17 = LeftLeg.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(62, 99).m_171488_(-1.0F, -0.55F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(57, 101).m_171488_(0.2F, -0.55F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.997F, 7.153F, 1.543F, -0.3491F, 0.0F, 0.4363F));

        PartDefinition cube_r18 = LeftLeg.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(47, 89).m_171488_(-1.075F, -0.525F, -0.475F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9F, 7.5F, -1.6F, 0.3731F, 0.0F, 0.4363F));

        PartDefinition cube_r19 = LeftLeg.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(48, 84).m_171488_(-0.52F, -1.0F, -0.4F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.375F, 8.45F, -1.625F, 0.1287F, -0.3011F, -0.0363F));

        PartDefinition cube_r20 = LeftLeg.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(48, 84).m_171480_().m_171488_(-0.48F, -1.0F, -0.4F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.375F, 8.45F, -1.625F, 0.1287F, 0.3011F, 0.0363F));

        // sharp_r28 to sharp_r30 flip sharp_r17, sharp_r13 and sharp_r12 to x 2.8137 with the
        // second and third rotations negated; sharp_r30's box x start -0.05 is the width-0 flip of
        // sharp_r12's 0.05.
        PartDefinition sharp_r28 = LeftLeg.m_171599_("sharp_r28", CubeListBuilder.m_171558_().m_171514_(29, 75).m_171480_().m_171488_(0.0F, -0.675F, -1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.8137F, 6.4647F, 2.1608F, 0.6328F, 0.3038F, 0.4596F));

        PartDefinition sharp_r29 = LeftLeg.m_171599_("sharp_r29", CubeListBuilder.m_171558_().m_171514_(29, 75).m_171480_().m_171488_(0.0F, -0.425F, -1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.8137F, 7.4647F, 2.1608F, 0.6328F, 0.3038F, 0.4596F));

        PartDefinition sharp_r30 = LeftLeg.m_171599_("sharp_r30", CubeListBuilder.m_171558_().m_171514_(29, 75).m_171480_().m_171488_(-0.05F, -0.375F, -1.325F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.8137F, 8.6647F, 2.1608F, 0.6328F, 0.3038F, 0.4596F));

        // The two 160s are the integer arguments of LayerDefinition.m_171565_; the m_171514_ pairs
        // used above reach at most 91 in the first value and 119 in the second, both below them.
        return LayerDefinition.m_171565_(meshdefinition, 160, 160);
    }

    /**
     * Runs the superclass's posing, then, for armor stands only, sets f_104203_, f_104204_ and
     * f_104205_ on six f_ parts from the stand's stored values and passes f_102808_ to
     * f_102809_.m_104315_. For any other entity only the superclass call runs.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before the ArmorStand block so that, for armor stands, the block's writes are the
        // last ones made to those fields in this call.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The pattern binding armorStand reads m_31680_, m_31685_, m_31688_, m_31689_, m_31691_
        // and m_31694_, one per part, each giving three values through m_123156_, m_123157_ and
        // m_123158_.
        if (entity instanceof ArmorStand armorStand) {
            // Every part goes through the π/180 factor, about 0.017453 per unit. A reading of 90
            // from m_123156_ becomes 1.5708.
            this.f_102808_.f_104203_ = ((float) Math.PI / 180F) * armorStand.m_31680_().m_123156_();
            this.f_102808_.f_104204_ = ((float) Math.PI / 180F) * armorStand.m_31680_().m_123157_();
            this.f_102808_.f_104205_ = ((float) Math.PI / 180F) * armorStand.m_31680_().m_123158_();
            // After its three values, f_102808_ gets m_104227_ with (0, 1, 0); f_102810_,
            // f_102812_ and f_102811_ get no such call here, while f_102814_ and f_102813_ get
            // theirs below.
            this.f_102808_.m_104227_(0.0F, 1.0F, 0.0F);
            // All three axes of a part use the same factor.
            this.f_102810_.f_104203_ = ((float) Math.PI / 180F) * armorStand.m_31685_().m_123156_();
            this.f_102810_.f_104204_ = ((float) Math.PI / 180F) * armorStand.m_31685_().m_123157_();
            this.f_102810_.f_104205_ = ((float) Math.PI / 180F) * armorStand.m_31685_().m_123158_();
            // f_102812_ and f_102811_ share this factor and should change together.
            this.f_102812_.f_104203_ = ((float) Math.PI / 180F) * armorStand.m_31688_().m_123156_();
            this.f_102812_.f_104204_ = ((float) Math.PI / 180F) * armorStand.m_31688_().m_123157_();
            this.f_102812_.f_104205_ = ((float) Math.PI / 180F) * armorStand.m_31688_().m_123158_();
            this.f_102811_.f_104203_ = ((float) Math.PI / 180F) * armorStand.m_31689_().m_123156_();
            this.f_102811_.f_104204_ = ((float) Math.PI / 180F) * armorStand.m_31689_().m_123157_();
            this.f_102811_.f_104205_ = ((float) Math.PI / 180F) * armorStand.m_31689_().m_123158_();
            // f_102814_ and f_102813_ share this factor. Their m_104227_ calls below differ
            // only in the sign of x (1.9 and -1.9) at y 11.0 and z 0.0, so they are a pair and
            // should be edited as one.
            this.f_102814_.f_104203_ = ((float) Math.PI / 180F) * armorStand.m_31691_().m_123156_();
            this.f_102814_.f_104204_ = ((float) Math.PI / 180F) * armorStand.m_31691_().m_123157_();
            this.f_102814_.f_104205_ = ((float) Math.PI / 180F) * armorStand.m_31691_().m_123158_();
            this.f_102814_.m_104227_(1.9F, 11.0F, 0.0F);
            this.f_102813_.f_104203_ = ((float) Math.PI / 180F) * armorStand.m_31694_().m_123156_();
            this.f_102813_.f_104204_ = ((float) Math.PI / 180F) * armorStand.m_31694_().m_123157_();
            this.f_102813_.f_104205_ = ((float) Math.PI / 180F) * armorStand.m_31694_().m_123158_();
            this.f_102813_.m_104227_(-1.9F, 11.0F, 0.0F);
            // Comes last so that f_102808_ already holds this call's armor-stand values when it is
            // passed to f_102809_.m_104315_; placed before the f_102808_ writes, it would receive
            // the values left by the superclass instead.
            this.f_102809_.m_104315_(this.f_102808_);
        }
    }

    /**
     * Draws this class's six own part fields, not the superclass's f_ fields, in the order Head,
     * Body, RightArm, LeftArm, RightLeg, LeftLeg. Every part gets identical arguments, so no part
     * can be given its own colour, alpha, light or overlay here.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Head.m_104306_(poseStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        Body.m_104306_(poseStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        RightArm.m_104306_(poseStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        LeftArm.m_104306_(poseStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        RightLeg.m_104306_(poseStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        LeftLeg.m_104306_(poseStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Copies six scalar fields and seven part states from the passed model into this one; the
     * argument is dereferenced at once, so null throws NullPointerException on the first
     * assignment. renderArm calls it before drawing an arm.
     */
    public void copyPropertiesFrom(HumanoidModel<T> m) {
        this.f_102608_ = m.f_102608_;
        this.f_102609_ = m.f_102609_;
        this.f_102610_ = m.f_102610_;
        this.f_102815_ = m.f_102815_;
        this.f_102816_ = m.f_102816_;
        this.f_102817_ = m.f_102817_;

        // Each of the seven superclass parts receives m_104315_ with the same-named part of the
        // passed model; this class's six own fields are not touched, so m_7695_ does not read
        // these values through them.
        this.f_102808_.m_104315_(m.f_102808_);
        this.f_102809_.m_104315_(m.f_102809_);
        this.f_102810_.m_104315_(m.f_102810_);
        this.f_102811_.m_104315_(m.f_102811_);
        this.f_102812_.m_104315_(m.f_102812_);
        this.f_102813_.m_104315_(m.f_102813_);
        this.f_102814_.m_104315_(m.f_102814_);
    }

    /**
     * Syncs from the _default model and then draws one arm from the superclass's f_ fields, not
     * from RightArm or LeftArm.
     */
    @Override
    public void renderArm(EntityModelSet entityModelSet, HumanoidArm arm, PoseStack stack, VertexConsumer buffer, int lightMap, HumanoidModel<T> _default) {
        // Runs before drawing so the chosen arm part carries _default's state; without it the arm
        // would be drawn with whatever this model last held.
        copyPropertiesFrom(_default);
        // Only HumanoidArm.RIGHT picks f_102811_; any other value, including null, falls to the
        // else branch and draws f_102812_, since == against a constant never throws.
        if (arm == HumanoidArm.RIGHT) {
            // Both branches pass OverlayTexture.f_118083_ for the overlay, unlike m_7695_, which
            // takes the overlay from its caller.
            f_102811_.m_104301_(stack, buffer, lightMap, OverlayTexture.f_118083_);
        } else {
            f_102812_.m_104301_(stack, buffer, lightMap, OverlayTexture.f_118083_);
        }
    }
}
