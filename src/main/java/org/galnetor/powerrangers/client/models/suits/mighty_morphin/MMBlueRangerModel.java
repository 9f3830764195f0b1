/*
 * Builds and poses a humanoid suit model for the client. createBodyLayer hangs a tree of named
 * cubes under six humanoid parts: head, body, both arms and both legs. The constructors take a
 * built part tree, resize its parts and keep those six top parts in fields. m_6973_ first lets the
 * Legends base run, then, for armor stands only, overwrites part values from the stand's stored
 * values. m_7695_ draws the six fields, and renderArm pulls state from another humanoid model
 * before drawing a single arm. The strings "head", "body", "right_arm", "left_arm", "right_leg"
 * and "left_leg" link createBodyLayer to the constructor's lookups, so both sides must use the
 * same names.
 */
package org.galnetor.powerrangers.client.models.suits.mighty_morphin;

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
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;

/**
 * A humanoid model for any LivingEntity subtype T. The bound matters in m_6973_, where the entity
 * may be narrowed to ArmorStand. All construction goes through LegendsHumanoidModel, which
 * receives the root part and a render-type method reference.
 */
public class MMBlueRangerModel<T extends LivingEntity> extends LegendsHumanoidModel<T>{
	/**
	 * Key the one-argument constructor uses to fetch its part tree. The tree found under this key
	 * must contain the six top-level names the two-argument constructor looks up, or those lookups
	 * cannot succeed. It is built from namespace "modid", path "mmblueranger" and layer name
	 * "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "mmblueranger"), "main");
	/**
	 * These six fields hold the top-level parts that m_7695_ draws, and they are assigned once in
	 * the constructor. The head, body and each limb field holds its whole subtree of cubes as
	 * built in createBodyLayer.
	 */
	private final ModelPart Head;
	private final ModelPart Body;
	private final ModelPart RightArm;
	private final ModelPart LeftArm;
	private final ModelPart RightLeg;
	private final ModelPart LeftLeg;

	/**
	 * Convenience constructor that finds its own root part instead of taking one. It needs the
	 * Minecraft client instance, so it can only run where that instance exists.
	 */
	public MMBlueRangerModel(float size) {
		// The chain must yield a ModelPart, because that is what the delegated constructor takes.
		// Its argument is LAYER_LOCATION, so registering a different tree under that key changes
		// what every model built this way contains.
		this(Minecraft.m_91087_().m_167973_().m_171103_(LAYER_LOCATION), size);
	}

