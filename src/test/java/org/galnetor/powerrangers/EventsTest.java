/*
 * Boots a shared host once, then drives the mod's handlers through level ticks, posted events and
 * channel sends. The checks cover game rules, the capability sync packets, player cooldowns
 * counting down and carried over respawn and cloning, the light-explosive countdown, demorphing on
 * death, taking held weapons away, removing dropped items, and active abilities cancelling hits.
 * The helpers build a client-side player that sync packets can resolve to, read the player
 * capability, and dress a player in a whole suit. Each test makes its own level through
 * ExampleHost.newLevel, but several read or briefly replace the client level held by Minecraft.
 */
package org.galnetor.powerrangers;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.core.LegendsDamageSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.fml.loading.ExampleHost;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.RegisterPowerRangerSuits;
import org.galnetor.powerrangers.core.PowerRangersGameRules;
import org.galnetor.powerrangers.data.living.IPowerRangersLiving;
import org.galnetor.powerrangers.data.living.PowerRangersLivingEntity;
import org.galnetor.powerrangers.data.player.IPowerRangersPlayer;
import org.galnetor.powerrangers.entity.projectiles.GreenReflectEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.networking.PowerRangerNetworking;
import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersLivingEntity;
import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersPlayer;
import org.galnetor.powerrangers.util.PowerRangersPlayerUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EventsTest {

    @BeforeAll
    static void boot() {
        // Runs once for the whole class, before any test, so every test shares the state it sets
        // up.
        ExampleHost.boot();
    }

    /** The client's copy of a server entity: a player with its id in the client level. */
    private static Player clientCopy(Entity server) {
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        Player copy = new Player(client, "copy");
        // Takes the same m_142049_() value that the sync packets are built from, so a packet sent
        // for the server entity resolves to this copy in the client level.
        copy.m_20234_(server.m_142049_());
        client.m_7967_(copy);
        return copy;
    }

    private static IPowerRangersPlayer playerData(Player player) {
        return PowerRangersPlayerUtil.getCapability(player).orElseThrow(IllegalStateException::new);
    }

    private static void wear(Player player, LegendsSuit suit) {
        // Puts a fresh stack of the suit's item for each slot in LegendsSuit.ARMOR_SLOTS, so the
        // player wears the full set that the suit checks in the tests below see.
        for (EquipmentSlot slot : LegendsSuit.ARMOR_SLOTS) player.m_8061_(slot, new ItemStack(suit.getItem(slot)));
    }

    @Test
    void commonSetupOpensTheChannelAndGameRulesRegisterAndReadBack() {
        // The channel id is already taken, so a second newSimpleChannel under it throws; this is
        // how the test sees that common setup opened the channel.
        assertThrows(IllegalArgumentException.class, () -> NetworkRegistry.newSimpleChannel(new ResourceLocation("powerrangers", "main"), () -> "1", v -> true, v -> true));

        ServerLevel level = ExampleHost.newLevel();
        // count is static and shared by every test in the run, so the check is relative to the
        // value read here rather than a fixed number.
        int before = PowerRangersGameRules.count;
        GameRules.Key<GameRules.BooleanValue> rule = PowerRangersGameRules.createBoolean("eventsTestRule", true, GameRules.Category.MISC);
        assertEquals(before + 1, PowerRangersGameRules.count);
        assertTrue(PowerRangersGameRules.isEnabled(level, rule));
        level.m_46469_().m_46170_(rule).m_46246_(false, level.m_142572_());
        assertFalse(PowerRangersGameRules.isEnabled(level, rule));
        assertTrue(PowerRangersGameRules.isEnabled((LevelAccessor) ExampleHost.newLevel(), rule));

        // A bare LevelAccessor with no game rules behind it: isEnabled answers false for it even
        // though the rule defaults to true.
        LevelAccessor notALevel = new LevelAccessor() {
            public BlockState m_8055_(BlockPos pos) { return level.m_8055_(pos); }
            public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return false; }
            public boolean m_5776_() { return false; }
        };
        assertFalse(PowerRangersGameRules.isEnabled(notALevel, rule));
        // A second rule under the same id is refused: null, and not counted.
        assertNull(PowerRangersGameRules.createBoolean("eventsTestRule", true, GameRules.Category.MISC));
        assertEquals(before + 1, PowerRangersGameRules.count);
    }

    @Test
    void syncPacketsLoadTheirTagIntoTheClientEntity() {
        // The returned level is not used; only the client level, read on the next line, is needed
        // here.
        ExampleHost.newLevel();
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        Player copy = new Player(client, "copy");
        client.m_7967_(copy);
        CompoundTag player = new CompoundTag();
        player.m_128405_("Parry", 7);
        player.m_128405_("StunAttack", 3);
        CompoundTag living = new CompoundTag();
        living.m_128405_("AttachedLightExplosive", 5);
        // The test reads the copy's data on the next lines with no tick in between, so a send to
        // this target is handled at once. For example, Parry 7 in the tag reads back as a parry
        // cooldown of 7.
        PowerRangerNetworking.INSTANCE.send(PacketDistributor.DIMENSION.with(() -> null), new ClientPacketSyncPowerRangersPlayer(copy.m_142049_(), player));
        PowerRangerNetworking.INSTANCE.send(PacketDistributor.DIMENSION.with(() -> null), new ClientPacketSyncPowerRangersLivingEntity(copy.m_142049_(), living));
        assertEquals(7, playerData(copy).getParryCooldown());
        assertEquals(3, playerData(copy).getStunAttackCooldown());
        assertEquals(5, PowerRangersLivingEntity.getCap(copy).getAttachedExplosiveTicks());

        // The player packet for a non-player, or with no client level, is dropped yet handled.
        EnderMan mob = EntityType.f_20566_.m_20615_(client);
        client.m_7967_(mob);
        assertDoesNotThrow(() -> PowerRangerNetworking.INSTANCE.send(PacketDistributor.DIMENSION.with(() -> null), new ClientPacketSyncPowerRangersPlayer(mob.m_142049_(), player)));
        // With no client level, handle is called directly with a context of its own so that
        // getPacketHandled can be read. It must still report the packet handled even though
        // nothing was loaded.
        Minecraft.m_91087_().f_91073_ = null;
        NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null);
        assertDoesNotThrow(() -> new ClientPacketSyncPowerRangersPlayer(copy.m_142049_(), player).handle(() -> context));
        assertTrue(context.getPacketHandled());
        // Restores the client level so that later tests reading it still find one.
        Minecraft.m_91087_().f_91073_ = client;
    }

    @Test
    void playerDataCountsDownSurvivesDeathAndLeavingTheEndAndSyncsOnJoinTrackingAndClone() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer ranger = new ServerPlayer(level, "Ranger");
        ranger.m_6034_(0.5, 0, 0.5);
        IPowerRangersPlayer data = playerData(ranger);
        // The four cooldowns get distinct values, 30 to 33, so that the copy of each field can be
        // told apart after the clone.
        data.setParryCooldown(30);
        data.setDisarmCooldown(31);
        data.setDisorientCooldown(32);
        data.setStunAttackCooldown(33);
        Player copy = clientCopy(ranger);
        // Adding the ranger to the level already syncs it: the copy reads 30 before any tick.
        level.m_7967_(ranger);
        assertEquals(30, playerData(copy).getParryCooldown());

        // Each cooldown drops by one per tick: parry 30 becomes 20 and stun 33 becomes 23 after
        // ten ticks, while disarm and disorient are overwritten below.
        for (int i = 0; i < 10; i++) level.tick();
        assertEquals(20, data.getParryCooldown());
        assertEquals(23, data.getStunAttackCooldown());

        // A player joining starts tracking the ranger and is sent its data.
        data.setDisarmCooldown(50);
        // Disarm was set to 50 just before, with no tick in between, so only the sync sent for the
        // joining watcher can carry it to the copy.
        ExampleHost.join(level, "Watcher");
        assertEquals(50, playerData(copy).getDisarmCooldown());

        data.setDisorientCooldown(70);
        PowerRangersLivingEntity.getCap(ranger).setAttachedExplosiveTicks(60);
        ranger.m_6469_(DamageSource.f_19317_, 1000);
        ServerPlayer back = ExampleHost.respawn(ranger);
        IPowerRangersPlayer copied = playerData(back);
        // No tick runs between death and respawn, so the copied values are exactly those held at
        // death: 20, 50, 70 and 23.
        assertEquals(List.of(20, 50, 70, 23), List.of(copied.getParryCooldown(), copied.getDisarmCooldown(), copied.getDisorientCooldown(), copied.getStunAttackCooldown()));
        assertEquals(60, PowerRangersLivingEntity.getCap(back).getAttachedExplosiveTicks());
        // The old player's capability is gone after the respawn, while the new player holds the
        // values. The living capability's 60 is carried as well as the player data.
        assertFalse(PowerRangersPlayerUtil.getCapability(ranger).isPresent());
        // The copy made for the original ranger reads 70, so the clone also sends a sync.
        assertEquals(70, playerData(copy).getDisorientCooldown());

        // Leaving the End makes a new player without a death.
        back.m_142687_(Entity.RemovalReason.DISCARDED);
        ServerPlayer home = new ServerPlayer(level, "Ranger");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(home, back, false));
        assertEquals(70, playerData(home).getDisorientCooldown());
        assertEquals(60, PowerRangersLivingEntity.getCap(home).getAttachedExplosiveTicks());
    }

    @Test
    void armedLightExplosiveCountsDownThenDeals20WithFlashAndGrounded() {
        ServerLevel level = ExampleHost.newLevel();
        ExampleHost.join(level, "Puncher");
        EnderMan target = EntityType.f_20566_.m_20615_(level);
        target.m_6034_(3, 0, 3);
        level.m_7967_(target);
        Player copy = clientCopy(target);
        IPowerRangersLiving countdown = PowerRangersLivingEntity.getCap(target);

        // The second set does not replace a countdown already running: the copy reads 3, and the
        // blast lands on the third tick, not the fiftieth.
        countdown.setAttachedExplosiveTicks(3);
        countdown.setAttachedExplosiveTicks(50);
        assertEquals(3, PowerRangersLivingEntity.getCap(copy).getAttachedExplosiveTicks());
        level.tick();
        level.tick();
        // Health is still 40 after two ticks; on the third the blast deals 20, so 40 - 20 = 20,
        // and the countdown is left at 0.
        assertEquals(40.0F, target.m_21223_());
        level.tick();
        assertEquals(20.0F, target.m_21223_());
        assertTrue(target.m_21023_(PowerRangerAbilities.FLASH_EFFECT.get()));
        assertTrue(target.m_21023_(LegendsAbilities.GROUNDED.get()));
        assertEquals(0, countdown.getAttachedExplosiveTicks());
    }

    @Test
    void deathDemorphsARanger() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer ranger = ExampleHost.join(level, "Red");
        wear(ranger, RegisterPowerRangerSuits.RED_RANGER_MM);
        // Both players get MORPHED, but only the one in a suit loses it on death; the player
        // without a suit keeps it.
        LegendsAbilities.addEffect(ranger, PowerRangerAbilities.MORPHED.get(), 100000, 0);
        ServerPlayer plain = ExampleHost.join(level, "Plain");
        LegendsAbilities.addEffect(plain, PowerRangerAbilities.MORPHED.get(), 100000, 0);

        ranger.m_6469_(DamageSource.f_19317_, 1000);
        plain.m_6469_(DamageSource.f_19317_, 1000);
        assertTrue(ranger.m_21224_());
        assertFalse(ranger.m_21023_(PowerRangerAbilities.MORPHED.get()));
        assertTrue(plain.m_21023_(PowerRangerAbilities.MORPHED.get()));
    }

    @Test
    void every100TicksBlastersAndDaggersLeaveCharactersNotAllowedThem() {
        ServerLevel level = ExampleHost.newLevel();
        // A suit in another mod's namespace, used to show that players in suits from other packs
        // lose these weapons too.
        LegendsSuit otherPack = new LegendsSuit("legendsmod", "other") {};
        ServerPlayer red = ExampleHost.join(level, "Red"), green = ExampleHost.join(level, "Green");
        ServerPlayer other = ExampleHost.join(level, "Other"), nobody = ExampleHost.join(level, "Nobody");
        wear(red, RegisterPowerRangerSuits.RED_RANGER_MM);
        wear(green, RegisterPowerRangerSuits.GREEN_RANGER_MM);
        wear(other, otherPack);
        red.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.DRAGON_DAGGER_MM.get()));
        green.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.DRAGON_DAGGER_MM.get()));
        other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get()));
        nobody.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get()));

        // Nothing is taken for 99 ticks. On the hundredth tick the main hands of red and other are
        // emptied, while green keeps the dagger and the player in no suit keeps the blaster.
        for (int i = 0; i < 99; i++) level.tick();
        assertFalse(red.m_21205_().m_41619_());
        assertFalse(other.m_21205_().m_41619_());
        level.tick();
        assertTrue(red.m_21205_().m_41619_());
        assertTrue(other.m_21205_().m_41619_());
        assertEquals(PowerRangerItems.DRAGON_DAGGER_MM.get(), green.m_21205_().m_41720_());
        assertEquals(PowerRangerItems.BLADE_BLASTER_MM.get(), nobody.m_21205_().m_41720_());
    }

    @Test
    void droppedWeaponsAndMorphersVanish() {
        ServerLevel level = ExampleHost.newLevel();
        ServerPlayer player = ExampleHost.join(level, "Dropper");
        player.m_36176_(new ItemStack(PowerRangerItems.BLADE_BLASTER_MM.get()), false);
        player.m_36176_(new ItemStack(PowerRangerItems.DRAGON_DAGGER_MM.get()), false);
        player.m_36176_(new ItemStack(PowerRangerItems.MM_MORPHER_RED.get()), false);
        player.m_36176_(new ItemStack(PowerRangerItems.POWER_COIN.get()), false);
        // One tick after the four drops, only the power coin is left within 5 blocks: the blaster,
        // dagger and red morpher are removed.
        level.tick();
        List<ItemEntity> left = level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(5));
        assertEquals(List.of(PowerRangerItems.POWER_COIN.get()), left.stream().map(e -> e.m_32055_().m_41720_()).toList());
    }

    @Test
    void activeAbilitiesCancelTheHitsTheyName() {
        ServerLevel level = ExampleHost.newLevel();
        EnderMan attacker = EntityType.f_20566_.m_20615_(level);
        attacker.m_6034_(12, 0, 12);
        level.m_7967_(attacker);
        // m = melee, p = projectile, a = area hit
        Map<MobEffect, String> cancels = new LinkedHashMap<>();
        cancels.put(PowerRangerAbilities.FRONT_KICK.get(), "m");
        cancels.put(PowerRangerAbilities.DRAGON_FLUTE.get(), "mp");
        cancels.put(PowerRangerAbilities.DAGGER_COUNTER.get(), "mp");
        cancels.put(PowerRangerAbilities.DRAGON_SHIELD_CLASS.get(), "p");
        cancels.put(PowerRangerAbilities.REPEATED_KICKS.get(), "m");
        cancels.put(PowerRangerAbilities.PARRY_EFFECT.get(), "mp");
        cancels.put(PowerRangerAbilities.TIGER_FURY.get(), "m");
        cancels.put(PowerRangerAbilities.RANGER_INVINCIBLE_EFFECT.get(), "mpa");
        cancels.put(PowerRangerAbilities.DRAGO_TEMPEST.get(), "mp");
        cancels.put(PowerRangerAbilities.DRAGO_KICK.get(), "m");
        cancels.put(PowerRangerAbilities.SUPER_DRAGO_SKEWER.get(), "m");
        cancels.put(PowerRangerAbilities.SUPER_DINO_MODE.get(), "mpa");
        cancels.put(PowerRangerAbilities.FLASH_KICK.get(), "m");
        // An empty string means this ability cancels none of the three hits.
        cancels.put(PowerRangerAbilities.COMBATANT_PASSIVE.get(), "");
        // The laser and shock sources differ in their last two flags, and the test uses them to
        // stand for a projectile hit and an area hit.
        Map<Character, DamageSource> hits = Map.of('m', DamageSource.m_19370_(attacker),
                'p', LegendsDamageSource.causeLaserDamage(attacker, attacker, 0, true, false),
                'a', LegendsDamageSource.causeShockDamage(attacker, attacker, 0, false, true));
        cancels.forEach((ability, kinds) -> hits.forEach((kind, source) -> {
            // A fresh player for every ability and hit pair, removed at the end, so no effect from
            // one pair carries into the next.
            ServerPlayer player = ExampleHost.join(level, "D11");
            // Assignable abilities are started through setAbility so that they run as an active
            // ability; all others are applied as plain effects.
            if (ability instanceof LegendsAssignableAbility assignable) LegendsAbilities.setAbility(player, assignable, 100, 0, 0, 100, 0);
            else LegendsAbilities.addEffect(player, ability, 100, 0);
            // m_6469_ must return true exactly when the hit kind is absent from the string. For
            // example, DRAGON_SHIELD_CLASS with "p" lets melee and area hits through but returns
            // false for the laser.
            assertEquals(kinds.indexOf(kind) < 0, player.m_6469_(source, 4), ability + " " + kind);
            player.m_146870_();
        }));
    }

    @Test
    void attackedRangerRunsTheFluteDaggerAndParryCountersFirst() {
        ServerLevel level = ExampleHost.newLevel();
        EnderMan attacker = EntityType.f_20566_.m_20615_(level);
        attacker.m_6034_(2, 0, 0.5);
        level.m_7967_(attacker);

        ServerPlayer dagger = ExampleHost.join(level, "Dagger");
        dagger.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerRangerItems.DRAGON_DAGGER_MM.get()));
        LegendsAbilities.addEffect(dagger, PowerRangerAbilities.DAGGER_COUNTER.get(), 100, 0);
        assertFalse(dagger.m_6469_(DamageSource.m_19370_(attacker), 4));
        // The dagger counter both stops the hit and strikes back, leaving the attacker at 25.
        assertEquals(25.0F, attacker.m_21223_());
        dagger.m_146870_();

        // Reset between the two counters, after which the parry takes the attacker from 25 down to
        // 5.
        attacker.f_19802_ = 0;
        ServerPlayer parry = ExampleHost.join(level, "Parry");
        LegendsAbilities.addEffect(parry, PowerRangerAbilities.PARRY_EFFECT.get(), 100, 0);
        assertFalse(parry.m_6469_(DamageSource.m_19370_(attacker), 4));
        assertEquals(5.0F, attacker.m_21223_());
        // The parry effect is used up by the counter it makes.
        assertFalse(parry.m_21023_(PowerRangerAbilities.PARRY_EFFECT.get()));
        parry.m_146870_();

        ServerPlayer flute = ExampleHost.join(level, "Flute");
        // The flute is started as an assignable ability, and a hit on its caster makes one
        // GreenReflectEntity within 5 blocks.
        LegendsAbilities.setAbility(flute, (LegendsAssignableAbility) PowerRangerAbilities.DRAGON_FLUTE.get(), 40, 0, 0, 100, 0);
        assertFalse(flute.m_6469_(DamageSource.m_19370_(attacker), 4));
        assertEquals(1, level.m_45976_(GreenReflectEntity.class, flute.m_20191_().m_82400_(5)).size());

        // A counter without the dagger in hand still turns the hit away.
        ServerPlayer empty = ExampleHost.join(level, "Empty");
        LegendsAbilities.addEffect(empty, PowerRangerAbilities.DAGGER_COUNTER.get(), 100, 0);
        assertFalse(empty.m_6469_(DamageSource.m_19370_(attacker), 4));
    }
}
