package org.galnetor.powerrangers.client.renderers.overlay;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.utils.EntityHelper;

import java.util.Objects;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.abilities.assignable.utility.DTMorphAbility;

/**
 * Registered on the Forge bus for the client side only, so these static handlers never run on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(modid = "powerrangers", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArcticOverlayRenderer {

    /**
     * With RADIUS 15 and one block of height either way, the scan covers 31 x 3 x 31 = 2,883
     * positions every frame.
     */
    private static final int RADIUS = 15; // horizontal scan radius around the player

    // Small lift so the overlay sits just above the ground surface.
    private static final double EPSILON_Y = 0.001;

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires at several stages per frame; drawing at just this one stage keeps the
        // overlay to one pass per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)
            return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null)
            return;

        if (!DTMorphAbility.isArcticVisualActive(player))
            return;

        Level level = player.f_19853_;
        PoseStack pose = event.getPoseStack();
        BlockRenderDispatcher brd = mc.m_91289_();

        // Shifting by the negative camera position lets the loop below translate by plain block
        // coordinates.
        Vec3 cam = event.getCamera().m_90583_();
        // Matched by the m_85849_ after the loop; each inner m_85836_ is closed before the
        // iteration continues, so the stack stays balanced.
        pose.m_85836_();
        pose.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);

        // Scan config
        BlockPos center = player.m_142538_();
        BlockPos min = center.m_142082_(-RADIUS, -1, -RADIUS);
        BlockPos max = center.m_142082_(RADIUS, 1, RADIUS);

        // A ground block can be reached from two scanned heights (itself, and the air cell above
        // it through Case C), so the same surface may be drawn more than once.
        for (BlockPos pos : BlockPos.m_121940_(min, max)) {
            BlockPos ground = findTopSurface(level, pos);
            if (ground == null)
                continue;

            BlockState base = level.m_8055_(ground);
            // --- Water: cover the water block itself
            if (base.m_60819_().m_205070_(FluidTags.f_13131_)) {
                pose.m_85836_();
                pose.m_85837_(ground.m_123341_(), ground.m_123342_(), ground.m_123343_());
                brd.m_110912_(
                        Blocks.f_50126_.m_49966_(),
                        pose,
                        Minecraft.m_91087_().m_91269_().m_110104_(),
                        LevelRenderer.m_109541_(level, ground),
                        OverlayTexture.f_118083_);
                pose.m_85849_();
                continue;
            }

            // --- Solid ground: fill the empty space above it
            BlockPos above = ground.m_7494_();
            if (base.m_60783_(level, ground, net.minecraft.core.Direction.UP) && level.m_46859_(above)) {
                pose.m_85836_();
                // EPSILON_Y lifts the overlay 0.001 above the ground's top face so the two faces
                // do not share a plane; light is sampled at the air cell, not at the ground.
                pose.m_85837_(above.m_123341_(), above.m_123342_() + EPSILON_Y, above.m_123343_());
                RenderSystem.m_157429_(1f, 1f, 1f, 1f);
                brd.m_110912_(
                        Blocks.f_50125_.m_49966_(),
                        pose,
                        Minecraft.m_91087_().m_91269_().m_110104_(),
                        LevelRenderer.m_109541_(level, above),
                        OverlayTexture.f_118083_);
                pose.m_85849_();
            }

        }

        pose.m_85849_();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91104_())
            return;

        Player player = mc.f_91074_;
        ClientLevel clientLevel = mc.f_91073_;
        if (player == null || clientLevel == null)
            return;

        // Only run while the Arctic visual is active.
        if (!DTMorphAbility.isArcticVisualActive(player))
            return;

        // Reduce particle work (every other tick is enough visually)
        if ((player.f_19797_ & 1) == 1)
            return;

        int flakes = 10; // modest count keeps it cheap
        Random rnd = clientLevel.f_46441_;

        for (int i = 0; i < flakes; i++) {
            // Spawn around the player, biased toward nearer rings
            double theta = rnd.nextDouble() * Math.PI * 2;
            double rBias = rnd.nextDouble();
            // Squaring a uniform value biases toward the near edge: rBias 0.5 gives 2 + 0.25 * 13
            // = 5.25, so half the flakes land within about 5.25 blocks, and none beyond 15.
            double dist = 2 + rBias * rBias * 13.0; // ~2..15

            double px = player.m_20185_() + Math.cos(theta) * dist;
            double pz = player.m_20189_() + Math.sin(theta) * dist;

            // findTopSurface only inspects this cell and the one below, so spots where the ground
            // is more than one block above or below the player's height are skipped.
            BlockPos guess = new BlockPos(Mth.m_14107_(px), Mth.m_14107_(player.m_20186_()), Mth.m_14107_(pz));
            BlockPos top = findTopSurface(clientLevel, guess);
            if (top == null)
                continue;

            // Spawn just above the surface
            double py = top.m_123342_() + 1.02 + rnd.nextDouble() * 0.25;

            // Small inward drift (toward player) + mild randomness
            double vx = (player.m_20185_() - px) * 0.015 + (rnd.nextDouble() - 0.5) * 0.01;
            double vy = 0.01 + rnd.nextDouble() * 0.02; // hang time / float
            double vz = (player.m_20189_() - pz) * 0.015 + (rnd.nextDouble() - 0.5) * 0.01;

            clientLevel.m_7106_(
                    net.minecraft.core.particles.ParticleTypes.f_175821_,
                    px, py, pz, vx, vy, vz);
        }

        // === Drifts around the player ===
        // Only occasionally to limit cost
        if (clientLevel.f_46441_.nextFloat() < 0.25f) {
            // Drift particles stay within 0.9 of the player horizontally and 1.2 to 1.5 above
            // m_20186_.
            double gx = player.m_20185_() + (rnd.nextDouble() - 0.5) * 1.8;
            double gy = player.m_20186_() + 1.2 + rnd.nextDouble() * 0.3;
            double gz = player.m_20189_() + (rnd.nextDouble() - 0.5) * 1.8;

            // slight horizontal wandering
            double gvx = (rnd.nextDouble() - 0.5) * 0.02;
            double gvy = 0.0;
            double gvz = (rnd.nextDouble() - 0.5) * 0.02;

            clientLevel.m_7106_(
                    net.minecraft.core.particles.ParticleTypes.f_123796_,
                    gx, gy, gz, gvx, gvy, gvz);
        }
    }

    /**
     * Returns the position that should receive effects: either the water block
     * (if this is water) or a block with a sturdy top face that has empty space
     * above it.
     */
    private static BlockPos findTopSurface(Level level, BlockPos pos) {
        BlockState here = level.m_8055_(pos);

        // Case A: this is directly water
        if (here.m_60819_().m_205070_(FluidTags.f_13131_)) {
            return pos;
        }

        // Case B: this is a solid top face we can place snow/drifts on
        if (here.m_60783_(level, pos, net.minecraft.core.Direction.UP)
                && level.m_46859_(pos.m_7494_())) {
            return pos;
        }

        // Case C: one below is sturdy and current cell is the empty placement spot
        BlockPos down = pos.m_7495_();
        BlockState below = level.m_8055_(down);
        if (below.m_60783_(level, down, net.minecraft.core.Direction.UP)
                && level.m_46859_(pos)) {
            return down; // surface is the block below
        }

        // Null when neither this cell nor the one below qualifies, such as inside solid terrain or
        // in open air.
        return null;
    }

    // Strength & tint
    private static final float COLOR_TINT_STRENGTH = 0.60f; // 0..1 — how big the tint is
    private static final float FOG_NEAR_FACTOR = 2.0f; // push near plane outward (thicker fog)
    private static final float FOG_FAR_FACTOR = 1.0f; // base far plane scale before the strength-based pull-in
    private static final float TR = 0.72f, TG = 0.86f, TB = 1.00f; // ice-blue tint

    @SubscribeEvent
    public static void onFogColors(net.minecraftforge.client.event.EntityViewRenderEvent.FogColors event) {
        if (!(event.getCamera().m_90592_() instanceof Player p))
            return;
        if (!DTMorphAbility.isArcticVisualActive(p))
            return;
        if (event.getCamera().m_167685_() != net.minecraft.world.level.material.FogType.NONE)
            return; // skip when the camera is inside a fluid

        // Throws if the player has no DT_MORPH assignable ability, even while the visual reports
        // active.
        int tick = ((LegendsAssignableAbility) Objects.requireNonNull(EntityHelper.getAssignableAbility(p, PowerRangerAbilities.DT_MORPH.get())))
                .getCurrentTick(p);
        // fadeIn climbs from 0 at tick 18 to 1 at tick 30; fadeOut drops from 1 at tick 60 to 0 at
        // tick 68. At tick 24, fadeIn is 0.5 and k is 0.30.
        float fadeIn = Mth.m_14036_((tick - 18.0f) / 12.0f, 0f, 1f);
        float fadeOut = (tick >= 60) ? Mth.m_14036_((68.0f - tick) / 8.0f, 0f, 1f) : 1f;
        float k = COLOR_TINT_STRENGTH * fadeIn * fadeOut;

        // Lerp the sky/fog color toward ice blue
        event.setRed(Mth.m_14179_(k, event.getRed(), TR));
        event.setGreen(Mth.m_14179_(k, event.getGreen(), TG));
        event.setBlue(Mth.m_14179_(k, event.getBlue(), TB));
    }

    @SubscribeEvent
    public static void onRenderFog(net.minecraftforge.client.event.EntityViewRenderEvent.RenderFogEvent event) {
        if (!(event.getCamera().m_90592_() instanceof Player p))
            return;
        if (!DTMorphAbility.isArcticVisualActive(p))
            return;
        if (event.getCamera().m_167685_() != net.minecraft.world.level.material.FogType.NONE)
            return;

        int tick = ((LegendsAssignableAbility) Objects.requireNonNull(EntityHelper.getAssignableAbility(p, PowerRangerAbilities.DT_MORPH.get())))
                .getCurrentTick(p);
        // Same fade curve as onFogColors so the fog distance and the tint change together; edit
        // both together.
        float fadeIn = Mth.m_14036_((tick - 18.0f) / 12.0f, 0f, 1f);
        float fadeOut = (tick >= 60) ? Mth.m_14036_((68.0f - tick) / 8.0f, 0f, 1f) : 1f;
        float k = COLOR_TINT_STRENGTH * fadeIn * fadeOut;

        // If setting the planes throws, the same distances are applied through RenderSystem
        // instead and the event is cancelled.
        try {
            float near = event.getNearPlaneDistance();
            float far = event.getFarPlaneDistance();

            // Thicker, more claustrophobic: push near out a bit, pull far in a bit
            float thicknessNear = near + (FOG_NEAR_FACTOR * k);
            float thicknessFar = far * (FOG_FAR_FACTOR - (0.15f * k)); // slight extra compression as it fades in

            event.setNearPlaneDistance(thicknessNear);
            event.setFarPlaneDistance(thicknessFar);
            event.setCanceled(true);
        } catch (Throwable t) {
            // Fallback: cancel the event and set the fog through RenderSystem
            float thicknessNear = FOG_NEAR_FACTOR * k;
            // Here thicknessFar is a scale factor, not a distance; it is multiplied by the far
            // plane below, giving the same result as the try path.
            float thicknessFar = (FOG_FAR_FACTOR - (0.15f * k));
            event.setCanceled(true);
            RenderSystem.m_157445_(event.getNearPlaneDistance() + thicknessNear);
            RenderSystem.m_157443_(event.getFarPlaneDistance() * thicknessFar);
            RenderSystem.m_202160_(FogShape.CYLINDER);
        }

    }
}
