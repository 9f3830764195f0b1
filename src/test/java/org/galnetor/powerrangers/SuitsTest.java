/*
 * Drives the mod's six suits through ExampleHost, from registration to play. It checks the ability
 * bar a worn suit fills, the stats and passives it grants, and the morph and demorph timing and
 * sounds. It also covers the texture chosen for each wearer state, armor models and the
 * first-person arm, and morpher, dossier, tooltip and recipe data. setUp gives each test a new
 * level and a player named "Ranger", and table-driven loops call setUp again per row so each suit
 * starts from a clean player. Timed assertions count whole level ticks from the key press, through
 * tick and quickMorph.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.armors.LegendsArmorItem;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.gui.bookoflegends.DossierEntry;
import com.tihyo.legends.data.player.LegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.items.LegendsItems;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.loading.ExampleHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.abilities.assignable.utility.DTMorphAbility;
import org.galnetor.powerrangers.armors.IHasMorpher;
import org.galnetor.powerrangers.armors.RegisterPowerRangerSuits;
import org.galnetor.powerrangers.armors.dino_thunder.DTWhiteRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MMRedRanger;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.items.MMMorpherModel;
import org.galnetor.powerrangers.client.models.object.WhiteDragoMorpherModel;
import org.galnetor.powerrangers.client.models.suits.dino_thunder.DTWhiteRangerModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMBlackRangerModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMBlueRangerModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMGreenRangerModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMRedRangerModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMWhiteRangerModel;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SuitsTest {
    /**
     * Rebound by setUp, which some tests call again mid-test, so anything read from the old player
     * must be fetched again afterwards.
     */
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void boot() {
        // Runs once for the class before any level is created; setUp depends on it.
        ExampleHost.boot();
    }

    @BeforeEach
    void setUp() {
        // A new level per test keeps entities, player data and the recorded sound list from
        // carrying over between tests.
        level = ExampleHost.newLevel();
        player = ExampleHost.join(level, "Ranger");
    }

    private void wear(LegendsSuit suit) {
        // Puts a fresh stack of the suit's own item into each slot of LegendsSuit.ARMOR_SLOTS. The
        // single tick that follows lets the suit's morpher hand-out and ability bar take effect
        // before callers assert on them.
        for (EquipmentSlot slot : LegendsSuit.ARMOR_SLOTS) player.m_8061_(slot, new ItemStack(suit.getItem(slot)));
        tick(1);
    }

    private void tick(int n) {
        // Advances the shared level n times; with n zero or below nothing happens.
        for (int i = 0; i < n; i++) level.tick();
    }

    private boolean morphed() {
        // Morph state is read only through the MORPHED effect here, so every morph and demorph
        // assertion in this class depends on that effect being added and removed.
        return player.m_21023_(PowerRangerAbilities.MORPHED.get());
    }

    /** Crouch and press the morph key, then wait out the quick morph. */
    private void quickMorph() {
        player.m_20260_(true);
        // Key 9 holds the morph ability on an unmorphed suit. pressAbilityKey returns false when
        // the press is refused, which fails the helper at once.
        assertTrue(PlayerHelper.pressAbilityKey(player, 9));
        player.m_20260_(false);
        // The crouching morph is measured at 10 ticks in theMorphKeyMorphsQuickMorphsAndDemorphs,
        // so 20 ticks leaves a margin.
        tick(20);
        assertTrue(morphed());
    }

    private int count(Item item) {
        // Counts matching stacks, not items: a stack of several morphers counts as 1.
        // UtilityAbilitiesTest's count sums stack sizes instead.
        return (int) player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item)).count();
    }

    private void emptyInventory() {
        // Replaces each entry in place with ItemStack.f_41583_, so the list keeps its size.
        player.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
    }

    private String texture(EquipmentSlot slot) {
        ItemStack stack = player.m_6844_(slot);
        // Throws ClassCastException if the slot holds an item that is not a LegendsArmorItem. The
        // last argument passed to getArmorTexture is null.
        return ((LegendsArmorItem) stack.m_41720_()).getArmorTexture(stack, player, slot, null);
    }

    private int level(MobEffect passive) {
        // Has no null check, so it is used only for effects the test expects the player to hold;
        // absence is checked with m_21023_ instead.
        return player.m_21124_(passive).m_19564_();
    }

    @Test
    void theSixSuitsAreRegisteredOnceWithTheirArmor() {
        // The expected order here is also the order eachSuitHasItsArmorModelAndFirstPersonArm uses
        // to pair suits with model classes by index.
        List<String> names = List.of("red_ranger", "black_ranger", "blue_ranger", "green_ranger", "white_ranger", "white_ranger_dt");
        // The host posted one registry event per registry; one more changes nothing.
        ExampleHost.modBus().post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "item"), ForgeRegistries.ITEMS));
        // Keeps only suits in the "powerrangers" namespace, in the order LegendsSuit.getSuits
        // returns them. If the second registry event had re-registered anything, a name would
        // appear twice and the equality below would fail.
        List<LegendsSuit> suits = LegendsSuit.getSuits().stream().filter(s -> s.getRegistryName().m_135827_().equals("powerrangers")).toList();
        assertEquals(names, suits.stream().map(s -> s.getRegistryName().m_135815_()).toList());
        for (LegendsSuit suit : suits) {
            for (EquipmentSlot slot : LegendsSuit.ARMOR_SLOTS) {
                // The registered item must be the same instance as the suit's, under the suit
                // name, an underscore and the slot's m_20751_ name, e.g. "red_ranger_" followed by
                // the chest slot's name.
                assertSame(suit.getItem(slot), ForgeRegistries.ITEMS.getValue(new ResourceLocation("powerrangers", suit.getRegistryName().m_135815_() + "_" + slot.m_20751_())));
            }
        }
    }

    @Test
    void wearingASuitFillsItsSlotsAndHandsBackTheMorpher() {
        wear(RegisterPowerRangerSuits.RED_RANGER_MM);
        LegendsPlayer data = LegendsPlayerProvider.get(player);
        // Unmorphed, the slot abilities are ROLL then MORPH, in that order.
        assertEquals(List.of(LegendsAbilities.ROLL.get(), PowerRangerAbilities.MORPH.get()), data.slotAbilities());
        assertEquals(1, count(PowerRangerItems.MM_MORPHER_RED.get()));
        // Put on again: one morpher kept, or one handed back when none is left.
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        tick(1);
        wear(RegisterPowerRangerSuits.RED_RANGER_MM);
        assertEquals(1, count(PowerRangerItems.MM_MORPHER_RED.get()));
        // With the inventory emptied no morpher is left, so re-wearing must hand exactly one back.
        emptyInventory();
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        tick(1);
        wear(RegisterPowerRangerSuits.RED_RANGER_MM);
        assertEquals(1, count(PowerRangerItems.MM_MORPHER_RED.get()));

        // Morphed: the full bar, and no morpher handed out.
        emptyInventory();
        quickMorph();
        assertEquals(PowerRangerAbilities.TYRANNOSAURUS_CHARGE.get(), data.getAbility(6));
        assertEquals(PowerRangerAbilities.RED_MM_WEAPONS.get(), data.getAbility(8));
        // getSlot returns a pair whose second member is the ability. Once morphed, slot 9 becomes
        // TOGGLE_HELMET and slot 1 becomes POWER_PUNCH.
        assertSame(LegendsAbilities.TOGGLE_HELMET.get(), data.getSlot(9).second);
        assertSame(PowerRangerAbilities.POWER_PUNCH.get(), data.getSlot(1).second);
        // The inventory was emptied just before morphing, so zero here shows that morphing itself
        // hands out no morpher.
        assertEquals(0, count(PowerRangerItems.MM_MORPHER_RED.get()));

        // Each suit fills its own bar, morphed and not.
        Object[][] loadouts = {
                {RegisterPowerRangerSuits.BLACK_RANGER_MM, PowerRangerAbilities.MORPH, PowerRangerAbilities.MASTODON_QUAKE, PowerRangerItems.MM_MORPHER_BLACK.get()},
                {RegisterPowerRangerSuits.BLUE_RANGER_MM, PowerRangerAbilities.MORPH, PowerRangerAbilities.TRICERATOPS_STORM, PowerRangerItems.MM_MORPHER_BLUE.get()},
                {RegisterPowerRangerSuits.GREEN_RANGER_MM, PowerRangerAbilities.MORPH, PowerRangerAbilities.DRAGON_ENERGY_SURGE, PowerRangerItems.MM_MORPHER_GREEN.get()},
                {RegisterPowerRangerSuits.WHITE_RANGER_MM, PowerRangerAbilities.MORPH, PowerRangerAbilities.SABA_WAVE, PowerRangerItems.MM_MORPHER_WHITE.get()},
                {RegisterPowerRangerSuits.WHITE_RANGER_DT, PowerRangerAbilities.DT_MORPH, PowerRangerAbilities.DRAGO_X_STRIKE, null}};
        for (Object[] row : loadouts) {
            // setUp replaces the player, so data is fetched again on the next line; the old
            // LegendsPlayer belongs to the previous player.
            setUp();
            wear((LegendsSuit) row[0]);
            data = LegendsPlayerProvider.get(player);
            // The suit's toString is passed as the message, so a failing row names its suit.
            assertSame(((RegistryObject<?>) row[1]).get(), data.getAbility(9), row[0].toString());
            // Slot 6 stays empty until morphed, then holds the suit's signature ability.
            assertNull(data.getAbility(6));
            if (row[3] != null) assertEquals(1, count((Item) row[3]));
            quickMorph();
            assertSame(((RegistryObject<?>) row[2]).get(), data.getAbility(6), row[0].toString());
        }
        // After the loop, data belongs to the last row, the DT White Ranger morphed, so CAMOUFLAGE
        // in slot 8 is that suit's.
        assertSame(PowerRangerAbilities.CAMOUFLAGE.get(), data.getSlot(8).second);
    }

    @Test
    void suitPassivesAndStatsRiseWhileTheirBoostsAreActive() {
        wear(RegisterPowerRangerSuits.RED_RANGER_MM);
        LegendsPlayer data = LegendsPlayerProvider.get(player);
        // These are the red suit's values; 470 matches the HEALTH entry its dossier lists in
        // morpherDossierDescriptionAndRecipeData.
        assertEquals(470.0F, player.m_21233_());
        assertEquals(165.0F, data.getMaxMana());
        assertEquals(120.0F, data.getMaxStamina());
        // STRENGTH comes only with the morph, so it is absent here and present at level 11 after
        // quickMorph.
        assertFalse(player.m_21023_(LegendsAbilities.STRENGTH.get()));
        quickMorph();
        assertEquals(11, level(LegendsAbilities.STRENGTH.get()));
        assertEquals(4, level(LegendsAbilities.FORTITUDE.get()));
        assertEquals(1, level(PowerRangerAbilities.COMBATANT_PASSIVE.get()));
        // Red's key 5 raises FORTITUDE from 4 to 6 and adds PIERCING_RESISTANCE 3 within one tick.
        assertTrue(PlayerHelper.pressAbilityKey(player, 5));
        tick(1);
        assertEquals(6, level(LegendsAbilities.FORTITUDE.get()));
        assertEquals(3, level(LegendsAbilities.PIERCING_RESISTANCE.get()));
        // After swapAbility on slot 5, the next press on that key raises STRENGTH from 11 to 12
        // and gives SPEED 5.
        PlayerHelper.swapAbility(player, 5);
        assertTrue(PlayerHelper.pressAbilityKey(player, 5));
        tick(1);
        assertEquals(12, level(LegendsAbilities.STRENGTH.get()));
        assertEquals(5, level(LegendsAbilities.SPEED.get()));

        // Blue's shield, White's class shield and the DT's Super Dino Mode.
        Object[][] boosts = {
                {RegisterPowerRangerSuits.BLUE_RANGER_MM, 5, LegendsAbilities.FORTITUDE, 6},
                {RegisterPowerRangerSuits.WHITE_RANGER_MM, 7, LegendsAbilities.FORTITUDE, 6},
                {RegisterPowerRangerSuits.WHITE_RANGER_DT, 5, LegendsAbilities.STRENGTH, 16}};
        for (Object[] row : boosts) {
            setUp();
            wear((LegendsSuit) row[0]);
            quickMorph();
            // Unchecked cast of the row's RegistryObject; a row holding the wrong type would throw
            // here.
            MobEffect stat = ((RegistryObject<? extends MobEffect>) row[2]).get();
            int boosted = (int) row[3];
            // The stat must start below the boosted level, so the equality after the press proves
            // the press raised it rather than the morph.
            assertTrue(level(stat) < boosted, row[0].toString());
            if (row[0] == RegisterPowerRangerSuits.BLUE_RANGER_MM) {
                assertEquals(3, level(LegendsAbilities.MENTAL_DEFENSE.get()));
                assertEquals(1, level(PowerRangerAbilities.COMBATANT_PASSIVE.get()));
            }
            // The key index is unboxed from the Object row, so it must be stored as an Integer.
            assertTrue(PlayerHelper.pressAbilityKey(player, (int) row[1]));
            tick(1);
            assertEquals(boosted, level(stat), row[0].toString());
        }
    }

    @Test
    void theMorpherQuickMorphsOrSaysTheAbilityIsMissing() {
        wear(RegisterPowerRangerSuits.BLACK_RANGER_MM);
        // Wearing the black suit leaves its morpher where m_21205_ reads it, so useItem below acts
        // on the morpher.
        assertTrue(player.m_21205_().m_150930_(PowerRangerItems.MM_MORPHER_BLACK.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        // Using the morpher takes it out of the hand and starts a quick morph. The morph is not
        // done after 8 ticks but is after 10.
        assertTrue(player.m_21205_().m_41619_());
        tick(8);
        assertFalse(morphed());
        tick(2);
        assertTrue(morphed());
        assertEquals(0, count(PowerRangerItems.MM_MORPHER_BLACK.get()));

        // The civilian wears no suit and so has no morph ability. The morpher stays in hand after
        // 12 ticks, and the first received message is the refusal text.
        ServerPlayer civilian = ExampleHost.join(level, "Civilian");
        civilian.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.MM_MORPHER_BLACK.get()));
        civilian.useItem(InteractionHand.MAIN_HAND);
        tick(12);
        assertTrue(civilian.m_21205_().m_150930_(PowerRangerItems.MM_MORPHER_BLACK.get()));
        assertFalse(civilian.m_21023_(PowerRangerAbilities.MORPHED.get()));
        assertEquals("You do not have the Morph Ability Equipped", civilian.receivedMessages().get(0).getString());
    }

    @Test
    void theMorphKeyMorphsQuickMorphsAndDemorphs() {
        wear(RegisterPowerRangerSuits.RED_RANGER_MM);
        // Clearing the recorded sounds first means the list below holds only what the morph
        // played.
        level.playedSounds.clear();
        assertTrue(PlayerHelper.pressAbilityKey(player, 9));
        // An uncrouched press runs the full 60-tick morph: not morphed at 58 ticks, morphed at 60.
        assertEquals(60, PowerRangerAbilities.MORPH.get().getMaxTicks(player));
        assertSame(PowerRangersAnimations.MORPH, LegendsPlayerProvider.get(player).getLastAnimation());
        tick(58);
        assertFalse(morphed());
        tick(2);
        assertTrue(morphed());
        // Three sounds are heard in this order: the red voice line, the shared MORPHING sound,
        // then the red pose line.
        assertEquals(List.of(PowerRangerSounds.RED_MM_MORPH, PowerRangerSounds.MORPHING, PowerRangerSounds.RED_MM_POSE), level.playedSounds);
        assertEquals(0, count(PowerRangerItems.MM_MORPHER_RED.get()));
        // Both blade blaster items are added so the demorph can be shown to take them away again.
        player.m_150109_().m_36054_(new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get()));
        player.m_150109_().m_36054_(new ItemStack(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get()));

        // Morphed, the key demorphs in 10 ticks (once the 100-tick cooldown is over).
        tick(100);
        level.playedSounds.clear();
        assertTrue(PlayerHelper.pressAbilityKey(player, 9));
        // The client's copy, which takes the player's effects first, demorphs too.
        assertEquals(10, PowerRangerAbilities.MORPH.get().getMaxTicks(Minecraft.m_91087_().f_91074_));
        tick(10);
        assertFalse(morphed());
        assertEquals(List.of(PowerRangerSounds.DEMORPH), level.playedSounds);
        // Demorphing hands back exactly one red morpher and removes both blade blaster items.
        assertEquals(1, count(PowerRangerItems.MM_MORPHER_RED.get()));
        assertEquals(0, count(PowerRangerItems.BLADE_BLASTER_MM.get()) + count(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get()));

        // Crouching, the quick morph.
        tick(100);
        player.m_20260_(true);
        assertTrue(PlayerHelper.pressAbilityKey(player, 9));
        assertEquals(10, PowerRangerAbilities.MORPH.get().getMaxTicks(player));
        tick(10);
        assertTrue(morphed());
    }

    @Test
    void voicesOffSilencesTheMorphVoiceLines() {
        wear(RegisterPowerRangerSuits.BLUE_RANGER_MM);
        level.playedSounds.clear();
        // PowerRangers.config is shared by every test in the run. The finally block turns voices
        // back on even when an assertion fails, so later tests still hear voice lines.
        PowerRangers.config.voices.set(false);
        try {
            assertTrue(PlayerHelper.pressAbilityKey(player, 9));
            tick(60);
        } finally {
            PowerRangers.config.voices.set(true);
        }
        assertTrue(morphed());
        // Of the blue suit's morph sounds, only MORPHING plays with voices off.
        assertEquals(List.of(PowerRangerSounds.MORPHING), level.playedSounds);
    }

    @Test
    void dtMorphRunsItsWindowsSoundsAndArcticVisual() {
        wear(RegisterPowerRangerSuits.WHITE_RANGER_DT);
        level.playedSounds.clear();
        assertTrue(PlayerHelper.pressAbilityKey(player, 9));
        // The DT morph takes 68 ticks. The arctic visual is off at 18 ticks and on at 19; the
        // morph is not done at 67 (18 + 1 + 48) and is done at 68.
        assertEquals(68, PowerRangerAbilities.DT_MORPH.get().getMaxTicks(player));
        tick(18);
        assertFalse(DTMorphAbility.isArcticVisualActive(player));
        tick(1);
        assertTrue(DTMorphAbility.isArcticVisualActive(player));
        tick(48);
        assertFalse(morphed());
        tick(1);
        assertTrue(morphed());
        // The visual ends once the morph completes.
        assertFalse(DTMorphAbility.isArcticVisualActive(player));
        // Four sounds are heard in order: two DT voice lines, a vanilla SoundEvents entry, then
        // the shared MORPHING sound.
        assertEquals(List.of(PowerRangerSounds.WHITE_RANGER_DINO_POWER, PowerRangerSounds.DRAGO_POWER, SoundEvents.f_11677_, PowerRangerSounds.MORPHING), level.playedSounds);

        tick(100);
        assertTrue(PlayerHelper.pressAbilityKey(player, 9));
        // After the cooldown, pressing again demorphs in 10 ticks, and slot 9 then holds
        // DISGUISE_MORPHER.
        assertEquals(10, PowerRangerAbilities.DT_MORPH.get().getMaxTicks(player));
        tick(10);
        assertFalse(morphed());
        assertSame(PowerRangerAbilities.DISGUISE_MORPHER.get(), LegendsPlayerProvider.get(player).getSlot(9).second);
    }

    @Test
    void theSuitTextureFollowsTheWearersState() {
        wear(RegisterPowerRangerSuits.RED_RANGER_MM);
        String red = "powerrangers:textures/suits/red_ranger/";
        // Unmorphed, the suit uses its "character" textures: layer 0 for the chest and layer 1 for
        // the legs.
        assertEquals(red + "layer_0_character_skinless.png", texture(EquipmentSlot.CHEST));
        assertEquals(red + "layer_1_character_skinless.png", texture(EquipmentSlot.LEGS));
        quickMorph();
        assertEquals(red + "layer_0_skinless.png", texture(EquipmentSlot.CHEST));
        // Red's key 5 and then key 9 after swapAbility select the helmetless dragon variant for
        // the chest, while the legs keep the plain morphed layer 1 texture.
        assertTrue(PlayerHelper.pressAbilityKey(player, 5));
        PlayerHelper.swapAbility(player, 9);
        assertTrue(PlayerHelper.pressAbilityKey(player, 9));
        assertEquals(red + "layer_0_helmetless_skinless_dragon.png", texture(EquipmentSlot.CHEST));
        assertEquals(red + "layer_1_skinless.png", texture(EquipmentSlot.LEGS));
        // After m_6842_(true) the chest texture comes from the base mod's blank texture instead of
        // the suit.
        player.m_6842_(true);
        assertEquals("legendsmod:textures/suits/blank.png", texture(EquipmentSlot.CHEST));

        // The DT suit mid-morph shows its suit without the helmet until tick 64.
        setUp();
        wear(RegisterPowerRangerSuits.WHITE_RANGER_DT);
        assertTrue(PlayerHelper.pressAbilityKey(player, 9));
        // 49 ticks into the DT morph the chest still shows the character texture; one tick later
        // it switches to the helmetless one.
        tick(49);
        assertEquals("powerrangers:textures/suits/white_ranger_dt/layer_0_character_skinless.png", texture(EquipmentSlot.CHEST));
        tick(1);
        assertEquals("powerrangers:textures/suits/white_ranger_dt/layer_0_helmetless_skinless.png", texture(EquipmentSlot.CHEST));
    }

    @Test
    void eachSuitHasItsArmorModelAndFirstPersonArm() {
        // The client's local player stands in as the wearer for model and arm rendering.
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        PlayerRenderer renderer = (PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(client);
        // Pairs model classes with suits by index, so it relies on the registration order checked
        // in theSixSuitsAreRegisteredOnceWithTheirArmor.
        List<Class<?>> models = List.of(MMRedRangerModel.class, MMBlackRangerModel.class, MMBlueRangerModel.class, MMGreenRangerModel.class, MMWhiteRangerModel.class, DTWhiteRangerModel.class);
        List<LegendsSuit> suits = LegendsSuit.getSuits().stream().filter(s -> s.getRegistryName().m_135827_().equals("powerrangers")).toList();
        for (int i = 0; i < suits.size(); i++) {
            LegendsSuit suit = suits.get(i);
            ItemStack chest = new ItemStack(suit.getItem(EquipmentSlot.CHEST));
            assertInstanceOf(models.get(i), suit.getArmorModel(client, chest, EquipmentSlot.CHEST, null));
            // The BufferSource records each requested render type, so the first request shows
            // which texture the arm was drawn with.
            MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
            suit.renderFirstPersonArm(Minecraft.m_91087_().m_167973_(), renderer, new PoseStack(), buffer, 15728880, client, HumanoidArm.RIGHT, chest, suit.getItem(EquipmentSlot.CHEST));
            // The arm must be drawn with the same texture getSuitTexture gives for the chest.
            assertEquals(suit.getSuitTexture(client, EquipmentSlot.CHEST), buffer.requested.get(0).texture().toString());
        }
    }

    @Test
    void morpherDossierDescriptionAndRecipeData() {
        MMRedRanger red = (MMRedRanger) RegisterPowerRangerSuits.RED_RANGER_MM;
        wear(red);
        // Unmorphed, the red suit shows its morpher as MMMorpherModel at ITEM.
        assertInstanceOf(MMMorpherModel.class, red.getMorpherModel(player));
        assertEquals(IHasMorpher.MorpherLocation.ITEM, red.getMorpherLocation(player));
        quickMorph();
        // Once morphed and with the hand cleared, the red morpher's location moves to BELT. The DT
        // suit reports ARM.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(IHasMorpher.MorpherLocation.BELT, red.getMorpherLocation(player));
        DTWhiteRanger dt = (DTWhiteRanger) RegisterPowerRangerSuits.WHITE_RANGER_DT;
        assertInstanceOf(WhiteDragoMorpherModel.class, dt.getMorpherModel(player));
        assertEquals(IHasMorpher.MorpherLocation.ARM, dt.getMorpherLocation(player));

        // Page 1 of the dossier starts with HEALTH 470 and then MANA at the suit's own max mana.
        assertEquals(new DossierEntry(LegendsAbilities.HEALTH.get(), 470), red.getDossierContents(1).get(0));
        assertEquals(new DossierEntry(LegendsAbilities.MANA.get(), red.getMaxMana(player)), red.getDossierContents(1).get(1));
        // The last page, getDossierSize, opens with the "Armor" entry for MORPH. The page after it
        // is empty rather than throwing.
        assertEquals(new DossierEntry("Armor", PowerRangerAbilities.MORPH.get()), red.getDossierContents(red.getDossierSize()).get(0));
        assertTrue(red.getDossierContents(red.getDossierSize() + 1).isEmpty());

        List<Component> tooltip = new ArrayList<>();
        red.getItem(EquipmentSlot.CHEST).m_7373_(player.m_6844_(EquipmentSlot.CHEST), level, tooltip, null);
        // The first tooltip line is a translatable component, checked by its key and not by
        // translated text.
        assertEquals("tooltip.powerrangers.category.mmpr", ((TranslatableComponent) tooltip.get(0)).m_131328_());

        // getRecipe with false gives the crafting list and with true the transmuting list.
        // Crafting starts with 15 red fabric and ends with MORPHIN_GRID_ETHEREAN; transmuting ends
        // with the base mod's ETHEREAN.
        List<ItemStack> crafting = red.getRecipe(player, false), transmuting = red.getRecipe(player, true);
        assertEquals(15, crafting.get(0).m_41613_());
        assertTrue(crafting.get(0).m_150930_(PowerRangerItems.MORPHIN_GRID_FABRIC_RED.get()));
        assertTrue(crafting.get(crafting.size() - 1).m_150930_(PowerRangerItems.MORPHIN_GRID_ETHEREAN.get()));
        assertTrue(transmuting.get(transmuting.size() - 1).m_150930_(LegendsItems.ETHEREAN.get()));
    }
}
