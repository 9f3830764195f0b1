/*
 * Runs each stamina ability end to end on an ExampleHost server and checks what it does tick by
 * tick. setUp builds a new level with a ranger and a target. press equips a weapon, binds the
 * ability to slot 1 and presses its key, and the test then ticks the level a set number of times
 * before reading values back from the target and the ranger. assertStarted checks the state on the
 * press tick itself. The later asserts fix the tick a strike lands on: m_21223_ reads 100 one tick
 * before and lower on the next. Tests with a second scenario call setUp again, which replaces
 * level, player and target so the second half starts from scratch.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.core.LegendsGameRules;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.utils.PlayerHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.ExampleHost;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.data.living.PowerRangersLivingEntityProvider;
import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.entity.mobs.PuttyPatroller;
import org.galnetor.powerrangers.entity.projectiles.EarthquakeStompEntity;
import org.galnetor.powerrangers.entity.projectiles.EnergySlashEntity;
import org.galnetor.powerrangers.entity.projectiles.XSlashProjectile;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A ranger at (0.5, 0, 0.5) facing +Z presses a stamina ability's key; a second player stands two blocks ahead. */
class StaminaAbilitiesTest {
    /**
     * Reassigned by every setUp call, including the repeat calls inside tests; all helpers act on
     * whichever level and players are current.
     */
    private ServerLevel level;
    private ServerPlayer player, target;

    @BeforeAll
    static void boot() {
        // Runs once for the class, before any setUp asks ExampleHost for a level or a joining
        // player.
        ExampleHost.boot();
    }

    @BeforeEach
    void setUp() {
        // A new level is made for each test, so entity counts and block checks see only what that
        // test spawned.
        level = ExampleHost.newLevel();
        player = ExampleHost.join(level, "Ranger");
        target = ExampleHost.join(level, "Target");
        target.m_6034_(0.5, 0, 2.5);
        // The target gets 100 here and in m_21153_ below, the baseline for every m_21223_
        // assertion: 100 means untouched, 85 means 15 taken off.
        target.m_21051_(Attributes.f_22276_).m_22100_(100);
        target.m_21153_(100);
        // Two ticks run before any test body, so tick counts in the tests start after these.
        tick(2);
    }

    private void tick(int n) {
        // Advances only the current level; an n of 0 or less does nothing.
        for (int i = 0; i < n; i++) level.tick();
    }

    /** Holds the item (if any), puts the ability in slot 1 and presses its key. */
    private LegendsAssignableAbility press(RegistryObject<LegendsAssignableAbility> ability, RegistryObject<Item> held) {
        // A null weapon leaves the main hand holding ItemStack.f_41583_, which the unarmed kicks
        // use.
        player.m_21008_(InteractionHand.MAIN_HAND, held == null ? ItemStack.f_41583_ : new ItemStack(held.get()));
        // Slot 1 is overwritten on each call, which lets the refusal test press many abilities one
        // after another through the same slot.
        LegendsAbilities.addAbility(player, ability.get(), 1);
        // This also holds in the refusal test, where the ability never starts, so true here does
        // not by itself mean the ability became active.
        assertTrue(PlayerHelper.pressAbilityKey(player, 1));
        return ability.get();
    }

    /** The window, the cooldown counted from the press, and the stamina left after the cost. */
    private void assertStarted(LegendsAssignableAbility ability, int duration, int cooldown, float stamina) {
        // Called right after press, before any tick, so these are the values on the press tick.
        assertTrue(ability.isActive(player));
        assertEquals(duration, ability.getMaxTicks(player));
        // Counts down from the press: energy slashes read 72 here and 40 after their 32-tick
        // window, because 72 − 32 = 40.
        assertEquals(cooldown, ability.getCooldown(player));
        // Stamina starts at 100, as the refusal test shows by reading 100 after refused presses,
        // so 80 here means a cost of 20.
        assertEquals(stamina, LegendsPlayerProvider.get(player).getStamina());
    }

