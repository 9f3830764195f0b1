/*
 * Drives the mod's utility, ultimate, weapon-grant and combat-passive abilities through
 * ExampleHost, one ability at a time. Each test binds an ability to key 1 of a player, presses it,
 * then ticks the shared level and checks entities, effects, health, cooldowns, mana and chat
 * messages. Extra players placed with `at` serve as targets, bystanders or a "bare" player without
 * the needed weapon, so the refusal path is checked beside the success path. join gives each test
 * a new level, and every player in a test shares it, so its entities and recorded sounds build up
 * over the test.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.data.player.LegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.ExampleHost;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.RegisterPowerRangerSuits;
import org.galnetor.powerrangers.data.player.IPowerRangersPlayer;
import org.galnetor.powerrangers.data.player.PowerRangersPlayerProvider;
import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;
import org.galnetor.powerrangers.entity.projectiles.DragoXSlashProjectile;
import org.galnetor.powerrangers.entity.projectiles.SabaWaveEntity;
import org.galnetor.powerrangers.entity.projectiles.ThunderstormArrowEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Utility, ultimate and passive abilities (D6, D8-D10) pressed and felt through the host. */
class UtilityAbilitiesTest {
    /**
     * Rebound by join before each test; players added with `at` live in this same level.
     */
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void boot() {
        // Runs once for the class before any level is created.
        ExampleHost.boot();
    }

    @BeforeEach
    void join() {
        level = ExampleHost.newLevel();
        player = ExampleHost.join(level, "Player");
    }

    /**
     * Assigns the ability to slot 1 and presses key 1, returning pressAbilityKey's result. Calling
     * it again re-assigns the same ability and presses once more, which is how the toggle tests
     * switch an ability off or show it refused during its cooldown.
     */
    private static boolean press(ServerPlayer p, RegistryObject<? extends LegendsAssignableAbility> ability) {
        LegendsAbilities.addAbility(p, ability.get(), 1);
        return PlayerHelper.pressAbilityKey(p, 1);
    }

    private static void hold(ServerPlayer p, RegistryObject<? extends Item> item) {
        // Replaces the main hand with one fresh item, dropping whatever was there.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
    }

