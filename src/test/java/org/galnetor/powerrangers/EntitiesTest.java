/*
 * Drives the mod's mobs and projectiles through real server ticks and checks how each one moves,
 * hits, slows and goes away, judged by its effects on players, blocks and inventories. ExampleHost
 * is booted once for the class. Each test then takes a fresh level from it, joins players, spawns
 * entities and steps the level with tick. The helpers set up fixed scenes: launch aims shots from
 * a player's eye, and wall and target lay out blocks and players. Count, all and slowness turn
 * world state into numbers that the assertions compare.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.utils.PlayerHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.ExampleHost;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.entity.mobs.PuttyPatroller;
import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;
import org.galnetor.powerrangers.entity.projectiles.AxeBoltEntity;
import org.galnetor.powerrangers.entity.projectiles.BlasterBoltEntity;
import org.galnetor.powerrangers.entity.projectiles.DragoBlastEntity;
import org.galnetor.powerrangers.entity.projectiles.DragoXSlashProjectile;
import org.galnetor.powerrangers.entity.projectiles.EarthquakeStompEntity;
import org.galnetor.powerrangers.entity.projectiles.EnergySkewerEntity;
import org.galnetor.powerrangers.entity.projectiles.EnergySlashEntity;
import org.galnetor.powerrangers.entity.projectiles.EnergySplitEntity;
import org.galnetor.powerrangers.entity.projectiles.GreenOrbEntity;
import org.galnetor.powerrangers.entity.projectiles.GreenReflectEntity;
import org.galnetor.powerrangers.entity.projectiles.LacerateEntity;
import org.galnetor.powerrangers.entity.projectiles.LanceEntity;
import org.galnetor.powerrangers.entity.projectiles.PowerAxeMMEntity;
import org.galnetor.powerrangers.entity.projectiles.SabaWaveEntity;
import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.galnetor.powerrangers.entity.projectiles.ThunderstormArrowEntity;
import org.galnetor.powerrangers.entity.projectiles.WhiteBlastEntity;
import org.galnetor.powerrangers.entity.projectiles.XSlashProjectile;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntitiesTest {
    /**
     * Search box for all. It reaches 100 blocks each way from the origin, which covers every spot
     * these tests place things at, the farthest being the target at z 25.
     */
    private static final AABB WORLD = new AABB(-100, -100, -100, 100, 100, 100);

    /**
     * Runs once before the first test, because every test needs a level from the booted host and
     * looks up registered entity types and items.
     */
    @BeforeAll
    static void boot() {
        ExampleHost.boot();
    }

    /**
     * The tests split ticks into runs such as 2, 1, 96 and 1, so an entity can be checked just
     * before and just after a lifetime boundary.
     */
    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private static int count(Player player, Item item) {
        int n = 0;
        // Adds stack sizes, not stacks, over the f_35974_ list, the same list the full-inventory
        // case fills with 36 coin stacks. It returns 0 when nothing matches.
        for (ItemStack stack : player.m_150109_().f_35974_) if (stack.m_150930_(item)) n += stack.m_41613_();
        return n;
    }

    private static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        // Applies no filter, so callers that take get(0) rely on just one such entity being
        // present.
        return level.m_6443_(type, WORLD, e -> true);
    }

    /** A second player standing at the given feet position. */
    private static ServerPlayer target(ServerLevel level, double x, double y, double z) {
        ServerPlayer target = ExampleHost.join(level, "Target");
        // Set after joining, so the given coordinates are where the player stands.
        target.m_6034_(x, y, z);
        return target;
    }

    /** A stone wall across +Z at z = 10 (facing 0), or across +X at x = 8 (facing -90). */
    private static void wall(ServerLevel level, int facing) {
        // The wall is seven columns wide (-3 to 3) and five high (y 0 to 4), so a shot fired along
        // either axis from near the origin meets it. The thunderstorm test checks this same block
        // range afterwards.
        for (int side = -3; side <= 3; side++)
            for (int y = 0; y <= 4; y++) level.m_46597_(facing == 0 ? new BlockPos(side, y, 10) : new BlockPos(8, y, side), Blocks.f_50069_.m_49966_());
    }

    /** Aims and adds an arrow-like projectile as the mod's items and abilities launch them from the owner's eye. */
    private static <T extends AbstractArrow> T launch(T arrow, Player owner, float speed) {
        // The last two arguments are zero, so the shot gets no spread and flies exactly along the
        // look, which lets tests assert exact positions and velocities.
        arrow.m_37251_(owner, owner.m_146909_(), owner.m_6080_(), 0.0F, speed, 0.0F);
        // Placed after aiming, so the shot starts at the owner's eye wherever its constructor put
        // it.
        arrow.m_6034_(owner.m_20185_(), owner.m_20188_(), owner.m_20189_());
        owner.f_19853_.m_7967_(arrow);
        return arrow;
    }

    private static int slowness(LivingEntity entity) {
        MobEffectInstance slow = entity.m_21124_(MobEffects.f_19597_);
        // -1 means the effect is absent, so a table value of -1 requires that the hit not apply
        // it. Otherwise the instance's m_19564_ number is compared directly with values such as 2
        // or 8.
        return slow == null ? -1 : slow.m_19564_();
    }

    /** The hover yaw a held arrow syncs to clients, who draw it with that pose. */
    @SuppressWarnings("unchecked")
    private static float hoverYaw(ThunderstormArrowEntity arrow) {
        try {
            // Reads the private static accessor key, then the synced data store held in Entity's
            // private field, and reads the value through the key, the same way a client would see
            // it.
            Field key = ThunderstormArrowEntity.class.getDeclaredField("DATA_HOVER_YAW");
            Field data = Entity.class.getDeclaredField("f_19804_");
            key.setAccessible(true);
            data.setAccessible(true);
            return ((SynchedEntityData) data.get(arrow)).m_135370_((EntityDataAccessor<Float>) key.get(null));
        } catch (ReflectiveOperationException e) {
            // Any missing field or access failure fails the test with the cause attached, so
            // callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * The entities are only constructed, never added to the level, so the values checked are the
     * ones in place right after creation.
     */
    @Test
    void puttyAndSabaTurretGetTheirAttributesFromTheCreationEvent() {
        ServerLevel level = ExampleHost.newLevel();
        PuttyPatroller putty = PowerRangerEntities.PUTTY_PATROLLER.get().m_20615_(level);
        SabaSwordEntity saba = PowerRangerEntities.SABA_SWORD.get().m_20615_(level);
        assertEquals(45.0F, putty.m_21223_());
        assertEquals(4.0, putty.m_21133_(Attributes.f_22284_));
        assertEquals(8.0, putty.m_21133_(Attributes.f_22281_));
        assertEquals(0.2, putty.m_21133_(Attributes.f_22279_), 1.0E-6);
        assertEquals(75.0F, saba.m_21223_());
        assertEquals(20.0, saba.m_21133_(Attributes.f_22277_));
    }

    @Test
    void spawnEggPutsAPuttyOnTheClickedFace() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer player = ExampleHost.join(level, "Player");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.PUTTY_PATROLLER_SPAWN_EGG.get(), 2));
        // The click hits the top face of the block at (3, -1, 0), so the putty must stand exactly
        // at the hit point (3.5, 0, 0.5), and one of the two eggs is used up.
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(3.5, 0, 0.5), Direction.UP, new BlockPos(3, -1, 0), false));
        List<PuttyPatroller> putties = all(level, PuttyPatroller.class);
        assertEquals(1, putties.size());
        assertEquals(new Vec3(3.5, 0, 0.5), putties.get(0).m_20182_());
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void puttyHuntsANearbyPlayerAndAddsThePiercingBlowToItsHit() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer player = ExampleHost.join(level, "Player");
        PuttyPatroller putty = PowerRangerEntities.PUTTY_PATROLLER.get().m_20615_(level);
        putty.m_6034_(8.5, 0, 0.5);
        level.m_7967_(putty);
        // Ticks until the player's health first drops below a full 20. The cap of 400 makes a
        // putty that never attacks fail the assertions instead of looping forever.
        for (int i = 0; i < 400 && player.m_21223_() == 20.0F; i++) level.tick();
        assertSame(player, putty.m_5448_());
        // The putty started at x 8.5, so an x below 3 shows it walked in rather than striking from
        // where it spawned.
        assertTrue(putty.m_20185_() < 3.0, "walked to the player: " + putty.m_20182_());
        // 8 from the swing, then the whole 15 piercing blow: 23 is past the player's 20.
        assertEquals(0.0F, player.m_21223_(), 0.01F);
    }

    @Test
    void puttyLeapsAtAFlyingPlayer() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer player = ExampleHost.join(level, "Player");
        // Setting f_35935_ on the player's abilities makes the player count as flying while held
        // at y 3, out of reach from the ground.
        player.m_150110_().f_35935_ = true;
        player.m_6034_(0.5, 3.0, 0.5);
        PuttyPatroller putty = PowerRangerEntities.PUTTY_PATROLLER.get().m_20615_(level);
        putty.m_6034_(4.5, 0, 0.5);
        level.m_7967_(putty);
        // Stops as soon as the putty's feet reach 0.5, capped at 300 ticks.
        for (int i = 0; i < 300 && putty.m_20186_() < 0.5; i++) level.tick();
        assertSame(player, putty.m_5448_());
        assertTrue(putty.m_20186_() >= 0.5, "leapt: " + putty.m_20182_());
    }

    @Test
    void sabaTurretHoversFiresWhiteBlastsEveryTwentyTicksAndReturnsAfter160() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer player = ExampleHost.join(level, "Player");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.SABA_SWORD.get()));
        // Adds the ability in slot 1 and presses its key while the Saba sword is held. Five ticks
        // later exactly one turret must exist and the hand must be empty.
        LegendsAbilities.addAbility(player, PowerRangerAbilities.SABA_ASSAULT.get(), 1);
        PlayerHelper.pressAbilityKey(player, 1);
        tick(level, 5);
        SabaSwordEntity saba = all(level, SabaSwordEntity.class).get(0);
        assertTrue(player.m_21205_().m_41619_(), "the Saba left the hand");
        // The turret must keep this hover height on every tick until it is removed.
        double y = saba.m_20186_();

        wall(level, 0);
        ServerPlayer target = target(level, 0.5, 0, 9.5);
        // The target gets 100 through m_7911_, read back with m_6103_, so hits show as a drop
        // below 100 without killing it.
        target.m_7911_(100.0F);
        Set<Integer> seen = new HashSet<>();
        List<Integer> firedAt = new ArrayList<>();
        // Tracks the turret's f_19797_ counter locally and bumps it with each level tick, so
        // firing times and the removal age use the turret's own clock.
        int age = saba.f_19797_;
        while (!saba.m_213877_()) {
            level.tick();
            age++;
            for (WhiteBlastEntity blast : all(level, WhiteBlastEntity.class)) {
                // seen holds entity ids, so each blast is recorded once, on the tick it first
                // appears, even though all keeps returning it on later ticks.
                if (!seen.add(blast.m_19879_())) continue;
                firedAt.add(age);
                Vec3 aim = target.m_20182_().m_82546_(saba.m_20182_()).m_82541_();
                // For unit vectors, a dot product above 0.95 means the blast flies within about 18
                // degrees of the line from the turret to the target.
                assertTrue(blast.m_20184_().m_82541_().m_82526_(aim) > 0.95, "aimed at the target");
            }
            // Skipped on the removal tick, when the height no longer matters.
            if (!saba.m_213877_()) assertEquals(y, saba.m_20186_(), 1.0E-6);
        }
        assertEquals(160, age);
        assertTrue(firedAt.size() >= 3, "fired at " + firedAt);
        // Each first-seen age must follow the previous one by exactly 20, so ages 45, 65, 85 would
        // pass and 45, 64 would not.
        for (int i = 1; i < firedAt.size(); i++) assertEquals(20, firedAt.get(i) - firedAt.get(i - 1), "fired at " + firedAt);
        assertTrue(target.m_6103_() < 100.0F, "the blasts hit");
        assertEquals(1, count(player, PowerRangerItems.SABA_SWORD.get()));
    }

    @Test
    void sabaTurretGoesBackOnDeathAndOnTheOwnersClickOnly() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer owner = ExampleHost.join(level, "Owner");
        ServerPlayer other = ExampleHost.join(level, "Other");
        SabaSwordEntity killed = new SabaSwordEntity(PowerRangerEntities.SABA_SWORD.get(), level, owner.m_142081_());
        SabaSwordEntity clicked = new SabaSwordEntity(PowerRangerEntities.SABA_SWORD.get(), level, owner.m_142081_());
        level.m_7967_(killed);
        level.m_7967_(clicked);

        // Starting at 150 means the 20 ticks after death run past the 160-tick lifetime measured
        // in the previous test, so both the death and the lifetime could hand the sword back.
        killed.f_19797_ = 150;
        // 1000 is far above the turret's 75 health, so a single hit kills it.
        killed.m_6469_(DamageSource.f_19317_, 1000.0F);
        tick(level, 20);
        assertTrue(killed.m_213877_());
        assertEquals(1, count(owner, PowerRangerItems.SABA_SWORD.get()), "given once while its death ticks past the lifetime");

        // A click by a player who is not the owner must leave the turret in place and give that
        // player nothing.
        other.m_36157_(clicked, InteractionHand.MAIN_HAND);
        assertFalse(clicked.m_213877_());
        assertEquals(0, count(other, PowerRangerItems.SABA_SWORD.get()));
        owner.m_36157_(clicked, InteractionHand.MAIN_HAND);
        assertTrue(clicked.m_213877_());
        assertEquals(2, count(owner, PowerRangerItems.SABA_SWORD.get()));

        // With no free slot the sword is dropped at the owner.
        for (int i = 0; i < 36; i++) owner.m_150109_().f_35974_.set(i, new ItemStack(PowerRangerItems.POWER_COIN.get()));
        // At this point all 36 slots of f_35974_ hold coins.
        SabaSwordEntity full = new SabaSwordEntity(PowerRangerEntities.SABA_SWORD.get(), level, owner.m_142081_());
        level.m_7967_(full);
        owner.m_36157_(full, InteractionHand.MAIN_HAND);
        // Passes if any dropped item entity in the world carries the Saba sword.
        assertTrue(all(level, ItemEntity.class).stream().anyMatch(item -> item.m_32055_().m_41720_() == PowerRangerItems.SABA_SWORD.get()));
    }

    /**
     * One row per blade: how to build it with damage 10, the slowness value the target must have
     * afterwards, and whether the target must be left bleeding.
     */
    private record Blade(BiFunction<Level, Player, AbstractArrow> make, int slowness, boolean bleeds) {}

    @Test
    void energyBladesFollowTheOwnersLookSweepSlowBleedAndLastOneHundredTicks() {
        List<Blade> blades = List.of(
                new Blade((level, owner) -> new EnergySlashEntity(level, owner, 10.0), 2, false),
                new Blade((level, owner) -> new EnergySplitEntity(level, owner, 10.0), 8, true),
                new Blade((level, owner) -> new EnergySkewerEntity(level, owner, 10.0), 6, true),
                new Blade((level, owner) -> new LacerateEntity(level, owner, 10.0), 8, true));
        for (Blade b : blades) {
            // Each blade gets its own level and players, so effects and entities from the previous
            // blade cannot carry over.
            ServerLevel level = ExampleHost.newLevel();
            ServerPlayer owner = ExampleHost.join(level, "Owner");
            // Beside the blade's line, so only its sweep can reach it.
            ServerPlayer target = target(level, 2.0, 0, 6.5);
            AbstractArrow blade = launch(b.make().apply(level, owner), owner, 4.0F);
            String name = blade.getClass().getSimpleName();
            tick(level, 2);
            // 20 health minus the blade's 10 leaves 10.
            assertEquals(10.0F, target.m_21223_(), 0.01F, name);
            assertEquals(b.slowness(), slowness(target), name);
            // Any positive bleeding count in the target's LegendsPlayerProvider data counts as
            // bleeding.
            assertEquals(b.bleeds(), LegendsPlayerProvider.get(target).getBleedingTicks() > 0, name);

            // The owner turns to yaw 90 after the launch. A blade that kept its launch heading
            // along +Z would show no -3.0 on X, so this checks that the blade follows the owner's
            // new look.
            owner.m_146922_(90.0F);
            tick(level, 1);
            assertEquals(-3.0, blade.m_20184_().f_82479_, 1.0E-6, name);
            tick(level, 96);
            assertFalse(blade.m_213877_(), name);
            tick(level, 1);
            // After 2 + 1 + 96 = 99 ticks the blade is still present, and on the 100th tick it is
            // gone.
            assertTrue(blade.m_213877_(), name + " after " + blade.f_19797_);
        }
    }

    @Test
    void thrownLanceAndAxeHitForTwentyAndArePickedUpBackAsTheWeapon() {
        // Index i pairs each throwable with the weapon item it must come back as.
        List<BiFunction<Level, Player, AbstractArrow>> throwables = List.of(
                (level, owner) -> new LanceEntity(level, owner, 15.0),
                (level, owner) -> new PowerAxeMMEntity(level, owner, 15.0));
        List<Item> weapons = List.of(PowerRangerItems.POWER_LANCE_MM.get(), PowerRangerItems.POWER_AXE_MM.get());
        for (int i = 0; i < 2; i++) {
            ServerLevel level = ExampleHost.newLevel();
            ServerPlayer owner = ExampleHost.join(level, "Owner");
            ServerPlayer target = target(level, 0.5, 0, 6.5);
            target.m_7911_(100.0F);
            AbstractArrow thrown = launch(throwables.get(i).apply(level, owner), owner, 4.0F);
            tick(level, 2);
            assertEquals(80.0F, target.m_6103_(), 0.01F, "a direct hit deals 20");
            assertTrue(thrown.m_213877_());

            // The first target is removed, so the second throw flies on to the wall at z 10 and
            // sticks there instead of hitting someone.
            target.m_146870_();
            wall(level, 0);
            AbstractArrow stuck = launch(throwables.get(i).apply(level, owner), owner, 4.0F);
            tick(level, 4);
            // Four ticks in, the throw has stopped at the wall but is still present.
            assertFalse(stuck.m_213877_());
            // Moves the owner to z 8.8, just short of the wall and next to the stuck weapon, so
            // the pickup happens within the next 10 ticks.
            owner.m_6034_(0.5, 0, 8.8);
            tick(level, 10);
            assertTrue(stuck.m_213877_());
            assertEquals(1, count(owner, weapons.get(i)));
        }
    }

    @Test
    void blasterAndAxeBoltsFlyHurtWhatTheyMeetAndVanishAfterTwentyTicks() {
        List<BiFunction<Level, Player, AbstractArrow>> bolts = List.of(
                (level, owner) -> new BlasterBoltEntity(level, owner, 6.0),
                (level, owner) -> new AxeBoltEntity(level, owner, 10.0));
        // Expected damage for each bolt, matched to the constructors by index.
        float[] damage = {6.0F, 10.0F};
        for (int i = 0; i < 2; i++) {
            ServerLevel level = ExampleHost.newLevel();
            ServerPlayer owner = ExampleHost.join(level, "Owner");
            // The target stands at z 12.5, past where the first tick of flight ends.
            ServerPlayer target = target(level, 0.5, 0, 12.5);
            AbstractArrow bolt = launch(bolts.get(i).apply(level, owner), owner, 5.0F);
            tick(level, 1);
            assertEquals(5.5, bolt.m_20189_(), 0.1, "flew along the aim");
            tick(level, 2);
            // 20 minus the damage leaves 14 for the blaster bolt and 10 for the axe bolt.
            assertEquals(20.0F - damage[i], target.m_21223_(), 0.01F);
            tick(level, 16);
            // The bolt is still present after hitting the target, so it does not stop at the first
            // entity. It must last 1 + 2 + 16 = 19 ticks and be gone on the 20th.
            assertFalse(bolt.m_213877_());
            tick(level, 1);
            assertTrue(bolt.m_213877_());
        }
    }

    /**
     * One row per shot: constructor, launch speed, damage the target must lose, slowness value (-1
     * for none), and how many ticks the shot lives if it meets nothing.
     */
    private record Orb(BiFunction<Level, Player, AbstractArrow> make, float speed, float damage, int slowness, int maxAge) {}

    @Test
    void orbsAndBlastsHitTheirTargetVanishAndAgeOut() {
        List<Orb> orbs = List.of(
                new Orb((level, owner) -> new DragoBlastEntity(level, owner, 10), 5.0F, 10.0F, -1, 100),
                new Orb((level, owner) -> new GreenOrbEntity(level, owner, 25), 3.5F, 25.0F, 5, 100),
                new Orb((level, owner) -> new GreenReflectEntity(level, owner, 15.0), 2.5F, 15.0F, -1, 100),
                new Orb((level, owner) -> new WhiteBlastEntity(level, owner, 10.0), 3.0F, 10.0F, -1, 200));
        for (Orb o : orbs) {
            ServerLevel level = ExampleHost.newLevel();
            ServerPlayer owner = ExampleHost.join(level, "Owner");
            ServerPlayer target = target(level, 0.5, 0, 6.5);
            target.m_7911_(100.0F);
            AbstractArrow shot = launch(o.make().apply(level, owner), owner, o.speed());
            String name = shot.getClass().getSimpleName();
            tick(level, 3);
            // For example, the green orb leaves 100 - 25 = 75.
            assertEquals(100.0F - o.damage(), target.m_6103_(), 0.01F, name);
            assertEquals(o.slowness(), slowness(target), name);
            // Unlike the bolts, these shots are removed by the hit itself.
            assertTrue(shot.m_213877_(), name);

            // Pitch -90 aims straight up where nothing stands, so only age can remove the second
            // shot. It must survive maxAge ticks and be gone one tick later, which is 200 and 201
            // for the white blast.
            owner.m_146926_(-90.0F);
            AbstractArrow up = launch(o.make().apply(level, owner), owner, o.speed());
            tick(level, o.maxAge());
            assertFalse(up.m_213877_(), name);
            tick(level, 1);
            assertTrue(up.m_213877_(), name);
        }
    }

    @Test
    void smallGreenOrbHoversTenTicksThenHomesOnATargetFoundAfterTwelve() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer owner = ExampleHost.join(level, "Owner");
        // Body and head both turn to yaw -90, so the launch line runs along +X.
        owner.m_146922_(-90.0F);
        owner.m_5616_(-90.0F);
        // Off the orb's launch line (+X), so only homing brings the orb to it.
        ServerPlayer target = target(level, 6.5, 0, 3.0);
        target.m_7911_(100.0F);
        SmallGreenOrbEntity orb = launch(new SmallGreenOrbEntity(level, owner, 10.0), owner, 3.0F);
        Vec3 start = orb.m_20182_();
        tick(level, 10);
        // Not moving at all for the first 10 ticks is what counts as hovering.
        assertEquals(start, orb.m_20182_());
        tick(level, 2);
        // No target is chosen by tick 12; on tick 13 the target must be the player.
        assertNull(orb.getTarget());
        tick(level, 1);
        assertSame(target, orb.getTarget());
        tick(level, 4);
        // The orb is removed within four ticks of locking on, after taking 10 from the target: 100
        // becomes 90.
        assertTrue(orb.m_213877_());
        assertEquals(90.0F, target.m_6103_(), 0.01F);
    }

    @Test
    void thunderstormArrowsHoldAtTheirAnchorsAlignThenFlyAlongTheLook() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer owner = ExampleHost.join(level, "Owner");
        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.DRAGO_SWORD.get()));
        owner.m_146922_(-90.0F);
        owner.m_5616_(-90.0F);
        // The Drago sword is held and the owner looks along +X when the ability in slot 1 fires.
        LegendsAbilities.addAbility(owner, PowerRangerAbilities.THUNDERSTORM_ARROWS.get(), 1);
        PlayerHelper.pressAbilityKey(owner, 1);

        Map<ThunderstormArrowEntity, Vec3> anchors = new HashMap<>();
        for (int t = 1; t <= 25; t++) {
            level.tick();
            for (ThunderstormArrowEntity arrow : all(level, ThunderstormArrowEntity.class)) {
                // computeIfAbsent stores each arrow's position the first time it is seen, so any
                // later drift from that spot fails.
                Vec3 anchor = anchors.computeIfAbsent(arrow, a -> a.m_20182_());
                assertEquals(anchor, arrow.m_20182_());
                assertTrue(arrow.isHoldFire());
            }
        }
        // Exactly 35 different arrows must have appeared within the 25 ticks.
        assertEquals(35, anchors.size());
        for (ThunderstormArrowEntity arrow : anchors.keySet()) {
            // Only arrows at least 8 ticks old must be aligned. Their yaw is wrapped into the -180
            // to 180 range and must be within 1 degree of the owner's -90.
            if (arrow.f_19797_ >= 8) assertEquals(-90.0F, Mth.m_14177_(hoverYaw(arrow)), 1.0F, "aligned to the look");
        }
        // On the 26th tick every arrow must be released together.
        level.tick();
        for (ThunderstormArrowEntity arrow : anchors.keySet()) {
            assertFalse(arrow.isHoldFire());
            // Yaw -90 faces +X, so a released arrow's X speed must be above 3.5.
            assertTrue(arrow.m_20184_().f_82479_ > 3.5, "flies along the look: " + arrow.m_20184_());
        }
    }

    @Test
    void thunderstormArrowIsHeldAtItsAnchorAndBurstsOnImpactWithoutBreakingBlocks() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer owner = ExampleHost.join(level, "Owner");
        owner.m_146922_(-90.0F);
        owner.m_5616_(-90.0F);
        wall(level, -90);
        ServerPlayer bystander = target(level, 7.0, 0, 3.0);
        bystander.m_7911_(1000.0F);
        // As Thunderstorm Arrows spawns each arrow.
        ThunderstormArrowEntity arrow = new ThunderstormArrowEntity(level, owner, 2.5, 1.5, 0.5);
        arrow.setBaseDamage(15);
        arrow.setHoldFire(true);
        arrow.setHoldAnchor(2.5, 1.5, 0.5);
        level.m_7967_(arrow);
        tick(level, 2);
        // A velocity pushed onto a held arrow must not move it; it stays at the anchor.
        arrow.m_20256_(new Vec3(1.0, 0.5, 0));
        tick(level, 1);
        assertEquals(new Vec3(2.5, 1.5, 0.5), arrow.m_20182_(), "held at its anchor");

        // Releases along the owner's +X look, with 3.8 as the speed that the 6.3 below bears out.
        arrow.releaseToward(owner.m_20154_(), 0.0F, 0.0F, 3.8F, 0.0F);
        tick(level, 1);
        // One tick of flight from the anchor: 2.5 + 3.8 = 6.3.
        assertEquals(6.3, arrow.m_20185_(), 1.0E-6);
        // The bystander at (7, 0, 3) is 2.5 off the arrow's z 0.5 line, so the flying arrow alone
        // leaves it untouched.
        assertEquals(1000.0F, bystander.m_6103_(), "out of the flying arrow's reach");
        tick(level, 1);
        // The next step reaches the wall at x 8, and the burst there must hurt the bystander and
        // apply slowness 8.
        assertTrue(arrow.m_213877_(), "burst on the wall");
        assertTrue(bystander.m_6103_() < 1000.0F);
        assertEquals(8, slowness(bystander));
        // Every block of the wall is checked after the burst.
        for (int z = -3; z <= 3; z++)
            for (int y = 0; y <= 4; y++) assertFalse(level.m_46859_(new BlockPos(8, y, z)), "block left at " + y + ", " + z);
    }

    @Test
    void xSlashHooksItsTargetSlowsItAndDetonatesBeforeItEnds() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer owner = ExampleHost.join(level, "Owner");
        ServerPlayer target = target(level, 0.5, 0, 2.5);
        target.m_7911_(1000.0F);
        XSlashProjectile slash = new XSlashProjectile(owner, level);
        // The slash is placed at the target's eye position, so it meets the target on its first
        // tick.
        Vec3 at = target.m_20299_(1.0F);
        slash.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        level.m_7967_(slash);
        tick(level, 1);
        // One hit of 5: 1000 becomes 995.
        assertEquals(995.0F, target.m_6103_(), 0.01F);
        assertEquals(10, slowness(target));
        // The slash's m_20202_ returns the target, which is how the test sees the hook.
        assertSame(target, slash.m_20202_());
        tick(level, 27);
        // Hits of 5 at ticks 1, 11 and 21 as the hurt window allows; each one knocks the target on.
        assertEquals(985.0F, target.m_6103_(), 0.01F);
        assertSame(target, slash.m_20202_());
        // After 1 + 27 = 28 ticks the owner is placed 1.5 behind the target. The next tick must
        // bring the detonation, taking 985 down to 980.
        owner.m_6034_(target.m_20185_(), 0, target.m_20189_() - 1.5);
        tick(level, 1);
        assertEquals(980.0F, target.m_6103_(), 0.01F, "the detonation hurt it");
        tick(level, 1);
        // The slash is still present after 30 ticks and gone after 31.
        assertFalse(slash.m_213877_());
        tick(level, 1);
        assertTrue(slash.m_213877_());
    }

    @Test
    void dragoXSlashStrikesEveryoneWithinFifteenOnceAndStaysPut() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer owner = ExampleHost.join(level, "Owner");
        ServerPlayer near = target(level, 0.5, 0, 6.5);
        ServerPlayer far = target(level, 0.5, 0, 25.0);
        near.m_7911_(1000.0F);
        far.m_7911_(1000.0F);
        Vec3 look = owner.m_20252_(1.0F);
        // Spawned at (0.5, 2, 0.5) and facing along the owner's look. The near target is 6 blocks
        // away along z and the far one 24.5 away.
        DragoXSlashProjectile slash = new DragoXSlashProjectile(level, owner, 0.5, 2.0, 0.5, look.f_82479_, look.f_82480_, look.f_82481_);
        level.m_7967_(slash);
        tick(level, 1);
        // One strike of 80 (1000 becomes 920), together with slowness 10.
        assertEquals(920.0F, near.m_6103_(), 0.01F);
        assertEquals(10, slowness(near));
        assertEquals(1000.0F, far.m_6103_());
        tick(level, 20);
        // Twenty more ticks bring neither a second hit nor any movement.
        assertEquals(920.0F, near.m_6103_(), 0.01F, "strikes once");
        assertEquals(new Vec3(0.5, 2.0, 0.5), slash.m_20182_());
        tick(level, 20);
        // The slash is gone 41 ticks after it was spawned.
        assertTrue(slash.m_213877_());
    }

    @Test
    void sabaWaveMovesStepsUpABlockAndHitsEachTargetOnce() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer owner = ExampleHost.join(level, "Owner");
        // A one-block-high stone row at z 5, from x -2 to 3, lies across the path of a wave
        // started at (0.5, 0, 0.5) with yaw 0.
        for (int x = -2; x <= 3; x++) level.m_46597_(new BlockPos(x, 0, 5), Blocks.f_50069_.m_49966_());
        ServerPlayer target = target(level, 0.5, 0, 9.5);
        target.m_7911_(200.0F);
        SabaWaveEntity wave = new SabaWaveEntity(level, 0.5, 0, 0.5, 0.0F, owner);
        level.m_7967_(wave);
        tick(level, 10);
        // After 10 ticks the wave has climbed onto the row at y 1 and passed beyond z 9.
        assertEquals(1.0, wave.m_20186_(), 1.0E-6, "stepped up");
        assertTrue(wave.m_20189_() > 9.0, "moved on: " + wave.m_20182_());
        // 200 becomes 125, a hit of 75.
        assertEquals(125.0F, target.m_6103_(), 0.01F);
        assertTrue(target.m_21023_(PowerRangerAbilities.FLASH_EFFECT.get()));
        assertEquals(2, slowness(target));
        // The owner stays at a full 20, so its own wave does not hurt it.
        assertEquals(20.0F, owner.m_21223_());

        tick(level, 12);
        // A second wave from the same owner starts 22 ticks after the first.
        level.m_7967_(new SabaWaveEntity(level, 0.5, 0, 0.5, 0.0F, owner));
        tick(level, 12);
        // Neither wave hits the target again, so it stays at 125.
        assertEquals(125.0F, target.m_6103_(), 0.01F, "a target is hit once");
        tick(level, 20);
        // The first wave is gone after 10 + 12 + 12 + 20 = 54 ticks.
        assertTrue(wave.m_213877_());
    }

    @Test
    void earthquakeDebrisRisesFallsAndIsRemovedOnLandingWithoutPlacingItsBlock() {
        ServerLevel level = ExampleHost.newLevel();
        EarthquakeStompEntity debris = EarthquakeStompEntity.fall(level, new BlockPos(2, 0, 2), Blocks.f_50069_.m_49966_());
        // Thrown upward at 0.7 per tick so that it rises before falling back.
        debris.m_20256_(new Vec3(0, 0.7, 0));
        level.m_7967_(debris);
        double highest = 0;
        // Tracks the peak height. The 100-tick cap ends the loop if the debris never lands.
        while (!debris.m_213877_() && debris.f_19797_ < 100) {
            level.tick();
            highest = Math.max(highest, debris.m_20186_());
        }
        assertTrue(highest > 3.0, "rose to " + highest);
        assertTrue(debris.m_213877_());
        // Removed before age 100, at ground height 0.
        assertTrue(debris.f_19797_ < 100, "removed on landing at " + debris.f_19797_);
        assertEquals(0.0, debris.m_20186_(), 1.0E-6);
        // The spot where it landed must hold no block afterwards, so landing did not place its
        // stone.
        assertTrue(level.m_46859_(new BlockPos(2, 0, 2)));
    }
}