    private int amplifier(LivingEntity entity, MobEffect effect) {
        // Presence is asserted first so that a missing effect fails with the effect named in the
        // message.
        assertTrue(entity.m_21023_(effect), effect + " missing");
        return entity.m_21124_(effect).m_19564_();
    }

    private int bleeding(LivingEntity entity) {
        // Only a count above zero, or above 40, is asserted from this value; the exact tick count
        // is left open.
        return LegendsPlayerProvider.get(entity).getBleedingTicks();
    }

    private long count(Class<? extends Entity> type) {
        // Compares exact classes, so subclasses are not counted; the XSlashProjectile lookups
        // below use instanceof instead.
        return level.getAllEntities().stream().filter(e -> e.getClass() == type).count();
    }

    private void pressSuperDinoMode() {
        // Slot 2 keeps slot 1 free for press, and the key's result is not asserted here.
        LegendsAbilities.addAbility(player, PowerRangerAbilities.SUPER_DINO_MODE.get(), 2);
        PlayerHelper.pressAbilityKey(player, 2);
    }

    private PuttyPatroller putty(double x, double z) {
        // Made from the registered entity type, given y 0 like the target, and added to the level
        // before it is returned.
        PuttyPatroller putty = PowerRangerEntities.PUTTY_PATROLLER.get().m_20615_(level);
        putty.m_6034_(x, 0, z);
        level.m_7967_(putty);
        return putty;
    }