	/**
	 * Main constructor. root must already contain children named head, body, right_arm, left_arm,
	 * right_leg and left_leg. size is applied uniformly to every part that passes the filter
	 * below.
	 */
	public MMBlueRangerModel(ModelPart root, float size) {
		// Java requires this call first, so the base receives root before this class resizes or
		// looks up anything. The method reference RenderType::m_110446_ is passed along for the
		// base to use.
		super(root, RenderType::m_110446_);
		// Every part yielded by m_171331_() whose m_171326_() returns false is cast to
		// ILegendsModelPart. If any such part does not implement that interface, the cast throws
		// ClassCastException and construction fails. Each part gets its own new CubeDeformation;
		// for example, size 0.25 gives each part new CubeDeformation(0.25F).
		root.m_171331_().filter(part -> !part.m_171326_()).forEach(part -> ((ILegendsModelPart) part).setSize(new CubeDeformation(size)));
		// Looks up a child by the same string createBodyLayer uses for m_171597_. Renaming "head"
		// on one side only breaks the pairing, and the same holds for the five lookups below.
		this.Head = root.m_171324_("head");
		this.Body = root.m_171324_("body");
		this.RightArm = root.m_171324_("right_arm");
		this.LeftArm = root.m_171324_("left_arm");
		this.RightLeg = root.m_171324_("right_leg");
		this.LeftLeg = root.m_171324_("left_leg");
	}
	/**
	 * Describes the whole suit as one part tree and returns it as a layer. It starts from the
	 * stock humanoid mesh and only adds children under its six top-level parts. Every child name
	 * is a string argument, and the Java local names often differ from those strings. For example,
	 * the local WhiteD9_r1 holds the child named "WhiteD4".
	 */
	public static LayerDefinition createBodyLayer() {
		// Every suit piece below is added beneath parts of this base mesh, built with
		// CubeDeformation.f_171458_ and 0f.
		MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0f);
		// This root holds the six top-level parts fetched below by name. Those names are the ones
		// the constructor looks up later.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head subtree. All head detail hangs under one child named "Head", which has a zero pose
		// and the base cube running from -4 to 4 in x and z and from -8 to 0 in y.
		PartDefinition Head = partdefinition.m_171597_("head");
		PartDefinition Head_r1 = Head.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// The Mouth pieces share the two-int value pair 90, 91 before their cube, so they all
		// start from the same point set by that call.
		PartDefinition Mouth2 = Head_r1.m_171599_("Mouth2", CubeListBuilder.m_171558_().m_171514_(90, 91).m_171488_(-1.5F, -2.5F, -4.12F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Mouth6 carries no cube, only a pose whose fourth value is 0.8727. Its child Mouth6_r1
		// has its own fourth value, 0.6981, so the child's cube sits under both poses.
		PartDefinition Mouth6 = Head_r1.m_171599_("Mouth6", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.8727F, 0.0F, 0.0F));
		PartDefinition Mouth6_r1 = Mouth6.m_171599_("Mouth6_r1", CubeListBuilder.m_171558_().m_171514_(90, 91).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.85F, -1.15F, 0.6981F, 0.0F, 0.0F));
		// Goggles7, Goggles2, Goggles8, Goggles9 and Goggles15 each get an empty builder and only
		// a pose. This method gives them no cubes and no children.
		PartDefinition Goggles7_r1 = Head_r1.m_171599_("Goggles7", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, -0.1745F));
		PartDefinition Goggles2_r1 = Head_r1.m_171599_("Goggles2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, -0.0873F));
		PartDefinition Goggles8_r1 = Head_r1.m_171599_("Goggles8", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.0873F));
		PartDefinition Goggles9_r1 = Head_r1.m_171599_("Goggles9", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.8727F));
		PartDefinition Goggles15_r1 = Head_r1.m_171599_("Goggles15", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.1745F));
		// Mirror pair with Goggles16. Here x runs from -4.875 to -1.2 (-4.875 + 3.675). Goggles16
		// runs from 1.2 to 4.875. The last pose value is 0.1745 here and -0.1745 there, so the two
		// sides face each other.
		PartDefinition Goggles6_r1 = Head_r1.m_171599_("Goggles6", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171488_(-4.875F, -5.93F, -2.625F, 3.675F, 0.45F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.25F, 0.0F, 0.2618F, 0.0F, 0.1745F));
		// Left-side copies wrap their cube between m_171480_() and m_171555_(false), which their
		// right-side twins do not call. The same wrapping recurs on every left-hand counterpart in
		// this method.
		PartDefinition Goggles16_r1 = Head_r1.m_171599_("Goggles16", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171480_().m_171488_(1.2F, -5.93F, -2.625F, 3.675F, 0.45F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.25F, 0.0F, 0.2618F, 0.0F, -0.1745F));
		PartDefinition Mouth7_r1 = Head_r1.m_171599_("Mouth7", CubeListBuilder.m_171558_().m_171514_(90, 91).m_171488_(-1.0F, -1.64F, -4.12F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Mouth8 and Mouth9 mirror each other. Mouth8 runs from -0.45 to 0.55 in x and Mouth9 from
		// -0.55 to 0.45, with last pose values 0.5236 and -0.5236.
		PartDefinition Mouth8_r1 = Head_r1.m_171599_("Mouth8", CubeListBuilder.m_171558_().m_171514_(90, 91).m_171488_(-0.45F, -2.05F, -4.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));
		PartDefinition Mouth9_r1 = Head_r1.m_171599_("Mouth9", CubeListBuilder.m_171558_().m_171514_(90, 91).m_171488_(-0.55F, -2.05F, -4.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5236F));
		// HeadBit1, HeadBit3 and HeadBit5 have empty builders and all-zero poses, and nothing is
		// nested under them.
		PartDefinition HeadBit1_r1 = Head_r1.m_171599_("HeadBit1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition HeadBit3_r1 = Head_r1.m_171599_("HeadBit3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition HeadBit5_r1 = Head_r1.m_171599_("HeadBit5", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// MouthFix pieces use the pairs 86, 90 or 87, 90 instead of the Mouth pieces' 90, 91.
		// MouthFix1 covers x 0.7 to 1.7 and MouthFix3 covers -1.7 to -0.7, mirroring about zero.
		PartDefinition MouthFix1_r1 = Head_r1.m_171599_("MouthFix1", CubeListBuilder.m_171558_().m_171514_(86, 90).m_171488_(0.7F, -2.5F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// MouthFix2 and MouthFix4 pair up: x starts at -0.35 and -0.65 with last pose values
		// 0.5585 and -0.5585. MouthFix6 and MouthFix7 repeat that pairing one step lower, at y
		// -1.87 instead of -2.17.
		PartDefinition MouthFix2_r1 = Head_r1.m_171599_("MouthFix2", CubeListBuilder.m_171558_().m_171514_(87, 90).m_171488_(-0.35F, -2.17F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5585F));
		PartDefinition MouthFix3_r1 = Head_r1.m_171599_("MouthFix3", CubeListBuilder.m_171558_().m_171514_(86, 90).m_171488_(-1.7F, -2.5F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition MouthFix5_r1 = Head_r1.m_171599_("MouthFix5", CubeListBuilder.m_171558_().m_171514_(86, 90).m_171488_(-1.0F, -1.4F, -4.05F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition MouthFix6_r1 = Head_r1.m_171599_("MouthFix6", CubeListBuilder.m_171558_().m_171514_(87, 90).m_171488_(-0.35F, -1.87F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5585F));
		PartDefinition MouthFix7_r1 = Head_r1.m_171599_("MouthFix7", CubeListBuilder.m_171558_().m_171514_(87, 90).m_171488_(-0.65F, -1.87F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5585F));
		PartDefinition MouthFix4_r1 = Head_r1.m_171599_("MouthFix4", CubeListBuilder.m_171558_().m_171514_(87, 90).m_171488_(-0.65F, -2.17F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5585F));
		// Goggles4 holds the offset (2.939, -4.4257, -3.4589) in its pose but no cube. Its child
		// Goggles19_r1 adds a second pose under it. Goggles19 mirrors this with x -2.939 and the
		// signs of its last pose value and its child's last two values flipped.
		PartDefinition Goggles4_r1 = Head_r1.m_171599_("Goggles4", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.939F, -4.4257F, -3.4589F, -0.2618F, 0.0F, -0.4363F));
		PartDefinition Goggles19_r1 = Goggles4_r1.m_171599_("Goggles19_r1", CubeListBuilder.m_171558_().m_171514_(11, 68).m_171480_().m_171488_(-1.4F, -0.3F, -0.45F, 2.45F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0135F, 0.1421F, -0.5558F));
		PartDefinition Goggles19_r2 = Head_r1.m_171599_("Goggles19", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.939F, -4.4257F, -3.4589F, -0.2618F, 0.0F, 0.4363F));
		PartDefinition Goggles19_r3 = Goggles19_r2.m_171599_("Goggles19_r2", CubeListBuilder.m_171558_().m_171514_(11, 68).m_171488_(-1.05F, -0.3F, -0.45F, 2.45F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0135F, -0.1421F, 0.5558F));
		// Goggles20 through Goggles25 are cube-less nodes with only a pose. Goggles22 and
		// Goggles23 have identical poses and differ only in their name strings.
		PartDefinition Goggles20_r1 = Head_r1.m_171599_("Goggles20", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.4363F));
		PartDefinition Goggles21_r1 = Head_r1.m_171599_("Goggles21", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, -0.0873F));
		PartDefinition Goggles22_r1 = Head_r1.m_171599_("Goggles22", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, -0.4363F));
		PartDefinition Goggles23_r1 = Head_r1.m_171599_("Goggles23", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, -0.4363F));
		PartDefinition Goggles24_r1 = Head_r1.m_171599_("Goggles24", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.5236F));
		PartDefinition Goggles25_r1 = Head_r1.m_171599_("Goggles25", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.5236F));
		// Goggles26 and Goggles27 are pivots whose poses mirror each other: second and third
		// values ±0.2618 and ±0.5236. Their children sit at x 1.5 and -1.525 with last values
		// -0.0785 and 0.0785.
		PartDefinition Goggles26 = Head_r1.m_171599_("Goggles26", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.25F, 0.0F, 0.0F, -0.2618F, -0.5236F));
		PartDefinition Goggles26_r1 = Goggles26.m_171599_("Goggles26_r1", CubeListBuilder.m_171558_().m_171514_(0, 78).m_171488_(-0.475F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -4.175F, -3.97F, 0.0F, 0.0F, -0.0785F));
		PartDefinition Goggles27 = Head_r1.m_171599_("Goggles27", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.25F, 0.0F, 0.0F, 0.2618F, 0.5236F));
		PartDefinition Goggles27_r1 = Goggles27.m_171599_("Goggles27_r1", CubeListBuilder.m_171558_().m_171514_(0, 78).m_171480_().m_171488_(-0.475F, -0.525F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.525F, -4.175F, -3.97F, 0.0F, 0.0F, 0.0785F));
		// One builder chains two cubes into the single child Horn1. Each two-int call applies
		// before the cube that follows it, here 20, 57 and then 10, 71.
		PartDefinition Horn1_r1 = Head_r1.m_171599_("Horn1", CubeListBuilder.m_171558_().m_171514_(20, 57).m_171488_(-0.5F, -8.65F, -4.68F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(10, 71).m_171488_(-1.0F, -6.15F, -4.18F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Horn2 and Horn3 are zero-pose, cube-less groups that each own two children. The Horn3
		// side repeats Horn2's numbers with x 4.2 and 3.7 in place of -4.2 and -3.7, and with
		// matching sign flips.
		PartDefinition Horn2_r1 = Head_r1.m_171599_("Horn2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Horn2_r2 = Horn2_r1.m_171599_("Horn2_r1", CubeListBuilder.m_171558_().m_171514_(21, 58).m_171488_(-0.5F, -1.025F, -2.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.2F, -6.7433F, -1.8652F, -0.119F, -0.1029F, -0.119F));
		// Two cubes chained in one builder, offset by half a unit in y: -0.15 versus -0.65. The
		// two-int pairs differ too: 20, 56 and 19, 56.
		PartDefinition Horn2_r3 = Horn2_r1.m_171599_("Horn2_r2", CubeListBuilder.m_171558_().m_171514_(20, 56).m_171488_(-0.975F, -0.15F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(19, 56).m_171488_(-1.0F, -0.65F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.7F, -7.8F, -1.5F, 0.1309F, 0.0F, 0.0F));
		PartDefinition Goggles3_r1 = Head_r1.m_171599_("Goggles3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.8727F));
		// Eye3 and Eye2 mirror at pose x -2.775 and 2.775. The second and third pose values flip
		// sign between them: -0.0338 and 0.1265 against 0.0338 and -0.1265.
		PartDefinition Eye3_r1 = Head_r1.m_171599_("Eye3", CubeListBuilder.m_171558_().m_171514_(130, 50).m_171488_(-0.625F, 0.625F, -0.625F, 1.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.775F, -7.5644F, -3.6428F, 0.2597F, -0.0338F, 0.1265F));
		PartDefinition Eye2_r1 = Head_r1.m_171599_("Eye2", CubeListBuilder.m_171558_().m_171514_(130, 50).m_171480_().m_171488_(-0.625F, 0.625F, -0.625F, 1.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.775F, -7.5644F, -3.6428F, 0.2597F, 0.0338F, -0.1265F));
		PartDefinition Horn3_r1 = Head_r1.m_171599_("Horn3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// The child's name string is "Horn2_r3" even though its parent is Horn3 and its local is
		// Horn2_r4. Lookups by name go by the string.
		PartDefinition Horn2_r4 = Horn3_r1.m_171599_("Horn2_r3", CubeListBuilder.m_171558_().m_171514_(21, 58).m_171480_().m_171488_(-1.5F, -1.025F, -2.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.2F, -6.7433F, -1.8652F, -0.119F, 0.1029F, 0.119F));
		PartDefinition Horn2_r5 = Horn3_r1.m_171599_("Horn2_r4", CubeListBuilder.m_171558_().m_171514_(20, 56).m_171480_().m_171488_(-0.025F, -0.15F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(19, 56).m_171480_().m_171488_(0.0F, -0.65F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.7F, -7.8F, -1.5F, 0.1309F, 0.0F, 0.0F));
		// Uses the same six cube numbers as the base Head cube, but with CubeDeformation(0.5F)
		// instead of 0.0F and the pair 32, 0 instead of 0, 0.
		PartDefinition HelmetLayer_r1 = Head_r1.m_171599_("HelmetLayer", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

		// Body subtree. Detail hangs under the child "Body", whose cube spans x -4 to 4, y 0 to 12
		// and z -2 to 2.
		PartDefinition Body = partdefinition.m_171597_("body");
		PartDefinition Body_r1 = Body.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Pec pair, adding pose x to cube x: Pec2 covers 2.2 - 2.15 = 0.05 to 4.05, and Pec1
		// covers -2.2 - 1.85 = -4.05 to -0.05. Their last pose values, -0.0436 and 0.0436, mirror
		// each other.
		PartDefinition Pec2_r1 = Body_r1.m_171599_("Pec2_r1", CubeListBuilder.m_171558_().m_171514_(0, 72).m_171480_().m_171488_(-2.15F, -2.5F, -0.5F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.2F, 2.6F, -2.0F, 0.0F, 0.0F, -0.0436F));
		PartDefinition Pec1_r1 = Body_r1.m_171599_("Pec1_r1", CubeListBuilder.m_171558_().m_171514_(0, 72).m_171488_(-1.85F, -2.5F, -0.5F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.2F, 2.6F, -2.0F, 0.0F, 0.0F, 0.0436F));
		// WhiteD1 and WhiteD2 mirror each other: second and third pose values ±0.2618 and ±0.6109.
		// Each has one small child whose pose x, ±0.0389, and last two values also flip sign.
		PartDefinition WhiteD1_r1 = Body_r1.m_171599_("WhiteD1", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-0.6F, 0.375F, -2.05F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.0F, -0.2618F, 0.6109F));
		PartDefinition WhiteD1222_r1 = WhiteD1_r1.m_171599_("WhiteD1222_r1", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-0.375F, -0.5F, -0.225F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.0389F, 5.1102F, -1.8F, -0.2142F, 0.2722F, 0.3581F));
		PartDefinition WhiteD2_r1 = Body_r1.m_171599_("WhiteD2", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_().m_171488_(-0.4F, 0.375F, -2.05F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.0F, 0.2618F, -0.6109F));
		PartDefinition WhiteD2222_r1 = WhiteD2_r1.m_171599_("WhiteD2222_r1", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_().m_171488_(-0.625F, -0.5F, -0.225F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0389F, 5.1102F, -1.8F, -0.2142F, -0.2722F, -0.3581F));
		// WhiteD3 through WhiteD6 come in left-right pairs. 4.42 to 5.42 mirrors -5.42 to -4.42,
		// and the poses are fully negated between partners.
		PartDefinition WhiteD3_r1 = Body_r1.m_171599_("WhiteD3", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(4.42F, 1.5F, -0.75F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition WhiteD9_r1 = Body_r1.m_171599_("WhiteD4", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-5.42F, 1.5F, -0.75F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		PartDefinition WhiteD10_r1 = Body_r1.m_171599_("WhiteD5", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(4.42F, 6.1F, -0.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition WhiteD11_r1 = Body_r1.m_171599_("WhiteD6", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-5.42F, 6.1F, -0.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		// The locals RightArm8_r1 through RightArm11_r1 hold children named WhiteD7, WhiteD8,
		// WhiteD16 and WhiteD9 under the body, not under the arm.
		PartDefinition RightArm8_r1 = Body_r1.m_171599_("WhiteD7", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(3.9F, 1.15F, -0.87F, 1.0F, 2.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.2618F));
		PartDefinition RightArm9_r1 = Body_r1.m_171599_("WhiteD8", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(2.2F, 4.65F, -1.32F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.1745F));
		PartDefinition RightArm10_r1 = Body_r1.m_171599_("WhiteD16", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_().m_171488_(3.9F, 1.15F, -1.37F, 1.0F, 2.5F, 0.25F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.2618F));
		PartDefinition RightArm11_r1 = Body_r1.m_171599_("WhiteD9", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-4.9F, 1.15F, -1.37F, 1.0F, 2.5F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.2618F));
		// WhiteD10 and WhiteD17 are cube-less pivots with mirrored poses. Each holds two thin
		// cubes whose pose x values, ±2.7 and ±2.95, flip sign between the sides.
		PartDefinition RightArm14_r1 = Body_r1.m_171599_("WhiteD10", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.1745F));
		PartDefinition WhiteD10rrrr_r1 = RightArm14_r1.m_171599_("WhiteD10rrrr_r1", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-0.4F, 0.0F, -0.325F, 0.475F, 1.0F, 0.5F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.7F, 5.0F, -1.695F, 0.2947F, 0.2431F, 0.0789F));
		PartDefinition RightArm15_r1 = RightArm14_r1.m_171599_("WhiteD10_r1", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-0.225F, -1.45F, -0.125F, 0.475F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.95F, 6.15F, -1.445F, 0.0F, 0.0F, 0.0873F));
		PartDefinition LeftArm10_r1 = Body_r1.m_171599_("WhiteD17", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.1745F));
		PartDefinition WhiteD17rrrr_r1 = LeftArm10_r1.m_171599_("WhiteD17rrrr_r1", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_().m_171488_(-0.075F, 0.0F, -0.325F, 0.475F, 1.0F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.7F, 5.0F, -1.695F, 0.2947F, -0.2431F, -0.0789F));
		PartDefinition LeftArm17_r1 = LeftArm10_r1.m_171599_("WhiteD17_r1", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_().m_171488_(-0.25F, -1.45F, -0.125F, 0.475F, 3.0F, 0.25F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.95F, 6.15F, -1.445F, 0.0F, 0.0F, -0.0873F));
		// Belt1 and Belt4 both span x -4 to 4, at z -2.3 and 1.3. Belt2 covers x -4.2 to -3.2 and
		// Belt3 covers 3.2 to 4.2, closing the sides at y 10.5.
		PartDefinition Belt1_r1 = Body_r1.m_171599_("Belt1", CubeListBuilder.m_171558_().m_171514_(0, 61).m_171488_(-4.0F, 10.5F, -2.3F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Belt2_r1 = Body_r1.m_171599_("Belt2", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-4.2F, 10.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Belt3_r1 = Body_r1.m_171599_("Belt3", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(3.2F, 10.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Belt4_r1 = Body_r1.m_171599_("Belt4", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-4.0F, 10.5F, 1.3F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Belt5 is added on one side only, starting at x 3.65, and is the only belt cube taller
		// than 1 (height 4).
		PartDefinition Belt5_r1 = Body_r1.m_171599_("Belt5", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(3.65F, 11.0F, -1.5F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Locals named Shouler1 to Shouler4 hold the children WhiteD11 to WhiteD14. Their last
		// pose values pair ±0.9599 with ±0.2618 across the two sides.
		PartDefinition Shouler1_r1 = Body_r1.m_171599_("WhiteD11", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(2.85F, -2.68F, 0.88F, 1.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.9599F));
		PartDefinition Shouler2_r1 = Body_r1.m_171599_("WhiteD12", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-3.6F, 2.38F, 2.61F, 1.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.9599F));
		PartDefinition Shouler3_r1 = Body_r1.m_171599_("WhiteD13", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-3.85F, -2.68F, 0.88F, 1.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.9599F));
		PartDefinition Shouler4_r1 = Body_r1.m_171599_("WhiteD14", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(2.6F, 2.38F, 2.61F, 1.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.9599F));
		// Cube-less, zero-pose group under Body that owns all 33 GOLD pieces.
		PartDefinition DragonArmor = Body_r1.m_171599_("DragonArmor", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// GOLD1 and GOLD2 mirror: x -5.35 to -4.35 versus 4.35 to 5.35, with last pose values
		// -0.6109 and 0.6109.
		PartDefinition GOLD1_r1 = DragonArmor.m_171599_("GOLD1", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-5.35F, 2.3F, -2.92F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6109F));
		PartDefinition GOLD2_r1 = DragonArmor.m_171599_("GOLD2", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(4.35F, 2.3F, -2.92F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6109F));
		PartDefinition GOLD3_r1 = DragonArmor.m_171599_("GOLD3", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(0.3F, 0.8F, -2.92F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6109F));
		PartDefinition GOLD4_r1 = DragonArmor.m_171599_("GOLD4", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-1.3F, 0.8F, -2.92F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6109F));
		PartDefinition GOLD5_r1 = DragonArmor.m_171599_("GOLD5", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(1.4F, 1.5F, -2.525F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));
		PartDefinition GOLD6_r1 = DragonArmor.m_171599_("GOLD6", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-4.3F, 2.6F, -3.9F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
		PartDefinition GOLD7_r1 = DragonArmor.m_171599_("GOLD7", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(3.3F, 2.6F, -3.9F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
		PartDefinition GOLD8_r1 = DragonArmor.m_171599_("GOLD8", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(1.25F, 1.4F, -2.4F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition GOLD9_r1 = DragonArmor.m_171599_("GOLD9", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-2.25F, 1.4F, -2.4F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		// GOLD10 and GOLD18 mirror: x -4.4 to 0.6 versus -0.4 to 4.6, with last values 0.4363 and
		// -0.4363. GOLD18 uses the mirror wrapping.
		PartDefinition GOLD10_r1 = DragonArmor.m_171599_("GOLD10", CubeListBuilder.m_171558_().m_171514_(28, 39).m_171488_(-4.4F, 1.8F, -2.7F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.4363F));
		PartDefinition GOLD11_r1 = DragonArmor.m_171599_("GOLD11", CubeListBuilder.m_171558_().m_171514_(24, 43).m_171488_(-4.8F, 0.9F, -2.77F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2618F));
		// GOLD12 (x -7.1 to -5.1, last value -0.6981) pairs with GOLD19 (5.1 to 7.1, 0.6981).
		// GOLD15/GOLD20 and GOLD16/GOLD21 follow the same scheme.
		PartDefinition GOLD12_r1 = DragonArmor.m_171599_("GOLD12", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-7.1F, -4.4F, -2.75F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		// GOLD13 spans -8.95 to -3.95 and GOLD23 spans 3.95 to 8.95, both 4 deep from z -1.975.
		PartDefinition GOLD13_r1 = DragonArmor.m_171599_("GOLD13", CubeListBuilder.m_171558_().m_171514_(22, 41).m_171488_(-8.95F, -0.8F, -1.975F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GOLD14_r1 = DragonArmor.m_171599_("GOLD14", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-8.7F, -0.3F, -2.7F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GOLD15_r1 = DragonArmor.m_171599_("GOLD15", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-7.12F, -5.0F, -2.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		PartDefinition GOLD16_r1 = DragonArmor.m_171599_("GOLD16", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-5.1F, -3.4F, -2.75F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		PartDefinition GOLD17_r1 = DragonArmor.m_171599_("GOLD17", CubeListBuilder.m_171558_().m_171514_(24, 43).m_171480_().m_171488_(-0.2F, 0.9F, -2.77F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2618F));
		PartDefinition GOLD18_r1 = DragonArmor.m_171599_("GOLD18", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171480_().m_171488_(-0.4F, 1.8F, -2.7F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.4363F));
		PartDefinition GOLD19_r1 = DragonArmor.m_171599_("GOLD19", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171480_().m_171488_(5.1F, -4.4F, -2.75F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		PartDefinition GOLD20_r1 = DragonArmor.m_171599_("GOLD20", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(6.12F, -5.0F, -2.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		PartDefinition GOLD21_r1 = DragonArmor.m_171599_("GOLD21", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(4.1F, -3.4F, -2.75F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		PartDefinition GOLD22_r1 = DragonArmor.m_171599_("GOLD22", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(4.7F, -0.3F, -2.7F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GOLD23_r1 = DragonArmor.m_171599_("GOLD23", CubeListBuilder.m_171558_().m_171514_(22, 41).m_171480_().m_171488_(3.95F, -0.8F, -1.975F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// GOLD24 to GOLD27 repeat the x and pose values of GOLD14, GOLD15, GOLD12 and GOLD16 with
		// z moved to about 1.7 from about -2.7, forming a back copy. GOLD30 to GOLD33 do the same
		// for the right side.
		PartDefinition GOLD24_r1 = DragonArmor.m_171599_("GOLD24", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-8.7F, -0.3F, 1.7F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GOLD25_r1 = DragonArmor.m_171599_("GOLD25", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-7.12F, -5.0F, 1.73F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		PartDefinition GOLD26_r1 = DragonArmor.m_171599_("GOLD26", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-7.1F, -4.4F, 1.75F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		PartDefinition GOLD27_r1 = DragonArmor.m_171599_("GOLD27", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-5.1F, -3.4F, 1.75F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		// GOLD28 spans -4.325 to 2.675 and GOLD29 spans -2.675 to 4.325, mirrored with last values
		// ±0.4363. Their two-int pairs differ: 24, 41 and 24, 38.
		PartDefinition GOLD28_r1 = DragonArmor.m_171599_("GOLD28", CubeListBuilder.m_171558_().m_171514_(24, 41).m_171488_(-4.325F, 1.8F, 1.7F, 7.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.4363F));
		PartDefinition GOLD29_r1 = DragonArmor.m_171599_("GOLD29", CubeListBuilder.m_171558_().m_171514_(24, 38).m_171480_().m_171488_(-2.675F, 1.8F, 1.72F, 7.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.4363F));
		PartDefinition GOLD30_r1 = DragonArmor.m_171599_("GOLD30", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171480_().m_171488_(4.7F, -0.3F, 1.7F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GOLD31_r1 = DragonArmor.m_171599_("GOLD31", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(6.12F, -5.0F, 1.73F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		PartDefinition GOLD32_r1 = DragonArmor.m_171599_("GOLD32", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171480_().m_171488_(5.1F, -4.4F, 1.75F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		PartDefinition GOLD33_r1 = DragonArmor.m_171599_("GOLD33", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(4.1F, -3.4F, 1.75F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));

		// Right arm subtree, all under the child "RightArm".
		PartDefinition RightArm = partdefinition.m_171597_("right_arm");
		// Five cubes chained in one builder, each preceded by its own two-int call. The base cube
		// spans x -3 to 1 and y -2 to 10.
		PartDefinition RightArm_r1 = RightArm.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(56, 26).m_171488_(-2.5F, -1.5F, -2.4F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(48, 32).m_171488_(-3.4F, -1.5F, -1.4F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(56, 26).m_171488_(-2.5F, -1.6F, 1.4F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(42, 89).m_171488_(-3.5F, 4.75F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// The D pieces all use the pair 0, 35. D28 repeats D8's cube numbers but adds pose x
		// 3.525, and D25 does the same for D5.
		PartDefinition D28_r1 = RightArm_r1.m_171599_("D28", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.525F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D27_r1 = RightArm_r1.m_171599_("D27", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.725F, 7.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D26_r1 = RightArm_r1.m_171599_("D26", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D25_r1 = RightArm_r1.m_171599_("D25", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.525F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition Gauntlets1_r1 = RightArm_r1.m_171599_("Gauntlets1", CubeListBuilder.m_171558_().m_171514_(50, 70).m_171488_(-3.0F, 4.0F, -2.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets2_r1 = RightArm_r1.m_171599_("Gauntlets2", CubeListBuilder.m_171558_().m_171514_(71, 70).m_171488_(-3.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets3_r1 = RightArm_r1.m_171599_("Gauntlets3", CubeListBuilder.m_171558_().m_171514_(71, 70).m_171480_().m_171488_(0.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets4_r1 = RightArm_r1.m_171599_("Gauntlets4", CubeListBuilder.m_171558_().m_171514_(50, 70).m_171488_(-3.0F, 4.0F, 1.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// D1 to D12 form the arm's pattern. Most share the zero pose offset, and last values of
		// ±0.6109 combined with ±0.2618 set the tilt of each strip.
		PartDefinition D1_r1 = RightArm_r1.m_171599_("D1", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.075F, 2.825F, -3.0F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.025F, 0.0F, 0.2618F, -0.6109F));
		PartDefinition D2_r1 = RightArm_r1.m_171599_("D2", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(4.15F, 4.825F, -1.09F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition D3_r1 = RightArm_r1.m_171599_("D3", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.725F, 3.975F, -2.6F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
		PartDefinition D4_r1 = RightArm_r1.m_171599_("D4", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-6.48F, 3.675F, -0.68F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		PartDefinition D5_r1 = RightArm_r1.m_171599_("D5", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D6_r1 = RightArm_r1.m_171599_("D6", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D7_r1 = RightArm_r1.m_171599_("D7", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.8F, 7.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D8_r1 = RightArm_r1.m_171599_("D8", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D9_r1 = RightArm_r1.m_171599_("D9", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 2.825F, 2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		PartDefinition D10_r1 = RightArm_r1.m_171599_("D10", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.725F, 3.975F, 1.575F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition D11_r1 = RightArm_r1.m_171599_("D11", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-6.475F, 3.65F, -0.345F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
		PartDefinition D12_r1 = RightArm_r1.m_171599_("D12", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(3.9F, 4.8F, 0.08F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
		// Four GoldChain cubes ring the arm at y 0.4: front z -2.5, back z 1.5, and sides x -3.5
		// and 0.3.
		PartDefinition GoldChain5_r1 = RightArm_r1.m_171599_("GoldChain5", CubeListBuilder.m_171558_().m_171514_(25, 46).m_171488_(-3.0F, 0.4F, -2.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GoldChain6_r1 = RightArm_r1.m_171599_("GoldChain6", CubeListBuilder.m_171558_().m_171514_(26, 45).m_171488_(-3.5F, 0.4F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GoldChain7_r1 = RightArm_r1.m_171599_("GoldChain7", CubeListBuilder.m_171558_().m_171514_(27, 45).m_171488_(-3.0F, 0.4F, 1.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GoldChain8_r1 = RightArm_r1.m_171599_("GoldChain8", CubeListBuilder.m_171558_().m_171514_(26, 45).m_171488_(0.3F, 0.4F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

		// Left arm subtree, all under the child "LeftArm".
		PartDefinition LeftArm = partdefinition.m_171597_("left_arm");
		// Four cubes, each wrapped in the mirror pair of calls. The base cube spans x -1 to 3,
		// where the right arm's spans -3 to 1.
		PartDefinition LeftArm_r1 = LeftArm.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(56, 26).m_171480_().m_171488_(-0.5F, -1.5F, -2.4F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(48, 32).m_171480_().m_171488_(2.4F, -1.5F, -1.4F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(56, 26).m_171480_().m_171488_(-0.5F, -1.5F, 1.4F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Left-arm D pieces reuse right-arm cube numbers with shifted pose x. D36 has pose x
		// -0.725, where D27 has 0.725.
		PartDefinition D36_r1 = LeftArm_r1.m_171599_("D36", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.725F, 7.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D35_r1 = LeftArm_r1.m_171599_("D35", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.075F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D34_r1 = LeftArm_r1.m_171599_("D34", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.075F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D33_r1 = LeftArm_r1.m_171599_("D33", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.45F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D32_r1 = LeftArm_r1.m_171599_("D32", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-6.475F, 3.65F, -0.345F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
		PartDefinition D31_r1 = LeftArm_r1.m_171599_("D31", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(3.9F, 4.8F, 0.08F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
		PartDefinition D30_r1 = LeftArm_r1.m_171599_("D30", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.725F, 3.975F, 1.575F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition D29_r1 = LeftArm_r1.m_171599_("D29", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 2.825F, 2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		// Cube x and pose x are both large but nearly cancel: 15.025 - 12.8 = 2.225. D23 to D21
		// likewise give 12.225 - 10 = 2.225, and D18 gives 10.225 - 10 = 0.225.
		PartDefinition D24_r1 = LeftArm_r1.m_171599_("D24", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(15.025F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.8F, 7.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D23_r1 = LeftArm_r1.m_171599_("D23", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(12.225F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D22_r1 = LeftArm_r1.m_171599_("D22", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(12.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D21_r1 = LeftArm_r1.m_171599_("D21", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(12.225F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D20_r1 = LeftArm_r1.m_171599_("D20", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(4.15F, 4.825F, -1.09F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition D19_r1 = LeftArm_r1.m_171599_("D19", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-6.48F, 3.675F, -0.68F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		PartDefinition D18_r1 = LeftArm_r1.m_171599_("D18", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(10.225F, -2.925F, -5.125F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
		PartDefinition D17_r1 = LeftArm_r1.m_171599_("D17", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.075F, 2.825F, -3.0F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, -0.025F, 0.0F, 0.2618F, -0.6109F));
		// Gauntlets13 to Gauntlets16 repeat Gauntlets1 to Gauntlets4 with x moved +2 (for example,
		// -3.0 becomes -1.0). The mirror wrapping is on every one except Gauntlets15.
		PartDefinition Gauntlets13_r1 = LeftArm_r1.m_171599_("Gauntlets13", CubeListBuilder.m_171558_().m_171514_(50, 70).m_171480_().m_171488_(-1.0F, 4.0F, -2.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets14_r1 = LeftArm_r1.m_171599_("Gauntlets14", CubeListBuilder.m_171558_().m_171514_(71, 70).m_171480_().m_171488_(2.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets15_r1 = LeftArm_r1.m_171599_("Gauntlets15", CubeListBuilder.m_171558_().m_171514_(71, 70).m_171488_(-1.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets16_r1 = LeftArm_r1.m_171599_("Gauntlets16", CubeListBuilder.m_171558_().m_171514_(50, 70).m_171480_().m_171488_(-1.0F, 4.0F, 1.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// GoldChain2, 3, 4 and 9 repeat the right arm's ring with x moved +2, for example -3.5
		// becoming -1.5 for the inner side at -1.3.
		PartDefinition GoldChain2_r1 = LeftArm_r1.m_171599_("GoldChain2", CubeListBuilder.m_171558_().m_171514_(25, 46).m_171480_().m_171488_(-1.0F, 0.4F, -2.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GoldChain3_r1 = LeftArm_r1.m_171599_("GoldChain3", CubeListBuilder.m_171558_().m_171514_(26, 45).m_171480_().m_171488_(2.5F, 0.4F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GoldChain4_r1 = LeftArm_r1.m_171599_("GoldChain4", CubeListBuilder.m_171558_().m_171514_(27, 45).m_171480_().m_171488_(-1.0F, 0.4F, 1.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition GoldChain9_r1 = LeftArm_r1.m_171599_("GoldChain9", CubeListBuilder.m_171558_().m_171514_(26, 45).m_171480_().m_171488_(-1.3F, 0.4F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

		// Right leg subtree, under the child "RightLeg" with a 4 by 12 by 4 cube starting at (-2,
		// 0, -2).
		PartDefinition RightLeg = partdefinition.m_171597_("right_leg");
		PartDefinition RightLeg_r1 = RightLeg.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Leg pieces reuse the right arm's cube numbers with pose x raised by 1 and pose y by 2.
		// D38 sits at (1.725, 9.4736), where D27 sits at (0.725, 7.4736).
		PartDefinition D37_r1 = RightLeg_r1.m_171599_("D37", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.525F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D38_r1 = RightLeg_r1.m_171599_("D38", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.725F, 9.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D39_r1 = RightLeg_r1.m_171599_("D39", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D40_r1 = RightLeg_r1.m_171599_("D40", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.525F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		// Gauntlets5 to Gauntlets8 copy Gauntlets1 to Gauntlets4 exactly, except for the pose
		// (1.0, 2.0, 0.0).
		PartDefinition Gauntlets5_r1 = RightLeg_r1.m_171599_("Gauntlets5", CubeListBuilder.m_171558_().m_171514_(50, 70).m_171488_(-3.0F, 4.0F, -2.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets6_r1 = RightLeg_r1.m_171599_("Gauntlets6", CubeListBuilder.m_171558_().m_171514_(71, 70).m_171488_(-3.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets7_r1 = RightLeg_r1.m_171599_("Gauntlets7", CubeListBuilder.m_171558_().m_171514_(71, 70).m_171480_().m_171488_(0.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets8_r1 = RightLeg_r1.m_171599_("Gauntlets8", CubeListBuilder.m_171558_().m_171514_(50, 70).m_171488_(-3.0F, 4.0F, 1.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition D41_r1 = RightLeg_r1.m_171599_("D41", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.075F, 2.825F, -3.0F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, -0.025F, 0.0F, 0.2618F, -0.6109F));
		PartDefinition D42_r1 = RightLeg_r1.m_171599_("D42", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(4.15F, 4.825F, -1.09F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition D43_r1 = RightLeg_r1.m_171599_("D43", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.725F, 3.975F, -2.6F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
		PartDefinition D44_r1 = RightLeg_r1.m_171599_("D44", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-6.48F, 3.675F, -0.68F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		PartDefinition D45_r1 = RightLeg_r1.m_171599_("D45", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D46_r1 = RightLeg_r1.m_171599_("D46", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D47_r1 = RightLeg_r1.m_171599_("D47", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.8F, 9.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D48_r1 = RightLeg_r1.m_171599_("D48", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D49_r1 = RightLeg_r1.m_171599_("D49", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 2.825F, 2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		PartDefinition D50_r1 = RightLeg_r1.m_171599_("D50", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.725F, 3.975F, 1.575F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition D51_r1 = RightLeg_r1.m_171599_("D51", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-6.475F, 3.65F, -0.345F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
		PartDefinition D52_r1 = RightLeg_r1.m_171599_("D52", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(3.9F, 4.8F, 0.08F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));

		// Left leg subtree, under "LeftLeg", whose base cube carries the mirror wrapping.
		PartDefinition LeftLeg = partdefinition.m_171597_("left_leg");
		PartDefinition LeftLeg_r1 = LeftLeg.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Left-leg copies shift the left arm's pose x by -1 and y by +2. D53 has -1.725 against
		// D36's -0.725, and D54 has 1.075 against D35's 2.075.
		PartDefinition D53_r1 = LeftLeg_r1.m_171599_("D53", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.725F, 9.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D54_r1 = LeftLeg_r1.m_171599_("D54", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.075F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D55_r1 = LeftLeg_r1.m_171599_("D55", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.075F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D56_r1 = LeftLeg_r1.m_171599_("D56", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.45F, 2.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D57_r1 = LeftLeg_r1.m_171599_("D57", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-6.475F, 3.65F, -0.345F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
		PartDefinition D58_r1 = LeftLeg_r1.m_171599_("D58", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(3.9F, 4.8F, 0.08F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
		PartDefinition D59_r1 = LeftLeg_r1.m_171599_("D59", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(0.725F, 3.975F, 1.575F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition D60_r1 = LeftLeg_r1.m_171599_("D60", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.3F, 2.825F, 2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		// Same shift on the large-offset pieces: D61 has pose x -13.8 against D24's -12.8, and D62
		// to D64 and D67 use -11 against -10.
		PartDefinition D61_r1 = LeftLeg_r1.m_171599_("D61", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(15.025F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.8F, 9.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D62_r1 = LeftLeg_r1.m_171599_("D62", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(12.225F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D63_r1 = LeftLeg_r1.m_171599_("D63", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(12.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, 2.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
		PartDefinition D64_r1 = LeftLeg_r1.m_171599_("D64", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(12.225F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
		PartDefinition D65_r1 = LeftLeg_r1.m_171599_("D65", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(4.15F, 4.825F, -1.09F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
		PartDefinition D66_r1 = LeftLeg_r1.m_171599_("D66", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-6.48F, 3.675F, -0.68F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
		PartDefinition D67_r1 = LeftLeg_r1.m_171599_("D67", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(10.225F, -2.925F, -5.125F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, 2.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
		PartDefinition D68_r1 = LeftLeg_r1.m_171599_("D68", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.075F, 2.825F, -3.0F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, -0.025F, 0.0F, 0.2618F, -0.6109F));
		// Gauntlets9 to Gauntlets12 use pose (-1.0, 2.0, 0.0), mirroring the right leg's (1.0,
		// 2.0, 0.0).
		PartDefinition Gauntlets9_r1 = LeftLeg_r1.m_171599_("Gauntlets9", CubeListBuilder.m_171558_().m_171514_(50, 70).m_171480_().m_171488_(-1.0F, 4.0F, -2.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets10_r1 = LeftLeg_r1.m_171599_("Gauntlets10", CubeListBuilder.m_171558_().m_171514_(71, 70).m_171480_().m_171488_(2.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets11_r1 = LeftLeg_r1.m_171599_("Gauntlets11", CubeListBuilder.m_171558_().m_171514_(71, 70).m_171488_(-1.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition Gauntlets12_r1 = LeftLeg_r1.m_171599_("Gauntlets12", CubeListBuilder.m_171558_().m_171514_(50, 70).m_171480_().m_171488_(-1.0F, 4.0F, 1.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

		// Returns the mesh, with all additions under the six parts, together with the fixed ints
		// 150 and 100.
		return LayerDefinition.m_171565_(meshdefinition, 150, 100);
	}

	/**
	 * Runs the base logic, then, for armor stands only, replaces part values with the stand's
	 * stored ones. Other entities keep whatever super set.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Must come first. Otherwise super would overwrite the stand values written below.
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// The pattern variable both tests and casts, so armorStand is in scope only inside this
		// block.
		if (entity instanceof ArmorStand armorStand) {
			// Each of the three components is multiplied by 0.017453292. A stored 30 becomes
			// 0.5235988 and 45 becomes 0.7853981.
			this.f_102808_.f_104203_ = 0.017453292F * armorStand.m_31680_().m_123156_();
			this.f_102808_.f_104204_ = 0.017453292F * armorStand.m_31680_().m_123157_();
			this.f_102808_.f_104205_ = 0.017453292F * armorStand.m_31680_().m_123158_();
			// Called after the three head fields with fixed values 0, 1, 0, so whatever super set
			// through this call is replaced for stands.
			this.f_102808_.m_104227_(0.0F, 1.0F, 0.0F);
			// The body and legs use the same π/180 factor as the head, so a stand angle of 90
			// gives 1.5708 here too.
			this.f_102810_.f_104203_ = 0.017453292F * armorStand.m_31685_().m_123156_();
			this.f_102810_.f_104204_ = 0.017453292F * armorStand.m_31685_().m_123157_();
			this.f_102810_.f_104205_ = 0.017453292F * armorStand.m_31685_().m_123158_();
			// Both arms use the same π/180 factor, so a stand angle of 90 turns an arm by 1.5708.
			this.f_102812_.f_104203_ = 0.017453292F * armorStand.m_31688_().m_123156_();
			this.f_102812_.f_104204_ = 0.017453292F * armorStand.m_31688_().m_123157_();
			this.f_102812_.f_104205_ = 0.017453292F * armorStand.m_31688_().m_123158_();
			// The second arm field reads m_31689_ while the first reads m_31688_. Swapping the two
			// would cross the stand's values between the arm fields.
			this.f_102811_.f_104203_ = 0.017453292F * armorStand.m_31689_().m_123156_();
			this.f_102811_.f_104204_ = 0.017453292F * armorStand.m_31689_().m_123157_();
			this.f_102811_.f_104205_ = 0.017453292F * armorStand.m_31689_().m_123158_();
			this.f_102814_.f_104203_ = 0.017453292F * armorStand.m_31691_().m_123156_();
			this.f_102814_.f_104204_ = 0.017453292F * armorStand.m_31691_().m_123157_();
			this.f_102814_.f_104205_ = 0.017453292F * armorStand.m_31691_().m_123158_();
			// The two legs get fixed values 1.9, 11 and -1.9, 11, mirrored in the first value.
			this.f_102814_.m_104227_(1.9F, 11.0F, 0.0F);
			this.f_102813_.f_104203_ = 0.017453292F * armorStand.m_31694_().m_123156_();
			this.f_102813_.f_104204_ = 0.017453292F * armorStand.m_31694_().m_123157_();
			this.f_102813_.f_104205_ = 0.017453292F * armorStand.m_31694_().m_123158_();
			this.f_102813_.m_104227_(-1.9F, 11.0F, 0.0F);
			// Runs last so that f_102809_ receives f_102808_ after its angles and its m_104227_
			// call are set. Moving it earlier would hand over the values super left.
			this.f_102809_.m_104315_(this.f_102808_);
		}
	}

	/**
	 * Draws only the six fields, in order head, body, right arm, left arm, right leg, left leg,
	 * passing all eight arguments unchanged to each.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Takes six plain fields and seven parts from model. A null model throws NullPointerException
	 * at the first read.
	 */
	public void copyPropertiesFrom(HumanoidModel<T> model) {
		// These six scalar fields are assigned directly, one to one.
		this.f_102608_ = model.f_102608_;
		this.f_102609_ = model.f_102609_;
		this.f_102610_ = model.f_102610_;
		this.f_102815_ = model.f_102815_;
		this.f_102816_ = model.f_102816_;
		this.f_102817_ = model.f_102817_;
		// Each part is updated with m_104315_ using the matching part of model. f_102809_ is
		// included here even though it has no field of its own in this class.
		this.f_102808_.m_104315_(model.f_102808_);
		this.f_102809_.m_104315_(model.f_102809_);
		this.f_102810_.m_104315_(model.f_102810_);
		this.f_102811_.m_104315_(model.f_102811_);
		this.f_102812_.m_104315_(model.f_102812_);
		this.f_102813_.m_104315_(model.f_102813_);
		this.f_102814_.m_104315_(model.f_102814_);
	}

	/**
	 * Draws a single arm with state taken from fakeModel. modelSet is received but not read here.
	 */
	@Override
	public void renderArm(EntityModelSet modelSet, HumanoidArm side, PoseStack poseStack, VertexConsumer buff, int packedLight, HumanoidModel<T> fakeModel) {
		// Must precede drawing, so the chosen arm is drawn with fakeModel's values rather than
		// this model's last ones.
		this.copyPropertiesFrom(fakeModel);
		// Only HumanoidArm.RIGHT picks f_102811_. Any other value falls to the else branch and
		// draws f_102812_.
		if(side == HumanoidArm.RIGHT) {
			// The overlay argument is always OverlayTexture.f_118083_. Unlike m_7695_, no colour
			// values are passed.
			f_102811_.m_104301_(poseStack, buff, packedLight, OverlayTexture.f_118083_);
		} else {
			f_102812_.m_104301_(poseStack, buff, packedLight, OverlayTexture.f_118083_);
		}
	}
}
