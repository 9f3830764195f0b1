/*
 * Drives the Power Rangers weapons, ore items and spawn egg through a booted game host, and
 * asserts damage, ammo, cooldowns, hand contents and spawned entities. Every test builds its own
 * level and player, then uses the small helpers to put an item in hand, put on a suit, spawn
 * targets, count entities by class and advance ticks. Health checks rely on the spawned mobs
 * starting at 40.0 and players at 20.0, as the unchanged-health assertions show. Cooldowns and
 * delayed effects are crossed with explicit tick counts, so the order of the calls within each
 * test matters.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.PlayerHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.ExampleHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.RegisterPowerRangerSuits;
import org.galnetor.powerrangers.blocks.PowerRangerBlocks;
import org.galnetor.powerrangers.entity.mobs.PuttyPatroller;
import org.galnetor.powerrangers.entity.projectiles.AxeBoltEntity;
import org.galnetor.powerrangers.entity.projectiles.BlasterBoltEntity;
import org.galnetor.powerrangers.entity.projectiles.DragoBlastEntity;
import org.galnetor.powerrangers.entity.projectiles.LanceEntity;
import org.galnetor.powerrangers.entity.projectiles.PowerAxeMMEntity;
import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.galnetor.powerrangers.entity.projectiles.WhiteBlastEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Holds only the per-test level and player; nothing carries over between tests except the host
 * booted once.
 */
class WeaponsTest {
    private ServerLevel level;
    private ServerPlayer player;

    /**
     * Boots the host once for the whole class, before any per-test level is made.
     */
    @BeforeAll
    static void boot() {
        ExampleHost.boot();
    }

    /**
     * A fresh level per test keeps the entity counts from all() at zero at the start, so every
     * size assertion counts only what that test spawned.
     */
    @BeforeEach
    void start() {
        level = ExampleHost.newLevel();
        player = ExampleHost.join(level, "Player");
    }