    @Test
    void energySlashesCutTheTargetAndFireFourSlashes() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.ENERGY_SLASHES, PowerRangerItems.POWER_SWORD_MM);
        assertStarted(ability, 32, 72, 80);
        tick(1);
        assertEquals(90, target.m_21223_());
        // 1 + 31 = 32 ticks, the full window, so the ability has ended, four EnergySlashEntity
        // exist, and the cooldown has dropped from 72 to 40.
        tick(31);
        assertFalse(ability.isActive(player));
        assertEquals(4, count(EnergySlashEntity.class));
        assertEquals(40, ability.getCooldown(player));
    }

    @Test
    void frontKickHitsAheadOnlyAndSlows() {
        // Given z −1.5, on the opposite side of the ranger's 0.5 from the target's 2.5, to show
        // that the kick reaches only forward.
        PuttyPatroller behind = putty(0.5, -1.5);
        LegendsAssignableAbility ability = press(PowerRangerAbilities.FRONT_KICK, null);
        assertStarted(ability, 20, 100, 85);
        tick(1);
        assertEquals(70, target.m_21223_());
        assertEquals(8, amplifier(target, MobEffects.f_19597_));
        // m_21223_ still equals m_21233_, so the putty behind took nothing while the target lost
        // 30.
        assertEquals(behind.m_21233_(), behind.m_21223_());
    }

    @Test
    void jumpKickLeapsThenGroundsAndKnocksTheTargetBack() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.JUMP_KICK, null);
        assertStarted(ability, 25, 105, 70);
        tick(1);
        // After one tick the ranger's m_20186_ is above 0.3, the leap; the hit on the target waits
        // until the fourth tick.
        assertTrue(player.m_20186_() > 0.3);
        tick(3);
        assertEquals(80, target.m_21223_());
        assertEquals(1, amplifier(target, LegendsAbilities.GROUNDED.get()));
        assertEquals(2, amplifier(target, MobEffects.f_19597_));
        // 3.0 is past the target's starting 2.5, so the target's position must have changed.
        assertTrue(target.m_20189_() > 3.0, "knocked back along the kick");
    }

    @Test
    void slicingDashBleedsTheTargetAndCarriesThePlayer() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.SLICING_DASH, PowerRangerItems.POWER_SWORD_MM);
        assertStarted(ability, 20, 120, 75);
        tick(1);
        assertEquals(80, target.m_21223_());
        assertTrue(bleeding(target) > 0);
        tick(5);
        // After six ticks the ranger's m_20189_ has passed 5.0, beyond the target at 2.5.
        assertTrue(player.m_20189_() > 5.0);
    }

    @Test
    void cleaveSlashesFromTheFourthTick() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.CLEAVE, PowerRangerItems.POWER_AXE_MM);
        assertStarted(ability, 20, 100, 80);
        // Ticks one to four leave the target at 100; the fifth tick takes 25 and adds bleeding and
        // slowness.
        tick(4);
        assertEquals(100, target.m_21223_());
        tick(1);
        assertEquals(75, target.m_21223_());
        assertEquals(2, amplifier(target, MobEffects.f_19597_));
        assertTrue(bleeding(target) > 0);
    }

    @Test
    void chargedWeaponsStrengthenTheirStrikes() {
        // CHARGED_SWORD is pressed in slot 2 with the sword already held, so the dash that follows
        // in slot 1 runs charged.
        LegendsAbilities.addAbility(player, PowerRangerAbilities.CHARGED_SWORD.get(), 2);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.POWER_SWORD_MM.get()));
        PlayerHelper.pressAbilityKey(player, 2);
        LegendsAssignableAbility dash = press(PowerRangerAbilities.SLICING_DASH, PowerRangerItems.POWER_SWORD_MM);
        // Stamina reads 65 here against 75 for the plain dash in its own test.
        assertStarted(dash, 20, 120, 65);
        tick(1);
        // The charged dash takes 25 where the plain one took 20.
        assertEquals(75, target.m_21223_());

        // A fresh level and new players, so the charged sword from the first half does not reach
        // the axe half.
        setUp();
        LegendsAbilities.addAbility(player, PowerRangerAbilities.CHARGED_AXE.get(), 2);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.POWER_AXE_MM.get()));
        PlayerHelper.pressAbilityKey(player, 2);
        press(PowerRangerAbilities.CLEAVE, PowerRangerItems.POWER_AXE_MM);
        tick(5);
        // Against the plain cleave, damage rises from 25 to 30, slowness from amplifier 2 to 4,
        // and bleeding from above 0 to above 40.
        assertEquals(70, target.m_21223_());
        assertEquals(4, amplifier(target, MobEffects.f_19597_));
        assertTrue(bleeding(target) > 40);
    }

    @Test
    void mastodonChargeHopsDashesAndGores() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.MASTADON_CHARGE, PowerRangerItems.POWER_AXE_MM);
        assertStarted(ability, 30, 70, 80);
        // Two ticks with no damage while the ranger's m_20186_ rises above 0.3, then the third
        // tick takes 15.
        tick(2);
        assertEquals(100, target.m_21223_());
        assertTrue(player.m_20186_() > 0.3);
        tick(1);
        assertEquals(85, target.m_21223_());
        tick(4);
        assertTrue(player.m_20189_() > 3.0);
    }

    @Test
    void earthquakeStompThrowsTheFloorOrCopiesOfItWhenGriefIsOff() {
        // Placed at x 5.5, off to the side of the ranger, to show that the stomp hits more than
        // the target ahead.
        PuttyPatroller putty = putty(5.5, 0.5);
        LegendsAssignableAbility ability = press(PowerRangerAbilities.EARTHQUAKE_STOMP, null);
        assertStarted(ability, 20, 120, 60);
        tick(1);
        assertEquals(80, target.m_21223_());
        // The target's m_20184_().f_82480_ must exceed 0.5 on the first tick.
        assertTrue(target.m_20184_().f_82480_ > 0.5, "launched");
        assertEquals(2, amplifier(target, MobEffects.f_19597_));
        assertTrue(putty.m_21223_() < putty.m_21233_());
        tick(3);
        // The 197 columns within 8 blocks leave the floor as falling blocks.
        assertEquals(197, count(FallingBlockEntity.class));
        // Checks the 8-block limit: (3, −1, 3) is about 4.24 blocks out horizontally and m_60795_
        // is true there, while (9, −1, 0) is 9 out and m_60795_ stays false.
        assertTrue(level.m_8055_(new BlockPos(3, -1, 3)).m_60795_());
        assertFalse(level.m_8055_(new BlockPos(9, -1, 0)).m_60795_());

        setUp();
        // disableAbilityGrief is set true on the level that the preceding setUp call created,
        // before the stomp is pressed.
        level.m_46469_().m_46170_(LegendsGameRules.disableAbilityGrief).m_46246_(true, level.m_142572_());
        press(PowerRangerAbilities.EARTHQUAKE_STOMP, null);
        tick(4);
        assertEquals(0, count(FallingBlockEntity.class));
        // The same 197 columns now appear as EarthquakeStompEntity, and the floor block stays
        // Blocks.f_50069_.
        assertEquals(197, count(EarthquakeStompEntity.class));
        assertEquals(Blocks.f_50069_, level.m_8055_(new BlockPos(3, -1, 3)).m_60734_());
    }

    @Test
    void repeatedKicksKnockTheTargetBackAndSlowIt() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.REPEATED_KICKS, null);
        assertStarted(ability, 25, 125, 75);
        // Three ticks do no damage; the fourth takes 20, applies slowness 5 and gives a positive
        // m_20184_().f_82481_.
        tick(3);
        assertEquals(100, target.m_21223_());
        tick(1);
        assertEquals(80, target.m_21223_());
        assertEquals(5, amplifier(target, MobEffects.f_19597_));
        assertTrue(target.m_20184_().f_82481_ > 0.1, "knocked back: " + target.m_20184_());
    }

    @Test
    void rangerTakedownDashesAndKnocksTheTargetProne() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.RANGER_TAKEDOWN, null);
        // The most expensive of the kicks, at 40 stamina, and the only one asserted to put
        // m_19613_ amplifier 10 on the ranger at the press itself.
        assertStarted(ability, 50, 190, 60);
        assertEquals(10, amplifier(player, MobEffects.f_19613_));
        tick(1);
        // Slowness reaches the target on the first tick, but damage waits: ticks two to five leave
        // it at 100 while the ranger passes 2.0.
        assertEquals(5, amplifier(target, MobEffects.f_19597_));
        tick(4);
        assertEquals(100, target.m_21223_());
        assertTrue(player.m_20189_() > 2.0);
        tick(1);
        assertEquals(90, target.m_21223_());
        assertTrue(target.m_21023_(LegendsAbilities.PRONE.get()));
        // The delta of 1 accepts any value from 99 to 101.
        assertEquals(100, target.m_21124_(LegendsAbilities.GROUNDED.get()).m_19557_(), 1);
        assertEquals(10, amplifier(target, MobEffects.f_19613_));
    }

    @Test
    void dragonDrillBoresThroughTheTarget() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.DRAGON_DRILL, null);
        assertStarted(ability, 25, 145, 60);
        // Ticks one to three do nothing; the fourth takes 25, with the ranger past 4.0.
        tick(3);
        assertEquals(100, target.m_21223_());
        tick(1);
        assertEquals(75, target.m_21223_());
        assertTrue(player.m_20189_() > 4.0);
    }

    @Test
    void advancingSliceBleedsTheTargetAndAdvances() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.ADVANCING_SLICE, PowerRangerItems.DRAGON_DAGGER_MM);
        assertStarted(ability, 20, 120, 75);
        tick(1);
        assertEquals(70, target.m_21223_());
        assertTrue(bleeding(target) > 0);
        tick(4);
        assertTrue(player.m_20189_() > 2.0);
    }

    @Test
    void whiteSlashLungesAndFlashesTheTarget() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.WHITE_SLASH, PowerRangerItems.SABA_SWORD);
        assertStarted(ability, 20, 80, 70);
        // Six ticks with no damage; the seventh takes 30 and applies FLASH_EFFECT at amplifier 60.
        tick(6);
        assertEquals(100, target.m_21223_());
        tick(1);
        assertEquals(70, target.m_21223_());
        assertEquals(60, amplifier(target, PowerRangerAbilities.FLASH_EFFECT.get()));
        assertTrue(player.m_20189_() > 3.0);
    }

    @Test
    void tigerFuryReachesFurtherEachTick() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.TIGER_FURY, PowerRangerItems.SABA_SWORD);
        assertStarted(ability, 40, 200, 60);
        // Four ticks do no damage; the fifth takes 15 and applies both slowness and m_19613_ at
        // amplifier 2.
        tick(4);
        assertEquals(100, target.m_21223_());
        tick(1);
        assertEquals(85, target.m_21223_());
        assertEquals(2, amplifier(target, MobEffects.f_19597_));
        assertEquals(2, amplifier(target, MobEffects.f_19613_));
    }

    @Test
    void lancingDashPiercesFromTheSixthTick() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.LANCING_DASH, PowerRangerItems.POWER_LANCE_MM);
        assertStarted(ability, 20, 120, 70);
        // Six quiet ticks, then the seventh takes 20, adds bleeding and carries the ranger past
        // 3.0.
        tick(6);
        assertEquals(100, target.m_21223_());
        tick(1);
        assertEquals(80, target.m_21223_());
        assertTrue(bleeding(target) > 0);
        assertTrue(player.m_20189_() > 3.0);
    }

    @Test
    void dualLanceShankStabsWithBothHalves() {
        // press sets only the main hand, so the off hand is filled first; both hands then hold a
        // split lance.
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(PowerRangerItems.POWER_LANCE_SPLIT_MM.get()));
        LegendsAssignableAbility ability = press(PowerRangerAbilities.DUAL_LANCE_SHANK, PowerRangerItems.POWER_LANCE_SPLIT_MM);
        assertStarted(ability, 15, 75, 80);
        tick(1);
        assertEquals(85, target.m_21223_());
        assertEquals(5, amplifier(target, MobEffects.f_19597_));
    }

    @Test
    void lanceSpinHitsAllAround() {
        PuttyPatroller putty = putty(-4.5, 0.5);
        LegendsAssignableAbility ability = press(PowerRangerAbilities.LANCE_SPIN, PowerRangerItems.POWER_LANCE_MM);
        // The longest cooldown among the unboosted abilities here, 340 ticks.
        assertStarted(ability, 40, 340, 60);
        tick(1);
        // Only 8 taken, but the putty at x −4.5, on the far side, is hit and slowed to 4 as well.
        assertEquals(92, target.m_21223_());
        assertEquals(4, amplifier(target, MobEffects.f_19597_));
        assertTrue(putty.m_21223_() < putty.m_21233_());
        assertEquals(4, amplifier(putty, MobEffects.f_19597_));
    }

    @Test
    void flashKickStrikesFromTheSixthTickAndFlashes() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.FLASH_KICK, null);
        assertStarted(ability, 20, 80, 75);
        tick(6);
        assertEquals(100, target.m_21223_());
        tick(1);
        assertEquals(75, target.m_21223_());
        assertEquals(60, amplifier(target, PowerRangerAbilities.FLASH_EFFECT.get()));
        // Only a lower bound of 4 is asserted on slowness here, unlike the exact values elsewhere.
        assertTrue(amplifier(target, MobEffects.f_19597_) >= 4);
    }

    @Test
    void superDragoSkewerHoldsTheTargetInFront() {
        // The refusal test shows that both SUPER_DRAGO abilities stay inactive without this press.
        pressSuperDinoMode();
        LegendsAssignableAbility ability = press(PowerRangerAbilities.SUPER_DRAGO_SKEWER, null);
        // Costs 50, leaving the ranger at half stamina, with a 440-tick cooldown.
        assertStarted(ability, 40, 440, 50);
        assertEquals(10, amplifier(player, MobEffects.f_19613_));
        tick(1);
        assertEquals(95, target.m_21223_());
        assertEquals(6, amplifier(target, MobEffects.f_19597_));
        assertTrue(target.m_21023_(LegendsAbilities.STAGGERED.get()));
        assertTrue(bleeding(target) > 0);
        // The target's m_20189_ drops below 2.0 from its starting 2.5.
        assertTrue(target.m_20189_() < 2.0, "pulled toward the ranger");
    }

    @Test
    void superDragoBladesCutWideAndDeep() {
        pressSuperDinoMode();
        LegendsAssignableAbility ability = press(PowerRangerAbilities.SUPER_DRAGO_BLADES, null);
        assertStarted(ability, 20, 220, 60);
        tick(6);
        assertEquals(100, target.m_21223_());
        tick(1);
        assertEquals(85, target.m_21223_());
        assertEquals(4, amplifier(target, MobEffects.f_19597_));
        // Bleeding above 40 matches the charged axe rather than the plain cleave.
        assertTrue(bleeding(target) > 40);
    }

    @Test
    void dragoTempestRunsItsLaneAndPlacesItsXSlashAtTheTarget() {
        // Seeded before the press so that every run draws the same values from this random source.
        level.f_46441_.setSeed(117649);
        LegendsAssignableAbility ability = press(PowerRangerAbilities.DRAGO_TEMPEST, PowerRangerItems.DRAGO_SWORD);
        assertStarted(ability, 40, 240, 60);
        CompoundTag lane = player.getPersistentData();
        // The lane is read from three persistent-data keys: a length of 15, an origin of 0.5 equal
        // to the ranger's start, and a step of 1.0, checked within 1.0E-6.
        assertEquals(15.0, lane.m_128459_("dt_dist"));
        assertEquals(0.5, lane.m_128459_("dt_oZ"));
        assertEquals(1.0, lane.m_128459_("dt_dZ"), 1.0E-6);
        tick(1);
        assertEquals(90, target.m_21223_());
        assertEquals(8, amplifier(target, MobEffects.f_19597_));
        assertTrue(target.m_21023_(LegendsAbilities.STAGGERED.get()));
        // Takes the first XSlashProjectile found; orElseThrow fails the test if none was spawned.
        XSlashProjectile slash = (XSlashProjectile) level.getAllEntities().stream().filter(e -> e instanceof XSlashProjectile).findFirst().orElseThrow();
        // The slash sits at the target's 2.5 and at its m_20192_ height, not at the ranger.
        assertEquals(2.5, slash.m_20189_(), 1.0E-6);
        assertEquals(target.m_20192_(), slash.m_20186_(), 1.0E-6);
        tick(4);
        // Five ticks in, the ranger is past 10.0; four more bring it back under 3.0.
        assertTrue(player.m_20189_() > 10.0, "out along the lane");
        tick(4);
        assertTrue(player.m_20189_() < 3.0, "and back");
        // 1 + 4 + 4 + 31 = 40 ticks, the whole window, after which the ability is over and the
        // dt_dX key has been removed.
        tick(31);
        assertFalse(ability.isActive(player));
        assertFalse(player.getPersistentData().m_128441_("dt_dX"));
    }

    @Test
    void dragoKickStrikesInTheAirThenKnocksProneOnTheGround() {
        // Stacks Blocks.f_50069_ three high, y 0 to 2, at x 0 and z 4, beyond the target.
        for (int y = 0; y < 3; y++) level.m_46597_(new BlockPos(0, y, 4), Blocks.f_50069_.m_49966_());
        LegendsAssignableAbility ability = press(PowerRangerAbilities.DRAGO_KICK, null);
        assertStarted(ability, 40, 160, 70);
        // After four ticks: 10 taken, slowness 4 and the ranger still above 0.3, but no PRONE yet.
        tick(4);
        assertEquals(90, target.m_21223_());
        assertEquals(4, amplifier(target, MobEffects.f_19597_));
        assertTrue(player.m_20186_() > 0.3);
        assertFalse(target.m_21023_(LegendsAbilities.PRONE.get()));
        // At 24 ticks, still inside the 40-tick window, m_20096_ is true, PRONE and GROUNDED are
        // present, and slowness has risen to 10.
        tick(20);
        assertTrue(player.m_20096_());
        assertTrue(target.m_21023_(LegendsAbilities.PRONE.get()));
        assertEquals(10, amplifier(target, MobEffects.f_19597_));
        assertTrue(target.m_21023_(LegendsAbilities.GROUNDED.get()));
    }

    @Test
    void dragoStrikeSweepsTheTarget() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.DRAGO_STRIKE, PowerRangerItems.DRAGO_SWORD);
        assertStarted(ability, 20, 200, 60);
        tick(1);
        assertEquals(85, target.m_21223_());
        assertEquals(4, amplifier(target, MobEffects.f_19597_));
        assertTrue(bleeding(target) > 0);
    }

    @Test
    void xSlashMarksTheTargetWithALightCharge() {
        LegendsAssignableAbility ability = press(PowerRangerAbilities.X_SLASH, PowerRangerItems.DRAGO_SWORD);
        assertStarted(ability, 20, 320, 60);
        // Ticks one to three do nothing; the fourth takes 10 and places the slash at 2.5.
        tick(3);
        assertEquals(100, target.m_21223_());
        tick(1);
        assertEquals(90, target.m_21223_());
        assertEquals(5, amplifier(target, LegendsAbilities.GROUNDED.get()));
        assertEquals(2, amplifier(target, MobEffects.f_19597_));
        XSlashProjectile slash = (XSlashProjectile) level.getAllEntities().stream().filter(e -> e instanceof XSlashProjectile).findFirst().orElseThrow();
        assertEquals(2.5, slash.m_20189_(), 1.0E-6);
        // orElseThrow turns a missing capability into an IllegalStateException, which fails the
        // test.
        int charge = target.getCapability(PowerRangersLivingEntityProvider.CAPABILITY).orElseThrow(IllegalStateException::new).getAttachedExplosiveTicks();
        // After four ticks the countdown must be between 26 and 30 inclusive.
        assertTrue(charge > 25 && charge <= 30, "countdown armed: " + charge);
        assertFalse(target.m_21023_(PowerRangerAbilities.FLASH_EFFECT.get()));
        // Thirty more ticks run past any countdown of at most 30, so FLASH_EFFECT must now be
        // present.
        tick(30);
        assertTrue(target.m_21023_(PowerRangerAbilities.FLASH_EFFECT.get()), "the charge went off");
    }

    @Test
    void strikesAreRefusedWithoutTheirWeaponOrFooting() {
        // Twelve abilities, each checked against the same wrong weapon.
        List<RegistryObject<LegendsAssignableAbility>> needWeapon = List.of(PowerRangerAbilities.ENERGY_SLASHES, PowerRangerAbilities.SLICING_DASH,
                PowerRangerAbilities.CLEAVE, PowerRangerAbilities.MASTADON_CHARGE, PowerRangerAbilities.ADVANCING_SLICE, PowerRangerAbilities.WHITE_SLASH,
                PowerRangerAbilities.TIGER_FURY, PowerRangerAbilities.LANCING_DASH, PowerRangerAbilities.DUAL_LANCE_SHANK, PowerRangerAbilities.LANCE_SPIN,
                PowerRangerAbilities.DRAGO_STRIKE, PowerRangerAbilities.X_SLASH);
        // One split lance in the main hand is none of their weapons, and only half of the shank's.
        for (RegistryObject<LegendsAssignableAbility> ability : needWeapon) {
            // The ability id is the failure message, naming which ability started.
            assertFalse(press(ability, PowerRangerItems.POWER_LANCE_SPLIT_MM).isActive(player), ability.getId().toString());
        }
        // Exactly one message per refusal, twelve in all.
        assertEquals(needWeapon.size(), player.receivedMessages().size());
        // Without Super Dino Mode.
        assertFalse(press(PowerRangerAbilities.SUPER_DRAGO_SKEWER, null).isActive(player));
        assertFalse(press(PowerRangerAbilities.SUPER_DRAGO_BLADES, null).isActive(player));
        // In the air.
        player.m_6135_();
        tick(1);
        assertFalse(press(PowerRangerAbilities.EARTHQUAKE_STOMP, null).isActive(player));
        // Only the latest message is checked, and it must mention "ground".
        assertTrue(player.receivedMessages().get(player.receivedMessages().size() - 1).getString().contains("ground"));
        // Still 100 after fourteen refused presses, so a refusal costs no stamina.
        assertEquals(100, LegendsPlayerProvider.get(player).getStamina());
        tick(10);
        // Ten more ticks leave the target at 100, so no refused ability strikes late.
        assertEquals(100, target.m_21223_());
    }
}
