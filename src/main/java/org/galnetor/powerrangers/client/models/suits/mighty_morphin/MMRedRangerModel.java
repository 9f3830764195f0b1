/*
 * Builds a humanoid suit model for living entities as a tree of boxes. createBodyLayer hangs every
 * decoration under six root entries: head, body, right_arm, left_arm, right_leg and left_leg. It
 * returns the tree as a layer sized 150 by 100. The constructor takes a baked root, resizes its
 * non-empty parts and keeps the six root entries as fields, which m_7695_ draws one after another.
 * m_6973_ runs the inherited pose step and, for an armor stand, overwrites the inherited parts'
 * rotations with the stand's stored angles. renderArm copies another humanoid model's state onto
 * this one before it draws a single arm.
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
 * The type parameter lets the model pose any LivingEntity. Only armor stands get extra handling in
 * m_6973_; every other entity keeps the parent's pose logic unchanged.
 */
public class MMRedRangerModel<T extends LivingEntity> extends LegendsHumanoidModel<T> {
    /**
     * The one-argument constructor uses this key to fetch a baked root from the client's model
     * set. Whatever is stored under this namespace, path and "main" layer name must contain the
     * six entries that the two-argument constructor looks up.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "mmredranger"), "main");
    /**
     * The six fields hold the root-level parts under the lower-case names used in createBodyLayer.
     * Every box added further down the tree is reached through one of them when m_7695_ draws.
     */
    private final ModelPart Head;
    private final ModelPart Body;
    private final ModelPart RightArm;
    private final ModelPart LeftArm;
    private final ModelPart RightLeg;
    private final ModelPart LeftLeg;

    /**
     * Shortcut for callers without a root at hand. It reads the root for LAYER_LOCATION through
     * the running Minecraft client, so it can only be used where a client instance exists, and
     * then hands the same size to the two-argument constructor.
     */
    public MMRedRangerModel(float size) {
        this(Minecraft.m_91087_().m_167973_().m_171103_(LAYER_LOCATION), size);
    }

    /**
     * size is wrapped in a fresh CubeDeformation for each non-empty part and passed to that part's
     * setSize, so the tree is not rebuilt. Every non-empty part in the tree must implement
     * ILegendsModelPart, or the cast in the stream below throws ClassCastException.
     */
    public MMRedRangerModel(ModelPart root, float size) {
        // RenderType::m_110446_ is handed to the parent as a function and is not called here. The
        // parent receives the same root that the resize step below then walks.
        super(root, RenderType::m_110446_);
        // Scale every non-empty part by the requested size
        root.m_171331_().filter(modelPart -> !modelPart.m_171326_()).forEach(child -> ((ILegendsModelPart)child).setSize(new CubeDeformation(size)));

        // The lookups run after the resize but act on the same part objects, so the fields see the
        // resized parts. Each name must match a root entry exactly, including case: the root
        // entries are lower-case, while children such as Head, Body, RightLeg and LeftLeg are
        // capitalised.
        this.Head = root.m_171324_("head");
        this.Body = root.m_171324_("body");
        this.RightArm = root.m_171324_("right_arm");
        this.LeftArm = root.m_171324_("left_arm");
        this.RightLeg = root.m_171324_("right_leg");
        this.LeftLeg = root.m_171324_("left_leg");
    }

