/*
 * Drives mana-costing assignable abilities end to end. Each case builds a fresh level with a
 * caster holding an optional item and one ability in slot 0, presses the key through PlayerHelper,
 * and ticks the level. It then checks mana, cooldown, spawned entities, damage and effects on
 * target players placed around the caster. The level field is shared: caster replaces it, and
 * target, tick and spawned all use the level from the latest caster call, so caster must come
 * first in each case. Mana starts at 100, so each cost reads as 100 minus what is left.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.utils.PlayerHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.ExampleHost;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.data.living.PowerRangersLivingEntityProvider;
import org.galnetor.powerrangers.entity.projectiles.EnergySkewerEntity;
import org.galnetor.powerrangers.entity.projectiles.EnergySplitEntity;
import org.galnetor.powerrangers.entity.projectiles.GreenOrbEntity;
import org.galnetor.powerrangers.entity.projectiles.GreenReflectEntity;
import org.galnetor.powerrangers.entity.projectiles.LacerateEntity;
import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ManaAbilitiesTest {
    /**
     * Set by caster and read by target, tick and spawned; it is only valid after a caster call.
     */
    private ServerLevel level;

    @BeforeAll
    static void boot() {
        ExampleHost.boot();
    }

    /** A player facing +z holding the item (null: empty hand), with the ability in slot 0. */
    private ServerPlayer caster(RegistryObject<LegendsAssignableAbility> ability, Supplier<Item> item) {
        // A new level for every call, so entities from an earlier case never show up in spawned.
        level = ExampleHost.newLevel();
        ServerPlayer player = ExampleHost.join(level, "Caster");
        if (item != null) player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        LegendsAbilities.addAbility(player, ability.get(), 0);
        return player;
    }

    /** A second player at (x, 0, z) with 100 health. */
    private ServerPlayer target(double x, double z) {
        ServerPlayer target = ExampleHost.join(level, "Target");
        target.m_6034_(x + 0.5, 0, z + 0.5);
        // The attribute is raised before health is set, so the target starts at 100 and damage
        // reads as 100 minus health.
        target.m_21051_(Attributes.f_22276_).m_22100_(100);
        target.m_21153_(100);
        return target;
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    private <T extends Entity> List<T> spawned(Class<T> type) {
        // Scans every entity in the current level and keeps those of the given class, so the
        // counts include anything spawned since caster made the level.
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static float mana(ServerPlayer player) {
        return LegendsPlayerProvider.get(player).getMana();
    }

    @Test
    void chargedTogglesAddTenAttackWhileOnAndDropItWhenOff() {
        var weapons = List.of(PowerRangerItems.POWER_SWORD_MM, PowerRangerItems.POWER_AXE_MM, PowerRangerItems.POWER_LANCE_MM);
        var toggles = List.of(PowerRangerAbilities.CHARGED_SWORD, PowerRangerAbilities.CHARGED_AXE, PowerRangerAbilities.CHARGED_LANCE);
        for (int i = 0; i < 3; i++) {
            LegendsAssignableAbility toggle = toggles.get(i).get();
            ServerPlayer player = caster(toggles.get(i), null);
            // The attribute value before any toggle, the base that the bonus is measured against.
            double base = player.m_21133_(Attributes.f_22281_);
            PlayerHelper.pressAbilityKey(player, 0);
            tick(1);
            assertFalse(toggle.isActive(player), toggle + " ran without its weapon");
            // A refused toggle charges no mana.
            assertEquals(100, mana(player));
            // The refusal is said on the client's copy of the player, which runs the key first.
            assertTrue(player.receivedMessages().isEmpty());
            assertEquals("Must have Power " + List.of("Sword", "Axe", "Lance").get(i) + " equipped to perform task.",
                    Minecraft.m_91087_().f_91074_.receivedMessages().get(0).getString());

            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(weapons.get(i).get()));
            PlayerHelper.pressAbilityKey(player, 0);
            tick(1);
            // Holding the weapon, which the copy takes first, the client's toggle runs too.
            assertEquals(1, Minecraft.m_91087_().f_91074_.receivedMessages().size());
            assertTrue(toggle.isActive(Minecraft.m_91087_().f_91074_));
            // Holding the weapon, the toggle adds 10 to the attribute and costs 10 mana, leaving
            // 100 - 10 = 90.
            assertEquals(base + 10, player.m_21133_(Attributes.f_22281_), toggle.toString());
            assertEquals(90, mana(player));
            // Switched off by the key: the bonus goes and the cooldown starts.
            PlayerHelper.pressAbilityKey(player, 0);
            assertEquals(base, player.m_21133_(Attributes.f_22281_));
            // Switching off takes effect on the key press itself, with no tick needed, and sets a
            // cooldown of 20.
            assertEquals(20, toggle.getCooldown(player));
            // On again, then the weapon leaves the hand: the toggle ends itself.
            tick(20);
            PlayerHelper.pressAbilityKey(player, 0);
            tick(1);
            assertTrue(toggle.isActive(player));
            // Clearing the main hand ends the toggle within one tick and takes the bonus away.
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            tick(1);
            assertFalse(toggle.isActive(player));
            assertEquals(base, player.m_21133_(Attributes.f_22281_));
        }
        // A toggle left on ends with its window, and its bonus with it.
        ServerPlayer player = caster(PowerRangerAbilities.CHARGED_SWORD, PowerRangerItems.POWER_SWORD_MM::get);
        double base = player.m_21133_(Attributes.f_22281_);
        PlayerHelper.pressAbilityKey(player, 0);
        // The window lasts Short.MAX_VALUE ticks: after 32766 ticks the bonus is still there, and
        // one tick later both the toggle and the bonus are gone.
        tick(Short.MAX_VALUE - 1);
        assertEquals(base + 10, player.m_21133_(Attributes.f_22281_));
        tick(1);
        assertFalse(PowerRangerAbilities.CHARGED_SWORD.get().isActive(player));
        assertEquals(base, player.m_21133_(Attributes.f_22281_));
        // The split lances count only in both hands.
        player = caster(PowerRangerAbilities.CHARGED_LANCE, PowerRangerItems.POWER_LANCE_SPLIT_MM::get);
        PlayerHelper.pressAbilityKey(player, 0);
        // One split lance in the main hand is refused; with a second in the off hand the toggle
        // starts on the same key press, before any tick.
        assertFalse(PowerRangerAbilities.CHARGED_LANCE.get().isActive(player));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(PowerRangerItems.POWER_LANCE_SPLIT_MM.get()));
        PlayerHelper.pressAbilityKey(player, 0);
        assertTrue(PowerRangerAbilities.CHARGED_LANCE.get().isActive(player));
    }

    @Test
    void bladeAbilitiesFireTheirSlashAtTickFiveWithTheirWeaponOnly() {
        // One row per blade ability: its weapon, the slash entity class it spawns, its mana cost
        // and its cooldown.
        record Case(RegistryObject<LegendsAssignableAbility> ability, RegistryObject<Item> weapon, Class<? extends AbstractArrow> slash, int cost, int cooldown) {}
        for (Case c : List.of(new Case(PowerRangerAbilities.LACERATE, PowerRangerItems.POWER_SWORD_MM, LacerateEntity.class, 40, 220),
                new Case(PowerRangerAbilities.ENERGY_SKEWER, PowerRangerItems.POWER_LANCE_MM, EnergySkewerEntity.class, 40, 140),
                new Case(PowerRangerAbilities.ENERGY_SPLIT, PowerRangerItems.POWER_AXE_MM, EnergySplitEntity.class, 30, 120))) {
            // Holding the dragon dagger counts as the wrong weapon: after 10 ticks there is no
            // slash, no mana is taken, and the message is sent.
            ServerPlayer refused = caster(c.ability(), PowerRangerItems.DRAGON_DAGGER_MM::get);
            PlayerHelper.pressAbilityKey(refused, 0);
            tick(10);
            assertTrue(spawned(c.slash()).isEmpty());
            assertEquals(100, mana(refused));
            assertEquals("Must have weapon equipped to perform task.", refused.receivedMessages().get(0).getString());

            ServerPlayer player = caster(c.ability(), c.weapon()::get);
            PlayerHelper.pressAbilityKey(player, 0);
            // Mana and cooldown are both set on the key press. Lacerate, for example, leaves 100 -
            // 40 = 60 mana and a cooldown of 220.
            assertEquals(100 - c.cost(), mana(player));
            assertEquals(c.cooldown(), c.ability().get().getCooldown(player));
            // No slash exists after five ticks, and exactly one exists after the sixth.
            tick(5);
            assertTrue(spawned(c.slash()).isEmpty());
            tick(1);
            List<? extends AbstractArrow> slashes = spawned(c.slash());
            assertEquals(1, slashes.size(), c.ability().getId().toString());
            // The slash's m_36789_ is 30 for Energy Split and 25 for the other two, and its
            // m_37282_ is the caster.
            assertEquals(c.ability() == PowerRangerAbilities.ENERGY_SPLIT ? 30 : 25, slashes.get(0).m_36789_());
            assertEquals(player, slashes.get(0).m_37282_());
        }
    }

    @Test
    void bladesHitHarderWhileTheirWeaponIsCharged() {
        ServerPlayer player = caster(PowerRangerAbilities.LACERATE, PowerRangerItems.POWER_SWORD_MM::get);
        LegendsAbilities.addAbility(player, PowerRangerAbilities.CHARGED_SWORD.get(), 1);
        // The charged sword, on key 1, is switched on before Lacerate fires, which raises the
        // slash's m_36789_ from 25 to 30.
        PlayerHelper.pressAbilityKey(player, 1);
        PlayerHelper.pressAbilityKey(player, 0);
        tick(6);
        assertEquals(30, spawned(LacerateEntity.class).get(0).m_36789_());
    }

    @Test
    void dragonFireRingsSixOrbsThenShootsTheBigOne() {
        // A sword is not accepted for Dragon Fire: after 20 ticks neither kind of orb has spawned.
        ServerPlayer refused = caster(PowerRangerAbilities.DRAGON_FIRE, PowerRangerItems.POWER_SWORD_MM::get);
        PlayerHelper.pressAbilityKey(refused, 0);
        tick(20);
        assertTrue(spawned(SmallGreenOrbEntity.class).isEmpty() && spawned(GreenOrbEntity.class).isEmpty());

        ServerPlayer player = caster(PowerRangerAbilities.DRAGON_FIRE, PowerRangerItems.DRAGON_DAGGER_MM::get);
        PlayerHelper.pressAbilityKey(player, 0);
        // Casting costs 40, leaving 60.
        assertEquals(60, mana(player));
        tick(6);
        // Six small orbs exist after six ticks, and the big orb is only there after sixteen.
        assertEquals(6, spawned(SmallGreenOrbEntity.class).size());
        assertTrue(spawned(GreenOrbEntity.class).isEmpty());
        tick(10);
        List<GreenOrbEntity> shot = spawned(GreenOrbEntity.class);
        assertEquals(1, shot.size());
        assertEquals(25, shot.get(0).m_36789_());
        assertTrue(shot.get(0).m_20184_().f_82481_ > 3, "shot along the look");
    }

    @Test
    void electricalBurstsShockAndSlowEveryoneWithinTen() {
        ServerPlayer player = caster(PowerRangerAbilities.GREEN_ELECTRICAL_BURST, null);
        // near is 6 blocks from the caster and far is 14, one on each side of the radius of 10.
        ServerPlayer near = target(6, 0), far = target(0, 14);
        PlayerHelper.pressAbilityKey(player, 0);
        // The burst costs 35 and sets a cooldown of 120 on the key press.
        assertEquals(65, mana(player));
        assertEquals(120, PowerRangerAbilities.GREEN_ELECTRICAL_BURST.get().getCooldown(player));
        tick(5);
        // No damage after five ticks; by twenty ticks near has taken 15 with slowness at amplifier
        // 5.
        assertEquals(100, near.m_21223_());
        tick(15);
        // Once per cast, whatever the window's length.
        assertEquals(85, near.m_21223_());
        assertEquals(5, near.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(100, far.m_21223_());
        assertFalse(PowerRangerAbilities.GREEN_ELECTRICAL_BURST.get().isActive(player));
        // pressAbilityKey returns false while the ability is cooling down.
        assertFalse(PlayerHelper.pressAbilityKey(player, 0), "cooling down");

        player = caster(PowerRangerAbilities.WHITE_ELECTRICAL_BURST, null);
        // White's targets are placed at 6 and 12 blocks; its cooldown is 180, and near ends at 70
        // with slowness at amplifier 6.
        near = target(0, -6);
        far = target(12, 0);
        PlayerHelper.pressAbilityKey(player, 0);
        assertEquals(180, PowerRangerAbilities.WHITE_ELECTRICAL_BURST.get().getCooldown(player));
        tick(6);
        assertEquals(100, near.m_21223_());
        tick(14);
        // Hit again each time the hurt window lets it through.
        assertEquals(70, near.m_21223_());
        assertEquals(6, near.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(100, far.m_21223_());
    }

    @Test
    void aimedBeamsHitWhatTheCasterLooksAt() {
        // Green Electrical Blast: grows ten blocks a tick after tick 5, hits and slows on the line of sight.
        ServerPlayer player = caster(PowerRangerAbilities.GREEN_ELECTRICAL_BLAST, null);
        // ahead is 8 blocks along +z, where the caster faces; aside is 8 blocks along x, off the
        // line of sight.
        ServerPlayer ahead = target(0, 8), aside = target(8, 0);
        PlayerHelper.pressAbilityKey(player, 0);
        // The blast costs 15, and each of the two hits also takes 15, so 100 - 2 × 15 = 70.
        assertEquals(85, mana(player));
        tick(20);
        // Hit at tick 6 and again at 16, once the hurt window lets it through.
        assertEquals(70, ahead.m_21223_());
        assertEquals(5, ahead.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(100, aside.m_21223_());
        assertEquals(100, PowerRangerAbilities.GREEN_ELECTRICAL_BLAST.get().getCooldown(player));

        // Thunder Blast: 20 a hit, plus a sweep along the look at tick 10.
        player = caster(PowerRangerAbilities.THUNDER_BLAST, null);
        ahead = target(0, 8);
        aside = target(8, 0);
        PlayerHelper.pressAbilityKey(player, 0);
        tick(20);
        // Two hits of 20 take ahead from 100 to 60; aside, off the line, is untouched.
        assertEquals(60, ahead.m_21223_());
        assertEquals(5, ahead.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(100, aside.m_21223_());

        // Tiger Beam: needs the Saba in hand; lasers for 10 a hit from tick 6 to 14.
        player = caster(PowerRangerAbilities.TIGER_BEAM, null);
        ahead = target(0, 8);
        PlayerHelper.pressAbilityKey(player, 0);
        tick(20);
        // With an empty hand the beam does not run: no damage and no mana taken.
        assertEquals(100, ahead.m_21223_());
        assertEquals(100, mana(player));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.SABA_SWORD.get()));
        aside = target(8, 0);
        PlayerHelper.pressAbilityKey(player, 0);
        // With the Saba in hand the beam costs 40; ahead ends at 90 with no slowness, and aside,
        // placed after the first try, is untouched.
        assertEquals(60, mana(player));
        tick(20);
        assertEquals(90, ahead.m_21223_());
        assertEquals(null, ahead.m_21124_(MobEffects.f_19597_));
        assertEquals(100, aside.m_21223_());
    }

    @Test
    void punchesDashForwardAndHitOnlyWithAnEmptyHand() {
        ServerPlayer refused = caster(PowerRangerAbilities.POWER_PUNCH, PowerRangerItems.POWER_SWORD_MM::get);
        PlayerHelper.pressAbilityKey(refused, 0);
        assertFalse(PowerRangerAbilities.POWER_PUNCH.get().isActive(refused));
        assertEquals("Must have empty hand to perform task.", refused.receivedMessages().get(0).getString());

        ServerPlayer player = caster(PowerRangerAbilities.POWER_PUNCH, null);
        ServerPlayer near = target(0, 3), far = target(6, 0);
        PlayerHelper.pressAbilityKey(player, 0);
        // The punch costs 20 and moves the caster past z = 2 within 20 ticks.
        assertEquals(80, mana(player));
        tick(20);
        assertTrue(player.m_20189_() > 2, "dashed forward to " + player.m_20189_());
        // The modulo check accepts one or more hits of 30, without fixing how many land.
        assertTrue(near.m_21223_() < 100 && (100 - near.m_21223_()) % 30 == 0, "punched for 30 a hit: " + near.m_21223_());
        assertEquals(4, near.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(100, far.m_21223_());
        // near gets slowness at amplifier 4, far at 6 blocks is untouched, and the cooldown is
        // 140.
        assertEquals(140, PowerRangerAbilities.POWER_PUNCH.get().getCooldown(player));
    }

    @Test
    void tigerPunchArmsTheLightExplosiveCountdownOnWhatItHits() {
        ServerPlayer refused = caster(PowerRangerAbilities.TIGER_PUNCH, PowerRangerItems.SABA_SWORD::get);
        PlayerHelper.pressAbilityKey(refused, 0);
        assertEquals(100, mana(refused));
        assertEquals("Must have empty hand to perform task.", refused.receivedMessages().get(0).getString());

        ServerPlayer player = caster(PowerRangerAbilities.TIGER_PUNCH, null);
        ServerPlayer near = target(0, 3), far = target(6, 0);
        PlayerHelper.pressAbilityKey(player, 0);
        // Tiger Punch costs 30 and is refused with a Saba in hand, which leaves the refused
        // caster's mana at 100.
        assertEquals(70, mana(player));
        tick(13);
        assertTrue(player.m_20189_() > 2, "dashed forward to " + player.m_20189_());
        assertTrue(near.m_21223_() < 100 && (100 - near.m_21223_()) % 20 == 0, "punched for 20 a hit: " + near.m_21223_());
        int countdown = near.getCapability(PowerRangersLivingEntityProvider.CAPABILITY).orElseThrow(IllegalStateException::new).getAttachedExplosiveTicks();
        // The countdown is set by the hit within these 13 ticks and counts down one per tick from
        // then on, so it lies above 60 and at most 80. far, never hit, stays at 0.
        assertTrue(countdown > 60 && countdown <= 80, "countdown " + countdown);
        assertEquals(0, far.getCapability(PowerRangersLivingEntityProvider.CAPABILITY).orElseThrow(IllegalStateException::new).getAttachedExplosiveTicks());
    }

    @Test
    void dragonShieldsCutHitsToSeventyPercentAndStopProjectilesWhileUp() {
        // One row per shield: how long it stays up, its mana cost and its cooldown.
        record Case(RegistryObject<LegendsAssignableAbility> ability, int duration, int cost, int cooldown) {}
        for (Case c : List.of(new Case(PowerRangerAbilities.DRAGON_SHIELD, 200, 40, 500), new Case(PowerRangerAbilities.DRAGON_SHIELD_CLASS, 40, 0, 100))) {
            ServerPlayer player = caster(c.ability(), null);
            ServerPlayer attacker = target(0, 2);
            PlayerHelper.pressAbilityKey(player, 0);
            assertEquals(100 - c.cost(), mana(player));
            assertEquals(c.cooldown(), c.ability().get().getCooldown(player));
            assertTrue(player.m_6469_(DamageSource.m_19344_(attacker), 10));
            // A hit of 10 leaves 13 while the shield is up and 3 once it is gone. That is 7
            // against 10, seventy percent, from a start of 20.
            assertEquals(13, player.m_21223_(), 1.0E-4);
            tick(20);
            // While up, the shield stops the laser hit entirely: m_6469_ returns false and health
            // stays at 13.
            assertFalse(player.m_6469_(LegendsDamageSource.causeLaserDamage(player, attacker, 40, true, false), 10));
            assertEquals(13, player.m_21223_(), 1.0E-4);
            if (c.ability() == PowerRangerAbilities.DRAGON_SHIELD) {
                // Pressed again while up: its cooldown check keeps the window and the mana as they are.
                float before = mana(player);
                PlayerHelper.pressAbilityKey(player, 0);
                assertEquals(before, mana(player));
                // Twenty ticks into its window, the running shield still reports tick 20 after the
                // second press.
                assertEquals(20, c.ability().get().getCurrentTick(player));
            }
            // Runs out the rest of the window; Dragon Shield, for example, lasts 200 ticks, so 180
            // more.
            tick(c.duration() - 20);
            assertFalse(c.ability().get().isActive(player));
            player.m_6469_(DamageSource.m_19344_(attacker), 10);
            assertEquals(3, player.m_21223_(), 1.0E-4);
        }
    }

    @Test
    void dragonFluteGroundsAndSlowsAroundItShootsOrbsAndAnswersAttacks() {
        ServerPlayer refused = caster(PowerRangerAbilities.DRAGON_FLUTE, null);
        PlayerHelper.pressAbilityKey(refused, 0);
        assertFalse(PowerRangerAbilities.DRAGON_FLUTE.get().isActive(refused));
        assertEquals("Must have weapon equipped to perform task.", refused.receivedMessages().get(0).getString());

        ServerPlayer player = caster(PowerRangerAbilities.DRAGON_FLUTE, PowerRangerItems.DRAGON_DAGGER_MM::get);
        // The caster is moved near (-11.5, 0, -11.5). near then stands about 6 blocks away and far
        // more than 30 blocks away.
        player.m_6034_(-11.5, 0, -11.5);
        ServerPlayer near = target(-11, -6), far = target(12, 12);
        PlayerHelper.pressAbilityKey(player, 0);
        // The flute costs 40 and sets a cooldown of 500 on the key press.
        assertEquals(60, mana(player));
        assertEquals(500, PowerRangerAbilities.DRAGON_FLUTE.get().getCooldown(player));
        tick(2);
        // Within two ticks near is slowed at amplifier 5 and grounded, while far has neither
        // effect.
        assertEquals(5, near.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(near.m_21023_(LegendsAbilities.GROUNDED.get()));
        assertFalse(far.m_21023_(MobEffects.f_19597_) || far.m_21023_(LegendsAbilities.GROUNDED.get()));
        assertTrue(spawned(SmallGreenOrbEntity.class).isEmpty());
        tick(24);
        // No orb exists at tick 2 and one exists by tick 26.
        assertEquals(1, spawned(SmallGreenOrbEntity.class).size());
        // near's m_5706_ on the caster produces one GreenReflectEntity while the flute is active.
        near.m_5706_(player);
        assertEquals(1, spawned(GreenReflectEntity.class).size());
    }

    @Test
    void dragonWaveSpreadsAndShocksEachOneOnceWithTheDagger() {
        // A sword is not the weapon Dragon Wave needs: the ability does not start and the weapon
        // message is sent.
        ServerPlayer refused = caster(PowerRangerAbilities.DRAGON_WAVE, PowerRangerItems.POWER_SWORD_MM::get);
        PlayerHelper.pressAbilityKey(refused, 0);
        assertFalse(PowerRangerAbilities.DRAGON_WAVE.get().isActive(refused));
        assertEquals("Must have weapon equipped to perform task.", refused.receivedMessages().get(0).getString());

        ServerPlayer player = caster(PowerRangerAbilities.DRAGON_WAVE, PowerRangerItems.DRAGON_DAGGER_MM::get);
        // near is 5 blocks away along x; far is 12 along z.
        ServerPlayer near = target(-5, 0), far = target(0, 12);
        PlayerHelper.pressAbilityKey(player, 0);
        // The wave costs 40 and sets a cooldown of 120 on the key press.
        assertEquals(60, mana(player));
        assertEquals(120, PowerRangerAbilities.DRAGON_WAVE.get().getCooldown(player));
        tick(8);
        assertEquals(100, near.m_21223_(), "the wave has not reached it yet");
        tick(12);
        // Between tick 8 and tick 20 the wave reaches near once, for 25, with slowness at
        // amplifier 5; far is never reached.
        assertEquals(75, near.m_21223_());
        assertEquals(5, near.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(100, far.m_21223_());
    }
}