    /**
     * Returns the stack read back from the player's main hand rather than the one built here, so
     * later edits and checks act on the held stack itself.
     */
    private ItemStack hold(Item item) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        return player.m_21205_();
    }

    /**
     * Puts the given energy count into the held blaster's tag; 15 is the full count the reload
     * tests expect back.
     */
    private ItemStack holdBlaster(int ammo) {
        ItemStack blaster = hold(PowerRangerItems.BLADE_BLASTER_MM.get());
        blaster.m_41784_().m_128405_("BlasterAmmo", ammo);
        return blaster;
    }

    /**
     * Fills every slot in the suit's armor slot list, so checks that test the whole suit see it
     * complete.
     */
    private void wear(LegendsSuit suit) {
        for (EquipmentSlot slot : LegendsSuit.ARMOR_SLOTS) player.m_8061_(slot, new ItemStack(suit.getItem(slot)));
    }

    /**
     * Spawns one target at height 0 on the given x and z; the tests pass only a few blocks of
     * offset, which sets how far each weapon must reach.
     */
    private EnderMan mob(double x, double z) {
        EnderMan mob = EntityType.f_20566_.m_20615_(level);
        mob.m_6034_(x, 0, z);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * Filters all loaded entities by runtime class, so a count includes every instance of that
     * class in this level, not just the ones made by the last action.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Each step advances the whole level one tick, which runs cooldowns, effects and projectile
     * motion together.
     */
    private void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    /**
     * Gives the ability slot 1 and requires the key press to be accepted, then ticks once so the
     * charge is in effect before the next use.
     */
    private void charge(LegendsAssignableAbility ability) {
        LegendsAbilities.addAbility(player, ability, 1);
        assertTrue(PlayerHelper.pressAbilityKey(player, 1));
        tick(1);
    }

    // ---- Blade Blaster ----

    @Test
    void bladeHitsForOneMoreAndSneakUseSwapsBladeAndBlasterBothWays() {
        hold(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get());
        tick(1);
        // Ticking once before spawning lets the freshly held blade settle before the hit.
        EnderMan mob = mob(0.5, 2);
        player.m_5706_(mob);
        // The target starts at 40, so one hit with the blade takes 2 health.
        assertEquals(38.0F, mob.m_21223_());

        // Sneaking makes the use swap the blade and the blaster instead of acting as the weapon;
        // the next two uses prove the swap works in both directions.
        player.m_20260_(true);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(PowerRangerItems.BLADE_BLASTER_MM.get(), player.m_21205_().m_41720_());
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get(), player.m_21205_().m_41720_());
    }

    @Test
    void aimedBlasterFiresOneBoltPerLeftClickThroughThePacketAndWaitsOutItsCooldown() {
        wear(RegisterPowerRangerSuits.RED_RANGER_MM);
        ItemStack blaster = holdBlaster(15);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(AnimationHelper.isAiming(player));

        // Firing needs the aim set by the use above; one bolt costs one energy, 15 down to 14.
        player.leftClickEmpty();
        assertEquals(1, all(BlasterBoltEntity.class).size());
        assertEquals(14, blaster.m_41783_().m_128451_("BlasterAmmo"));
        // A second click at once is held back by the cooldown: still one bolt and no energy spent.
        player.leftClickEmpty();
        assertEquals(1, all(BlasterBoltEntity.class).size());
        // After 10 ticks the cooldown is over, so the third click fires bolt two and energy drops
        // to 13.
        tick(10);
        player.leftClickEmpty();
        assertEquals(2, all(BlasterBoltEntity.class).size());
        assertEquals(13, blaster.m_41783_().m_128451_("BlasterAmmo"));
    }

    @Test
    void releaseReloadsAnEmptyBlasterAndFiresTheLastEnergyFirst() {
        ItemStack blaster = holdBlaster(0);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_6117_());
        // Releasing an empty blaster fires nothing, refills it to 15 and puts the item on
        // cooldown.
        player.releaseUsing();
        assertTrue(all(BlasterBoltEntity.class).isEmpty());
        assertEquals(15, blaster.m_41783_().m_128451_("BlasterAmmo"));
        assertTrue(player.m_36335_().m_41519_(blaster.m_41720_()));

        // 60 ticks clear the reload cooldown before the blaster is set to a single energy.
        tick(60);
        blaster.m_41784_().m_128405_("BlasterAmmo", 1);
        player.useItem(InteractionHand.MAIN_HAND);
        tick(3);
        // With one energy left the release first fires that last bolt, then refills to 15, so one
        // bolt appears and the tag reads full.
        player.releaseUsing();
        assertEquals(1, all(BlasterBoltEntity.class).size());
        assertEquals(15, blaster.m_41783_().m_128451_("BlasterAmmo"));

        // Another ranger's blaster is not held back by this one's shot and reload.
        ServerPlayer other = ExampleHost.join(level, "Other");
        // The second player's blaster is a separate stack with one energy; its release makes bolt
        // two, which shows the first player's cooldown does not block it.
        other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get()));
        other.m_21205_().m_41784_().m_128405_("BlasterAmmo", 1);
        other.useItem(InteractionHand.MAIN_HAND);
        other.releaseUsing();
        assertEquals(2, all(BlasterBoltEntity.class).size());
    }

    @Test
    void blasterRefusesACharacterInAnotherSuit() {
        // An anonymous suit from another mod stands in for any non-ranger suit here.
        wear(new LegendsSuit("legendsmod", "knight") {});
        holdBlaster(1);
        player.useItem(InteractionHand.MAIN_HAND);
        assertFalse(player.m_6117_());
        assertFalse(AnimationHelper.isInAnimation(player));
        EnderMan mob = mob(0.5, 2);
        player.m_5706_(mob);
        // The refusal covers melee too: the target keeps its full 40.
        assertEquals(40.0F, mob.m_21223_());
    }

    // ---- Power Axe ----

    @Test
    void axeIsThrownFor15And20WhileChargedLeavingTheHandEmpty() {
        // The thrown axe leaves the main hand empty, and the axe entity carries base damage 15.
        hold(PowerRangerItems.POWER_AXE_MM.get());
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(15.0, all(PowerAxeMMEntity.class).get(0).getBaseDamage());

        hold(PowerRangerItems.POWER_AXE_MM.get());
        // Charging before the second throw raises the base damage to 20; get(1) is the second axe
        // spawned in this level.
        charge(PowerRangerAbilities.CHARGED_AXE.get());
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(20.0, all(PowerAxeMMEntity.class).get(1).getBaseDamage());
    }

    @Test
    void axeSwapsToTheBlasterWhichAimsFiresOnSwingAndReloads() {
        // Sneak-use swaps the axe for the axe blaster; sneaking is turned off after it so later
        // uses act as the blaster.
        hold(PowerRangerItems.POWER_AXE_MM.get());
        player.m_20260_(true);
        player.useItem(InteractionHand.MAIN_HAND);
        player.m_20260_(false);
        ItemStack blaster = player.m_21205_();
        assertEquals(PowerRangerItems.POWER_AXE_BLASTER_MM.get(), blaster.m_41720_());

        // The swapped-in blaster is empty: the first use reloads it, which also lowers the aim.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(15, blaster.m_41783_().m_128451_("BlasterAmmo"));
        assertFalse(blaster.m_41783_().m_128471_("BlasterAim"));
        // The 35-tick wait lets the reload finish before the next use raises the aim.
        tick(35);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(blaster.m_41783_().m_128471_("BlasterAim"));

        // A swing while aiming fires an axe bolt and spends one energy, 15 to 14.
        player.m_6674_(InteractionHand.MAIN_HAND);
        assertEquals(1, all(AxeBoltEntity.class).size());
        assertEquals(14, blaster.m_41783_().m_128451_("BlasterAmmo"));
        // An immediate second swing is held by the cooldown, so energy stays 14.
        player.m_6674_(InteractionHand.MAIN_HAND);
        assertEquals(14, blaster.m_41783_().m_128451_("BlasterAmmo"));
        // Fourteen more cooled-down swings spend the rest: 14 minus 14 leaves 0, for 15 bolts in
        // all.
        for (int i = 0; i < 14; i++) {
            tick(10);
            player.m_6674_(InteractionHand.MAIN_HAND);
        }
        assertEquals(0, blaster.m_41783_().m_128451_("BlasterAmmo"));
        tick(10);
        // A swing with zero energy reloads instead of firing, back to 15.
        player.m_6674_(InteractionHand.MAIN_HAND);
        assertEquals(15, blaster.m_41783_().m_128451_("BlasterAmmo"));
    }

    @Test
    void weaponsGlintOnlyWhileTheirChargeIsOn() {
        // Pairs each weapon with its own charge ability; the casts below depend on that order
        // inside each pair.
        for (Object[] pair : new Object[][] {{PowerRangerItems.POWER_AXE_MM.get(), PowerRangerAbilities.CHARGED_AXE.get()},
                {PowerRangerItems.POWER_LANCE_MM.get(), PowerRangerAbilities.CHARGED_LANCE.get()},
                {PowerRangerItems.POWER_SWORD_MM.get(), PowerRangerAbilities.CHARGED_SWORD.get()}}) {
            ItemStack weapon = hold((Item) pair[0]);
            tick(1);
            // The tick before this check gives the held stack one update, so a glint seen later
            // comes from the charge alone.
            assertFalse(weapon.m_41793_(), pair[0] + " before");
            charge((LegendsAssignableAbility) pair[1]);
            assertTrue(weapon.m_41793_(), pair[0] + " charged");
            // Pressing the same slot again turns the charge off, and a tick lets the glint clear.
            PlayerHelper.pressAbilityKey(player, 1);
            tick(1);
            assertFalse(weapon.m_41793_(), pair[0] + " after");
        }
    }

    // ---- Power Lance ----

    @Test
    void lanceSplitsIntoBothHandsRejoinsAndIsThrown() {
        // Sneak-use splits the lance into one half in each hand; a second sneak-use joins them
        // back in the main hand and empties the off hand.
        hold(PowerRangerItems.POWER_LANCE_MM.get());
        player.m_20260_(true);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(PowerRangerItems.POWER_LANCE_SPLIT_MM.get(), player.m_21205_().m_41720_());
        assertEquals(PowerRangerItems.POWER_LANCE_SPLIT_MM.get(), player.m_21206_().m_41720_());
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(PowerRangerItems.POWER_LANCE_MM.get(), player.m_21205_().m_41720_());
        assertTrue(player.m_21206_().m_41619_());

        // Without sneaking, the use throws the lance, emptying the hand; the thrown lance has base
        // damage 15.
        player.m_20260_(false);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(15.0, all(LanceEntity.class).get(0).getBaseDamage());
    }

    @Test
    void lanceSwingReachesFurtherThanAnArm() {
        hold(PowerRangerItems.POWER_LANCE_MM.get());
        // The target stands 5.5 blocks along z, so the hit shows the lance's swing reach.
        EnderMan mob = mob(0.5, 5.5);
        player.m_6674_(InteractionHand.MAIN_HAND);
        assertTrue(mob.m_21223_() < 40.0F);
    }

    @Test
    void splitLanceSlashHurtsAroundAndDazesSome() {
        hold(PowerRangerItems.POWER_LANCE_SPLIT_MM.get());
        // Both hands must hold a half for the split slash.
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(PowerRangerItems.POWER_LANCE_SPLIT_MM.get()));
        List<EnderMan> mobs = new ArrayList<>();
        // Forty targets at z = 2 over five x spots (-0.5, 0, 0.5, 1, 1.5), eight on each, so the
        // slash covers a spread and not one point.
        for (int i = 0; i < 40; i++) mobs.add(mob(-0.5 + (i % 5) * 0.5, 2));
        player.useItem(InteractionHand.MAIN_HAND);
        // Every target takes 20 (40 to 20) and gets the same effect, so the area hits all forty
        // alike.
        assertTrue(mobs.stream().allMatch(m -> m.m_21223_() == 20.0F && m.m_21023_(MobEffects.f_19597_)));
        long dazed = mobs.stream().filter(m -> m.m_21023_(PowerRangerAbilities.DAZED_EFFECT.get())).count();
        // The daze lands on some targets but not on all: the count must be strictly between 0 and
        // 40.
        assertTrue(dazed > 0 && dazed < 40, "dazed " + dazed);
    }

    // ---- Power Sword ----

    @Test
    void swordSlashesAroundFor20ThenCoolsDownAndFor25WhileCharged() {
        hold(PowerRangerItems.POWER_SWORD_MM.get());
        EnderMan mob = mob(0.5, 2);
        player.useItem(InteractionHand.MAIN_HAND);
        // One slash takes 20 from the target at z = 2.
        assertEquals(20.0F, mob.m_21223_());
        // The second target is on the far side at z = -2; the cooldown from the first slash leaves
        // it at 40.
        EnderMan later = mob(0.5, -2);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(40.0F, later.m_21223_());

        // After 75 ticks the cooldown is over; the charged slash takes 25, 40 to 15.
        tick(75);
        charge(PowerRangerAbilities.CHARGED_SWORD.get());
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(15.0F, later.m_21223_());
    }

    @Test
    void swordSwingPlaysASwingAnimation() {
        hold(PowerRangerItems.POWER_SWORD_MM.get());
        // The 5-tick gap between swing animations is kept on the item for every holder.
        tick(100);
        player.m_6674_(InteractionHand.MAIN_HAND);
        assertTrue(AnimationHelper.getActiveAnimation(player).startsWith("animation.player.powersword_swing_"));
    }

    @Test
    void redRangerSneakUseTakesTheCounterStanceThatStrikesBack() {
        // The counter stance needs the red suit, the sword and a sneak-use together.
        wear(RegisterPowerRangerSuits.RED_RANGER_MM);
        hold(PowerRangerItems.POWER_SWORD_MM.get());
        player.m_20260_(true);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_21023_(PowerRangerAbilities.SWORD_COUNTER.get()));
        EnderMan mob = mob(0.5, 2);
        float health = player.m_21223_();
        // In the stance the 5 damage from the target is cancelled, and the target is struck back
        // at once for 15, 40 to 25.
        player.m_6469_(DamageSource.m_19370_(mob), 5);
        assertEquals(health, player.m_21223_());
        assertEquals(25.0F, mob.m_21223_());
        tick(25);
        // After 25 more ticks a second strike of 15 lands, 25 to 10.
        assertEquals(10.0F, mob.m_21223_());
    }

    // ---- Dragon Dagger ----

    @Test
    void daggerShootsAGreenOrb() {
        hold(PowerRangerItems.DRAGON_DAGGER_MM.get());
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(1, all(SmallGreenOrbEntity.class).size());
        // The orb shot also puts the dagger on cooldown.
        assertTrue(player.m_36335_().m_41519_(PowerRangerItems.DRAGON_DAGGER_MM.get()));
    }

    @Test
    void daggerCrouchCounterStrikesAroundWhenAttacked() {
        hold(PowerRangerItems.DRAGON_DAGGER_MM.get());
        player.m_20260_(true);
        player.useItem(InteractionHand.MAIN_HAND);
        EnderMan mob = mob(0.5, 3);
        float health = player.m_21223_();
        // The crouch counter cancels the hit and answers the target at 3 blocks for 15 (40 to 25),
        // also leaving it with the grounded effect.
        player.m_6469_(DamageSource.m_19370_(mob), 5);
        assertEquals(health, player.m_21223_());
        assertEquals(25.0F, mob.m_21223_());
        assertTrue(mob.m_21023_(LegendsAbilities.GROUNDED.get()));
    }

    // ---- Saba ----

    @Test
    void sabaShootsAWhiteBlast() {
        hold(PowerRangerItems.SABA_SWORD.get());
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(1, all(WhiteBlastEntity.class).size());
        assertTrue(player.m_36335_().m_41519_(PowerRangerItems.SABA_SWORD.get()));
    }

    @Test
    void sabaLunarLacerationCutsAroundWhileItRuns() {
        hold(PowerRangerItems.SABA_SWORD.get());
        player.m_20260_(true);
        // Sneak-use starts the lunar laceration, which runs over several ticks instead of acting
        // once.
        player.useItem(InteractionHand.MAIN_HAND);
        EnderMan mob = mob(0.5, 5);
        tick(1);
        // Within one tick the running cut takes 20 from a target five blocks away.
        assertEquals(20.0F, mob.m_21223_());
        // After 40 more ticks the cut has ended, so a target spawned on the other side stays at
        // 40.
        tick(40);
        EnderMan after = mob(0.5, -5);
        tick(1);
        assertEquals(40.0F, after.m_21223_());
    }

    // ---- Drago Sword ----

    @Test
    void dragoSwordTapFiresABlast() {
        hold(PowerRangerItems.DRAGO_SWORD.get());
        // The blast comes on release, not on use; three ticks held counts as a tap.
        player.useItem(InteractionHand.MAIN_HAND);
        tick(3);
        player.releaseUsing();
        assertEquals(1, all(DragoBlastEntity.class).size());
        assertTrue(player.m_36335_().m_41519_(PowerRangerItems.DRAGO_SWORD.get()));
    }

    @Test
    void dragoSwordSneakTapTwirlsAndCutsAround() {
        hold(PowerRangerItems.DRAGO_SWORD.get());
        player.m_20260_(true);
        player.useItem(InteractionHand.MAIN_HAND);
        tick(3);
        player.releaseUsing();
        // The target is spawned after the sneak tap, so the 15 it loses (40 to 25) on the next
        // tick comes from the twirl still running.
        EnderMan mob = mob(0.5, 4);
        tick(1);
        assertEquals("animation.player.drago_twirl", AnimationHelper.getActiveAnimation(player));
        assertEquals(25.0F, mob.m_21223_());
        assertTrue(all(DragoBlastEntity.class).isEmpty());
    }

    @Test
    void dragoSwordHeldInUseParriesAMeleeHit() {
        hold(PowerRangerItems.DRAGO_SWORD.get());
        player.useItem(InteractionHand.MAIN_HAND);
        // Six ticks of holding use raise the parry before the hit arrives.
        tick(6);
        EnderMan mob = mob(0.5, 2);
        float health = player.m_21223_();
        player.m_6469_(DamageSource.m_19370_(mob), 5);
        assertEquals(health, player.m_21223_());
        assertTrue(mob.m_21223_() < 40.0F);

        // The rival stands 1.5 blocks along z and also holds the sword.
        ServerPlayer rival = ExampleHost.join(level, "Rival");
        rival.m_6034_(0.5, 0, 1.5);
        rival.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.DRAGO_SWORD.get()));
        // The 40-tick wait comes before either player uses the sword for the second exchange.
        tick(40);
        rival.useItem(InteractionHand.MAIN_HAND);
        player.useItem(InteractionHand.MAIN_HAND);
        tick(6);
        // The rival's hit on the parrying player comes back on the rival, whose health drops under
        // its starting 20.
        player.m_6469_(DamageSource.m_19344_(rival), 5);
        assertTrue(rival.m_21223_() < 20.0F);
    }

    @Test
    void dragoSwordHeldInUseParriesAProjectileAndShootsBack() {
        hold(PowerRangerItems.DRAGO_SWORD.get());
        player.useItem(InteractionHand.MAIN_HAND);
        tick(6);
        ServerPlayer other = ExampleHost.join(level, "Other");
        other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.SABA_SWORD.get()));
        other.useItem(InteractionHand.MAIN_HAND);
        // The first white blast in the level is the shot the other player just fired.
        WhiteBlastEntity shot = all(WhiteBlastEntity.class).get(0);
        float health = player.m_21223_();
        // Shock damage whose direct source is the shot triggers the projectile parry: no health
        // lost, the shot is removed and a drago blast owned by the parrying player is made.
        player.m_6469_(LegendsDamageSource.causeShockDamage(shot, other, 40, true, false), 10);
        assertEquals(health, player.m_21223_());
        assertTrue(shot.m_213877_());
        assertEquals(player, all(DragoBlastEntity.class).get(0).m_37282_());
        // The parry also ends the held use.
        assertFalse(player.m_6117_());
    }

    @Test
    void dragoSwordSwingReachesFurtherThanAnArm() {
        hold(PowerRangerItems.DRAGO_SWORD.get());
        EnderMan mob = mob(0.5, 5);
        player.m_6674_(InteractionHand.MAIN_HAND);
        assertTrue(mob.m_21223_() < 40.0F);
    }

    // ---- Rules shared by the weapons ----

    @Test
    void aRangersOwnWeaponsRefuseAnotherRanger() {
        // In the red suit, the dagger, the Saba and the drago sword all fire nothing; putting on
        // the green suit makes the same dagger fire.
        wear(RegisterPowerRangerSuits.RED_RANGER_MM);
        hold(PowerRangerItems.DRAGON_DAGGER_MM.get());
        player.useItem(InteractionHand.MAIN_HAND);
        hold(PowerRangerItems.SABA_SWORD.get());
        player.useItem(InteractionHand.MAIN_HAND);
        hold(PowerRangerItems.DRAGO_SWORD.get());
        player.useItem(InteractionHand.MAIN_HAND);
        tick(3);
        player.releaseUsing();
        assertTrue(all(SmallGreenOrbEntity.class).isEmpty());
        assertTrue(all(WhiteBlastEntity.class).isEmpty());
        assertTrue(all(DragoBlastEntity.class).isEmpty());

        wear(RegisterPowerRangerSuits.GREEN_RANGER_MM);
        hold(PowerRangerItems.DRAGON_DAGGER_MM.get());
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(1, all(SmallGreenOrbEntity.class).size());
    }

    @Test
    void tooltipsShowTheirKeysText() {
        // Each listed weapon is read from a default stack, so its tooltip must not depend on data
        // written by use.
        for (RegistryObject<Item> weapon : List.of(PowerRangerItems.BLADE_BLASTER_MM, PowerRangerItems.BLADE_BLASTER_BLADE_MM,
                PowerRangerItems.POWER_AXE_BLASTER_MM, PowerRangerItems.POWER_LANCE_MM, PowerRangerItems.POWER_LANCE_SPLIT_MM,
                PowerRangerItems.POWER_SWORD_MM, PowerRangerItems.DRAGON_DAGGER_MM, PowerRangerItems.SABA_SWORD, PowerRangerItems.DRAGO_SWORD)) {
            ItemStack stack = weapon.get().m_7968_();
            List<Component> lines = new ArrayList<>();
            stack.m_41720_().m_7373_(stack, level, lines, TooltipFlag.Default.NORMAL);
            assertFalse(lines.isEmpty());
            // A line beginning with "tooltip." would be a key shown with no matching text.
            for (Component line : lines) assertFalse(line.getString().startsWith("tooltip."), weapon.getId() + ": " + line.getString());
        }
        List<Component> lines = new ArrayList<>();
        PowerRangerItems.POWER_AXE_BLASTER_MM.get().m_7373_(PowerRangerItems.POWER_AXE_BLASTER_MM.get().m_7968_(), level, lines, TooltipFlag.Default.NORMAL);
        // A default axe blaster stack reports full energy, 15 of 15, on its first line.
        assertEquals("Energy: 15/15", lines.get(0).getString());
    }

    // ---- Plain items, ores and the spawn egg ----

    @Test
    void oreItemsPlaceTheirBlocksAndTheEggSpawnsAPuttyPatroller() {
        // Placements start on the floor at y = -1, so the first ore lands at (3, 0, 3).
        BlockPos floor = new BlockPos(3, -1, 3);
        for (RegistryObject<Block> ore : List.of(PowerRangerBlocks.FOSSIL_BLOCK, PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE,
                PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE, PowerRangerBlocks.WHITE_DINOGEM_ORE)) {
            ItemStack stack = hold(ForgeRegistries.ITEMS.getValue(ore.getId()));
            // Each use clicks the top face of the current floor, placing the block one above it.
            player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, floor, false));
            // The floor moves up to the block just placed, so each ore stacks on the last and the
            // check reads the new block.
            floor = floor.m_7494_();
            assertEquals(ore.get(), level.m_8055_(floor).m_60734_());
            // Placing uses up the single held item, leaving the stack empty.
            assertTrue(stack.m_41619_());
        }

        hold(PowerRangerItems.PUTTY_PATROLLER_SPAWN_EGG.get());
        // The egg is used on a separate spot, away from the ore stack at (3, 3), and is used up
        // when the one patroller spawns.
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, new BlockPos(-3, -1, -3), false));
        assertEquals(1, all(PuttyPatroller.class).size());
        assertTrue(player.m_21205_().m_41619_());
    }
}
