/*
 * Builds and draws a detailed suit model on top of the humanoid base. createBodyLayer produces a
 * part tree of head, body, arms and legs with many small child boxes, and the ModelPart
 * constructor inflates that tree by a size and caches its six top-level parts. The other
 * constructor reaches the same point by resolving the tree from the client for LAYER_LOCATION.
 * Each frame, m_6973_ runs the base posing and, for armor stands, replaces six inherited parts'
 * angles with the stand's stored ones; m_7695_ then draws the six cached parts. renderArm draws a
 * single arm only after copyPropertiesFrom has pulled pose state from another humanoid model.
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
 * Generic over the living entity being drawn. T is passed through to the humanoid base type so
 * that m_6973_ receives the concrete entity and can test it for ArmorStand. Both constructors end
 * in the ModelPart one, which is the only place the six part fields are assigned.
 */
public class DTWhiteRangerModel<T extends LivingEntity> extends LegendsHumanoidModel<T> {
	/**
	 * Key that the convenience constructor resolves into a root part. The path and the layer name
	 * "main" together form the key, so the key here and the key under which createBodyLayer's
	 * result is supplied must stay identical.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("modid", "dtwhiteranger"),
			"main");
	/**
	 * The six top-level parts that m_7695_ draws. They are final and set once, from the root by
	 * name, so the root must hold parts under head, body, right_arm, left_arm, right_leg and
	 * left_leg. All children added in createBodyLayer hang under these six.
	 */
	private final ModelPart Head;
	private final ModelPart Body;
	private final ModelPart RightArm;
	private final ModelPart LeftArm;
	private final ModelPart RightLeg;
	private final ModelPart LeftLeg;

	/**
	 * Resolves the root from the client for LAYER_LOCATION and forwards size unchanged. A model
	 * built here and one built from a baked root with the same size therefore get the same
	 * inflation.
	 */
	public DTWhiteRangerModel(Entity entity, float size) {
		// The chain starts from a static call on Minecraft and yields the ModelPart for
		// LAYER_LOCATION. It can only run where that client instance exists, and the tree it
		// yields must contain the six names read by the other constructor.
		this(Minecraft.m_91087_().m_167973_().m_171103_(LAYER_LOCATION), size);
	}

	/**
	 * Hands root to the humanoid base, inflates the parts that root streams, then caches the six
	 * top-level parts. size feeds every CubeDeformation built here. For example, size 0.5 gives
	 * each affected part a CubeDeformation(0.5F), the same amount the head's second box uses in
	 * createBodyLayer.
	 */
	public DTWhiteRangerModel(ModelPart root, float size) {
		// The base receives root and a RenderType method reference, and Java requires this call
		// first; everything below works on that same root object.
		super(root, RenderType::m_110446_);
		// Inflate every non-empty part by the requested size
		root.m_171331_().filter((part) -> {
			return !part.m_171326_();
		}).forEach((part) -> {
			((ILegendsModelPart) part).setSize(new CubeDeformation(size));
		});
		// Lookup runs after inflation. The strings must match the top-level names used in
		// createBodyLayer letter for letter, or the field would not refer to the part that
		// createBodyLayer fills.
		this.Head = root.m_171324_("head");
		this.Body = root.m_171324_("body");
		this.RightArm = root.m_171324_("right_arm");
		this.LeftArm = root.m_171324_("left_arm");
		this.RightLeg = root.m_171324_("right_leg");
		this.LeftLeg = root.m_171324_("left_leg");
	}