    /**
     * Builds the whole tree in one pass, adding each limb's base box first and then its
     * decorations, and wraps the mesh with the texture size at the end. Tilted decorations are
     * often split into an empty pivot part plus a child that holds the box. This lets the box turn
     * about a point other than its own origin, and the child's offset and turn are applied inside
     * the parent's frame.
     */
    public static LayerDefinition createBodyLayer() {
        // Starting from HumanoidModel's own mesh supplies the standard entries. The code below
        // either adds a child under an existing entry (head, body and both legs) or defines the
        // entry again on the root (both arms).
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The head's cubes go into a new child named Head under the existing head entry. Its base
        // box spans x -4 to 4, y -8 to 0 and z -4 to 4, and every head decoration below hangs off
        // this child.
        PartDefinition Head = partdefinition.m_171597_("head")
                .m_171599_("Head",
                CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // HeadBit8 and HeadBit7 form a pair: pivots at x 2.825 and -2.825 with z-tilts of 0.2051
        // and -0.2051 rad, and children turned back by 0.0873 rad the other way. The pairs named
        // below follow the same rule: negate the x offsets and the y and z rotations, and keep the
        // y and z offsets and the x rotation.
        PartDefinition HeadBit8 = Head.m_171599_("HeadBit8", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(2.825F, -7.7F, -3.525F, 0.0F, 0.0F, 0.2051F));
        // The box is 2 wide, 1 tall and 2.5 deep and is centred on the child origin in x and y.
        // Its place inside HeadBit8 therefore comes only from the pose offset (0, -0.175, 0.75).
        HeadBit8.m_171599_("HeadBit8_r1",
                CubeListBuilder.m_171558_().m_171514_(17, 89)
                .m_171488_(-1.0F, -0.5F, -1.25F, 2.0F, 1.0F, 2.5F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -0.175F, 0.75F, 0.0F, 0.0F, -0.0873F));
        PartDefinition HeadBit7 = Head.m_171599_("HeadBit7", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-2.825F, -7.7F, -3.525F, 0.0F, 0.0F, -0.2051F));
        // Same box as HeadBit8_r1, but built with m_171480_ before it and m_171555_(false) after
        // it. Many second copies in this mesh use this pattern.
        HeadBit7.m_171599_("HeadBit7_r1",
                CubeListBuilder.m_171558_().m_171514_(17, 89).m_171480_()
                .m_171488_(-1.0F, -0.5F, -1.25F, 2.0F, 1.0F, 2.5F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, -0.175F, 0.75F, 0.0F, 0.0F, 0.0873F));
        // GoggleTop1's pivot plus its child's offset lands exactly on the pivot shared by bone,
        // bone2 and bone4. In x, -0.025 + 2.8449 = 2.8199; in y, -0.575 - 5.4326 = -6.0076; in z,
        // 0.05 - 3.7236 = -3.6736.
        PartDefinition GoggleTop1 = Head.m_171599_("GoggleTop1", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-0.025F, -0.575F, 0.05F));
        GoggleTop1.m_171599_("Goggles1_r1",
                CubeListBuilder.m_171558_().m_171514_(100, 72)
                .m_171488_(-0.95F, -0.3F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.8449F, -5.4326F, -3.7236F, 0.3933F, -0.0041F, -0.166F));
        // bone, bone2 and bone4 are empty pivots at one point. Each child is moved by the same
        // offset (1.7162, 0.7916, 1.5408), so the three boxes differ only in their own box
        // origins, sizes and rotations.
        PartDefinition bone = Head.m_171599_("bone", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(2.8199F, -6.0076F, -3.6736F));
        bone.m_171599_("Goggles1uuu_r1",
                CubeListBuilder.m_171558_().m_171514_(2, 68)
                .m_171488_(-1.575F, -0.225F, -0.7F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.7162F, 0.7916F, 1.5408F, 0.0436F, 0.4363F, 0.0F));
        PartDefinition bone2 = Head.m_171599_("bone2", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(2.8199F, -6.0076F, -3.6736F));
        bone2.m_171599_("Goggles1gj_r1",
                CubeListBuilder.m_171558_().m_171514_(106, 73)
                .m_171488_(-1.6F, -0.65F, -1.85F, 1.0F, 1.0F, 2.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.7162F, 0.7916F, 1.5408F, -0.1435F, 0.0268F, 0.3048F));
        PartDefinition bone4 = Head.m_171599_("bone4", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(2.8199F, -6.0076F, -3.6736F));
        // Same pose and rotation as bone's child. The box origin y of -0.775 instead of -0.225
        // sets this box 0.55 further along the child's own y axis.
        bone4.m_171599_("Goggles1jhu_r1",
                CubeListBuilder.m_171558_().m_171514_(2, 68)
                .m_171488_(-1.575F, -0.775F, -0.7F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.7162F, 0.7916F, 1.5408F, 0.0436F, 0.4363F, 0.0F));
        // sdadsa, Test1 and xfx are the opposite numbers of bone2, bone4 and bone at pivot x
        // -2.8199. For example, sdadsa's box spans x 0.6 to 1.6 where bone2's spans -1.6 to -0.6,
        // with the y and z turns negated. xfx starts at y -0.25 where bone's box starts at -0.225.
        PartDefinition sdadsa = Head.m_171599_("sdadsa", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-2.8199F, -6.0076F, -3.6736F));
        sdadsa.m_171599_("Goggles12fds_r1",
                CubeListBuilder.m_171558_().m_171514_(106, 73).m_171480_()
                .m_171488_(0.6F, -0.65F, -1.85F, 1.0F, 1.0F, 2.25F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-1.7162F, 0.7916F, 1.5408F, -0.1435F, -0.0268F, -0.3048F));
        PartDefinition Test1 = Head.m_171599_("Test1", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-2.8199F, -6.0076F, -3.6736F));
        Test1.m_171599_("Goggles12fbs_r1",
                CubeListBuilder.m_171558_().m_171514_(2, 68).m_171480_()
                .m_171488_(0.575F, -0.775F, -0.7F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-1.7162F, 0.7916F, 1.5408F, 0.0436F, -0.4363F, 0.0F));
        PartDefinition xfx = Head.m_171599_("xfx", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-2.8199F, -6.0076F, -3.6736F));
        xfx.m_171599_("Goggles1xweas_r1",
                CubeListBuilder.m_171558_().m_171514_(2, 68).m_171480_()
                .m_171488_(0.575F, -0.25F, -0.7F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-1.7162F, 0.7916F, 1.5408F, 0.0436F, -0.4363F, 0.0F));
        // GoggleTop2 repeats GoggleTop1 on the other side. Its pivot and child offset sum to x
        // -2.8199, the point used by sdadsa, Test1 and xfx.
        PartDefinition GoggleTop2 = Head.m_171599_("GoggleTop2", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.025F, -0.575F, 0.05F));
        GoggleTop2.m_171599_("Goggles12333_r1",
                CubeListBuilder.m_171558_().m_171514_(100, 72).m_171480_()
                .m_171488_(-1.05F, -0.3F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-2.8449F, -5.4326F, -3.7236F, 0.3933F, 0.0041F, 0.166F));
        // Goggles' pivot plus its child's offset gives (1.9119, -3.1972, -3.4597), which is the
        // pivot of bone5 through bone8. Around that point the 3-wide box spans x -2.0109 to 0.9891
        // before the turns of -0.4363 rad about x and -0.2618 rad about z.
        PartDefinition Goggles = Head.m_171599_("Goggles", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-0.025F, -0.075F, 0.05F));
        Goggles.m_171599_("Goggles1cxz_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 70)
                .m_171488_(-2.0109F, -0.65F, -0.6F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.9369F, -3.1222F, -3.5097F, -0.4363F, 0.0F, -0.2618F));
        // bone5 and bone6 sit on that shared point. bone6's child has no offset, so its box turns
        // about the pivot itself, with the same x and z turns as Goggles' child.
        PartDefinition bone5 = Head.m_171599_("bone5", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(1.9119F, -3.1972F, -3.4597F));
        bone5.m_171599_("Goggles1mmmvb_r1",
                CubeListBuilder.m_171558_().m_171514_(106, 69)
                .m_171488_(-0.525F, -1.125F, 0.175F, 1.0F, 1.0F, 2.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.975F, 0.1F, -0.1F, 0.464F, 0.1709F, -0.3702F));
        PartDefinition bone6 = Head.m_171599_("bone6", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(1.9119F, -3.1972F, -3.4597F));
        bone6.m_171599_("Goggles1nnnv_r1",
                CubeListBuilder.m_171558_().m_171514_(100, 70)
                .m_171488_(-0.05F, -0.425F, -0.625F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.4363F, 0.0F, -0.2618F));
        // Goggles3 and Goggles4 pair up across x. Their pivot plus offset gives 0.025 + 1.0007 =
        // 1.0257 and -0.025 - 1.0007 = -1.0257, and their z-tilts are -0.1745 and 0.1745 rad.
        PartDefinition Goggles3 = Head.m_171599_("Goggles3", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.025F, -0.075F, 0.05F));
        Goggles3.m_171599_("Goggles3_r1",
                CubeListBuilder.m_171558_().m_171514_(1, 70).m_171480_()
                .m_171488_(-1.025F, -0.575F, -0.45F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(1.0007F, -5.0445F, -3.5245F, 0.4363F, 0.0F, -0.1745F));
        PartDefinition Goggles4 = Head.m_171599_("Goggles4", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-0.025F, -0.075F, 0.05F));
        Goggles4.m_171599_("Goggles4_r1",
                CubeListBuilder.m_171558_().m_171514_(1, 70)
                .m_171488_(-0.975F, -0.575F, -0.45F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0007F, -5.0445F, -3.5245F, 0.4363F, 0.0F, 0.1745F));
        // Goggles2 is the opposite number of Goggles: 0.025 - 1.9369 = -1.9119, with the z-tilt
        // flipped to 0.2618.
        PartDefinition Goggles2 = Head.m_171599_("Goggles2", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.025F, -0.075F, 0.05F));
        Goggles2.m_171599_("Goggles122xxx_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 70).m_171480_()
                .m_171488_(-0.99F, -0.65F, -0.6F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-1.9369F, -3.1222F, -3.5097F, -0.4363F, 0.0F, 0.2618F));
        // bone7 and bone8 keep the positive pivot x 1.9119 and reach the other side through their
        // child offsets. 1.9119 - 5.7988 = -3.8869 matches bone5's 1.9119 + 1.975 = 3.8869, and
        // 1.9119 - 3.8238 = -1.9119 matches bone6's child at 1.9119.
        PartDefinition bone7 = Head.m_171599_("bone7", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(1.9119F, -3.1972F, -3.4597F));
        bone7.m_171599_("Goggles1mmmvb_r2",
                CubeListBuilder.m_171558_().m_171514_(106, 69).m_171480_()
                .m_171488_(-0.475F, -1.125F, 0.175F, 1.0F, 1.0F, 2.25F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-5.7988F, 0.1F, -0.1F, 0.464F, -0.1709F, 0.3702F));
        PartDefinition bone8 = Head.m_171599_("bone8", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(1.9119F, -3.1972F, -3.4597F));
        bone8.m_171599_("Goggles1xxzs_r1",
                CubeListBuilder.m_171558_().m_171514_(100, 70).m_171480_()
                .m_171488_(-1.95F, -0.425F, -0.625F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-3.8238F, 0.0F, 0.0F, -0.4363F, 0.0F, 0.2618F));
        // Mouth2 starts at z -4.145, which is 0.145 in front of the head's front face at -4.
        // Mouth7 starts at -4.12, so the two main mouth bars do not share a front plane with each
        // other or with the head.
        Head.m_171599_("Mouth2",
                CubeListBuilder.m_171558_().m_171514_(89, 91)
                .m_171488_(-2.5F, -2.5F, -4.145F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Mouth6 turns 0.8727 rad about x and its child turns -0.8727 about the same axis, so the
        // box ends up unrotated. Only the child's offset (0, -3.85, -1.15) is swung by the
        // parent's turn.
        PartDefinition Mouth6 = Head.m_171599_("Mouth6", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.8727F, 0.0F, 0.0F));
        Mouth6.m_171599_("Mouth6_r1",
                CubeListBuilder.m_171558_().m_171514_(90, 90)
                .m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -3.85F, -1.15F, -0.8727F, 0.0F, 0.0F));
        Head.m_171599_("Mouth7",
                CubeListBuilder.m_171558_().m_171514_(89, 91)
                .m_171488_(-2.0F, -1.64F, -4.12F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Mouth8 and Mouth9 pair up with pivots at x -1 and 1 and z-tilts of -0.5236 and 0.5236
        // rad (30 degrees). Their 1-unit boxes start at -0.55 and -0.45, so each spans the flip of
        // the other.
        Head.m_171599_("Mouth8",
                CubeListBuilder.m_171558_().m_171514_(90, 91)
                .m_171488_(-0.55F, -2.05F, -4.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5236F));
        Head.m_171599_("Mouth9",
                CubeListBuilder.m_171558_().m_171514_(90, 91)
                .m_171488_(-0.45F, -2.05F, -4.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));
        // HeadBit1 runs from y -8.2 to -6.2 and z -4.15 to -2.15. It pokes 0.2 past the head's top
        // at -8 and 0.15 out of its front.
        Head.m_171599_("HeadBit1",
                CubeListBuilder.m_171558_().m_171514_(18, 90)
                .m_171488_(-2.5F, -8.2F, -4.15F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Eye2 and Eye3 are a pair at x 2.775 and -2.775. Their boxes span -0.375 to 0.875 and
        // -0.875 to 0.375; the y and z turns are negated while the x turn of 0.2597 stays the
        // same.
        Head.m_171599_("Eye2",
                CubeListBuilder.m_171558_().m_171514_(130, 50).m_171480_()
                .m_171488_(-0.375F, -0.125F, -0.475F, 1.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(2.775F, -7.5644F, -3.6428F, 0.2597F, 0.0338F, -0.1265F));
        Head.m_171599_("Eye3",
                CubeListBuilder.m_171558_().m_171514_(130, 50)
                .m_171488_(-0.875F, -0.125F, -0.475F, 1.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.775F, -7.5644F, -3.6428F, 0.2597F, -0.0338F, 0.1265F));
        // HeadBit2 and sds sit straight on the head's front without a pivot, at depths from -4.275
        // and -4.175.
        Head.m_171599_("HeadBit2",
                CubeListBuilder.m_171558_().m_171514_(23, 66)
                .m_171488_(-2.0F, -7.725F, -4.275F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        Head.m_171599_("sds",
                CubeListBuilder.m_171558_().m_171514_(25, 82)
                .m_171488_(-1.0F, -6.35F, -4.175F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // MouthFix1 and MouthFix3 span x -2.7 to -1.7 and 1.7 to 2.7. MouthFix2 with MouthFix4,
        // and MouthFix6 with MouthFix7, are pivoted pairs at x -1 and 1, tilted -0.5585 and 0.5585
        // rad. The second pair starts 0.3 further down (box y -1.87 against -2.17).
        Head.m_171599_("MouthFix1",
                CubeListBuilder.m_171558_().m_171514_(86, 90)
                .m_171488_(-2.7F, -2.475F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        Head.m_171599_("MouthFix2",
                CubeListBuilder.m_171558_().m_171514_(87, 90)
                .m_171488_(-0.65F, -2.17F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5585F));
        Head.m_171599_("MouthFix3",
                CubeListBuilder.m_171558_().m_171514_(86, 90)
                .m_171488_(1.7F, -2.475F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // MouthFix5 is a bar from x -2 to 2 and y -1.4 to -0.4. It sits 0.24 below Mouth7, which
        // spans -1.64 to -0.64, and starts 0.07 further back (z -4.05 against -4.12).
        Head.m_171599_("MouthFix5",
                CubeListBuilder.m_171558_().m_171514_(87, 88)
                .m_171488_(-2.0F, -1.4F, -4.05F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        Head.m_171599_("MouthFix6",
                CubeListBuilder.m_171558_().m_171514_(87, 90)
                .m_171488_(-0.65F, -1.87F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5585F));
        Head.m_171599_("MouthFix7",
                CubeListBuilder.m_171558_().m_171514_(87, 90)
                .m_171488_(-0.35F, -1.87F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5585F));
        Head.m_171599_("MouthFix4",
                CubeListBuilder.m_171558_().m_171514_(87, 90)
                .m_171488_(-0.35F, -2.17F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5585F));
        // HelmetLayer repeats the Head box but with CubeDeformation 0.5F, which grows it by 0.5 on
        // every side. It then spans -4.5 to 4.5 in x and z and -8.5 to 0.5 in y, enclosing the
        // base head box.
        Head.m_171599_("HelmetLayer",
                CubeListBuilder.m_171558_().m_171514_(32, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The body's cubes go into a Body child of the existing body entry. The base box spans x
        // -4 to 4, y 0 to 12 and z -2 to 2. The same builder then adds a 3 by 4 by 1 plate from z
        // -2.25, which stands 0.25 proud of the front face.
        PartDefinition Body = partdefinition.m_171597_("body")
                .m_171599_("Body",
                CubeListBuilder.m_171558_().m_171514_(16, 16)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 50)
                .m_171488_(-1.55F, 1.85F, -2.25F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Pec2_r1 and Pec1_r1 pair at x 2.2 and -2.2 with z-tilts of -0.0436 and 0.0436 rad. Their
        // boxes start at -2.15 and -1.85, so before tilting they cover 0.05 to 4.05 and -4.05 to
        // -0.05, leaving 0.1 open at the centre line.
        Body.m_171599_("Pec2_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 72).m_171480_()
                .m_171488_(-2.15F, -2.5F, -0.5F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(2.2F, 2.6F, -2.0F, 0.0F, 0.0F, -0.0436F));
        Body.m_171599_("Pec1_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 72)
                .m_171488_(-1.85F, -2.5F, -0.5F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.2F, 2.6F, -2.0F, 0.0F, 0.0F, 0.0436F));
        // WhiteD1 carries its own box and also a child. WhiteD1 and WhiteD2 both sit at z -0.5 and
        // negate each other's y and z turns, and their children's x offsets of -0.0389 and 0.0389
        // follow the same rule.
        PartDefinition WhiteD1 = Body.m_171599_("WhiteD1",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(-0.6F, 0.375F, -2.05F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.0F, -0.2618F, 0.6109F));
        WhiteD1.m_171599_("WhiteD1222_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(-0.375F, -0.5F, -0.225F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.0389F, 5.1102F, -1.8F, -0.2142F, 0.2722F, 0.3581F));
        PartDefinition WhiteD2 = Body.m_171599_("WhiteD2",
                CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_()
                .m_171488_(-0.4F, 0.375F, -2.05F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.0F, 0.2618F, -0.6109F));
        WhiteD2.m_171599_("WhiteD2222_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_()
                .m_171488_(-0.625F, -0.5F, -0.225F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0389F, 5.1102F, -1.8F, -0.2142F, -0.2722F, -0.3581F));
        // WhiteD3 and WhiteD4 span x 4.42 to 5.42 and -5.42 to -4.42 about the body origin, with
        // opposite turns. WhiteD5 and WhiteD6 reuse those turns as 1-high tips from y 6.1,
        // overlapping the last 0.4 of the bars that end at y 6.5.
        Body.m_171599_("WhiteD3",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(4.42F, 1.5F, -0.75F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        Body.m_171599_("WhiteD4",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(-5.42F, 1.5F, -0.75F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        Body.m_171599_("WhiteD5",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(4.42F, 6.1F, -0.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        Body.m_171599_("WhiteD6",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(-5.42F, 6.1F, -0.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        // WhiteD7 and WhiteD16 share one pose. WhiteD16 is 0.5 longer and 0.5 further forward, and
        // WhiteD9 is its opposite number at x -4.9 to -3.9.
        Body.m_171599_("WhiteD7",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(3.9F, 1.15F, -0.87F, 1.0F, 2.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.2618F));
        // WhiteD8 has no opposite number in this mesh; it turns 0.2618 rad about y and -0.1745 rad
        // about z.
        Body.m_171599_("WhiteD8",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(2.2F, 4.65F, -1.32F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.1745F));
        Body.m_171599_("WhiteD16",
                CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_()
                .m_171488_(3.9F, 1.15F, -1.37F, 1.0F, 2.5F, 0.25F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.2618F));
        Body.m_171599_("WhiteD9",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(-4.9F, 1.15F, -1.37F, 1.0F, 2.5F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.2618F));
        // WhiteD10 and WhiteD17 are empty pivots at the body origin that hold only a turn. Their
        // children at x -2.95 and 2.95 carry 0.475-wide boxes spanning -0.225 to 0.25 and -0.25 to
        // 0.225, the same extent flipped.
        PartDefinition WhiteD10 = Body.m_171599_("WhiteD10", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.1745F));
        WhiteD10.m_171599_("WhiteD10_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(-0.225F, -1.45F, -0.125F, 0.475F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.95F, 6.15F, -1.445F, 0.0F, 0.0F, 0.0873F));
        PartDefinition WhiteD17 = Body.m_171599_("WhiteD17", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.1745F));
        WhiteD17.m_171599_("WhiteD17_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_()
                .m_171488_(-0.25F, -1.45F, -0.125F, 0.475F, 3.0F, 0.25F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(2.95F, 6.15F, -1.445F, 0.0F, 0.0F, -0.0873F));
        // bone9 and bone10 sit at x 2.7 and -2.7, 5 down and 1.695 forward. Their children add a
        // further x of 0.5238 and -0.5238, with the y and z turns negated.
        PartDefinition bone9 = Body.m_171599_("bone9", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(2.7F, 5.0F, -1.695F));
        bone9.m_171599_("WhiteD17rrrr_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 80).m_171480_()
                .m_171488_(-0.1625F, -0.45F, -0.225F, 0.475F, 1.0F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.5238F, -0.0566F, -0.633F, 0.1592F, 0.1848F, -0.2517F));
        PartDefinition bone10 = Body.m_171599_("bone10", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-2.7F, 5.0F, -1.695F));
        bone10.m_171599_("WhiteD17rrrr_r2",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(-0.3125F, -0.45F, -0.225F, 0.475F, 1.0F, 0.5F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5238F, -0.0566F, -0.633F, 0.1592F, -0.1848F, 0.2517F));
        // Belt1 to Belt4 form a ring at y 10.5 to 11.5. Belt1 is in front (z -2.3 to -1.3), Belt4
        // behind (z 1.3 to 2.3), and Belt2 and Belt3 on the sides (x -4.2 to -3.2 and 3.2 to 4.2).
        // Each sits 0.2 or 0.3 outside the 8 by 4 body.
        Body.m_171599_("Belt1",
                CubeListBuilder.m_171558_().m_171514_(0, 61)
                .m_171488_(-4.0F, 10.5F, -2.3F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        Body.m_171599_("Belt2",
                CubeListBuilder.m_171558_().m_171514_(0, 50)
                .m_171488_(-4.2F, 10.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        Body.m_171599_("Belt3",
                CubeListBuilder.m_171558_().m_171514_(0, 50)
                .m_171488_(3.2F, 10.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        Body.m_171599_("Belt4",
                CubeListBuilder.m_171558_().m_171514_(0, 50)
                .m_171488_(-4.0F, 10.5F, 1.3F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Belt5 hangs on the +x side at x 3.65 to 4.65 and y 11 to 15. It reaches 3 below the body
        // box's bottom at 12 and has no opposite number.
        Body.m_171599_("Belt5",
                CubeListBuilder.m_171558_().m_171514_(0, 49)
                .m_171488_(3.65F, 11.0F, -1.5F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // WhiteD11 with WhiteD13, and WhiteD12 with WhiteD14, are two pairs on the +z side, turned
        // 0.9599 rad about z. The first pair sits at z 0.88 from y -2.68, the second at z 2.61
        // from y 2.38. Within each pair the x extents are flipped and the y and z turns negated.
        Body.m_171599_("WhiteD11",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(2.85F, -2.68F, 0.88F, 1.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.9599F));
        Body.m_171599_("WhiteD12",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(-3.6F, 2.38F, 2.61F, 1.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.9599F));
        Body.m_171599_("WhiteD13",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(-3.85F, -2.68F, 0.88F, 1.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.9599F));
        Body.m_171599_("WhiteD14",
                CubeListBuilder.m_171558_().m_171514_(0, 80)
                .m_171488_(2.6F, 2.38F, 2.61F, 1.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.9599F));
        // DragonArmor holds no box of its own. It groups every GOLD part under Body at the body
        // origin, so its pose applies to all of them together.
        PartDefinition DragonArmor = Body.m_171599_("DragonArmor", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // GOLD1 and GOLD2 pair at x -5.35 to -4.35 and 4.35 to 5.35 with z-tilts of -0.6109 and
        // 0.6109 rad. GOLD3 and GOLD4 are a narrower pair at 0.3 to 1.3 and -1.3 to -0.3, with the
        // tilt signs swapped relative to their side.
        DragonArmor.m_171599_("GOLD1",
                CubeListBuilder.m_171558_().m_171514_(24, 46)
                .m_171488_(-5.35F, 2.3F, -3.17F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6109F));
        DragonArmor.m_171599_("GOLD2",
                CubeListBuilder.m_171558_().m_171514_(24, 46)
                .m_171488_(4.35F, 2.3F, -3.17F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6109F));
        DragonArmor.m_171599_("GOLD3",
                CubeListBuilder.m_171558_().m_171514_(24, 46)
                .m_171488_(0.3F, 0.8F, -3.17F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6109F));
        DragonArmor.m_171599_("GOLD4",
                CubeListBuilder.m_171558_().m_171514_(24, 46)
                .m_171488_(-1.3F, 0.8F, -3.17F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6109F));
        // GOLD5 stands alone as a 4 by 4 block turned 0.7854 rad (45 degrees) about z, starting at
        // x 1.4 and z -2.525.
        DragonArmor.m_171599_("GOLD5",
                CubeListBuilder.m_171558_().m_171514_(24, 46)
                .m_171488_(1.4F, 1.5F, -2.525F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));
        // GOLD6 with GOLD7, and GOLD8 with GOLD9, are pairs with both a y and a z turn. Each
        // second copy negates the x extent and both turns: GOLD6 spans x -4.3 to -3.3 with turns
        // (0.2618, -0.6109), while GOLD7 spans 3.3 to 4.3 with (-0.2618, 0.6109).
        DragonArmor.m_171599_("GOLD6",
                CubeListBuilder.m_171558_().m_171514_(0, 42)
                .m_171488_(-4.3F, 2.6F, -4.15F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
        DragonArmor.m_171599_("GOLD7",
                CubeListBuilder.m_171558_().m_171514_(0, 42)
                .m_171488_(3.3F, 2.6F, -4.15F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
        DragonArmor.m_171599_("GOLD8",
                CubeListBuilder.m_171558_().m_171514_(0, 42)
                .m_171488_(1.25F, 1.4F, -2.65F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        DragonArmor.m_171599_("GOLD9",
                CubeListBuilder.m_171558_().m_171514_(0, 42)
                .m_171488_(-2.25F, 1.4F, -2.65F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        // GOLD10 spans x -4.4 to 0.6 with a turn of 0.4363 rad about z. On the other side, GOLD18
        // spans -0.4 to 4.6 with a turn of -0.4363.
        DragonArmor.m_171599_("GOLD10",
                CubeListBuilder.m_171558_().m_171514_(28, 39)
                .m_171488_(-4.4F, 1.8F, -2.95F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.4363F));
        // GOLD11 and GOLD17 pair exactly, spanning -4.8 to 0.2 and -0.2 to 4.8, turned 0.2618 and
        // -0.2618 rad about z.
        DragonArmor.m_171599_("GOLD11",
                CubeListBuilder.m_171558_().m_171514_(24, 43)
                .m_171488_(-4.8F, 0.9F, -3.02F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2618F));
        // GOLD16 and GOLD12 sit high on the front (y -5.5 to -1.5, z -2.925 to -1.925) at x 4.05
        // to 7.05 and -7.05 to -4.05, tilted 0.6981 rad (40 degrees) in opposite directions.
        // GOLD22 and GOLD20 repeat them with a pivot z of 4.925, which moves their boxes to z 2.0
        // to 3.0, behind the body's back face at 2, with y starting at -5.25.
        DragonArmor.m_171599_("GOLD16",
                CubeListBuilder.m_171558_().m_171514_(38, 52).m_171480_()
                .m_171488_(4.05F, -5.5F, -2.925F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
        DragonArmor.m_171599_("GOLD20",
                CubeListBuilder.m_171558_().m_171514_(38, 52)
                .m_171488_(-6.95F, -5.25F, -2.925F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 4.925F, 0.0F, 0.0F, -0.6981F));
        DragonArmor.m_171599_("GOLD22",
                CubeListBuilder.m_171558_().m_171514_(38, 52).m_171480_()
                .m_171488_(3.95F, -5.25F, -2.925F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, 4.925F, 0.0F, 0.0F, 0.6981F));
        DragonArmor.m_171599_("GOLD12",
                CubeListBuilder.m_171558_().m_171514_(38, 52)
                .m_171488_(-7.05F, -5.5F, -2.925F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
        // GOLD13 and GOLD23 are flat 5 by 1 by 4 plates at y -0.8 to 0.2. They reach from x -8.95
        // to -3.95 and 3.95 to 8.95, well outside the body's x range of -4 to 4.
        DragonArmor.m_171599_("GOLD13",
                CubeListBuilder.m_171558_().m_171514_(22, 41)
                .m_171488_(-8.95F, -0.8F, -1.975F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // GOLD15, GOLD19, GOLD21 and GOLD14 are empty groups at the origin, each holding one
        // 4-wide bar. The children's offsets put the bars at the four corners: x 6.85 or -6.85, z
        // -2.475 or 2.525, all at y 0.15.
        PartDefinition GOLD15 = DragonArmor.m_171599_("GOLD15", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        GOLD15.m_171599_("GOLD14_r1",
                CubeListBuilder.m_171558_().m_171514_(24, 46).m_171480_()
                .m_171488_(-1.925F, -0.65F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(6.85F, 0.15F, -2.475F, 0.0F, 0.0F, -0.0873F));
        PartDefinition GOLD19 = DragonArmor.m_171599_("GOLD19", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        GOLD19.m_171599_("GOLD14_r2",
                CubeListBuilder.m_171558_().m_171514_(24, 46)
                .m_171488_(-1.85F, -0.55F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-6.85F, 0.15F, 2.525F, 0.0F, 0.0F, 0.0873F));
        PartDefinition GOLD21 = DragonArmor.m_171599_("GOLD21", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        GOLD21.m_171599_("GOLD14_r3",
                CubeListBuilder.m_171558_().m_171514_(24, 46).m_171480_()
                .m_171488_(-2.15F, -0.55F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(6.85F, 0.15F, 2.525F, 0.0F, 0.0F, -0.0873F));
        PartDefinition GOLD14 = DragonArmor.m_171599_("GOLD14", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        GOLD14.m_171599_("GOLD14_r4",
                CubeListBuilder.m_171558_().m_171514_(24, 46)
                .m_171488_(-2.075F, -0.65F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-6.85F, 0.15F, -2.475F, 0.0F, 0.0F, 0.0873F));
        DragonArmor.m_171599_("GOLD17",
                CubeListBuilder.m_171558_().m_171514_(24, 43).m_171480_()
                .m_171488_(-0.2F, 0.9F, -3.02F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2618F));
        DragonArmor.m_171599_("GOLD18",
                CubeListBuilder.m_171558_().m_171514_(28, 39).m_171480_()
                .m_171488_(-0.4F, 1.8F, -2.95F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.4363F));
        DragonArmor.m_171599_("GOLD23",
                CubeListBuilder.m_171558_().m_171514_(22, 41).m_171480_()
                .m_171488_(3.95F, -0.8F, -1.975F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // GOLD28 and GOLD29 turn 0.4363 and -0.4363 rad about z at the origin. They place 7 by 4
        // plates on the +z side with centres at z 2.5 and 2.47, plus small y turns of 0.0218 and
        // -0.0305 rad.
        PartDefinition GOLD28 = DragonArmor.m_171599_("GOLD28", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 0.0F, 0.05F, 0.0F, 0.0F, 0.4363F));
        GOLD28.m_171599_("GOLD28_r1",
                CubeListBuilder.m_171558_().m_171514_(24, 38).m_171480_()
                .m_171488_(-3.5F, -2.0F, -0.53F, 7.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-0.825F, 3.8F, 2.45F, 0.0F, 0.0218F, 0.0F));
        PartDefinition GOLD29 = DragonArmor.m_171599_("GOLD29", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.4363F));
        GOLD29.m_171599_("GOLD29_r1",
                CubeListBuilder.m_171558_().m_171514_(24, 38)
                .m_171488_(-3.5F, -2.0F, -0.475F, 7.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.825F, 3.8F, 2.47F, 0.0F, -0.0305F, 0.0F));

        // Unlike head, body and legs, right_arm is defined again on the root with its boxes
        // directly on it. The base spans x -3 to 1, y -2 to 10 and z -2 to 2. A front plate from z
        // -2.4, an outer plate from x -3.4 and a back plate from z 1.4 follow, each 1 thick and
        // 0.4 outside the base.
        PartDefinition RightArm = partdefinition.m_171599_("right_arm",
                CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(56, 26)
                .m_171488_(-2.5F, -1.0F, -2.4F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(48, 32)
                .m_171488_(-3.4F, -1.5F, -1.4F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(56, 26)
                .m_171488_(-2.5F, -1.0F, 1.4F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // chargedfist spans x -3.5 to 1.5, y 4.75 to 10.75 and z -2.5 to 2.5. It encloses the
        // lower arm with 0.5 to spare on each side and reaches 0.75 past the arm's end at y 10.
        RightArm.m_171599_("chargedfist",
                CubeListBuilder.m_171558_().m_171514_(42, 89)
                .m_171488_(-3.5F, 4.75F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Pieces with only an x turn keep their x range, so they line up in columns. D28 and D25
        // (pivot x 3.525, box from -3.3), D26 (box from 0.225) and D27 (pivot 0.725, box -0.5 to
        // 0.5) all cover x 0.225 to 1.225. D5, D6, D7 and D8 cover -3.3 to -2.3.
        RightArm.m_171599_("D28",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.525F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        RightArm.m_171599_("D27",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.725F, 7.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
        RightArm.m_171599_("D26",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
        RightArm.m_171599_("D25",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.525F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        // Gauntlets1 to Gauntlets4 ring the forearm from y 4 to 9. The front plate is at z -2.2 to
        // -1.2, the outer side at x -3.2 to -2.2, the inner side at 0.2 to 1.2 and the back at 1.2
        // to 2.2. Each sits 0.2 outside the arm's faces.
        RightArm.m_171599_("Gauntlets1",
                CubeListBuilder.m_171558_().m_171514_(50, 70)
                .m_171488_(-3.0F, 4.0F, -2.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        RightArm.m_171599_("Gauntlets2",
                CubeListBuilder.m_171558_().m_171514_(71, 70)
                .m_171488_(-3.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        RightArm.m_171599_("Gauntlets3",
                CubeListBuilder.m_171558_().m_171514_(71, 70).m_171480_()
                .m_171488_(0.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        RightArm.m_171599_("Gauntlets4",
                CubeListBuilder.m_171558_().m_171514_(50, 70)
                .m_171488_(-3.0F, 4.0F, 1.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // D1 to D4 and D9 to D12 turn 0.2618 rad about y and 0.6109 rad about z in one of four
        // sign combinations. Each combination is used by two pieces: D1 with D11, D2 with D10, D3
        // with D12, and D4 with D9.
        RightArm.m_171599_("D1",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.075F, 2.825F, -3.0F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, -0.025F, 0.0F, 0.2618F, -0.6109F));
        RightArm.m_171599_("D2",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(4.15F, 4.825F, -1.09F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        RightArm.m_171599_("D3",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.725F, 3.975F, -2.6F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
        RightArm.m_171599_("D4",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-6.48F, 3.675F, -0.68F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        RightArm.m_171599_("D5",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        RightArm.m_171599_("D6",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
        RightArm.m_171599_("D7",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.8F, 7.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
        RightArm.m_171599_("D8",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        RightArm.m_171599_("D9",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 2.825F, 2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        RightArm.m_171599_("D10",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.725F, 3.975F, 1.575F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        RightArm.m_171599_("D11",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-6.475F, 3.65F, -0.345F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
        RightArm.m_171599_("D12",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(3.9F, 4.8F, 0.08F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
        // GoldChain5 to GoldChain8 ring the upper arm at y 0.4 to 2.4. The outer side is at x -3.5
        // to -2.5, the inner side at 0.3 to 1.3, and the front and back at z -2.5 to -1.5 and 1.5
        // to 2.5. The ring stands 0.5 off the outer face at -3 and 0.3 off the inner face at 1.
        RightArm.m_171599_("GoldChain5",
                CubeListBuilder.m_171558_().m_171514_(25, 46)
                .m_171488_(-3.0F, 0.4F, -2.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        RightArm.m_171599_("GoldChain6",
                CubeListBuilder.m_171558_().m_171514_(26, 45)
                .m_171488_(-3.5F, 0.4F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        RightArm.m_171599_("GoldChain7",
                CubeListBuilder.m_171558_().m_171514_(27, 45)
                .m_171488_(-3.0F, 0.4F, 1.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        RightArm.m_171599_("GoldChain8",
                CubeListBuilder.m_171558_().m_171514_(26, 45)
                .m_171488_(0.3F, 0.4F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // left_arm repeats right_arm on the other side: the base spans x -1 to 3 against -3 to 1,
        // and the outer plate 2.4 to 3.4 against -3.4 to -2.4. Each of its four boxes has
        // m_171480_ before it and m_171555_(false) after it.
        PartDefinition LeftArm = partdefinition.m_171599_("left_arm",
                CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_()
                .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(56, 26).m_171480_()
                .m_171488_(-0.5F, -1.0F, -2.4F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(48, 32).m_171480_()
                .m_171488_(2.4F, -1.5F, -1.4F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(56, 26).m_171480_()
                .m_171488_(-0.5F, -1.0F, 1.4F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // On this arm the x-turn columns land at -1.225 to -0.225 and 2.225 to 3.225. The first
        // comes from D36 (pivot -0.725), D35 and D34 (2.075 - 3.3) and D33 (-1.45 + 0.225). The
        // second comes from D24 (15.025 - 12.8) and D21 to D23 (12.225 - 10), where a large box
        // origin is mostly cancelled by the pivot.
        LeftArm.m_171599_("D36",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.725F, 7.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
        LeftArm.m_171599_("D35",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.075F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        LeftArm.m_171599_("D34",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.075F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        LeftArm.m_171599_("D33",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.45F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
        // D32, D31, D30, D29, D20, D19 and D17 use the right arm's D11, D12, D10, D9, D2, D4 and
        // D1 boxes and turns with a pivot x larger by 2. The pivot move is applied before the
        // turns, so each whole piece shifts by exactly 2 in x.
        LeftArm.m_171599_("D32",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-6.475F, 3.65F, -0.345F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
        LeftArm.m_171599_("D31",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(3.9F, 4.8F, 0.08F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
        LeftArm.m_171599_("D30",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.725F, 3.975F, 1.575F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        LeftArm.m_171599_("D29",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 2.825F, 2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        LeftArm.m_171599_("D24",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(15.025F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-12.8F, 7.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
        LeftArm.m_171599_("D23",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(12.225F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-10.0F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        LeftArm.m_171599_("D22",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(12.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
        LeftArm.m_171599_("D21",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(12.225F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-10.0F, 0.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        LeftArm.m_171599_("D20",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(4.15F, 4.825F, -1.09F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        LeftArm.m_171599_("D19",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-6.48F, 3.675F, -0.68F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        // D18 takes the place of the right arm's D3, with the same turns but a pivot of x -10 and
        // a box origin of (10.225, -2.925, -5.125).
        LeftArm.m_171599_("D18",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(10.225F, -2.925F, -5.125F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
        LeftArm.m_171599_("D17",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.075F, 2.825F, -3.0F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, -0.025F, 0.0F, 0.2618F, -0.6109F));
        // Gauntlets13 to Gauntlets16 form the left forearm ring. The front and back plates run
        // over x -1 to 3, and the side plates sit at 2.2 to 3.2 and -1.2 to -0.2, the flips of
        // Gauntlets2 and Gauntlets3.
        LeftArm.m_171599_("Gauntlets13",
                CubeListBuilder.m_171558_().m_171514_(50, 70).m_171480_()
                .m_171488_(-1.0F, 4.0F, -2.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        LeftArm.m_171599_("Gauntlets14",
                CubeListBuilder.m_171558_().m_171514_(71, 70).m_171480_()
                .m_171488_(2.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        LeftArm.m_171599_("Gauntlets15",
                CubeListBuilder.m_171558_().m_171514_(71, 70)
                .m_171488_(-1.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        LeftArm.m_171599_("Gauntlets16",
                CubeListBuilder.m_171558_().m_171514_(50, 70).m_171480_()
                .m_171488_(-1.0F, 4.0F, 1.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // GoldChain2, GoldChain3, GoldChain4 and GoldChain9 repeat the upper-arm ring for x -1 to
        // 3. The outer side is at 2.5 to 3.5 and the inner side at -1.3 to -0.3, the flips of
        // GoldChain6 and GoldChain8.
        LeftArm.m_171599_("GoldChain2",
                CubeListBuilder.m_171558_().m_171514_(25, 46).m_171480_()
                .m_171488_(-1.0F, 0.4F, -2.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        LeftArm.m_171599_("GoldChain3",
                CubeListBuilder.m_171558_().m_171514_(26, 45).m_171480_()
                .m_171488_(2.5F, 0.4F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        LeftArm.m_171599_("GoldChain4",
                CubeListBuilder.m_171558_().m_171514_(27, 45).m_171480_()
                .m_171488_(-1.0F, 0.4F, 1.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        LeftArm.m_171599_("GoldChain9",
                CubeListBuilder.m_171558_().m_171514_(26, 45).m_171480_()
                .m_171488_(-1.3F, 0.4F, -2.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The right leg's cubes go under a RightLeg child of the existing entry, a 4 by 12 by 4
        // box at x -2 to 2 and y 0 to 12. Its decorations are the right arm's D pieces and
        // Gauntlets1 to Gauntlets4 moved by (1, 2, 0), which carries the arm's x range -3 to 1 and
        // top at -2 onto the leg's -2 to 2 and top at 0.
        PartDefinition RightLeg = partdefinition.m_171597_("right_leg")
                .m_171599_("RightLeg",
                CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // For example, D37 uses D28's box and turn with pivot (3.525 + 1, 0 + 2, 0), and D38 uses
        // D27's with pivot (0.725 + 1, 7.4736 + 2, -0.7793).
        RightLeg.m_171599_("D37",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.525F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        RightLeg.m_171599_("D38",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.725F, 9.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
        RightLeg.m_171599_("D39",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
        RightLeg.m_171599_("D40",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.525F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        // Gauntlets5 to Gauntlets8 use the boxes of Gauntlets1 to Gauntlets4 unchanged, with pivot
        // (1, 2, 0). Gauntlets5's front plate therefore covers x -2 to 2 and y 6 to 11 on the leg.
        RightLeg.m_171599_("Gauntlets5",
                CubeListBuilder.m_171558_().m_171514_(50, 70)
                .m_171488_(-3.0F, 4.0F, -2.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(1.0F, 2.0F, 0.0F));
        RightLeg.m_171599_("Gauntlets6",
                CubeListBuilder.m_171558_().m_171514_(71, 70)
                .m_171488_(-3.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(1.0F, 2.0F, 0.0F));
        RightLeg.m_171599_("Gauntlets7",
                CubeListBuilder.m_171558_().m_171514_(71, 70).m_171480_()
                .m_171488_(0.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(1.0F, 2.0F, 0.0F));
        RightLeg.m_171599_("Gauntlets8",
                CubeListBuilder.m_171558_().m_171514_(50, 70)
                .m_171488_(-3.0F, 4.0F, 1.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(1.0F, 2.0F, 0.0F));
        // D41 to D52 are D1 to D12 moved by (1, 2, 0). A few box origins differ from their arm
        // versions by 0.025 in y, such as D41 starting at 2.85 against D1's 2.825.
        RightLeg.m_171599_("D41",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.075F, 2.85F, -3.0F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, -0.025F, 0.0F, 0.2618F, -0.6109F));
        RightLeg.m_171599_("D42",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(4.15F, 4.825F, -1.09F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        RightLeg.m_171599_("D43",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.725F, 4.0F, -2.6F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
        RightLeg.m_171599_("D44",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-6.48F, 3.675F, -0.68F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        RightLeg.m_171599_("D45",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 3.4F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        RightLeg.m_171599_("D46",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 3.4F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
        RightLeg.m_171599_("D47",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.8F, 9.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
        RightLeg.m_171599_("D48",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        RightLeg.m_171599_("D49",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 2.825F, 2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        RightLeg.m_171599_("D50",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.725F, 3.975F, 1.575F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        RightLeg.m_171599_("D51",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-6.475F, 3.65F, -0.345F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
        RightLeg.m_171599_("D52",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(3.9F, 4.8F, 0.08F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));

        // The left leg follows the left arm in the same way but moved by (-1, 2, 0), which carries
        // the arm's x range -1 to 3 onto the leg's -2 to 2. D53 is D36 at pivot x -0.725 - 1, D61
        // is D24 at -12.8 - 1, and D62 to D64 are D23, D22 and D21 at -10 - 1.
        PartDefinition LeftLeg = partdefinition.m_171597_("left_leg")
                .m_171599_("LeftLeg",
                CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_()
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        LeftLeg.m_171599_("D53",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-0.5F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.725F, 9.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
        LeftLeg.m_171599_("D54",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.075F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        LeftLeg.m_171599_("D55",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 3.375F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.075F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        LeftLeg.m_171599_("D56",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.225F, 3.375F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.45F, 2.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
        LeftLeg.m_171599_("D57",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-6.475F, 3.65F, -0.345F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, -0.6109F));
        LeftLeg.m_171599_("D58",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(3.9F, 4.8F, 0.08F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
        LeftLeg.m_171599_("D59",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(0.725F, 3.975F, 1.575F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        LeftLeg.m_171599_("D60",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.3F, 2.825F, 2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        LeftLeg.m_171599_("D61",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(15.025F, -1.475F, -0.325F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-13.8F, 9.4736F, -0.7793F, 0.6109F, 0.0F, 0.0F));
        LeftLeg.m_171599_("D62",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(12.225F, 4.2F, 5.0F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-11.0F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        LeftLeg.m_171599_("D63",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(12.225F, 3.4F, -2.4F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-11.0F, 2.0F, 0.0F, 0.6109F, 0.0F, 0.0F));
        LeftLeg.m_171599_("D64",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(12.225F, 3.4F, 2.15F, 1.0F, 3.0F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-11.0F, 2.0F, 0.0F, -0.6109F, 0.0F, 0.0F));
        LeftLeg.m_171599_("D65",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(4.15F, 4.825F, -1.09F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));
        LeftLeg.m_171599_("D66",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-6.48F, 3.675F, -0.68F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));
        LeftLeg.m_171599_("D67",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(10.225F, -2.9F, -5.15F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-11.0F, 2.0F, 0.0F, 0.0F, -0.2618F, 0.6109F));
        LeftLeg.m_171599_("D68",
                CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-3.075F, 2.85F, -3.0F, 0.75F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 2.0F, -0.025F, 0.0F, 0.2618F, -0.6109F));
        // Gauntlets9 to Gauntlets12 take the boxes of Gauntlets13 to Gauntlets16 with pivot (-1,
        // 2, 0), putting the ring at x -2 to 2 and y 6 to 11.
        LeftLeg.m_171599_("Gauntlets9",
                CubeListBuilder.m_171558_().m_171514_(50, 70).m_171480_()
                .m_171488_(-1.0F, 4.0F, -2.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-1.0F, 2.0F, 0.0F));
        LeftLeg.m_171599_("Gauntlets10",
                CubeListBuilder.m_171558_().m_171514_(71, 70).m_171480_()
                .m_171488_(2.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-1.0F, 2.0F, 0.0F));
        LeftLeg.m_171599_("Gauntlets11",
                CubeListBuilder.m_171558_().m_171514_(71, 70)
                .m_171488_(-1.2F, 4.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-1.0F, 2.0F, 0.0F));
        LeftLeg.m_171599_("Gauntlets12",
                CubeListBuilder.m_171558_().m_171514_(50, 70).m_171480_()
                .m_171488_(-1.0F, 4.0F, 1.2F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-1.0F, 2.0F, 0.0F));

        // The two sizes bound every texture offset used above; the largest x is 130 (Eye2, Eye3)
        // and the largest y is 91 (the mouth boxes).
        return LayerDefinition.m_171565_(meshdefinition, 150, 100);
    }

    /**
     * Runs the parent's pose step first. For an armor stand, the assignments below replace the
     * rotations it set for those parts; for any other entity, the parent's result stands
     * unchanged.
     */
    @Override
    public void m_6973_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Armor stands pose the suit from their stored rotations
        if(livingEntity instanceof ArmorStand armorStand) {

            // Each angle is the stand's stored value times 0.017453292, which is pi / 180, turning
            // degrees into radians; a stored 90 becomes about 1.5708.
            this.f_102808_.f_104203_ = 0.017453292F * armorStand.m_31680_().m_123156_();
            this.f_102808_.f_104204_ = 0.017453292F * armorStand.m_31680_().m_123157_();
            this.f_102808_.f_104205_ = 0.017453292F * armorStand.m_31680_().m_123158_();
            // Besides the turn, this part's position is reset to (0, 1, 0). Parts whose position
            // is not set in this block keep the position the parent step gave them.
            this.f_102808_.m_104227_(0.0F, 1.0F, 0.0F);

            // The next inherited part takes its three rotation components from m_31685_ in the
            // same way, with no position change.
            this.f_102810_.f_104203_ = 0.017453292F * armorStand.m_31685_().m_123156_();
            this.f_102810_.f_104204_ = 0.017453292F * armorStand.m_31685_().m_123157_();
            this.f_102810_.f_104205_ = 0.017453292F * armorStand.m_31685_().m_123158_();

            // f_102812_ is driven by m_31688_ and f_102811_ by m_31689_; both keep their positions
            // from the parent step.
            this.f_102812_.f_104203_ = 0.017453292F * armorStand.m_31688_().m_123156_();
            this.f_102812_.f_104204_ = 0.017453292F * armorStand.m_31688_().m_123157_();
            this.f_102812_.f_104205_ = 0.017453292F * armorStand.m_31688_().m_123158_();

            this.f_102811_.f_104203_ = 0.017453292F * armorStand.m_31689_().m_123156_();
            this.f_102811_.f_104204_ = 0.017453292F * armorStand.m_31689_().m_123157_();
            this.f_102811_.f_104205_ = 0.017453292F * armorStand.m_31689_().m_123158_();

            // f_102814_ and f_102813_ take their rotations from m_31691_ and m_31694_ and are
            // placed at x 1.9 and -1.9, both at y 11, so they stand 3.8 apart.
            this.f_102814_.f_104203_ = 0.017453292F * armorStand.m_31691_().m_123156_();
            this.f_102814_.f_104204_ = 0.017453292F * armorStand.m_31691_().m_123157_();
            this.f_102814_.f_104205_ = 0.017453292F * armorStand.m_31691_().m_123158_();
            this.f_102814_.m_104227_(1.9F, 11.0F, 0.0F);

            this.f_102813_.f_104203_ = 0.017453292F * armorStand.m_31694_().m_123156_();
            this.f_102813_.f_104204_ = 0.017453292F * armorStand.m_31694_().m_123157_();
            this.f_102813_.f_104205_ = 0.017453292F * armorStand.m_31694_().m_123158_();
            this.f_102813_.m_104227_(-1.9F, 11.0F, 0.0F);

            // f_102809_ takes its pose from f_102808_ only after f_102808_ has this call's angles
            // and position. If this ran earlier, it would carry the values left by the parent
            // step.
            this.f_102809_.m_104315_(this.f_102808_);
        }
        
    }

    /**
     * Draws the six root parts fetched in the constructor, each together with its children, using
     * the same light, overlay and colour values. This method reads only those six fields, not the
     * inherited parts posed in m_6973_.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        RightArm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftArm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        RightLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

    }

    /**
     * Copies six scalar fields and seven inherited parts from model onto this model, calling
     * m_104315_ on each part. It writes only inherited fields; Head and the other five local
     * fields are not assigned here.
     */
    public void copyPropertiesFrom(HumanoidModel<T> model) {
        this.f_102608_ = model.f_102608_;
        this.f_102609_ = model.f_102609_;
        this.f_102610_ = model.f_102610_;
        this.f_102815_ = model.f_102815_;
        this.f_102816_ = model.f_102816_;
        this.f_102817_ = model.f_102817_;
        // Each part is copied from the matching part of model. Here f_102809_ follows model's own
        // f_102809_, not this model's f_102808_ as it does in m_6973_.
        this.f_102808_.m_104315_(model.f_102808_);
        this.f_102809_.m_104315_(model.f_102809_);
        this.f_102810_.m_104315_(model.f_102810_);
        this.f_102811_.m_104315_(model.f_102811_);
        this.f_102812_.m_104315_(model.f_102812_);
        this.f_102813_.m_104315_(model.f_102813_);
        this.f_102814_.m_104315_(model.f_102814_);
    }

    /**
     * Draws one arm instead of the full model, first copying humanoidModel's state so the arm
     * takes that model's current rotations and positions.
     */
    @Override
    public void renderArm(EntityModelSet modelSet, HumanoidArm arm, PoseStack pose, VertexConsumer vertexConsumer, int packedLight, HumanoidModel<T> humanoidModel) {
        this.copyPropertiesFrom(humanoidModel);

        // HumanoidArm has only RIGHT and LEFT, so the else branch handles LEFT. The overlay passed
        // is the fixed OverlayTexture.f_118083_, not a value from the caller.
        if(arm == HumanoidArm.RIGHT) {
            this.f_102811_.m_104301_(pose, vertexConsumer, packedLight, OverlayTexture.f_118083_);
        }
        else {
            this.f_102812_.m_104301_(pose, vertexConsumer, packedLight, OverlayTexture.f_118083_);
        }
    }


}
