/*
 * Client tests that boot a host once, give each test a new level and the client's current player,
 * then drive the mod's client hooks. Each test posts the events the game would post and checks
 * what they changed: renderers, layers and particle providers, overlay textures, player hiding,
 * glow range, render types requested by armour layers, the in-hand transform, fog colour and
 * distance, and triggered prop animations. Abilities are set or key-pressed first, and some tests
 * advance the client world by counted ticks before checking.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.client.events.RenderItemInHandEvent;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.utils.MixinHooks;
import com.tihyo.legends.utils.PlayerHelper;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.ExampleHost;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.abilities.assignable.stamina.DragonDrillAbility;
import org.galnetor.powerrangers.armors.RegisterPowerRangerSuits;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.object.DragoBladesModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMRedRangerModel;
import org.galnetor.powerrangers.client.objects.DragonDrill;
import org.galnetor.powerrangers.client.renderers.item.BladeBlasterMMRenderer;
import org.galnetor.powerrangers.client.renderers.layers.AfterimageLayer;
import org.galnetor.powerrangers.client.renderers.layers.WhiteDragoMorpherLayer;
import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.entity.projectiles.EnergySlashEntity;
import org.galnetor.powerrangers.entity.projectiles.EnergySplitEntity;
import org.galnetor.powerrangers.entity.projectiles.LacerateEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.particles.PowerRangerParticles;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * These three fields are reassigned by client() before every test.
     */
    private Minecraft mc;
    private LocalPlayer player;
    private ServerLevel level;

    @BeforeAll
    static void boot() {
        // Runs once for the whole class, before any level or client is read.
        ExampleHost.boot();
    }

    @BeforeEach
    void client() {
        // A fresh level is made for each test, and the client and its player are read only after
        // it exists.
        level = ExampleHost.newLevel();
        mc = Minecraft.m_91087_();
        player = mc.f_91074_;
    }

    private void tickClient(int ticks) {
        // Calls tick() once per count. A test that ticks 10 and then 20 has advanced 30 ticks in
        // all.
        for (int i = 0; i < ticks; i++) mc.f_91073_.tick();
    }

    private PlayerRenderer playerRenderer() {
        // The renderer stored under the skin key "default"; the cast throws if that entry is not a
        // PlayerRenderer.
        return (PlayerRenderer) mc.m_91290_().getSkinMap().get("default");
    }

    @Test
    void registrationEventsGiveRenderersLayersParticlesAndItemRenderers() {
        for (RegistryObject<?> type : PowerRangerEntities.ENTITIES.getEntries()) {
            // Every entity type in the mod's register must have a renderer, and the failure
            // message names the type that lacks one.
            assertNotNull(mc.m_91290_().renderers().get(type.get()), type.getId() + " has no renderer");
        }
        // Looking up MMRedRangerModel's layer must return a part.
        assertNotNull(mc.m_167973_().m_171103_(MMRedRangerModel.LAYER_LOCATION));
        // containsAll is a subset check, so providers for other particle types do not affect the
        // result.
        assertTrue(mc.f_91061_.providers().keySet().containsAll(List.of(PowerRangerParticles.BOLT_PARTICLE.get(),
                PowerRangerParticles.AXE_PARTICLE.get(), PowerRangerParticles.LIGHT_PARTICLE.get())));
        // Every player renderer in the skin map is checked, not only the default one.
        for (EntityRenderer<? extends Player> renderer : mc.m_91290_().getSkinMap().values()) {
            List<?> layers = ((LivingEntityRenderer<?, ?>) renderer).layers();
            assertTrue(layers.stream().anyMatch(l -> l instanceof WhiteDragoMorpherLayer));
            assertTrue(layers.stream().anyMatch(l -> l instanceof AfterimageLayer));
        }
        // The blaster's item renderer is read from its client render properties and must be the
        // mod's renderer class.
        assertInstanceOf(BladeBlasterMMRenderer.class, ForgeHooksClient.getRenderProperties(PowerRangerItems.BLADE_BLASTER_MM.get()).getItemStackRenderer());

        // Puts one suit item in each slot the library lists before the projectile renderers are
        // queried.
        for (EquipmentSlot slot : LegendsSuit.ARMOR_SLOTS) player.m_8061_(slot, new ItemStack(RegisterPowerRangerSuits.BLACK_RANGER_MM.getItem(slot)));
        // Each projectile is built for the player with 10.0 as its last argument. The raw
        // EntityRenderer cast lets m_5478_ take any entity, and it must return non-null, with the
        // class name as the failure message.
        for (Entity blade : List.of(new EnergySlashEntity(mc.f_91073_, player, 10.0), new EnergySplitEntity(mc.f_91073_, player, 10.0), new LacerateEntity(mc.f_91073_, player, 10.0))) {
            assertNotNull(((EntityRenderer) mc.m_91290_().renderers().get(blade.m_6095_())).m_5478_(blade), blade.getClass().getSimpleName());
        }
    }

    @Test
    void flashAndDazedOverlaysDrawAndDazedLooksDown() {
        // A flash effect lasting 100 ticks at amplifier 1. After one overlay post, shader texture
        // slot 0 must hold the flash texture.
        player.m_7292_(new MobEffectInstance(PowerRangerAbilities.FLASH_EFFECT.get(), 100, 1));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new PoseStack(), 0));
        assertEquals("textures/flash.png", RenderSystem.shaderTextures.get(0).m_135815_());

        // Dazed is added while flash is still active, and the last texture left in slot 0 must be
        // the dazed one.
        player.m_7292_(new MobEffectInstance(PowerRangerAbilities.DAZED_EFFECT.get(), 100, 1));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new PoseStack(), 0));
        assertEquals("textures/dazed.png", RenderSystem.shaderTextures.get(0).m_135815_());
        // After the end phase of a render tick, the value read back for the dazed player must be
        // exactly 90.
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
        assertEquals(90.0F, player.m_146909_());
    }

    @Test
    void playerIsHiddenInTheMiddleOfDragoTeleportation() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.DRAGO_SWORD.get()));
        player.m_20260_(true);
        LegendsAbilities.addAbility(player, PowerRangerAbilities.DRAGO_TELEPORTATION.get(), 1);
        // The sword in the main hand and the m_20260_ flag are set before the ability on key 1 is
        // pressed, and the press must report success.
        assertTrue(PlayerHelper.pressAbilityKey(player, 1));
        RenderPlayerEvent.Pre early = new RenderPlayerEvent.Pre(player, playerRenderer(), 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        // post returns true only when the event is cancelled, so false here means the player is
        // still drawn right after the press.
        assertFalse(MinecraftForge.EVENT_BUS.post(early));
        // Ten client ticks later, the same event must be cancelled.
        tickClient(10);
        RenderPlayerEvent.Pre mid = new RenderPlayerEvent.Pre(player, playerRenderer(), 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        assertTrue(MinecraftForge.EVENT_BUS.post(mid));
    }

    @Test
    void dragonEnergySurgeOutlinesNearbyEntities() {
        // The ability state is set directly and nothing is ticked, so the render hook must act on
        // this state alone.
        LegendsAbilities.setAbility(player, PowerRangerAbilities.DRAGON_ENERGY_SURGE.get(), 100, 0, 0, 0, 0);
        Mob putty = (Mob) PowerRangerEntities.PUTTY_PATROLLER.get().m_20615_(mc.f_91073_);
        // The putty is placed 3 blocks along x and added to the client world so it is near the
        // player.
        putty.m_6034_(3, 0, 0);
        mc.f_91073_.m_7967_(putty);
        // glowingRange is zeroed first so that a result of 50 can only come from the render hook.
        MixinHooks.glowingRange = 0;
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(putty, null, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0));
        assertEquals(50D, MixinHooks.glowingRange);
    }

    @Test
    void morphedPlayerWearsTheHolsteredBlaster() {
        // Puts the blaster at index 9 of the inventory list.
        player.m_150109_().f_35974_.set(9, PowerRangerItems.BLADE_BLASTER_MM.get().m_7968_());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        MinecraftForge.EVENT_BUS.post(new RenderLayerEvent.Armor.Post(playerRenderer(), player, new PoseStack(), buffers, 0, 0));
        // Without the morph effect, the armour layer hook requests no render type at all.
        assertTrue(buffers.requested.isEmpty());

        // With morph active for 1000 ticks, some requested render type must use a texture whose
        // path contains blade_blaster. The same buffers object is reused, which the test relies on
        // being empty after the first post.
        player.m_7292_(new MobEffectInstance(PowerRangerAbilities.MORPHED.get(), 1000, 0));
        MinecraftForge.EVENT_BUS.post(new RenderLayerEvent.Armor.Post(playerRenderer(), player, new PoseStack(), buffers, 0, 0));
        assertTrue(buffers.requested.stream().anyMatch(t -> t.texture().m_135815_().contains("blade_blaster")));
    }

    @Test
    void aimedBladeBlasterIsShiftedInHand() {
        ItemStack blaster = new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get());
        PoseStack pose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderItemInHandEvent.Post(player, blaster, HumanoidArm.RIGHT, pose));
        // With no aim animation, the hook leaves the x of the origin at 0.
        assertEquals(0F, pose.m_85850_().transform(0, 0, 0)[0], 1e-6);

        // Plays the right-arm aim animation with 11.0 and posts again on the same pose object, so
        // any transform from the first post is still applied.
        AnimationHelper.playAnimation(player, LegendsAnimations.AIM_RIGHT_ARM, 11.0F);
        MinecraftForge.EVENT_BUS.post(new RenderItemInHandEvent.Post(player, blaster, HumanoidArm.RIGHT, pose));
        float[] moved = pose.m_85850_().transform(0, 0, 0);
        // The origin must end at x -0.45 and z 0.2, each checked to within 1e-6; y is not checked.
        assertEquals(-0.45F, moved[0], 1e-6);
        assertEquals(0.2F, moved[2], 1e-6);
    }

    @Test
    void dtMorphTintsAndThickensTheFogByItsTick() {
        // DT_MORPH is set with 68 as its first number and 100 as its fourth, and the ticks below
        // advance it.
        LegendsAbilities.setAbility(player, PowerRangerAbilities.DT_MORPH.get(), 68, 0, 0, 100, 0);
        Camera camera = new Camera();
        camera.entity = player;
        tickClient(10);
        EntityViewRenderEvent.FogColors early = new EntityViewRenderEvent.FogColors(camera, 0, 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(early);
        // After 10 ticks the fog is not tinted yet, so blue stays at 0.
        assertEquals(0F, early.getBlue());

        // After 20 more ticks, 30 in all, blue must rise above 0.5.
        tickClient(20);
        EntityViewRenderEvent.FogColors colors = new EntityViewRenderEvent.FogColors(camera, 0, 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(colors);
        assertTrue(colors.getBlue() > 0.5F);
        EntityViewRenderEvent.RenderFogEvent fog = new EntityViewRenderEvent.RenderFogEvent(camera, 0, 10, 100);
        MinecraftForge.EVENT_BUS.post(fog);
        // Given 10 and 100, the hook must raise the near plane above 10 and lower the far plane
        // below 100.
        assertTrue(fog.getNearPlaneDistance() > 10 && fog.getFarPlaneDistance() < 100);
    }

    @Test
    void superDragoBladesAreDrawnOnTheArmsWhileTheyRun() {
        // Pressed by the server's player, the keys run on this client's copy too.
        ServerPlayer ranger = ExampleHost.join(level, "Ranger");
        LegendsAbilities.addAbility(ranger, PowerRangerAbilities.SUPER_DINO_MODE.get(), 1);
        LegendsAbilities.addAbility(ranger, PowerRangerAbilities.SUPER_DRAGO_BLADES.get(), 2);
        // Key 1 is pressed before key 2, and both presses must report success.
        assertTrue(PlayerHelper.pressAbilityKey(ranger, 1));
        assertTrue(PlayerHelper.pressAbilityKey(ranger, 2));
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The render is posted for the client's player, not the server's ranger.
        MinecraftForge.EVENT_BUS.post(new RenderLayerEvent.Armor.Post(playerRenderer(), player, new PoseStack(), buffers, 0, 0));
        // Exactly two requested render types must use the drago blades texture.
        assertEquals(2, buffers.requested.stream().filter(t -> t.texture().equals(DragoBladesModel.texture)).count());
    }

    @Test
    void animationsAreRegisteredWithLegendsAndAbilityPropsAreTriggered() throws ReflectiveOperationException {
        // Both animation names must be keys in the library's map, which shows they were registered
        // there.
        assertTrue(LegendsAnimations.ANIMATIONS.containsKey(PowerRangersAnimations.MORPH.getName()));
        assertTrue(LegendsAnimations.ANIMATIONS.containsKey(PowerRangersAnimations.DT_WHITE_MORPHING.getName()));

        LegendsAbilities.addAbility(player, PowerRangerAbilities.DRAGON_DRILL.get(), 1);
        assertTrue(PlayerHelper.pressAbilityKey(player, 1));
        // One armour layer post after the key press is enough to run the drill prop.
        MinecraftForge.EVENT_BUS.post(new RenderLayerEvent.Armor.Post(playerRenderer(), player, new PoseStack(), new MultiBufferSource.BufferSource(), 0, 0));
        // The drill prop the ability built for this use plays its triggered animation.
        Field prop = DragonDrillAbility.class.getDeclaredField("dragonDrill");
        // The private prop field is read by reflection from the instance the registry object
        // returns, and that prop must be playing its triggered animation.
        prop.setAccessible(true);
        assertTrue(((DragonDrill) prop.get(PowerRangerAbilities.DRAGON_DRILL.get())).controller.isPlayingTriggeredAnimation());
    }
}