	/**
	 * Builds the part tree this model is keyed to. Under the root of a humanoid base mesh it
	 * defines head, body, right_arm, left_arm, right_leg and left_leg, all posed at the origin,
	 * and adds named children to each. Each child holds one or more boxes, each written as an
	 * m_171514_ pair followed by an m_171488_ call with six floats and a CubeDeformation. Most
	 * children come as twins whose pose values mirror each other, so an edit to one usually needs
	 * the matching edit on its twin.
	 */
	public static LayerDefinition createBodyLayer() {
		// The base mesh comes from the stock humanoid builder with CubeDeformation.f_171458_ and
		// 0.0F. Every part below is attached under the root of this mesh rather than a fresh one.
		MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head's first two boxes share the same six floats. They differ only in their
		// m_171514_ pair and their CubeDeformation, 0.0F versus 0.5F, so the second encloses the
		// first by 0.5 on every side. The third box has 0.0F as its fourth float and sits just off
		// x = 0.
		PartDefinition Head = partdefinition.m_171599_("head",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 0)
						.m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(33, 0)
						.m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
						.m_171514_(29, 40)
						.m_171488_(-0.01F, -11.3F, -5.05F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Fin_r1 and Fin_r2 are twins. Their box first float, pose x and fifth pose value are
		// negated copies (-0.2784/0.2784, -0.1416/0.1416, -0.6545/0.6545). Only Fin_r1 is wrapped
		// in m_171480_ and m_171555_(false), so edit both together.
		Head.m_171599_("Fin_r1",
				CubeListBuilder.m_171558_().m_171514_(41, 41).m_171480_().m_171488_(-0.2784F, -1.0F, -0.325F, 0.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.1416F, -6.8F, -4.4394F, 0.0F, -0.6545F, 0.0F));

		Head.m_171599_("Fin_r2",
				CubeListBuilder.m_171558_().m_171514_(41, 41).m_171488_(0.2784F, -1.0F, -0.325F, 0.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.1416F, -6.8F, -4.4394F, 0.0F, 0.6545F, 0.0F));

		// Fin_r3 has no twin. Its pose x of -0.01 keeps it almost on the centre line, and its
		// fifth and sixth pose values are 0.0F, so there is nothing to mirror.
		Head.m_171599_("Fin_r3",
				CubeListBuilder.m_171558_().m_171514_(37, 42).m_171488_(-0.49F, -2.525F, 0.75F, 1.0F, 6.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.01F, -8.8F, -5.05F, -0.0436F, 0.0F, 0.0F));

		// Helmet_r1 pairs with Helmet_r18. Both pose at (0.0, -1.5, -4.175) with fourth value
		// -0.3491, and their last values are -0.7418 and 0.7418. Helmet_r1's boxes span 1.49 to
		// 2.49 and -0.01 to 1.99, while Helmet_r18's span -2.49 to -1.49 and -1.99 to 0.01, exact
		// negations of each other.
		Head.m_171599_("Helmet_r1",
				CubeListBuilder.m_171558_().m_171514_(3, 45).m_171480_().m_171488_(1.49F, -1.025F, 0.075F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(2, 45).m_171480_().m_171488_(-0.01F, -1.025F, 0.075F, 2.0F, 1.0F, 1.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(0.0F, -1.5F, -4.175F, -0.3491F, 0.0F, -0.7418F));

		// Helmet_r2 and Helmet_r3 share one box and mirror about x = 0. Their pose x is ±3.0403,
		// and the fifth and sixth pose values are negated: 0.1727 and -0.4135 against -0.1727 and
		// 0.4135.
		Head.m_171599_("Helmet_r2",
				CubeListBuilder.m_171558_().m_171514_(11, 45).m_171480_().m_171488_(-0.5F, -1.675F, -0.5062F, 1.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(3.0403F, -2.7466F, -3.4738F, 0.0262F, 0.1727F, -0.4135F));

		Head.m_171599_("Helmet_r3",
				CubeListBuilder.m_171558_().m_171514_(11, 45).m_171488_(-0.5F, -1.675F, -0.5062F, 1.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.0403F, -2.7466F, -3.4738F, 0.0262F, -0.1727F, 0.4135F));

		// Helmet_r4 and Helmet_r7 are twins at pose x ∓3.1813. Each holds a 1-wide and a 2-wide
		// box, listed in opposite order. Helmet_r4 spans -1.0 to 0.0 and -0.325 to 1.675, while
		// Helmet_r7 spans 0.0 to 1.0 and -1.675 to 0.325, so each box is the negation of its
		// counterpart.
		Head.m_171599_("Helmet_r4",
				CubeListBuilder.m_171558_().m_171514_(3, 53).m_171488_(-1.0F, -0.325F, -0.45F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F))
						.m_171514_(3, 50).m_171488_(-0.325F, -0.325F, -0.45F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.1813F, -2.5292F, -3.4352F, -0.3435F, 0.048F, -0.4828F));

		// Helmet_r5 pairs with Helmet_r17, and Helmet_r6 pairs with Helmet_r16. In each pair the
		// pose x and the last two pose values change sign, while y, z and the fourth value stay
		// the same.
		Head.m_171599_("Helmet_r5",
				CubeListBuilder.m_171558_().m_171514_(2, 45).m_171480_().m_171488_(-0.5F, -0.5F, -0.475F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.3574F, -2.5294F, -3.478F, 0.0F, 0.2618F, 0.0873F));

		Head.m_171599_("Helmet_r6",
				CubeListBuilder.m_171558_().m_171514_(2, 45).m_171480_().m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.1957F, -1.647F, -3.4353F, 0.0393F, 0.2618F, 0.3054F));

		Head.m_171599_("Helmet_r7",
				CubeListBuilder.m_171558_().m_171514_(3, 50).m_171480_().m_171488_(-1.675F, -0.325F, -0.45F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(3, 53).m_171480_().m_171488_(0.0F, -0.325F, -0.45F, 1.0F, 1.0F, 1.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(3.1813F, -2.5292F, -3.4352F, -0.3435F, -0.048F, 0.4828F));

		// Helmet_r8 and Helmet_r9 share the pivot (0.0, -4.3, -4.175) and differ in the sign of
		// the last pose value, ±0.5236. The 4-wide box runs from -0.025 to 3.975 on one and from
		// -3.975 to 0.025 on the other. On each, a 1-wide box sits just past that edge, at 3.55 to
		// 4.55 and at -4.55 to -3.55.
		Head.m_171599_("Helmet_r8",
				CubeListBuilder.m_171558_().m_171514_(4, 56).m_171480_().m_171488_(-0.025F, -1.0F, 0.075F, 4.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(17, 41).m_171480_().m_171488_(3.55F, -1.0F, 0.075F, 1.0F, 1.0F, 1.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(0.0F, -4.3F, -4.175F, -0.3491F, 0.0F, -0.5236F));

		Head.m_171599_("Helmet_r9",
				CubeListBuilder.m_171558_().m_171514_(17, 41).m_171488_(-4.55F, -1.0F, 0.075F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F))
						.m_171514_(4, 56).m_171488_(-3.975F, -1.0F, 0.075F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.3F, -4.175F, -0.3491F, 0.0F, 0.5236F));

		// Helmet_r10 and Helmet_r11 reuse the pivot of Helmet_r8 and Helmet_r9, but with fourth
		// value -0.3492 and last two values ±0.0287 and ±0.7749. Their single boxes take 0.055 as
		// third float instead of 0.075.
		Head.m_171599_("Helmet_r10",
				CubeListBuilder.m_171558_().m_171514_(4, 56).m_171480_().m_171488_(-0.025F, -1.0F, 0.055F, 4.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, -4.3F, -4.175F, -0.3492F, -0.0287F, -0.7749F));

		Head.m_171599_("Helmet_r11",
				CubeListBuilder.m_171558_().m_171514_(4, 56).m_171488_(-3.975F, -1.0F, 0.055F, 4.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.3F, -4.175F, -0.3492F, 0.0287F, 0.7749F));

		// Helmet_r12 and Helmet_r14 mirror at pose x ∓3.4499 with the same y of -6.1995 and z of
		// -3.4514. The fifth and sixth pose values flip sign between them.
		Head.m_171599_("Helmet_r12",
				CubeListBuilder.m_171558_().m_171514_(2, 38).m_171488_(-0.5F, -0.4805F, -0.5086F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.4499F, -6.1995F, -3.4514F, -0.2617F, 0.0068F, 1.247F));

		// Helmet_r13 and Helmet_r15 mirror at pose x ±2.4931. Their box first floats, -0.5939 and
		// -0.4061, sum to -1.0, so the 1-wide boxes span -0.5939 to 0.4061 and -0.4061 to 0.5939,
		// each the negation of the other.
		Head.m_171599_("Helmet_r13",
				CubeListBuilder.m_171558_().m_171514_(3, 45).m_171480_().m_171488_(-0.5939F, -1.5344F, -0.3941F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.4931F, -4.5906F, -3.5859F, 0.0087F, 0.2608F, 0.6576F));

		Head.m_171599_("Helmet_r14",
				CubeListBuilder.m_171558_().m_171514_(2, 38).m_171480_().m_171488_(-0.5F, -0.4805F, -0.5086F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(3.4499F, -6.1995F, -3.4514F, -0.2617F, -0.0068F, -1.247F));

		Head.m_171599_("Helmet_r15",
				CubeListBuilder.m_171558_().m_171514_(3, 45).m_171488_(-0.4061F, -1.5344F, -0.3941F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.4931F, -4.5906F, -3.5859F, 0.0087F, -0.2608F, -0.6576F));

		Head.m_171599_("Helmet_r16",
				CubeListBuilder.m_171558_().m_171514_(2, 45).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.1957F, -1.647F, -3.4353F, 0.0393F, -0.2618F, -0.3054F));

		Head.m_171599_("Helmet_r17",
				CubeListBuilder.m_171558_().m_171514_(2, 45).m_171488_(-0.5F, -0.5F, -0.475F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.3574F, -2.5294F, -3.478F, 0.0F, -0.2618F, -0.0873F));

		Head.m_171599_("Helmet_r18",
				CubeListBuilder.m_171558_().m_171514_(3, 45).m_171488_(-2.49F, -1.025F, 0.075F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F))
						.m_171514_(3, 45).m_171488_(-1.99F, -1.025F, 0.075F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -1.5F, -4.175F, -0.3491F, 0.0F, 0.7418F));

		// The body's first box, at offset (16, 16) with floats (-4, 0, -2, 8, 12, 4), is the base;
		// the rest are trims. Pairs inside this list mirror across x. The 5-wide boxes cover -7.15
		// to -2.15 and 2.15 to 7.15, and the 6-wide ones cover -8.675 to -2.675 and 2.675 to
		// 8.675.
		PartDefinition Body = partdefinition.m_171599_("body",
				CubeListBuilder.m_171558_()
						.m_171514_(16, 16)
						.m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(25, 74)
						.m_171488_(-6.0F, 1.275F, -3.255F, 12.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(43, 65)
						.m_171488_(-7.15F, -0.175F, -3.25F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(51, 55).m_171480_()
						.m_171488_(2.675F, -1.175F, -3.25F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171555_(false)
						.m_171514_(43, 65).m_171480_()
						.m_171488_(2.15F, -0.175F, -3.25F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171555_(false)
						.m_171514_(49, 106).m_171480_()
						.m_171488_(-0.5F, -1.05F, 2.525F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171555_(false)
						.m_171514_(52, 115).m_171480_()
						.m_171488_(-3.5F, -1.8F, 1.95F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171555_(false)
						.m_171514_(10, 115)
						.m_171488_(-9.0F, -0.925F, 2.2F, 18.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(51, 55)
						.m_171488_(-8.675F, -1.175F, -3.25F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(64, 88)
						.m_171488_(-1.5F, 9.5F, -2.75F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(66, 93)
						.m_171488_(-1.5F, 9.0F, -2.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
						.m_171514_(75, 85)
						.m_171488_(-1.5F, 4.5F, 1.325F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(77, 80)
						.m_171488_(-4.0F, 9.425F, 1.4F, 8.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The twelve Strip children form mirrored sets. Strip_r1 to Strip_r6 pose at z -1.75 and
		// Strip_r7 to Strip_r12 at z 1.75. Within each z, the heights 4.925, 6.375 and 8.25 each
		// appear once at negative and once at positive x. Moving one strip therefore means
		// checking its x twin, its z twin and the diagonal one.
		Body.m_171599_("Strip_r1",
				CubeListBuilder.m_171558_().m_171514_(65, 32).m_171488_(-0.95F, -3.525F, -0.325F, 2.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, 4.925F, -1.75F, -0.0326F, -0.1703F, -0.5661F));

		// Sharp_r1 to Sharp_r4, the last defined further down, form a four-way set at y 12.2353,
		// with pose x ±2.4204 and z ±1.5032. For example, Sharp_r1 has (-2.4204, 1.5032, -0.11,
		// -0.1301, 0.0143) where Sharp_r4 has (2.4204, -1.5032, 0.11, -0.1301, -0.0143).
		Body.m_171599_("Sharp_r1",
				CubeListBuilder.m_171558_().m_171514_(75, 71).m_171488_(-1.5F, -1.275F, -0.4F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.4204F, 12.2353F, 1.5032F, -0.11F, -0.1301F, 0.0143F));

		Body.m_171599_("Sharp_r2",
				CubeListBuilder.m_171558_().m_171514_(75, 71).m_171480_().m_171488_(-0.5F, -1.275F, -0.4F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.4204F, 12.2353F, 1.5032F, -0.11F, 0.1301F, -0.0143F));

		Body.m_171599_("Strip_r2",
				CubeListBuilder.m_171558_().m_171514_(70, 40).m_171488_(-1.2F, -2.3F, -0.22F, 2.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.6F, 6.375F, -1.75F, -0.0873F, -0.1745F, -0.6545F));

		Body.m_171599_("Strip_r3",
				CubeListBuilder.m_171558_().m_171514_(61, 40).m_171480_().m_171488_(-0.85F, -2.65F, -0.22F, 2.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, 8.25F, -1.75F, -0.0654F, 0.1745F, 0.6545F));

		Body.m_171599_("Strip_r4",
				CubeListBuilder.m_171558_().m_171514_(70, 40).m_171480_().m_171488_(-0.8F, -2.3F, -0.22F, 2.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.6F, 6.375F, -1.75F, -0.0873F, 0.1745F, 0.6545F));

		Body.m_171599_("Strip_r5",
				CubeListBuilder.m_171558_().m_171514_(65, 32).m_171480_().m_171488_(-1.05F, -3.525F, -0.325F, 2.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, 4.925F, -1.75F, -0.0326F, 0.1703F, 0.5661F));

		Body.m_171599_("Strip_r6",
				CubeListBuilder.m_171558_().m_171514_(61, 40).m_171488_(-1.15F, -2.65F, -0.22F, 2.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, 8.25F, -1.75F, -0.0654F, -0.1745F, -0.6545F));

		// Belt_r1 and Belt_r4 share the pivot (-3.0, 10.5, -1.8). Belt_r1 holds boxes starting at
		// x -1.375, 6.625 and 6.375. Its two 1 by 2 by 4 boxes start 7.75 apart, one on each side
		// of that pivot's frame.
		Body.m_171599_("Belt_r1",
				CubeListBuilder.m_171558_().m_171514_(53, 75).m_171488_(-1.375F, -1.125F, -0.2F, 1.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F))
						.m_171514_(53, 82).m_171480_().m_171488_(6.625F, -1.625F, 0.3F, 1.0F, 3.0F, 3.0F, new CubeDeformation(
								0.0F))
						.m_171555_(false)
						.m_171514_(53, 75).m_171480_().m_171488_(6.375F, -1.125F, -0.2F, 1.0F, 2.0F, 4.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(-3.0F, 10.5F, -1.8F, -0.0175F, 0.0F, 0.0F));

		// Belt_r2 has a single pivot at x 4.625 and no counterpart at negative x. Its three boxes
		// all start at x -0.4 and z -1.25. Two have 0.0F as fifth float, at heights 0.425 and
		// 2.425, and one has 0.0F as fourth float.
		Body.m_171599_("Belt_r2",
				CubeListBuilder.m_171558_().m_171514_(58, 91).m_171480_().m_171488_(-0.4F, 0.425F, -1.25F, 1.0F, 0.0F, 3.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(58, 91).m_171480_().m_171488_(-0.4F, 2.425F, -1.25F, 1.0F, 0.0F, 3.0F, new CubeDeformation(
								0.0F))
						.m_171555_(false)
						.m_171514_(40, 77).m_171480_().m_171488_(-0.4F, -1.575F, -1.25F, 0.0F, 4.0F, 3.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(4.625F, 13.4016F, -0.3004F, -0.0174F, -0.0015F, -0.0873F));

		// Belt_r3 and Belt_r4 mirror at pose x ±3.0 with last value ∓0.0436. Their box first
		// floats, -1.875 and -1.125, make the 3-wide boxes cover -1.875 to 1.125 and -1.125 to
		// 1.875.
		Body.m_171599_("Belt_r3",
				CubeListBuilder.m_171558_().m_171514_(63, 82).m_171480_().m_171488_(-1.875F, -1.075F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(3.0F, 10.5F, -1.8F, 0.0F, 0.0F, -0.0436F));

		Body.m_171599_("Belt_r4",
				CubeListBuilder.m_171558_().m_171514_(63, 82).m_171488_(-1.125F, -1.075F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.0F, 10.5F, -1.8F, 0.0F, 0.0F, 0.0436F));

		// Belt_r5 sits on the centre line at (0.0, 7.0, -1.825). It reuses offset (75, 85) and the
		// 3 by 5 by 1 box that the body's own list also places at z 1.325.
		Body.m_171599_("Belt_r5",
				CubeListBuilder.m_171558_().m_171514_(75, 85).m_171488_(-1.5F, -2.475F, -0.625F, 3.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.0F, -1.825F, 0.0873F, 0.0F, 0.0F));

		Body.m_171599_("Sharp_r3",
				CubeListBuilder.m_171558_().m_171514_(75, 71).m_171488_(-1.5F, -1.275F, -0.6F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.4204F, 12.2353F, -1.5032F, 0.11F, 0.1301F, 0.0143F));

		// Chest_r1 pairs with Chest_r15 at pose x ±2.0 with last value ∓0.6981. Their 5-wide boxes
		// start at -3.0 and -2.0, so they span -3.0 to 2.0 and -2.0 to 3.0.
		Body.m_171599_("Chest_r1",
				CubeListBuilder.m_171558_().m_171514_(6, 64).m_171480_().m_171488_(-3.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.0F, 3.825F, -2.75F, -0.0873F, 0.0F, -0.6981F));

		// Chest_r2 and Chest_r3 mirror at pose x ±7.4799 with last value ∓0.7854. Chest_r5 and
		// Chest_r9 reuse those pivots with fourth value -0.1309. Chest_r7 and Chest_r8 use them at
		// z 2.515 with fourth value 0.1309.
		Body.m_171599_("Chest_r2",
				CubeListBuilder.m_171558_().m_171514_(26, 84).m_171480_().m_171488_(-2.55F, -0.975F, -0.734F, 4.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(11, 74).m_171480_().m_171488_(1.7F, -0.575F, -0.485F, 1.0F, 1.0F, 6.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(7.4799F, 0.8358F, -2.515F, 0.0F, 0.0F, -0.7854F));

		Body.m_171599_("Chest_r3",
				CubeListBuilder.m_171558_().m_171514_(26, 84).m_171488_(-1.45F, -0.975F, -0.734F, 4.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F))
						.m_171514_(11, 74).m_171488_(-2.7F, -0.575F, -0.485F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-7.4799F, 0.8358F, -2.515F, 0.0F, 0.0F, 0.7854F));

		// Chest_r4 holds both halves of its pair in one child. The two 3-wide boxes start at -0.7
		// and -9.8, so adding the pose x of 3.75 places them at 3.05 to 6.05 and -6.05 to -3.05,
		// mirror images about x = 0.
		Body.m_171599_("Chest_r4",
				CubeListBuilder.m_171558_().m_171514_(5, 71).m_171480_().m_171488_(-0.7F, -0.275F, -0.425F, 3.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(5, 71).m_171488_(-9.8F, -0.275F, -0.425F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.75F, 2.25F, -2.825F, -0.1309F, 0.0F, 0.0F));

		Body.m_171599_("Chest_r5",
				CubeListBuilder.m_171558_().m_171514_(3, 75).m_171480_().m_171488_(-2.525F, -0.45F, -0.75F, 5.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(7.4799F, 0.8358F, -2.515F, -0.1309F, 0.0F, -0.7854F));

		// Chest_r6 is a single 7-wide box spanning -3.5 to 3.5, at pose x -0.0451 and z 3.011, so
		// it has no twin.
		Body.m_171599_("Chest_r6",
				CubeListBuilder.m_171558_().m_171514_(10, 106).m_171480_().m_171488_(-3.5F, -0.5F, -0.65F, 7.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.0451F, 4.6033F, 3.011F, 0.3491F, 0.0F, 0.0F));

		Body.m_171599_("Chest_r7",
				CubeListBuilder.m_171558_().m_171514_(8, 110).m_171480_().m_171488_(-6.525F, -0.45F, -0.25F, 9.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(7.4799F, 0.8358F, 2.515F, 0.1309F, 0.0F, -0.7854F));

		Body.m_171599_("Chest_r8",
				CubeListBuilder.m_171558_().m_171514_(8, 110).m_171488_(-2.475F, -0.45F, -0.25F, 9.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-7.4799F, 0.8358F, 2.515F, 0.1309F, 0.0F, 0.7854F));

		Body.m_171599_("Chest_r9",
				CubeListBuilder.m_171558_().m_171514_(3, 75).m_171488_(-2.475F, -0.45F, -0.75F, 5.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-7.4799F, 0.8358F, -2.515F, -0.1309F, 0.0F, 0.7854F));

		// Chest_r10 and Chest_r14 mirror at pose (±2.0, 3.4, -2.5) with last value ∓0.7854. Their
		// 5-wide boxes start at -2.775 and -2.225, covering -2.775 to 2.225 and -2.225 to 2.775.
		Body.m_171599_("Chest_r10",
				CubeListBuilder.m_171558_().m_171514_(28, 66).m_171480_().m_171488_(-2.775F, -2.05F, -0.749F, 5.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.0F, 3.4F, -2.5F, 0.0F, 0.0F, -0.7854F));

		// Chest_r11 and Chest_r12 share the pivot (0.0, 2.4328, -2.7981) and the fourth value
		// 0.2767, and differ in the sign of the last two. Their box first floats, -0.5118 and
		// -2.4882, sum to -3.0, so each 3-wide span is the negation of the other.
		Body.m_171599_("Chest_r11",
				CubeListBuilder.m_171558_().m_171514_(43, 52).m_171480_().m_171488_(-0.5118F, -1.7755F, -1.0021F, 3.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 2.4328F, -2.7981F, 0.2767F, -0.4547F, -0.1236F));

		Body.m_171599_("Chest_r12",
				CubeListBuilder.m_171558_().m_171514_(43, 52).m_171488_(-2.4882F, -1.7755F, -1.0021F, 3.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 2.4328F, -2.7981F, 0.2767F, 0.4547F, 0.1236F));

		// Chest_r13 keeps both halves in one child. Its two 1-wide boxes start at -0.5 and 5.5,
		// which with the pose x of -3.0 land at -3.5 to -2.5 and 2.5 to 3.5.
		Body.m_171599_("Chest_r13",
				CubeListBuilder.m_171558_().m_171514_(55, 119).m_171488_(-0.5F, -0.3F, -3.5F, 1.0F, 1.0F, 4.0F,
						new CubeDeformation(0.0F))
						.m_171514_(55, 119).m_171480_().m_171488_(5.5F, -0.3F, -3.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(-3.0F, -1.4177F, 1.5097F, 0.1745F, 0.0F, 0.0F));

		// Chestplate24_r1 to Chestplate24_r22 form eleven mirrored pairs. In this run, every part
		// with a positive pose x is wrapped in m_171480_ and m_171555_(false), and every part with
		// a negative pose x is not.
		Body.m_171599_("Chestplate24_r1",
				CubeListBuilder.m_171558_().m_171514_(14, 92).m_171480_().m_171488_(-0.45F, -0.775F, -0.491F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(4.5374F, -0.8631F, -2.954F, 0.0F, -0.3491F, 0.5236F));

		Body.m_171599_("Chestplate24_r2",
				CubeListBuilder.m_171558_().m_171514_(28, 88).m_171480_().m_171488_(-0.375F, -0.85F, -0.121F, 1.0F, 1.0F, 6.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(4.4374F, -0.9381F, -2.879F, 0.0F, 0.0F, 0.6545F));

		Body.m_171599_("Chestplate24_r3",
				CubeListBuilder.m_171558_().m_171514_(17, 89).m_171480_().m_171488_(-0.35F, -0.8F, -0.525F, 1.0F, 1.0F, 7.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(5.9624F, -0.8631F, -2.879F, 0.0F, 0.0F, 0.5672F));

		Body.m_171599_("Chestplate24_r4",
				CubeListBuilder.m_171558_().m_171514_(28, 97).m_171480_().m_171488_(-0.35F, -0.8F, -0.6F, 1.0F, 1.0F, 7.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(7.4374F, -0.8631F, -2.879F, 0.0F, 0.0F, 0.5672F));

		Body.m_171599_("Chestplate24_r5",
				CubeListBuilder.m_171558_().m_171514_(14, 92).m_171480_().m_171488_(-0.45F, -0.775F, -0.509F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(4.5374F, -0.8631F, 2.954F, 0.0F, 0.3491F, 0.5236F));

		Body.m_171599_("Chestplate24_r6",
				CubeListBuilder.m_171558_().m_171514_(4, 85).m_171480_().m_171488_(-0.325F, -2.5F, -0.524F, 1.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.9874F, 1.2619F, 2.829F, -0.0698F, 0.3491F, 0.5672F));

		// The Chestplate24 pairs are not adjacent: r1 with r19, r2 with r13, r3 with r15, r4 with
		// r14, r5 with r18, r6 with r20, r7 with r8, r9 with r21, r10 with r22, r11 with r17 and
		// r12 with r16. Each pair shares y and z, and negates x and the last two pose values.
		Body.m_171599_("Chestplate24_r7",
				CubeListBuilder.m_171558_().m_171514_(17, 84).m_171488_(-0.4F, -1.2F, -0.4664F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-7.0753F, 0.3583F, 2.6164F, -0.1222F, -0.1745F, -0.3927F));

		Body.m_171599_("Chestplate24_r8",
				CubeListBuilder.m_171558_().m_171514_(17, 84).m_171480_().m_171488_(-0.6F, -1.2F, -0.4664F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(7.0753F, 0.3583F, 2.6164F, -0.1222F, 0.1745F, 0.3927F));

		Body.m_171599_("Chestplate24_r9",
				CubeListBuilder.m_171558_().m_171514_(12, 84).m_171480_().m_171488_(-0.6F, -1.15F, -0.5F, 1.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(5.4503F, 0.3583F, 2.7164F, -0.0524F, 0.1745F, 0.5236F));

		Body.m_171599_("Chestplate24_r10",
				CubeListBuilder.m_171558_().m_171514_(4, 85).m_171480_().m_171488_(-0.35F, -2.5F, -0.501F, 1.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.9874F, 1.2619F, -2.829F, 0.0698F, -0.3491F, 0.5672F));

		Body.m_171599_("Chestplate24_r11",
				CubeListBuilder.m_171558_().m_171514_(12, 84).m_171480_().m_171488_(-0.6F, -1.15F, -0.55F, 1.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(5.4503F, 0.3583F, -2.7164F, 0.0524F, -0.1745F, 0.5236F));

		Body.m_171599_("Chestplate24_r12",
				CubeListBuilder.m_171558_().m_171514_(17, 84).m_171480_().m_171488_(-0.6F, -1.225F, -0.5836F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(7.0753F, 0.3583F, -2.6164F, 0.1222F, -0.1745F, 0.3927F));

		Body.m_171599_("Chestplate24_r13",
				CubeListBuilder.m_171558_().m_171514_(28, 88).m_171488_(-0.625F, -0.85F, -0.121F, 1.0F, 1.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.4374F, -0.9381F, -2.879F, 0.0F, 0.0F, -0.6545F));

		Body.m_171599_("Chestplate24_r14",
				CubeListBuilder.m_171558_().m_171514_(28, 97).m_171488_(-0.65F, -0.8F, -0.6F, 1.0F, 1.0F, 7.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-7.4374F, -0.8631F, -2.879F, 0.0F, 0.0F, -0.5672F));

		Body.m_171599_("Chestplate24_r15",
				CubeListBuilder.m_171558_().m_171514_(17, 89).m_171488_(-0.65F, -0.8F, -0.525F, 1.0F, 1.0F, 7.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-5.9624F, -0.8631F, -2.879F, 0.0F, 0.0F, -0.5672F));

		Body.m_171599_("Chestplate24_r16",
				CubeListBuilder.m_171558_().m_171514_(17, 84).m_171488_(-0.4F, -1.225F, -0.5836F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-7.0753F, 0.3583F, -2.6164F, 0.1222F, 0.1745F, -0.3927F));

		Body.m_171599_("Chestplate24_r17",
				CubeListBuilder.m_171558_().m_171514_(12, 84).m_171488_(-0.4F, -1.15F, -0.55F, 1.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-5.4503F, 0.3583F, -2.7164F, 0.0524F, 0.1745F, -0.5236F));

		Body.m_171599_("Chestplate24_r18",
				CubeListBuilder.m_171558_().m_171514_(14, 92).m_171488_(-0.55F, -0.775F, -0.509F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.5374F, -0.8631F, 2.954F, 0.0F, -0.3491F, -0.5236F));

		Body.m_171599_("Chestplate24_r19",
				CubeListBuilder.m_171558_().m_171514_(14, 92).m_171488_(-0.55F, -0.775F, -0.491F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.5374F, -0.8631F, -2.954F, 0.0F, 0.3491F, -0.5236F));

		Body.m_171599_("Chestplate24_r20",
				CubeListBuilder.m_171558_().m_171514_(4, 85).m_171488_(-0.675F, -2.5F, -0.524F, 1.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.9874F, 1.2619F, 2.829F, -0.0698F, -0.3491F, -0.5672F));

		Body.m_171599_("Chestplate24_r21",
				CubeListBuilder.m_171558_().m_171514_(12, 84).m_171488_(-0.4F, -1.15F, -0.5F, 1.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-5.4503F, 0.3583F, 2.7164F, -0.0524F, -0.1745F, -0.5236F));

		Body.m_171599_("Chestplate24_r22",
				CubeListBuilder.m_171558_().m_171514_(4, 85).m_171488_(-0.65F, -2.5F, -0.501F, 1.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.9874F, 1.2619F, -2.829F, 0.0698F, 0.3491F, -0.5672F));

		Body.m_171599_("Chest_r14",
				CubeListBuilder.m_171558_().m_171514_(28, 66).m_171488_(-2.225F, -2.05F, -0.749F, 5.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.0F, 3.4F, -2.5F, 0.0F, 0.0F, 0.7854F));

		Body.m_171599_("Chest_r15",
				CubeListBuilder.m_171558_().m_171514_(6, 64).m_171488_(-2.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.0F, 3.825F, -2.75F, -0.0873F, 0.0F, 0.6981F));

		Body.m_171599_("Sharp_r4",
				CubeListBuilder.m_171558_().m_171514_(75, 71).m_171480_().m_171488_(-0.5F, -1.275F, -0.6F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.4204F, 12.2353F, -1.5032F, 0.11F, -0.1301F, -0.0143F));

		Body.m_171599_("Strip_r7",
				CubeListBuilder.m_171558_().m_171514_(61, 40).m_171488_(-1.15F, -2.65F, -0.78F, 2.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, 8.25F, 1.75F, 0.0654F, 0.1745F, -0.6545F));

		Body.m_171599_("Strip_r8",
				CubeListBuilder.m_171558_().m_171514_(70, 40).m_171488_(-1.2F, -2.3F, -0.78F, 2.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.6F, 6.375F, 1.75F, 0.0873F, 0.1745F, -0.6545F));

		Body.m_171599_("Strip_r9",
				CubeListBuilder.m_171558_().m_171514_(65, 32).m_171488_(-0.95F, -3.525F, -0.675F, 2.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, 4.925F, 1.75F, 0.0326F, 0.1703F, -0.5661F));

		Body.m_171599_("Strip_r10",
				CubeListBuilder.m_171558_().m_171514_(65, 32).m_171480_().m_171488_(-1.05F, -3.525F, -0.675F, 2.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, 4.925F, 1.75F, 0.0326F, -0.1703F, 0.5661F));

		Body.m_171599_("Strip_r11",
				CubeListBuilder.m_171558_().m_171514_(70, 40).m_171480_().m_171488_(-0.8F, -2.3F, -0.78F, 2.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.6F, 6.375F, 1.75F, 0.0873F, -0.1745F, 0.6545F));

		Body.m_171599_("Strip_r12",
				CubeListBuilder.m_171558_().m_171514_(61, 40).m_171480_().m_171488_(-0.85F, -2.65F, -0.78F, 2.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, 8.25F, 1.75F, 0.0654F, -0.1745F, 0.6545F));

		// The right arm's base box, at offset (40, 16) with floats (-3, -2, -2, 4, 12, 4), is
		// matched in left_arm by the same offset with first float -1.0. The trims negate across
		// the arms. Here they span -3.275 to -2.275, -3.5 to -2.5 and 0.25 to 1.25; in left_arm
		// they span 2.275 to 3.275, 2.5 to 3.5 and -1.25 to -0.25.
		PartDefinition RightArm = partdefinition.m_171599_("right_arm",
				CubeListBuilder.m_171558_()
						.m_171514_(40, 16)
						.m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(91, 58)
						.m_171488_(-3.0F, 7.0F, -2.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(91, 58)
						.m_171488_(-3.0F, 7.0F, 1.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(91, 50)
						.m_171488_(-3.5F, 7.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(79, 46)
						.m_171488_(-3.275F, -2.0F, -2.0F, 1.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(79, 61)
						.m_171488_(-3.25F, 8.15F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
						.m_171514_(81, 67)
						.m_171488_(-3.225F, 8.85F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(91, 50).m_171480_()
						.m_171488_(0.25F, 7.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Sharp_r5 to Sharp_r14 sit at pose x -1.5454 in two columns, z -1.5032 and z 1.5032.
		// Heights run -0.9397, 0.6603, 2.2603 and 3.9103, spaced 1.6, 1.6 and 1.65, with a 3-high
		// piece at 6.1103 and z ±1.5283. Offsets alternate (24, 51) and (32, 56) down each column.
		// The z -1.5032 column uses -0.1254 and -0.0873 where the other uses 0.1254 and 0.0873.
		RightArm.m_171599_("Sharp_r5",
				CubeListBuilder.m_171558_().m_171514_(24, 51).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, -0.9397F, -1.5032F, -0.1254F, -0.0873F, 0.0F));

		RightArm.m_171599_("Sharp_r6",
				CubeListBuilder.m_171558_().m_171514_(32, 56).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, 0.6603F, -1.5032F, -0.1254F, -0.0873F, 0.0F));

		RightArm.m_171599_("Sharp_r7",
				CubeListBuilder.m_171558_().m_171514_(24, 51).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, 2.2603F, -1.5032F, -0.1254F, -0.0873F, 0.0F));

		RightArm.m_171599_("Sharp_r8",
				CubeListBuilder.m_171558_().m_171514_(32, 56).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, 3.9103F, -1.5032F, -0.1254F, -0.0873F, 0.0F));

		RightArm.m_171599_("Sharp_r9",
				CubeListBuilder.m_171558_().m_171514_(26, 60).m_171488_(-1.4896F, -2.0F, -0.5F, 3.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, 6.1103F, 1.5283F, 0.0948F, 0.0873F, 0.0F));

		RightArm.m_171599_("Sharp_r10",
				CubeListBuilder.m_171558_().m_171514_(32, 56).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, 3.9103F, 1.5032F, 0.1254F, 0.0873F, 0.0F));

		RightArm.m_171599_("Sharp_r11",
				CubeListBuilder.m_171558_().m_171514_(24, 51).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, 2.2603F, 1.5032F, 0.1254F, 0.0873F, 0.0F));

		RightArm.m_171599_("Sharp_r12",
				CubeListBuilder.m_171558_().m_171514_(32, 56).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, 0.6603F, 1.5032F, 0.1254F, 0.0873F, 0.0F));

		RightArm.m_171599_("Sharp_r13",
				CubeListBuilder.m_171558_().m_171514_(24, 51).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, -0.9397F, 1.5032F, 0.1254F, 0.0873F, 0.0F));

		RightArm.m_171599_("Sharp_r14",
				CubeListBuilder.m_171558_().m_171514_(26, 60).m_171488_(-1.4896F, -2.0F, -0.5F, 3.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5454F, 6.1103F, -1.5283F, -0.0948F, -0.0873F, 0.0F));

		// bracelet_r1 and bracelet_r2 sit at the same x and y, (-2.725, 9.355). They differ only
		// in the sign of z (±0.2879) and of the fourth value (∓0.7854). left_arm repeats them at x
		// 2.725 as bracelet_r3 and bracelet_r4.
		RightArm.m_171599_("bracelet_r1",
				CubeListBuilder.m_171558_().m_171514_(81, 67).m_171488_(-0.475F, -0.8F, -0.5F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.725F, 9.355F, 0.2879F, -0.7854F, 0.0F, 0.0F));

		RightArm.m_171599_("bracelet_r2",
				CubeListBuilder.m_171558_().m_171514_(81, 67).m_171488_(-0.475F, -0.8F, -0.5F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.725F, 9.355F, -0.2879F, 0.7854F, 0.0F, 0.0F));

		// In left_arm, every box except the one starting at -1.25 is wrapped in m_171480_ and
		// m_171555_(false). In right_arm, only the box starting at 0.25 is. Both of those
		// exceptions use offset (91, 50).
		PartDefinition LeftArm = partdefinition.m_171599_("left_arm",
				CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_()
						.m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(79, 46).m_171480_()
						.m_171488_(2.275F, -2.0F, -2.0F, 1.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(91, 50)
						.m_171488_(-1.25F, 7.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(91, 50).m_171480_()
						.m_171488_(2.5F, 7.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(91, 58).m_171480_()
						.m_171488_(-1.0F, 7.0F, 1.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(91, 58).m_171480_()
						.m_171488_(-1.0F, 7.0F, -2.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(81, 67).m_171480_()
						.m_171488_(2.225F, 8.85F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(79, 61).m_171480_()
						.m_171488_(2.25F, 8.15F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Sharp_r15 to Sharp_r24 repeat the right arm's ten pieces at pose x 1.5454, with the
		// fifth value negated and all wrapped in m_171480_. The 3-high pieces use box first float
		// -1.5104 where the right arm uses -1.4896. These sum to -3.0, so each 3-wide span negates
		// the other.
		LeftArm.m_171599_("Sharp_r15",
				CubeListBuilder.m_171558_().m_171514_(26, 60).m_171480_().m_171488_(-1.5104F, -2.0F, -0.5F, 3.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, 6.1103F, 1.5283F, 0.0948F, -0.0873F, 0.0F));

		LeftArm.m_171599_("Sharp_r16",
				CubeListBuilder.m_171558_().m_171514_(32, 56).m_171480_().m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, 3.9103F, 1.5032F, 0.1254F, -0.0873F, 0.0F));

		LeftArm.m_171599_("Sharp_r17",
				CubeListBuilder.m_171558_().m_171514_(24, 51).m_171480_().m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, 2.2603F, 1.5032F, 0.1254F, -0.0873F, 0.0F));

		LeftArm.m_171599_("Sharp_r18",
				CubeListBuilder.m_171558_().m_171514_(32, 56).m_171480_().m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, 0.6603F, 1.5032F, 0.1254F, -0.0873F, 0.0F));

		LeftArm.m_171599_("Sharp_r19",
				CubeListBuilder.m_171558_().m_171514_(24, 51).m_171480_().m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, -0.9397F, 1.5032F, 0.1254F, -0.0873F, 0.0F));

		LeftArm.m_171599_("Sharp_r20",
				CubeListBuilder.m_171558_().m_171514_(26, 60).m_171480_().m_171488_(-1.5104F, -2.0F, -0.5F, 3.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, 6.1103F, -1.5283F, -0.0948F, 0.0873F, 0.0F));

		LeftArm.m_171599_("Sharp_r21",
				CubeListBuilder.m_171558_().m_171514_(24, 51).m_171480_().m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, -0.9397F, -1.5032F, -0.1254F, 0.0873F, 0.0F));

		LeftArm.m_171599_("Sharp_r22",
				CubeListBuilder.m_171558_().m_171514_(32, 56).m_171480_().m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, 0.6603F, -1.5032F, -0.1254F, 0.0873F, 0.0F));

		LeftArm.m_171599_("Sharp_r23",
				CubeListBuilder.m_171558_().m_171514_(24, 51).m_171480_().m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, 2.2603F, -1.5032F, -0.1254F, 0.0873F, 0.0F));

		LeftArm.m_171599_("Sharp_r24",
				CubeListBuilder.m_171558_().m_171514_(32, 56).m_171480_().m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5454F, 3.9103F, -1.5032F, -0.1254F, 0.0873F, 0.0F));

		// bracelet_r3 and bracelet_r4 use box first float -0.525 against -0.475 on the right arm.
		// The sum of -1.0 makes each 1-wide box the negation of its twin across x.
		LeftArm.m_171599_("bracelet_r3",
				CubeListBuilder.m_171558_().m_171514_(81, 67).m_171480_().m_171488_(-0.525F, -0.8F, -0.5F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.725F, 9.355F, -0.2879F, 0.7854F, 0.0F, 0.0F));

		LeftArm.m_171599_("bracelet_r4",
				CubeListBuilder.m_171558_().m_171514_(81, 67).m_171480_().m_171488_(-0.525F, -0.8F, -0.5F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.725F, 9.355F, 0.2879F, -0.7854F, 0.0F, 0.0F));

		// Both legs keep a single base box, at offset (0, 16) with floats (-2, 0, -2, 4, 12, 4);
		// left_leg's is wrapped in m_171480_. All other leg detail lives in children.
		PartDefinition RightLeg = partdefinition.m_171599_("right_leg",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Sharp_r25 to Sharp_r32 run down the right leg at pose x -0.4204 in steps of 2.0 (0.2353,
		// 2.2353, 4.2353, 6.2353), once at z 1.5032 and once at z -1.5032. The top pair uses a
		// 2-high box at offset (75, 75), the rest 3-high boxes at (65, 72). The z -1.5032 copies
		// flip the fourth and fifth values and move the box third float from -0.4 to -0.6.
		RightLeg.m_171599_("Sharp_r25",
				CubeListBuilder.m_171558_().m_171514_(75, 75).m_171488_(-1.5F, -0.275F, -0.4F, 2.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.4204F, 0.2353F, 1.5032F, -0.11F, -0.1301F, 0.0143F));

		RightLeg.m_171599_("Sharp_r26",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171488_(-1.5F, -1.0F, -0.4F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.4204F, 2.2353F, 1.5032F, -0.11F, -0.1301F, 0.0143F));

		RightLeg.m_171599_("Sharp_r27",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171488_(-1.5F, -1.0F, -0.4F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.4204F, 4.2353F, 1.5032F, -0.11F, -0.1301F, 0.0143F));

		RightLeg.m_171599_("Sharp_r28",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171488_(-1.5F, -1.0F, -0.4F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.4204F, 6.2353F, 1.5032F, -0.11F, -0.1301F, 0.0143F));

		RightLeg.m_171599_("Sharp_r29",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171488_(-1.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.4204F, 6.2353F, -1.5032F, 0.11F, 0.1301F, 0.0143F));

		RightLeg.m_171599_("Sharp_r30",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171488_(-1.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.4204F, 4.2353F, -1.5032F, 0.11F, 0.1301F, 0.0143F));

		RightLeg.m_171599_("Sharp_r31",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171488_(-1.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.4204F, 2.2353F, -1.5032F, 0.11F, 0.1301F, 0.0143F));

		RightLeg.m_171599_("Sharp_r32",
				CubeListBuilder.m_171558_().m_171514_(75, 75).m_171488_(-1.5F, -0.275F, -0.6F, 2.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.4204F, 0.2353F, -1.5032F, 0.11F, 0.1301F, 0.0143F));

		// cube_r1 to cube_r10 come in x pairs: r1/r2, r3/r10, r4/r5, r6/r8 and r7/r9. left_leg's
		// cube_r11 to cube_r20 repeat all ten with identical floats, pivots and offsets rather
		// than negated ones, some with box order swapped. For example, cube_r3 and cube_r11 both
		// sit at (0.9, 7.5, -1.6). The two legs stay identical in these parts only while both
		// lists are edited together.
		RightLeg.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(48, 84).m_171488_(-0.52F, -1.0F, -0.4F, 1.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.375F, 8.45F, -1.625F, 0.1287F, -0.3011F, -0.0363F));

		RightLeg.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(48, 84).m_171480_().m_171488_(-0.48F, -1.0F, -0.4F, 1.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.375F, 8.45F, -1.625F, 0.1287F, 0.3011F, 0.0363F));

		RightLeg.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(47, 89).m_171480_().m_171488_(-0.925F, -0.525F, -0.475F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.9F, 7.5F, -1.6F, 0.3731F, 0.0F, -0.4363F));

		// cube_r4 and cube_r5 each hold a 1-wide and a 2-wide box. The 2-wide boxes both span -1.0
		// to 1.0. The 1-wide ones start at -1.2 and 0.2, covering -1.2 to -0.2 on one and 0.2 to
		// 1.2 on the other.
		RightLeg.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(57, 101).m_171480_().m_171488_(-1.2F, -0.55F, -0.5F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(62, 99).m_171480_().m_171488_(-1.0F, -0.55F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(
								0.0F))
						.m_171555_(false),
				PartPose.m_171423_(0.997F, 7.153F, 1.543F, -0.3491F, 0.0F, -0.4363F));

		RightLeg.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(57, 101).m_171488_(0.2F, -0.55F, -0.5F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F))
						.m_171514_(62, 99).m_171488_(-1.0F, -0.55F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.997F, 7.153F, 1.543F, -0.3491F, 0.0F, 0.4363F));

		RightLeg.m_171599_("cube_r6",
				CubeListBuilder.m_171558_().m_171514_(48, 97).m_171480_().m_171488_(-0.45F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(54, 97).m_171480_().m_171488_(-0.45F, -0.5F, -0.425F, 1.0F, 1.0F, 1.0F, new CubeDeformation(
								0.0F))
						.m_171555_(false),
				PartPose.m_171423_(1.572F, 6.1473F, 1.0262F, -0.4971F, 0.1719F, 0.3053F));

		RightLeg.m_171599_("cube_r7",
				CubeListBuilder.m_171558_().m_171514_(52, 91).m_171480_().m_171488_(-0.45F, -0.5F, -0.515F, 1.0F, 1.0F, 3.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.525F, 6.8F, -1.375F, 0.3295F, -0.1172F, 0.3295F));

		RightLeg.m_171599_("cube_r8",
				CubeListBuilder.m_171558_().m_171514_(48, 97).m_171488_(-0.55F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F))
						.m_171514_(54, 97).m_171488_(-0.55F, -0.5F, -0.425F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.572F, 6.1473F, 1.0262F, -0.4971F, -0.1719F, -0.3053F));

		RightLeg.m_171599_("cube_r9",
				CubeListBuilder.m_171558_().m_171514_(52, 91).m_171488_(-0.55F, -0.5F, -0.515F, 1.0F, 1.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.525F, 6.8F, -1.375F, 0.3295F, 0.1172F, -0.3295F));

		RightLeg.m_171599_("cube_r10",
				CubeListBuilder.m_171558_().m_171514_(47, 89).m_171488_(-1.075F, -0.525F, -0.475F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.9F, 7.5F, -1.6F, 0.3731F, 0.0F, 0.4363F));

		// Sharp_r33 to Sharp_r35 step down the right leg. y grows 8.0141, 9.1891, 10.3891 (steps
		// 1.175 and 1.2) while z grows -0.3207, -0.1457, 0.0043 (steps 0.175 and 0.15), and the
		// other values stay fixed. left_leg's Sharp_r36 to Sharp_r38 copy them at x 1.4153 with
		// the last two pose values negated and box first float -0.525.
		RightLeg.m_171599_("Sharp_r33",
				CubeListBuilder.m_171558_().m_171514_(74, 104).m_171488_(-0.475F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.4153F, 8.0141F, -0.3207F, 0.5149F, 0.0448F, -0.2768F));

		RightLeg.m_171599_("Sharp_r34",
				CubeListBuilder.m_171558_().m_171514_(74, 104).m_171488_(-0.475F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.4153F, 9.1891F, -0.1457F, 0.5149F, 0.0448F, -0.2768F));

		RightLeg.m_171599_("Sharp_r35",
				CubeListBuilder.m_171558_().m_171514_(74, 104).m_171488_(-0.475F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.4153F, 10.3891F, 0.0043F, 0.5149F, 0.0448F, -0.2768F));

		PartDefinition LeftLeg = partdefinition.m_171599_("left_leg",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		LeftLeg.m_171599_("Sharp_r36",
				CubeListBuilder.m_171558_().m_171514_(74, 104).m_171480_().m_171488_(-0.525F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.4153F, 8.0141F, -0.3207F, 0.5149F, -0.0448F, 0.2768F));

		LeftLeg.m_171599_("Sharp_r37",
				CubeListBuilder.m_171558_().m_171514_(74, 104).m_171480_().m_171488_(-0.525F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.4153F, 9.1891F, -0.1457F, 0.5149F, -0.0448F, 0.2768F));

		LeftLeg.m_171599_("Sharp_r38",
				CubeListBuilder.m_171558_().m_171514_(74, 104).m_171480_().m_171488_(-0.525F, -1.0F, -1.3F, 1.0F, 2.0F, 3.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.4153F, 10.3891F, 0.0043F, 0.5149F, -0.0448F, 0.2768F));

		// Sharp_r39 to Sharp_r46 mirror Sharp_r25 to Sharp_r32 at pose x 0.4204, with the fifth
		// and sixth values negated. The box first float is -0.5 instead of -1.5, so the 2-wide
		// spans become -0.5 to 1.5 against -1.5 to 0.5.
		LeftLeg.m_171599_("Sharp_r39",
				CubeListBuilder.m_171558_().m_171514_(75, 75).m_171480_().m_171488_(-0.5F, -0.275F, -0.4F, 2.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.4204F, 0.2353F, 1.5032F, -0.11F, 0.1301F, -0.0143F));

		LeftLeg.m_171599_("Sharp_r40",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171480_().m_171488_(-0.5F, -1.0F, -0.4F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.4204F, 2.2353F, 1.5032F, -0.11F, 0.1301F, -0.0143F));

		LeftLeg.m_171599_("Sharp_r41",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171480_().m_171488_(-0.5F, -1.0F, -0.4F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.4204F, 4.2353F, 1.5032F, -0.11F, 0.1301F, -0.0143F));

		LeftLeg.m_171599_("Sharp_r42",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171480_().m_171488_(-0.5F, -1.0F, -0.4F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.4204F, 6.2353F, 1.5032F, -0.11F, 0.1301F, -0.0143F));

		LeftLeg.m_171599_("Sharp_r43",
				CubeListBuilder.m_171558_().m_171514_(75, 75).m_171480_().m_171488_(-0.5F, -0.275F, -0.6F, 2.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.4204F, 0.2353F, -1.5032F, 0.11F, -0.1301F, -0.0143F));

		LeftLeg.m_171599_("Sharp_r44",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171480_().m_171488_(-0.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.4204F, 2.2353F, -1.5032F, 0.11F, -0.1301F, -0.0143F));

		LeftLeg.m_171599_("Sharp_r45",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171480_().m_171488_(-0.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.4204F, 4.2353F, -1.5032F, 0.11F, -0.1301F, -0.0143F));

		LeftLeg.m_171599_("Sharp_r46",
				CubeListBuilder.m_171558_().m_171514_(65, 72).m_171480_().m_171488_(-0.5F, -1.0F, -0.6F, 2.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.4204F, 6.2353F, -1.5032F, 0.11F, -0.1301F, -0.0143F));

		LeftLeg.m_171599_("cube_r11",
				CubeListBuilder.m_171558_().m_171514_(47, 89).m_171480_().m_171488_(-0.925F, -0.525F, -0.475F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.9F, 7.5F, -1.6F, 0.3731F, 0.0F, -0.4363F));

		LeftLeg.m_171599_("cube_r12",
				CubeListBuilder.m_171558_().m_171514_(52, 91).m_171480_().m_171488_(-0.45F, -0.5F, -0.515F, 1.0F, 1.0F, 3.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.525F, 6.8F, -1.375F, 0.3295F, -0.1172F, 0.3295F));

		LeftLeg.m_171599_("cube_r13",
				CubeListBuilder.m_171558_().m_171514_(54, 97).m_171480_().m_171488_(-0.45F, -0.5F, -0.425F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(48, 97).m_171480_().m_171488_(-0.45F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(
								0.0F))
						.m_171555_(false),
				PartPose.m_171423_(1.572F, 6.1473F, 1.0262F, -0.4971F, 0.1719F, 0.3053F));

		LeftLeg.m_171599_("cube_r14",
				CubeListBuilder.m_171558_().m_171514_(52, 91).m_171488_(-0.55F, -0.5F, -0.515F, 1.0F, 1.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.525F, 6.8F, -1.375F, 0.3295F, 0.1172F, -0.3295F));

		LeftLeg.m_171599_("cube_r15",
				CubeListBuilder.m_171558_().m_171514_(54, 97).m_171488_(-0.55F, -0.5F, -0.425F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F))
						.m_171514_(48, 97).m_171488_(-0.55F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.572F, 6.1473F, 1.0262F, -0.4971F, -0.1719F, -0.3053F));

		LeftLeg.m_171599_("cube_r16",
				CubeListBuilder.m_171558_().m_171514_(62, 99).m_171480_().m_171488_(-1.0F, -0.55F, -0.5F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(57, 101).m_171480_().m_171488_(-1.2F, -0.55F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(
								0.0F))
						.m_171555_(false),
				PartPose.m_171423_(0.997F, 7.153F, 1.543F, -0.3491F, 0.0F, -0.4363F));

		LeftLeg.m_171599_("cube_r17",
				CubeListBuilder.m_171558_().m_171514_(62, 99).m_171488_(-1.0F, -0.55F, -0.5F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F))
						.m_171514_(57, 101).m_171488_(0.2F, -0.55F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.997F, 7.153F, 1.543F, -0.3491F, 0.0F, 0.4363F));

		LeftLeg.m_171599_("cube_r18",
				CubeListBuilder.m_171558_().m_171514_(47, 89).m_171488_(-1.075F, -0.525F, -0.475F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.9F, 7.5F, -1.6F, 0.3731F, 0.0F, 0.4363F));

		LeftLeg.m_171599_("cube_r19",
				CubeListBuilder.m_171558_().m_171514_(48, 84).m_171488_(-0.52F, -1.0F, -0.4F, 1.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.375F, 8.45F, -1.625F, 0.1287F, -0.3011F, -0.0363F));

		LeftLeg.m_171599_("cube_r20",
				CubeListBuilder.m_171558_().m_171514_(48, 84).m_171480_().m_171488_(-0.48F, -1.0F, -0.4F, 1.0F, 3.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.375F, 8.45F, -1.625F, 0.1287F, 0.3011F, 0.0363F));

		// The returned layer wraps meshdefinition, which now holds the base mesh plus every part
		// and child added above. No other state is kept, so each call rebuilds the whole tree from
		// scratch.
		return LayerDefinition.m_171565_(meshdefinition, 160, 160);
	}

	/**
	 * Passes all six arguments to the base first. For armor stands, the assignments below then
	 * replace whatever the base wrote to those fields in the same call; for any other entity, the
	 * base result stands unchanged.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Armor stands pose the inherited humanoid parts from their stored rotations
		if (entity instanceof ArmorStand armorStand) {
			// 0.017453292F is π/180, the degree-to-radian factor, applied to each of the three
			// components of a stored angle. A stored 90 becomes about 1.5708, and 0 stays 0.
			this.f_102808_.f_104203_ = 0.017453292F * armorStand.m_31680_().m_123156_();
			this.f_102808_.f_104204_ = 0.017453292F * armorStand.m_31680_().m_123157_();
			this.f_102808_.f_104205_ = 0.017453292F * armorStand.m_31680_().m_123158_();
			// f_102808_ alone gets m_104227_(0.0F, 1.0F, 0.0F), after its three angles. f_102810_,
			// f_102812_ and f_102811_ get no such call here, so they keep what the base gave them
			// for it.
			this.f_102808_.m_104227_(0.0F, 1.0F, 0.0F);
			// Each inherited part reads its own getter: f_102810_ from m_31685_, f_102812_ from
			// m_31688_, f_102811_ from m_31689_, f_102814_ from m_31691_ and f_102813_ from
			// m_31694_. Swapping a pair here swaps which stored pose drives which part.
			this.f_102810_.f_104203_ = 0.017453292F * armorStand.m_31685_().m_123156_();
			this.f_102810_.f_104204_ = 0.017453292F * armorStand.m_31685_().m_123157_();
			this.f_102810_.f_104205_ = 0.017453292F * armorStand.m_31685_().m_123158_();
			this.f_102812_.f_104203_ = 0.017453292F * armorStand.m_31688_().m_123156_();
			this.f_102812_.f_104204_ = 0.017453292F * armorStand.m_31688_().m_123157_();
			this.f_102812_.f_104205_ = 0.017453292F * armorStand.m_31688_().m_123158_();
			this.f_102811_.f_104203_ = 0.017453292F * armorStand.m_31689_().m_123156_();
			this.f_102811_.f_104204_ = 0.017453292F * armorStand.m_31689_().m_123157_();
			this.f_102811_.f_104205_ = 0.017453292F * armorStand.m_31689_().m_123158_();
			this.f_102814_.f_104203_ = 0.017453292F * armorStand.m_31691_().m_123156_();
			this.f_102814_.f_104204_ = 0.017453292F * armorStand.m_31691_().m_123157_();
			this.f_102814_.f_104205_ = 0.017453292F * armorStand.m_31691_().m_123158_();
			// The two parts set last get m_104227_ with x values 1.9F and -1.9F and the same 11.0F
			// and 0.0F, mirror images about x = 0.
			this.f_102814_.m_104227_(1.9F, 11.0F, 0.0F);
			this.f_102813_.f_104203_ = 0.017453292F * armorStand.m_31694_().m_123156_();
			this.f_102813_.f_104204_ = 0.017453292F * armorStand.m_31694_().m_123157_();
			this.f_102813_.f_104205_ = 0.017453292F * armorStand.m_31694_().m_123158_();
			this.f_102813_.m_104227_(-1.9F, 11.0F, 0.0F);
			// Runs only after f_102808_ is fully set, so f_102809_ receives the values written
			// above in this call rather than those the base left.
			this.f_102809_.m_104315_(this.f_102808_);
		}

	}

	/**
	 * Draws only the six cached parts, in the order head, body, right arm, left arm, right leg,
	 * left leg. Each gets the same pose stack, vertex consumer, light, overlay and colour. No pose
	 * state is changed here, so posing has to happen before this call.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites this model's state from model. Six scalar f_ fields are assigned directly, and
	 * seven inherited parts each take the matching part of model through m_104315_. Nothing of
	 * this model is read first, so any pose m_6973_ set earlier is replaced. The six cached part
	 * fields are not passed to any call here.
	 */
	public void copyPropertiesFrom(HumanoidModel<T> model) {
		this.f_102608_ = model.f_102608_;
		this.f_102609_ = model.f_102609_;
		this.f_102610_ = model.f_102610_;
		this.f_102815_ = model.f_102815_;
		this.f_102816_ = model.f_102816_;
		this.f_102817_ = model.f_102817_;
		this.f_102808_.m_104315_(model.f_102808_);
		this.f_102809_.m_104315_(model.f_102809_);
		this.f_102810_.m_104315_(model.f_102810_);
		this.f_102811_.m_104315_(model.f_102811_);
		this.f_102812_.m_104315_(model.f_102812_);
		this.f_102813_.m_104315_(model.f_102813_);
		this.f_102814_.m_104315_(model.f_102814_);
	}

	@Override
	public void renderArm(EntityModelSet entityModelSet, HumanoidArm humanoidArm, PoseStack stack, VertexConsumer consumer,
			int combinedLightIn, HumanoidModel<T> humanoidModel) {
		// Has to come before drawing; without it, the arm would be drawn in whatever pose this
		// model last held rather than humanoidModel's.
		this.copyPropertiesFrom(humanoidModel);
		// HumanoidArm.RIGHT selects f_102811_; any other value, LEFT included, falls through to
		// f_102812_. Both are drawn with combinedLightIn and the fixed OverlayTexture.f_118083_.
		if (humanoidArm == HumanoidArm.RIGHT) {
			this.f_102811_.m_104301_(stack, consumer, combinedLightIn, OverlayTexture.f_118083_);
		} else {
			this.f_102812_.m_104301_(stack, consumer, combinedLightIn, OverlayTexture.f_118083_);
		}
	}
}