    private ServerPlayer at(String name, double x, double z) {
        // Joins a new player to the shared level and places it at height 0 at the given x and z.
        ServerPlayer p = ExampleHost.join(level, name);
        p.m_6034_(x, 0, z);
        return p;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // Scans every entity in the level; toList returns an unmodifiable list, so callers only
        // read it.
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static boolean told(ServerPlayer p, String text) {
        // Matches a substring of any received message, so earlier messages to the same player also
        // count.
        return p.receivedMessages().stream().anyMatch(m -> m.getString().contains(text));
    }

    private static int count(ServerPlayer p, RegistryObject<? extends Item> item) {
        // Sums stack sizes over the inventory list, so two swords in one stack count as 2.
        return p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item.get())).mapToInt(ItemStack::m_41613_).sum();
    }

    private static LegendsPlayer data(ServerPlayer p) {
        return LegendsPlayerProvider.get(p);
    }

    private static int amplifier(ServerPlayer p, MobEffect effect) {
        MobEffectInstance instance = p.m_21124_(effect);
        // Returns -1 when the effect is absent, so a comparison with an expected level fails as an
        // assertion instead of throwing NullPointerException.
        return instance == null ? -1 : instance.m_19564_();
    }

    @Test
    void sabaAssaultSendsOutTheTurretAndTheSabaLeavesTheHand() {
        hold(player, PowerRangerItems.SABA_SWORD);
        assertTrue(press(player, PowerRangerAbilities.SABA_ASSAULT));
        // The press costs 30 mana: the bare player's untouched mana elsewhere reads 100, and 70
        // remains here.
        assertEquals(70.0F, data(player).getMana());
        assertEquals(320, PowerRangerAbilities.SABA_ASSAULT.get().getCooldown(player));
        // Within 4 ticks the turret entity exists and the sword has left the main hand.
        tick(4);
        SabaSwordEntity turret = all(SabaSwordEntity.class).get(0);
        assertTrue(turret.m_21830_(player));
        assertTrue(player.m_21205_().m_41619_());
        // While the turret is out, White's weapon grant waits for it.
        assertTrue(press(player, PowerRangerAbilities.WHITE_MM_WEAPONS));
        assertTrue(told(player, "Wait for Saba to Come Back"));
        // The grant was refused while the turret is out, so no second Saba sword appears.
        assertEquals(0, count(player, PowerRangerItems.SABA_SWORD));

        ServerPlayer bare = at("Bare", 5.5, 0.5);
        // The bare player holds no sword; after 5 ticks the ability is inactive and only the first
        // turret exists.
        press(bare, PowerRangerAbilities.SABA_ASSAULT);
        tick(5);
        assertFalse(PowerRangerAbilities.SABA_ASSAULT.get().isActive(bare));
        assertEquals(1, all(SabaSwordEntity.class).size());
    }

    @Test
    void thunderstormArrowsHoverInBatchesThenFlyTogether() {
        hold(player, PowerRangerItems.DRAGO_SWORD);
        assertTrue(press(player, PowerRangerAbilities.THUNDERSTORM_ARROWS));
        // canUseAbility still reports true while the arrows are being summoned.
        assertTrue(PlayerHelper.canUseAbility(player, null));
        tick(25);
        List<ThunderstormArrowEntity> arrows = all(ThunderstormArrowEntity.class);
        // After 25 ticks all 35 arrows hover holding fire, and on the next tick every one of them
        // is released together.
        assertEquals(35, arrows.size());
        assertTrue(arrows.stream().allMatch(ThunderstormArrowEntity::isHoldFire));
        tick(1);
        assertTrue(arrows.stream().noneMatch(ThunderstormArrowEntity::isHoldFire));

        ServerPlayer bare = at("Bare", 5.5, 0.5);
        press(bare, PowerRangerAbilities.THUNDERSTORM_ARROWS);
        assertTrue(told(bare, "Must have weapon equipped"));
        assertFalse(PowerRangerAbilities.THUNDERSTORM_ARROWS.get().isActive(bare));
    }

    @Test
    void dragoTeleportationTeleportsOrHidesWhenCrouching() {
        hold(player, PowerRangerItems.DRAGO_SWORD);
        press(player, PowerRangerAbilities.DRAGO_TELEPORTATION);
        // The teleport finishes within the press call itself: the player has moved, gained both
        // effects, the ability is already inactive and the 280-tick cooldown has begun.
        assertTrue(player.m_20275_(0.5, 0, 0.5) >= 81.0, "moved " + player.m_20182_());
        assertTrue(player.m_21023_(MobEffects.f_19609_));
        assertTrue(player.m_21023_(PowerRangerAbilities.RANGER_INVINCIBLE_EFFECT.get()));
        assertFalse(PowerRangerAbilities.DRAGO_TELEPORTATION.get().isActive(player));
        assertEquals(280, PowerRangerAbilities.DRAGO_TELEPORTATION.get().getCooldown(player));

        ServerPlayer sneaker = at("Sneaker", 5.5, 0.5);
        hold(sneaker, PowerRangerItems.DRAGO_SWORD);
        sneaker.m_20260_(true);
        press(sneaker, PowerRangerAbilities.DRAGO_TELEPORTATION);
        // While crouching there is no teleport: x stays at 5.5, the ability stays active and the
        // effect is at amplifier 10.
        assertEquals(5.5, sneaker.m_20185_());
        assertTrue(PowerRangerAbilities.DRAGO_TELEPORTATION.get().isActive(sneaker));
        assertEquals(10, amplifier(sneaker, MobEffects.f_19613_));
        // Invincible while hidden: a blow is turned away.
        player.m_5706_(sneaker);
        // Health is still 20 after the blow.
        assertEquals(20.0F, sneaker.m_21223_());

        ServerPlayer bare = at("Bare", -5.5, 0.5);
        press(bare, PowerRangerAbilities.DRAGO_TELEPORTATION);
        assertTrue(told(bare, "Must have weapon equipped"));
        // The refused press neither moves the player nor spends mana, which stays at 100.
        assertEquals(-5.5, bare.m_20185_());
        assertEquals(100.0F, data(bare).getMana());
    }

    @Test
    void superDinoModeTogglesACutToDamageTakenAndWaitsForTheHelmet() {
        ServerPlayer attacker = at("Attacker", 0.5, 2.5);
        assertTrue(press(player, PowerRangerAbilities.SUPER_DINO_MODE));
        assertTrue(PowerRangerAbilities.SUPER_DINO_MODE.get().isActive(player));
        tick(40);
        player.m_6469_(DamageSource.m_19344_(attacker), 10.0F);
        // 10 damage leaves 11.5 of 20 health, so 8.5 was taken: a cut of 1.5 with this setup.
        assertEquals(11.5F, player.m_21223_(), 0.001F);
        // A second press turns the mode off and starts its 100-tick cooldown.
        press(player, PowerRangerAbilities.SUPER_DINO_MODE);
        assertFalse(PowerRangerAbilities.SUPER_DINO_MODE.get().isActive(player));
        assertEquals(100, PowerRangerAbilities.SUPER_DINO_MODE.get().getCooldown(player));

        // With the helmet off, the mode does not start.
        LegendsAbilities.addAbility(attacker, LegendsAbilities.TOGGLE_HELMET.get(), 2);
        // Key 2 runs TOGGLE_HELMET first, so SUPER_DINO_MODE is pressed with the helmet off.
        PlayerHelper.pressAbilityKey(attacker, 2);
        press(attacker, PowerRangerAbilities.SUPER_DINO_MODE);
        assertFalse(PowerRangerAbilities.SUPER_DINO_MODE.get().isActive(attacker));
    }

    @Test
    void weaponGrantsGiveEachRangersWeaponsOnceOrAskForRoom() {
        // LinkedHashMap keeps insertion order, so grants run and fail in the listed order.
        Map<RegistryObject<LegendsAssignableAbility>, List<RegistryObject<Item>>> grants = new LinkedHashMap<>();
        grants.put(PowerRangerAbilities.RED_MM_WEAPONS, List.of(PowerRangerItems.POWER_SWORD_MM, PowerRangerItems.BLADE_BLASTER_MM));
        grants.put(PowerRangerAbilities.BLACK_MM_WEAPONS, List.of(PowerRangerItems.POWER_AXE_MM, PowerRangerItems.BLADE_BLASTER_MM));
        grants.put(PowerRangerAbilities.BLUE_MM_WEAPONS, List.of(PowerRangerItems.POWER_LANCE_MM, PowerRangerItems.BLADE_BLASTER_MM));
        grants.put(PowerRangerAbilities.GREEN_MM_WEAPONS, List.of(PowerRangerItems.DRAGON_DAGGER_MM));
        grants.put(PowerRangerAbilities.WHITE_MM_WEAPONS, List.of(PowerRangerItems.SABA_SWORD));
        grants.put(PowerRangerAbilities.WHITE_DT_WEAPONS, List.of(PowerRangerItems.DRAGO_SWORD));
        grants.forEach((ability, weapons) -> {
            ServerPlayer ranger = at("Ranger", 0.5, 0.5);
            assertTrue(press(ranger, ability));
            // Pressing twice must still leave exactly one of each weapon, so a second grant does
            // not add copies.
            assertTrue(press(ranger, ability));
            for (RegistryObject<Item> weapon : weapons) assertEquals(1, count(ranger, weapon), ability.getId() + " " + weapon.getId());

            ServerPlayer snug = at("Snug", 0.5, 0.5);
            // Fills list slots from weapons.size() - 1 up to 35 with coins. Red grants two
            // weapons, so the loop starts at 1 and leaves only slot 0 free; the dagger grant
            // starts at 0 and fills all 36.
            for (int i = weapons.size() - 1; i < 36; i++) snug.m_150109_().f_35974_.set(i, new ItemStack(PowerRangerItems.POWER_COIN.get()));
            // With its first weapon already in the off hand, the grant must neither complain about
            // space nor put a copy into the inventory list.
            snug.m_21008_(InteractionHand.OFF_HAND, new ItemStack(weapons.get(0).get()));
            press(snug, ability);
            assertFalse(told(snug, "Need more inventory space."), ability.getId().toString());
            assertEquals(0, count(snug, weapons.get(0)), ability.getId().toString());

            ServerPlayer full = at("Full", 0.5, 0.5);
            // Every one of the 36 list slots is filled, so the grant is refused with the space
            // message and gives nothing.
            for (int i = 0; i < 36; i++) full.m_150109_().f_35974_.set(i, new ItemStack(PowerRangerItems.POWER_COIN.get()));
            press(full, ability);
            assertTrue(told(full, "Need more inventory space."), ability.getId().toString());
            for (RegistryObject<Item> weapon : weapons) assertEquals(0, count(full, weapon));
        });
    }

    @Test
    void helmetAndDisguiseToggleButNotWhileCoolingDown() {
        LegendsAssignableAbility helmet = PowerRangerAbilities.HELMET.get();
        press(player, PowerRangerAbilities.HELMET);
        assertTrue(helmet.isActive(player));
        assertEquals(100, helmet.getCooldown(player));
        press(player, PowerRangerAbilities.HELMET);
        // A press during the 100-tick cooldown does not toggle, so the helmet stays on until the
        // cooldown has passed.
        assertTrue(helmet.isActive(player));
        tick(100);
        press(player, PowerRangerAbilities.HELMET);
        assertFalse(helmet.isActive(player));

        LegendsAssignableAbility disguise = PowerRangerAbilities.DISGUISE_MORPHER.get();
        press(player, PowerRangerAbilities.DISGUISE_MORPHER);
        assertTrue(disguise.isActive(player));
        press(player, PowerRangerAbilities.DISGUISE_MORPHER);
        // The disguise toggles the same way, but with a 40-tick wait.
        assertTrue(disguise.isActive(player));
        tick(40);
        press(player, PowerRangerAbilities.DISGUISE_MORPHER);
        assertFalse(disguise.isActive(player));
        // Its sound plays when it goes on and again when it comes off.
        assertEquals(2, level.playedSounds.stream().filter(s -> s == PowerRangerSounds.MORPHER_DISGUISE).count());
    }

    @Test
    void rangerCamouflageHidesTheRangerUntilASwing() {
        press(player, PowerRangerAbilities.CAMOUFLAGE);
        assertTrue(player.m_21023_(MobEffects.f_19609_));
        // Camouflage adds the effect and turns m_20145_ on, and it lasts at least 10 ticks with no
        // swing.
        assertTrue(player.m_20145_());
        tick(10);
        assertTrue(PowerRangerAbilities.CAMOUFLAGE.get().isActive(player));
        // A swing with m_6674_ ends it on the next tick; the cooldown then set is above 280.
        player.m_6674_(InteractionHand.MAIN_HAND);
        tick(1);
        assertFalse(PowerRangerAbilities.CAMOUFLAGE.get().isActive(player));
        assertFalse(player.m_20145_());
        assertTrue(PowerRangerAbilities.CAMOUFLAGE.get().getCooldown(player) > 280);
    }

    @Test
    void teleportCarriesTheRangerAlongTheLookUntilAWall() {
        press(player, PowerRangerAbilities.TELEPORT);
        // Teleport costs 50 mana and lands at (0.5, 5.5, 33.5) from the origin, with the default
        // look.
        assertEquals(50.0F, data(player).getMana());
        assertEquals(0.5, player.m_20185_(), 1.0E-3);
        assertEquals(5.5, player.m_20186_(), 1.0E-6);
        assertEquals(33.5, player.m_20189_(), 1.0E-6);

        ServerPlayer walled = at("Walled", 5.5, 0.5);
        // Fills x 5, y 0 to 1, z 1 to 2 with Blocks.f_50069_ in front of the walled player, which
        // must stop by z 2 and not end up inside a block.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(5, 0, 1), new BlockPos(5, 1, 2))) level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        press(walled, PowerRangerAbilities.TELEPORT);
        assertTrue(walled.m_20189_() <= 2.0 + 1.0E-6, "at " + walled.m_20182_());
        assertFalse(level.m_8055_(walled.m_20183_()).m_60767_().m_76334_(), "at " + walled.m_20182_());
    }

    @Test
    void unrelentingWillRaisesAbilityDamageAndTogglesAfterItsCooldown() {
        LegendsAssignableAbility will = PowerRangerAbilities.UNRELENTING_WILL.get();
        // TYRANNOSAURUS_CHARGE goes to slot 2 so the damage reading is not displaced when press
        // puts UNRELENTING_WILL in slot 1.
        LegendsAbilities.addAbility(player, PowerRangerAbilities.TYRANNOSAURUS_CHARGE.get(), 2);
        press(player, PowerRangerAbilities.UNRELENTING_WILL);
        assertTrue(will.isActive(player));
        // Stamina drops to 95 on activation, and the charge's damage reads 1.0 while the will is
        // on.
        assertEquals(95.0F, data(player).getStamina());
        assertEquals(1.0F, PowerRangerAbilities.TYRANNOSAURUS_CHARGE.get().getDamage(player));
        press(player, PowerRangerAbilities.UNRELENTING_WILL);
        // A press during the cooldown leaves it on; only after 60 ticks does a press switch it
        // off.
        assertTrue(will.isActive(player));
        assertEquals(1.0F, PowerRangerAbilities.TYRANNOSAURUS_CHARGE.get().getDamage(player));
        tick(60);
        press(player, PowerRangerAbilities.UNRELENTING_WILL);
        assertFalse(will.isActive(player));
    }

    @Test
    void tyrannosaurusChargeRushesForwardThroughTargets() {
        ServerPlayer near = at("Near", 0.5, 4.5);
        ServerPlayer far = at("Far", 12.5, 0.5);
        hold(player, PowerRangerItems.POWER_SWORD_MM);
        assertTrue(press(player, PowerRangerAbilities.TYRANNOSAURUS_CHARGE));
        assertTrue(PlayerHelper.canUseAbility(player, null));
        tick(6);
        // After 6 ticks the player has moved past z 4, through Near at z 4.5, while Far at x 12.5
        // off the path keeps its 20 health.
        assertTrue(player.m_20189_() > 4.0, "at " + player.m_20182_());
        assertTrue(near.m_21224_());
        assertEquals(8, amplifier(near, MobEffects.f_19597_));
        assertEquals(20.0F, far.m_21223_());
        // The cooldown is 1210 at the press and counts down one per tick, so 6 ticks later it
        // reads 1204.
        assertEquals(1210 - 6, PowerRangerAbilities.TYRANNOSAURUS_CHARGE.get().getCooldown(player));

        ServerPlayer bare = at("Bare", -5.5, 0.5);
        press(bare, PowerRangerAbilities.TYRANNOSAURUS_CHARGE);
        assertTrue(told(bare, "Must have Power Sword equipped"));
        assertFalse(PowerRangerAbilities.TYRANNOSAURUS_CHARGE.get().isActive(bare));
    }

    @Test
    void mastodonQuakeHeavesTheGroundAndLaunchesTargets() {
        ServerPlayer near = at("Near", 0.5, 8.5);
        ServerPlayer far = at("Far", 0.5, 15.4);
        // The two ticks before the press come before any quake timing is measured.
        tick(2);
        hold(player, PowerRangerItems.POWER_AXE_MM);
        assertTrue(press(player, PowerRangerAbilities.MASTODON_QUAKE));
        tick(6);
        // After 6 ticks the ground at (3, -1, 3) has changed and falling block entities exist; the
        // launch lands one tick later.
        assertTrue(level.m_46859_(new BlockPos(3, -1, 3)));
        assertFalse(all(FallingBlockEntity.class).isEmpty());
        tick(1);
        assertTrue(near.m_21224_());
        // Near at z 8.5 is hit and gets amplifier 5, while Far at z 15.4 keeps full health.
        assertEquals(5, amplifier(near, MobEffects.f_19604_));
        assertEquals(20.0F, far.m_21223_());

        ServerPlayer bare = at("Bare", -5.5, 0.5);
        press(bare, PowerRangerAbilities.MASTODON_QUAKE);
        assertTrue(told(bare, "Must have weapon equipped"));
        ServerPlayer flying = at("Flying", 5.5, 0.5);
        hold(flying, PowerRangerItems.POWER_AXE_MM);
        // The axe is given before moving the player to height 10, so the refusal here is for being
        // off the ground and not for the weapon.
        flying.m_6034_(5.5, 10, 0.5);
        press(flying, PowerRangerAbilities.MASTODON_QUAKE);
        assertTrue(told(flying, "Must be on ground"));
        assertFalse(PowerRangerAbilities.MASTODON_QUAKE.get().isActive(flying));
    }

    @Test
    void dragonEnergySurgeShocksEverythingInRange() {
        ServerPlayer near = at("Near", 0.5, 3.5);
        ServerPlayer far = at("Far", 0.5, 12.5);
        // Needs no held weapon. After 2 ticks Near at z 3.5 drops to 3.0 health with two effects,
        // and Far at z 12.5 is untouched.
        assertTrue(press(player, PowerRangerAbilities.DRAGON_ENERGY_SURGE));
        tick(2);
        assertEquals(3.0F, near.m_21223_());
        assertEquals(2, amplifier(near, MobEffects.f_19597_));
        assertEquals(5, amplifier(near, MobEffects.f_19613_));
        assertEquals(20.0F, far.m_21223_());
        // The 1240-tick cooldown has counted down 2 ticks; by 40 ticks the LIGHTNING_END sound has
        // been recorded.
        assertEquals(1240 - 2, PowerRangerAbilities.DRAGON_ENERGY_SURGE.get().getCooldown(player));
        tick(38);
        assertTrue(level.playedSounds.contains(LegendsSounds.LIGHTNING_END));
    }

    @Test
    void triceratopsStormSpinsThenShocksAround() {
        ServerPlayer near = at("Near", 6.5, 0.5);
        hold(player, PowerRangerItems.POWER_LANCE_MM);
        assertTrue(press(player, PowerRangerAbilities.TRICERATOPS_STORM));
        // Near at x 6.5 is untouched through 20 ticks of spinning and is hit on the 21st.
        tick(20);
        assertEquals(20.0F, near.m_21223_());
        tick(1);
        assertTrue(near.m_21224_());
        assertEquals(10, amplifier(near, MobEffects.f_19597_));

        ServerPlayer bare = at("Bare", -5.5, 0.5);
        press(bare, PowerRangerAbilities.TRICERATOPS_STORM);
        assertTrue(told(bare, "Must have weapon equipped"));
        assertFalse(PowerRangerAbilities.TRICERATOPS_STORM.get().isActive(bare));
    }

    @Test
    void sabaWaveSendsThreeWavesThatSkipMarkedTargets() {
        ServerPlayer struck = at("Struck", 0.5, 5.5);
        ServerPlayer marked = at("Marked", 2.5, 5.5);
        // Marked carries SABA_WAVE_EFFECT before the attack, which makes the waves pass it by
        // while Struck takes the hit.
        LegendsAbilities.addEffect(marked, PowerRangerAbilities.SABA_WAVE_EFFECT.get(), 100, 1);
        hold(player, PowerRangerItems.SABA_SWORD);
        assertTrue(press(player, PowerRangerAbilities.SABA_WAVE));
        tick(6);
        List<SabaWaveEntity> waves = all(SabaWaveEntity.class);
        assertEquals(3, waves.size());
        // The three waves are spawned at yaws 0, -15 and 15, in that order.
        assertEquals(List.of(0.0F, -15.0F, 15.0F), waves.stream().map(Entity::m_146908_).toList());
        tick(4);
        assertTrue(struck.m_21224_());
        assertEquals(80, amplifier(struck, PowerRangerAbilities.FLASH_EFFECT.get()));
        // Struck gets FLASH_EFFECT at 80 and is marked with SABA_WAVE_EFFECT at 1.
        assertEquals(1, amplifier(struck, PowerRangerAbilities.SABA_WAVE_EFFECT.get()));
        assertEquals(20.0F, marked.m_21223_());

        ServerPlayer bare = at("Bare", -5.5, 0.5);
        press(bare, PowerRangerAbilities.SABA_WAVE);
        assertFalse(PowerRangerAbilities.SABA_WAVE.get().isActive(bare));
    }

    @Test
    void dragoXStrikeCutsWhatIsCloseAndLeavesAnX() {
        ServerPlayer near = at("Near", 0.5, 2.5);
        hold(player, PowerRangerItems.DRAGO_SWORD);
        assertTrue(press(player, PowerRangerAbilities.DRAGO_X_STRIKE));
        tick(1);
        // On the first tick Near, 2.5 away, loses 10 health and is GROUNDED at 5; the X-shaped
        // slash projectile appears by 13 ticks.
        assertEquals(10.0F, near.m_21223_());
        assertEquals(5, amplifier(near, LegendsAbilities.GROUNDED.get()));
        tick(12);
        assertEquals(1, all(DragoXSlashProjectile.class).size());

        ServerPlayer bare = at("Bare", -5.5, 0.5);
        press(bare, PowerRangerAbilities.DRAGO_X_STRIKE);
        assertTrue(told(bare, "Must have weapon equipped"));
        assertFalse(PowerRangerAbilities.DRAGO_X_STRIKE.get().isActive(bare));
    }

    @Test
    void combatPassiveStunsAndDisorientsBareHandedPunches() {
        ServerPlayer target = at("Target", 0.5, 1.5);
        LegendsAbilities.addPassive(player, PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1);
        // Punches until the target holds both FLASH_EFFECT and DAZED_EFFECT, capped at 2000
        // punches so a passive that never fires ends in a failed assertion instead of an endless
        // loop.
        for (int i = 0; i < 2000 && !(target.m_21023_(PowerRangerAbilities.FLASH_EFFECT.get()) && target.m_21023_(PowerRangerAbilities.DAZED_EFFECT.get())); i++) {
            player.m_5706_(target);
        }
        assertEquals(80, amplifier(target, PowerRangerAbilities.FLASH_EFFECT.get()));
        assertEquals(5, amplifier(target, MobEffects.f_19597_));
        assertEquals(80, amplifier(target, PowerRangerAbilities.DAZED_EFFECT.get()));
        IPowerRangersPlayer cap = player.getCapability(PowerRangersPlayerProvider.CAPABILITY).orElseThrow(IllegalStateException::new);
        // The capability records both cooldowns at their full values, 400 for the stun and 300 for
        // the disorient.
        assertEquals(400, cap.getStunAttackCooldown());
        assertEquals(300, cap.getDisorientCooldown());
        assertTrue(told(player, "Stunned Target"));

        // With something in hand no punch stuns.
        ServerPlayer armed = at("Armed", 5.5, 0.5);
        ServerPlayer other = at("Other", 5.5, 1.5);
        LegendsAbilities.addPassive(armed, PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1);
        hold(armed, PowerRangerItems.POWER_COIN);
        // Holding a coin counts as something in hand, so 300 punches give neither effect.
        for (int i = 0; i < 300; i++) armed.m_5706_(other);
        assertFalse(other.m_21023_(PowerRangerAbilities.FLASH_EFFECT.get()) || other.m_21023_(PowerRangerAbilities.DAZED_EFFECT.get()));
    }

    @Test
    void combatPassiveParryCountersTheNextBlowAndDisarmTakesTheWeapon() {
        ServerPlayer enemy = at("Enemy", 0.5, 2.0);
        LegendsAbilities.addPassive(player, PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1);
        // The first m_36157_ call on the enemy gives the player PARRY_EFFECT.
        player.m_36157_(enemy, InteractionHand.MAIN_HAND);
        assertTrue(player.m_21023_(PowerRangerAbilities.PARRY_EFFECT.get()));
        enemy.m_5706_(player);
        assertEquals(20.0F, player.m_21223_());
        // The parried blow leaves the player at 20 health, hits the enemy back with STAGGERED 1,
        // and uses up the parry.
        assertTrue(enemy.m_21224_());
        assertEquals(1, amplifier(enemy, LegendsAbilities.STAGGERED.get()));
        assertFalse(player.m_21023_(PowerRangerAbilities.PARRY_EFFECT.get()));

        ServerPlayer armed = at("Armed", 0.5, -2.0);
        ServerPlayer armed2 = at("Armed2", -1.5, 0.5);
        hold(armed, PowerRangerItems.POWER_SWORD_MM);
        hold(armed2, PowerRangerItems.POWER_AXE_MM);
        // While crouching, the same call takes Armed's sword into the player's inventory. The next
        // attempt on Armed2 is refused with the cooldown message, and Armed2 keeps its axe.
        player.m_20260_(true);
        player.m_36157_(armed, InteractionHand.MAIN_HAND);
        assertTrue(armed.m_21205_().m_41619_());
        assertEquals(1, count(player, PowerRangerItems.POWER_SWORD_MM));
        player.m_36157_(armed2, InteractionHand.MAIN_HAND);
        assertFalse(armed2.m_21205_().m_41619_());
        assertTrue(told(player, "Disarm Cooldown"));
    }

    @Test
    void swordCounterTurnsTheBlowAndStrikesBackLater() {
        ServerPlayer attacker = at("Attacker", 0.5, 2.0);
        ServerPlayer bystander = at("Bystander", 3.5, 0.5);
        // SWORD_COUNTER is given for 40 ticks at level 1.
        LegendsAbilities.addEffect(player, PowerRangerAbilities.SWORD_COUNTER.get(), 40, 1);
        attacker.m_5706_(player);
        assertEquals(20.0F, player.m_21223_());
        // The blow is turned: the player keeps 20 health, while the attacker and the bystander 3
        // blocks away both drop to 5. The attacker's vertical motion becomes 0.6.
        assertEquals(5.0F, attacker.m_21223_());
        assertEquals(5.0F, bystander.m_21223_());
        assertEquals(0.6, attacker.m_20184_().f_82480_, 1.0E-6);
        tick(22);
        // The delayed second strike lands within 22 ticks, and the counter effect has ended by
        // then.
        assertTrue(attacker.m_21224_());
        assertFalse(player.m_21023_(PowerRangerAbilities.SWORD_COUNTER.get()));
    }

    @Test
    void daggerCounterStrikesAroundOnlyWithTheDaggerInHand() {
        ServerPlayer attacker = at("Attacker", 0.5, 2.0);
        LegendsAbilities.addEffect(player, PowerRangerAbilities.DAGGER_COUNTER.get(), 40, 1);
        hold(player, PowerRangerItems.DRAGON_DAGGER_MM);
        attacker.m_5706_(player);
        assertEquals(20.0F, player.m_21223_());
        assertEquals(5.0F, attacker.m_21223_());
        // With the dagger in hand the counter drops the attacker to 5 and grounds it at amplifier
        // 10.
        assertEquals(10, amplifier(attacker, LegendsAbilities.GROUNDED.get()));

        ServerPlayer bare = at("Bare", 5.5, 0.5);
        ServerPlayer attacker2 = at("Attacker2", 5.5, 2.0);
        LegendsAbilities.addEffect(bare, PowerRangerAbilities.DAGGER_COUNTER.get(), 40, 1);
        attacker2.m_5706_(bare);
        // Without the dagger the same counter does nothing, and the attacker keeps 20 health.
        assertEquals(20.0F, attacker2.m_21223_());
    }

    @Test
    void nerfedRaisesDamageOnlyWhileThatPlayerIsNear() {
        ServerPlayer nerfed = at("Nerfed", 3.5, 0.5);
        ServerPlayer unknown = at("Unknown", 0.5, 3.5);
        // Each UUID is set by taking a CompoundTag from m_20240_, replacing its "UUID" entry and
        // passing the tag to m_20258_.
        CompoundTag tag = nerfed.m_20240_(new CompoundTag());
        tag.m_128362_("UUID", UUID.fromString("00000000-0000-4000-8000-000000000002"));
        nerfed.m_20258_(tag);
        tag = unknown.m_20240_(new CompoundTag());
        tag.m_128362_("UUID", UUID.fromString("00000000-0000-4000-8000-000000000001"));
        unknown.m_20258_(tag);
        LegendsAbilities.addEffect(nerfed, PowerRangerAbilities.NERFED.get(), 100, 1);
        nerfed.m_6469_(DamageSource.m_19344_(player), 4.0F);
        // With Unknown nearby, the 4-damage hit costs 6 health (20 to 14).
        assertEquals(14.0F, nerfed.m_21223_());

        unknown.m_6034_(300, 0, 0);
        ServerPlayer other = at("Other", 0, 0);
        tag = other.m_20240_(new CompoundTag());
        tag.m_128362_("UUID", UUID.fromString("00000000-0000-4000-8000-000000000003"));
        other.m_20258_(tag);
        LegendsAbilities.addEffect(other, PowerRangerAbilities.NERFED.get(), 100, 1);
        other.m_6469_(DamageSource.m_19344_(player), 4.0F);
        // With Unknown moved 300 blocks away, a NERFED player loses exactly the 4 damage dealt (20
        // to 16).
        assertEquals(16.0F, other.m_21223_());
    }

    @Test
    void morphedRefillsTheSuitSlotsAndClearsThemWhenItEnds() {
        LegendsSuit red = RegisterPowerRangerSuits.RED_RANGER_MM;
        for (EquipmentSlot slot : LegendsSuit.ARMOR_SLOTS) player.m_8061_(slot, new ItemStack(red.getItem(slot)));
        tick(1);
        // Wearing the suit alone leaves slot 6 empty.
        assertNull(data(player).getAbility(6));
        LegendsAbilities.addEffect(player, PowerRangerAbilities.MORPHED.get(), 199980, 1);
        // Adding MORPHED directly, with no morph ability pressed, refills slot 6 at once.
        assertSame(PowerRangerAbilities.TYRANNOSAURUS_CHARGE.get(), data(player).getAbility(6));
        player.m_21195_(PowerRangerAbilities.MORPHED.get());
        // Removing the effect empties slot 6 and puts MORPH back in slot 9.
        assertNull(data(player).getAbility(6));
        assertSame(PowerRangerAbilities.MORPH.get(), data(player).getAbility(9));
    }

    @Test
    void markerEffectsLastTheirTimeAndInvincibleTurnsBlowsAway() {
        ServerPlayer attacker = at("Attacker", 0.5, 2.0);
        List<RegistryObject<? extends MobEffect>> markers = List.of(PowerRangerAbilities.FLASH_EFFECT, PowerRangerAbilities.DAZED_EFFECT,
                PowerRangerAbilities.RANGER_INVINCIBLE_EFFECT, PowerRangerAbilities.SABA_WAVE_EFFECT);
        // Each marker is added for 20 ticks; RANGER_INVINCIBLE_EFFECT among them turns the first
        // blow away.
        for (RegistryObject<? extends MobEffect> marker : markers) LegendsAbilities.addEffect(player, marker.get(), 20, 1);
        attacker.m_5706_(player);
        assertEquals(20.0F, player.m_21223_());
        tick(21);
        // After 21 ticks no marker remains, and the next blow costs 1 health.
        assertTrue(markers.stream().noneMatch(m -> player.m_21023_(m.get())));
        attacker.m_5706_(player);
        assertEquals(19.0F, player.m_21223_());
    }
}
